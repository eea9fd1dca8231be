package sms.app.messages.app.message.box.message.me.presenter.msgcompose.activity

import android.app.AlertDialog
import android.widget.PopupWindow
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResult
import kotlinx.coroutines.launch
import sms.app.messages.app.message.box.message.base_module.model.Attachment
import sms.app.messages.app.message.box.message.base_module.model.Message
import sms.app.messages.app.message.box.message.base_module.model.MmsPart
import sms.app.messages.app.message.box.message.me.R
import sms.app.messages.app.message.box.message.me.adapter.AdAdapter
import sms.app.messages.app.message.box.message.me.adapter.AttachmentAdapter
import sms.app.messages.app.message.box.message.me.adapter.AttachmentCallback
import sms.app.messages.app.message.box.message.me.admanager.AdsInitializer
import sms.app.messages.app.message.box.message.me.ads.showInterstitial
import sms.app.messages.app.message.box.message.me.binding.ComposeOption
import sms.app.messages.app.message.box.message.me.compose.BaseComposeActivity
import sms.app.messages.app.message.box.message.me.dialog.AlertDialogHelper
import sms.app.messages.app.message.box.message.me.extensions.hideKeyboard
import sms.app.messages.app.message.box.message.me.extensions.setVisible
import sms.app.messages.app.message.box.message.me.analytics.FirebaseManager
import sms.app.messages.app.message.box.message.me.formatter.MessageDetailsFormatter
import sms.app.messages.app.message.box.message.me.helpers.getBackgroundScope
import sms.app.messages.app.message.box.message.me.helpers.logEvent
import sms.app.messages.app.message.box.message.me.mms.isMedia
import sms.app.messages.app.message.box.message.me.model.CategoryItem
import sms.app.messages.app.message.box.message.me.recycler.LayoutAdapter
import sms.app.messages.app.message.box.message.me.widgetloader.ConversationRepository
import sms.app.messages.app.message.box.message.adlist.callback.DateFormatter
import sms.app.messages.app.message.box.message.me.util.forwardMessage
import sms.app.messages.app.message.box.message.me.util.getScreenName

/**
 * Compose screen. It handles the results of the chip, attachment and schedule screens, and a back
 * press that closes one open panel at a time.
 */
class ComposeActivity : BaseComposeActivity(), AttachmentCallback {

    lateinit var messageDetailsFormatter: MessageDetailsFormatter
    lateinit var dateFormatter: DateFormatter
    lateinit var conversationRepository: ConversationRepository

    private lateinit var adapter: LayoutAdapter
    private var adsAdapter: AdAdapter? = null
    private var emojiKeyHeight: Float = 0f
    private var setScheduledTime = 0L
    private var messagesList: ArrayList<Message> = ArrayList()
    private var messagesSelectionList: ArrayList<Message> = ArrayList()
    private var attachmentsList = ArrayList<Attachment>()

    private var isNativeAdShowAtBottom: Boolean = false
    private var isSelectionToolbar: Boolean = false
    private var searchQuery: String = ""

    private var popupWindow: PopupWindow? = null
    private var isSendClick: Boolean = false

    private var imagesAttachmentsAdapter: AttachmentAdapter? = null

    private var alertDialog: AlertDialog? = null
    private var isGroupSwitch: Boolean = false
    private var selectedChip: HashMap<String, CategoryItem> = HashMap()
    private var isGroup: Boolean = false
    private var threadId = 0L
    /**
     * Back is always routed to onScheduleClick. Each press closes one layer in this order:
     * selection mode, emoji panel, bottom media menu. Only when none is open does the screen
     * leave.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            onScheduleClick(this@ComposeActivity)
        }
    }
    private var convTitle: String? = null

    companion object {
        @JvmField
        val requestCode = 100
    }

    /**
     * Runs the same path as a system back press without going through the dispatcher.
     */
    private fun dispatchBackPress() {
        onBackPressedCallback.handleOnBackPressed()
    }

    private fun resetAttachButton(binding: ComposeOption, activity: ComposeActivity) {
        binding.attachButton.setImageResource(R.drawable.message_attach)
        val clBottomMenu = binding.bottomLyMedia.clBottomMenu
        // 8 is View.GONE.
        clBottomMenu.visibility = 8
        val rlEmojiView = binding.rlEmojiView
        rlEmojiView.visibility = 8
        // Puts the emoji panel back at the emojiKeyHeight offset along with hiding it.
        rlEmojiView.translationY = activity.emojiKeyHeight
    }

    private fun resetSendState(activity: ComposeActivity) {
        // The flag is cleared before sending, so a repeated call sends only once.
        if (activity.isSendClick) {
            activity.isSendClick = false
            activity.sendMessage {}
        }
    }

    private fun onChipsResult(activity: ComposeActivity, activityResult: ActivityResult) {
        // Only result code 123 is handled. Any other result leaves the recipients unchanged.
        if (activityResult.resultCode == 123) {
            val intent = activityResult.data
            // Chips may be missing or of another type; fall back to an empty map
            val chips = intent?.getSerializableExtra("chips") as? HashMap<String, CategoryItem> ?: HashMap()
            activity.threadId = intent!!.getLongExtra("threadId", 0L)
            // Merges into the existing selection. A chip whose key is already present replaces the
            // old entry rather than adding a duplicate.
            activity.selectedChip.putAll(chips)
            // More than one chip makes the conversation a group. isGroupSwitch always follows
            // isGroup.
            if (activity.selectedChip.size > 1) {
                activity.isGroup = true
                activity.isGroupSwitch = true
            } else {
                activity.isGroup = false
                activity.isGroupSwitch = false
            }
            // Recipients are refreshed on the background scope, not on the caller's thread.
            getBackgroundScope().launch {
                activity.refreshRecipients()
            }
        }
    }

    private fun scrollToBottom(binding: ComposeOption, activity: ComposeActivity) {
        logEvent("scroll_to_down", "click", "compose", false)
        val message = binding.message
        message.hideKeyboard()
        val adapter = activity.adapter
        // This is the last index, or -1 when the adapter is empty.
        val i = adapter.getItemCount() - 1
        binding.messagesRecyclerView.scrollToPosition(i)
    }

    private fun showMessageDetails(activity: ComposeActivity) {
        logEvent("top_view_details", "long_click", "compose", false)
        val messagesSelectionList = activity.messagesSelectionList
        val detailsList = messagesSelectionList.map { activity.messageDetailsFormatter.format(it) }
        // The selection must be non-empty. Every selected message is formatted, but only the first
        // one's details are shown.
        val detailsText = detailsList.first()
        AlertDialogHelper(activity).showDialog(
            activity,
            activity.getString(R.string.compose_details_title),
            detailsText,
            activity.getString(R.string.ok),
            "",
            null
        )
        activity.exitSelectionMode()
        val popupWindow = activity.popupWindow
        popupWindow?.dismiss()
    }

    private fun onAttachmentsResult(activity: ComposeActivity, activityResult: ActivityResult) {
        // -1 is Activity.RESULT_OK.
        if (activityResult.resultCode == -1) {
            val intent = activityResult.data
            if (intent != null) {
                if (intent.clipData != null) {
                    val clipData = intent.clipData
                    // Picking more than 10 shows the limit alert, but the items that still fit are
                    // added anyway.
                    if (intent.clipData!!.itemCount > 10) {
                        AlertDialogHelper(activity).showAlert(
                            context = activity,
                            title = activity.resources.getString(R.string.attachment_limit),
                            message = activity.resources.getString(R.string.attachment_limit_msg),
                            postiveBtnName = activity.resources.getString(R.string.ok)
                        )
                    }
                    // The total is capped at 10 attachments. For example, with 3 attached and 12
                    // picked, min(12, 10 - 3) = 7 are added. With 10 already attached, nothing is
                    // added.
                    val totalItems =
                        Math.min(clipData!!.itemCount, 10 - activity.attachmentsList.size)
                    var i = 0
                    while (i < totalItems) {
                        val itemAt = clipData.getItemAt(i)
                        val image: Attachment = Attachment.Image(itemAt.uri)
                        activity.attachmentsList.add(image)
                        // The empty-state view is hidden while attachments exist and the native ad
                        // sits at the bottom. Otherwise it is shown only when there are no
                        // messages.
                        if (!activity.attachmentsList.isEmpty() && activity.isNativeAdShowAtBottom) {
                            val messagesEmpty = activity.getBinding().messagesEmpty
                            if (messagesEmpty.visibility != 8) {
                                messagesEmpty.visibility = 8
                            }
                        } else if (activity.messagesList.isEmpty()) {
                            val messagesEmpty2 = activity.getBinding().messagesEmpty
                            if (messagesEmpty2.visibility != 0) {
                                messagesEmpty2.visibility = 0
                            }
                        }
                        val imagesAttachmentsAdapter = activity.imagesAttachmentsAdapter
                        imagesAttachmentsAdapter?.notifyDataSetChanged()
                        activity.refreshAttachmentState()
                        val attachments = activity.getBinding().attachments
                        attachments.setVisible(!activity.attachmentsList.isEmpty())
                        i++
                    }
                    // Return here so the single-item path below does not also add intent.data.
                    return
                }
                // This is the single-pick path, used when there is no clipData. Nothing happens
                // when data is null.
                intent.data?.let {
                    val image2: Attachment = Attachment.Image(intent.data)
                    activity.attachmentsList.add(image2)
                    if (!activity.attachmentsList.isEmpty() && activity.isNativeAdShowAtBottom) {
                        val messagesEmpty3 = activity.getBinding().messagesEmpty
                        if (messagesEmpty3.visibility != 8) {
                            messagesEmpty3.visibility = 8
                        }
                    } else if (activity.messagesList.isEmpty()) {
                        val messagesEmpty4 = activity.getBinding().messagesEmpty
                        if (messagesEmpty4.visibility != 0) {
                            messagesEmpty4.visibility = 0
                        }
                    }
                    val imagesAttachmentsAdapter2 = activity.imagesAttachmentsAdapter
                    imagesAttachmentsAdapter2?.notifyDataSetChanged()
                    activity.refreshAttachmentState()
                    val attachments2 = activity.getBinding().attachments
                    attachments2.setVisible(!activity.attachmentsList.isEmpty())
                }
            }
        }
    }

    private fun clearScheduledTime(activity: ComposeActivity) {
        // 0 means no scheduled time.
        activity.setScheduledTime = 0L
        activity.updateScheduledState(0L)
    }

    private fun onScheduleResult(activity: ComposeActivity, activityResult: ActivityResult) {
        if (activityResult.resultCode == -1) {
            val intent = activityResult.data
            // A missing extra reads as 0, which then fails the future-time check below.
            val longExtra: Long? = intent?.getLongExtra("dateandtime", 0L)
            activity.setScheduledTime = longExtra!!
            // Only a future time is kept. A past time is reset to 0 and an alert is shown, so a
            // stale schedule is never stored.
            if (activity.setScheduledTime > System.currentTimeMillis()) {
                activity.updateScheduledState(activity.setScheduledTime)
                activity.getBinding().scheduledTimeText.text =
                    activity.dateFormatter.formatScheduledTime(activity.setScheduledTime)
                return
            }
            activity.setScheduledTime = 0L
            AlertDialogHelper(activity).showAlert(
                context = activity,
                title = activity.resources.getString(R.string.scheduled_title),
                message = activity.resources.getString(R.string.compose_scheduled_future),
                postiveBtnName = activity.resources.getString(R.string.ok)
            )
        }
    }

    private fun clearSearchIfEmpty(activity: ComposeActivity) {
        // Conversation info opens only while no search query is entered.
        if (activity.searchQuery.isEmpty() && activity.searchQuery == "") {
            activity.openConversationInfo()
        }
    }

    private fun forwardSelectedMessages(activity: ComposeActivity) {
        logEvent("top_menu_forward", "long_click", "compose", false)
        val messagesSelectionList = activity.messagesSelectionList
        // Oldest first, so the forwarded text reads in the order the messages were sent.
        val arrayList = messagesSelectionList.sortedBy { it.date }
        val finalText: String
        if (arrayList.size == 1) {
            val message = arrayList.first()
            finalText = message.text
        } else {
            // Texts are joined with a blank line ("\n\n") between messages.
            var str = ""
            var i = 0
            for (message in arrayList) {
                val nextIndex = i + 1
                str = if (i == 0) {
                    message.text
                } else {
                    val previousIndex = i - 1
                    if (arrayList[previousIndex].compareSender(message)) {
                        str + "\n\n" + message.text
                    } else {
                        str + "\n\n" + message.text
                    }
                }
                i = nextIndex
            }
            finalText = str
        }
        // Removes every occurrence of "\n - " plus the stored signature, so the signature is not
        // forwarded again.
        val replace = finalText.replace(
            "\n - " + activity.getPreferenceHelper().getString("signature"),
            ""
        )
        // Media is taken only from the earliest selected message's parts.
        val parts = arrayList.first().parts
        val list = ArrayList<MmsPart>()
        for (part in parts) {
            if (part.isMedia()) {
                list.add(part)
            }
        }
        val uris = list.map { it.uri }
        val messagesSelectionList2 = activity.messagesSelectionList
        // forwardMessage runs once per selected message, each time with the same text and media
        // and that message's threadId.
        for (message2 in messagesSelectionList2) {
            activity.forwardMessage(replace, uris, message2.threadId)
        }
        activity.exitSelectionMode()
        val popupWindow = activity.popupWindow
        popupWindow?.dismiss()
        // The screen closes after forwarding.
        activity.finish()
    }

    private fun onScheduleClick(activity: ComposeActivity) {
        if (activity.isSelectionToolbar) {
            activity.exitSelectionMode()
            return
        }
        // The scheduleClick preference is reset on every back press, before any panel is closed.
        activity.getPreferenceHelper().putBoolean("scheduleClick", false)
        // An open emoji panel only closes and consumes the press.
        if (activity.getBinding().rlEmojiView.visibility == 0) {
            val rlEmojiView = activity.getBinding().rlEmojiView
            if (rlEmojiView.visibility != 8) {
                rlEmojiView.visibility = 8
                return
            }
            return
        }
        // The open media menu closes and the attach icon is restored. This consumes the press.
        if (activity.getBinding().bottomLyMedia.clBottomMenu.visibility == 0) {
            val clBottomMenu = activity.getBinding().bottomLyMedia.clBottomMenu
            if (clBottomMenu.visibility != 8) {
                clBottomMenu.visibility = 8
            }
            activity.getBinding().attachButton.setImageResource(R.drawable.message_attach)
            return
        }
        // Nothing is open. The interstitial is gated by the remote flag, and finish is passed as
        // its completion callback.
        val s = getScreenName(activity)
        val defaultStatus = FirebaseManager.defaultStatus
        AdsInitializer.initialize()
        showInterstitial(
            activity,
            s,
            "capp",
            false,
            FirebaseManager.getRemoteBoolean("enable_conversation_backpress_interstitial"),
            false,
            false,
            { activity.finish() }
        )
    }

}
