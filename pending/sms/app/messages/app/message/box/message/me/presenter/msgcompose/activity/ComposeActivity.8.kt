package sms.app.messages.app.message.box.message.me.presenter.msgcompose.activity

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Menu
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.selrabex.common.utilities.ads.AdModuleController
import java.util.ArrayList

import sms.app.messages.app.message.box.message.base_module.model.Attachment
import sms.app.messages.app.message.box.message.base_module.model.Conversation
import sms.app.messages.app.message.box.message.base_module.model.Message
import sms.app.messages.app.message.box.message.me.OpenHelperConfig.ActivityLauncher
import sms.app.messages.app.message.box.message.me.R
import sms.app.messages.app.message.box.message.me.adapter.AttachmentCallback
import sms.app.messages.app.message.box.message.me.adapter.MessageListAdapter
import sms.app.messages.app.message.box.message.me.compose.BaseComposeActivity
import sms.app.messages.app.message.box.message.me.compose.ChipClickListener
import sms.app.messages.app.message.box.message.me.compose.ComposeMenuClickListener
import sms.app.messages.app.message.box.message.me.binding.PopupMenuBinding
import sms.app.messages.app.message.box.message.me.dialog.AlertDialogHelper
import sms.app.messages.app.message.box.message.me.extensions.hideKeyboard
import sms.app.messages.app.message.box.message.me.extensions.setVisibility
import sms.app.messages.app.message.box.message.me.manager.ActiveConversationManager
import sms.app.messages.app.message.box.message.me.conversationcategory.ThreadIdHolder
import sms.app.messages.app.message.box.message.me.utils.SubscriptionManagerCompat
import sms.app.messages.app.message.box.message.me.appsupport.UiPreferences

class ComposeActivity : BaseComposeActivity(), AttachmentCallback {

    lateinit var activeConversationManager: ActiveConversationManager

    lateinit var subscriptionManagerCompat: SubscriptionManagerCompat

    private lateinit var attachScheduledMessageData: ActivityLauncher<Intent>
    private lateinit var popupMenuBinding: PopupMenuBinding
    private var popupWindow: PopupWindow? = null
    private var isFromContact = false
    private var isNativeAdShowAtBottom = false
    private var threadId = 0L
    private var isFromActionSendTo = false
    private var conversationData: Conversation? = null
    private var isSelectionToolbar = false
    private var messagesAdapter: MessageListAdapter? = null
    private var searchQuery = ""
    private var messagesList: ArrayList<Message> = ArrayList()
    private var attachmentsList = ArrayList<Attachment>()
    /**
     * Exactly one branch runs. The send button ends up enabled only when a branch returns early:
     * an empty thread opened from ACTION_SENDTO, or a non-empty thread not opened from a contact.
     * Every other case falls through to the disable step at the end.
     */
    fun updateEmptyState(showEmptyState: Boolean) {
        when{
            // Empty state that was asked for. It shows the placeholder and only the call item, and
            // leaves send disabled.
            showEmptyState && messagesList.isEmpty() -> {
                if (!binding.messagesEmpty.isVisible){
                    binding.messagesEmpty.isVisible = true
                }
                if (!binding.rvMessageList.isVisible){
                    binding.rvMessageList.isVisible = true
                }
                binding.toolbar.menu?.findItem(R.id.add)?.isVisible = false
                binding.toolbar.menu?.findItem(R.id.call)?.isVisible = true
                binding.toolbar.menu?.findItem(R.id.info)?.isVisible = false
            }

            messagesList.isEmpty() -> {
                // With attachments pending and the native ad docked at the bottom, the empty
                // placeholder stays hidden even though there are no messages.
                if (attachmentsList.isNotEmpty() && isNativeAdShowAtBottom) {
                    if (!binding.messagesEmpty.isGone){
                        binding.messagesEmpty.isGone = true
                    }
                } else if (messagesList.isEmpty()) {
                    if (!binding.messagesEmpty.isVisible){
                        binding.messagesEmpty.isVisible = true
                    }
                }
                if (!binding.rvMessageList.isVisible){
                    binding.rvMessageList.isVisible = true
                }
                binding.toolbar.menu?.findItem(R.id.call)?.isVisible = false
                binding.toolbar.menu?.findItem(R.id.info)?.isVisible = false
                // Empty thread opened from ACTION_SENDTO. It shows call and info, enables send and
                // skips the disable step.
                if (isFromActionSendTo) {
                    binding.toolbar.menu?.findItem(R.id.add)?.isVisible = false
                    binding.toolbar.menu?.findItem(R.id.call)?.isVisible = true
                    binding.toolbar.menu?.findItem(R.id.info)?.isVisible = true
                    binding.sendButton.isEnabled = true
                    return
                } else {
                    binding.toolbar.menu?.findItem(R.id.add)?.isVisible = true
                    binding.toolbar.menu?.findItem(R.id.call)?.isVisible = false
                    binding.toolbar.menu?.findItem(R.id.info)?.isVisible = false
                }
            }

            else -> {
                if (!binding.messagesEmpty.isGone){
                    binding.messagesEmpty.isGone = true
                }

                if (!binding.rvMessageList.isVisible){
                    binding.rvMessageList.isVisible = true
                }
                if (!isFromContact){
                    setVisibility(binding.chips, visible = false)
                    setVisibility(binding.toolbarTitle, visible = true)

                    binding.toolbar.menu?.findItem(R.id.add)?.isVisible = false
                    // Call is offered only with no search, a visible compose bar, no selection
                    // toolbar and exactly one recipient. A null conversation compares unequal to
                    // 1, so call stays hidden.
                    binding.toolbar.menu?.findItem(R.id.call)?.isVisible = searchQuery.isEmpty() && binding.composeBar.isVisible && !isSelectionToolbar && conversationData?.recipients?.size == 1

                    binding.toolbar.menu?.findItem(R.id.info)?.isVisible = searchQuery.isEmpty() && !isSelectionToolbar
                    binding.sendButton.isEnabled = true
                    return
                } else {
                    // Threads opened from a contact keep send disabled and show only add, hidden
                    // while selecting.
                    binding.toolbar.menu?.findItem(R.id.add)?.isVisible = !isSelectionToolbar
                    binding.toolbar.menu?.findItem(R.id.call)?.isVisible = false
                    binding.toolbar.menu?.findItem(R.id.info)?.isVisible = false
                }
            }
        }
        // Reached only by the empty-state branch, an empty non-SENDTO thread, and a non-empty
        // thread opened from a contact.
        binding.sendButton.isEnabled = false

    }
    /**
     * messagesAdapter must already be set, or the non-null assertion throws.
     */
    fun scrollToMessage(messageId: Long) {
        messagesAdapter!!.setHighlight(messageId)

        // With duplicate contentIds the last match wins. An id that is not found (-1) becomes
        // null, so nothing scrolls, but the highlight is still set.
        val scrollPosition: Int? = messagesList
            .indexOfLast { it.contentId == messageId }
            .takeIf { it != -1 }

        scrollPosition?.let {
            binding.rvMessageList.Oooooo(scrollPosition)
        }
    }


    fun launchScheduleDatePicker() {
        val intent = Intent(this, ScheduleDatePickerDialogActivity::class.java)
        attachScheduledMessageData.launch(intent)
        binding.message.hideKeyboard()
        binding.message.clearFocus()
    }

    fun showPermissionDialog() {
        AlertDialogHelper(this@ComposeActivity).show(
            this,
            resources.getString(R.string.permission_dialog_title),
            resources.getString(R.string.permission_dialog_description1),
            resources.getString(R.string.ok),
            resources.getString(R.string.button_cancel),
            ChipClickListener(this, 5),
            null
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // The ad-free flag is read again on every creation and handed to the ad module before the
        // intent is processed.
        val isAdsFree = UiPreferences(this).isAdsFree()
        AdModuleController.with().setIsAppAdFree(isAdsFree)
        val intent = intent
        setupFromIntent(intent)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.compose_screen_menu, menu)
        updateToolbarMenu()
        popupMenuBinding = PopupMenuBinding.inflate(layoutInflater)
        popupWindow = PopupWindow(popupMenuBinding.root, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
        }
        // A transparent background plus these flags lets a tap outside the popup dismiss it.
        popupWindow?.isFocusable = true
        popupWindow?.isOutsideTouchable = true
        popupMenuBinding.firstOption.setOnClickListener(ComposeMenuClickListener(this, 1))
        popupMenuBinding.secondOption.setOnClickListener(ComposeMenuClickListener(this, 2))
        popupMenuBinding.thirdOption.setOnClickListener(ComposeMenuClickListener(this, 3))
        // Messages are loaded here, after the menu is inflated. Each call to this method rebuilds
        // the popup and reloads the thread.
        loadMessages(threadId, true)
        return super.onCreateOptionsMenu(menu)
    }



    /**
     * Resets the holder to 0, the same value threadId starts with. activeConversationManager must
     * be initialised and implement ThreadIdHolder, or the cast throws.
     */
    override fun onDestroy() {
        super.onDestroy()
        (activeConversationManager as ThreadIdHolder).setThreadId(0L)
    }
}
