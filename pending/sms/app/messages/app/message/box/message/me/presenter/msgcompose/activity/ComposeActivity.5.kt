package sms.app.messages.app.message.box.message.me.presenter.msgcompose.activity

import android.view.View
import java.util.ArrayList
import java.util.HashMap
import sms.app.messages.app.message.box.message.base_module.model.Attachment
import sms.app.messages.app.message.box.message.base_module.model.Conversation
import sms.app.messages.app.message.box.message.base_module.model.Message
import sms.app.messages.app.message.box.message.base_module.model.Recipient
import sms.app.messages.app.message.box.message.base_module.model.SubscriptionInfoCompat
import sms.app.messages.app.message.box.message.me.R
import androidx.core.content.ContextCompat
import sms.app.messages.app.message.box.message.me.lists.ResultUtils
import sms.app.messages.app.message.box.message.me.values.LazyValue
import sms.app.messages.app.message.box.message.me.values.CategoryItem
import sms.app.messages.app.message.box.message.me.events.CancelEvent
import sms.app.messages.app.message.box.message.me.events.MessageEvent
import sms.app.messages.app.message.box.message.me.events.ContentIdEvent
import sms.app.messages.app.message.box.message.me.events.NewMessageEvent
import sms.app.messages.app.message.box.message.me.events.ThreadIdEvent
import sms.app.messages.app.message.box.message.me.events.DeleteMessagesEvent
import sms.app.messages.app.message.box.message.me.events.MoveMessageEvent
import sms.app.messages.app.message.box.message.me.events.RecipientsEvent
import sms.app.messages.app.message.box.message.me.events.ThreadKey
import sms.app.messages.app.message.box.message.me.events.StateEvent
import sms.app.messages.app.message.box.message.me.appsupport.UiPreferences
import sms.app.messages.app.message.box.message.me.appsupport.CoroutineScopes
import sms.app.messages.app.message.box.message.me.launcher.CoroutineLauncher
import sms.app.messages.app.message.box.message.me.dialog.AlertDialogHelper
import sms.app.messages.app.message.box.message.me.dialog.DialogActions
import sms.app.messages.app.message.box.message.me.sim.SimAdapter
import sms.app.messages.app.message.box.message.me.actions.DeleteSelectedAction
import sms.app.messages.app.message.box.message.me.compose.BaseComposeActivity
import sms.app.messages.app.message.box.message.me.compose.LoadLatestMessageCoroutine
import sms.app.messages.app.message.box.message.me.adapter.ContactChipAdapter
import sms.app.messages.app.message.box.message.me.adapter.AttachmentAdapter
import sms.app.messages.app.message.box.message.me.adapter.MessageListAdapter
import sms.app.messages.app.message.box.message.me.adapter.AttachmentCallback
import sms.app.messages.app.message.box.message.me.widgetloader.ConversationRepository
import sms.app.messages.app.message.box.message.me.presenter.msgcompose.viewmodel.ComposeMessageViewModel

class  ComposeActivity : BaseComposeActivity(), AttachmentCallback {

    private var convTitle: String? = null

    private var isSelectionToolbar: Boolean = false

    private var isFromContact: Boolean = false

    lateinit var attachmentHelper: ConversationRepository

    private lateinit var composeViewModelDelegate: LazyValue

    private lateinit var attachmentsList: java.util.ArrayList<Attachment>
    private lateinit var selectedRecipient: java.util.ArrayList<Recipient>
    private lateinit var selectedContactName: java.util.ArrayList<String>
    private var selectionCounter = 0
    private lateinit var messagesSelectionList: java.util.ArrayList<Message>
    private var chipsAdapter: ContactChipAdapter? = null
    private var subs: List<SubscriptionInfoCompat>? = null
    private var simDialogAdapter: SimAdapter? = null
    private var messagesAdapter: MessageListAdapter? = null
    private var messagesList = java.util.ArrayList<Message>()
    private lateinit var list: List<String>
    private lateinit var searchQuery: String
    private lateinit var searchResults: java.util.ArrayList<Message>
    private var conversationData: Conversation? = null
    private lateinit var selectedChip: HashMap<String, CategoryItem>
    private var threadId = 0L

    private var setScheduledTime: Long = 0
    private lateinit var sameAddress: java.util.ArrayList<String>
    private var imagesAttachmentsAdapter: AttachmentAdapter? = null

    /**
     * Accessors for private state used from outside; the lateinit ones throw if read before
     * assignment.
     */
    companion object{
        fun getImagesAttachmentsAdapter(obj: ComposeActivity) = obj.imagesAttachmentsAdapter
        fun getSimDialogAdapter(obj: ComposeActivity) = obj.simDialogAdapter
        fun getSelectedRecipient(obj: ComposeActivity) = obj.selectedRecipient
        fun getSelectedChip(obj: ComposeActivity) = obj.selectedChip
        fun getSelectedContactName(obj: ComposeActivity) = obj.selectedContactName
        fun getChipsAdapter(obj: ComposeActivity) = obj.chipsAdapter
        fun getSameAddress(obj: ComposeActivity) = obj.sameAddress
        fun getSearchQuery(obj: ComposeActivity) = obj.searchQuery
        fun getSearchResults(obj: ComposeActivity) = obj.searchResults
        fun getMessagesAdapter(obj: ComposeActivity) = obj.messagesAdapter
        fun getSetScheduledTime(obj: ComposeActivity) = obj.setScheduledTime
        fun getConvTitle(obj: ComposeActivity) = obj.convTitle
    }

    override fun onPartsUpdated(count: Int, parts: ArrayList<*>) {
        val binding = getBinding()
        val titleView = binding.titleView
        // infoView and titleView are the same view, so while messages are selected the count
        // replaces the title text; a count of 0 puts convTitle back.
        val infoView=binding.titleView
        val toolbar = binding.toolbar
        if (count != 0) {
            titleView.setTextColor(ContextCompat.getColor(this, R.color.color_app_theme))
            infoView.text=count.toString()
            // Opened from a contact, selection hides the add action and the chips and makes sure
            // the title area is shown.
            if (isFromContact) {
                val searchItem =toolbar.menu.findItem(R.id.add)
                searchItem?.isVisible = false
                val chipsView=binding.chips
                if (chipsView.visibility != View.GONE )
                    chipsView.visibility = View.GONE

                if (infoView.visibility != View.VISIBLE)
                    infoView.visibility =View.VISIBLE
            }

        }else{
            titleView.setTextColor(ContextCompat.getColor(this, R.color.black_color))
            infoView.text=convTitle
        }

        selectionCounter = count
        val menu = getBinding().toolbar.menu
        when(count){
            1->{
                // Star and unstar are offered only for a single selection; parts is cast element
                // by element, so a non-Message entry throws ClassCastException.
                val anyStarred = parts.any { (it as Message).starred }
                if (anyStarred){
                    menu.findItem(R.id.star)?.isVisible = false
                    menu.findItem(R.id.un_star)?.isVisible = true
                }else{
                    menu.findItem(R.id.star)?.isVisible = true
                    menu.findItem(R.id.un_star)?.isVisible = false
                }
            }
            else->{
                // Zero or several selected messages hide both star actions.
                menu.findItem(R.id.star)?.isVisible = false
                menu.findItem(R.id.un_star)?.isVisible = false
            }
        }

    }

    override fun onPartsLoaded(messageList: ArrayList<*>) {
        messagesSelectionList.clear()
        // The unchecked cast is not verified here; the selection list keeps its own reference and
        // only its contents are replaced.
        messagesSelectionList.addAll(messageList as java.util.ArrayList<Message>)
    }

    override fun onSelectionChanged(selectionMode: Boolean) {
        isSelectionToolbar = selectionMode
        val binding = getBinding()
        val toolbar = binding.toolbar
        // searchQuery is lateinit, so reaching this before it is assigned throws
        // UninitializedPropertyAccessException. A non-empty query switches the toolbar to search
        // navigation (clear, next, previous) instead of selection actions.
        if (searchQuery.isEmpty()) {
            if (selectionMode) {
                toolbar.menu.findItem(R.id.delete)?.isVisible =true
                toolbar.menu.findItem(R.id.menuMenu)?.isVisible =true
                toolbar.menu.findItem(R.id.copy)?.isVisible =true
                toolbar.menu.findItem(R.id.call)?.isVisible =false
                toolbar.menu.findItem(R.id.info)?.isVisible =false
                updateNavigationIcon(true)
            } else {
                toolbar.menu.findItem(R.id.delete)?.isVisible =false
                toolbar.menu.findItem(R.id.star)?.isVisible = false
                toolbar.menu.findItem(R.id.copy)?.isVisible = false
                toolbar.menu.findItem(R.id.un_star)?.isVisible = false
                toolbar.menu.findItem(R.id.menuMenu)?.isVisible =false
                // Call is offered only while the compose bar is shown and the conversation has
                // exactly one recipient; a null conversation gives null != 1, so it stays hidden.
                toolbar.menu.findItem(R.id.call)?.isVisible = getBinding().composeBar.visibility == View.VISIBLE&&conversationData?.recipients?.size == 1
                toolbar.menu.findItem(R.id.info)?.isVisible = true
                updateNavigationIcon(false)
                val uiPreferences = UiPreferences(this)
                // Set after updateNavigationIcon(false) so the preferred back icon overrides the
                // default indicator.
                toolbar.setNavigationIcon(uiPreferences.getBackIconResId())

            }
        } else {
            toolbar.menu.findItem(R.id.clear)?.isVisible = true
            toolbar.menu.findItem(R.id.next)?.isVisible = true
            toolbar.menu.findItem(R.id.previous)?.isVisible = true

            toolbar.menu.findItem(R.id.delete)?.isVisible = false
            toolbar.menu.findItem(R.id.copy)?.isVisible = false
            toolbar.menu.findItem(R.id.menuMenu)?.isVisible =false

            updateNavigationIcon(false)
        }


    }

    override fun updateNavigationIcon(selectionMode: Boolean) {
        getAppBarController()?.setHomeAsUpEnabled(true)
        getAppBarController()?.setHomeAsUpIndicator(if (selectionMode) R.drawable.ic_close else R.drawable.ic_default_back)

    }

    override fun handleEvents(messageEvent: MessageEvent) {

        when(messageEvent){
            is DeleteMessagesEvent ->{
                // Deletes reload the thread named by the event, while ContentIdEvent below reloads
                // the current threadId.
                reloadMessages(this,messageEvent.threadId, loadAfterDelete = true, ids= messageEvent.contentIds)
            }
            is ContentIdEvent->{
                reloadMessages(this,threadId, loadAfterDelete = true,
                    ids= ResultUtils.asList(messageEvent.contentId)
                )
            }
            is StateEvent-> {
                subs = null
                showSimSelector(DialogActions.NoOpAction27)
                messagesAdapter?.refreshSubscriptions()
            }
            is CancelEvent->{
                loadConversation(false)
            }
            is RecipientsEvent->{
                // With no stored conversation for threadId, the event is dropped and the title is
                // left unchanged.
                val conversation = getConversationRepository().getConversation(threadId)?:return
                // Both checks test for the empty string. An active search query takes priority for
                // the title; otherwise the conversation title is used, falling back to the last
                // message's address, which may be null.
                val name = if (searchQuery.isEmpty() || searchQuery=="") conversation.let {
                    if (it.title.isNotEmpty()) it.title
                    else it.lastMessage?.address
                }
                else searchQuery
                convTitle = name
                getBinding().titleView.text = convTitle

            }
            is ThreadKey->{
                // Renames are applied only to the conversation currently loaded here; events for
                // other threads, or arriving before loading, are ignored.
                if (conversationData==null||conversationData?.id!=messageEvent.threadId) return
                conversationData?.name = messageEvent.name
                val name = if (searchQuery.isEmpty() || searchQuery=="") conversationData?.let {
                    if (it.title?.isNotEmpty() == true) it.title
                    else it.lastMessage?.address
                }
                else searchQuery
                convTitle = name
                getBinding().titleView.text = convTitle
            }
            is NewMessageEvent->{
                loadConversation(messageEvent.isFromNewMessage)

            }
            is MoveMessageEvent->{

                // The adapter's list is preferred so the changed row matches what is displayed;
                // messagesList is used only when there is no adapter.
                val messages = messagesAdapter?.getMessageList()?: messagesList
                if (messages.isNotEmpty()) {
                    val index = messages.indexOfFirst { it.contentId == messageEvent.contentId }
                    if (index != -1&&messages.size>index) {
                        messages[index].setBoxId(messageEvent.boxId)
                        // The "message_status" payload allows a partial rebind of the row instead
                        // of a full one.
                        messagesAdapter?.notifyItemChanged(index, "message_status")

                    }
                }

            }
            is ThreadIdEvent->{
                // Only records the thread; nothing is reloaded until another event or load uses
                // it.
                threadId=messageEvent.threadId
            }
        }
    }

    fun getComposeViewModel():ComposeMessageViewModel{
        // Throws ClassCastException if the delegate yields something other than a
        // ComposeMessageViewModel.
        return composeViewModelDelegate.value as ComposeMessageViewModel
    }


    fun updateAttachments() {
        val binding = getBinding()
        // Both branches empty the list and the adapter, so attachmentsVisibility below is always
        // false: the attachment view is hidden and the input text cleared on every call.
        if (binding.attachments.visibility == View.VISIBLE) {
            attachmentsList.clear()
            imagesAttachmentsAdapter?.clear()
        } else {
            attachmentsList.clear()
            imagesAttachmentsAdapter?.clear()
        }

        val attachmentsVisibility = !attachmentsList.isNullOrEmpty()
        val attachmentsView = getBinding().attachments
        CoroutineLauncher.setVisibility(attachmentsView, attachmentsVisibility, View.GONE)
        binding.messageInput.setText("")

        val drawable = UiPreferences(this).getBackIconResId()
        binding.toolbar.setNavigationIcon(drawable)
    }


    fun updateSendButton() {
        val binding = getBinding()

        // Enabled state depends only on attachments, not on typed text; alpha 128 of 255 shows the
        // button at about half opacity when disabled.
        if (!attachmentsList.isNullOrEmpty()) {
            binding.sendButton.isEnabled = true
            binding.sendButton.imageAlpha = 255
        } else {

            binding.sendButton.isEnabled = false
            binding.sendButton.imageAlpha = 128
        }
    }

    fun clearMessageSelection() {
        messagesAdapter?.clearSelection()
    }

    /**
     * Load conversation
     */
    fun loadConversation(loadAfterDelete: Boolean) {
        // Launch background task
        val threadId = if (conversationData==null) {

            CoroutineLauncher.launch(CoroutineScopes.getBackgroundScope(), null, LoadLatestMessageCoroutine(this,null), 3)

            // conversationData was null when this branch was entered, so unless the launched task
            // has already set it, this gives 0L and messages are reloaded for thread 0.
            conversationData?.id?:0L
        } else this.threadId

        // Reload message list
        reloadMessages(this,threadId, ignoreCache = loadAfterDelete)
        // Every conversation load also clears attachments and typed text through
        // updateAttachments.
        updateAttachments()

    }

    fun showDeleteDialog(partIds: ArrayList<*>, partInsertMap: ArrayList<*>) {
        val count = partIds.size
        val alertDialog = AlertDialogHelper(this)
        val title = getString(R.string.dialog_delete_title)
        // count is both the plural selector and the format argument, e.g. 3 selects the "other"
        // form with 3 inserted.
        val message = resources.getQuantityString(R.plurals.dialog_delete_cov_messages, count, count)
        val positiveButton = getString(R.string.button_delete)
        val negativeButton = getString(R.string.button_cancel)
        val positiveAction = DeleteSelectedAction(count, partIds, partInsertMap,this, 1)

        AlertDialogHelper.show(
            alertDialog,
            this,
            title,
            message,
            positiveButton,
            negativeButton,
            positiveAction,
            null
        )
    }
}
