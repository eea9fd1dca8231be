/*
 * One click listener class serves many compose screen controls, and the int id given at
 * construction chooses which ComposeActivity action runs on click. Most cases pass the activity to
 * one of its own handlers and return. A few cases also log an analytics event, build an
 * informational dialog, or launch a background task. Any id outside 0 to 11, negative ones
 * included, falls to the default case and opens the camera, so a new control needs its own case
 * rather than an unused number.
 */
package sms.app.messages.app.message.box.message.me.compose;

import android.view.View;

import sms.app.messages.app.message.box.message.me.R;
import sms.app.messages.app.message.box.message.me.appsupport.AppUtilsKt;
import sms.app.messages.app.message.box.message.me.appsupport.CoroutineScopes;
import sms.app.messages.app.message.box.message.me.appsupport.UiPreferences;
import sms.app.messages.app.message.box.message.me.launcher.CoroutineLauncher;
import sms.app.messages.app.message.box.message.me.dialog.AlertDialogHelper;
import sms.app.messages.app.message.box.message.me.dialog.DialogActions;
import sms.app.messages.app.message.box.message.me.presenter.msgcompose.activity.ComposeActivity;
import sms.app.messages.app.message.box.message.me.text.StringUtils;

public final class ComposeMenuClickListener implements View.OnClickListener {
    /**
     * Selects the action in onClick; being final, one instance always performs the same action for
     * its whole life.
     */
    public final int id;
    public final ComposeActivity activity;

    public ComposeMenuClickListener(ComposeActivity activity, int i) {
        this.id = i;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The activity is read once into a local so every branch works on the same instance.
        ComposeActivity composeActivity = this.activity;
        switch (this.id) {
            case 0:
                composeActivity.toggleAttachmentPanel();
                return;
            case 1:
                ComposeActivity.onAddContactClicked(composeActivity);
                return;
            case 2:
                ComposeActivity.onGalleryClicked(composeActivity);
                return;
            case 3:
                ComposeActivity.onContactCardClicked(composeActivity);
                return;
            case 4:
                ComposeActivity.onEmojiClicked(composeActivity);
                return;
            case 5:
                ComposeActivity.onSendClicked(composeActivity);
                return;
            case 6:
                // The event name depends on premium status: non-premium users log
                // "bottom_menu_scheduled_pro" and premium users log "bottom_menu_scheduled". The
                // event is logged before the schedule options are shown.
                AppUtilsKt.logEvent(!new UiPreferences(composeActivity).isPremium() ? "bottom_menu_scheduled_pro"
                        : "bottom_menu_scheduled", "click", "compose", false);
                composeActivity.showScheduleOptions();
                return;
            case 7:
                ComposeActivity.onSimSwitchClicked(composeActivity);
                return;
            case 8:
                ComposeActivity.onCancelScheduleClicked(composeActivity);
                return;
            // Shows a dialog with only an OK button explaining that a short-code sender can't be
            // replied to; the body joins two string resources with a blank line between them.
            case 9: {
                AlertDialogHelper dialogHelper = new AlertDialogHelper(composeActivity);
                String title = composeActivity.getResources().getString(R.string.cannot_reply_short_code_title);
                // For example, bodies "A" and "B" become "A\n\nB", so the second part appears as
                // its own paragraph.
                String message = StringUtils.concat(composeActivity.getResources()
                        .getString(R.string.cannot_reply_short_code_message), "\n\n",
                        composeActivity.getResources().getString(R.string.cannot_reply_short_code_message1));
                String positive = composeActivity.getResources().getString(R.string.ok);
                // The last argument is the bit mask of the arguments left at their defaults
                AlertDialogHelper.showDialog(dialogHelper, composeActivity, title, message, positive, "",
                        DialogActions.NO_OP, null, null, 896);
                return;
            }
            case 10:
                ComposeActivity.onScrollDownClicked(composeActivity);
                return;
            case 11:
                // The unblock work runs in the scope returned by getAppScope, and the click event
                // is logged right after launch without waiting for the task to finish.
                CoroutineLauncher.launch(CoroutineScopes.getAppScope(), null, new UnblockTask(composeActivity, null), 3);
                AppUtilsKt.logEvent("unblock", "click", "compose", false);
                return;
            // Reached by every id not listed above, so a wrong id silently opens the camera
            // instead of failing.
            default:
                ComposeActivity.openCamera(composeActivity);
                return;
        }
    }
}
