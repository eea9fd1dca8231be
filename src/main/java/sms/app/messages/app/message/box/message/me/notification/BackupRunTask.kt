/*
 * Loads a conversation by id through ConversationQuery on the IO dispatcher. It then launches
 * PostBackupNotification on the main scope with that result and the two flags. run suspends only
 * for the query and returns once the posting coroutine is launched, without waiting for it to
 * finish.
 */
package sms.app.messages.app.message.box.message.me.notification

import sms.app.messages.app.message.box.message.me.appsupport.CoroutineScopes
import sms.app.messages.app.message.box.message.me.launcher.CoroutineLauncher
import sms.app.messages.app.message.box.message.me.coroutines.CoroutineDispatchers
import sms.app.messages.app.message.box.message.me.repository.ConversationQuery

class BackupRunTask(
    private val controller: NotificationHelper,
    private val conversationId: Long,
    private val includeParts: Boolean,
    private val notification: Boolean
) {
    suspend fun run() {
        // The repository is fetched through the helper before the query, which reads from it off
        // the main thread.
        val smsRepo = NotificationHelper.getConversationRepository(controller)

        val query = ConversationQuery(smsRepo, conversationId)
        val conversations = CoroutineLauncher.withContext(
            CoroutineDispatchers.io(),
            query
        )

        val post = PostBackupNotification(conversations, controller, conversationId, includeParts, notification)
        CoroutineLauncher.launch(CoroutineScopes.getMainScope(), post)
    }
}
