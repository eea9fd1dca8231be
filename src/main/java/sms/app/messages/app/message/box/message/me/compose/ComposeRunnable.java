/*
 * Holds deferred compose-screen actions in one Runnable, chosen by the int id, so the activity can
 * post them to views or handlers. Id 1 shows the keyboard on the message field, and
 * ComposeResultCallback posts it with a delay. Id 2 anchors a tooltip to the schedule button, id 3
 * opens the guide screen, and id 4 passes -1 to updateScheduledTime. Any other id hides the
 * scroll-down button. The binding is read when run executes, not when the runnable is built, so it
 * acts on the views as they are at that moment.
 */
package sms.app.messages.app.message.box.message.me.compose;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import sms.app.messages.app.message.box.message.me.R;
import sms.app.messages.app.message.box.message.me.common.customviews.MessagesEditText;
import sms.app.messages.app.message.box.message.me.extensions.ViewExtensionsKt;
import sms.app.messages.app.message.box.message.me.presenter.msgcompose.activity.ComposeActivity;
import sms.app.messages.app.message.box.message.me.presenter.permissionguide.GuideActivity;
import sms.app.messages.app.message.box.message.me.tooltip.TooltipPopup;

public final class ComposeRunnable implements Runnable {
    public final int id;
    public final ComposeActivity activity;

    public ComposeRunnable(ComposeActivity activity, int i) {
        this.id = i;
        this.activity = activity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ComposeActivity composeActivity = this.activity;
        switch (this.id) {
            case 0:
                ComposeActivity.scrollToBottom(composeActivity);
                return;
            case 1: {
                MessagesEditText messageInput = composeActivity.getBinding().message;
                ViewExtensionsKt.showKeyboard(messageInput);
                return;
            }
            case 2: {
                AppCompatImageView scheduleButton = composeActivity.getBinding().btnSchedule;
                // The tooltip is anchored to the schedule button, so it appears next to that
                // button when shown.
                TooltipPopup tooltip = new TooltipPopup(composeActivity, scheduleButton);
                String text = composeActivity.getResources().getString(R.string.compose_sched_tooltip);
                tooltip.setText(text);
                tooltip.show();
                return;
            }
            case 3: {
                // SCHEDULE_GUIDE fills in the intent before it is started, so what the guide
                // screen shows is decided by that configurer.
                IntentConfigurer intentConfig = IntentConfigurer.SCHEDULE_GUIDE;
                Intent intent = new Intent(composeActivity, GuideActivity.class);
                intentConfig.invoke(intent);
                composeActivity.startActivity(intent, null);
                return;
            }
            case 4:
                ComposeActivity.updateScheduledTime(composeActivity, -1L);
                return;
            // Default covers every id other than 0 to 4.
            default: {
                View scrollDown = composeActivity.getBinding().ivScrollDown;
                // Visibility is only changed when the button is not already GONE, so repeated runs
                // cost nothing extra.
                if (scrollDown.getVisibility() != View.GONE) {
                    scrollDown.setVisibility(View.GONE);
                }
                return;
            }
        }
    }
}
