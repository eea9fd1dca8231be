/*
 * Backs the conversation details screen: it builds the screen's row list from the repository and
 * turns taps into repository writes or into intents for the contacts, dialer, compose and media
 * screens. Reads such as syncRecipients, getRecipients and getThreadId run on the caller's thread.
 * Most writes, and the contact and dialer lookups, are launched on the shared background scope, so
 * those methods return before the work is done. The companion's deleteConversations removes
 * threads from the repository and from the Telephony provider.
 */
package sms.app.messages.app.message.box.message.me.presenter.conversationinfo.viewmodel

import android.content.ClipData
import android.content.ClipboardManager
import android.content.ContentUris
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.ContactsContract
import android.provider.Telephony
import androidx.lifecycle.ViewModel
import sms.app.messages.app.message.box.message.base_module.model.Recipient
import sms.app.messages.app.message.box.message.me.appsupport.CoroutineScopes
import sms.app.messages.app.message.box.message.me.collections.CollectionHelpers
import sms.app.messages.app.message.box.message.me.launcher.CoroutineLauncher
import sms.app.messages.app.message.box.message.me.jobs.SelectionUpdateJob
import sms.app.messages.app.message.box.message.me.conversationinfo.ConversationInfoRepository
import sms.app.messages.app.message.box.message.me.conversationinfo.actions.ConversationInfoLambda
import sms.app.messages.app.message.box.message.me.presenter.conversationinfo.activity.ConversationInfoActivity
import sms.app.messages.app.message.box.message.me.presenter.conversationinfo.model.ConversationInfoItem
import sms.app.messages.app.message.box.message.me.presenter.gallery.activity.MMSMediaActivity
import sms.app.messages.app.message.box.message.me.presenter.msgcompose.activity.ComposeActivity
import kotlinx.coroutines.launch

class ConversationInfoViewModel(
    private val context: Context,
    val conversationInfoRepository: ConversationInfoRepository
) : ViewModel() {

    /**
     * The repository takes a list of conversation ids, so the single id is wrapped as a
     * one-element list.
     */
    fun getRecipients(conversationId: Long): ArrayList<Recipient> {
        return conversationInfoRepository.getRecipients(CollectionHelpers.singleIdList(conversationId))
    }

    /**
     * Runs on the caller's thread; blockAddresses and unblockAddresses call it from the background
     * scope with isLast set to true and false.
     */
    fun setSelection(selectedItems: List<Long>, isLast: Boolean) {
        conversationInfoRepository.updateSelection(selectedItems, isLast)
    }

    fun applySelection(
        selectedIdList: List<Number>,
        archive: Boolean,
    ) {
        // Runs the selection update on the background scope
        CoroutineLauncher.launchJob(CoroutineScopes.getBackgroundScope(), null, SelectionUpdateJob(this, archive, selectedIdList, null), 3)
    }

    /**
     * The details list of the thread: its recipients (the given ones, else the stored ones), the
     * settings row, then the media parts. Runs on the caller's thread.
     */
    fun syncRecipients(threadId: Long, recipients: List<Recipient>): ArrayList<ConversationInfoItem> {
        // A missing thread gives null, so the name falls back to an empty string and archived and
        // blocked fall back to false.
        val conversation = conversationInfoRepository.getConversation(threadId)
        // Passed recipients win over stored ones: two passed recipients give two recipient rows
        // whatever is stored, and an empty list with no stored thread gives no recipient rows.
        val list = if (recipients.isNotEmpty()) ArrayList(recipients) else conversation?.recipients ?: ArrayList()
        val items = ArrayList<ConversationInfoItem>()
        list.forEach { items.add(ConversationInfoItem.ConversationInfoRecipient(it)) }
        // Exactly one settings row, placed between recipients and media, so its index equals the
        // recipient count; with 3 recipients it sits at index 3.
        items.add(ConversationInfoItem.ConversationInfoSettings(conversation?.name.orEmpty(), list,
            conversation?.archived == true, conversation?.blocked == true))
        conversationInfoRepository.getMediaParts(threadId).forEach { items.add(ConversationInfoItem.ConversationInfoMedia(it)) }
        return items
    }

    /** Removes the recipient from the activity's stored conversation. */
    fun deleteRecipient(activity: ConversationInfoActivity, recipient: Recipient) {
        // The thread id is read on the calling thread; only the repository read and save run in
        // the background.
        val threadId = ConversationInfoActivity.getThreadIdOf(activity)
        CoroutineScopes.getBackgroundScope().launch {
            val conversation = conversationInfoRepository.getConversation(threadId) ?: return@launch
            // The recipient objects and the id list are both cleared of this id before saving; a
            // missing thread ends the job without saving.
            conversation.recipients.removeAll { it.id == recipient.id }
            conversation.recipientsIds.remove(recipient.id)
            conversationInfoRepository.saveConversation(conversation)
        }
    }

    /** Opens the saved contact of the recipient, or the contacts app's insert screen with its address. */
    fun addToContacts(context: Context, recipientId: Long) {
        CoroutineScopes.getBackgroundScope().launch {
            val recipient = conversationInfoRepository.getRecipient(recipientId) ?: return@launch
            val contact = recipient.contact
            // A linked contact opens by its lookup key; an address with no contact opens the
            // insert screen with the address prefilled as the phone.
            val intent = if (contact != null) {
                Intent(Intent.ACTION_VIEW, Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_LOOKUP_URI, contact.lookupKey))
            } else {
                Intent(ContactsContract.Intents.Insert.ACTION).setType(ContactsContract.RawContacts.CONTENT_TYPE)
                    .putExtra(ContactsContract.Intents.Insert.PHONE, recipient.address)
            }
            // NEW_TASK lets the start work from a context that is not an activity; the call
            // happens inside the background coroutine.
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }

    /** Opens the dialer with the first address of the thread. */
    fun callRecipient(context: Context, threadId: Long) {
        CoroutineScopes.getBackgroundScope().launch {
            // Only the first recipient's address is dialed; ACTION_DIAL opens the dialer without
            // placing the call, and a thread with no recipients launches nothing.
            val address = conversationInfoRepository.getConversation(threadId)?.recipients?.firstOrNull()?.address
                ?: return@launch
            context.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$address")).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }

    /** Asks to confirm, then deletes the thread (ConversationInfoAction kind 2). */
    fun deleteConversation(activity: ConversationInfoActivity, threadId: Long) {
        ConversationInfoLambda(activity, 4).invoke()
    }

    /**
     * An empty address falls back to the recipient's address, so passing "" sends
     * recipient.address as the "address" extra.
     */
    fun openConversation(context: Context, threadId: Long, recipient: Recipient, address: String) {
        context.startActivity(Intent(context, ComposeActivity::class.java)
            .putExtra("threadId", threadId).putExtra("address", address.ifEmpty { recipient.address }))
    }

    /** The thread with this address: the stored one, else the one the provider gives or creates. */
    fun getThreadId(context: Context, address: String): Long {
        val stored = conversationInfoRepository.getThreadId(address)
        // A stored value of 0 means no stored thread; an exception from the provider also gives 0,
        // so callers must read 0 as "no thread".
        return if (stored != 0L) stored else runCatching { Telephony.Threads.getOrCreateThreadId(context, address) }.getOrDefault(0L)
    }

    fun blockAddresses(threadIds: List<Long>) {
        CoroutineScopes.getBackgroundScope().launch { setSelection(threadIds, true) }
    }

    fun unblockAddresses(threadIds: List<Long>) {
        CoroutineScopes.getBackgroundScope().launch { setSelection(threadIds, false) }
    }

    fun copyAddress(context: Context, address: String) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The address is copied as plain text under the label "SMS".
        clipboard.setPrimaryClip(ClipData.newPlainText("SMS", address))
    }

    fun setArchived(threadId: Long, archived: Boolean) {
        // The repository archives a list of threads, so the single id is wrapped in a one-element
        // list.
        CoroutineScopes.getBackgroundScope().launch { conversationInfoRepository.setArchived(listOf(threadId), archived) }
    }

    /** Opens the media screen at the tapped part. */
    fun openMedia(context: Context, threadId: Long, partId: Long) {
        context.startActivity(Intent(context, MMSMediaActivity::class.java).putExtra("threadId", threadId).putExtra("partId", partId))
    }

    companion object {
        /**
         * Runs on the caller's thread in this order: conversation rows, then messages, then for
         * each id the repository thread and the provider thread, with every Number converted to
         * Long.
         */
        @JvmStatic
        fun deleteConversations(viewModel: ConversationInfoViewModel, value: List<Number>) {
            viewModel.conversationInfoRepository.deleteConversations(value)
            viewModel.conversationInfoRepository.deleteMessages(value)
            value.forEach { threadId: Number -> viewModel.conversationInfoRepository.deleteThread(threadId.toLong())
                // Deletes the thread from the system SMS/MMS provider through its content URI,
                // with no selection arguments.
                viewModel.context.contentResolver.delete(ContentUris.withAppendedId(Telephony.Threads.CONTENT_URI, threadId.toLong()), null, null) }
        }
    }
}
