package sms.app.messages.app.message.box.message.me.presenter.msgcompose.activity

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.PopupWindow
import androidx.activity.result.ActivityResultLauncher
import com.selrabex.common.utilities.ads.AdModuleController
import kotlinx.coroutines.launch
import sms.app.messages.app.message.box.message.base_module.model.Attachment
import sms.app.messages.app.message.box.message.base_module.model.Conversation
import sms.app.messages.app.message.box.message.base_module.model.Message
import sms.app.messages.app.message.box.message.base_module.model.Recipient
import sms.app.messages.app.message.box.message.me.R
import sms.app.messages.app.message.box.message.me.adapter.AdAdapter
import sms.app.messages.app.message.box.message.me.adapter.AttachmentCallback
import sms.app.messages.app.message.box.message.me.adapter.ContactChipAdapter
import sms.app.messages.app.message.box.message.me.adapter.MessageListAdapter
import sms.app.messages.app.message.box.message.me.compose.BaseComposeActivity
import sms.app.messages.app.message.box.message.me.compose.ComposeUiUpdater
import sms.app.messages.app.message.box.message.me.compose.RecipientsLoader
import sms.app.messages.app.message.box.message.me.compose.ReloadMessageCoroutine
import sms.app.messages.app.message.box.message.me.compose.SendMessageCoroutine
import sms.app.messages.app.message.box.message.me.conversationcategory.ThreadIdHolder
import sms.app.messages.app.message.box.message.me.extensions.showToast
import sms.app.messages.app.message.box.message.me.extensions.startActivitySafely
import sms.app.messages.app.message.box.message.me.handler.DelayedLoadRunnable
import sms.app.messages.app.message.box.message.me.manager.ActiveConversationManager
import sms.app.messages.app.message.box.message.me.o0OOoOOO.o000O0Oo
import sms.app.messages.app.message.box.message.me.part.PartUtils
import sms.app.messages.app.message.box.message.me.phone.PhoneNumberNormalizer
import sms.app.messages.app.message.box.message.me.sorting.MessageComparator
import sms.app.messages.app.message.box.message.me.data.SyncMarker
import sms.app.messages.app.message.box.message.me.ui.hideKeyboard
import sms.app.messages.app.message.box.message.me.appsupport.CoroutineScopes
import sms.app.messages.app.message.box.message.me.appsupport.UiPreferences
import sms.app.messages.app.message.box.message.me.util.logEventFull

class ComposeActivity : BaseComposeActivity(), AttachmentCallback {
    lateinit var phoneNumberNormalizer: PhoneNumberNormalizer
    lateinit var activeConversationManager: ActiveConversationManager
    lateinit var syncMarker: SyncMarker

    private var convTitle: String? = null
    private var conversationData: Conversation? = null
    private var chipsAdapter: ContactChipAdapter? = null
    private var messagesAdapter: MessageListAdapter? = null
    private var adsAdapter: AdAdapter? = null

    private var threadId: Long = 0
    private var isNativeAdLoaded = false
    private var isNativeAdShowAtBottom = false
    private var isFromNotification = false
    private var isFromContact = false
    private var isSelectionToolbar = false
    private var isFromSelected = false
    private var isGroupSwitch = false
    private var isGroup = false
    private var isSendClick = false
    private var setScheduledTime: Long = 0

    private var emojiKeyOpen = false
    private var emojiKeyHeight = 0f

    private var messagesList: ArrayList<Message> = ArrayList()
    private var messagesSelectionList: ArrayList<Message> = ArrayList()
    private var forwardMessage: String = ""
    private var forwardImages: List<Uri> = ArrayList()
    private var attachmentsList: ArrayList<Attachment> = ArrayList()
    private var searchQuery: String = ""
    private var selectedChip: HashMap<String, o000O0Oo> = HashMap()
    private var selectedRecipient: ArrayList<Recipient> = ArrayList()
    private var selectedContactName: ArrayList<String> = ArrayList()
    private var subId: Int = 0
    private val groupAddress: ArrayList<String> = ArrayList()
    private lateinit var attachGalleryImagesRequest: ActivityResultLauncher<Intent>


    private var prevContentId: Long = 0

    private var searchResults: ArrayList<Message>? = null
    private var searchCount = 0
    private var totalResult = 0

    private var popupWindow: PopupWindow? = null

    private fun removeRecipient(recipient: Recipient, name: String) {
        selectedRecipient.remove(recipient)
        selectedContactName.remove(name)
        selectedChip.remove(recipient.address)
        groupAddress.remove(recipient.address)
        chipsAdapter?.setRecipientsList(selectedRecipient)
        chipsAdapter?.setContactNames(selectedContactName)
        // Two or more remaining recipients force group sending on and show the toggle. One or none
        // turns it off and hides the toggle.
        if (selectedRecipient.size > 1) {
            isGroup = true
            isGroupSwitch = true
            val group = binding.sendAsGroup
            if (group.visibility != View.VISIBLE) {
                group.visibility = View.VISIBLE
            }
        } else {
            isGroup = false
            isGroupSwitch = false
            val group = binding.sendAsGroup
            if (group.visibility != View.GONE) {
                group.visibility = View.GONE
            }
        }
        // After the last recipient is removed, the send state is recomputed from any pending
        // forwarded text or images.
        if (selectedRecipient.size == 0) {
            updateSendState(forwardImages.isNotEmpty() || forwardMessage.length > 0, selectedRecipient, true)
        }
        // Reloads the recipient list after every removal.
        CoroutineScopes.mainScope().launch(block = RecipientsLoader(this, null))
    }

    // Keeps the messages of the given thread that match the current search query, if any
    private fun filterMessages(threadId: Long, messages: ArrayList<Message>): ArrayList<Message> {
        // An empty query keeps every message of the thread. Otherwise the body or any part's text
        // must contain the query, ignoring case. Messages of other threads are always dropped.
        val filtered = messages.filter { message ->
            message.threadId == threadId && (searchQuery.isEmpty()
                    || message.body.contains(searchQuery, true)
                    || message.parts.any { it.text?.contains(searchQuery, true) == true })
        }
        // Returns a new sorted list and leaves the passed list unchanged.
        return ArrayList(filtered.sortedWith(MessageComparator(28)))
    }

    // Reads the thread in pages of 300 until a shorter page comes back
    private fun loadAllMessages(callback: (ArrayList<Message>) -> Unit) {
        val messages = ArrayList<Message>()
        var offset = 0
        try {
            var page: ArrayList<Message>
            do {
                page = viewModel.getMessages(threadId, offset)
                if (page.isNotEmpty()) {
                    messages.addAll(page)
                }
                offset += 300
            } while (page.size >= 300)
        } catch (e: Exception) {
        }
        // Always called exactly once, even after a failure, possibly with a partial or empty list.
        callback(messages)
    }

    private fun openGallery() {
        logEventFull("bottom_menu_photo", "click", "compose", false)
        val intent = Intent(Intent.ACTION_PICK)
            .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
            .addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION)
            .putExtra(Intent.EXTRA_LOCAL_ONLY, false)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            .setType("image/*")
        // launch can throw when no app handles the pick intent, and a toast is shown instead. The
        // keyboard is hidden in either case.
        try {
            attachGalleryImagesRequest.launch(intent)
        } catch (e: Exception) {
            showToast(this, resources.getString(R.string.no_gallery_app_found))
        } finally {
            hideKeyboard(binding.message)
            binding.message.clearFocus()
        }
    }

    private fun onThreadCreated(threadId: Long) {
        val chips = binding.chips
        if (chips.visibility != View.GONE) {
            chips.visibility = View.GONE
        }
        val toolbarTitle = binding.toolbarTitle
        if (toolbarTitle.visibility != View.VISIBLE) {
            toolbarTitle.visibility = View.VISIBLE
        }
        val sendAsGroup = binding.sendAsGroup
        if (sendAsGroup.visibility != View.GONE) {
            sendAsGroup.visibility = View.GONE
        }
        // Marks that a thread now exists and that the screen no longer comes from a contact.
        isSendClick = true
        isFromContact = false
        this.threadId = threadId
        val titles = ArrayList<String>()
        titles.addAll(selectedRecipient.map { recipient ->
            val index = selectedRecipient.indexOf(recipient)
            // Falls back from the contact name to the typed name at the same index, then to the
            // raw address.
            recipient.contact?.name ?: selectedContactName.getOrNull(index) ?: recipient.address
        })
        convTitle = titles.joinToString(", ")
        toolbarTitle.text = convTitle
        // With attachments pending, loading is posted one second later on the main looper instead
        // of running now.
        if (attachmentsList.isNotEmpty()) {
            Handler(Looper.getMainLooper()).postDelayed(DelayedLoadRunnable(this, threadId, 2), 1000L)
        } else {
            loadMessages(threadId)
        }
        updateConversationUi()
        (activeConversationManager as ThreadIdHolder).setThreadId(threadId)
        CoroutineScopes.mainScope().launch(block = ReloadMessageCoroutine(this, threadId, null))
    }

    private fun sendMessage(
        threadId: Long,
        sendAsGroup: Boolean,
        scheduled: Boolean,
        forwarded: Boolean,
        attachments: List<Attachment>
    ) {
        // Sending runs on the IO scope, so this method returns before the message is sent.
        CoroutineScopes.ioScope().launch(
            block = SendMessageCoroutine(this, threadId, sendAsGroup, scheduled, attachments, forwarded, null)
        )
    }

    private fun loadMessages(
        threadId: Long,
        reload: Boolean = false,
        fromSearch: Boolean = false,
        keepPosition: Boolean = false,
        scrollToBottom: Boolean = false,
        selectedMessages: List<Message> = ArrayList()
    ) {
        // A thread id of 0 means there is no thread yet, so the list is emptied rather than
        // queried.
        if (threadId != 0L) {
            CoroutineScopes.mainScope().launch(
                block = ComposeUiUpdater(
                    this, reload, threadId, fromSearch, keepPosition, scrollToBottom, selectedMessages, null
                )
            )
        } else {
            messagesList.clear()
            messagesAdapter?.setMessages(messagesList)
            // The ad is cleared only if one was marked loaded, and the flag is reset so this runs
            // once.
            if (isNativeAdLoaded) {
                adsAdapter?.setAdLoaded(false)
                adsAdapter?.OooO00o(0)
                isNativeAdLoaded = false
            }
            updateMessageList(scrollToBottom)
            updateEmptyView()
        }
    }


    fun shareSelectedMessages() {

        popupWindow?.dismiss()
        logEventFull("top_menu_share", "long_click", "compose", false)

        // Selected messages are put in comparator order before their texts and attachments are
        // combined.
        val selectedMessages = messagesSelectionList.sortedWith(MessageComparator(26))
        // A single message is shared as its own text. Several are joined with single spaces in
        // sorted order.
        val messageBody = if (selectedMessages.size == 1) {
            selectedMessages.first().getText()
        } else {
            selectedMessages.foldIndexed("") { index, acc, message ->
                if (index == 0) message.getText()
                else "$acc ${if (selectedMessages[index - 1].compareSender(message)) message.getText() else message.getText()}"
            }
        }
        // Only parts that PartUtils counts as attachments are shared, in message order.
        val attachments = selectedMessages.asSequence()
            .flatMap { it.parts }
            .filter { PartUtils.isAttachment(it) }
            .map { it.uri }
            .toList()

        val intent = Intent(Intent.ACTION_SEND_MULTIPLE).apply {
            type = "text/plain"
            type = "image/*"
            putParcelableArrayListExtra(
                Intent.EXTRA_STREAM, ArrayList(attachments)
            )
            putExtra(Intent.EXTRA_TEXT, messageBody)
        }

        startActivitySafely(intent)

        val preferences = UiPreferences(this@ComposeActivity)
        // The open-ad suppression is set only for users who are not ads-free and only on a network
        // with validated internet access.
        if (!preferences.isAdsFree()) {
            val cm = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val isConnected =
                cm.getNetworkCapabilities(cm.activeNetwork)?.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
                    ?: false
            if (isConnected) {
                AdModuleController.with().setPreventOpenAdForSystemDialogAndShare()
            }
        }
        // The selection is cleared after the share intent has been started.
        resetSelectedMessages()

    }
}
