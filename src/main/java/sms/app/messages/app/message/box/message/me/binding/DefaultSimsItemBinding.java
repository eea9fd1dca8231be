/*
 * Holds direct references to the views of one SIM choice item so callers avoid repeated lookups.
 * Either inflate builds the view tree from the default_sims_item layout and hands the root to
 * bind, or a caller passes an existing root straight to bind. bind casts the root itself to
 * CardView, fetches the two images and two texts by id through ViewFinder, and passes them to the
 * constructor in field order.
 */
package sms.app.messages.app.message.box.message.me.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import sms.app.messages.app.message.box.message.me.R;
import sms.app.messages.app.message.box.message.me.common.customviews.MessagesTextView;
import sms.app.messages.app.message.box.message.me.views.ViewFinder;

/** Views of default_sims_item.xml. */
public final class DefaultSimsItemBinding implements ViewBinding {
    private final View rootView;
    /**
     * Same object as rootView, cast to CardView in bind, so the layout's top element must be a
     * CardView or bind throws ClassCastException.
     */
    public final CardView cardView;
    public final AppCompatImageView ivRadioBtn;
    public final AppCompatImageView ivSimBg;
    public final MessagesTextView tvSimNum;
    public final MessagesTextView tvSimOperator;

    public DefaultSimsItemBinding(View rootView, CardView cardView, AppCompatImageView ivRadioBtn, AppCompatImageView ivSimBg, MessagesTextView tvSimNum, MessagesTextView tvSimOperator) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.ivRadioBtn = ivRadioBtn;
        this.ivSimBg = ivSimBg;
        this.tvSimNum = tvSimNum;
        this.tvSimOperator = tvSimOperator;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    /**
     * Builds a detached item with no parent, so no parent layout params apply and nothing is
     * attached.
     */
    public static DefaultSimsItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DefaultSimsItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching, so the parent, when given, only
        // supplies layout params and attaching can be made conditional below. attachToParent true
        // with a null parent fails with a NullPointerException at addView.
        View root = inflater.inflate(R.layout.default_sims_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DefaultSimsItemBinding bind(View rootView) {
        return new DefaultSimsItemBinding((View) rootView, (CardView) rootView, (AppCompatImageView) ViewFinder.requireChildViewById(rootView, R.id.ivRadioBtn), (AppCompatImageView) ViewFinder.requireChildViewById(rootView, R.id.ivSimBg), (MessagesTextView) ViewFinder.requireChildViewById(rootView, R.id.tvSimNum), (MessagesTextView) ViewFinder.requireChildViewById(rootView, R.id.tvSimOperator));
    }
}
