/*
 * Sends a scheduled message by id when its alarm broadcast arrives. The message is sent
 * synchronously between goAsync and finish.
 */
package sms.app.messages.app.message.box.message.data_module.receiver

import android.content.Context
import android.content.Intent
import android.util.Log
import javax.inject.Inject
import sms.app.messages.app.message.box.message.me.receiver.ScheduledSendReceiverBase
import sms.app.messages.app.message.box.message.sending.MessageSendingService

class SendScheduledMessageReceiver : ScheduledSendReceiverBase() {
    @Inject lateinit var sendScheduledMessage: MessageSendingService

    override fun onReceive(context: Context?, intent: Intent?) {
        super.onReceive(context, intent)
        // A missing "id" gives -1, which takeIf turns into null so nothing is sent. A null intent
        // throws at the !!.
        val messageID = intent?.getLongExtra("id", -1)!!.takeIf { it >= 0 }
        if (messageID != null) {

            Log.e("SCHEDULE_MESSAGE", "onReceive: ---------$messageID")
            val pendingResult = this.goAsync()
            sendScheduledMessage.sendScheduled(messageID)
            // Runs only after sendScheduled returns on this same thread.
            pendingResult.finish()
        }
    }
}
