package sms.app.messages.app.message.box.message.me.presenter.home.viewmodel

import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.provider.Telephony
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import sms.app.messages.app.message.box.message.base_module.model.Conversation
import sms.app.messages.app.message.box.message.base_module.model.Recipient
import sms.app.messages.app.message.box.message.me.conversationcategory.ContactQuery
import sms.app.messages.app.message.box.message.me.widgetloader.ConversationRepository
import sms.app.messages.app.message.box.message.me.messages.MessagesRepository
import sms.app.messages.app.message.box.message.me.model.CategoryItem
import sms.app.messages.app.message.box.message.me.scheduling.ScheduleRepository

/**
 * State of the home screen. SwitchingProvider builds it with the conversation, message and
 * schedule repositories; the conversation list itself is read from the telephony provider.
 */
class HomeViewModel(
    val conversationRepository: ConversationRepository,
    val messagesRepository: MessagesRepository,
    val scheduledRepository: ScheduleRepository
) : ViewModel() {

    // Number of conversations shown in the inbox entry of the drawer.
    val conversations = MutableLiveData<Int>()

    // Number of archived conversations shown in the archive entry of the drawer.
    val archiveCount = MutableLiveData<Int>()

    // The last swipe on the list: conversation id and swipe direction. A null id means handled.
    val swipeItem = MutableLiveData<CategoryItem>()

    // Emitted after a contact sync (ContactsObserver), so the home reads its list again.
    private val contactChanges = MutableLiveData<Unit>()

    fun contactUpdates(): MutableLiveData<Unit> = contactChanges

    fun setSwipeItem(item: CategoryItem) {
        swipeItem.value = item
    }

    /**
     * Reads the threads of the telephony provider, newest first, and posts the counts for the
     * drawer. Archived, pinned and blocked flags, the category and the OTP code come from the
     * conversation repository.
     */
    fun loadConversations(context: Context): ArrayList<Conversation> {
        val list = ArrayList<Conversation>()
        val uri = Uri.parse("content://mms-sms/conversations?simple=true")
        val projection = arrayOf(
            Telephony.Threads._ID, Telephony.Threads.DATE, Telephony.Threads.MESSAGE_COUNT,
            Telephony.Threads.SNIPPET, Telephony.Threads.READ, Telephony.Threads.RECIPIENT_IDS
        )
        try {
            context.contentResolver.query(uri, projection, null, null, "date DESC")?.use { cursor ->
                while (cursor.moveToNext()) {
                    val id = cursor.getLong(0)
                    val saved = conversationRepository.findConversation(id)
                    val recipientIds = (cursor.getString(5) ?: "").split(" ").mapNotNull { it.toLongOrNull() }
                    list.add(
                        Conversation(
                            id = id,
                            archived = saved?.archived ?: false,
                            blocked = saved?.blocked ?: false,
                            pinned = saved?.pinned ?: false,
                            // The category and code the app gave the conversation's last message.
                            messageCatType = saved?.messageCatType ?: 0,
                            otpCode = saved?.otpCode ?: "",
                            recipientsIds = ArrayList(recipientIds),
                            // The saved recipient keeps its contact; a new one gets its address from the provider.
                            recipients = ArrayList(recipientIds.map { recipientId ->
                                saved?.recipients?.find { it.id == recipientId }
                                    ?: Recipient(id = recipientId, address = canonicalAddress(context, recipientId))
                            }),
                            date = cursor.getLong(1),
                            messageCount = cursor.getInt(2),
                            snippet = cursor.getString(3) ?: "",
                            unread = cursor.getInt(4) == 0
                        )
                    )
                }
            }
        } catch (e: SecurityException) {
            // Without the SMS permission the list stays empty; the screen shows its no-permission
            // state.
        }
        list.removeAll { it.blocked }
        conversations.postValue(list.count { !it.archived })
        archiveCount.postValue(list.count { it.archived })
        return list
    }

    private fun canonicalAddress(context: Context, recipientId: Long): String =
        ContactQuery(context).queryRecipient(recipientId)
            ?.use { if (it.moveToFirst()) it.getString(it.getColumnIndexOrThrow("address")) else null } ?: ""

    /** Marks every message of the given conversations read or unread in the telephony provider. */
    fun updateReadState(context: Context, conversations: ArrayList<Conversation>, read: Boolean) {
        val values = ContentValues().apply {
            put(Telephony.Sms.READ, if (read) 1 else 0)
            put(Telephony.Sms.SEEN, 1)
        }
        for (conversation in conversations) {
            context.contentResolver.update(
                Telephony.Sms.CONTENT_URI, values, "${Telephony.Sms.THREAD_ID} = ?",
                arrayOf(conversation.id.toString())
            )
        }
    }

    /** Deletes the threads from the telephony provider, then runs onDone. */
    fun deleteConversations(context: Context, threadIds: ArrayList<Long>, onDone: () -> Unit) {
        for (threadId in threadIds) {
            context.contentResolver.delete(
                Uri.withAppendedPath(Telephony.Threads.CONTENT_URI, threadId.toString()), null, null
            )
        }
        onDone()
    }

    /** The first recipient's address of the saved thread, or null when the thread is unknown. */
    fun getAddressByThreadId(threadId: Long?): String? =
        threadId?.let { conversationRepository.findConversation(it) }?.recipients?.firstOrNull()?.address

    fun updateBlockedState(ids: ArrayList<*>, blocked: Boolean) {
        conversationRepository.updateBlocked(ids.filterIsInstance<Long>(), blocked)
    }

    fun updateArchivedState(ids: ArrayList<*>, archived: Boolean) {
        conversationRepository.updateArchived(ids.filterIsInstance<Long>(), archived)
    }

    // Restore after an undo: the conversations come back to the inbox, so archived is the state set.
    fun updateConversationState(ids: ArrayList<*>, archived: Boolean) = updateArchivedState(ids, archived)
}
