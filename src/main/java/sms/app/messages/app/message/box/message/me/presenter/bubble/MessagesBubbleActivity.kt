/*
 * Runs one SMS/MMS thread in a compact bubble window. It shows the thread's messages and lets the
 * user reply with text, images, emoji, a chosen SIM and an optional scheduled time. onCreate reads
 * the thread id from the intent and fetches the conversation off the main thread, and only then
 * does setUpViews wire the listeners, adapters and SIM state. onCreateOptionsMenu and the bus
 * events in handleEvents drive loadMessages, which reads the whole thread in pages and refreshes
 * the list. Sending goes through sendMessage, which checks a re-entry flag, default-app status,
 * permissions, the SIM choice and the schedule. View-model callbacks then reset the composer.
 * attachmentsList is shared by reference with the attachment adapter, and the companion's
 * deleteClick flag is shared by every instance in the process.
 */
package sms.app.messages.app.message.box.message.me.presenter.bubble

import sms.app.messages.app.message.box.message.me.widget3.SimChooser
import sms.app.messages.app.message.box.message.me.adstate.AdState
import android.Manifest
import android.app.AlarmManager
import android.app.AlertDialog
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.provider.ContactsContract
import android.provider.MediaStore
import android.provider.Settings
import android.text.InputFilter
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.animation.AnimationUtils
import android.view.inputmethod.EditorInfo
import android.widget.PopupWindow
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import com.balysv.materialripple.MaterialRippleLayout
import com.bumptech.glide.Glide
import com.selrabex.common.utilities.ads.AdModuleController
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import sms.app.messages.app.message.box.message.di.servicecomponent.ActivityInjector
import sms.app.messages.app.message.box.message.base_module.model.Attachment
import sms.app.messages.app.message.box.message.base_module.model.Conversation
import sms.app.messages.app.message.box.message.base_module.model.Message
import sms.app.messages.app.message.box.message.base_module.model.ScheduledMessage
import sms.app.messages.app.message.box.message.base_module.model.Starred
import sms.app.messages.app.message.box.message.base_module.model.SubscriptionInfoCompat
import sms.app.messages.app.message.box.message.me.R
import sms.app.messages.app.message.box.message.me.conversationcategory.ThreadIdHolder
import sms.app.messages.app.message.box.message.me.adapter.AttachmentAdapter
import sms.app.messages.app.message.box.message.me.adapter.AttachmentCallback
import sms.app.messages.app.message.box.message.me.adapter.MessageListAdapter
import sms.app.messages.app.message.box.message.me.appsupport.CoroutineScopes
import sms.app.messages.app.message.box.message.me.appsupport.SimCardHelper
import sms.app.messages.app.message.box.message.me.appsupport.UiPreferences
import sms.app.messages.app.message.box.message.me.appsupport.UsageTracker
import sms.app.messages.app.message.box.message.base_module.activity.MessageBaseActivity
import sms.app.messages.app.message.box.message.me.binding.BubbleSimBinding
import sms.app.messages.app.message.box.message.me.binding.BubbleViews
import sms.app.messages.app.message.box.message.me.binding.PopupMenuBinding
import sms.app.messages.app.message.box.message.me.blocking.ScrollListener
import sms.app.messages.app.message.box.message.me.ui.ActionBarHelper
import sms.app.messages.app.message.box.message.me.analytics.FirebaseManager
import sms.app.messages.app.message.box.message.me.conversation.ActiveConversationManager
import sms.app.messages.app.message.box.message.me.messages.MessagesRepository
import sms.app.messages.app.message.box.message.me.dialog.AlertDialogHelper
import sms.app.messages.app.message.box.message.me.dialog.PremiumDialogHelper
import sms.app.messages.app.message.box.message.me.emoji.BubbleEmojiIcon
import sms.app.messages.app.message.box.message.me.emojikeyboard.EmojiKeyboard
import sms.app.messages.app.message.box.message.me.emojikeyboard.RepeatListener
import sms.app.messages.app.message.box.message.me.events.CancelEvent
import sms.app.messages.app.message.box.message.me.events.ContentIdEvent
import sms.app.messages.app.message.box.message.me.events.DeleteMessagesEvent
import sms.app.messages.app.message.box.message.me.events.MessageEvent
import sms.app.messages.app.message.box.message.me.events.MoveMessageEvent
import sms.app.messages.app.message.box.message.me.events.NewMessageEvent
import sms.app.messages.app.message.box.message.me.events.RecipientsEvent
import sms.app.messages.app.message.box.message.me.events.StartEvent
import sms.app.messages.app.message.box.message.me.events.StateEvent
import sms.app.messages.app.message.box.message.me.extensions.beVisibleIf
import sms.app.messages.app.message.box.message.me.extensions.dismissKeyboard
import sms.app.messages.app.message.box.message.me.extensions.getSimColor
import sms.app.messages.app.message.box.message.me.extensions.hideKeyboard
import sms.app.messages.app.message.box.message.me.helper.BubbleWindowCallback
import sms.app.messages.app.message.box.message.me.helper.MessageDetailsFormatter
import sms.app.messages.app.message.box.message.me.model.SimInfo
import sms.app.messages.app.message.box.message.me.permission.AndroidPermissionChecker
import sms.app.messages.app.message.box.message.me.permission.PermissionChecker
import sms.app.messages.app.message.box.message.me.phone.PhoneNumberNormalizer
import sms.app.messages.app.message.box.message.me.presenter.msgcompose.activity.ScheduleDatePickerDialogActivity
import sms.app.messages.app.message.box.message.me.presenter.msgcompose.viewmodel.ComposeMessageViewModel
import sms.app.messages.app.message.box.message.me.ads.AdsInitializer
import sms.app.messages.app.message.box.message.me.widgetloader.ConversationRepository
import sms.app.messages.app.message.box.message.me.messageactions.MessageResender
import sms.app.messages.app.message.box.message.me.actions.BubbleAddressLoader
import sms.app.messages.app.message.box.message.me.launcher.CoroutineLauncher
import sms.app.messages.app.message.box.message.me.sim.SimAdapter
import sms.app.messages.app.message.box.message.me.sync.SyncRepository
import sms.app.messages.app.message.box.message.me.sync.SyncRepositoryImpl
import sms.app.messages.app.message.box.message.me.util.ActivityUtils
import sms.app.messages.app.message.box.message.adlist.callback.AppHelpers
import sms.app.messages.app.message.box.message.adlist.callback.getViewRect
import sms.app.messages.app.message.box.message.adlist.callback.PermissionRequester
import sms.app.messages.app.message.box.message.adlist.callback.DateFormatter
import sms.app.messages.app.message.box.message.me.widget3.ViewUtils

/**
 * The three override hooks below receive the message list's selection, and the companion exposes
 * this instance's private state to outside callers by passing the activity in.
 */
class MessagesBubbleActivity : MessageBaseActivity(), AttachmentCallback {

    /**
     * Supplies the conversation for onCreate, onResume, StartEvent and refreshConversation, and
     * the saved draft for getAddress; each call here runs synchronously on whatever thread calls
     * it.
     */
    @Inject
    lateinit var conversationRepository: ConversationRepository

    @Inject
    lateinit var messageRepository: MessagesRepository

    /**
     * Source of the SIM lists read in setRefresh; the same instance is handed to
     * MessageListAdapter.
     */
    @Inject
    lateinit var subscriptionManagerCompat: SimCardHelper

    @Inject
    lateinit var dateFormatter: DateFormatter

    @Inject
    lateinit var phoneNumberUtils: PhoneNumberNormalizer

    /**
     * sendMessage casts this to AndroidPermissionChecker, so any other injected implementation
     * would throw a ClassCastException at the first send.
     */
    @Inject
    lateinit var permissionManager: PermissionChecker

    /**
     * onDefaultAppResult casts this to SyncRepositoryImpl to start syncing, so the cast has the
     * same requirement as permissionManager's.
     */
    @Inject
    lateinit var syncRepository: SyncRepository

    @Inject
    lateinit var messageDetailsFormatter: MessageDetailsFormatter

    /**
     * Marked with this thread's id in onResume and cleared to 0 in onPause and onDestroy, each
     * time through a cast to ThreadIdHolder.
     */
    @Inject
    lateinit var activeConversationManager: ActiveConversationManager

    /**
     * The SIM picker that showSimDialog builds fresh on each call; setRefresh dismisses it if it
     * is showing before re-reading the SIMs.
     */
    private var alertDialog: AlertDialog? = null
    private var simChooser: SimChooser? = null
    private var contentId: Long = 0
    private var convTitle: String? = null
    private var conversationData: Conversation? = null
    private var currentPhotoPath: String? = null
    private var emojiIcon: BubbleEmojiIcon? = null
    /**
     * Height of the emoji panel, set once in onCreate. Every hide path moves the panel down by
     * this amount and the open path sets translation 0, so the pair (visibility, translationY)
     * must change together.
     */
    private var emojiKeyHeight = 0f
    /**
     * True while the emoji panel counts as open; toggleEmojiKeyboard flips it and onBackPressed
     * clears it when it closes the panel.
     */
    private var emojiKeyOpen = false
    private var menuOpen = false
    private var menuOffset = 0f
    private var handler: Handler? = null
    private var imagesAttachmentsAdapter: AttachmentAdapter? = null
    /**
     * Set after copy, star or unstar so that the next scrollAfterLoad keeps the list near the
     * selected message instead of jumping to the bottom; scrollAfterLoad clears it after one use.
     */
    private var isFromSelected = false
    private var isSelectionToolbar = false
    private lateinit var managePermissions: PermissionRequester
    private var messagesAdapter: MessageListAdapter? = null
    private lateinit var popupMenuBinding: PopupMenuBinding
    private var popupWindow: PopupWindow? = null
    private var selectionCounter = 0
    /**
     * Scheduled send time in epoch millis; 0 means send now. onScheduleResult sets it only for a
     * future time, and clearScheduledTime and onMessageScheduled put it back to 0.
     */
    private var setScheduledTime: Long = 0
    private var simDialogAdapter: SimAdapter? = null
    /**
     * Cached SIM list; null makes setRefresh query the subscriptions again, which the StateEvent
     * branch relies on.
     */
    private var subs: List<SubscriptionInfoCompat>? = null
    private var threadId: Long = 0
    val binding by lazy { BubbleViews.inflate(layoutInflater) }
    private val simInfoList: ArrayList<SimInfo> = ArrayList()
    /**
     * Subscription used for sending; -1 until setRefresh or a pick in the SIM dialog assigns a
     * real id.
     */
    private var subId = -1
    /**
     * Re-entry guard for sendMessage: cleared on entry and set back true by onMessageSent,
     * onMessageScheduled, onDefaultAppResult, showSimDialog and the request-code-2 permission
     * result.
     */
    private var isSendClick: Boolean = true
    /**
     * The same list object is given to AttachmentAdapter in setUpViews, so it must be mutated in
     * place and followed by a notify; reassigning it would detach the adapter. The gallery and
     * camera paths cap it at 10.
     */
    private var attachmentsList = ArrayList<Attachment>()
    /**
     * contentId of the newest message from the previous load, -1 when none; loadMessages compares
     * against it to decide whether to scroll.
     */
    private var prevContentId: Long = -1
    private var messagesList: ArrayList<Message> = ArrayList()
    /**
     * Fallback recipients for sendMessage when the conversation yields none; onCreate seeds it
     * with the last message's address.
     */
    private var sameAddress: ArrayList<String> = ArrayList()
    private val composeViewModel: ComposeMessageViewModel by viewModels()
    /**
     * Copy of the selection as reported by onPartsLoaded; showSelectedDetails reads it.
     */
    private var messagesSelectionList: ArrayList<Message> = ArrayList()
    /**
     * Runtime permissions sendMessage requires before sending; the same list goes to
     * PermissionRequester under request code 2.
     */
    private val list: List<String> = listOf(
        Manifest.permission.SEND_SMS,
        Manifest.permission.READ_PHONE_STATE,
        Manifest.permission.CALL_PHONE,
    )

    /**
     * Result of the exact-alarm settings screen. The picker opens only if the device is below S or
     * the permission is now granted; a refusal does nothing further.
     */
    private val requestScheduleAlarmPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            val alarmManager = ContextCompat.getSystemService(this, AlarmManager::class.java)
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S || alarmManager?.canScheduleExactAlarms() == true) {
                openScheduleDialogOrPrompt()
            }
        }

    /**
     * Contact pick result: queries only the phone-number column of the returned URI. Query
     * failures are printed and otherwise ignored.
     */
    private val attachContactRequest =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                result.data?.data?.let { uri ->
                    try {
                        contentResolver.query(
                            uri, arrayOf(ContactsContract.CommonDataKinds.Phone.NUMBER), null, null, null
                        )?.use { cursor ->
                            if (cursor.moveToFirst()) {
                                // append adds the number after any text already typed, instead of
                                // replacing the draft.
                                binding.message.append(cursor.getString(0))
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }

    private val defaultAppLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onDefaultAppResult(result)
        }

    private val attachCameraRequest =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onCameraResult(result)
        }

    private val attachGalleryImagesRequest =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onGalleryResult(result)
        }

    private var attachScheduledMessageData =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onScheduleResult(result)
        }

    companion object {
        /**
         * Companion-level, so one value is shared by every instance in the process. It is set true
         * when the delete flow freezes the screen and cleared only by restoreAfterDelete.
         */
        private var deleteClick = false

        // Read by MessageListAdapter before isBubbleActive, as HomeActivity.DEFAULT_POSITION is read.
        const val bubbleState = 0

        /** True while the delete dialog is open: taps then leave the message selection as it is. */
        @JvmStatic fun isBubbleActive() = deleteClick

        /** Closing the soft keyboard leaves the emoji view alone; opening it hides the view. */
        @JvmStatic
        fun hideEmojiViewOnKeyboardOpen(views: BubbleViews, activity: MessagesBubbleActivity, isOpen: Boolean) {
            if (isOpen) {
                views.rlEmojiView.visibility = View.GONE
                // Uses the same off-screen offset as the other hide paths, so a later
                // toggleEmojiKeyboard can show the panel by setting the translation back to 0.
                views.rlEmojiView.translationY = activity.emojiKeyHeight
            }
        }

        // Accessors for the Java helpers in me/actions, which reach the activity's state by these names.
        @JvmStatic fun getConversation(a: MessagesBubbleActivity) = a.conversationData
        @JvmStatic fun setConversation(a: MessagesBubbleActivity, c: Conversation?) { a.conversationData = c }
        @JvmStatic fun getThreadId(a: MessagesBubbleActivity) = a.threadId
        @JvmStatic fun threadId(a: MessagesBubbleActivity) = a.threadId
        @JvmStatic fun getTitle(a: MessagesBubbleActivity) = a.convTitle
        @JvmStatic fun setConversationTitle(a: MessagesBubbleActivity, title: String?) { a.convTitle = title }
        /**
         * These three getters return the live list, not a copy, so a caller's change shows in the
         * attachment strip once the adapter is notified.
         */
        @JvmStatic fun getAttachments(a: MessagesBubbleActivity) = a.attachmentsList
        @JvmStatic fun getAttachmentsList(a: MessagesBubbleActivity) = a.attachmentsList
        @JvmStatic fun getPendingAttachments(a: MessagesBubbleActivity) = a.attachmentsList
        /**
         * loadMessages replaces messagesList with a new list on each load, so a reference taken
         * from here before a reload does not see later loads.
         */
        @JvmStatic fun getMessages(a: MessagesBubbleActivity) = a.messagesList
        @JvmStatic fun messages(a: MessagesBubbleActivity) = a.messagesList
        @JvmStatic fun getMessageAdapter(a: MessagesBubbleActivity) = a.messagesAdapter
        @JvmStatic fun getAttachmentAdapter(a: MessagesBubbleActivity) = a.imagesAttachmentsAdapter
        @JvmStatic fun isSelectionMode(a: MessagesBubbleActivity) = a.isSelectionToolbar
        @JvmStatic fun getSimDialog(a: MessagesBubbleActivity) = a.alertDialog
        /** A SIM picker held open besides the SIM dialog; none unless one is set. */
        @JvmStatic fun getSimChooser(a: MessagesBubbleActivity): SimChooser? = a.simChooser
        /** The SIM picked in the SIM dialog (a position in its list) becomes the one messages are sent with. */
        @JvmStatic fun updateSelectedSimIndex(a: MessagesBubbleActivity, position: Int) { a.subId = a.simInfoList.getOrNull(position)?.subId ?: a.subId }
        /** The emoji click while the keyboard is up: the panel is marked open and shows once the keyboard goes. */
        @JvmStatic fun setPendingEmoji(a: MessagesBubbleActivity, pending: Boolean) { a.emojiKeyOpen = pending }
        /** Bottom media menu left open while the keyboard shows, and the bottom bar's offset meanwhile. */
        @JvmStatic fun isMenuOpen(a: MessagesBubbleActivity) = a.menuOpen
        @JvmStatic fun setMenuOpen(a: MessagesBubbleActivity, open: Boolean) { a.menuOpen = open }
        @JvmStatic fun getMenuOffset(a: MessagesBubbleActivity) = a.menuOffset
        @JvmStatic fun clearSelection(a: MessagesBubbleActivity) = a.clearMessageSelection()
        @JvmStatic fun clearScheduleSelection(a: MessagesBubbleActivity) = a.clearScheduledTime()
        /**
         * Runs loadAllMessages on the calling thread and blocks it until every page of the thread
         * is read.
         */
        @JvmStatic fun reloadMessages(a: MessagesBubbleActivity, callback: (ArrayList<Message>) -> Unit) = a.loadAllMessages(callback)
        @JvmStatic fun onSendClick(a: MessagesBubbleActivity) = a.sendMessage()
        @JvmStatic fun onEmojiClick(a: MessagesBubbleActivity) = a.toggleEmojiKeyboard()
        @JvmStatic fun onAttachClick(a: MessagesBubbleActivity) = a.onAttachClick()
        @JvmStatic fun onCameraClick(a: MessagesBubbleActivity) = a.onCameraClick()
        /**
         * Same rule as the toolbar's navigation listener in setUpViews: ignored while the delete
         * dialog is up.
         */
        @JvmStatic fun onNavigationClick(a: MessagesBubbleActivity) { if (!deleteClick) a.onBackPressed() }
        @JvmStatic fun onAttachmentResult(a: MessagesBubbleActivity, result: ActivityResult) = a.onGalleryResult(result)
        @JvmStatic fun onCaptureResult(a: MessagesBubbleActivity, result: ActivityResult) = a.onCameraResult(result)
        @JvmStatic fun onSettingsResult(a: MessagesBubbleActivity, result: ActivityResult) = a.onScheduleResult(result)
        @JvmStatic fun onPermissionResult(a: MessagesBubbleActivity, result: ActivityResult) = a.onDefaultAppResult(result)
        // Forms the Java listeners and coroutines of me/actions call.
        @JvmStatic fun openAttachmentPicker(a: MessagesBubbleActivity) = a.onGalleryClick()
        @JvmStatic fun hideAttachmentPreview(a: MessagesBubbleActivity) = a.binding.attachments.beVisibleIf(false)
        @JvmStatic fun runDeferred(a: MessagesBubbleActivity) = a.scrollToBottom()
        /**
         * Writes the same field as setRetryMessageId.
         */
        @JvmStatic fun setSelectedId(a: MessagesBubbleActivity, id: Long) { a.retryMessageId = id }
        @JvmStatic fun getRetryMessageId(a: MessagesBubbleActivity) = a.retryMessageId
        @JvmStatic fun setRetryMessageId(a: MessagesBubbleActivity, id: Long) { a.retryMessageId = id }
        @JvmStatic fun getRetryHandler(a: MessagesBubbleActivity) = a.handler
        @JvmStatic fun setRetryHandler(a: MessagesBubbleActivity, h: Handler?) { a.handler = h }
        /**
         * These route through onOptionsItemSelected by finding the item in the given binding's
         * toolbar menu, so they do nothing when that item is absent. onForwardClick instead opens
         * the details dialog for the selection.
         */
        @JvmStatic fun onCopyClick(views: BubbleViews, a: MessagesBubbleActivity) = a.onMenuItem(views, R.id.copy)
        @JvmStatic fun onDeleteClick(views: BubbleViews, a: MessagesBubbleActivity) = a.onMenuItem(views, R.id.delete)
        @JvmStatic fun onForwardClick(views: BubbleViews, a: MessagesBubbleActivity) = a.showSelectedDetails()
        @JvmStatic fun onCallClick(a: MessagesBubbleActivity) = a.onMenuItem(a.binding, R.id.call)
        /**
         * Sets the same flag the delete item sets, so navigation taps are ignored until
         * restoreAfterDelete clears it.
         */
        @JvmStatic fun exitSelectionMode() { deleteClick = true }
        /**
         * Writes the stored title to the toolbar and then picks between the info and add items.
         */
        @JvmStatic fun applyTitle(a: MessagesBubbleActivity) { a.binding.titleView.text = a.convTitle; a.updateContactMenu() }
    }

    // The context-available hook calls this once; the bubble's own @Inject fields are set with the base's.
    override fun injectMembers() = (generatedComponent() as ActivityInjector).injectActivity(this)

    /**
     * While anything is selected the title shows the count in the theme color; with no selection
     * it shows the conversation title in black. The star items appear only with exactly one
     * selection: one starred message shows un-star, one unstarred shows star, and two or more hide
     * both.
     */
    override fun onPartsUpdated(selectionCounter: Int, selectedMessageList: ArrayList<*>) {
        binding.titleView.apply {
            text = if (selectionCounter != 0) {
                setTextColor(ContextCompat.getColor(this@MessagesBubbleActivity, R.color.color_app_theme))
                "$selectionCounter"
            } else {
                setTextColor(ContextCompat.getColor(this@MessagesBubbleActivity, R.color.black_color))
                convTitle.orEmpty()
            }
        }
        this.selectionCounter = selectionCounter
        val starItem = binding.toolbar.menu.findItem(R.id.star)
        val unStarItem = binding.toolbar.menu.findItem(R.id.un_star)
        if (selectionCounter == 1) {
            // Each element is cast to Message, so a non-Message entry in the list throws here. The
            // loop stops at the first starred message and ends false if it finds none.
            val iterator = selectedMessageList.iterator()
            var anyStarred: Boolean
            while (true) {
                if (!iterator.hasNext()) {
                    anyStarred = false
                    break
                } else {
                    anyStarred = (iterator.next() as Message).starred
                    if (anyStarred) {
                        break
                    }
                }
            }
            if (anyStarred) {
                if (starItem != null) {
                    starItem.isVisible = false
                }
                if (unStarItem != null) {
                    unStarItem.isVisible = true
                    return
                }
                return
            }
            if (starItem != null) {
                starItem.isVisible = true
            }
            if (unStarItem != null) {
                unStarItem.isVisible = false
                return
            }
            return
        }
        if (starItem != null) {
            starItem.isVisible = false
        }
        if (unStarItem != null) {
            unStarItem.isVisible = false
        }
    }

    /**
     * filterIsInstance drops any non-Message entry, so this copy can be shorter than the list it
     * was given.
     */
    override fun onPartsLoaded(selectedMessagesList: ArrayList<*>) {
        messagesSelectionList.clear()
        messagesSelectionList.addAll(selectedMessagesList.filterIsInstance<Message>())
    }

    /**
     * Switches the toolbar between the selection set and the normal set. In selection mode star
     * and un-star are left to onPartsUpdated. In normal mode call shows only when the compose bar
     * is visible and the conversation has exactly one recipient.
     */
    override fun onSelectionChanged(isSelectionToolbar: Boolean) {
        this.isSelectionToolbar = isSelectionToolbar
        binding.toolbar.apply {
            if (isSelectionToolbar) {
                menu.findItem(R.id.delete)?.isVisible = true
                menu.findItem(R.id.menuMenu)?.isVisible = true
                menu.findItem(R.id.copy)?.isVisible = true
                menu.findItem(R.id.call)?.isVisible = false
                menu.findItem(R.id.info)?.isVisible = false
                setHomeIcon(true)
            } else {
                menu.findItem(R.id.delete)?.isVisible = false
                menu.findItem(R.id.star)?.isVisible = false
                menu.findItem(R.id.copy)?.isVisible = false
                menu.findItem(R.id.un_star)?.isVisible = false
                menu.findItem(R.id.menuMenu)?.isVisible = false
                menu.findItem(R.id.call)?.isVisible =
                    binding.composeBar.isVisible && conversationData?.recipients?.size == 1
                menu.findItem(R.id.info)?.isVisible = true
                setHomeIcon(false)
            }
        }
    }

    /**
     * Both accessors return the base activity's appPrefs; getPrefs is the public form.
     */
    private fun prefs() = appPrefs

    fun getPrefs() = appPrefs

    /**
     * In selection mode the up button becomes a close icon; outside it the up button is hidden.
     */
    private fun setHomeIcon(isSelection: Boolean) {
        if (isSelection) {
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_close)
        } else {
            supportActionBar?.setDisplayHomeAsUpEnabled(false)
        }
    }

    /**
     * Dispatches events from the shared message bus. Most branches reload this thread;
     * DeleteMessagesEvent reloads the thread named by the event, with a delayed scroll.
     */
    override fun handleEvents(msgEvent: MessageEvent) {
        when (msgEvent) {
            is DeleteMessagesEvent -> loadMessages(msgEvent.threadId, scrollDelayed = true)
            is ContentIdEvent -> loadMessages(threadId)
            is StateEvent -> {
                // Nulling the cache makes setRefresh read the SIMs again; the adapter is then told
                // to refresh its own subscription data.
                subs = null
                setRefresh {}
                messagesAdapter?.refreshSubscriptions()
            }

            is CancelEvent -> refreshConversation(true)
            is StartEvent -> {
                // Reads the conversation on the thread that delivered the event. A null title
                // stays null here, and only an empty title falls back to the last message's
                // address, which differs from onCreate, where both cases fall back.
                conversationData = conversationRepository.getConversation(threadId)
                conversationData?.let { conv ->
                    convTitle = conv.title?.let { title ->
                        if (title.isEmpty()) conversationData?.lastMessage?.address else title
                    }
                    // The title is written after switching to Dispatchers.Main, because views must
                    // be touched on the main thread.
                    CoroutineScopes.io().launch {
                        withContext(Dispatchers.Main) {
                            binding.titleView.text = convTitle
                        }
                    }
                }
            }

            is NewMessageEvent -> refreshConversation(msgEvent.isFromNewMessage)
            is MoveMessageEvent -> {
                val messages = messagesAdapter?.messageList
                if (!messages.isNullOrEmpty()) {
                    val index = messages.indexOfFirst { it.contentId == msgEvent.contentId }
                    // Updates the row in place and passes a payload so the adapter can rebind only
                    // the status, without a full data-set change.
                    if (index != -1 && messages.size > index) {
                        messages[index].boxId = msgEvent.boxId
                        messagesAdapter?.notifyItemChanged(index, "message_status")
                    }
                }
            }

            is RecipientsEvent -> loadMessages(threadId)
        }
    }

    /**
     * From Android S on, scheduling needs the exact-alarm permission. Without it the system
     * settings screen opens and requestScheduleAlarmPermissionLauncher resumes the flow on return.
     * With it, or with no AlarmManager, the code goes straight to openScheduleDialogOrPrompt.
     */
    fun checkExactAlarmPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val alarmManager = ContextCompat.getSystemService(this, AlarmManager::class.java)
            if (alarmManager != null && !alarmManager.canScheduleExactAlarms()) {
                if (!UiPreferences(this).isAdsFree()) {
                    val connectivityManager = getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
                    val isInternetConnected = connectivityManager
                        .getNetworkCapabilities(connectivityManager.activeNetwork)
                        ?.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) ?: false
                    if (isInternetConnected) {
                        // Keep the app-open ad from showing when returning from the system screen
                        AdModuleController.with().setPreventOpenAdForSystemDialogAndShare()
                    }
                }
                val intent = Intent(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM, Uri.parse("package:$packageName"))
                // Looper.myLooper()!! throws on a thread without a looper; the callers here are
                // click listeners on the main thread. The flag is reset one second later.
                Handler(Looper.myLooper()!!).postDelayed({
                    AdState.adLoading = false
                }, 1000)
                requestScheduleAlarmPermissionLauncher.launch(intent)
                return
            }
        }
        openScheduleDialogOrPrompt()
    }

    fun clearMessageSelection() {
        messagesAdapter?.clearSelection()
    }

    /**
     * Alpha 255 draws the icon fully opaque and 128 about half transparent, so a disabled button
     * looks dimmed.
     */
    fun updateSendButtonState() {
        // Send is enabled when there are attachments or the message text is non-empty, matching
        // the text listener in setUpViews.
        if (attachmentsList.isNotEmpty() || !binding.message.text.isNullOrEmpty()) {
            binding.sendButton.isEnabled = true
            binding.sendButton.imageAlpha = 255
        } else {
            binding.sendButton.isEnabled = false
            binding.sendButton.imageAlpha = 128
        }
    }

    fun clearAttachments() {
        if (binding.attachments.isVisible) {
            attachmentsList.clear()
            imagesAttachmentsAdapter?.notifyDataSetChanged()
        } else {
            attachmentsList.clear()
            imagesAttachmentsAdapter?.notifyDataSetChanged()
        }
        binding.attachments.beVisibleIf(attachmentsList.isNotEmpty())
        // Clearing the text triggers the doAfterTextChanged listener; attachments are already
        // empty, so the send button turns off.
        binding.message.setText("")
    }

    /**
     * The plural text is chosen from the size of messages, for example 3 gives the three-item
     * form. Confirm deletes; cancel and dismiss both only unfreeze the screen.
     */
    fun showDeleteDialog(messages: ArrayList<Message>, selectedIds: ArrayList<Message>) {
        val size = messages.size
        AlertDialogHelper(this).showDialog(
            this,
            getString(R.string.dialog_delete_title),
            resources.getQuantityString(R.plurals.dialog_delete_cov_messages, size, size),
            getString(R.string.button_delete),
            getString(R.string.button_cancel),
            { deleteSelected(messages, selectedIds) },
            { restoreAfterDelete() },
            { restoreAfterDelete() },
        )
    }

    /**
     * Deletion goes by contentId; the screen is unfrozen, the selection cleared and the thread
     * reloaded right after the request is made.
     */
    private fun deleteSelected(messages: ArrayList<Message>, selectedIds: ArrayList<Message>) {
        composeModel.deleteMessages(ArrayList(selectedIds.map { it.contentId }), threadId, messages) {}
        restoreAfterDelete()
        clearMessageSelection()
        loadMessages(threadId)
    }

    /** A failed message's resend; the id stops repeated clicks from queueing more resends. */
    @Inject
    lateinit var retrySending: MessageResender
    /**
     * -1 means no resend is pending.
     */
    private var retryMessageId: Long = -1L

    /**
     * Looks up the item in the given binding's menu and hands it to onOptionsItemSelected; a
     * missing item does nothing.
     */
    private fun onMenuItem(views: BubbleViews, id: Int) {
        views.toolbar.menu.findItem(id)?.let { onOptionsItemSelected(it) }
    }

    /**
     * Thin aliases for outside callers. Each forwards with no extra logic, except refreshList,
     * which also recomputes the empty state.
     */
    fun onExactAlarmPermissionGranted() = openScheduleDialogOrPrompt()
    fun showScheduleDialog() = checkExactAlarmPermission()
    fun resetComposer() = clearAttachments()
    fun refreshSendState() = updateSendButtonState()
    fun loadConversation(threadId: Long) = loadMessages(threadId)
    fun openScheduledMessages() = openScheduleDialogOrPrompt()
    fun openContactDetails() = openContactInfo()
    fun openMoreMenu() = onMenuItem(binding, R.id.menuMenu)
    fun refreshList() { messagesAdapter?.notifyDataSetChanged(); updateEmptyState() }
    fun updateScroll(scrollDelayed: Boolean) = scrollAfterLoad(scrollDelayed)
    fun refreshBubble() = updateContactMenu()
    fun onAttachmentsChanged() = updateSendButtonState()
    fun onSelectionModeChanged(selectionMode: Boolean) = onSelectionChanged(selectionMode)
    fun getPresenter() = composeModel
    fun getRepository() = conversationRepository

    /** Java callers' form of the binding. */
    fun binding() = binding

    /** After a delete outside the dialog: the toolbar navigation and the frozen views come back. */
    fun refreshUi() = restoreAfterDelete()

    /**
     * Reverses each change made by the delete item in onOptionsItemSelected and clears
     * deleteClick. The home item is not touched because the delete path leaves it enabled.
     */
    private fun restoreAfterDelete() {
        deleteClick = false
        binding.apply {
            attachIcon.isClickable = true
            emoji.isClickable = true
            message.isClickable = true
            message.isEnabled = true
            sendButton.isClickable = true
            rvMessageList.isClickable = true
            titleContainer.isClickable = true
            rvMessageList.isLayoutFrozen = false
            toolbar.menu.apply {
                findItem(R.id.add)?.isEnabled = true
                findItem(R.id.star)?.isEnabled = true
                findItem(R.id.un_star)?.isEnabled = true
                findItem(R.id.copy)?.isEnabled = true
                findItem(R.id.delete)?.isEnabled = true
                findItem(R.id.menuMenu)?.isEnabled = true
                findItem(R.id.clear)?.isEnabled = true
            }
        }
    }

    /**
     * With a known conversation it reloads by threadId. Otherwise it fetches the conversation
     * inside a main-scope coroutine and loads its id, where 0 clears the list. The composer is
     * cleared right away, before the load finishes.
     */
    fun refreshConversation(reset: Boolean) {
        if (conversationData != null) {
            loadMessages(threadId, reset = reset)
        } else {
            CoroutineScopes.main().launch {
                conversationData = conversationRepository.getConversation(threadId)
                loadMessages(conversationData?.id ?: 0L, reset = reset)
            }
        }
        clearAttachments()
    }

    /**
     * Creates a uniquely named .jpg in the app's external pictures directory and records its path
     * for onCameraResult. If that directory is null, File.createTempFile falls back to the system
     * temp directory.
     */
    @Throws(IOException::class)
    fun createImageFile(): File {
        // Create an image file name
        val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
        val imageFileName = "JPEG_$timeStamp"
        val storageDir: File? =
            getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        // createTempFile adds random characters between the prefix and suffix, so two captures in
        // the same second still get distinct files.
        return File.createTempFile(
            imageFileName,  /* prefix */
            ".jpg",  /* suffix */
            storageDir /* directory */
        ).apply {
            currentPhotoPath = absolutePath
        }
    }

    private val composeModel: ComposeMessageViewModel
        get() = composeViewModel

    /**
     * On success the SIMs are re-read and setRefresh's callback retries the send once. isSendClick
     * is set true first so the guard in sendMessage lets the retry through. A full sync of
     * messages, contacts and blocked numbers then starts.
     */
    private fun onDefaultAppResult(result: ActivityResult) {
        if (result.resultCode == RESULT_OK) {
            UsageTracker.trackClick("set_as_default", "click", "home", false)
            isSendClick = true
            setRefresh { sendMessage() }
            (syncRepository as SyncRepositoryImpl).startSync()
            syncRepository.syncMessages()
            syncRepository.syncContacts({}, {})
            syncRepository.syncBlockedNumbers {}
        } else {
            UsageTracker.trackClick("set_as_default_cancel", "click", "home", false)
            isSendClick = true
        }
    }

    /**
     * The checks run in a fixed order, and each early branch ends the send: default SMS app, then
     * permissions, then a known SIM, then either schedule or send. In the default-app and
     * permission branches isSendClick stays false until the matching result handler sets it back.
     */
    private fun sendMessage() {
        if (!isSendClick) return
        isSendClick = false
        if (!(permissionManager as AndroidPermissionChecker).isDefaultSmsApp()) {
            binding.message.hideKeyboard()
            ActivityUtils.requestDefaultSms(this, defaultAppLauncher)
        } else if (!ActivityUtils.hasAllPermissions(this, list)) {
            ActivityUtils.requestPermissions(this, list)
        } else {
            // setRefresh shows "?" when no SIM is stored. showSimDialog resets the guard, and a
            // pick there calls sendMessage again with the chosen subId.
            if (binding.simIndex.text.startsWith("?")) {
                showSimDialog()
            } else {
                // With "ask every time" on, the indicator goes back to "?" after this send, so the
                // next send opens the SIM dialog again.
                if (prefs().getBoolean("ask_every_time")) {
                    binding.simIndex.text = "?"
                    val simDefaultColor = ContextCompat.getColor(this, R.color.color_sim_default)
                    binding.sim.imageTintList = ColorStateList.valueOf(simDefaultColor)
                    prefs().putInt(simDefaultColor, "selected_sim_color")
                }
                clearMessageSelection()
                // Maps the stored send-delay option to milliseconds: option 2 gives 5000, and any
                // value other than 1 to 3 gives 0, which sends at once.
                val delay: Int =
                    when (prefs().getInt(0, "sendDelay")) {
                        1 -> 3000
                        2 -> 5000
                        3 -> 10000
                        else -> 0
                    }
                // Empty recipient list: last message's address. Null conversation: empty list, so
                // sameAddress is used. Example: a thread with no recipient rows whose last message
                // came from one address sends to that address.
                var recipients: List<String> = if (conversationData?.recipients?.size == 0) {
                    listOfNotNull(conversationData?.lastMessage?.address)
                } else {
                    conversationData?.recipients?.map { it.address } ?: emptyList()
                }
                if (recipients.isEmpty()) {
                    recipients = sameAddress
                }
                // Only image attachments with a non-null URI go into the scheduled message, as URI
                // strings. conversationData!! throws if the conversation never loaded.
                if (setScheduledTime != 0L) {
                    val list = attachmentsList.filterIsInstance<Attachment.Image>()
                    val uriList = list.mapNotNull { it.getUri() }
                    val stringList = uriList.map { it.toString() }
                    composeModel.scheduleMessage(
                        ScheduledMessage(
                            id = 0L,
                            date = setScheduledTime,
                            subId = subId,
                            recipientsListIds = conversationData!!.recipientsIds,
                            address = ArrayList(recipients),
                            name = conversationData?.name ?: recipients.joinToString(),
                            sendAsGroup = false,
                            body = binding.message.text.toString(),
                            attachmentsList = ArrayList(stringList),
                            threadId = threadId,
                        )
                    ) {
                        onMessageScheduled()
                    }
                } else {
                    onSendMessagesListener(recipients, delay)
                }
            }
        }
    }

    /**
     * Both branches send the same request and differ only in whether onMessageSent reloads the
     * list. A one-recipient conversation always reloads; otherwise the list reloads only if
     * exactly one recipient was passed, so a three-address group send does not reload here.
     */
    private fun onSendMessagesListener(recipients: List<String>, delay: Int) {
        val isSingleConversation = conversationData?.recipients?.size == 1
        if (isSingleConversation) {
            composeModel.sendMessage(
                subId,
                threadId,
                recipients,
                binding.message.text.toString(),
                attachmentsList,
                delay,
                "msg_bubble",
            ) {
                onMessageSent(true)
            }
        } else {
            val singleRecipient = recipients.size == 1
            composeModel.sendMessage(
                subId,
                threadId,
                recipients,
                binding.message.text.toString(),
                attachmentsList,
                delay,
                "msg_bubble",
            ) {
                onMessageSent(singleRecipient)
            }
        }
    }

    /**
     * Runs on the UI thread because the view model's completion callback may arrive on another
     * thread; it reopens the send guard and clears the composer.
     */
    private fun onMessageSent(reload: Boolean) {
        runOnUiThread {
            isSendClick = true
            clearAttachments()
            if (reload) {
                loadMessages(threadId, scrollDelayed = true)
            }
        }
    }

    /**
     * Clears the time, the banner and the composer on the UI thread, and reopens the send guard.
     */
    private fun onMessageScheduled() {
        runOnUiThread {
            setScheduledTime = 0L
            showScheduledTime(0L)
            isSendClick = true
            clearAttachments()
        }
    }

    /**
     * getLongExtra returns a primitive, so the !! throws only when the result carries no data
     * intent. A time not later than now is reset to 0 and explained in an alert.
     */
    private fun onScheduleResult(result: ActivityResult) {
        if (result.resultCode == RESULT_OK) {
            setScheduledTime = result.data?.getLongExtra("dateandtime", 0L)!!
            if (setScheduledTime > System.currentTimeMillis()) {
                showScheduledTime(setScheduledTime)
                binding.scheduledText.text = dateFormatter.formatDateLong(setScheduledTime)
            } else {
                setScheduledTime = 0L
                binding.message.hideKeyboard()
                AlertDialogHelper(this).showAlert(
                    this,
                    resources.getString(R.string.scheduled_title),
                    resources.getString(R.string.compose_scheduled_future),
                    resources.getString(R.string.ok),
                )
            }
        }
    }

    /**
     * A multi-select arrives as clipData and a single pick as data. More than 10 picked items
     * shows the limit alert, and the loop still adds up to the remaining room: with 3 attached and
     * 12 picked, count is min(12, 7) = 7.
     */
    private fun onGalleryResult(result: ActivityResult) {
        if (result.resultCode != RESULT_OK) return
        val intent = result.data ?: return
        if (intent.clipData != null) {
            val clipData = intent.clipData
            if ((intent.clipData?.itemCount ?: 0) > 10) {
                AlertDialogHelper(this).showAlert(
                    this,
                    resources.getString(R.string.attachment_limit),
                    resources.getString(R.string.attachment_limit_msg),
                    resources.getString(R.string.ok),
                )
            }
            // When 10 or more are already attached, 10 - size is zero or negative, so the loop
            // adds nothing.
            val count = Math.min(clipData?.itemCount ?: 0, 10 - attachmentsList.size)
            for (i in 0 until count) {
                val uri = clipData?.getItemAt(i)?.uri
                attachmentsList.add(Attachment.Image(uri))
                imagesAttachmentsAdapter?.notifyDataSetChanged()
                updateSendButtonState()
                binding.attachments.beVisibleIf(attachmentsList.isNotEmpty())
            }
        } else if (intent.data != null) {
            attachmentsList.add(Attachment.Image(intent.data))
            imagesAttachmentsAdapter?.notifyDataSetChanged()
            updateSendButtonState()
            binding.attachments.beVisibleIf(attachmentsList.isNotEmpty())
        }
    }

    /**
     * The file was created by createImageFile before launch. Its URI is rebuilt with the same
     * provider authority used for EXTRA_OUTPUT, so both sides refer to the same file. With no
     * recorded path the user only sees an error toast.
     */
    private fun onCameraResult(result: ActivityResult) {
        if (result.resultCode != RESULT_OK) return
        if (!currentPhotoPath.isNullOrEmpty()) {
            val uri = FileProvider.getUriForFile(
                this,
                packageName + ".provider",
                File(currentPhotoPath ?: "")
            )
            attachmentsList.add(Attachment.Image(uri))
            imagesAttachmentsAdapter?.notifyDataSetChanged()
            binding.message.dismissKeyboard()
            updateSendButtonState()
            binding.attachments.beVisibleIf(attachmentsList.isNotEmpty())
        } else {
            AppHelpers.showToast(this, resources.getString(R.string.error_try_again_later))
        }
    }

    /**
     * Without camera permission it only asks, with request code 0. This class's
     * onRequestPermissionsResult acts only on code 2, so nothing here resumes the capture after a
     * grant. At 10 attachments the limit alert shows instead.
     */
    private fun onCameraClick() {
        if (!AndroidPermissionChecker(this).hasCameraPermission()) {
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.CAMERA), 0)
            binding.message.dismissKeyboard()
            binding.message.clearFocus()
        } else if (attachmentsList.size >= 10) {
            AlertDialogHelper(this).showAlert(
                this,
                resources.getString(R.string.attachment_limit),
                resources.getString(R.string.attachment_limit_msg),
                resources.getString(R.string.ok),
            )
        } else {
            UsageTracker.trackClick("bottom_menu_camera", "click", "msg_bubble", false)
            val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            // If no app handles the capture intent, or the file can't be created, nothing is
            // launched and no message is shown.
            if (intent.resolveActivity(packageManager) != null) {
                val file: File? = try {
                    createImageFile()
                } catch (e: IOException) {
                    Log.e("MessageAppLog", "Error creating image file", e)
                    null
                }
                if (file != null) {
                    intent.putExtra(
                        MediaStore.EXTRA_OUTPUT,
                        FileProvider.getUriForFile(this, "$packageName.provider", file)
                    )
                    attachCameraRequest.launch(intent)
                    binding.message.dismissKeyboard()
                    binding.message.clearFocus()
                }
            }
        }
    }

    /**
     * Opens a multi-select image picker. A launch failure, such as no gallery app, shows a toast;
     * the finally block hides the keyboard in both cases.
     */
    private fun onGalleryClick() {
        UsageTracker.trackClick("bottom_menu_photo", "click", "msg_bubble", false)
        val intent = Intent(Intent.ACTION_PICK)
            .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
            .addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION)
            .putExtra(Intent.EXTRA_LOCAL_ONLY, false)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            .setType("image/*")
        try {
            attachGalleryImagesRequest.launch(intent)
        } catch (e: Exception) {
            AppHelpers.showToast(this, resources.getString(R.string.no_gallery_app_found))
        } finally {
            binding.message.dismissKeyboard()
            binding.message.clearFocus()
        }
    }

    private fun onContactClick() {
        UsageTracker.trackClick("bottom_menu_contact", "click", "msg_bubble", false)
        ActivityUtils.pickContact(this, attachContactRequest)
        binding.message.clearFocus()
        binding.message.dismissKeyboard()
    }

    /**
     * Before toggling the bottom menu it sets the emoji pager's page: page 1 when there are no
     * recent emoji, page 0 otherwise. Opening the menu hides the keyboard and the emoji panel so
     * that only one bottom panel shows.
     */
    private fun onAttachClick() {
        if (EmojiKeyboard.recentEmojis.size == 0) {
            EmojiKeyboard.viewPager.currentItem = 1
        } else {
            EmojiKeyboard.viewPager.currentItem = 0
        }
        val bottomMenu = binding.bottomLyMedia.clBottomMenu
        if (bottomMenu.visibility == View.GONE) {
            binding.attachIcon.setImageResource(R.drawable.message_attach_fill)
            bottomMenu.animation = AnimationUtils.loadAnimation(applicationContext, R.anim.slide_in_bottom)
            bottomMenu.isVisible = true
            binding.message.dismissKeyboard()
            binding.rlEmojiView.isGone = true
            binding.rlEmojiView.translationY = emojiKeyHeight
        } else {
            binding.attachIcon.setImageResource(R.drawable.message_attach)
            bottomMenu.isGone = true
        }
    }

    /**
     * Tapping the text field closes the attach menu and the emoji panel, giving the keyboard the
     * space.
     */
    private fun onMessageClick() {
        binding.attachIcon.setImageResource(R.drawable.message_attach)
        binding.bottomLyMedia.clBottomMenu.visibility = View.GONE
        binding.rlEmojiView.visibility = View.GONE
        binding.rlEmojiView.translationY = emojiKeyHeight
    }

    private fun onScrollDownClick() {
        UsageTracker.trackClick("scroll_to_down", "click", "msg_bubble", false)
        binding.message.dismissKeyboard()
        // Jumps straight to the last row; the adapter must already exist, so this relies on
        // setUpViews having run.
        binding.rvMessageList.scrollToPosition(messagesAdapter!!.itemCount - 1)
    }

    /**
     * Opening hides the keyboard and the attach menu and sets the translation to 0. Closing pushes
     * the panel down by emojiKeyHeight again.
     */
    private fun toggleEmojiKeyboard() {
        if (emojiKeyOpen) {
            binding.rlEmojiView.isGone = true
            binding.rlEmojiView.translationY = emojiKeyHeight
            emojiKeyOpen = false
        } else {
            binding.message.dismissKeyboard()
            binding.bottomLyMedia.clBottomMenu.isGone = true
            binding.attachIcon.setImageResource(R.drawable.message_attach)
            binding.rlEmojiView.isVisible = true
            binding.rlEmojiView.translationY = 0f
            emojiKeyOpen = true
        }
    }

    /**
     * Formats every selected message but puts only the last one's details in the dialog, then
     * clears the selection and closes the popup.
     */
    private fun showSelectedDetails() {
        UsageTracker.trackClick("top_view_details", "long_click", "msg_bubble", false)
        val details = messagesSelectionList.map { messageDetailsFormatter.format(it) }
        AlertDialogHelper(this).showDialog(
            this,
            getString(R.string.compose_details_title),
            details.last(),
            getString(R.string.ok),
            "",
            null,
        )
        clearMessageSelection()
        popupWindow?.dismiss()
    }

    private fun clearScheduledTime() {
        setScheduledTime = 0L
        showScheduledTime(0L)
    }

    /**
     * Does nothing until the adapter exists and has rows, so it never scrolls to position -1.
     */
    private fun scrollToBottom() {
        val adapter = messagesAdapter
        if (adapter != null && adapter.itemCount > 0) {
            binding.rvMessageList.scrollToPosition((messagesAdapter?.itemCount ?: 0) - 1)
        }
    }

    /**
     * The picked time comes back through attachScheduledMessageData to onScheduleResult.
     */
    fun openSchedulePicker() {
        val intentSchedule = Intent(this@MessagesBubbleActivity, ScheduleDatePickerDialogActivity::class.java)
        attachScheduledMessageData.launch(intentSchedule)
        binding.message.clearFocus()
    }

    /**
     * Users who are not ads-free, while "sched" is in the pro feature list, first see the premium
     * dialog, whose callback opens the picker. Everyone else goes straight to the picker.
     */
    fun openScheduleDialogOrPrompt() {
        if (!UiPreferences(this).isAdsFree() && AppHelpers.getProFeatureList().contains("sched")) {
            PremiumDialogHelper.showSchedDialog(this, "compose_sched", "sched") {
                openSchedulePicker()
            }
        } else openSchedulePicker()
    }

    /**
     * A nonzero time shows the scheduled banner and disables both schedule entry points, so only
     * one time can be pending; 0 restores them.
     */
    fun showScheduledTime(scheduleTime: Long) {
        if (scheduleTime.toInt() != 0) {
            binding.scheduledGroup.isVisible = true
            binding.btnSchedule.isEnabled = false
            binding.bottomLyMedia.scheduleIcon.isEnabled = false
            binding.btnSchedule.imageAlpha = 128
        } else {
            binding.scheduledGroup.isVisible = false
            binding.btnSchedule.isEnabled = true
            binding.bottomLyMedia.scheduleIcon.isEnabled = true
            binding.btnSchedule.imageAlpha = 255
        }
    }

    /**
     * Rebuilds all SIM state and then runs onSubIdChanged. On O and later readySimList is
     * preferred, with the active list as fallback. With two or more SIMs the selector shows the
     * stored 1-based choice. With one SIM the selector is hidden and its id used. With none the
     * selector is hidden and subId is left unchanged.
     */
    fun setRefresh(onSubIdChanged: () -> Unit) {
        alertDialog?.apply {
            if (isShowing) {
                dismiss()
            }
        }
        if (subs == null) {
            subs = subscriptionManagerCompat.activeSubscriptions()
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            subs = subscriptionManagerCompat.readySimList()
            if (subs!!.isEmpty()) subs = subscriptionManagerCompat.activeSubscriptions()
        }

        // If no list could be read, this returns before onSubIdChanged runs.
        val subList = subs ?: return
        if (subList.size > 1) {
            binding.flSim.beVisibleIf(true)
            val selectedSim = prefs().getInt(-1, "selected_sim")
            val selectedSimColor = prefs().getInt("selected_sim_color")

            // A stored choice of -1 or of size + 1 shows "?". Example with two SIMs: 2 shows "2"
            // and picks subList[1]; 3 shows "?".
            binding.simIndex.text = when (selectedSim) {
                -1, subList.size + 1 -> "?"
                else -> selectedSim.toString()
            }

            binding.sim.imageTintList = ColorStateList.valueOf(
                if (selectedSimColor == 1) -13338378 else selectedSimColor
            )

            simInfoList.clear()

            // Stored choice n matches index n - 1, and only that index sets subId.
            subList.forEachIndexed { index, subscriptionInfoCompat ->
                if (index == selectedSim - 1) {
                    subId = subList[index].subscriptionId
                }
                // The description and click listener are reset on each pass, so the last SIM's
                // values remain.
                binding.sim.contentDescription = getString(
                    R.string.compose_sim_cd,
                    AppHelpers.trimString(subscriptionInfoCompat.displayName.toString())
                )
                binding.flSim.setOnClickListener { showSimDialog() }

                // SIMs with an empty operator name are left out of simInfoList, so positions in
                // the dialog do not always match indexes in subList.
                if (subscriptionInfoCompat.simOperator.isNotEmpty()) {
                    val name = subscriptionInfoCompat.simOperator.toString()
                    val slotNo = (subscriptionInfoCompat.simSlotIndex + 1).toString()
                    val simColor = getSimColor(index)
                    if (name.isNotEmpty()) {
                        val sim = SimInfo(simColor, subList[index].subscriptionId, name, slotNo)
                        simInfoList.add(sim)
                    }
                }
            }
        } else {
            // With one SIM this loop runs once and uses its id.
            for (subscriptionInfo in subList) {
                binding.sim.contentDescription = getString(
                    R.string.compose_sim_cd,
                    AppHelpers.trimString(subscriptionInfo.displayName.toString())
                )
                subId = subscriptionInfo.subscriptionId
            }
            binding.flSim.beVisibleIf(false)
        }
        onSubIdChanged()
    }

    /**
     * A known contact on the last recipient shows info; otherwise add is shown. In selection mode
     * both are hidden.
     */
    fun updateContactMenu() {
        val contact = conversationData?.recipients?.lastOrNull()?.contact
        if (contact != null) {
            binding.toolbar.menu.findItem(R.id.info)?.setVisible(!isSelectionToolbar)
            binding.toolbar.menu.findItem(R.id.add)?.setVisible(false)
        } else {
            binding.toolbar.menu.findItem(R.id.add)?.setVisible(!isSelectionToolbar)
            binding.toolbar.menu.findItem(R.id.info)?.setVisible(false)
        }
    }

    /**
     * Sets CONTACT_CHANGE in prefs. The last recipient's lookup key opens the contact editor;
     * without a key it opens contact creation prefilled with the address, or with an empty string
     * when there is no recipient.
     */
    fun openContactInfo() {
        UsageTracker.trackClick("top_info", "click", "msg_bubble", false)
        prefs().putBoolean("CONTACT_CHANGE", true)
        val recipient = conversationData?.recipients?.lastOrNull()
        val lookupKey = recipient?.contact?.lookupKey ?: ""
        if (lookupKey.isNotEmpty()) {
            ActivityUtils.editContact(this, lookupKey)
        } else {
            UsageTracker.trackClick("add_to_contacts", "click", "msg_bubble", false)
            ActivityUtils.insertContact(this, recipient?.address ?: "")
        }
    }

    /**
     * An empty thread shows the empty view and hides call, info and the title tap.
     */
    fun updateEmptyState() {
        if (messagesList.isEmpty()) {
            binding.messagesEmpty.isVisible = true
            binding.rvMessageList.isGone = true
            binding.toolbar.menu.findItem(R.id.call)?.setVisible(false)
            binding.toolbar.menu.findItem(R.id.info)?.setVisible(false)
            binding.titleContainer.isEnabled = false
        } else {
            binding.messagesEmpty.isGone = true
            binding.rvMessageList.isVisible = true
            // Call needs three things: a visible compose bar, no selection mode and exactly one
            // recipient.
            binding.toolbar.menu.findItem(R.id.call)?.let {
                var showCall = false
                if (binding.composeBar.isVisible && !isSelectionToolbar)
                    showCall = conversationData?.recipients?.size == 1
                it.setVisible(showCall)
            }
            updateContactMenu()
            binding.titleContainer.isEnabled = true
        }
    }

    /**
     * After copy, star or un-star it scrolls to the last row whose contentId equals the contentId
     * field, then ends. Otherwise it scrolls to the bottom after 2 s when asked, or after 1 s
     * outside selection mode. In selection mode without a request it doesn't scroll.
     */
    fun scrollAfterLoad(scrollDelayed: Boolean) {
        val messages = ArrayList(messagesList)
        if (isFromSelected) {
            val index = messages.indexOfLast { it.contentId == contentId }
            if (index != -1) {
                binding.rvMessageList.scrollToPosition(index)
            }
            if (isFromSelected) isFromSelected = false
            return
        }
        if (scrollDelayed) {
            Handler(Looper.getMainLooper()).postDelayed({ scrollToBottom() }, 2000)
        } else if (!isSelectionToolbar) {
            Handler(Looper.getMainLooper()).postDelayed({ scrollToBottom() }, 1000)
        }
    }

    /**
     * A new dialog and adapter are built on each call. A pick sets subId and the shown index,
     * closes the dialog and calls sendMessage again. The guard is reset before show so that second
     * call gets through.
     */
    fun showSimDialog() {
        val simBinding = BubbleSimBinding.inflate(layoutInflater)
        alertDialog = AlertDialog.Builder(this, R.style.SimDialogTheme).setView(simBinding.root).create()
        val adapter = SimAdapter(this, simInfoList, prefs()) { _, _, _, position -> val sim = simInfoList[position as Int]
            subId = sim.subId
            binding.simIndex.text = sim.simIndex
            alertDialog?.dismiss()
            sendMessage()
        }
        simDialogAdapter = adapter
        simBinding.simList.adapter = adapter
        AppHelpers.applyDialogStyle(this)
        alertDialog?.window?.apply {
            setGravity(Gravity.BOTTOM)
            val layoutParams = attributes
            // With bottom gravity, y is the window's offset up from the screen's bottom edge.
            layoutParams.y = 150
            attributes = layoutParams
        }
        isSendClick = true
        alertDialog?.show()
    }

    /**
     * A thread id of 0 clears the list. Otherwise the thread is read on Dispatchers.IO, and the
     * adapter's list is cleared and refilled in place. The scroll runs only on reset or when the
     * newest contentId changed: a reload after starring, with the same last message, doesn't move
     * the list.
     */
    fun loadMessages(threadId: Long, scrollDelayed: Boolean = false, reset: Boolean = false) {
        if (threadId != 0L) {
            try {
                CoroutineScopes.main().launch {
                    var messages = ArrayList<Message>()
                    withContext(Dispatchers.IO) {
                        // loadAllMessages calls back synchronously, so messages is filled before
                        // withContext returns.
                        loadAllMessages { list -> messages = list }
                    }
                    messagesList = messages
                    messagesAdapter?.messageList?.apply {
                        clear()
                        addAll(messages)
                    }
                    messagesAdapter?.notifyDataSetChanged()
                    updateEmptyState()
                    val lastContentId = messages.lastOrNull()?.contentId ?: -1L
                    if (reset || lastContentId != prevContentId) {
                        scrollAfterLoad(scrollDelayed)
                    }
                    prevContentId = lastContentId
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            messagesList.clear()
            updateEmptyState()
            scrollAfterLoad(scrollDelayed)
        }
    }

    // Reads the thread in pages of 300; whatever was read before a failure is still delivered
    fun loadAllMessages(callback: (ArrayList<Message>) -> Unit) {
        // Example: 650 messages are read at offsets 0, 300 and 600, giving 300, 300 and 50 rows;
        // the loop stops because 50 < 300. With exactly 600, a third call returns 0 rows and ends
        // it.
        val messages = ArrayList<Message>()
        var offset = 0
        try {
            var page: List<Message>
            do {
                page = composeModel.getMessages(threadId, offset)
                messages.addAll(page)
                offset += 300
            } while (page.size >= 300)
        } catch (e: Exception) {
        }
        callback(messages)
    }

    /**
     * The window callback is wrapped before anything else. The thread id extra defaults to 0,
     * which loadMessages treats as no thread. setUpViews runs only after the conversation has been
     * fetched on IO, so the adapters and the short-code check see it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        val intent = this.intent
        window.callback = BubbleWindowCallback(window.callback, this@MessagesBubbleActivity)
        emojiKeyHeight = resources.getDimension(R.dimen._250sdp)
        threadId = intent.getLongExtra("threadId", 0)
        CoroutineScopes.main().launch {
            val conversation = withContext(Dispatchers.IO) { conversationRepository.getConversation(threadId) }
            conversationData = conversation
            // An empty or null title falls back to the last message's address.
            convTitle = conversation?.title?.takeIf { it.isNotEmpty() } ?: conversation?.lastMessage?.address
            conversation?.lastMessage?.address?.let { sameAddress.add(it) }
            setUpViews()
            // The draft saved on pause goes back into the message field.
            CoroutineLauncher.launch(CoroutineScopes.backgroundScope, null, BubbleAddressLoader(this@MessagesBubbleActivity, null), 3)
        }
    }

    /** BubbleAddressLoader's lookup: the thread's draft as onPause saved it. */
    fun getAddressProvider() = this

    /**
     * Returns the conversation's saved draft, read synchronously on the calling thread.
     */
    fun getAddress(threadId: Long): String? = conversationRepository.getConversation(threadId)?.draft

    /**
     * Builds the popup menu with only the details entry visible; -2 is WRAP_CONTENT for both sides
     * and ColorDrawable(0) is transparent. Each menu creation also reloads the thread.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.compose_screen_menu, menu)
        binding.toolbar.menu.findItem(R.id.menuMenu)?.isVisible = false
        binding.toolbar.menu.findItem(R.id.call)?.setVisible(
            binding.composeBar.isVisible && conversationData?.recipients?.size == 1
        )
        popupMenuBinding = PopupMenuBinding.inflate(layoutInflater)
        popupWindow = PopupWindow(popupMenuBinding.root, -2, -2)
        popupWindow?.setBackgroundDrawable(ColorDrawable(0))
        popupWindow?.isFocusable = true
        popupWindow?.isOutsideTouchable = true
        popupMenuBinding.dvd1.visibility = View.GONE
        popupMenuBinding.dvd2.visibility = View.GONE
        popupMenuBinding.menuForward.visibility = View.GONE
        popupMenuBinding.menuShare.visibility = View.GONE
        popupMenuBinding.menuShareButton.setOnClickListener { showSelectedDetails() }
        loadMessages(threadId)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Clears the active conversation again, matching onPause.
     */
    override fun onDestroy() {
        super.onDestroy()
        (activeConversationManager as ThreadIdHolder).setActiveConversation(0L)
    }

    /**
     * Each branch handles its item and then falls through to the super call; no branch returns
     * true on its own.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
            }

            R.id.add -> {
                openContactInfo()
            }

            // The popup is placed at the left x of the toolbar item's view. If that view isn't
            // laid out yet, the !! throws and the catch swallows it.
            R.id.menuMenu -> {
                try {
                    val view = findViewById<View>(R.id.menuMenu)
                    val xOffset = view!!.getViewRect().left
                    popupWindow?.showAtLocation(view, Gravity.TOP, xOffset, 0)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // ACTION_CALL dials at once and needs CALL_PHONE, which is in the send permission
            // list. The first recipient is called, and a missing address stops the coroutine.
            R.id.call -> {
                UsageTracker.trackClick("top_call", "click", "msg_bubble", false)
                CoroutineScopes.main().launch {
                    val address = conversationData?.recipients?.firstOrNull()?.address ?: return@launch
                    startActivity(Intent(Intent.ACTION_CALL, Uri.parse("tel:$address")))
                }
            }

            R.id.info -> {
                openContactInfo()
            }

            // Freezes every input and every menu item except home, and sets deleteClick, before
            // the dialog shows. Each way out of the dialog ends in restoreAfterDelete, which
            // undoes this.
            R.id.delete -> {
                deleteClick = true
                binding.apply {
                    attachIcon.isClickable = false
                    emoji.isClickable = false
                    message.isClickable = false
                    message.isEnabled = false
                    sendButton.isClickable = false
                    rvMessageList.isClickable = false
                    titleContainer.isClickable = false
                    rvMessageList.isLayoutFrozen = true
                    toolbar.menu.apply {
                        findItem(R.id.add)?.isEnabled = false
                        findItem(R.id.star)?.isEnabled = false
                        findItem(R.id.un_star)?.isEnabled = false
                        findItem(R.id.copy)?.isEnabled = false
                        findItem(R.id.delete)?.isEnabled = false
                        findItem(R.id.menuMenu)?.isEnabled = false
                        findItem(R.id.clear)?.isEnabled = false
                        findItem(android.R.id.home)?.isEnabled = true
                    }
                }
                try {
                    messagesAdapter?.let {
                        binding.message.dismissKeyboard()
                        showDeleteDialog(
                            it.selectedMessagesList ?: ArrayList<Message>(),
                            it.selectedMessagesList ?: ArrayList<Message>()
                        )
                    }
                } catch (e: Exception) {
                    Log.e("MessageAppLog", "onOptionsItemSelected: ${e.message}")
                }
            }

            // The toast shows only below Android 13, since the system shows its own copy
            // confirmation from 13 on.
            R.id.copy -> {
                UsageTracker.trackClick("top_menu_copy", "long_click", "msg_bubble", false)
                try {
                    messagesAdapter?.let {
                        val ids = it.selectedMessagesList ?: ArrayList<Message>()
                        composeModel.copyMessages(ids)
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                            AppHelpers.showToast(this, resources.getString(R.string.toast_copied))
                        }
                        isFromSelected = true
                        clearMessageSelection()
                    }
                } catch (e: Exception) {
                    Log.e("MessageAppLog", "onOptionsItemSelected: ${e.message}")
                }
            }

            // Every selected id is marked starred, but the Starred record is built from the first
            // selection only. onPartsUpdated shows this item only with exactly one selected
            // message. An empty selection throws at msgid[0], and the catch logs it.
            R.id.star -> {
                UsageTracker.trackClick("top_menu_star", "long_click", "msg_bubble", false)
                try {
                    messagesAdapter?.let {
                        val messages = it.selectedMessagesList ?: ArrayList<Message>()
                        val msgid = it.selectedMessagesList ?: ArrayList<Message>()
                        composeModel.updateStarred(messages.map { m -> m.contentId }, true)

                        composeModel.starMessage(
                            Starred(
                                threadId = threadId,
                                contentId = msgid[0].contentId,
                                address = msgid[0].address,
                                recipientIds = conversationData!!.recipientsIds,
                                date = msgid[0].date,
                                starredTime = System.currentTimeMillis(),
                                type = msgid[0].type,
                                body = msgid[0].summary,
                                subject = msgid[0].subject,
                                parts = msgid[0].parts,
                            )
                        )
                        isFromSelected = true
                        val messageList = messagesAdapter?.messageList
                        if (!messageList.isNullOrEmpty()) {
                            val id = messageList.indexOfFirst { m -> m.contentId == msgid[0].contentId }
                            if (id != -1 && messageList.size > id) {
                                // The row is updated in place with a payload, so the star shows
                                // without waiting for a reload.
                                messageList[id].starred = true
                                messagesAdapter!!.notifyItemChanged(id, "star_message")
                            }
                        }
                        clearMessageSelection()
                    }
                } catch (e: Exception) {
                    Log.e("MessageAppLog", "onOptionsItemSelected: ${e.localizedMessage}")
                }
            }

            R.id.un_star -> {
                UsageTracker.trackClick("top_menu_unstar", "long_click", "msg_bubble", false)
                try {
                    messagesAdapter?.let {
                        val messages = it.selectedMessagesList ?: ArrayList<Message>()
                        val msgid = it.selectedMessagesList ?: ArrayList<Message>()
                        composeModel.updateStarred(messages.map { m -> m.contentId }, false)
                        // Mirrors the star branch: flags every selected id and removes the record
                        // of the first selected message only.
                        composeModel.unstarMessage(msgid[0].contentId)
                        isFromSelected = true
                        val messageList = messagesAdapter?.messageList
                        if (!messageList.isNullOrEmpty()) {
                            val id = messageList.indexOfFirst { m -> m.contentId == msgid[0].contentId }
                            if (id != -1 && messageList.size > id) {
                                messageList[id].starred = false
                                messagesAdapter!!.notifyItemChanged(id, "star_message")
                            }
                        }
                        clearMessageSelection()
                    }
                } catch (e: Exception) {
                    Log.e("MessageAppLog", "onOptionsItemSelected: ${e.message}")
                }
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * An empty field saves an empty draft, which replaces any earlier one. onCreate reads the
     * draft back through BubbleAddressLoader and getAddress.
     */
    override fun onPause() {
        super.onPause()
        val query = composeModel
        var draft = ""
        if (!binding.message.text.isNullOrEmpty()) {
            draft = binding.message.text.toString()
        }
        val threadId = threadId
        query.saveDraft(threadId, draft)
        (activeConversationManager as ThreadIdHolder).setActiveConversation(0L)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Request code 2 is the send-permission request, the same code passed to
        // PermissionRequester. Any result other than PERMISSION_GRANTED (0) shows the
        // permission dialog. Either way the send button is re-enabled.
        if (requestCode == 2) {
            if (grantResults.any { result -> result != 0 }) {
                // The requester is created only when some permission was denied.
                managePermissions = PermissionRequester(this@MessagesBubbleActivity, list, 2)
                if (!UiPreferences(this).isAdsFree()) {
                    val connectivityManager = getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
                    val isInternetConnected = connectivityManager
                        .getNetworkCapabilities(connectivityManager.activeNetwork)
                        ?.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) ?: false
                    if (isInternetConnected) {
                        AdModuleController.with().setPreventOpenAdForSystemDialogAndShare()
                    }
                }
                managePermissions.showPermissionDialog(false)
            }
            isSendClick = true
        }
    }

    /**
     * Marks this thread active. It re-reads a conversation already loaded and refreshes the info
     * and add items; before the first load it only hides the unblock alert.
     */
    override fun onResume() {
        super.onResume()
        (activeConversationManager as ThreadIdHolder).setActiveConversation(threadId)
        if (conversationData != null) {
            CoroutineScopes.main().launch {
                conversationData = withContext(Dispatchers.IO) { conversationRepository.getConversation(threadId) }
                updateContactMenu()
            }
        } else binding.cvUnblockAlert.isVisible = false
        composeModel.loadConversation(threadId, this)
    }

    /**
     * Back steps through layers in order: it clears a selection, else closes the emoji panel, else
     * closes the attach menu, and only then leaves. Outside selection mode it also resets
     * scheduleClick.
     */
    override fun onBackPressed() {
        if (isSelectionToolbar) {
            clearMessageSelection()
        } else {
            prefs().putBoolean("scheduleClick", false)
            if (binding.rlEmojiView.isVisible) {
                binding.rlEmojiView.isGone = true
                emojiKeyOpen = false
                return
            }
            if (binding.bottomLyMedia.clBottomMenu.isVisible) {
                binding.bottomLyMedia.clBottomMenu.isVisible = false
                binding.attachIcon.setImageResource(R.drawable.message_attach)
                return
            }
            super.onBackPressed()
        }
    }

    /**
     * Runs once, after the conversation is loaded in onCreate. It needs conversationData for the
     * short-code check, the call item and MessageListAdapter, and it calls setRefresh so the SIM
     * indicator is set before the first send.
     */
    fun setUpViews() {
        val layoutParams = binding.titleView.layoutParams as ConstraintLayout.LayoutParams
        // The 30 here is in pixels, since LayoutParams margins are not scaled by density.
        layoutParams.marginStart = 30
        binding.titleView.layoutParams = layoutParams
        setSupportActionBar(binding.toolbar)
        binding.titleView.text = convTitle
        binding.titleView.setTextColor(ContextCompat.getColor(this, R.color.black_color))
        val outValue = TypedValue()
        binding.titleContainer.let {
            it.context.theme.resolveAttribute(R.attr.selectableItemBackground, outValue, true)
            it.background = ContextCompat.getDrawable(it.context, outValue.resourceId)
        }
        CoroutineScopes.main().launch {
            updateContactMenu()
        }
        val hasText = !binding.message.text.isNullOrEmpty()
        binding.sendButton.apply {
            isEnabled = hasText
            imageAlpha = if (binding.message.text!!.isNotEmpty()) 255 else 128
        }
        setRefresh {}

        // Navigation taps are ignored while deleteClick is set, matching onNavigationClick.
        binding.toolbar.setNavigationOnClickListener {
            if (!deleteClick) {
                onBackPressed()
            }
        }
        binding.titleContainer.setOnClickListener { openContactInfo() }
        binding.attachIcon.setOnClickListener { onAttachClick() }
        binding.shortCodeOtpTrans.closeButton.setOnClickListener {
            binding.shortCodeOtpTrans.cardViewSecure.isGone = true
        }
        // Focus on the text field hides the emoji panel, so the keyboard and the panel never show
        // together.
        binding.message.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                binding.rlEmojiView.visibility = View.GONE
                binding.rlEmojiView.translationY = emojiKeyHeight
            }
        }
        binding.message.setOnClickListener { onMessageClick() }
        binding.scrollDown.setOnClickListener { onScrollDownClick() }
        // Caps typed text at 7950 characters.
        binding.message.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(7950))
        // Send stays enabled while there is text or at least one attachment.
        binding.message.doAfterTextChanged { text ->
            val hasContent = !text.isNullOrEmpty() || attachmentsList.isNotEmpty()
            binding.sendButton.isEnabled = hasContent
            binding.sendButton.imageAlpha = if (hasContent) 255 else 128
        }
        binding.sendButton.setOnClickListener { sendMessage() }
        ViewUtils.setupTouch(binding.btnSchedule) { checkExactAlarmPermission() }
        binding.sendCircle.setOnClickListener { sendMessage() }
        binding.bottomLyMedia.contactIcon.setOnClickListener { onContactClick() }
        binding.bottomLyMedia.cameraIcon.setOnClickListener { onCameraClick() }
        ViewUtils.setupTouch(binding.bottomLyMedia.cdGallery) { onGalleryClick() }
        binding.bottomLyMedia.scheduleIcon.setOnClickListener { checkExactAlarmPermission() }
        // A pending scheduleClick preference opens the picker once on entry and is cleared right
        // away.
        if (prefs().getBoolean("scheduleClick")) {
            openSchedulePicker()
            prefs().putBoolean("scheduleClick", false)
        }
        binding.clipIcon.setOnClickListener { clearScheduledTime() }

        try {
            val messageView = binding.message
            val layout = binding.rlEmojiView
            // The emoji view writes through an input connection made from the text field, so
            // picked emoji go into the message text.
            val connection = messageView.onCreateInputConnection(EditorInfo())
            emojiIcon = BubbleEmojiIcon(this, layout, connection).also { it.createView() }
            emojiIcon?.setupEmojis()
            layout.addView(emojiIcon?.getEmojiView())
            val backspace = emojiIcon?.getEmojiView()?.findViewById<MaterialRippleLayout>(R.id.emojis_backspace)
            // While the backspace is held, the repeat listener sends delete key-down events
            // through the same connection.
            backspace?.setOnTouchListener(RepeatListener {
                connection?.sendKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL))
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
        binding.rlEmojiView.translationY = emojiKeyHeight
        ViewUtils.setupTouch(binding.emoji) { toggleEmojiKeyboard() }

        // A short-code recipient hides the compose bar and schedule button and shows the
        // short-code card. A conversation with no recipients skips this block, leaving the
        // layout's defaults.
        if (conversationData?.recipients?.isNotEmpty() == true) {
            val recipient = conversationData?.recipients?.last()
            if (ActionBarHelper.isShortCode(recipient)) {
                binding.composeBar.isGone = true
                binding.btnSchedule.isGone = true
                binding.shortCodeOtpTrans.llParentShortCodeOtpTrans.isVisible = true
                binding.shortCodeOtpTrans.cardViewSecure.isVisible = true
                binding.message.dismissKeyboard()
            } else {
                binding.composeBar.beVisibleIf(true)
                AdsInitializer.initialize()
                // The schedule entry points show only when the remote flag is on and "sched" is
                // not a pro feature.
                if (FirebaseManager.getBoolean("enable_compose_sched_icon") &&
                    !AppHelpers.getProFeatureList().contains("sched")
                ) {
                    binding.btnSchedule.isVisible = true
                    binding.bottomLyMedia.scheduleLayout.isVisible = true
                } else {
                    binding.btnSchedule.isGone = true
                    binding.bottomLyMedia.scheduleLayout.isGone = true
                }
            }
        }

        // The two lambdas hand a resend and the cancel of a delayed send to the view model.
        messagesAdapter = MessageListAdapter(
            this, conversationData, dateFormatter, subscriptionManagerCompat, phoneNumberUtils, this, false,
            { message, _ -> composeModel.resend(message, "msg_bubble") },
            { _, _, message -> composeModel.cancelDelayedSend(message) }
        )
        messagesAdapter!!.messagesIdSelectionList.clear()
        binding.apply {
            rvMessageList.setHasFixedSize(true)
            rvMessageList.setItemViewCacheSize(rvMessageList.childCount)
            rvMessageList.adapter = messagesAdapter
            rvMessageList.addOnScrollListener(ScrollListener(this, this@MessagesBubbleActivity, 1))
        }
        // Removal comes back as an index; out-of-range indexes are ignored, and the send button
        // and strip are updated after each removal.
        imagesAttachmentsAdapter = AttachmentAdapter(this, attachmentsList) { _: Any?, index: Any? -> val position = index as Int
            if (position in attachmentsList.indices) {
                attachmentsList.removeAt(position)
                imagesAttachmentsAdapter?.notifyDataSetChanged()
                updateSendButtonState()
                binding.attachments.beVisibleIf(attachmentsList.isNotEmpty())
            }
        }
        binding.apply {
            attachments.setHasFixedSize(true)
            attachments.setItemViewCacheSize(attachments.childCount)
            attachments.adapter = imagesAttachmentsAdapter
            // The pro badge is hidden for ads-free users when showToProUser is false; in the other
            // cases it shows when "sched" is in the pro feature list.
            if (!AppHelpers.showToProUser() && UiPreferences(this@MessagesBubbleActivity).isAdsFree()) {
                bottomLyMedia.schedulePro.isVisible = false
            } else if (AppHelpers.showToProUser() && UiPreferences(this@MessagesBubbleActivity).isAdsFree()) {
                bottomLyMedia.schedulePro.isVisible = AppHelpers.getProFeatureList().contains("sched")
            } else {
                bottomLyMedia.schedulePro.isVisible = AppHelpers.getProFeatureList().contains("sched")
            }

            // Ads-free users with showToUser on get the icon URL. Users who are not ads-free get
            // the pro icon URL. When neither URL applies or it is empty, the bundled pro drawable
            // is used.
            val url = if (AppHelpers.showToUser() && AppHelpers.getIconUrl().isNotEmpty() &&
                UiPreferences(this@MessagesBubbleActivity).isAdsFree()
            ) {
                AppHelpers.getIconUrl()
            } else if (AppHelpers.getProIconUrl().isNotEmpty() &&
                !UiPreferences(this@MessagesBubbleActivity).isAdsFree()
            ) {
                AppHelpers.getProIconUrl()
            } else null
            if (!url.isNullOrEmpty()) {
                Glide.with(this@MessagesBubbleActivity).load(url).into(bottomLyMedia.schedulePro)
            } else {
                bottomLyMedia.schedulePro.setImageDrawable(
                    ContextCompat.getDrawable(this@MessagesBubbleActivity, R.drawable.pro)
                )
            }
        }
    }
}
