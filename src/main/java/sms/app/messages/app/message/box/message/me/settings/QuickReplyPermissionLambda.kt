/*
 * Once overlay permission is granted, flips the stored notification_quick_reply preference, logs a
 * quick_reply event and restarts the current activity class with task-clearing flags; any
 * exception is swallowed.
 */
package sms.app.messages.app.message.box.message.me.settings

import android.content.Intent
import android.os.Build
import android.provider.Settings

import sms.app.messages.app.message.box.message.me.base.SuspendUtils
import sms.app.messages.app.message.box.message.me.appsupport.logEvent
import sms.app.messages.app.message.box.message.me.presenter.setting.SettingsActivity

suspend fun SettingsActivity.quickReplyPermissionLambda(activity: SettingsActivity) {
    // Wait until the overlay permission has been granted
    while (!Settings.canDrawOverlays(activity)) {
        SuspendUtils.pause()
    }
    try {
        // This repeats the loop's exit condition, so it passes unless permission is withdrawn in
        // between.
        if (Settings.canDrawOverlays(activity)) {
            val preferences = activity.appPrefs
            // A toggle: a stored false, or a missing key, becomes true.
            preferences.putBoolean(
                "notification_quick_reply",
                !activity.appPrefs.getBoolean("notification_quick_reply", false)
            )
            logEvent(
                "quick_reply",
                "enable",
                "sett", false
            )
        }
        val i = Intent(activity, activity.javaClass)
        i.setFlags(
            Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT or Intent.FLAG_ACTIVITY_CLEAR_TASK
        )
        // Above Android 10 the activity is started directly; on 10 and below startActivityIfNeeded
        // is used with request code 0.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            activity.startActivity(i)
        } else {
            activity.startActivityIfNeeded(i, 0)
        }
    } catch (e: java.lang.Exception) {}
}
