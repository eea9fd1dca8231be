package sms.app.messages.app.message.box.message.me.appsupport

import android.app.Activity
import android.content.Intent

import com.selrabex.common.utilities.feedback.presentation.feedback.view.activity.FeedBackActivity

import java.util.Locale

import sms.app.messages.app.message.box.message.me.prefs.AppPreference

/**
 * Opens the app's feedback screen with the extras FeedbackLauncher sends: app name, version, the
 * chosen app language (the device language while none is picked) and the saved FCM token.
 */
fun sendFeedback(activity: Activity, prefs: AppPreference, appName: String, version: String) {
    val local = prefs.getCountryCode() ?: Locale.getDefault().language
    activity.startActivity(
        Intent(activity, FeedBackActivity::class.java).putExtra("app_name", appName)
            .putExtra("version", version).putExtra("local", local)
            .putExtra("fcmToken", prefs.getString("fcm_token"))
    )
}
