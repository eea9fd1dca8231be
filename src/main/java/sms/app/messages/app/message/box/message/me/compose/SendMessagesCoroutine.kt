package sms.app.messages.app.message.box.message.me.compose

import sms.app.messages.app.message.box.message.base_module.model.Message
import sms.app.messages.app.message.box.message.me.appsupport.CoroutineScopes
import sms.app.messages.app.message.box.message.me.launcher.CoroutineLauncher
import kotlinx.coroutines.CoroutineScope
import sms.app.messages.app.message.box.message.me.presenter.msgcompose.activity.ComposeActivity

suspend fun ComposeActivity.sendMessages(
    messages: ArrayList<Message>, threadId: Long, from: CoroutineScope, sentMessages: ArrayList<Message>,
    isMms: Boolean,
    isGroup: Boolean,
    isSilent: Boolean,
    recipients: List<String>,
) {
    // Each message is processed and awaited before the next one starts
    for (message in messages) {
        CoroutineLauncher.startAsync(from, null, MessageBodyProcessor(message, this, null), 3).await()
        // sentMessages grows in input order, one entry per message after its processing completes.
        sentMessages.add(message)
    }

    // The thread is handled once for the whole batch, not per message: it becomes the active one,
    // so replies arriving there are marked read and not notified.
    activeConversationManager.setThreadId(threadId)

    // The refresh is launched on the main scope and not awaited, so this function returns before
    // it completes.
    CoroutineLauncher.startLaunch(CoroutineScopes.getMainScope(), null,
        PendingAttachmentRefresher(this, sentMessages, threadId, isMms, isGroup, isSilent, recipients, null), 3
    )
}
