package sms.app.messages.app.message.box.message.me.presenter.msgcompose.activity

import android.Manifest
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.util.Log
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.widget.PopupWindow
import androidx.lifecycle.viewModelScope
import com.selrabex.common.utilities.ads.AdModuleController
import sms.app.messages.app.message.box.message.base_module.model.Conversation
import sms.app.messages.app.message.box.message.base_module.model.Message
import sms.app.messages.app.message.box.message.base_module.model.Recipient
import sms.app.messages.app.message.box.message.base_module.model.Starred
import sms.app.messages.app.message.box.message.me.R
import sms.app.messages.app.message.box.message.me.RecipientHelper.BackPressCallback
import sms.app.messages.app.message.box.message.me.adapter.AttachmentCallback
import sms.app.messages.app.message.box.message.me.adapter.MessageListAdapter
import sms.app.messages.app.message.box.message.me.appsupport.CoroutineScopes
import sms.app.messages.app.message.box.message.me.appsupport.UiPreferences
import sms.app.messages.app.message.box.message.me.appsupport.logEvent
import sms.app.messages.app.message.box.message.me.collections.CollectionUtils
import sms.app.messages.app.message.box.message.me.compose.AddressResolver
import sms.app.messages.app.message.box.message.me.compose.BaseComposeActivity
import androidx.core.content.ContextCompat
import sms.app.messages.app.message.box.message.me.conversation.ActiveConversationManager
import sms.app.messages.app.message.box.message.me.launcher.CoroutineLauncher
import sms.app.messages.app.message.box.message.adlist.callback.PermissionRequester
import sms.app.messages.app.message.box.message.me.helpers.getViewRect
import sms.app.messages.app.message.box.message.me.helpers.showToast
import sms.app.messages.app.message.box.message.me.tasks.copyMessages
import sms.app.messages.app.message.box.message.me.tasks.saveDraft
import sms.app.messages.app.message.box.message.me.tasks.starMessage

class ComposeActivity : BaseComposeActivity(), AttachmentCallback {

    lateinit var activeConversationManager: ActiveConversationManager

    private val list: List<String> = emptyList()
    private var threadId: Long = 0L
    private var conversationData: Conversation? = null
    private var selectedRecipient: ArrayList<Recipient> = arrayListOf()
    private var isSendClick: Boolean = false
    private var isFromSelected: Boolean = false
    private var forwardMessage: String = ""
    private var forwardImages: List<Uri> = emptyList()
    private var searchSelection: Long = -1
    private var messagesList = ArrayList<Message>()
    private var searchResults = ArrayList<Message>()
    private var searchQuery: String = ""
    private var searchCount: Int = 0
    private var totalResult: Int = 0
    private var contentId: Long = 0
    private var popupWindow: PopupWindow? = null
    private val onBackPressedCallback = BackPressCallback()
    private var convTitle: String? = null
    private var messagesAdapter: MessageListAdapter? = null
    private lateinit var managePermissions: PermissionRequester

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> onBackPressedCallback.handleBackPress()

            R.id.call -> {
                logEvent("top_call","click","compose", false)
                CoroutineLauncher.launch(
                    CoroutineScopes.getBackgroundScope(),
                    null,
                    AddressResolver(this, null),
                    3
                )
            }

            R.id.add -> {
                logEvent("top_add_more_contact","click","compose", false)
                // True when forwarded text or images are pending, so the contact picker knows
                // recipients are being chosen for a forward.
                val actualRecipient =
                    forwardMessage.isNotEmpty() || forwardImages.isNotEmpty()
                launchContactPicker(actualRecipient, selectedRecipient, false)
            }

            R.id.info -> openConversationInfo()
            R.id.delete -> {
                try {
                    val selectedContentIdSet = messagesAdapter?.getMessagesIdSelectionList()
                    val selectedMessages = messagesAdapter?.getSelectedMessagesList()

                    // Deletion runs only when both the id set and the message list are non-empty.
                    if (!selectedContentIdSet.isNullOrEmpty() && !selectedMessages.isNullOrEmpty()) {
                        deleteMessages(selectedContentIdSet, selectedMessages)
                    }
                } catch (e: Exception) {
                    Log.e("MessageAppLog", "onOptionsItemSelected: ${e.message}")
                }

            }

            R.id.copy -> {
                logEvent("top_menu_copy","long_click","compose", false)
                try {
                    val selectedMessages = messagesAdapter?.getSelectedMessagesList()
                    if (!selectedMessages.isNullOrEmpty()) {
                        val viewModel = getViewModel()
                        CoroutineLauncher.launch(
                            viewModel.viewModelScope,
                            null,
                            copyMessages(selectedMessages, viewModel, null),
                            3
                        )

                        // From Android 13 the system shows its own clipboard confirmation, so the
                        // toast is only shown on older versions.
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                            val status = resources.getString(R.string.toast_copied)
                            showToast(status)
                        }
                        // Set before refreshMessages so the refresh knows it follows an action on
                        // a selection.
                        isFromSelected = true
                        refreshMessages()
                    }
                } catch (e: Exception) {
                    Log.e("MessageAppLog", "onOptionsItemSelected: ${e.message}")
                }
            }

            R.id.star -> {
                logEvent("top_menu_star","long_click","compose", false)
                try {
                    val selectedContentIdSet =
                        messagesAdapter?.getMessagesIdSelectionList() ?: ArrayList()
                    val selectedMessages = messagesAdapter?.getSelectedMessagesList() ?: ArrayList()

                    getViewModel().updateStarred(selectedContentIdSet, true)

                    val viewModel = getViewModel()
                    // The starred record is built from the first selected message only, with
                    // msgDate set to the time of starring. If nothing is selected, the index
                    // access throws and the catch below logs it.
                    val star = Starred(
                        threadId = threadId,
                        contentId = selectedMessages[0].contentId,
                        address = selectedMessages[0].address,
                        recipientIds = conversationData!!.recipientsIds,
                        date = selectedMessages[0].date,
                        starredTime = System.currentTimeMillis(),
                        type = selectedMessages[0].type,
                        body = selectedMessages[0].summary,
                        subject = selectedMessages[0].subject,
                        parts = selectedMessages[0].parts
                    )
                    CoroutineLauncher.launch(
                        CoroutineScopes.getBackgroundScope(),
                        null,
                        starMessage(viewModel, star, null),
                        3
                    )

                    isFromSelected = true
                    val msgList = messagesAdapter?.getMessageList()

                    if (!msgList.isNullOrEmpty()) {
                        // Only the first selected row is patched in place, and the "star_message"
                        // payload lets the adapter rebind just the star state instead of the whole
                        // row.
                        val index =
                            msgList.indexOfFirst { it.contentId == selectedMessages[0].contentId }

                        if (index != -1 && msgList.size > index) {
                            msgList[index].starred = true
                            messagesAdapter?.notifyItemChanged(index, "star_message")
                        }
                    }
                    refreshMessages()
                } catch (e: Exception) {
                    Log.e("MessageAppLog", "onOptionsItemSelected: ${e.localizedMessage}")
                }
            }

            R.id.un_star -> {
                logEvent("top_menu_unstar","long_click","compose", false)
                try {
                    val selectedContentIdSet =
                        messagesAdapter?.getMessagesIdSelectionList() ?: ArrayList()
                    val selectedMessages = messagesAdapter?.getSelectedMessagesList() ?: ArrayList()
                    getViewModel().updateStarred(selectedContentIdSet, false)
                    // The un-star record is removed by the first selected message's contentId
                    // only, while the starred flag is cleared for the whole selection.
                    getViewModel().unstarMessage(selectedMessages[0].contentId)
                    isFromSelected = true

                    val msgList = messagesAdapter?.getMessageList()
                    if (!msgList.isNullOrEmpty()) {
                        val index =
                            msgList.indexOfFirst { it.contentId == selectedMessages[0].contentId }
                        if (index != -1 && msgList.size > index) {
                            msgList[index].starred = false
                            messagesAdapter?.notifyItemChanged(index, "star_message")
                        }
                    }
                    refreshMessages()
                } catch (e: Exception) {
                    Log.e("MessageAppLog", "onOptionsItemSelected: ${e.message}")
                }
            }

            R.id.selectAll -> showToast("Select All")

            R.id.menuMenu -> {
                try {
                    val view = findViewById<View>(R.id.menuMenu)
                    val rect = view.getViewRect()
                    // The popup is anchored at the menu item's on-screen rect, 5 px below its top
                    // edge.
                    popupWindow?.showAtLocation(view, Gravity.TOP, rect.left, rect.top + 5)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            R.id.next -> {
                selectNextSearchResult()
            }

            R.id.previous -> {
                if (searchResults.isNotEmpty()) {

                    // With nothing selected yet, the first result is taken as current, so the
                    // first press of previous wraps around to the last result.
                    if (searchSelection == -1L) {
                        CollectionUtils.first(searchResults)?.let { searchSelection = it.contentId }
                    }

                    val currIndex =
                        searchResults.indexOfFirst { searchSelection == it.contentId }
                    // Previous wraps: when the selection is the first result (currIndex 0) or is
                    // not in the results (-1), it moves to the last result. With 5 results,
                    // stepping back from the first selects the fifth and sets searchCount to
                    // totalResult.
                    searchSelection = if (currIndex <= 0)
                        CollectionUtils.last(searchResults)?.contentId ?: -1
                    else
                        CollectionUtils.getOrNull(currIndex - 1, searchResults)?.contentId ?: -1

                    if (searchSelection != -1L) {
                        scrollToMessage(searchSelection)
                        // A currIndex of -1 also lands on the last result but takes the decrement
                        // branch, so the counter only resets to totalResult from index 0.
                        searchCount = if (currIndex == 0) totalResult else searchCount - 1
                        updateSearchSubtitle()
                    }

                }

            }

            R.id.clear -> {
                searchQuery = ""
                refreshMessages()
                messagesAdapter?.setHighlight(-1L)
                messagesAdapter?.setHighlightQuery(null)

                // The position is looked up after clearing the query, so the list returns to the
                // message that was last highlighted. If nothing was selected, searchSelection is
                // -1 and no scroll happens.
                val messagePosition =
                    messagesList.indexOfLast { it.contentId == searchSelection }
                if (messagePosition != -1)
                    binding.rvMessageList.Oooooo(messagePosition)


                binding.toolbarSubtitle.apply {
                    if (visibility != View.GONE)
                        visibility = View.GONE
                }
                binding.toolbarContainer.background = null
                // Falls back to the last message's address when the conversation title is null or
                // empty.
                binding.toolbarTitle.text =
                    if (conversationData?.title?.isNotEmpty() == true) conversationData?.title else conversationData?.lastMessage?.address
                convTitle = binding.toolbarTitle.text.toString()

                updateToolbarMenu()
            }
        }
        // Every branch falls through to the superclass, so its result is returned even for items
        // handled here.
        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        // Keeps the unsent text as the thread's draft
        val text = binding.message.text
        CoroutineLauncher.launch(
            CoroutineScopes.getBackgroundScope(),
            null,
            saveDraft(threadId, if (text.isNotEmpty()) binding.message.text.toString() else "", getViewModel(), null),
            3
        )
        // Zero marks no conversation as active while the screen is not in the foreground.
        activeConversationManager.setThreadId(0L)
        super.onPause()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The request codes are 0 for camera, 1 for storage and 2 for the permissions in list.
        // After a grant, the original attach button is clicked again so the user does not have to
        // repeat the action.
        when (requestCode) {
            0 -> {
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                    binding.attachMenu.apply {
                        camera.performClick()
                    }
                } else {
                    showPermissionDialog()
                }
            }

            1 -> {
                if (ContextCompat.checkSelfPermission(
                        this,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    binding.attachMenu.apply {
                        gallery.performClick()
                    }
                } else {
                    showPermissionDialog()
                }
            }

            2 -> {
                // The permission dialog is shown if any permission in the request was denied, even
                // when others were granted.
                val report = grantResults.any { it != PackageManager.PERMISSION_GRANTED }
                if (report) {
                    managePermissions = PermissionRequester(this, list, 2)
                    val preference = UiPreferences(this)
                    // The open-ad flag is only set for users who are not ads-free and only while
                    // the active network is validated. Without a network or capabilities, the
                    // comparison with true skips it.
                    if (!preference.isAdsFree()) {
                        val cm = getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
                        val capabilities = cm.getNetworkCapabilities(cm.activeNetwork)
                        if (capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) == true) {
                            AdModuleController.with().setPreventOpenAdForSystemDialogAndShare()
                        }
                    }
                    managePermissions.showPermissionDialog(false)
                    // Recorded after the dialog is shown so the send action can be resumed later.
                    isSendClick = true
                }
            }
        }
    }

}
