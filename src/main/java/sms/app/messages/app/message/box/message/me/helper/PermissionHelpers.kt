package sms.app.messages.app.message.box.message.me.helper

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import sms.app.messages.app.message.box.message.adlist.callback.hasAllPermissions
import sms.app.messages.app.message.box.message.adlist.callback.requestDefaultSmsApp
import sms.app.messages.app.message.box.message.adlist.callback.requestPermissionList
import sms.app.messages.app.message.box.message.me.appsupport.logEvent

/** Asks the user to make this app the default SMS app, through the screen's result launcher. */
fun requestDefaultSmsApp(activity: Activity, defaultAppLauncher: ActivityResultLauncher<Intent>) =
    activity.requestDefaultSmsApp(defaultAppLauncher)

fun Activity.requestDefaultSmsForResult(defaultAppLauncher: ActivityResultLauncher<Intent>) =
    requestDefaultSmsApp(defaultAppLauncher)

/** True when every permission of the list is granted. */
fun Activity.hasRequiredPermissions(list: List<String>): Boolean = hasAllPermissions(list)

fun Activity.requestPermissions(list: List<String>) = requestPermissionList(list)

/** Logs the user's answer to a permission prompt as an analytics event. */
fun logPermissionEvent(eventName: String, paramName: String, value: String, clean: Boolean) =
    logEvent(eventName, paramName, value, clean)
