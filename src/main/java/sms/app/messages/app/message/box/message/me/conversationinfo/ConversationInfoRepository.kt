package sms.app.messages.app.message.box.message.me.conversationinfo

import sms.app.messages.app.message.box.message.base_module.model.Conversation
import sms.app.messages.app.message.box.message.base_module.model.MmsPart
import sms.app.messages.app.message.box.message.base_module.model.Recipient
import sms.app.messages.app.message.box.message.me.dao.MessageDaoImpl
import sms.app.messages.app.message.box.message.me.dao.MigrationMarker

/** The conversation details screen's access to the stored conversations (a new one per view model). */
class ConversationInfoRepository(private val smsDao: MigrationMarker) {

    private val dao: MessageDaoImpl get() = smsDao as MessageDaoImpl

    fun getConversation(threadId: Long): Conversation? = dao.getConversationById(threadId)

    /** The conversation with its recipients, as the details list shows it. */
    fun getRecipients(threadId: Long): Conversation? = dao.getConversationById(threadId)

    /** The recipients of all the given conversations, in order; unknown ids add none. */
    fun getRecipients(threadIds: List<Long>): ArrayList<Recipient> =
        threadIds.mapNotNullTo(ArrayList()) { dao.getConversationById(it) }.flatMapTo(ArrayList()) { it.recipients }

    fun deleteConversations(threadIds: List<Number>) {
        dao.deleteConversations(threadIds.map { it.toLong() })
    }

    fun deleteMessages(threadIds: List<Number>) {
        threadIds.forEach { dao.deleteThreadMessages(it.toLong()) }
    }

    /** Removes the thread's stored conversation and messages (the repository has no provider access). */
    fun deleteThread(threadId: Long) {
        dao.deleteConversations(listOf(threadId))
    }

    /** The image and video parts of the thread's stored messages, for the media grid. */
    fun getMediaParts(threadId: Long): List<MmsPart> = dao.getMessages(threadId).flatMap { it.parts }
        .filter { it.type?.startsWith("image/") == true || it.type?.startsWith("video/") == true }

    /** The stored recipient with this id, looked up through the conversations holding it. */
    fun getRecipient(recipientId: Long): Recipient? =
        dao.getAllConversations().flatMap { it.recipients }.firstOrNull { it.id == recipientId }

    /** The thread of the newest stored message with this address, or 0. */
    fun getThreadId(address: String): Long = dao.getThreadIdForAddress(address)

    fun saveConversation(conversation: Conversation) = dao.saveConversation(conversation)

    fun setArchived(threadIds: List<Long>, archived: Boolean) {
        dao.updateFlag("archived", threadIds, archived)
    }

    /** Sets the blocked flag of the conversations: the block flow applies true, the unblock flow false. */
    fun updateSelection(threadIds: List<Long>, blocked: Boolean) {
        dao.updateFlag("blocked", threadIds, blocked)
    }
}
