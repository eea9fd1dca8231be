/*
 * Handles a notification tap. It reads a deeplink and a title from the intent extras, under keys
 * supplied by AppConfig. When a deeplink is present, it starts ads setup, logs the click and opens
 * the activity that AppConfig builds for it.
 */
package sms.app.messages.app.message.box.message.firebase_module.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import sms.app.messages.app.message.box.message.me.ads.AdsInitializer
import sms.app.messages.app.message.box.message.me.analytics.FirebaseManager
import sms.app.messages.app.message.box.message.me.notification2.AppConfig

class NotificationClickReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent != null) {
            val bundle = intent.extras
            val deeplink = bundle?.getString(AppConfig.firstParamKey()) ?: ""
            val title = bundle?.getString(AppConfig.secondParamKey()) ?: ""
            // Missing extras become empty strings, so a tap without a deeplink does nothing.
            if (deeplink.isNotEmpty() && context != null) {
                AdsInitializer.initialize()
                FirebaseManager.notifyNotificationClicked(deeplink)
                val intent = AppConfig.callbackForIntent(context, deeplink, title)
                context.startActivity(intent)
            }

        }
    }
}
