/*
 * Binds one onboarding page: an image, a title and a description inside a ConstraintLayout root.
 * inflate builds fragment_on_boarding, optionally attaches it, and calls bind, which casts the
 * root and finds the three children by id through ViewFinder. The constructor takes the
 * description before the title, so bind passes tv_description ahead of tv_title.
 */
package sms.app.messages.app.message.box.message.me.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import sms.app.messages.app.message.box.message.me.R;
import sms.app.messages.app.message.box.message.me.common.customviews.MessagesTextView;
import sms.app.messages.app.message.box.message.me.views.ViewFinder;

/** Views of fragment_on_boarding.xml. */
public final class OnBoardingBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final AppCompatImageView ivImage;
    public final MessagesTextView tvDescription;
    public final MessagesTextView tvTitle;

    /**
     * tvDescription and tvTitle share a type, so exchanging them here or in bind compiles but puts
     * each text in the other's view.
     */
    public OnBoardingBinding(ConstraintLayout rootView, AppCompatImageView ivImage, MessagesTextView tvDescription, MessagesTextView tvTitle) {
        this.rootView = rootView;
        this.ivImage = ivImage;
        this.tvDescription = tvDescription;
        this.tvTitle = tvTitle;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static OnBoardingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A true attachToParent requires a non-null parent; the root is attached before binding, so
     * getRoot returns the view that now sits inside parent.
     */
    public static OnBoardingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_on_boarding, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static OnBoardingBinding bind(View rootView) {
        return new OnBoardingBinding((ConstraintLayout) rootView,
                (AppCompatImageView) ViewFinder.requireChildViewById(rootView, R.id.ivImage),
                (MessagesTextView) ViewFinder.requireChildViewById(rootView, R.id.tv_description),
                (MessagesTextView) ViewFinder.requireChildViewById(rootView, R.id.tv_title));
    }
}
