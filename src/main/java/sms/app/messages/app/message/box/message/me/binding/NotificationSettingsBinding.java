/*
 * Gives typed access to every view of the notification settings screen: a toolbar, an ad
 * container, section titles, preference rows and the dividers between them. inflate builds
 * activity_notification_settings and bind finds each child by id via ViewFinder. The
 * toolbar_container child is wrapped by ToolbarBinding.bind instead of being stored directly, so
 * this binding nests a second one. All references are final and fixed when bind returns, so
 * callers read them only after inflate or bind.
 */
package sms.app.messages.app.message.box.message.me.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import sms.app.messages.app.message.box.message.me.R;
import sms.app.messages.app.message.box.message.me.common.customviews.MessagesTextView;
import sms.app.messages.app.message.box.message.me.common.customviews.PreferenceView;
import sms.app.messages.app.message.box.message.me.views.ViewFinder;

/** Views of activity_notification_settings.xml. */
public final class NotificationSettingsBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final PreferenceView action1;
    public final PreferenceView action2;
    public final PreferenceView action3;
    public final View actionsDivider;
    public final MessagesTextView actionsTitle;
    public final FrameLayout adsLay;
    public final View endDivider;
    public final PreferenceView notifications;
    public final View notificationsDivider;
    public final PreferenceView notificationsO;
    public final PreferenceView previews;
    public final View previewsDivider;
    public final PreferenceView reply;
    public final View replyDivider;
    public final PreferenceView replyTapDismiss;
    public final MessagesTextView replyTitle;
    public final PreferenceView ringtone;
    public final View ringtoneDivider;
    /**
     * Nested binding built from the toolbar_container view, so that view's own children are
     * resolved by ToolbarBinding rather than here.
     */
    public final ToolbarBinding toolbarContainer;
    public final PreferenceView vibration;
    public final View vibrationDivider;
    public final PreferenceView wake;
    public final View wakeDivider;

    /**
     * Twenty-three arguments, most sharing the PreferenceView or View type, so a swapped pair such
     * as previewsDivider and replyDivider compiles unnoticed; the argument order in bind is the
     * only thing tying each id to its field.
     */
    public NotificationSettingsBinding(ConstraintLayout rootView, PreferenceView action1, PreferenceView action2, PreferenceView action3, View actionsDivider, MessagesTextView actionsTitle, FrameLayout adsLay, View endDivider, PreferenceView notifications, View notificationsDivider, PreferenceView notificationsO, PreferenceView previews, View previewsDivider, PreferenceView reply, View replyDivider, PreferenceView replyTapDismiss, MessagesTextView replyTitle, PreferenceView ringtone, View ringtoneDivider, ToolbarBinding toolbarContainer, PreferenceView vibration, View vibrationDivider, PreferenceView wake, View wakeDivider) {
        this.rootView = rootView;
        this.action1 = action1;
        this.action2 = action2;
        this.action3 = action3;
        this.actionsDivider = actionsDivider;
        this.actionsTitle = actionsTitle;
        this.adsLay = adsLay;
        this.endDivider = endDivider;
        this.notifications = notifications;
        this.notificationsDivider = notificationsDivider;
        this.notificationsO = notificationsO;
        this.previews = previews;
        this.previewsDivider = previewsDivider;
        this.reply = reply;
        this.replyDivider = replyDivider;
        this.replyTapDismiss = replyTapDismiss;
        this.replyTitle = replyTitle;
        this.ringtone = ringtone;
        this.ringtoneDivider = ringtoneDivider;
        this.toolbarContainer = toolbarContainer;
        this.vibration = vibration;
        this.vibrationDivider = vibrationDivider;
        this.wake = wake;
        this.wakeDivider = wakeDivider;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static NotificationSettingsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent supplies only layout params during inflation; the root is added by hand when
     * attachToParent is true, which needs a non-null parent, and only then are the views bound.
     */
    public static NotificationSettingsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_notification_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static NotificationSettingsBinding bind(View rootView) {
        // Divider lookups take no cast; the other lookups throw ClassCastException if a layout
        // element changes type. Arguments are evaluated left to right, so the toolbar child is
        // bound after ringtoneDivider is found and before vibration is looked up.
        return new NotificationSettingsBinding((ConstraintLayout) rootView, (PreferenceView) ViewFinder.requireChildViewById(rootView, R.id.action1), (PreferenceView) ViewFinder.requireChildViewById(rootView, R.id.action2), (PreferenceView) ViewFinder.requireChildViewById(rootView, R.id.action3), ViewFinder.requireChildViewById(rootView, R.id.actionsDivider), (MessagesTextView) ViewFinder.requireChildViewById(rootView, R.id.actionsTitle), (FrameLayout) ViewFinder.requireChildViewById(rootView, R.id.adsLay), ViewFinder.requireChildViewById(rootView, R.id.endDivider), (PreferenceView) ViewFinder.requireChildViewById(rootView, R.id.notifications), ViewFinder.requireChildViewById(rootView, R.id.notificationsDivider), (PreferenceView) ViewFinder.requireChildViewById(rootView, R.id.notificationsO), (PreferenceView) ViewFinder.requireChildViewById(rootView, R.id.previews), ViewFinder.requireChildViewById(rootView, R.id.previewsDivider), (PreferenceView) ViewFinder.requireChildViewById(rootView, R.id.reply), ViewFinder.requireChildViewById(rootView, R.id.replyDivider), (PreferenceView) ViewFinder.requireChildViewById(rootView, R.id.replyTapDismiss), (MessagesTextView) ViewFinder.requireChildViewById(rootView, R.id.replyTitle), (PreferenceView) ViewFinder.requireChildViewById(rootView, R.id.ringtone), ViewFinder.requireChildViewById(rootView, R.id.ringtoneDivider), ToolbarBinding.bind(ViewFinder.requireChildViewById(rootView, R.id.toolbar_container)), (PreferenceView) ViewFinder.requireChildViewById(rootView, R.id.vibration), ViewFinder.requireChildViewById(rootView, R.id.vibrationDivider), (PreferenceView) ViewFinder.requireChildViewById(rootView, R.id.wake), ViewFinder.requireChildViewById(rootView, R.id.wakeDivider));
    }
}
