/*
 * Handles a notification's inline reply. It reads the typed text from RemoteInput, looks up the
 * addresses of the thread's recipients and sends through MessageSender, while goAsync keeps the
 * broadcast alive. The send callback launches NotificationClearAction on the main scope and then
 * finishes the pending result.
 */
package sms.app.messages.app.message.box.message.data_module.receiver

import android.content.Context
import android.content.Intent
import androidx.core.app.RemoteInput
import javax.inject.Inject
import sms.app.messages.app.message.box.message.base_module.model.Recipient
import sms.app.messages.app.message.box.message.me.appsupport.CoroutineScopes
import sms.app.messages.app.message.box.message.me.callbacks5.MessageMarker
import sms.app.messages.app.message.box.message.me.launcher.CoroutineLauncher
import sms.app.messages.app.message.box.message.me.receiver.NotificationClearAction
import sms.app.messages.app.message.box.message.me.receiver.RemoteMessagingReceiverBase
import sms.app.messages.app.message.box.message.sending.MessageSender

/**
 * The reply action of a message notification: sends the typed text to the thread's recipients
 * ("threadId" extra), then shows the thread's notification again and refreshes the widgets.
 */
class RemoteMessagingReceiver : RemoteMessagingReceiverBase() {
    @Inject
    lateinit var notificationManager: MessageMarker

    @Inject
    lateinit var messageSender: MessageSender

    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)
        val body = RemoteInput.getResultsFromIntent(intent)?.getCharSequence(KEY_REPLY)?.toString()
        val threadId = intent.getLongExtra("threadId", 0L)
        // A blank reply, or an intent without a thread id (the default 0), returns before goAsync,
        // so no pending result is left open.
        if (body.isNullOrBlank() || threadId == 0L) return
        // The static helper returns an untyped list, so it is cast to List<Recipient> before the
        // addresses are read.
        @Suppress("UNCHECKED_CAST")
        val addresses = (MessageSender.getRecipientsWithContacts(messageSender, threadId) as List<Recipient>)
            .map { it.address }
        // The application context outlives this onReceive call, so the action launched from the
        // callback can still use it.
        val appContext = context.applicationContext
        // Taken only after the early return and finished inside the send callback, after the
        // notification action has been launched.
        val pendingResult = goAsync()
        // -1: the default subscription; no delay.
        messageSender.sendMessage(-1, threadId, addresses, body, emptyList<Any>(), 0, "notification") {
            CoroutineLauncher.launch(
                CoroutineScopes.getMainScope(), null,
                NotificationClearAction(this, threadId, appContext, null)
            )
            pendingResult.finish()
        }
    }

    /**
     * Shared with the side that builds the RemoteInput, so both read and write the reply under the
     * same key.
     */
    companion object {
        /** The RemoteInput key of the reply text. */
        const val KEY_REPLY = "body"
    }
}
