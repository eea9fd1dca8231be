/*
 * Waits, re-checking after each SuspendUtils.pause(), until the app may draw overlays, then
 * launches a QuickReplyRestartCoroutine on the application scope with the activity and its
 * binding.
 */
package sms.app.messages.app.message.box.message.me.notificationcoroutines

import android.util.Log

import sms.app.messages.app.message.box.message.me.launcher.CoroutineLauncher

import sms.app.messages.app.message.box.message.me.base.SuspendUtils
import sms.app.messages.app.message.box.message.me.appsupport.CoroutineScopes
import sms.app.messages.app.message.box.message.me.common.customviews.PreferenceView
import sms.app.messages.app.message.box.message.me.presenter.setting.notification.NotificationSettingsActivity
import android.provider.Settings

suspend fun NotificationSettingsActivity.notificationClickLambda(activity: NotificationSettingsActivity, settingItem: PreferenceView) {
    // Wait until the overlay permission has been granted
    while (!Settings.canDrawOverlays(activity)) {
        SuspendUtils.pause()
    }
    // An exception thrown while launching is caught and logged under the MessageAppLog tag, so
    // this function still returns normally.
    try {
        CoroutineLauncher.launch(CoroutineScopes.applicationScope(), QuickReplyRestartCoroutine(activity, activity.binding, null))
    } catch (e: Exception) {
        Log.e("MessageAppLog", "setClick: "+e.message)
    }
}
