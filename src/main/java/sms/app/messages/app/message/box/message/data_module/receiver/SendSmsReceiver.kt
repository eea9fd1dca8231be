/*
 * Sends an SMS from a broadcast. It loads the message by the "id" extra, sends it on the "sub_id"
 * subscription tagged as "compose", and posts a NewMessageEvent for its thread on the default
 * EventBus.
 */
package sms.app.messages.app.message.box.message.data_module.receiver

import android.content.Context
import android.content.Intent
import javax.inject.Inject
import sms.app.messages.app.message.box.message.base_module.model.Message
import org.greenrobot.eventbus.EventBus
import sms.app.messages.app.message.box.message.me.events.NewMessageEvent
import sms.app.messages.app.message.box.message.me.receiver.SendSmsReceiverBase
import sms.app.messages.app.message.box.message.sending.MessageSender
import sms.app.messages.app.message.box.message.me.messages.MessagesRepository

class SendSmsReceiver : SendSmsReceiverBase(){
   @Inject lateinit var messagesRepository: MessagesRepository
   @Inject lateinit var sendMessage:MessageSender
    override fun onReceive(context: Context?, intent: Intent?) {
        super.onReceive(context, intent)
        // A null intent or a missing extra gives id 0 and subscription -1.
        val messageId = intent?.getLongExtra("id", 0) ?: 0
        val subId = intent?.getIntExtra("sub_id", -1) ?: -1

        val message: Message? = messagesRepository.getMessageById(messageId)

        // No stored message for the id means nothing is sent and no event is posted.
        if (message != null) {
            sendMessage.sendSms(message, subId,"compose")
            EventBus.getDefault().post(NewMessageEvent(message.threadId, false))

          }
    }
}
