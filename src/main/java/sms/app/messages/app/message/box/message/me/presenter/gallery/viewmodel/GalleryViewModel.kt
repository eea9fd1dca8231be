package sms.app.messages.app.message.box.message.me.presenter.gallery.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import sms.app.messages.app.message.box.message.base_module.model.Conversation
import sms.app.messages.app.message.box.message.base_module.model.Message
import sms.app.messages.app.message.box.message.base_module.model.MmsPart
import sms.app.messages.app.message.box.message.me.widgetloader.ConversationRepository

/**
 * State of the MMS media screen: the conversation whose media is shown, and the parts of the
 * message last loaded for saving or sharing.
 */
class GalleryViewModel(
    private val context: Context,
    private val conversationRepository: ConversationRepository
) : ViewModel() {

    private val conversation = MutableLiveData<Conversation?>()

    /** Parts of the message loaded by loadMediaPart, looked up by findPart. */
    private var parts: List<MmsPart> = emptyList()

    fun getConversation(threadId: Long): LiveData<Conversation?> {
        conversation.value = conversationRepository.getConversation(threadId)
        return conversation
    }

    /**
     * Loads the message that holds the part, keeps its parts for findPart and hands the message
     * (null when it is gone) to the callback.
     */
    fun loadMediaPart(partId: Long, messageId: Long, callback: (Message?) -> Unit) {
        val message = conversationRepository.getMessageById(messageId)
        parts = message?.parts?.toList().orEmpty()
        callback(message)
    }

    /** The date as used in the names of saved files, such as 20240131_235959. */
    fun toDateStamp(timestamp: Long): String =
        SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date(timestamp))

    companion object {
        @JvmStatic
        fun findPart(model: GalleryViewModel, partId: Long): MmsPart? = model.parts.firstOrNull { it.id == partId }

        @JvmStatic
        fun getContext(model: GalleryViewModel): Context = model.context
    }
}
