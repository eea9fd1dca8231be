package sms.app.messages.app.message.box.message.data_module.receiver

import android.content.Context
import android.content.Intent
import javax.inject.Inject
import sms.app.messages.app.message.box.message.me.appsupport.CoroutineScopes
import sms.app.messages.app.message.box.message.me.callbacks5.MessageMarker
import sms.app.messages.app.message.box.message.me.launcher.CoroutineLauncher
import sms.app.messages.app.message.box.message.me.messageactions.MessageDeleter
import sms.app.messages.app.message.box.message.me.receiver.DeleteMessagesCoroutine
import sms.app.messages.app.message.box.message.me.receiver.InjectableDeleteMessagesReceiver

/**
 * Deletes the messages a notification action names ("ids", under the "messageId" given) in the
 * background, then refreshes the widgets; the broadcast stays open until the deletion is done.
 */
class DeleteMessagesReceiver : InjectableDeleteMessagesReceiver() {
    @Inject
    lateinit var deleteMessages: MessageDeleter

    @Inject
    lateinit var notificationManager: MessageMarker

    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)
        val pendingResult = goAsync()
        val messageId = intent.getLongExtra("messageId", 0L)
        val ids = intent.getLongArrayExtra("ids")
        CoroutineLauncher.launch(
            CoroutineScopes.getBackgroundScope(), null,
            DeleteMessagesCoroutine(this, ids, messageId, pendingResult, context, null)
        )
    }
}
