/*
 * Holds the views of the swipe-settings screen: an ad frame, a toolbar, and two matching groups
 * for the left and right swipe actions, each with a background, icon, label, change view and two
 * rect views. inflate builds R.layout.activity_swipe_settings and passes the root to bind, which
 * looks up each child by id and casts it. The toolbar is not stored as separate views but as a
 * nested ToolbarBinding, so its toolbar and title are reached through swipeToolbar.
 */
package sms.app.messages.app.message.box.message.me.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import sms.app.messages.app.message.box.message.me.R;
import sms.app.messages.app.message.box.message.me.common.customviews.MessagesTextView;
import sms.app.messages.app.message.box.message.me.views.ViewFinder;

/** Views of activity_swipe_settings.xml. */
public final class SwipeSettingsBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final FrameLayout adsLay;
    /**
     * The left fields and the right fields form two parallel sets, with the same types in the same
     * order.
     */
    public final ConstraintLayout left;
    public final View leftBackground;
    public final MessagesTextView leftChange;
    public final ImageView leftIcon;
    public final MessagesTextView leftLabel;
    public final View leftSummaryRect;
    public final View leftTitleRect;
    public final ConstraintLayout right;
    public final View rightBackground;
    public final MessagesTextView rightChange;
    public final ImageView rightIcon;
    public final MessagesTextView rightLabel;
    public final View rightSummaryRect;
    public final View rightTitleRect;
    /**
     * Bound from the id swipe_action_divider; the field name drops the underscores, so a search of
     * the layout by field name will not find it.
     */
    public final View swipeActionDivider;
    /**
     * Bound by passing the included view with id swipe_toolbar to ToolbarBinding.bind, which then
     * looks up toolbar and toolbarTitle inside that view only.
     */
    public final ToolbarBinding swipeToolbar;

    public SwipeSettingsBinding(ConstraintLayout rootView, FrameLayout adsLay, ConstraintLayout left, View leftBackground, MessagesTextView leftChange, ImageView leftIcon, MessagesTextView leftLabel, View leftSummaryRect, View leftTitleRect, ConstraintLayout right, View rightBackground, MessagesTextView rightChange, ImageView rightIcon, MessagesTextView rightLabel, View rightSummaryRect, View rightTitleRect, View swipeActionDivider, ToolbarBinding swipeToolbar) {
        this.rootView = rootView;
        this.adsLay = adsLay;
        this.left = left;
        this.leftBackground = leftBackground;
        this.leftChange = leftChange;
        this.leftIcon = leftIcon;
        this.leftLabel = leftLabel;
        this.leftSummaryRect = leftSummaryRect;
        this.leftTitleRect = leftTitleRect;
        this.right = right;
        this.rightBackground = rightBackground;
        this.rightChange = rightChange;
        this.rightIcon = rightIcon;
        this.rightLabel = rightLabel;
        this.rightSummaryRect = rightSummaryRect;
        this.rightTitleRect = rightTitleRect;
        this.swipeActionDivider = swipeActionDivider;
        this.swipeToolbar = swipeToolbar;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static SwipeSettingsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SwipeSettingsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the inflater returns the new root rather than the parent.
        // The addView below attaches it when asked, and needs a non-null parent in that case.
        View root = inflater.inflate(R.layout.activity_swipe_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SwipeSettingsBinding bind(View rootView) {
        // Views stored as plain View are not cast, and every other lookup is cast to its field
        // type. The arguments follow the constructor's parameter order exactly, so a new view must
        // be added at the same position in both.
        return new SwipeSettingsBinding((ConstraintLayout) rootView, (FrameLayout) ViewFinder.requireChildViewById(rootView, R.id.adsLay), (ConstraintLayout) ViewFinder.requireChildViewById(rootView, R.id.left), ViewFinder.requireChildViewById(rootView, R.id.leftBackground), (MessagesTextView) ViewFinder.requireChildViewById(rootView, R.id.leftChange), (ImageView) ViewFinder.requireChildViewById(rootView, R.id.leftIcon), (MessagesTextView) ViewFinder.requireChildViewById(rootView, R.id.leftLabel), ViewFinder.requireChildViewById(rootView, R.id.leftSummaryRect), ViewFinder.requireChildViewById(rootView, R.id.leftTitleRect), (ConstraintLayout) ViewFinder.requireChildViewById(rootView, R.id.right), ViewFinder.requireChildViewById(rootView, R.id.rightBackground), (MessagesTextView) ViewFinder.requireChildViewById(rootView, R.id.rightChange), (ImageView) ViewFinder.requireChildViewById(rootView, R.id.rightIcon), (MessagesTextView) ViewFinder.requireChildViewById(rootView, R.id.rightLabel), ViewFinder.requireChildViewById(rootView, R.id.rightSummaryRect), ViewFinder.requireChildViewById(rootView, R.id.rightTitleRect), ViewFinder.requireChildViewById(rootView, R.id.swipe_action_divider), ToolbarBinding.bind(ViewFinder.requireChildViewById(rootView, R.id.swipe_toolbar)));
    }
}
