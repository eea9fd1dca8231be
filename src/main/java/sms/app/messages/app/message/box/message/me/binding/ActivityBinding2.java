/*
 * Binds the MMS media gallery layout, activity_mms_media. inflate builds it, and bind looks up the
 * pager, the toolbar and its title and subtitle texts under the root, casting each to its field
 * type. Nothing here fills the views.
 */
package sms.app.messages.app.message.box.message.me.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import sms.app.messages.app.message.box.message.me.R;
import sms.app.messages.app.message.box.message.me.common.customviews.MessagesTextView;
import sms.app.messages.app.message.box.message.me.views.ViewFinder;

/** Views of activity_mms_media.xml, the MMS media gallery. */
public final class ActivityBinding2 implements ViewBinding {
    private final ConstraintLayout rootView;
    /**
     * Bound to the id pager, so the field name and the layout id differ.
     */
    public final ViewPager2 viewPager;
    public final Toolbar toolbar;
    public final MessagesTextView toolbarSubtitle;
    public final MessagesTextView toolbarTitle;

    public ActivityBinding2(ConstraintLayout rootView, ViewPager2 viewPager, Toolbar toolbar, MessagesTextView toolbarSubtitle, MessagesTextView toolbarTitle) {
        this.rootView = rootView;
        this.viewPager = viewPager;
        this.toolbar = toolbar;
        this.toolbarSubtitle = toolbarSubtitle;
        this.toolbarTitle = toolbarTitle;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ActivityBinding2 inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached; with attachToParent true the root is added by addView, which needs
        // a non-null parent.
        View root = inflater.inflate(R.layout.activity_mms_media, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityBinding2 bind(View rootView) {
        // The root is cast to ConstraintLayout, so the layout's top element must be one; a child
        // of another class than its field also throws ClassCastException.
        return new ActivityBinding2((ConstraintLayout) rootView, (ViewPager2) ViewFinder.requireChildViewById(rootView, R.id.pager),
                (Toolbar) ViewFinder.requireChildViewById(rootView, R.id.toolbar),
                (MessagesTextView) ViewFinder.requireChildViewById(rootView, R.id.toolbarSubtitle),
                (MessagesTextView) ViewFinder.requireChildViewById(rootView, R.id.toolbarTitle));
    }
}
