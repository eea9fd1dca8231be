package sms.app.messages.app.message.box.message.me.presenter.msgcompose.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import sms.app.messages.app.message.box.message.base_module.model.Attachment
import sms.app.messages.app.message.box.message.base_module.model.ScheduledMessage
import sms.app.messages.app.message.box.message.compose.tasks.ScheduleMessageTask
import sms.app.messages.app.message.box.message.me.widgetloader.ConversationRepository
import sms.app.messages.app.message.box.message.me.launcher.CoroutineLauncher
import sms.app.messages.app.message.box.message.me.messages.MessagesRepository
import sms.app.messages.app.message.box.message.me.scheduling.ScheduleRepository
import sms.app.messages.app.message.box.message.sending.MessageSender

/**
 * View model of the compose, bubble and quick-reply screens: sends and schedules messages for the
 * conversation on screen. Built by ViewModelProvider2 (id 2).
 */
class ComposeMessageViewModel(
    private val context: Context,
    private val messageRepository: MessagesRepository,
    private val conversationRepository: ConversationRepository,
    private val messageSender: MessageSender,
    private val scheduleRepository: ScheduleRepository
) : ViewModel() {

    /**
     * Hands the message to the sender. A threadId of 0 lets the sender look up or create the
     * thread for the addresses; messageFrom names the screen the message was sent from.
     */
    fun sendMessage(
        subId: Int,
        threadId: Long,
        addresses: List<String>,
        body: String,
        attachments: List<Attachment> = emptyList(),
        messageDelay: Int = 0,
        messageFrom: String = "compose",
        callback: (Long) -> Unit
    ) {
        messageSender.sendMessage(subId, threadId, addresses, body, attachments, messageDelay, messageFrom, callback)
    }

    /**
     * Stores the message in the schedule repository on the view model's scope; the callback
     * receives the repository's result.
     */
    fun scheduleMessage(scheduledMessage: ScheduledMessage, callback: (Boolean) -> Unit) {
        CoroutineLauncher.launch(viewModelScope, ScheduleMessageTask(this, scheduledMessage, callback, null))
    }

    companion object {
        /** Read by the coroutine bodies in compose/tasks. */
        @JvmStatic
        fun getMessageRepository(viewModel: ComposeMessageViewModel): MessagesRepository =
            viewModel.messageRepository

        @JvmStatic
        fun getScheduleRepository(viewModel: ComposeMessageViewModel): ScheduleRepository =
            viewModel.scheduleRepository
    }
}
