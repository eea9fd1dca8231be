package sms.app.messages.app.message.box.message.data_module.receiver

import android.content.Context
import android.content.Intent
import android.net.Uri
import javax.inject.Inject
import sms.app.messages.app.message.box.message.me.receiver.ActionCallReceiverBase
import sms.app.messages.app.message.box.message.me.widgetloader.ConversationRepository

/**
 * The "call" action of a message notification: dials the recipient of the thread ("threadId"
 * extra), as the app's store holds it.
 */
class ActionCallReceiver : ActionCallReceiverBase() {
    @Inject
    lateinit var conversationRepository: ConversationRepository

    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)
        val conversation = conversationRepository.getConversation(intent.getLongExtra("threadId", 0L)) ?: return
        context.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + conversation.recipients.firstOrNull()?.address))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
