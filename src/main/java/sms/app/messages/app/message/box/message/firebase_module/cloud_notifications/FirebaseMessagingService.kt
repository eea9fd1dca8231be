/*
 * Receives Firebase Cloud Messaging events. A new registration token is rebroadcast inside the
 * process. Each incoming message first triggers ads and analytics setup, then a background
 * coroutine that builds the notification from the message. When messages are deleted, a
 * notification is cancelled. The notification manager is fetched in onCreate and used only by
 * onDeletedMessages.
 */
package sms.app.messages.app.message.box.message.firebase_module.cloud_notifications

import android.app.NotificationManager
import android.content.Intent
import android.util.Log
import com.google.firebase.messaging.RemoteMessage
import sms.app.messages.app.message.box.message.me.ads.AdsInitializer
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import sms.app.messages.app.message.box.message.me.launcher.CoroutineLauncher
import sms.app.messages.app.message.box.message.me.coroutines.CoroutineDispatchers
import sms.app.messages.app.message.box.message.me.analytics.FirebaseManager
import sms.app.messages.app.message.box.message.me.notification2.BitmapLoadCoroutine
import sms.app.messages.app.message.box.message.me.notification2.RemoteNotificationHelper
import kotlinx.coroutines.CoroutineScope

class FirebaseMessagingService : com.google.firebase.messaging.FirebaseMessagingService() {

    private var mNM: NotificationManager? = null

    override fun onNewToken(token: String) {
        // This is a local-only broadcast, so only receivers registered with LocalBroadcastManager
        // in this process see the token, under the "token" extra.
        val intent = Intent("registrationComplete")
        intent.putExtra("token", token)
        LocalBroadcastManager.getInstance(this@FirebaseMessagingService)
            .sendBroadcast(intent)
    }

    /**
     * Called when message is received.
     *
     * @param remoteMessage Object representing the message received from Firebase Cloud Messaging.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        try {
            AdsInitializer.initialize()
            FirebaseManager.notifyNotificationReceived()

            // A fresh IO-dispatcher scope is created for each message, so the launched work is not
            // tied to this service's lifetime.
            CoroutineLauncher.launch(
                scope = CoroutineScope(CoroutineDispatchers.io()),
                coroutine = BitmapLoadCoroutine(
                    RemoteNotificationHelper(
                        this@FirebaseMessagingService,
                        remoteMessage
                    ),
                    null
                )
            )
        } catch (e: Exception) {
            Log.e("FIREBASE", "onMessageReceived: exception ${e.message}")
            e.printStackTrace()
        }
    }

    /**
     * Called when messages are deleted.
     */
    override fun onDeletedMessages() {
        // Cancels the notification with id 0. This relies on onCreate having already set mNM.
        mNM!!.cancel(0)
    }

    override fun onCreate() {
        super.onCreate()
        mNM = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
    }
}
