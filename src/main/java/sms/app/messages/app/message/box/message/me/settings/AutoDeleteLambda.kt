/*
 * Turns a chosen auto-delete option into a month count through the settings view model and shows
 * the warning dialog for it.
 */
package sms.app.messages.app.message.box.message.me.settings

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import sms.app.messages.app.message.box.message.me.presenter.setting.SettingsActivity

suspend fun SettingsActivity.autoDeleteLambda(choice: Int, activity: SettingsActivity) {
    // Choice 0, or an option mapping to 0 months, returns without showing any warning.
    if (choice == 0) {
        return
    }
    val settingViewModel = SettingsActivity.getSettingViewModel(activity)
    val months = settingViewModel.getAutoDeleteCount(choice)
    if (months == 0) {
        return
    }

    // The dialog is shown from the main dispatcher.
    withContext(Dispatchers.Main) {
        activity.autoDeleteWarningLambda(activity, months)
    }
}
