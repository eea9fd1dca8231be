package sms.app.messages.app.message.box.message.data_module.receiver

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.provider.Telephony
import javax.inject.Inject
import kotlinx.coroutines.launch
import sms.app.messages.app.message.box.message.me.appsupport.CoroutineScopes
import sms.app.messages.app.message.box.message.me.callbacks5.MessageMarker
import sms.app.messages.app.message.box.message.me.notification.NotificationHelper
import sms.app.messages.app.message.box.message.me.receiver.MarkReadReceiverBase
import sms.app.messages.app.message.box.message.me.support.ActionFunction
import sms.app.messages.app.message.box.message.me.widgetloader.ConversationRepository

/**
 * The "mark read" action of a message notification: the thread ("threadId" extra) is marked read
 * in the telephony provider and in the app's store and its notification is cancelled, in the
 * background; then ActionFunction 5 finishes the broadcast and refreshes the widgets.
 */
class MarkReadReceiver : MarkReadReceiverBase() {
    @Inject
    lateinit var marker: MessageMarker

    @Inject
    lateinit var conversationRepository: ConversationRepository

    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)
        val threadId = intent.getLongExtra("threadId", 0L)
        val pendingResult = goAsync()
        CoroutineScopes.backgroundScope.launch {
            val values = ContentValues().apply {
                put(Telephony.Sms.READ, 1)
                put(Telephony.Sms.SEEN, 1)
            }
            context.contentResolver.update(
                Telephony.Sms.CONTENT_URI, values, "${Telephony.Sms.THREAD_ID} = ?", arrayOf(threadId.toString())
            )
            conversationRepository.markThreadRead(threadId, false, true)
            conversationRepository.updateReadState(threadId, false)
            (marker as NotificationHelper).cancelNotification(threadId)
            ActionFunction(pendingResult, this@MarkReadReceiver, context, 5).invoke()
        }
    }
}
