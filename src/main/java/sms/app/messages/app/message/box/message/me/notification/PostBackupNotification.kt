package sms.app.messages.app.message.box.message.me.notification

import kotlinx.coroutines.CoroutineScope
import sms.app.messages.app.message.box.message.base_module.model.Conversation

/**
 * The message notification's posting step: BackupRunTask launches it on the main scope with the
 * conversation it loaded; NotificationHelper builds the thread's notification (its messages in a
 * MessagingStyle, MessageExportTask) and posts it.
 */
class PostBackupNotification(
    private val conversation: Any?,
    private val controller: NotificationHelper,
    private val threadId: Long,
    private val isUpdateNotification: Boolean,
    private val fromReceiver: Boolean
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        controller.postMessageNotification(conversation as Conversation?, threadId, isUpdateNotification, fromReceiver)
    }
}
