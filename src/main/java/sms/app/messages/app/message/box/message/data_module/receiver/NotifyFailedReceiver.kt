/*
 * Cancels the notification whose id arrives in the long extra "notificationId", defaulting to 0.
 * It does this by casting the injected MessageMarker to NotificationHelper.
 */
package sms.app.messages.app.message.box.message.data_module.receiver

import android.content.Context
import android.content.Intent
import javax.inject.Inject
import sms.app.messages.app.message.box.message.me.callbacks5.MessageMarker
import sms.app.messages.app.message.box.message.me.receiver.NotifyFailedReceiverBase
import sms.app.messages.app.message.box.message.me.notification.NotificationHelper

class NotifyFailedReceiver : NotifyFailedReceiverBase(){
    @Inject
    lateinit var notificationManager: MessageMarker
    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)
        val notificationId=intent.getLongExtra("notificationId",0)
        (notificationManager as NotificationHelper).cancelNotification(notificationId)
    }

}
