/*
 * Suspends the caller while an auto-delete warning dialog is shown, with its title, message and
 * button labels taken from string resources and the period filled into the message text.
 */
package sms.app.messages.app.message.box.message.me.settings

import kotlinx.coroutines.suspendCancellableCoroutine

import sms.app.messages.app.message.box.message.me.R
import sms.app.messages.app.message.box.message.me.actions.AutoDeleteConfirmAction
import sms.app.messages.app.message.box.message.me.dialog.AlertDialogHelper
import sms.app.messages.app.message.box.message.me.presenter.setting.SettingsActivity

suspend fun SettingsActivity.autoDeleteWarningLambda(activity: SettingsActivity, auto_delete_period: Int) {
    // The caller stays suspended until one of the dialog actions resumes cont, or until the
    // coroutine is cancelled.
    suspendCancellableCoroutine<Unit> { cont ->
        val dialogHelper = AlertDialogHelper(activity)
        val yes = activity.getString(R.string.button_yes)
        val cancel = activity.getString(R.string.button_cancel)
        val title = activity.getString(R.string.settings_auto_delete_warning)
        val summary = activity.resources
            .getString(R.string.settings_auto_delete_warning_message, auto_delete_period)
        // The confirm action gets the period, the activity and the continuation, while the other
        // two actions are built from the same continuation with 0 and 1.
        dialogHelper.showDialog(
            activity,
            title, summary, yes, cancel,
            AutoDeleteConfirmAction(auto_delete_period, activity, cont),
            DialogResumeAction(cont, 0),
            DialogResumeAction(cont, 1)
        )
    }
}
