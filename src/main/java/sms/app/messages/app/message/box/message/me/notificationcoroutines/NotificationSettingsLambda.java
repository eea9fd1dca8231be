/*
 * Acts as a no-argument callback for the notification settings activity, with its behavior set by
 * the index given at construction. With index 0, invoke inflates the settings layout, looks up
 * each required child view by ID and returns a NotificationSettingsBinding built from them, and it
 * throws if any view is absent. With any other index, invoke calls updateAdsVisibility to show or
 * hide the binding's ad container and then returns Unit. The ad path reads activity.getBinding(),
 * so it relies on that returning a layout that is already bound.
 */
package sms.app.messages.app.message.box.message.me.notificationcoroutines;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import sms.app.messages.app.message.box.message.me.R;
import sms.app.messages.app.message.box.message.me.binding.NotificationSettingsBinding;
import sms.app.messages.app.message.box.message.me.binding.ToolbarBinding;
import sms.app.messages.app.message.box.message.me.common.customviews.MessagesTextView;
import sms.app.messages.app.message.box.message.me.common.customviews.PreferenceView;
import kotlin.jvm.internal.Lambda;
import sms.app.messages.app.message.box.message.me.presenter.setting.notification.NotificationSettingsActivity;
import sms.app.messages.app.message.box.message.me.views.ViewFinder;

/**
 * Extends Kotlin's Lambda with arity 0, matching the super(0) call, so an instance can be passed
 * wherever a Function0 is expected.
 */
public final class NotificationSettingsLambda extends Lambda implements Function0 {
    /**
     * Selects the behavior: 0 builds the binding, 1 and 3 hide the ads container, and any other
     * value shows it.
     */
    public final int index;
    public final NotificationSettingsActivity activity;

    /**
     * super(0) gives the Lambda base its arity. Both fields are final, so an instance keeps one
     * index and one activity for its whole life.
     */
    public NotificationSettingsLambda(int index, NotificationSettingsActivity activity) {
        super(0);
        this.index = index;
        this.activity = activity;
    }

    /**
     * Sets adsLay to GONE (8) for indices 1 and 3 and to VISIBLE (0) otherwise, using the
     * platform's View visibility constants. Each branch reads the current visibility and calls
     * setVisibility only when the value differs. For example, index 2 on a hidden container
     * changes it from 8 to 0, and a second call with index 2 does nothing.
     */
    public final void updateAdsVisibility() {
        int selected = this.index;
        NotificationSettingsActivity activity = this.activity;
        switch (selected) {
            case 1:
                // Index 1 hides the container.
                View view = activity.getBinding().adsLay;
                // 8 is View.GONE, so the container is removed from the layout rather than only
                // made invisible.
                if (view.getVisibility() != 8) {
                    view.setVisibility(8);
                }
                return;
            case 2:
                View view3 = activity.getBinding().adsLay;
                // Index 2 shows the container; 0 is View.VISIBLE.
                if (view3.getVisibility() != 0) {
                    view3.setVisibility(0);
                }
                return;
            case 3:
                View ads = activity.getBinding().adsLay;
                // Index 3 hides the container in the same way as index 1.
                if (ads.getVisibility() != 8) {
                    ads.setVisibility(8);
                }
                return;
            default:
                View view2 = activity.getBinding().adsLay;
                // A direct call reaches this branch for index 0 and for any index above 3 or below
                // 0. Through invoke, only indices outside 0 to 3 arrive here.
                if (view2.getVisibility() != 0) {
                    view2.setVisibility(0);
                }
                return;
        }
    }

    @Override
    public final Object invoke() {
        // Only index 0 produces a binding. Every other index changes the existing layout and
        // returns Unit.INSTANCE as the Function0 result.
        switch (index) {
            case 0:
                // Inflates the layout and binds every required view, failing on the first missing one.
                View view = activity.getLayoutInflater().inflate(R.layout.activity_notification_settings, null, false);
                // The layout is inflated with no parent and attachToRoot set to false, so the
                // returned root is not attached to anything. id is updated just before each
                // lookup. When a lookup returns null, the nested checks fall through and id still
                // names the view that was missing.
                int id = R.id.action1;
                // Each lookup searches the inflated tree by ID and casts the result to the type
                // the binding expects. A view of the wrong class fails with ClassCastException
                // instead of the missing-view error.
                PreferenceView action1 = (PreferenceView) ViewFinder.findChildViewById(view, R.id.action1);
                if (action1 != null) {
                    id = R.id.action2;
                    PreferenceView action2 = (PreferenceView) ViewFinder.findChildViewById(view, R.id.action2);
                    if (action2 != null) {
                        id = R.id.action3;
                        PreferenceView action3 = (PreferenceView) ViewFinder.findChildViewById(view, R.id.action3);
                        if (action3 != null) {
                            id = R.id.actionsDivider;
                            // Dividers are kept as plain View and are not cast.
                            View actionsDivider = ViewFinder.findChildViewById(view, R.id.actionsDivider);
                            if (actionsDivider != null) {
                                id = R.id.actionsTitle;
                                MessagesTextView actionsTitle = (MessagesTextView) ViewFinder.findChildViewById(view, R.id.actionsTitle);
                                if (actionsTitle != null) {
                                    id = R.id.adsLay;
                                    // adsLay becomes the binding field that updateAdsVisibility
                                    // later shows and hides.
                                    FrameLayout adsLay = (FrameLayout) ViewFinder.findChildViewById(view, R.id.adsLay);
                                    if (adsLay != null) {
                                        id = R.id.endDivider;
                                        View endDivider = ViewFinder.findChildViewById(view, R.id.endDivider);
                                        if (endDivider != null) {
                                            id = R.id.notifications;
                                            PreferenceView notifications = (PreferenceView) ViewFinder.findChildViewById(view, R.id.notifications);
                                            if (notifications != null) {
                                                id = R.id.notificationsDivider;
                                                View notificationsDivider = ViewFinder.findChildViewById(view, R.id.notificationsDivider);
                                                if (notificationsDivider != null) {
                                                    id = R.id.notificationsO;
                                                    PreferenceView notificationsO = (PreferenceView) ViewFinder.findChildViewById(view, R.id.notificationsO);
                                                    if (notificationsO != null) {
                                                        id = R.id.preferences;
                                                        // Container views such as preferences and scrollView
                                                        // are required like every other view. If either is
                                                        // missing, the chain stops with that view's ID.
                                                        LinearLayout preferences = (LinearLayout) ViewFinder.findChildViewById(view, R.id.preferences);
                                                        if (preferences != null) {
                                                            id = R.id.previews;
                                                            PreferenceView previews = (PreferenceView) ViewFinder.findChildViewById(view, R.id.previews);
                                                            if (previews != null) {
                                                                id = R.id.previewsDivider;
                                                                View previewsDivider = ViewFinder.findChildViewById(view, R.id.previewsDivider);
                                                                if (previewsDivider != null) {
                                                                    id = R.id.reply;
                                                                    // reply and replyTapDismiss are the rows whose
                                                                    // widgets QuickReplyClickListener and
                                                                    // QuickReplyRestartCoroutine flip when the stored
                                                                    // quick reply settings change.
                                                                    PreferenceView reply = (PreferenceView) ViewFinder.findChildViewById(view, R.id.reply);
                                                                    if (reply != null) {
                                                                        id = R.id.replyDivider;
                                                                        View replyDivider = ViewFinder.findChildViewById(view, R.id.replyDivider);
                                                                        if (replyDivider != null) {
                                                                            id = R.id.replyTapDismiss;
                                                                            PreferenceView replyTapDismiss = (PreferenceView) ViewFinder.findChildViewById(view, R.id.replyTapDismiss);
                                                                            if (replyTapDismiss != null) {
                                                                                id = R.id.replyTitle;
                                                                                MessagesTextView replyTitle = (MessagesTextView) ViewFinder.findChildViewById(view, R.id.replyTitle);
                                                                                if (replyTitle != null) {
                                                                                    id = R.id.ringtone;
                                                                                    PreferenceView ringtone = (PreferenceView) ViewFinder.findChildViewById(view, R.id.ringtone);
                                                                                    if (ringtone != null) {
                                                                                        id = R.id.ringtoneDivider;
                                                                                        View ringtoneDivider = ViewFinder.findChildViewById(view, R.id.ringtoneDivider);
                                                                                        if (ringtoneDivider != null) {
                                                                                            id = R.id.scrollView;
                                                                                            ScrollView scrollView = (ScrollView) ViewFinder.findChildViewById(view, R.id.scrollView);
                                                                                            if (scrollView != null) {
                                                                                                id = R.id.toolbar_container;
                                                                                                // The toolbar container is wrapped by
                                                                                                // ToolbarBinding.bind, so the outer binding holds a
                                                                                                // nested ToolbarBinding rather than the raw view.
                                                                                                View toolbarView = ViewFinder.findChildViewById(view, R.id.toolbar_container);
                                                                                                if (toolbarView != null) {
                                                                                                    ToolbarBinding toolbarBinding = ToolbarBinding.bind(toolbarView);
                                                                                                    id = R.id.vibration;
                                                                                                    PreferenceView vibration = (PreferenceView) ViewFinder.findChildViewById(view, R.id.vibration);
                                                                                                    if (vibration != null) {
                                                                                                        id = R.id.vibrationDivider;
                                                                                                        View vibrationDivider = ViewFinder.findChildViewById(view, R.id.vibrationDivider);
                                                                                                        if (vibrationDivider != null) {
                                                                                                            id = R.id.wake;
                                                                                                            PreferenceView wake = (PreferenceView) ViewFinder.findChildViewById(view, R.id.wake);
                                                                                                            if (wake != null) {
                                                                                                                id = R.id.wakeDivider;
                                                                                                                View wakeDivider = ViewFinder.findChildViewById(view, R.id.wakeDivider);
                                                                                                                if (wakeDivider != null) {
                                                                                                                    // Every lookup has succeeded at this point. The root
                                                                                                                    // is cast to ConstraintLayout, so the layout's
                                                                                                                    // top-level element must be one. The arguments must
                                                                                                                    // stay in the order of the
                                                                                                                    // NotificationSettingsBinding constructor, because
                                                                                                                    // many of them share the type View or PreferenceView
                                                                                                                    // and a swap would still compile.
                                                                                                                    return new NotificationSettingsBinding((ConstraintLayout) view, action1, action2, action3, actionsDivider, actionsTitle, adsLay, endDivider, notifications, notificationsDivider, notificationsO, previews, previewsDivider, reply, replyDivider, replyTapDismiss, replyTitle, ringtone, ringtoneDivider, toolbarBinding, vibration, vibrationDivider, wake, wakeDivider);
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // This point is reached only when a lookup returned null. getResourceName turns
                // the recorded id into its package:type/entry form, so a missing action2, for
                // example, is reported with that view's full resource name.
                String resourceName = view.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            case 1:
                // Cases 1 to 3 and the default all delegate to updateAdsVisibility, which switches
                // on index again to choose hide or show.
                updateAdsVisibility();
                // Unit.INSTANCE is the value Kotlin callers receive from a Function0 that runs
                // only for its side effect.
                return Unit.INSTANCE;
            case 2:
                updateAdsVisibility();
                return Unit.INSTANCE;
            case 3:
                updateAdsVisibility();
                return Unit.INSTANCE;
            default:
                updateAdsVisibility();
                return Unit.INSTANCE;
        }
    }
}
