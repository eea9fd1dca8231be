package sms.app.messages.app.message.box.message.me.appsupport

import android.app.Activity

import java.util.Locale

import sms.app.messages.app.message.box.message.me.prefs.AppPreference
import sms.app.messages.app.message.box.message.me.startup.FeedbackLauncher

/** The app's one feedback launcher; initFeedback sets it up at start-up. */
val feedbackLauncher = FeedbackLauncher()

/**
 * Opens the app's feedback screen through FeedbackLauncher: app name, version, the chosen app
 * language (the device language while none is picked), the saved FCM token and the app's
 * system-font setting for the feedback screens' text.
 */
fun sendFeedback(activity: Activity, prefs: AppPreference, appName: String, version: String) {
    val local = prefs.getCountryCode() ?: Locale.getDefault().language
    feedbackLauncher.sendFeedback(activity, null, appName, version, local, prefs.getString("fcm_token"), null,
        prefs.getBoolean("systemFont"))
}
