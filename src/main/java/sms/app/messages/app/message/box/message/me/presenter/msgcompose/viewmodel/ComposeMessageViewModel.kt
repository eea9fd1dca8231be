package sms.app.messages.app.message.box.message.me.presenter.msgcompose.viewmodel

import android.app.Activity
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import sms.app.messages.app.message.box.message.base_module.model.Attachment
import sms.app.messages.app.message.box.message.base_module.model.Message
import sms.app.messages.app.message.box.message.base_module.model.Starred
import sms.app.messages.app.message.box.message.compose.tasks.MarkThreadReadTask
import sms.app.messages.app.message.box.message.base_module.model.ScheduledMessage
import sms.app.messages.app.message.box.message.compose.tasks.ScheduleMessageTask
import sms.app.messages.app.message.box.message.compose.tasks.MessageSenderTask
import sms.app.messages.app.message.box.message.me.appsupport.CoroutineScopes
import sms.app.messages.app.message.box.message.me.widgetloader.ConversationRepository
import sms.app.messages.app.message.box.message.me.launcher.CoroutineLauncher
import sms.app.messages.app.message.box.message.me.messages.MessagesRepository
import sms.app.messages.app.message.box.message.me.scheduling.ScheduleRepository
import sms.app.messages.app.message.box.message.sending.MessageSender
import sms.app.messages.app.message.box.message.data_module.receiver.SendSmsReceiver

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

    /** One page of the thread's messages; the compose screen reads pages of 300. */
    fun getMessages(threadId: Long, offset: Int): ArrayList<Message> = messageRepository.getMessages(threadId, offset)

    /** The thread's messages whose body or a part's text holds the query (case ignored), oldest first. */
    fun loadMessages(threadId: Long, query: String): ArrayList<Message> = ArrayList(
        messageRepository.getMessages(threadId).filter { message ->
            message.body.contains(query, true) || message.parts.any { it.text?.contains(query, true) == true }
        }.sortedBy { it.date }
    )

    /** Marks the opened thread read; 0 means no thread yet. */
    fun loadConversation(threadId: Long, activity: Activity) {
        if (threadId == 0L) return
        CoroutineLauncher.launch(viewModelScope, MarkThreadReadTask(this, threadId, true, false, activity, null))
    }

    fun updateStarred(contentIds: List<Long>, starred: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            val dao = conversationRepository.getMessageDao()
            contentIds.forEach { dao.updateMessageColumn(it, "starred", starred) }
        }
    }

    fun starMessage(starred: Starred) {
        viewModelScope.launch(Dispatchers.IO) { messageRepository.addStarred(starred) }
    }

    fun unstarMessage(contentId: Long) {
        viewModelScope.launch(Dispatchers.IO) { conversationRepository.getMessageDao().deleteStarred(contentId) }
    }

    /** Puts the texts of the messages, one per line, on the clipboard. */
    fun copyMessages(messages: List<Message>) {
        val text = messages.joinToString("\n") { it.getText() }
        context.getSystemService(ClipboardManager::class.java)?.setPrimaryClip(ClipData.newPlainText("sms", text))
    }

    /**
     * Deletes the messages from the system provider and the app's copies, then hands the deleted
     * messages to the callback on the main thread.
     */
    fun deleteMessages(
        contentIds: ArrayList<Long>,
        threadId: Long,
        messages: ArrayList<Message>,
        callback: (ArrayList<Message>) -> Unit
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            val failed = ArrayList<Message>()
            messages.forEach {
                try {
                    context.contentResolver.delete(it.uri, null, null)
                } catch (e: Exception) {
                    failed.add(it)
                }
            }
            messageRepository.deleteMessages(ArrayList(contentIds.filter { id -> failed.none { it.contentId == id } }))
            withContext(Dispatchers.Main) { callback(ArrayList(messages.filter { it !in failed })) }
        }
    }

    /** Keeps the unsent text as the thread's draft; "" clears it. 0 means no thread yet. */
    /** Saves what the classifier found for the message: its OTP code, language and category. */
    fun updateMessageCategory(contentId: Long, otpCode: String, language: String, category: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            val dao = conversationRepository.getMessageDao()
            dao.updateMessageColumn(contentId, "otpCode", otpCode)
            dao.updateMessageColumn(contentId, "messageLanguage", language)
            dao.updateMessageColumn(contentId, "messageCatType", category)
        }
    }

    fun saveDraft(threadId: Long, draft: String) {
        if (threadId == 0L) return
        viewModelScope.launch(Dispatchers.IO) {
            val conversation = conversationRepository.getConversation(threadId) ?: return@launch
            conversation.draft = draft
            conversationRepository.updateConversation(conversation)
        }
    }

    /** A tap on a failed message sends it again (MMS through the MMS path); other messages are left alone. */
    fun resend(message: Message, messageFrom: String = "compose") {
        if (!message.isFailedMessage()) return
        CoroutineLauncher.launch(CoroutineScopes.ioScope(), null,
            MessageSenderTask(this, message.contentId, message.threadId, message, {}, null), 3)
    }

    /** Sends each stored message again (MMS through the MMS path); callback gets each one's id. */
    fun sendMessages(ids: ArrayList<Long>, threadId: Long, messages: ArrayList<Message>, callback: (Long) -> Unit) {
        messages.forEachIndexed { i, message ->
            if (message.isMms()) messageSender.resendMms(message, "compose")
            else messageSender.sendSms(message, message.subId, "compose")
            callback(ids[i])
        }
    }

    /**
     * Calls off a message still waiting for its delayed send: the alarm that would hand it to
     * SendSmsReceiver (request code = the message id, as MessageSender.getSendPendingIntent) is
     * cancelled and the waiting outbox row deleted.
     */
    fun cancelDelayedSend(message: Message) {
        val pendingIntent = PendingIntent.getBroadcast(context, message.contentId.toInt(),
            Intent(context, SendSmsReceiver::class.java), PendingIntent.FLAG_NO_CREATE or PendingIntent.FLAG_IMMUTABLE)
        if (pendingIntent != null) {
            context.getSystemService(AlarmManager::class.java)?.cancel(pendingIntent)
            pendingIntent.cancel()
        }
        viewModelScope.launch(Dispatchers.IO) {
            runCatching { context.contentResolver.delete(message.uri, null, null) }
        }
    }

    companion object {
        @JvmStatic
        fun getConversationRepository(viewModel: ComposeMessageViewModel): ConversationRepository =
            viewModel.conversationRepository

        /** Read by the coroutine bodies in compose/tasks. */
        @JvmStatic
        fun getMessageRepository(viewModel: ComposeMessageViewModel): MessagesRepository =
            viewModel.messageRepository

        @JvmStatic
        fun getScheduleRepository(viewModel: ComposeMessageViewModel): ScheduleRepository =
            viewModel.scheduleRepository

        /** Sets the alarm that sends a stored scheduled message at its time (SendScheduledMessageReceiver). */
        @JvmStatic
        fun setScheduledAlarm(viewModel: ComposeMessageViewModel, message: ScheduledMessage) {
            val alarm = sms.app.messages.app.message.box.message.me.scheduler.ScheduledMessageAlarm(viewModel.context)
            alarm.scheduleAlarm(message.date, alarm.getScheduledMessageIntent(message.id))
        }
    }
}
