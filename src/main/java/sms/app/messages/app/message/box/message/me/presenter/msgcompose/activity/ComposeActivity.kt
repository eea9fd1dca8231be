package sms.app.messages.app.message.box.message.me.presenter.msgcompose.activity

import sms.app.messages.app.message.box.message.me.widget3.SimChooser
import android.Manifest
import android.app.AlertDialog
import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.provider.MediaStore
import android.util.Log
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.PopupWindow
import android.text.InputFilter
import android.util.TypedValue
import android.view.inputmethod.EditorInfo
import android.os.Handler
import android.os.Looper
import android.app.AlarmManager
import android.content.res.ColorStateList
import android.os.Build
import android.os.Environment
import android.provider.Settings
import android.view.Gravity
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Menu
import android.view.ViewGroup
import android.content.pm.PackageManager
import android.view.MenuItem

import androidx.activity.result.ActivityResult
import androidx.activity.viewModels
import androidx.core.content.FileProvider
import androidx.lifecycle.lifecycleScope
import com.selrabex.common.utilities.ads.AdModuleController
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.balysv.materialripple.MaterialRippleLayout
import com.bumptech.glide.Glide
import androidx.core.content.ContextCompat
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.getSystemService
import dagger.hilt.android.AndroidEntryPoint
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.viewModelScope
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat

import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject

import sms.app.messages.app.message.box.message.base_module.model.Attachment
import sms.app.messages.app.message.box.message.base_module.model.Conversation
import sms.app.messages.app.message.box.message.base_module.model.Message
import sms.app.messages.app.message.box.message.base_module.model.Recipient
import sms.app.messages.app.message.box.message.base_module.model.SubscriptionInfoCompat
import sms.app.messages.app.message.box.message.me.R
import sms.app.messages.app.message.box.message.me.model.SimInfo
import sms.app.messages.app.message.box.message.me.permission.AndroidPermissionChecker
import sms.app.messages.app.message.box.message.me.permission.PermissionChecker
import sms.app.messages.app.message.box.message.me.appsupport.UiPreferences
import sms.app.messages.app.message.box.message.me.appsupport.SimCardHelper
import sms.app.messages.app.message.box.message.me.appsupport.logEvent
import sms.app.messages.app.message.box.message.me.conversation.ActiveConversationManager
import sms.app.messages.app.message.box.message.me.callbacks5.MessageMarker
import sms.app.messages.app.message.box.message.me.data.SyncMarker
import sms.app.messages.app.message.box.message.me.messageactions.MessageResender
import sms.app.messages.app.message.box.message.me.phone.PhoneNumberNormalizer
import sms.app.messages.app.message.box.message.me.emoji.BubbleEmojiIcon
import sms.app.messages.app.message.box.message.me.dialog.AlertDialogHelper
import sms.app.messages.app.message.box.message.me.sim.SimAdapter
import sms.app.messages.app.message.box.message.me.binding.PopupMenuBinding
import sms.app.messages.app.message.box.message.me.binding.ComposeOption
import sms.app.messages.app.message.box.message.me.contacts.ContactRepository
import sms.app.messages.app.message.box.message.me.compose.BaseComposeActivity
import sms.app.messages.app.message.box.message.me.adapter.AdAdapter
import sms.app.messages.app.message.box.message.me.adapter.ContactChipAdapter
import sms.app.messages.app.message.box.message.me.adapter.AttachmentAdapter
import sms.app.messages.app.message.box.message.me.adapter.MessageListAdapter
import sms.app.messages.app.message.box.message.me.adapter.AttachmentCallback
import sms.app.messages.app.message.box.message.me.contactlisteners.ContactAdapter
import sms.app.messages.app.message.box.message.adlist.callback.DateFormatter
import sms.app.messages.app.message.box.message.adlist.callback.pickContact
import sms.app.messages.app.message.box.message.me.utils.showToast
import sms.app.messages.app.message.box.message.me.widgetloader.ConversationRepository
import androidx.recyclerview.widget.ConcatAdapter
import sms.app.messages.app.message.box.message.me.backpress.BackPressCallback
import sms.app.messages.app.message.box.message.me.navigation.BackPressHandler
import sms.app.messages.app.message.box.message.me.media.MediaPagerHelper
import sms.app.messages.app.message.box.message.me.extensions.applyVisibility
import sms.app.messages.app.message.box.message.me.extensions.hideKeyboard
import sms.app.messages.app.message.box.message.me.presenter.msgcompose.viewmodel.ComposeMessageViewModel
import sms.app.messages.app.message.box.message.base_module.model.MmsPart
import sms.app.messages.app.message.box.message.me.ads3.showInterstitial
import sms.app.messages.app.message.box.message.me.extensions.setVisible
import sms.app.messages.app.message.box.message.me.analytics.FirebaseManager
import sms.app.messages.app.message.box.message.me.helper.MessageDetailsFormatter
import sms.app.messages.app.message.box.message.me.appsupport.getBackgroundScope
import sms.app.messages.app.message.box.message.me.mms.isMedia
import sms.app.messages.app.message.box.message.me.util.forwardMessage
import sms.app.messages.app.message.box.message.me.utils.getScreenName
import sms.app.messages.app.message.box.message.me.actions.CounterTextWatcher
import sms.app.messages.app.message.box.message.me.actions.DeleteLastCharListener
import sms.app.messages.app.message.box.message.me.actions.FocusChangeHandler
import sms.app.messages.app.message.box.message.adlist.callback.AppHelpers
import sms.app.messages.app.message.box.message.me.ads.AdsInitializer
import sms.app.messages.app.message.box.message.me.appsupport.CoroutineScopes
import sms.app.messages.app.message.box.message.me.blocking.ScrollListener
import sms.app.messages.app.message.box.message.me.compose.ComposeClickHandler
import sms.app.messages.app.message.box.message.me.compose.ComposeClickListener
import sms.app.messages.app.message.box.message.me.compose.ComposeMenuClickListener
import sms.app.messages.app.message.box.message.me.compose.ComposeRefreshAction
import sms.app.messages.app.message.box.message.me.compose.ComposeRunnable
import sms.app.messages.app.message.box.message.me.compose.ComposeUpdateLambda
import sms.app.messages.app.message.box.message.me.compose.ContactNameLoader
import sms.app.messages.app.message.box.message.me.launcher.CoroutineLauncher
import sms.app.messages.app.message.box.message.me.ui.ActionBarHelper
import sms.app.messages.app.message.box.message.me.notification.NotificationTarget
import sms.app.messages.app.message.box.message.me.snap.BaseAdapter
import sms.app.messages.app.message.box.message.me.emojikeyboard.RepeatListener
import sms.app.messages.app.message.box.message.me.ui.AppBarController
import sms.app.messages.app.message.box.message.me.compose.ComposeUiUpdater
import sms.app.messages.app.message.box.message.me.compose.RecipientsLoader
import sms.app.messages.app.message.box.message.me.compose.RecipientsRefresher
import sms.app.messages.app.message.box.message.me.compose.ReloadMessageCoroutine
import sms.app.messages.app.message.box.message.me.compose.SendMessageCoroutine
import sms.app.messages.app.message.box.message.me.conversationcategory.ThreadIdHolder
import sms.app.messages.app.message.box.message.me.extensions.startActivitySafely
import sms.app.messages.app.message.box.message.me.handler.DelayedLoadRunnable
import sms.app.messages.app.message.box.message.me.part.PartUtils
import sms.app.messages.app.message.box.message.me.appsupport.logEventFull
import sms.app.messages.app.message.box.message.me.lists.ResultUtils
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
import sms.app.messages.app.message.box.message.me.dialog.DialogActions
import sms.app.messages.app.message.box.message.me.actions.DeleteSelectedAction
import sms.app.messages.app.message.box.message.me.compose.LoadLatestMessageCoroutine
import sms.app.messages.app.message.box.message.base_module.model.ScheduledMessage
import sms.app.messages.app.message.box.message.me.callback.RecipientListCallback
import sms.app.messages.app.message.box.message.me.compose.MessageDraftInitializer
import sms.app.messages.app.message.box.message.me.compose.IntentConfigurer
import sms.app.messages.app.message.box.message.me.helper.hasRequiredPermissions
import sms.app.messages.app.message.box.message.me.helper.requestDefaultSmsForResult
import sms.app.messages.app.message.box.message.me.helper.requestPermissions
import sms.app.messages.app.message.box.message.me.presenter.contact.activity.ContactActivity
import sms.app.messages.app.message.box.message.me.ads3.loadInterstitialAd
import sms.app.messages.app.message.box.message.me.appsupport.logEventDefaults
import sms.app.messages.app.message.box.message.me.binding.SimDialogBinding
import sms.app.messages.app.message.box.message.me.collections.CollectionUtils
import sms.app.messages.app.message.box.message.me.compose.ChipsSetup
import sms.app.messages.app.message.box.message.me.compose.MessageLoader
import sms.app.messages.app.message.box.message.me.dialog.PremiumDialogHelper
import sms.app.messages.app.message.box.message.me.extensions.focusInput
import sms.app.messages.app.message.box.message.me.extensions.getSimSlot
import sms.app.messages.app.message.box.message.me.extensions.launchTask
import sms.app.messages.app.message.box.message.me.extensions.setViewVisibility
import sms.app.messages.app.message.box.message.me.callbacks2.SimSelectHandler
import sms.app.messages.app.message.box.message.me.prefs.AppPreference
import sms.app.messages.app.message.box.message.me.presenter.conversationinfo.activity.ConversationInfoActivity
import sms.app.messages.app.message.box.message.me.compose.ComposeWindowCallback
import sms.app.messages.app.message.box.message.me.compose.ChipClickListener
import sms.app.messages.app.message.box.message.me.extensions.setVisibility
import sms.app.messages.app.message.box.message.base_module.model.Starred
import sms.app.messages.app.message.box.message.me.compose.AddressResolver
import sms.app.messages.app.message.box.message.adlist.callback.PermissionRequester
import sms.app.messages.app.message.box.message.adlist.callback.getViewRect
import sms.app.messages.app.message.box.message.me.tasks.saveDraft
import sms.app.messages.app.message.box.message.me.compose.ConversationLoader

/**
 * ComposeActivity - Main activity for composing and sending messages.
 *
 * Handles:
 * - Message composition with text and images
 * - Scheduled delivery
 * - Search functionality within conversations
 * - Attachment management (gallery)
 * - Emoji keyboard support
 *
 * Compose screen for a conversation. The companion helpers take the activity explicitly and, being
 * inside the class, can read its private state.
 *
 * Compose screen. It handles the results of the chip, attachment and schedule screens, and a back
 * press that closes one open panel at a time.
 */
@AndroidEntryPoint
class ComposeActivity : BaseComposeActivity(), AttachmentCallback {

    lateinit var contactAdapter: ContactAdapter
    lateinit var phoneNumberNormalizer: PhoneNumberNormalizer
    /**
     * Keeps the id of the thread on screen: onResume sets it to the loaded conversation's id or to
     * threadId, onThreadCreated sets it through ThreadIdHolder, and onPause and onDestroy reset it
     * to 0.
     */
    lateinit var activeConversationManager: ActiveConversationManager
    @Inject
    lateinit var dateFormatter: DateFormatter
    /**
     * Handed to MessageListAdapter in setupViews; SIM lookups for sending go through
     * subscriptionManagerCompat instead.
     */
    lateinit var simCardHelper: SimCardHelper
    @Inject
    lateinit var conversationRepository: ConversationRepository
    lateinit var messageResender: MessageResender
    lateinit var contactRepository: ContactRepository
    lateinit var permissionChecker: PermissionChecker
    lateinit var syncMarker: SyncMarker
    lateinit var messageMarker: MessageMarker

    /**
     * Text of the toolbar title. onThreadCreated builds it from the recipients' names, the title
     * events and the clear-search item set it from the conversation title or the last message's
     * address, and helpers set it through setConvTitle or setRecipientsText.
     */
    private var convTitle: String? = null

    /**
     * Lets scrollToSearchResult jump to the last search result once; that method then sets it
     * false, so later reloads keep the position the user scrolled to.
     */
    private var searchScrollToPosition = true

    /**
     * When true and there are attachments, each attachment result hides the empty-thread
     * placeholder instead of showing it; helpers read it as isAttachmentsMode and
     * shouldHideEmptyView.
     */
    private var isNativeAdShowAtBottom = false
    /**
     * Addresses of the chosen recipients; removeRecipient drops an address here together with its
     * recipient, name and chip.
     */
    private val groupAddress = ArrayList<String>()
    /**
     * Addresses used by the last send from the contact path. The conversation path falls back to
     * them when the conversation yields no address of its own.
     */
    private var sameAddress = ArrayList<String>()
    /**
     * Display names kept at the same index as selectedRecipient; onThreadCreated falls back to the
     * name at a recipient's index when the recipient has no contact name.
     */
    private var selectedContactName = ArrayList<String>()
    /**
     * Id of the open thread; 0 means no thread exists yet, and loadMessages then empties the list
     * and shows the empty state instead of loading.
     */
    private var threadId = 0L
    /**
     * Time of the scheduled send in epoch milliseconds. 0 means send now; any other value turns
     * the send into a scheduleMessage call on either path.
     */
    private var setScheduledTime: Long = 0L

    // variable for preventing double click
    private var isSendClick = true
    /**
     * Content id of the message to bring into view when opened from a starred item or after a
     * selection action; scrollToSearchResult looks it up in messagesList.
     */
    private var contentId: Long = 0L

    private var prevContentId: Long = -1

    /**
     * Absolute path of the file createImageFile made for the camera; onCameraResult turns it into
     * a content uri, and a null or empty path shows an error toast.
     */
    private var currentPhotoPath: String? = null

    /**
     * The loaded messages of the thread, in the order the adapter shows them. reloadMessages
     * removes deleted ids from it before reloading, and filterMessages and scrollToMessage search
     * it.
     */
    private var messagesList: ArrayList<Message> = ArrayList()
    /**
     * Messages of the thread that contain searchQuery, ordered by date ascending; the next and
     * previous items move through it.
     */
    private var searchResults: ArrayList<Message> = ArrayList()
    /**
     * The same list instance is handed to AttachmentAdapter in setupViews, so every change here
     * must be followed by notifyDataSetChanged on imagesAttachmentsAdapter to show up.
     */
    private var attachmentsList = ArrayList<Attachment>()
    /**
     * Set in setupViews; scrollToMessage dereferences it with !!, so it must run after setupViews.
     */
    private var messagesAdapter: MessageListAdapter? = null
    private var chipsAdapter: ContactChipAdapter? = null

    /** Adapter for the picked image attachments. */
    private var imagesAttachmentsAdapter: AttachmentAdapter? = null

    /**
     * Set only in setupViews; scrollToLastMessage and scrollToBottom read its item count, which
     * includes the ad rows after the messages.
     */
    private lateinit var adapter: ConcatAdapter

    /** The message list adapter (messages plus the ad rows), for the scroll listener. */
    fun getAdapter(): ConcatAdapter = adapter
    /**
     * Second section of the ConcatAdapter. When an empty thread (id 0) is loaded while
     * isNativeAdLoaded is true, it is marked not loaded and its row 0 is removed.
     */
    private var adsAdapter: AdAdapter? = null
    /**
     * Created only when a permission in list was denied after request code 2, to show the
     * explanation dialog.
     */
    private var managePermissions: PermissionRequester? = null
    /**
     * Read from the intent's "isFromNotification" extra; helpers read it through isEmptyState.
     */
    private var isFromNotification = false
    /**
     * Set after copy, star and unstar so the next scrollToSearchResult returns to contentId; that
     * method clears it again.
     */
    private var isFromSelected = false
    /**
     * The selected messages as last reported by onPartsLoaded; share, forward and details read
     * from here rather than from the adapter.
     */
    private var messagesSelectionList: ArrayList<Message> = ArrayList()
    /**
     * The SIM dialog built by showSimDialog; showSimSelector dismisses it first when it is
     * showing.
     */
    private var alertDialog: AlertDialog? = null
    private var simChooser: SimChooser? = null
    /**
     * True while more than one recipient or chip is chosen. onResume skips ConversationLoader for
     * a group and hides the unblock alert instead.
     */
    private var isGroup = false
    /**
     * Inflated on first access; onCreate passes its root to setContentView, so every other access
     * works on the views that are on screen.
     */
    val binding: ComposeOption by lazy { ComposeOption.inflate(layoutInflater) }
    private var isFromStar = false
    private var isFromContact = false
    /**
     * The view model is created by viewModels() for this activity and kept across configuration
     * changes; the getter gets its own JVM name, apart from getComposeViewModel declared below.
     */
    @get:JvmName("composeViewModelDelegate")
    private val composeViewModel: ComposeMessageViewModel by viewModels()
    /**
     * Short alias for composeViewModel used by most of the class.
     */
    private val viewModel: ComposeMessageViewModel
        get() = composeViewModel
    /**
     * Text of the in-thread search from the intent's "query" extra; empty means no search, and
     * most menu-visibility rules branch on it.
     */
    private var searchQuery = ""
    /**
     * Recipients shown as chips; removeRecipient and the contact-path send read it, and helpers
     * reach it through getRecipientList and its aliases.
     */
    private var selectedRecipient = arrayListOf<Recipient>()
    /**
     * The user's send-as-group choice. On the contact path it sends one message to all addresses
     * with thread id 0 instead of one message per address.
     */
    private var isGroupSwitch = false
    /**
     * From the "isForward" extra; on the contact path a forward sends to the current threadId with
     * all the addresses in one call.
     */
    private var isForward: Boolean = false
    /**
     * Text to pre-fill from the "forwardMessage" extra; together with forwardImages it marks the
     * screen as a share when the contact picker is opened.
     */
    private var forwardMessage: String = ""
    /**
     * Image uris from the "messageImgUri" extra; loadIntentExtras turns each into an
     * Attachment.Image, and setupViews enables send when any exist.
     */
    private var forwardImages: List<Uri> = ArrayList()
    /**
     * Chosen chips keyed by address. launchContactPicker fills the same shape from the recipients
     * (address to lookup key), removeRecipient removes by address, and onChipsResult merges
     * returned chips in.
     */
    private var selectedChip = HashMap<String, String>()

    /**
     * Content id of the highlighted search result; -1 means none is selected yet, which next and
     * previous treat as a starting point.
     */
    private var searchSelection: Long = -1
    /**
     * From the "isFromActionSendTo" extra; with an empty thread it keeps call and info visible and
     * send enabled in updateEmptyState.
     */
    private var isFromActionSendTo = false
    /**
     * True while messages are selected; it hides the call and info items in updateEmptyState and
     * stops scrollToSearchResult from posting its delayed update.
     */
    private var isSelectionToolbar = false
    /**
     * Count of search results; with searchCount it forms the subtitle "searchCount of
     * totalResult".
     */
    private var totalResult = 0
    /**
     * 1-based position of the shown search result, moved by next and previous.
     */
    private var searchCount = 0
    /**
     * Number of selected messages from the last onPartsUpdated call.
     */
    private var selectionCounter = 0

    /**
     * Subscription id messages are sent with; -1 until showSimSelector or the SIM dialog picks
     * one.
     */
    private var subId = -1
    /**
     * Cached SIM subscriptions; null makes the next showSimSelector load them again, which a
     * StateEvent forces.
     */
    private var subs: List<SubscriptionInfoCompat>? = null
    /**
     * Adapter of the SIM dialog's list, rebuilt each time showSimDialog runs.
     */
    private var simDialogAdapter: SimAdapter? = null
    /**
     * SIMs offered in the SIM dialog; showSimSelector refills it only when more than one SIM is
     * present, so the dialog lists what that method collected last.
     */
    private val simInfoList = arrayListOf<SimInfo>()
    /**
     * The loaded conversation, set by helpers through setConversation; null before loading or for
     * a new thread. Recipients, title, ids and the scheduled send read it.
     */
    private var conversationData: Conversation? = null
    /**
     * Overflow popup for the selection menu, created in onCreateOptionsMenu; reading it before
     * that throws because it is lateinit.
     */
    private lateinit var popupWindow: PopupWindow
    private lateinit var popupMenuBinding: PopupMenuBinding
    /**
     * Visit counter for the schedule tooltip, stored under "tooltipShowCounter" by setupViews.
     */
    private var tooltipCounter = 0

    /**
     * Permissions a send needs; sendMessage requests them all when any is missing, and result code
     * 2 handles a denial.
     */
    private val list = listOf(
        Manifest.permission.SEND_SMS,
        Manifest.permission.READ_PHONE_STATE,
        Manifest.permission.CALL_PHONE
    )

    /**
     * Whether the emoji panel is open; onEmojiClicked toggles it and helpers can set it through
     * setEmojiPending.
     */
    private var emojiKeyOpen = false
    private var emojiIcon: BubbleEmojiIcon? = null
    /**
     * Height the emoji panel is moved down by when hidden, read from a dimension in
     * setupFromIntent.
     */
    private var emojiKeyHeight = 0f
    /**
     * Whether the bottom media menu stays open while the keyboard shows; only helpers change it.
     */
    private var menuOpen = false
    private var menuOffset = 0f

    /**
     * True at start and after each new intent; loadMessages clears it when it removes the ad row
     * for an empty thread, so the row is removed once per intent.
     */
    private var isNativeAdLoaded = true

    /**
     * Added to the back-press dispatcher in setupViews; the toolbar navigation click and the home
     * item also route to it.
     */
    private val onBackPressedCallback: BackPressHandler = BackPressCallback(this, 9)

    //------------------------ Activity Result Launchers----------------------------------------------------------------
    private var activityResultLaunch = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        // The contact picker answers code 123 with the picked chips ("chips", "threadId").
        onChipsResult(this, result)
        // A missing "thread_id" reads as 0, so only a real thread id greater than 1 reopens the
        // screen.
        val threadId = result.data?.extras?.getLong("thread_id") ?: 0L
        if (threadId > 1L) {
            // Runs on the main thread without waiting for the next dispatch, feeding a fresh
            // intent through onNewIntent and so through setupFromIntent again; for example, a
            // picker result with thread_id 57 produces an intent carrying 57.
            lifecycleScope.launch(Dispatchers.Main.immediate) {
                onNewIntent(Intent(applicationContext, ComposeActivity::class.java).apply {
                    putExtra("thread_id", threadId)
                })
            }
        }
    }

    // alarm permission
    private val requestScheduleAlarmPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Whatever the settings screen returns, the flow goes on to scheduling; the
            // exact-alarm permission is not checked again here.
            showScheduleOrSend()
        }

    private var attachScheduledMessageData =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                // ScheduleDatePickerDialogActivity answers RESULT_OK with the time in "dateandtime";
                // a missing time falls back to 0, which is also the value before any schedule is set.
                onScheduleResult(this, result)
                // After a valid schedule time the cursor is put at the end of the typed text
                // before the click on imgBack is simulated.
                binding.message.setSelection(binding.message.length())
                binding.imgBack.callOnClick()
                logEvent("schedule_message", "click", "compose", false)
            }
        }

    /**
     * The camera writes into the file from createImageFile; onCameraResult adds it as an
     * attachment when the result is OK.
     */
    private val attachCameraRequest =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result -> onCameraResult(this, result) }

    /**
     * Adds every picked image as an attachment: several picks arrive in clipData, a single pick in
     * data.
     */
    private val attachGalleryImagesRequest =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                // A result without data adds nothing and leaves the views as they were.
                val data = result.data ?: return@registerForActivityResult
                // clipData is checked first because a multiple selection arrives there even when
                // data is also set.
                if (data.clipData != null) {
                    val clipData: ClipData? = data.clipData
                    clipData?.let { mClipData ->
                        for (i in 0 until mClipData.itemCount) {
                            val uri = mClipData.getItemAt(i).uri
                            val attachment = Attachment.Image(uri)
                            attachmentsList.add(attachment)
                        }
                    }
                } else {
                    val uri: Uri? = data.data
                    // A single pick with a null uri adds nothing but still refreshes the views
                    // below.
                    val attachment = uri?.let { it1 -> Attachment.Image(it1) }
                    attachment?.let { attachmentsList.add(it) }
                }

                val messagesEmpty = binding.messagesEmpty
                // With attachments and the bottom ad layout the placeholder is hidden; otherwise
                // it is shown only while the thread has no messages.
                if (attachmentsList.isNotEmpty() && isNativeAdShowAtBottom) {
                    if (messagesEmpty.visibility != View.GONE) {
                        messagesEmpty.visibility = View.GONE
                    }
                } else if (messagesList.isEmpty()) {
                    if (messagesEmpty.visibility != View.VISIBLE) {
                        messagesEmpty.visibility = View.VISIBLE
                    }
                }

                // The attachment adapter holds the same list, so a full refresh is enough to show
                // the new items.
                imagesAttachmentsAdapter?.notifyDataSetChanged()
                binding.message.hideKeyboard()
                updateSendButton()
                // 8 is View.GONE, the state the attachment strip takes when the list is empty.
                applyVisibility(binding.attachments, attachmentsList.isNotEmpty(), 8)
            }
        }

    /**
     * Opened by openContactPicker; its result is not used.
     */
    private val attachContactRequest =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }

    /**
     * Result of the request to become the default SMS app, handled by onDefaultAppResult.
     */
    private val defaultAppLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result -> onDefaultAppResult(this, result) }

    /**
     * Opens the conversation info screen; its result is not used.
     */
    private val conversationDetailLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }

    lateinit var messageDetailsFormatter: MessageDetailsFormatter

    @Inject
    lateinit var phoneNumberUtils: PhoneNumberNormalizer

    lateinit var attachmentHelper: ConversationRepository

    lateinit var contactHelper: SyncMarker

    @Inject
    lateinit var permissionManager: PermissionChecker

    @Inject
    lateinit var preferences: AppPreference

    /**
     * Supplies the active and ready SIM subscriptions to loadIntentExtras and showSimSelector.
     */
    lateinit var subscriptionManagerCompat: SimCardHelper

    /**
     * Same handling as the system back gesture, used by the toolbar's navigation click.
     */
    private fun dispatchBackPress() {
        onBackPressedCallback.handleOnBackPressed()
    }

    /**
     * Removes one chip and keeps the group state in step. For example, 3 recipients minus one
     * leaves 2, so the screen stays a group with the group row shown; 2 minus one leaves 1 and
     * hides it.
     */
    private fun removeRecipient(recipient: Recipient, name: String) {
        selectedRecipient.remove(recipient)
        selectedContactName.remove(name)
        selectedChip.remove(recipient.address)
        groupAddress.remove(recipient.address)
        chipsAdapter?.setRecipientsList(selectedRecipient)
        chipsAdapter?.setContactName(selectedContactName)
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
        // With no recipients left, send stays usable only for forwarded text or images, which
        // updateSendState then turns off anyway because the recipient list is empty.
        if (selectedRecipient.size == 0) {
            updateSendState(forwardImages.isNotEmpty() || forwardMessage.length > 0, selectedRecipient, true)
        }
        // Reloads the recipients on the main scope after the change.
        CoroutineLauncher.launch(CoroutineScopes.mainScope(), coroutine = RecipientsLoader(this, null))
    }

    /** After an attachment is removed: the send state follows what is left to send. */
    fun refreshViews() = updateSendState(attachmentsList.isNotEmpty() || binding.message.text.toString().isNotEmpty(), selectedRecipient, true)

    /**
     * Public entry for helpers; it updates the toolbar the same way onSelectionChanged does.
     */
    fun setSelectionMode(selectionMode: Boolean) = onSelectionChanged(selectionMode)

    // Send is usable only with something to send and at least one recipient
    private fun updateSendState(hasContent: Boolean, recipients: List<Recipient>, updateAlpha: Boolean) {
        // For example, text typed but no recipients gives disabled with alpha 128; text and one
        // recipient gives enabled with alpha 255.
        val enabled = hasContent && recipients.isNotEmpty()
        binding.btnSend.isEnabled = enabled
        if (updateAlpha) binding.btnSend.imageAlpha = if (enabled) 255 else 128
    }

    // Reloads the open thread in place, e.g. after a selection action or a cleared search
    private fun refreshMessages() {
        // Keeps the scroll position and forces a reload of the same thread.
        loadMessages(threadId, reload = true, keepPosition = true)
    }

    /**
     * Hands the current messagesList to the adapter and, when asked, scrolls to the last row.
     */
    private fun updateMessageList(scrollToBottom: Boolean) {
        messagesAdapter?.setMessageList(messagesList)
        if (scrollToBottom) scrollToLastMessage(this)
    }

    // Blocks a second tap on send until the send has been handled
    private fun onBeforeSend() {
        // Blocks a second tap on send until a result or dialog sets it back to true.
        isSendClick = false
    }

    /** Where MessageLoader takes the thread's messages matching the search from. */
    fun getDataSource() = viewModel

    // Keeps the messages of the given thread that match the current search query, if any
    private fun filterMessages(threadId: Long, messages: ArrayList<Message>): ArrayList<Message> {
        // A message matches when it belongs to the thread and the query is empty, or its body or
        // any part's text contains the query, ignoring case; for example "hi" matches "Hi there".
        val filtered = messages.filter { message ->
            message.threadId == threadId && (searchQuery.isEmpty()
                    || message.body.contains(searchQuery, true)
                    || message.parts.any { it.text?.contains(searchQuery, true) == true })
        }
        // Date-ascending order makes the last result the newest, which scrollToSearchResult jumps
        // to first.
        return ArrayList(filtered.sortedBy { it.date })
    }

    // Reads the thread in pages of 300 until a shorter page comes back
    private fun loadAllMessages(callback: (ArrayList<Message>) -> Unit) {
        // Pages of 300 are read until a page comes back shorter: 650 messages give pages of 300,
        // 300 and 50, and the loop stops after the third with offset 900.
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
        // An exception ends paging early, and the callback still gets the messages gathered before
        // it.
        callback(messages)
    }

    /**
     * Opens an image picker that allows several images and asks for read and persistable read
     * grants on the returned uris.
     */
    private fun openGallery() {
        logEventFull("bottom_menu_photo", "click", "compose", false)
        val intent = Intent(Intent.ACTION_PICK)
            .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
            .addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION)
            .putExtra(Intent.EXTRA_LOCAL_ONLY, false)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            .setType("image/*")
        // Without an app that can answer the pick, a toast is shown instead.
        try {
            attachGalleryImagesRequest.launch(intent)
        } catch (e: Exception) {
            showToast(this, resources.getString(R.string.no_gallery_app_found))
        } finally {
            binding.message.hideKeyboard()
            binding.message.clearFocus()
        }
    }

    /**
     * Switches the screen from recipient chips to the new thread: hides the chips and group row,
     * shows the title, stores the id and re-enables send.
     */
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
        isSendClick = true
        isFromContact = false
        this.threadId = threadId
        // The title lists each recipient's contact name, else the name at its index, else its
        // address, joined by ", ": for example "Ann, 5550100".
        val titles = ArrayList<String>()
        titles.addAll(selectedRecipient.map { recipient ->
            val index = selectedRecipient.indexOf(recipient)
            recipient.contact?.name ?: selectedContactName.getOrNull(index) ?: recipient.address
        })
        convTitle = titles.joinToString(", ")
        toolbarTitle.text = convTitle
        // With attachments pending, the thread is loaded after one second through
        // DelayedLoadRunnable instead of at once.
        if (attachmentsList.isNotEmpty()) {
            Handler(Looper.getMainLooper()).postDelayed(DelayedLoadRunnable(this, threadId, 2), 1000L)
        } else {
            loadMessages(threadId)
        }
        updateToolbarMenu()
        (activeConversationManager as ThreadIdHolder).setThreadId(threadId)
        // Also reloads the thread's messages on the main scope once its id is known.
        CoroutineLauncher.launch(CoroutineScopes.mainScope(), coroutine = ReloadMessageCoroutine(this, threadId, null))
    }

    /**
     * Runs the send on the IO scope so the UI thread is not blocked.
     */
    private fun sendMessage(
        threadId: Long,
        sendAsGroup: Boolean,
        scheduled: Boolean,
        forwarded: Boolean,
        attachments: List<Attachment>
    ) {
        CoroutineLauncher.launch(CoroutineScopes.ioScope(),
            coroutine = SendMessageCoroutine(this, threadId, sendAsGroup, scheduled, attachments, forwarded, null)
        )
    }

    /**
     * The flags pass straight to ComposeUiUpdater; selectedMessages defaults to an empty list.
     */
    private fun loadMessages(
        threadId: Long,
        reload: Boolean = false,
        fromSearch: Boolean = false,
        keepPosition: Boolean = false,
        scrollToBottom: Boolean = false,
        selectedMessages: List<Message> = ArrayList()
    ) {
        // Only a real thread is loaded; thread 0 means nothing has been sent yet.
        if (threadId != 0L) {
            CoroutineLauncher.launch(CoroutineScopes.mainScope(),
                coroutine = ComposeUiUpdater(
                    this, reload, threadId, fromSearch, keepPosition, scrollToBottom, selectedMessages, null
                )
            )
        } else {
            // For a new thread the list is emptied, the ad row removed once, and the empty state
            // shown.
            messagesList.clear()
            messagesAdapter?.setMessageList(messagesList)
            if (isNativeAdLoaded) {
                adsAdapter?.setAdLoaded(false)
                adsAdapter?.notifyItemRemoved(0)
                isNativeAdLoaded = false
            }
            updateMessageList(scrollToBottom)
            updateEmptyState(true)
        }
    }

    /**
     * Shares the selected messages' text and attachment uris with another app, then leaves
     * selection mode.
     */
    fun shareSelectedMessages() {

        popupWindow?.dismiss()
        logEventFull("top_menu_share", "long_click", "compose", false)

        // Messages are shared oldest first; a single message keeps its text as is, several are
        // joined with single spaces.
        val selectedMessages = messagesSelectionList.sortedBy { it.date }
        val messageBody = if (selectedMessages.size == 1) {
            selectedMessages.first().getText()
        } else {
            selectedMessages.foldIndexed("") { index, acc, message ->
                if (index == 0) message.getText()
                else "$acc ${if (selectedMessages[index - 1].compareSender(message)) message.getText() else message.getText()}"
            }
        }
        // Only parts that count as attachments are added to EXTRA_STREAM.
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

        // startActivitySafely is used so that a missing share target does not end the screen.
        startActivitySafely(intent)

        // On a validated network without ads-free, the app-open ad is held back for the share
        // sheet.
        val preferences = UiPreferences(this@ComposeActivity)
        if (!preferences.isAdsFree()) {
            val cm = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val isConnected =
                cm.getNetworkCapabilities(cm.activeNetwork)?.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
                    ?: false
            if (isConnected) {
                AdModuleController.with().setPreventOpenAdForSystemDialogAndShare()
            }
        }
        clearMessageSelection()

    }

    /**
     * Called with the number of selected messages; the title turns theme-coloured and shows the
     * count while any are selected.
     */
    override fun onPartsUpdated(count: Int, parts: ArrayList<*>) {
        val binding = binding
        val titleView = binding.titleView
        val infoView=binding.titleView
        val toolbar = binding.toolbar
        if (count != 0) {
            titleView.setTextColor(ContextCompat.getColor(this, R.color.color_app_theme))
            infoView.text=count.toString()
            // From the contact flow, the add item and chips are hidden during selection so only
            // the count shows.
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

        // The star or unstar item appears only for exactly one selected message, chosen by whether
        // it is already starred; any other count hides both.
        selectionCounter = count
        val menu = binding.toolbar.menu
        when(count){
            1->{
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
                menu.findItem(R.id.star)?.isVisible = false
                menu.findItem(R.id.un_star)?.isVisible = false
            }
        }

    }

    /**
     * Copies the selection so later menu actions work on a stable list even if the adapter
     * changes.
     */
    override fun onPartsLoaded(messageList: ArrayList<*>) {
        messagesSelectionList.clear()
        messagesSelectionList.addAll(messageList as java.util.ArrayList<Message>)
    }

    /**
     * Selection mode without a search shows delete, overflow and copy and hides call and info;
     * with a search the search items stay and selection items are hidden.
     */
    override fun onSelectionChanged(selectionMode: Boolean) {
        isSelectionToolbar = selectionMode
        val binding = binding
        val toolbar = binding.toolbar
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
                // Call is offered only when the compose bar is visible and the conversation has
                // exactly one recipient.
                toolbar.menu.findItem(R.id.call)?.isVisible = binding.composeBar.visibility == View.VISIBLE&&conversationData?.recipients?.size == 1
                toolbar.menu.findItem(R.id.info)?.isVisible = true
                updateNavigationIcon(false)
                val uiPreferences = UiPreferences(this)
                toolbar.setNavigationIcon(UiPreferences.getBackIconResId())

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

    /**
     * Swaps the up indicator between a close icon during selection and the back icon otherwise.
     */
    fun updateNavigationIcon(selectionMode: Boolean) {
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(if (selectionMode) R.drawable.ic_close else R.drawable.ic_default_back)

    }

    /**
     * Routes app events to reloads, SIM refresh, title updates or status changes on the open
     * thread.
     */
    override fun handleEvents(messageEvent: MessageEvent) {

        when(messageEvent){
            is DeleteMessagesEvent ->{
                // A delete event reloads its own thread and removes the deleted ids from the list
                // at once.
                reloadMessages(this,messageEvent.threadId, loadAfterDelete = true, ids= messageEvent.contentIds)
            }
            is ContentIdEvent->{
                // A single content id is wrapped in a list and handled like a delete on the
                // current thread.
                reloadMessages(this,threadId, loadAfterDelete = true,
                    ids= ResultUtils.asList(messageEvent.contentId)
                )
            }
            is StateEvent-> {
                // Clearing subs makes showSimSelector load the SIMs again; the adapter then
                // refreshes its SIM labels.
                subs = null
                showSimSelector(DialogActions.NoOpAction27)
                messagesAdapter?.refreshSubscriptions()
            }
            is CancelEvent->{
                loadConversation(false)
            }
            is RecipientsEvent->{
                // The title is re-read from the repository; an unknown thread ends handling here.
                val conversation = conversationRepository.getConversation(threadId)?:return
                // During a search the query stays as the title; otherwise the title, or the last
                // message's address when the title is empty.
                val name = if (searchQuery.isEmpty() || searchQuery=="") conversation.let {
                    if (it.title.isNotEmpty()) it.title
                    else it.lastMessage?.address
                }
                else searchQuery
                convTitle = name
                binding.titleView.text = convTitle

            }
            is ThreadKey->{
                // Events for any other thread, or before the conversation is loaded, are ignored.
                if (conversationData==null||conversationData?.id!=messageEvent.threadId) return
                conversationData?.name = messageEvent.name
                val name = if (searchQuery.isEmpty() || searchQuery=="") conversationData?.let {
                    if (it.title?.isNotEmpty() == true) it.title
                    else it.lastMessage?.address
                }
                else searchQuery
                convTitle = name
                binding.titleView.text = convTitle
            }
            is NewMessageEvent->{
                loadConversation(messageEvent.isFromNewMessage)

            }
            is MoveMessageEvent->{

                // The adapter's list is used when there is one, so the updated boxId shows at the
                // row the adapter holds.
                val messages = messagesAdapter?.getMessageList()?: messagesList
                if (messages.isNotEmpty()) {
                    val index = messages.indexOfFirst { it.contentId == messageEvent.contentId }
                    if (index != -1&&messages.size>index) {
                        messages[index].boxId = messageEvent.boxId
                        // The "message_status" payload lets the adapter redraw only the status of
                        // that row.
                        messagesAdapter?.notifyItemChanged(index, "message_status")

                    }
                }

            }
            is ThreadIdEvent->{
                // Only the id changes; nothing is reloaded here.
                threadId=messageEvent.threadId
            }
        }
    }

    /** The view model under the name the delete action uses. */
    fun getPresenter(): ComposeMessageViewModel = composeViewModel

    fun getPrefs(): AppPreference = appPrefs

    /**
     * Plain accessor for code that cannot use the private property.
     */
    fun getComposeViewModel():ComposeMessageViewModel{
        return composeViewModel
    }

    /**
     * Empties the attachments, hides their strip, clears the messageInput text and restores the
     * back icon.
     */
    fun updateAttachments() {
        val binding = binding
        if (binding.attachments.visibility == View.VISIBLE) {
            attachmentsList.clear()
            imagesAttachmentsAdapter?.notifyDataSetChanged()
        } else {
            attachmentsList.clear()
            imagesAttachmentsAdapter?.notifyDataSetChanged()
        }

        val attachmentsVisibility = !attachmentsList.isNullOrEmpty()
        val attachmentsView = binding.attachments
        // The list was just cleared, so the strip ends up gone.
        CoroutineLauncher.setVisibility(attachmentsView, attachmentsVisibility, View.GONE)
        binding.messageInput.setText("")

        val drawable = UiPreferences.getBackIconResId()
        binding.toolbar.setNavigationIcon(drawable)
    }

    /**
     * Unlike updateSendState, this looks only at text and attachments, not at recipients.
     */
    fun updateSendButton() {
        val binding = binding

        // Enabled when there are attachments or the message text is non-empty; alpha 128 of 255
        // shows the button at about half opacity when disabled.
        if (!attachmentsList.isNullOrEmpty() || !binding.message.text.isNullOrEmpty()) {
            binding.sendButton.isEnabled = true
            binding.sendButton.imageAlpha = 255
        } else {

            binding.sendButton.isEnabled = false
            binding.sendButton.imageAlpha = 128
        }
    }

    /**
     * Clearing the adapter's selection leads it back out of selection mode.
     */
    fun clearMessageSelection() {
        messagesAdapter?.clearSelection()
    }

    /**
     * Load conversation
     */
    fun loadConversation(loadAfterDelete: Boolean) {
        // Launch background task
        val threadId = if (conversationData==null) {

            // Without a conversation the latest message is loaded on a background scope; the id
            // used below is then 0, because conversationData is still null.
            CoroutineLauncher.launch(CoroutineScopes.getBackgroundScope(), null, LoadLatestMessageCoroutine(this,null), 3)

            conversationData?.id?:0L
        } else this.threadId

        // Reload message list
        reloadMessages(this,threadId, ignoreCache = loadAfterDelete)
        // Reloads the thread, bypassing the cache when loadAfterDelete is true, then clears the
        // composer.
        updateAttachments()

    }

    /**
     * partIds are the selected content ids and partInsertMap the selected messages; both go to
     * DeleteSelectedAction.
     */
    fun showDeleteDialog(partIds: ArrayList<*>, partInsertMap: ArrayList<*>) {
        val count = partIds.size
        val alertDialog = AlertDialogHelper(this)
        val title = getString(R.string.dialog_delete_title)
        // The plural form follows the count, for example "1 message" against "3 messages".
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

    /**
     * @return a file for capturing a new image
     */
    @Throws(IOException::class)
    fun createImageFile(): File {
        // Create an image file
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
        // Pictures go into the app's own external files folder; createTempFile adds a random part
        // before ".jpg", so names never collide.
        val storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        val fileName = "JPEG_${timeStamp}"
        val image = File.createTempFile(fileName, ".jpg", storageDir)
        // Kept for onCameraResult, which runs after the camera returns.
        currentPhotoPath = image.absolutePath
        return image
    }

    /**
     * Opens the contact picker. When isFromNotification is set, the picker is started anew and
     * this screen finishes; otherwise the current chips and the sharing flag are handed over and
     * the result is awaited.
     */
    fun launchContactPicker(
        isFromShared: Boolean,
        oldChips: ArrayList<Recipient>,
        isFromNotification: Boolean
    ) {

        // The keyboard is hidden before either kind of launch.
        val editText = binding.message
        editText.hideKeyboard()
        // From a notification, the picker is configured by IntentConfigurer and started fresh, and
        // this screen finishes.
        if (isFromNotification) {
            val intents = IntentConfigurer.VARIANT_4
            val intent = Intent(this, ContactActivity::class.java)
            intents.invoke(intent)
            startActivity(intent, null)
            finish()
        } else {
            // The current chips are sent as a map from address to contact lookup key, so the
            // picker can mark them as chosen.
            val contactsMap = oldChips.associate { it.address to it.contact?.lookupKey }
            val intent = Intent(this, ContactActivity::class.java).putExtra("sharing", isFromShared)
                .putExtra("chips", HashMap(contactsMap)).putExtra("isFromNew", true)

            activityResultLaunch.launch(intent)
        }
    }

    /**
     * On Android 12 and later without the exact-alarm permission, the system settings screen is
     * opened first; otherwise scheduling goes ahead.
     */
    fun checkExactAlarmPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val alarmManager = getSystemService<AlarmManager>()
            if (alarmManager?.canScheduleExactAlarms() == false) {
                val preference = UiPreferences(this)
                val isAdFree = preference.isAdsFree()
                if (!isAdFree) {
                    // The app-open ad is held back on a validated network because the settings
                    // screen takes the user out of the app.
                    val connectivityManager =
                        getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                    val hasInternet =
                        connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
                            ?.hasCapability(
                                NetworkCapabilities.NET_CAPABILITY_VALIDATED
                            ) ?: false
                    if (hasInternet) {
                        AdModuleController.with()
                            .setPreventOpenAdForSystemDialogAndShare()
                    }
                }

                val intent = Intent(
                    Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM,
                    Uri.parse("package:" + this.packageName)
                )
                // ComposeRunnable runs one second later on the current thread's looper, while the
                // settings screen is opening.
                Handler(Looper.myLooper()!!).postDelayed(ComposeRunnable(this, 3), 1000)
                requestScheduleAlarmPermissionLauncher.launch(intent)
                return
            }
        }
        // Reached on older Android or when exact alarms are already allowed.
        showScheduleOrSend()
    }

    /*
        search message in the list; past either end the selection wraps around

     */
    fun selectNextSearchResult() {
        // Nothing happens when there are no results.
        if (searchResults.isEmpty()) return

        // With no selection, next starts from the last result: for results A, B, C it picks C and
        // shows 3.
        var currentlySelected =
            if (searchSelection != -1L) searchResults.indexOfFirst { it.contentId == searchSelection } else totalResult - 1

        // Otherwise it moves one on: from C the index 3 is past the end, so it wraps to A and
        // shows 1; from A it goes to B and shows 2.
        currentlySelected =
            if (searchSelection == -1L) searchResults.size - 1 else currentlySelected + 1

        searchSelection = when {
            currentlySelected < 0 -> searchResults.lastOrNull()?.contentId ?: -1L

            currentlySelected < searchResults.size -> searchResults[currentlySelected].contentId

            else -> searchResults.firstOrNull()?.contentId ?: -1L
        }
        // Scrolls and updates the counter only when a result was picked.
        searchSelection.takeIf { it != -1L }?.let {
            scrollToMessage(it)
            searchCount = if (currentlySelected < 0) {
                searchResults.size
            }  else if (currentlySelected < searchResults.size){
                currentlySelected + 1
            } else {
                1
            }
            updateSearchSubtitle()
        }
    }

    /*
        function for sending the message

     */
    fun sendMessage(function: () -> Unit) {
        // Sending needs this app to be the default SMS app; otherwise the system request opens and
        // the send stops here.
        if (!(permissionManager as AndroidPermissionChecker).isDefaultSmsApp()) {
            requestDefaultSmsForResult(defaultAppLauncher)
            return
        }
        // Missing permissions are requested and the send does not go on in this call.
        if (!hasRequiredPermissions(list)) {
            requestPermissions(list)
        } else {
            // A "?" in the SIM label means no SIM is chosen, so the SIM dialog opens instead of
            // sending.
            if (binding.simIndex.text.toString().startsWith("?")) {
                showSimDialog()
            } else {
                binding.apply {
                    // With "ask_every_time" the label returns to "?" and the default colour, so
                    // the next send asks again.
                    if (preferences.getBoolean("ask_every_time")) {
                        simIndex.text = "?"
                        val color = ContextCompat.getColor(this@ComposeActivity, R.color.color_sim_default)
                        sim.imageTintList = ColorStateList.valueOf(color)
                        preferences.saveColor(color, "selected_sim_color")
                    }

                    onBeforeSend()

                    isFromStar = false
                    // The stored delay choice maps to milliseconds: 1 is 3000, 2 is 5000, 3 is
                    // 10000, anything else sends without delay.
                    val repeat = preferences.getInt(0, "sendDelay")
                    val maxRepeat = when (repeat) {
                        1 -> 3000
                        2 -> 5000
                        3 -> 10000
                        else -> 0
                    }

                    // A new conversation from the contact picker takes its addresses from the
                    // chosen recipients; an existing one takes them from conversationData.
                    if (isFromContact) {
                        // One or several recipients give their addresses; with no recipients the
                        // list comes out empty.
                        val listOfRecipient =
                            (if (selectedRecipient?.size == 1) selectedRecipient?.map { it.address } else if (selectedRecipient?.size == 0) selectedRecipient?.map {
                                it.contact?.name!!
                            } else selectedRecipient?.map { it.address }) ?: emptyList()
                        //in case address list is empty
                        sameAddress.clear()
                        sameAddress.addAll(listOfRecipient)

                        // A schedule time stores the message with the image uris as strings and
                        // the recipients' ids and display names.
                        if (setScheduledTime != 0L) {
                            val image: ArrayList<String> =
                                attachmentsList.filterIsInstance<Attachment.Image>().mapNotNull {
                                    it.getUri()
                                }.map { it.toString() } as ArrayList<String>

                            val userId: ArrayList<Long> = ArrayList()
                            val addresses: ArrayList<String> = ArrayList()

                            selectedRecipient?.forEach {
                                userId.add(it.id)
                                addresses.add(it.displayName)
                            }
                            // The scheduled title is the conversation's name or, when that is
                            // empty, the picked contact names joined with commas.
                            val title =
                                if (conversationData?.name?.isEmpty() == true) selectedContactName.joinToString() else conversationData?.name
                            viewModel.scheduleMessage(
                                ScheduledMessage(
                                    0L,
                                    setScheduledTime,
                                    subId,
                                    userId,
                                    ArrayList(listOfRecipient),
                                    addresses,
                                    title ?: "",
                                    false,
                                    message.text.toString(),
                                    image,
                                    threadId
                                ), MessageDraftInitializer(function, this@ComposeActivity, 1)
                            )
                        } else if (isGroupSwitch) {
                            // As a group, all addresses go in one message with thread id 0.
                            viewModel.sendMessage(
                                subId = subId,
                                threadId = 0L,
                                addresses = listOfRecipient,
                                body = message.text.toString(),
                                attachments = attachmentsList,
                                messageDelay = maxRepeat,
                                callback = MessageDraftInitializer(function, this@ComposeActivity, 2)
                            )
                        } else if (isForward) {
                            // A forward sends to the current thread with all addresses in one
                            // call.
                            viewModel.sendMessage(
                                subId = subId,
                                threadId = threadId,
                                addresses = listOfRecipient,
                                body = message.text.toString(),
                                attachments = attachmentsList,
                                messageDelay = maxRepeat,
                                callback = MessageDraftInitializer(function, this@ComposeActivity, 3)
                            )
                        } else if (listOfRecipient.size != 1) {
                            // Without the group switch, each address gets its own message in the
                            // thread found for it; with zero addresses nothing is sent here.
                            listOfRecipient.forEach {
                                val id = conversationRepository.getIdFor(it)
                                viewModel.sendMessage(
                                    subId = subId,
                                    threadId = id,
                                    addresses = listOf(it),
                                    body = binding.message.text.toString(),
                                    attachments = attachmentsList,
                                    messageDelay = maxRepeat,
                                    callback = RecipientListCallback(
                                        function, this@ComposeActivity, listOfRecipient, 11
                                    )
                                )
                            }
                        } else {
                            // Exactly one address: one message into the current thread.
                            viewModel.sendMessage(
                                subId = subId,
                                threadId = threadId,
                                addresses = listOfRecipient,
                                body = binding.message.text.toString(),
                                attachments = attachmentsList,
                                messageDelay = maxRepeat,
                                callback = MessageDraftInitializer(function, this@ComposeActivity, 4)
                            )
                        }
                    } else {
                        // One or several conversation recipients give their addresses; with no
                        // recipients the last message's address is used.
                        val listOfRecipient =
                            (if (conversationData?.recipients?.size == 1) conversationData?.recipients?.map { it.address } else if (conversationData?.recipients?.size == 0) listOfNotNull(
                                conversationData?.lastMessage?.address
                            ) else conversationData?.recipients?.map { it.address })
                                ?: emptyList<String>()
                        val addresses =
                            listOfRecipient.ifEmpty { sameAddress }
                        if (setScheduledTime != 0L) {
                            val image: ArrayList<String> =
                                attachmentsList.filterIsInstance<Attachment.Image>().mapNotNull {
                                    it.getUri()
                                }.map { it.toString() } as ArrayList<String>

                            // Scheduling here needs a loaded conversation for the recipient ids;
                            // its name or the joined addresses become the title.
                            viewModel.scheduleMessage(
                                ScheduledMessage(
                                    0L,
                                    setScheduledTime,
                                    subId,
                                    conversationData!!.recipientsIds,
                                    ArrayList(addresses),
                                    ArrayList(),
                                    conversationData?.name ?: addresses.joinToString(),
                                    false,
                                    message.text.toString(),
                                    image,
                                    threadId
                                ), MessageDraftInitializer(function, this@ComposeActivity, 5)
                            )
                        } else if (conversationData?.recipients?.size == 1) {
                            // This branch and the two below call sendMessage with the same
                            // arguments and differ only in the kind passed to
                            // MessageDraftInitializer.
                            viewModel.sendMessage(
                                subId = subId,
                                threadId = threadId,
                                addresses = addresses,
                                body = binding.message.text.toString(),
                                attachments = attachmentsList,
                                messageDelay = maxRepeat,
                                callback = MessageDraftInitializer(function, this@ComposeActivity, 6)
                            )
                        } else if (addresses.size == 1) {
                            viewModel.sendMessage(
                                subId = subId,
                                threadId = threadId,
                                addresses = addresses,
                                body = binding.message.text.toString(),
                                attachments = attachmentsList,
                                messageDelay = maxRepeat,
                                callback = MessageDraftInitializer(function, this@ComposeActivity, 7)
                            )
                        } else {
                            viewModel.sendMessage(
                                subId = subId,
                                threadId = threadId,
                                addresses = addresses,
                                body = binding.message.text.toString(),
                                attachments = attachmentsList,
                                messageDelay = maxRepeat,
                                callback = MessageDraftInitializer(function, this@ComposeActivity, 0)
                            )
                        }
                    }

                }
            }
        }


    }

    /**
     * A non-zero time shows the schedule banner and disables both send buttons at alpha 128; 0
     * hides it and restores them at 255.
     */
    fun updateScheduledState(interval: Long) {
        val hasSchedule = interval.toInt() != 0
        if (hasSchedule) {
            binding.scheduledGroup.let {
                if (it.visibility != View.VISIBLE) it.visibility = View.VISIBLE
            }
            binding.sendButton.isEnabled = false
            binding.sendOptions.sendLater.isEnabled = false
            binding.sendButton.imageAlpha = 128
        } else {
            binding.scheduledGroup.let {
                if (it.visibility != View.GONE) it.visibility = View.GONE
            }
            binding.sendButton.isEnabled = true
            binding.sendOptions.sendLater.isEnabled = true
            binding.sendButton.imageAlpha = 255
        }
    }

    /**
     * Opens the schedule picker, or the premium dialog when scheduling is a pro feature
     * and ads have not been removed.
     */
    fun showScheduleOptions() = showScheduleOrSend()

    /**
     * Shows or hides the bottom attachment menu.
     */
    fun toggleAttachmentPanel() = toggleAttachmentMenu(binding, this)

    /** Empties the composer and the thread's stored draft once the message is sent or scheduled. */
    fun clearDraft() {
        // The stored draft is overwritten with an empty string for the same thread.
        binding.message.setText("")
        viewModel.saveDraft(threadId, "")
    }

    fun showScheduleOrSend() {
        val hasPremium = UiPreferences(this).isAdsFree()
        // When "sched" is in the pro feature list and ads are not removed, the premium dialog
        // decides through ComposeClickHandler; otherwise the date picker opens.
        if (!hasPremium && AppHelpers.getProFeatureList().contains("sched")) {
            PremiumDialogHelper.showPremiumDialog(
                context = this,
                placement = "compose_sched",
                feature = "sched",
                listener = { granted -> ComposeClickHandler(this, 2).invoke(granted) }
            )
        } else {
            launchScheduleDatePicker()
        }
    }

    fun loadIntentExtras(conversationThreadId: Long, intent: Intent) {
        // A missing extra gives 0 for ids, an empty string for text and an empty list for images.
        contentId = intent.getLongExtra("contentId", 0)
        searchQuery = intent.getStringExtra("query").orEmpty()
        forwardMessage = intent.getStringExtra("forwardMessage").orEmpty()
        forwardImages = intent.getParcelableArrayListExtra("messageImgUri") ?: arrayListOf()

        isFromContact = intent.getBooleanExtra("isFromContact", false)
        isFromActionSendTo = intent.getBooleanExtra("isFromActionSendTo", false)
        isFromStar = intent.getBooleanExtra("isFromStar", false)
        isForward = intent.getBooleanExtra("isForward", false)

        isFromNotification = intent.getBooleanExtra("isFromNotification", false)

        // Chips from the intent replace the current map; a value of another type gives an empty
        // map.
        if (intent.hasExtra("chips")) {
            selectedChip =
                intent.getSerializableExtra("chips") as? HashMap<String, String> ?: hashMapOf()
        }


        // ChipsSetup runs on the main scope and RecipientsLoader on the background scope, so
        // neither waits for the other.
        if (selectedChip.isNotEmpty()) {
            launchTask(CoroutineScopes.main) {
                ChipsSetup(this@ComposeActivity, null).invoke(this, null)
            }
            launchTask(CoroutineScopes.background) {
                RecipientsLoader(this@ComposeActivity, null).invoke(this, null)
            }
        }

        // Forwarded text goes into the composer and each forwarded image becomes an attachment,
        // before the send button is re-checked.
        if (forwardMessage.isNotEmpty() || forwardImages.isNotEmpty()){
            binding.message.setText(forwardMessage)
            forwardImages.forEach { uri -> attachmentsList.add(Attachment.Image(uri)) }
            imagesAttachmentsAdapter?.notifyDataSetChanged()
            binding.message.focusInput()
            updateSendButton()
            binding.attachments.setViewVisibility(attachmentsList.isNotEmpty(), View.GONE)
        }


        // Loads the thread's messages on the background scope with the id passed in.
        launchTask(CoroutineScopes.background) {
            MessageLoader(this@ComposeActivity, conversationThreadId, null).invoke(this, null)
        }
        // The number of active SIMs is logged: 2 SIMs give "compose_2", none give
        // "compose_no_sim".
        subs = subscriptionManagerCompat.activeSubscriptions
        logEventDefaults(
            eventName = "compose_sim",
            paramName = "sim",
            value = "compose_" + subs?.size.let { size ->
                if (size == null || size == 0) "no_sim" else size.toString()
            },
            clean = false
        )
    }

    /**
     * Runs on create and on every new intent, so it must work both on a fresh screen and on one
     * already set up.
     */
    fun setupFromIntent(intent: Intent) {
        val hasAdsFree = UiPreferences(this).isAdsFree()
        if (hasAdsFree && intent.getBooleanExtra("from_widget", false)) {
            if(!UiPreferences(this).isAdsFree()) {
                val connectivityManager =
                    getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
                val activeNetwork = connectivityManager.activeNetwork
                val networkCapabilities =
                    connectivityManager.getNetworkCapabilities(activeNetwork)
                if (networkCapabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) == true) {
                    AdModuleController.with().setCanShowOpenAd(false)
                }
            }
        }

        // adding window callback
        window.callback = ComposeWindowCallback(window.callback, this)


        // Also the off-screen offset used whenever the emoji panel is hidden.
        emojiKeyHeight = resources.getDimension(R.dimen._250sdp)

        // Thread id from the "threadId" extra; 0 when absent, which loads no messages.
        threadId = intent.getLongExtra("threadId", 0)

        // The same id is handed on so the message loader starts with it.
        loadIntentExtras(threadId, intent)

        val connectivityManager =
            getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = connectivityManager.activeNetwork
        val networkCapabilities =
            connectivityManager.getNetworkCapabilities(activeNetwork)
        // On a validated network without ads-free, an interstitial is preloaded, gated by the
        // remote flag for the back-press interstitial.
        if (networkCapabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) == true) {
            if (!UiPreferences(this).isAdsFree()) {
                val screenName = AppHelpers.getScreenName(this@ComposeActivity)
                AdsInitializer.initialize()
                val showInter = FirebaseManager.getBooleanConfig("enable_conversation_backpress_interstitial")
                loadInterstitialAd(this, screenName, "capp", showInter)
            }
        }

    }

    /**
     * Scrolls to the starred or selected message, or to the latest search result;
     * otherwise posts a delayed update unless the selection toolbar is shown.
     */
    fun scrollToSearchResult() {
        // Works on a copy so a reload during the search does not disturb the iteration.
        val messages: ArrayList<Message> = ArrayList(messagesList)
        var index: Int
        // Searches from the end, so the newest message with contentId wins; nextIndex after
        // previous() gives that message's index, for example 4 when the match sits fifth.
        if (isFromStar) {
            index = -1
            val iterator: ListIterator<*> = messages.listIterator(messages.size)

            while (iterator.hasPrevious()) {
                val it = iterator.previous() as Message
                if (it.contentId == contentId) {
                    index = iterator.nextIndex()
                    break
                }
            }

            if (index != -1) {
                binding.messages.scrollToPosition(index)
            }
            isFromSelected = false
        } else if (isFromSelected) {
            index = -1
            val iterator: ListIterator<*> = messages.listIterator(messages.size)

            while (iterator.hasPrevious()) {
                val it = iterator.previous() as Message
                if (it.contentId == contentId) {
                    index = iterator.nextIndex()
                    break
                }
            }

            if (index != -1) {
                binding.messages.scrollToPosition(index)
            }
            isFromSelected = false
        } else if (searchResults.isNotEmpty() && searchScrollToPosition) {
            index = -1
            val iterator: ListIterator<*> = messages.listIterator(messages.size)

            while (iterator.hasPrevious()) {
                val it = iterator.previous() as Message
                if (it.contentId == CollectionUtils.lastOf(searchResults).contentId) {
                    index = iterator.nextIndex()
                    break
                }
            }

            binding.messages.scrollToPosition(index)
            searchScrollToPosition = false
        } else if (!isSelectionToolbar) {
            val looper = Looper.myLooper()!!
            Handler(looper).postDelayed(ComposeRunnable(this, 0), 1000L)
        }
    }

    /** After a delete: the search results are taken again from the remaining messages, the last one shown. */
    fun searchMessages() {
        // Re-filters what is left, so after deleting one of 5 matches the subtitle reads "4 of 4".
        searchResults = filterMessages(threadId, messagesList)
        totalResult = searchResults.size
        searchCount = searchResults.size
        updateSearchSubtitle()
    }

    /** The toolbar leaves selection mode (delete, copy, menu hidden; call and info back). */
    fun updateSelectionUi() = onSelectionChanged(false)

    /**
     * Fills the subtitle with the position and the total, for example 2 and 7.
     */
    fun updateSearchSubtitle() {
        binding.subtitle.text = getString(R.string.compose_subtitle_results, searchCount, totalResult)
    }

    /**
     * Used to handle the Sim viewing and selecting
     * Loads the sim list, shows the selected sim number and color when more than one sim
     * is available, collects the sims for the sim dialog and then runs [function]
     */
    fun showSimSelector(function: () -> Unit) {
        // Hiding dialog if already showing to recall it again.
        if (alertDialog?.isShowing == true) {
            // The dialog is closed so it can be rebuilt with fresh SIM data.
            alertDialog?.dismiss()
        }

        // Load the active subscriptions if they are not loaded yet
        if (subs == null) {
            // Loaded lazily; a StateEvent clears subs so this reloads it.
            subs = subscriptionManagerCompat.activeSubscriptions
        }

        // On API 26+ use the ready sims, falling back to the active ones when none are ready
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // On Android 8 and later the ready SIMs replace the list, and the active ones are used
            // when none is ready.
            subs = subscriptionManagerCompat.readySimList
            if (subs!!.isEmpty()) {
                subs = subscriptionManagerCompat.activeSubscriptions
            }
        }

        // With no list, neither the label nor function runs.
        subs?.let { sims ->
            if (sims.size > 1) {
                binding.simContainer.setViewVisibility(true, View.GONE)
                // -1 means no SIM has been picked.
                val selectedSim = preferences.getInt(-1, "selected_sim")
                var selectedSimColor = preferences.getColorInt("selected_sim_color")

                // No pick, or the value one above the SIM count, shows "?": with 2 SIMs a stored 3
                // shows "?", a stored 2 shows "2".
                binding.simText.text =
                    if (selectedSim == -1 || selectedSim == (sims.size + 1)) "?" else "$selectedSim"

                // A stored colour of 1 is replaced by a fixed tint before use.
                if (selectedSimColor == 1) selectedSimColor = -13338378

                binding.simIcon.imageTintList = ColorStateList.valueOf(selectedSimColor)

                simInfoList.clear()

                // The stored number is matched to the list position: stored 2 with 2 SIMs selects
                // the second SIM's subscription id.
                sims.forEachIndexed { i, isi ->
                    // The stored sim number is 1-based
                    if (i == selectedSim - 1) {
                        subId = sims[i].subscriptionId
                    }

                    // Set on every pass, so the description ends up naming the last SIM in the
                    // list.
                    binding.simIcon.contentDescription =
                        getString(R.string.compose_sim_cd, "${AppHelpers.trimString("${isi.displayName}")}")
                    binding.simContainer.setOnClickListener(ComposeMenuClickListener(this, 7))

                    // checking if operator's name is empty
                    if (isi.simOperator.isNotEmpty()) {
                        val n = isi.simOperator.toString()
                        val d = (isi.simSlotIndex + 1)
                        val simSlot = getSimSlot(i)
                        // if the name is not empty then add it to simInfoList
                        if (n.isNotEmpty())
                            simInfoList.add(
                                SimInfo(
                                    simSlot,
                                    sims[i].subscriptionId,
                                    n,
                                    d.toString()
                                )
                            )
                    }
                }
            } else {
                // A single SIM is used without asking and the SIM chip is hidden; with no SIMs
                // subId keeps its old value.
                for (sub in sims) {
                    binding.simIcon.contentDescription = getString(R.string.compose_sim_cd, "${AppHelpers.trimString("${sub.displayName}")}")
                    subId = sub.subscriptionId
                }

                binding.simContainer.setViewVisibility(false, View.GONE)
            }

            // Runs after the SIM state is settled, for example the permission request after
            // becoming the default app.
            function()
        }
    }

    /**
     * Used to start ConversationInfoActivity
     */
    fun openConversationInfo() {
        // Info opens the conversation details for the current threadId.
        logEvent("top_info", "click", "compose", false)
        val intent = Intent(this, ConversationInfoActivity::class.java)
            .putExtra("threadId", threadId)
        conversationDetailLauncher.launch(intent)
    }

    /**
     * Updates toolbar menu items visibility based on the search query and conversation state.
     */
    fun updateToolbarMenu() {
        // Call is shown only outside a search with a visible compose bar and one recipient; info
        // appears without a search, and the search items only with one.
        val toolbar = binding.toolbar

        toolbar.menu.findItem(R.id.menuMenu)?.isVisible = false

        toolbar.menu.findItem(R.id.call)?.let { callItem ->
            val hasNoQuery = searchQuery.isEmpty()
            val isComposeVisible = binding.composeBar.visibility == View.VISIBLE
            val hasSingleRecipient = conversationData?.recipients?.size == 1
            callItem.isVisible = hasNoQuery && isComposeVisible && hasSingleRecipient
        }

        toolbar.menu.findItem(R.id.info)?.isVisible = searchQuery.isEmpty()
        toolbar.menu.findItem(R.id.previous)?.isVisible = searchQuery.isNotEmpty()
        toolbar.menu.findItem(R.id.next)?.isVisible = searchQuery.isNotEmpty()
        toolbar.menu.findItem(R.id.clear)?.isVisible = searchQuery.isNotEmpty()
    }

    /**
     * Builds a new dialog each time from simInfoList, so it lists only what showSimSelector
     * collected.
     */
    fun showSimDialog() {
        val binding = SimDialogBinding.inflate(layoutInflater)
        alertDialog = AlertDialog.Builder(this, R.style.SimDialogTheme)
            .setView(binding.root)
            .create()
        simDialogAdapter = SimAdapter(
            this@ComposeActivity,
            simInfoList,
            preferences,
            SimSelectHandler(this, 3)
        )
        binding.simList.adapter = simDialogAdapter
        this@ComposeActivity.binding.message.hideKeyboard()

        val window = alertDialog?.window
        window?.apply {
            setGravity(Gravity.BOTTOM)
            // With bottom gravity, y lifts the dialog 150 pixels from the bottom edge.
            attributes = attributes.apply { y = 150 } // Adjust bottom margin
        }

        // The send button works again while the user picks a SIM.
        isSendClick = true
        alertDialog?.show()
    }

    /**
     * Three cases: empty thread shown as empty, empty thread otherwise, and a thread with
     * messages; each sets the placeholder, the list and the menu items.
     */
    fun updateEmptyState(showEmptyState: Boolean) {
        when{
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

            // An empty list not shown as empty shows add for a new conversation, or call and info
            // when opened by a send-to action.
            messagesList.isEmpty() -> {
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
                if (isFromActionSendTo) {
                    binding.toolbar.menu?.findItem(R.id.add)?.isVisible = false
                    binding.toolbar.menu?.findItem(R.id.call)?.isVisible = true
                    binding.toolbar.menu?.findItem(R.id.info)?.isVisible = true
                    // A send-to action keeps send enabled and returns before the final disable.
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
                // Outside the contact flow the title replaces the chips and send stays enabled;
                // inside it only add stays, and send is disabled at the end.
                if (!isFromContact){
                    setVisibility(binding.chips, visible = false)
                    setVisibility(binding.toolbarTitle, visible = true)

                    binding.toolbar.menu?.findItem(R.id.add)?.isVisible = false
                    binding.toolbar.menu?.findItem(R.id.call)?.isVisible = searchQuery.isEmpty() && binding.composeBar.isVisible && !isSelectionToolbar && conversationData?.recipients?.size == 1

                    binding.toolbar.menu?.findItem(R.id.info)?.isVisible = searchQuery.isEmpty() && !isSelectionToolbar
                    binding.sendButton.isEnabled = true
                    return
                } else {
                    binding.toolbar.menu?.findItem(R.id.add)?.isVisible = !isSelectionToolbar
                    binding.toolbar.menu?.findItem(R.id.call)?.isVisible = false
                    binding.toolbar.menu?.findItem(R.id.info)?.isVisible = false
                }
            }
        }
        // Reached by the empty-state case and the contact-flow branches, which leave send
        // disabled.
        binding.sendButton.isEnabled = false

    }

    fun scrollToMessage(messageId: Long) {
        // The highlight is set even when the message is not in the list.
        messagesAdapter!!.setHighlight(messageId)

        // indexOfLast takes the newest copy of the id; -1 means it is not loaded, and then no
        // scroll happens.
        val scrollPosition: Int? = messagesList
            .indexOfLast { it.contentId == messageId }
            .takeIf { it != -1 }

        scrollPosition?.let {
            binding.rvMessageList.scrollToPosition(scrollPosition)
        }
    }

    fun launchScheduleDatePicker() {
        // The picker's time comes back through attachScheduledMessageData and onScheduleResult.
        val intent = Intent(this, ScheduleDatePickerDialogActivity::class.java)
        attachScheduledMessageData.launch(intent)
        binding.message.hideKeyboard()
        binding.message.clearFocus()
    }

    /**
     * Explains a denied permission; the OK action runs ChipClickListener.
     */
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
        // The content view is set before setupFromIntent, which writes into binding's views.
        setContentView(binding.root)
        val isAdsFree = UiPreferences(this).isAdsFree()
        // Tells the ad module about ads-free before any ad is loaded.
        AdModuleController.with().setIsAppAdFree(isAdsFree)
        val intent = intent
        setupFromIntent(intent)
    }

    /**
     * The menu needs the overflow popup, so the popup is built here, and the thread is reloaded
     * once the menu exists.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.compose_screen_menu, menu)
        updateToolbarMenu()
        popupMenuBinding = PopupMenuBinding.inflate(layoutInflater)
        popupWindow = PopupWindow(popupMenuBinding.root, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
        }
        // Focusable and outside-touchable let a touch outside or back close the popup.
        popupWindow?.isFocusable = true
        popupWindow?.isOutsideTouchable = true
        popupMenuBinding.firstOption.setOnClickListener(ComposeMenuClickListener(this, 1))
        popupMenuBinding.secondOption.setOnClickListener(ComposeMenuClickListener(this, 2))
        popupMenuBinding.thirdOption.setOnClickListener(ComposeMenuClickListener(this, 3))
        popupMenuBinding.menuForward.setOnClickListener { forwardSelectedMessages(this) }
        popupMenuBinding.menuShare.setOnClickListener { shareSelectedMessages() }
        popupMenuBinding.menuShareButton.setOnClickListener { shareSelectedMessages() }
        // Reload is forced so the menu state matches the loaded messages.
        loadMessages(threadId, true)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Clears the open thread on destroy so no stale id stays set.
     */
    override fun onDestroy() {
        super.onDestroy()
        (activeConversationManager as ThreadIdHolder).setThreadId(0L)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The up button goes through the same back handling as the gesture.
            android.R.id.home -> onBackPressedCallback.handleOnBackPressed()

            R.id.call -> {
                logEvent("top_call","click","compose", false)
                // The address to call is found on a background scope.
                CoroutineLauncher.launch(
                    CoroutineScopes.getBackgroundScope(),
                    null,
                    AddressResolver(this, null),
                    3
                )
            }

            R.id.add -> {
                logEvent("top_add_more_contact","click","compose", false)
                // When forwarded text or images exist, the picker opens in share mode.
                val actualRecipient =
                    forwardMessage.isNotEmpty() || forwardImages.isNotEmpty()
                launchContactPicker(actualRecipient, selectedRecipient, false)
            }

            R.id.info -> openConversationInfo()
            R.id.delete -> {
                try {
                    val selectedContentIdSet = messagesAdapter?.getMessagesIdSelectionList()
                    val selectedMessages = messagesAdapter?.getSelectedMessagesList()

                    // The dialog opens only when both the ids and the messages are non-empty.
                    if (!selectedContentIdSet.isNullOrEmpty() && !selectedMessages.isNullOrEmpty()) {
                        showDeleteDialog(selectedContentIdSet, selectedMessages)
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
                        val viewModel = composeViewModel
                        viewModel.copyMessages(selectedMessages)

                        // Below Android 13 a toast confirms the copy; Android 13 and later show
                        // their own clipboard notice.
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                            val status = resources.getString(R.string.toast_copied)
                            showToast(this, status)
                        }
                        // The reload then brings the copied message back into view.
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

                    // All selected ids are marked starred, but only the first selected message
                    // gets a Starred record.
                    viewModel.updateStarred(selectedContentIdSet, true)

                    // Without a loaded conversation the !! throws, and the catch below only logs
                    // it.
                    val viewModel = composeViewModel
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
                    viewModel.starMessage(star)

                    isFromSelected = true
                    val msgList = messagesAdapter?.getMessageList()

                    if (!msgList.isNullOrEmpty()) {
                        val index =
                            msgList.indexOfFirst { it.contentId == selectedMessages[0].contentId }

                        // The row is updated in place with the "star_message" payload before the
                        // reload.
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
                    viewModel.updateStarred(selectedContentIdSet, false)
                    // Only the first selected message's Starred record is removed.
                    viewModel.unstarMessage(selectedMessages[0].contentId)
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

            R.id.selectAll -> showToast(this, "Select All")

            R.id.menuMenu -> {
                try {
                    val view = findViewById<View>(R.id.menuMenu)
                    val rect = view!!.getViewRect()
                    // The popup opens at the menu item's position, 5 pixels below its top.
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

                    // Previous also starts from the first result when none is selected.
                    if (searchSelection == -1L) {
                        CollectionUtils.first(searchResults)?.let { searchSelection = it.contentId }
                    }

                    val currIndex =
                        searchResults.indexOfFirst { searchSelection == it.contentId }
                    // From the first result it wraps to the last: for results A, B, C, A goes to C
                    // and the count becomes the total; C goes to B and the count drops by one.
                    searchSelection = if (currIndex <= 0)
                        CollectionUtils.last(searchResults)?.contentId ?: -1
                    else
                        CollectionUtils.getOrNull(currIndex - 1, searchResults)?.contentId ?: -1

                    if (searchSelection != -1L) {
                        scrollToMessage(searchSelection)
                        searchCount = if (currIndex == 0) totalResult else searchCount - 1
                        updateSearchSubtitle()
                    }

                }

            }

            R.id.clear -> {
                // Clearing the query and reloading drops the search before the highlight is
                // removed.
                searchQuery = ""
                refreshMessages()
                messagesAdapter?.setHighlight(-1L)
                messagesAdapter?.setHighlightQuery(null)

                // The list scrolls to where the last selected result was, when it is still loaded.
                val messagePosition =
                    messagesList.indexOfLast { it.contentId == searchSelection }
                if (messagePosition != -1)
                    binding.rvMessageList.scrollToPosition(messagePosition)


                binding.toolbarSubtitle.apply {
                    if (visibility != View.GONE)
                        visibility = View.GONE
                }
                binding.toolbarContainer.background = null
                // The title returns to the conversation title, or the last message's address when
                // the title is empty.
                binding.toolbarTitle.text =
                    if (conversationData?.title?.isNotEmpty() == true) conversationData?.title else conversationData?.lastMessage?.address
                convTitle = binding.toolbarTitle.text.toString()

                updateToolbarMenu()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        // Keeps the unsent text as the thread's draft
        val text = binding.message.text
        // Empty text saves an empty draft, which clears any stored one.
        CoroutineLauncher.launch(
            CoroutineScopes.getBackgroundScope(),
            null,
            saveDraft(threadId, if (!text.isNullOrEmpty()) binding.message.text.toString() else "", viewModel, null),
            3
        )
        // Clears the open thread so nothing treats this screen as open while paused.
        activeConversationManager.setThreadId(0L)
        super.onPause()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            // Code 0 is the camera request from openCamera; once granted, the camera click runs
            // again.
            0 -> {
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                    binding.attachMenu.apply {
                        camera.performClick()
                    }
                } else {
                    showPermissionDialog()
                }
            }

            // Code 1 asks for storage; once granted, the gallery click runs again.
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

            // Code 2 is the send permission list; any denial shows the explanation dialog.
            2 -> {
                val report = grantResults.any { it != PackageManager.PERMISSION_GRANTED }
                if (report) {
                    managePermissions = PermissionRequester(this, list, 2)
                    val preference = UiPreferences(this)
                    if (!preference.isAdsFree()) {
                        val cm = getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
                        val capabilities = cm.getNetworkCapabilities(cm.activeNetwork)
                        if (capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) == true) {
                            AdModuleController.with().setPreventOpenAdForSystemDialogAndShare()
                        }
                    }
                    managePermissions?.showPermissionDialog(false)
                }
                // Either way the send button is re-enabled.
                isSendClick = true
            }
        }
    }

    override fun onResume() {
        // After the base resume, the active thread is set to this conversation's id, or to the
        // intent's thread id while it loads; the cast fails unless the manager is an
        // ActiveConversationManagerImpl.
        super.onResume()
        (activeConversationManager as ThreadIdHolder).setThreadId(conversationData?.id ?: threadId)

        // A loaded one-to-one conversation is refreshed on a background scope.
        if (conversationData != null && !isGroup) {
            CoroutineLauncher.launch(
                CoroutineScopes.getBackgroundScope(),
                coroutine = ConversationLoader(this, null)
            )
        } else {
            // Group or unknown conversation: the unblock alert does not apply
            binding.cvUnblockAlert.apply {
                if (visibility != View.GONE) visibility = View.GONE
            }
        }
        // The view model reloads the conversation for threadId each time the screen resumes.
        viewModel.loadConversation(threadId, this)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // A new intent allows the empty-thread ad removal to happen once more.
        isNativeAdLoaded = true
        setupFromIntent(intent)
    }


    companion object {
        /**
         * The same value, 0, as the camera permission request in openCamera.
         */
        @JvmField
        val requestCode = 0

        /**
         * Opens the device camera to capture a new photo into a new image file.
         */
        @JvmStatic
        fun ComposeActivity.openCamera() {
            // Without camera permission, the request uses code 0, which onRequestPermissionsResult
            // answers.
            if (!AndroidPermissionChecker(this).hasCameraPermission()) {
                ActivityCompat.requestPermissions(
                    this,
                    arrayOf(Manifest.permission.CAMERA),
                    0
                )
                binding.message.hideKeyboard()
                binding.message.clearFocus()
            } else if (attachmentsList.size >= 10) {
                AlertDialogHelper(this).show(
                    this,
                    resources.getString(R.string.attachment_limit),
                    resources.getString(R.string.attachment_limit_msg),
                    resources.getString(R.string.ok)
                )
            } else {
                logEvent("bottom_menu_camera", "click", "compose", false)

                // Launch camera intent
                val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                // Nothing happens when no camera app can answer the intent.
                if (takePictureIntent.resolveActivity(packageManager) != null) {
                    var photoFile: File? = null
                    try {
                        // Create a file to save the photo
                        photoFile = createImageFile()
                    } catch (ex: IOException) {
                        Log.e("MessageAppLog", "Error creating image file", ex)
                    }

                    // Continue only if the file was successfully created
                    if (photoFile != null) {
                        // The authority is the package name plus ".provider", which must match a
                        // FileProvider declared with that authority; onCameraResult builds the
                        // same uri.
                        val photoURI: Uri = FileProvider.getUriForFile(
                            this,
                            "$packageName.provider",
                            photoFile
                        )
                        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                        attachCameraRequest.launch(takePictureIntent)
                        binding.message.hideKeyboard()
                        binding.message.clearFocus()
                    }
                }
            }
        }

        @JvmStatic
        fun ComposeActivity.openContactPicker() {
            logEvent("bottom_menu_contact", "click", "compose", false)
            // The picked contact goes to attachContactRequest, whose result is not used.
            pickContact(this, attachContactRequest)
            binding.message.clearFocus()
            binding.message.hideKeyboard()
        }

        /**
         * With a path from createImageFile, the photo becomes an attachment and the views are
         * re-checked; an empty path shows an error toast.
         */
        @JvmStatic
        fun onCameraResult(activity: ComposeActivity, result: ActivityResult) {
            if (result.resultCode == RESULT_OK) {
                val photoPath = activity.currentPhotoPath
                if (photoPath != null && photoPath.isNotEmpty()) {
                    val contentUri: Uri = FileProvider.getUriForFile(
                        activity,
                        "${activity.packageName}.provider",
                        File(activity.currentPhotoPath!!)
                    )
                    val attachmentImage = Attachment.Image(contentUri)
                    activity.attachmentsList.add(attachmentImage)
                    val messagesEmpty = activity.binding.messagesEmpty
                    // Same placeholder rule as the gallery result: hidden with attachments and the
                    // bottom ad layout, else shown while the thread is empty.
                    if (activity.attachmentsList.isNotEmpty() && activity.isNativeAdShowAtBottom) {
                        if (messagesEmpty.visibility != View.GONE) {
                            messagesEmpty.visibility = View.GONE
                        }
                    } else if (activity.messagesList.isEmpty()) {
                        if (messagesEmpty.visibility != View.VISIBLE) {
                            messagesEmpty.visibility = View.VISIBLE
                        }
                    }
                    activity.imagesAttachmentsAdapter?.notifyDataSetChanged()
                    activity.binding.message.hideKeyboard()
                    activity.updateSendButton()
                    applyVisibility(
                        activity.binding.attachments,
                        activity.attachmentsList.isNotEmpty(),
                        8
                    )
                } else {
                    showToast(
                        activity,
                        activity.resources.getString(R.string.error_try_again_later)
                    )
                }
            }
        }

        /**
         * Becoming the default app lets the SIM state load and then requests the send permissions
         * with code 421.
         */
        @JvmStatic
        fun onDefaultAppResult(activity: ComposeActivity, result: ActivityResult) {
            if (result.resultCode == RESULT_OK) {
                if (!UiPreferences(activity).isAdsFree()) {
                    val manager =
                        activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                    val network = manager.activeNetwork
                    val capabilities = manager.getNetworkCapabilities(network)
                    if (capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) == true) {
                        // App-open ads are allowed again on a validated network after the system
                        // dialog.
                        AdModuleController.with().setCanShowOpenAd(true)
                    }
                }
                logEvent("set_as_default", "click", "home", false)
                activity.isSendClick = true
                activity.showSimSelector {
                    ActivityCompat.requestPermissions(
                        activity,
                        activity.list.toTypedArray(),
                        421
                    )
                }
            } else {
                // When cancelled, send works again and no permission is requested.
                activity.isSendClick = true
                if (!UiPreferences(activity).isAdsFree()) {
                    val manager =
                        activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                    val network = manager.activeNetwork
                    val capabilities = manager.getNetworkCapabilities(network)
                    if (capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) == true) {
                        AdModuleController.with().setCanShowOpenAd(true)
                    }
                }
                logEvent("set_as_default_cancel", "click", "home", false)
            }
        }

        /** The emoji button: opens the emoji panel (closing the keyboard and the attach menu) or closes it. */
        @JvmStatic
        fun onEmojiClicked(activity: ComposeActivity) {
            // Hiding moves the panel down by emojiKeyHeight; showing moves it back to 0 after
            // closing the keyboard and the attach menu.
            val emojiView = activity.binding.rlEmojiView
            if (activity.emojiKeyOpen) {
                emojiView.visibility = View.GONE
                emojiView.translationY = activity.emojiKeyHeight
                activity.emojiKeyOpen = false
            } else {
                activity.binding.message.hideKeyboard()
                activity.binding.bottomLyMedia.clBottomMenu.visibility = View.GONE
                activity.binding.attachButton.setImageResource(R.drawable.message_attach)
                emojiView.visibility = View.VISIBLE
                emojiView.translationY = 0f
                activity.emojiKeyOpen = true
            }
        }

        /**
         * The last item index includes the ad rows, so the list ends at the last ad row when ads
         * are shown.
         */
        @JvmStatic
        fun scrollToLastMessage(activity: ComposeActivity) {
            if (activity.adapter.itemCount > 0) {
                activity.binding.recycler.scrollToPosition(activity.adapter.itemCount - 1)
                val scrollDown = activity.binding.ivScrollDown
                if (scrollDown.visibility != View.GONE) {
                    scrollDown.visibility = View.GONE
                }
            }
        }

        /**
         * The panel only closes when the keyboard opens.
         */
        @JvmStatic
        fun hideEmojiViewOnKeyboardOpen(
            option: ComposeOption,
            activity: ComposeActivity,
            isOpen: Boolean
        ) {
            if (isOpen) {
                val emojiView = option.rlEmojiView
                emojiView.visibility = View.GONE
                emojiView.translationY = activity.emojiKeyHeight
            }
        }

        /**
         * Flips the group choice, updates the switch and logs whether it was enabled or disabled.
         */
        @JvmStatic
        fun toggleGroupSwitch(option: ComposeOption, activity: ComposeActivity) {
            if (activity.isGroupSwitch) {
                activity.isGroupSwitch = false
                option.groupSwitch.isChecked = false
                logEvent("send_as_group_message", "disable", "compose", false)
            } else {
                activity.isGroupSwitch = true
                option.groupSwitch.isChecked = true
                logEvent("send_as_group_message", "enable", "compose", false)
            }
        }

        /**
         * Shows or hides the bottom attachment menu and switches the attach icon accordingly.
         */
        @JvmStatic
        fun toggleAttachmentMenu(option: ComposeOption, activity: ComposeActivity) {
            // Without recent items the pager opens on page 1, otherwise on page 0.
            if (MediaPagerHelper.recentItems.size == 0) {
                MediaPagerHelper.viewPager?.currentItem = 1
            } else {
                MediaPagerHelper.viewPager?.currentItem = 0
            }
            val bottomMenu = option.bottomLyMedia.clBottomMenu
            val attachIcon = option.ivAttach
            // Opening slides the menu in, hides the keyboard and the emoji panel, and fills the
            // attach icon.
            if (bottomMenu.visibility == View.GONE) {
                attachIcon.setImageResource(R.drawable.message_attach_fill)
                bottomMenu.animation = AnimationUtils.loadAnimation(
                    activity.applicationContext,
                    R.anim.slide_in_bottom
                )
                if (bottomMenu.visibility != View.VISIBLE) {
                    bottomMenu.visibility = View.VISIBLE
                }
                option.message.hideKeyboard()
                val emojiView = option.rlEmojiView
                if (emojiView.visibility != View.GONE) {
                    emojiView.visibility = View.GONE
                }
                emojiView.translationY = activity.emojiKeyHeight
            } else {
                attachIcon.setImageResource(R.drawable.message_attach)
                if (bottomMenu.visibility != View.GONE) {
                    bottomMenu.visibility = View.GONE
                }
            }
        }


        /**
         * Wires toolbar, listeners, emoji keyboard, adapters and pro badge; later code assumes
         * messagesAdapter, adapter and imagesAttachmentsAdapter are set here.
         */
        @JvmStatic
        fun setupViews(activity: ComposeActivity) {
            // Toolbar
            val binding = activity.binding
            // The toolbar becomes the action bar before the menu and icon calls use it.
            activity.setSupportActionBar(binding.toolbar)
            activity.updateNavigationIcon(false)
            val title = binding.toolbarTitle
            title.text = activity.convTitle
            title.setTextColor(ContextCompat.getColor(activity, R.color.black_color))
            UiPreferences(activity)
            binding.toolbar.setNavigationIcon(UiPreferences.getNavigationIcon())
            val outValue = TypedValue()
            val titleContainer = binding.toolbarTitleContainer
            titleContainer.context.theme.resolveAttribute(R.attr.selectableItemBackground, outValue, true)
            titleContainer.background = ContextCompat.getDrawable(titleContainer.context, outValue.resourceId)
            // The subtitle shows only during a search.
            CoroutineLauncher.setVisible(binding.toolbarSubtitle, activity.searchQuery.isNotEmpty())
            activity.updateSearchSubtitle()
            // Contact names are loaded on a coroutine scope so the title can be filled in later.
            CoroutineLauncher.launch(CoroutineScopes.getScope(), null, ContactNameLoader(activity, null))

            // Send button is only usable when there is text or an image to forward
            val message = binding.message
            val text = message.text
            // Send is usable when there is text or a forwarded image; otherwise it is disabled at
            // alpha 128.
            val hasContent = (text != null && text.isNotEmpty()) || activity.forwardImages.isNotEmpty()
            val btnSend = binding.btnSend
            btnSend.isEnabled = hasContent
            btnSend.imageAlpha =
                if (message.text.isNullOrEmpty() && activity.forwardImages.isEmpty()) 128 else 255

            // Click, focus and text listeners
            val listenerBinding = activity.binding
            listenerBinding.toolbar.setNavigationOnClickListener { activity.dispatchBackPress() }
            listenerBinding.toolbarTitleContainer.setOnClickListener { activity.openConversationInfo() }
            listenerBinding.btnAttach.setOnClickListener(ComposeClickListener(listenerBinding, activity, 1))
            listenerBinding.shortCodeOtpTrans.btnShortCodeInfo.setOnClickListener(ComposeMenuClickListener(activity, 9))
            val messageInput = listenerBinding.message
            messageInput.onFocusChangeListener = FocusChangeHandler(listenerBinding, activity, 1)
            messageInput.setOnClickListener(ComposeClickListener(listenerBinding, activity, 2))
            listenerBinding.messageContainer.setOnClickListener(ComposeClickListener(listenerBinding, activity, 3))
            // The input accepts at most 7950 characters.
            messageInput.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(7950))
            messageInput.addTextChangedListener(CounterTextWatcher(activity, listenerBinding, 1))
            listenerBinding.btnSend.setOnClickListener(ComposeMenuClickListener(activity, 5))
            // Schedule, gallery and emoji use setSafeOnClickListener from AppBarController; the
            // other buttons use plain listeners.
            AppBarController.setSafeOnClickListener(listenerBinding.btnSchedule, ComposeMenuClickListener(activity, 0))
            listenerBinding.btnMore.setOnClickListener(ComposeClickListener(listenerBinding, activity, 1))
            val bottomMedia = listenerBinding.bottomLyMedia
            bottomMedia.cdCamera.setOnClickListener(ComposeMenuClickListener(activity, 12))
            bottomMedia.cdContact.setOnClickListener { activity.openContactPicker() }
            AppBarController.setSafeOnClickListener(bottomMedia.cdGallery, ComposeMenuClickListener(activity, 1))
            bottomMedia.cdSchedule.setOnClickListener(ComposeMenuClickListener(activity, 6))
            // A pending "scheduleClick" flag opens scheduling once and is then cleared.
            if (activity.preferences.getBoolean("scheduleClick")) {
                activity.showScheduleOrSend()
                activity.preferences.putBoolean("scheduleClick", false)
            }
            listenerBinding.btnJumpDown.setOnClickListener(ComposeClickListener(listenerBinding, activity, 7))
            listenerBinding.btnSearchNav.setOnClickListener(ComposeClickListener(activity, listenerBinding))

            // Emoji keyboard
            val keyboardBinding = activity.binding
            // The emoji keyboard types into the message through this input connection.
            val connection = keyboardBinding.message.onCreateInputConnection(EditorInfo())
            val layout = keyboardBinding.emojiContainer
            val emojiKeyboard = BubbleEmojiIcon(activity, layout, connection)
            activity.emojiIcon = emojiKeyboard
            emojiKeyboard.createView()
            activity.emojiIcon?.setupEmojis()
            try {
                layout.addView(activity.emojiIcon?.getEmojiView())
            } catch (e: Exception) {
                e.printStackTrace()
            }
            val backspace = activity.emojiIcon?.getEmojiView()
                ?.findViewById<MaterialRippleLayout>(R.id.emojis_backspace)
            if (backspace != null) {
                // The backspace key deletes the last character through the same connection,
                // wrapped in RepeatListener.
                backspace.setOnTouchListener(RepeatListener { DeleteLastCharListener(connection, 1).onClick(backspace) })
            }
            // The emoji container starts moved down by emojiKeyHeight.
            activity.binding.emojiContainer.translationY = activity.emojiKeyHeight
            AppBarController.setSafeOnClickListener(listenerBinding.emoji, ComposeMenuClickListener(activity, 4))
            // Tied to the activity's lifecycle, so the callback is removed when the activity is
            // destroyed.
            activity.onBackPressedDispatcher.addCallback(activity, activity.onBackPressedCallback)

            // Compose bar and schedule button depend on the recipient
            if (!activity.conversationData?.recipients.isNullOrEmpty()) {
                // Only the first recipient decides whether the thread is treated as a short code.
                val recipient = activity.conversationData?.recipients?.firstOrNull()
                if (ActionBarHelper.isShortCode(recipient)) {
                    // Short-code recipient: hide the compose bar and schedule button, show the secure notice
                    val composeBar = activity.binding.composeBar
                    // A short-code thread cannot be replied to, so the compose bar and schedule
                    // button are hidden and the secure notice shown.
                    if (composeBar.visibility != View.GONE) {
                        composeBar.visibility = View.GONE
                    }
                    val btnSchedule = activity.binding.btnSchedule
                    if (btnSchedule.visibility != View.GONE) {
                        btnSchedule.visibility = View.GONE
                    }
                    val parentShortCode = activity.binding.shortCodeOtpTrans.llParentShortCodeOtpTrans
                    if (parentShortCode.visibility != View.VISIBLE) {
                        parentShortCode.visibility = View.VISIBLE
                    }
                    val cardViewSecure = activity.binding.shortCodeOtpTrans.cardViewSecure
                    if (cardViewSecure.visibility != View.VISIBLE) {
                        cardViewSecure.visibility = View.VISIBLE
                    }
                } else {
                    CoroutineLauncher.setVisible(activity.binding.composeBar, true)
                    // The remote flag "enable_compose_sched_icon" decides whether the schedule
                    // button shows.
                    AdsInitializer.ensureInitialized()
                    if (FirebaseManager.getBoolean("enable_compose_sched_icon")) {
                        val btnSchedule = activity.binding.btnSchedule
                        if (btnSchedule.visibility != View.VISIBLE) {
                            btnSchedule.visibility = View.VISIBLE
                        }
                    } else {
                        val btnSchedule = activity.binding.btnSchedule
                        if (btnSchedule.visibility != View.GONE) {
                            btnSchedule.visibility = View.GONE
                        }
                    }
                    // The schedule tooltip is shown once, on the second visit
                    activity.tooltipCounter = activity.preferences.getInt(0, "tooltipShowCounter")
                    // The tooltip is posted when the counter read from preferences is 1 and the
                    // conversation is not a short code; the counter grows by one each visit, so
                    // only the second visit shows it.
                    if (activity.binding.btnSchedule.visibility == View.VISIBLE) {
                        val conversation = activity.conversationData
                        if (conversation != null && !conversation.shortCode && activity.tooltipCounter == 1) {
                            activity.binding.btnSchedule.post(ComposeRunnable(activity, 2))
                        }
                    }
                    // The incremented count is stored for the next visit.
                    activity.tooltipCounter++
                    activity.preferences.putInt(activity.tooltipCounter, "tooltipShowCounter")
                }
            }

            // Message list
            val messagesAdapter = MessageListAdapter(
                activity,
                activity.conversationData,
                activity.dateFormatter,
                activity.simCardHelper,
                activity.phoneNumberUtils,
                activity,
                false,
                ComposeUpdateLambda(activity, 2),
                NotificationTarget(activity, 4)
            )
            // The adapter is stored before any scroll or highlight call below uses it.
            activity.messagesAdapter = messagesAdapter
            messagesAdapter.getSelectedMessagesList().clear()
            val adsAdapter = AdAdapter(activity, ComposeClickHandler(activity, 3))
            activity.adsAdapter = adsAdapter
            // Messages come first and ads after, so ad rows follow the last message.
            activity.adapter = ConcatAdapter(listOf<BaseAdapter>(messagesAdapter, adsAdapter))
            val messageListBinding = activity.binding
            messageListBinding.rvMessageList.setHasFixedSize(true)
            val rvMessageList = messageListBinding.rvMessageList
            rvMessageList.setItemViewCacheSize(rvMessageList.childCount)
            rvMessageList.adapter = activity.adapter
            rvMessageList.addOnScrollListener(ScrollListener(messageListBinding, activity, 2))
            // When opened with a search and results already found, the first result is highlighted
            // and scrolled to.
            if (activity.searchQuery.isNotEmpty() && activity.searchResults.isNotEmpty()) {
                activity.messagesAdapter!!.setHighlightQuery(activity.searchQuery)
                activity.searchSelection = activity.searchResults.first().contentId
                activity.scrollToMessage(activity.searchSelection)
            }

            // Attachment list
            activity.imagesAttachmentsAdapter =
                AttachmentAdapter(activity, activity.attachmentsList, ComposeUpdateLambda(activity, 0))
            // Fixed size and the shared attachmentsList let the strip update through
            // notifyDataSetChanged alone.
            val attachmentBinding = activity.binding
            attachmentBinding.attachments.setHasFixedSize(true)
            val attachments = attachmentBinding.attachments
            attachments.setItemViewCacheSize(attachments.childCount)
            attachments.adapter = activity.imagesAttachmentsAdapter

            // Pro badge on the schedule card
            if (AppHelpers.showToProUser() || !UiPreferences(activity).isAdsFree()) {
                // The pro badge on the schedule card shows only when "sched" is in the pro feature
                // list.
                val schedulePro: View
                val visibility: Int
                if (AppHelpers.showToProUser() && UiPreferences(activity).isAdsFree()) {
                    schedulePro = activity.binding.bottomLyMedia.schedulePro
                    visibility = if (!AppHelpers.getProFeatureList().contains("sched")) View.GONE else View.VISIBLE
                } else {
                    schedulePro = activity.binding.bottomLyMedia.schedulePro
                    visibility = if (!AppHelpers.getProFeatureList().contains("sched")) View.GONE else View.VISIBLE
                }
                schedulePro.visibility = visibility
            } else {
                val schedulePro = activity.binding.bottomLyMedia.schedulePro
                if (schedulePro.visibility != View.GONE) {
                    schedulePro.visibility = View.GONE
                }
            }
            // A remote icon url is loaded with Glide when one applies; otherwise the bundled pro
            // drawable is used.
            val proIcon = activity.binding.bottomLyMedia.schedulePro
            val iconUrl: String? = if (AppHelpers.showToUser()
                && AppHelpers.getIconUrl().isNotEmpty()
                && UiPreferences(activity).isAdsFree()
            ) {
                AppHelpers.getIconUrl()
            } else if (AppHelpers.getProIconUrl().isNotEmpty() && !UiPreferences(activity).isAdsFree()) {
                AppHelpers.getProIconUrl()
            } else {
                null
            }
            if (!iconUrl.isNullOrEmpty()) {
                Glide.with(activity).load(iconUrl).into(proIcon)
            } else {
                proIcon.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.pro))
            }
        }

        /**
         * Static accessors for helpers that need the private fields named on the right.
         */
        @JvmStatic fun getImagesAttachmentsAdapter(obj: ComposeActivity) = obj.imagesAttachmentsAdapter
        @JvmStatic fun getSimDialogAdapter(obj: ComposeActivity) = obj.simDialogAdapter
        @JvmStatic fun getSelectedRecipient(obj: ComposeActivity) = obj.selectedRecipient
        @JvmStatic fun getSelectedChip(obj: ComposeActivity) = obj.selectedChip
        @JvmStatic fun getSelectedContactName(obj: ComposeActivity) = obj.selectedContactName
        @JvmStatic fun getChipsAdapter(obj: ComposeActivity) = obj.chipsAdapter
        @JvmStatic fun getSameAddress(obj: ComposeActivity) = obj.sameAddress
        @JvmStatic fun getSearchQuery(obj: ComposeActivity) = obj.searchQuery
        @JvmStatic fun getSearchResults(obj: ComposeActivity) = obj.searchResults
        @JvmStatic fun getMessagesAdapter(obj: ComposeActivity) = obj.messagesAdapter
        @JvmStatic fun getSetScheduledTime(obj: ComposeActivity) = obj.setScheduledTime
        @JvmStatic fun getConvTitle(obj: ComposeActivity) = obj.convTitle


        /**
         * Static access for the Java helpers in me/compose and beside it; each reads or writes the
         * private state named on its right.
         */
        @JvmStatic fun getThreadId(a: ComposeActivity) = a.threadId
        /**
         * Same value as getThreadId under another name.
         */
        @JvmStatic fun getConversationId(a: ComposeActivity) = a.threadId
        @JvmStatic fun getConversation(a: ComposeActivity) = a.conversationData
        @JvmStatic fun getCurrentConversation(a: ComposeActivity) = a.conversationData
        @JvmStatic fun setConversation(a: ComposeActivity, conversation: Conversation?) { a.conversationData = conversation }
        /**
         * True once a conversation has been set.
         */
        @JvmStatic fun isConversationLoaded(a: ComposeActivity) = a.conversationData != null
        @JvmStatic fun getConversationAddress(a: ComposeActivity) = a.conversationData?.lastMessage?.address
        @JvmStatic fun getConversationTitle(a: ComposeActivity) = a.convTitle
        @JvmStatic fun setConvTitle(a: ComposeActivity, title: String?) { a.convTitle = title }
        @JvmStatic fun getMessageList(a: ComposeActivity) = a.messagesList
        @JvmStatic fun getMessages(a: ComposeActivity) = a.messagesList
        @JvmStatic fun getMessagesList(a: ComposeActivity) = a.messagesList
        @JvmStatic fun getMessageListAdapter(a: ComposeActivity) = a.messagesAdapter
        /**
         * The selection list last reported by onPartsLoaded.
         */
        @JvmStatic fun getSelectedMessages(a: ComposeActivity) = a.messagesSelectionList
        @JvmStatic fun isSelectionMode(a: ComposeActivity) = a.isSelectionToolbar
        @JvmStatic fun getRecipientList(a: ComposeActivity) = a.selectedRecipient
        @JvmStatic fun getRecipients(a: ComposeActivity) = a.selectedRecipient
        @JvmStatic fun getRecipientsList(a: ComposeActivity) = a.selectedRecipient
        @JvmStatic fun getContactNameList(a: ComposeActivity) = a.selectedContactName
        @JvmStatic fun getContactNames(a: ComposeActivity) = a.selectedContactName
        /**
         * Both names return groupAddress.
         */
        @JvmStatic fun getAddressList(a: ComposeActivity) = a.groupAddress
        @JvmStatic fun getAddresses(a: ComposeActivity) = a.groupAddress
        @JvmStatic fun getSelectedNumbers(a: ComposeActivity) = a.selectedChip
        @JvmStatic fun getContactChipAdapter(a: ComposeActivity) = a.chipsAdapter
        @JvmStatic fun getChipAdapter(a: ComposeActivity) = a.chipsAdapter
        @JvmStatic fun setChipsAdapter(a: ComposeActivity, adapter: ContactChipAdapter?) { a.chipsAdapter = adapter }
        @JvmStatic fun isGroup(a: ComposeActivity) = a.isGroup
        @JvmStatic fun shouldShowSendAsGroup(a: ComposeActivity) = a.isGroup
        @JvmStatic fun getAttachmentsList(a: ComposeActivity) = a.attachmentsList
        @JvmStatic fun getAttachments(a: ComposeActivity) = a.attachmentsList
        /**
         * Both names return isNativeAdShowAtBottom.
         */
        @JvmStatic fun isAttachmentsMode(a: ComposeActivity) = a.isNativeAdShowAtBottom
        @JvmStatic fun shouldHideEmptyView(a: ComposeActivity) = a.isNativeAdShowAtBottom
        /**
         * Both names set isSendClick, the double-tap guard for send.
         */
        @JvmStatic fun setSending(a: ComposeActivity, sending: Boolean) { a.isSendClick = sending }
        @JvmStatic fun setSendingState(a: ComposeActivity, sending: Boolean) { a.isSendClick = sending }
        /**
         * Both names return searchQuery.
         */
        @JvmStatic fun getSubjectText(a: ComposeActivity) = a.searchQuery
        @JvmStatic fun getMessageText(a: ComposeActivity) = a.searchQuery
        /**
         * Read and replace the search results.
         */
        @JvmStatic fun getPendingMessages(a: ComposeActivity) = a.searchResults
        @JvmStatic fun setPendingIndex(a: ComposeActivity, results: ArrayList<Message>) { a.searchResults = results }
        /**
         * Filters the given messages with the current search query.
         */
        @JvmStatic fun findPendingIndex(a: ComposeActivity, threadId: Long, messages: ArrayList<Message>) = a.filterMessages(threadId, messages)
        /**
         * Sets the result total; the next one sets the position shown.
         */
        @JvmStatic fun setPendingCount(a: ComposeActivity, count: Int) { a.totalResult = count }
        @JvmStatic fun clearPendingCount(a: ComposeActivity, count: Int) { a.searchCount = count }
        @JvmStatic fun getScheduledTime(a: ComposeActivity) = a.setScheduledTime
        @JvmStatic fun updateScheduledTime(a: ComposeActivity, time: Long) { a.setScheduledTime = time }
        @JvmStatic fun getAdsAdapter(a: ComposeActivity) = a.adsAdapter
        /**
         * True while the ad row may still be removed for an empty thread; the next line clears it.
         */
        @JvmStatic fun shouldShowAds(a: ComposeActivity) = a.isNativeAdLoaded
        @JvmStatic fun notifyAdsChanged(a: ComposeActivity) { a.isNativeAdLoaded = false }
        /**
         * Read and set the content id used by scrollToSearchResult.
         */
        @JvmStatic fun getCurrentMessageId(a: ComposeActivity) = a.contentId
        @JvmStatic fun setCurrentMessageId(a: ComposeActivity, id: Long) { a.contentId = id }
        @JvmStatic fun setEmojiPending(a: ComposeActivity, pending: Boolean) { a.emojiKeyOpen = pending }
        /**
         * The SIM dialog, or null before showSimDialog has run.
         */
        @JvmStatic fun getSimDialog(a: ComposeActivity) = a.alertDialog
        /** A SIM picker held open besides the SIM dialog; none unless one is set. */
        @JvmStatic fun getSimChooser(a: ComposeActivity): SimChooser? = a.simChooser
        /** The SIM picked in the SIM dialog (a position in its list) becomes the one messages are sent with. */
        @JvmStatic fun updateSelectedSimIndex(a: ComposeActivity, position: Int) { a.subId = a.simInfoList.getOrNull(position)?.subId ?: a.subId }
        /** The search loader's counts: results found, and the 1-based result shown (the last one). */
        @JvmStatic fun setMessageCount(a: ComposeActivity, count: Int) { a.totalResult = count }
        /**
         * Sets the 1-based result position shown in the subtitle.
         */
        @JvmStatic fun updateListCount(a: ComposeActivity, position: Int) { a.searchCount = position }
        /** Opened from a notification: a thread that no longer exists closes the screen. */
        @JvmStatic fun isEmptyState(a: ComposeActivity) = a.isFromNotification
        /**
         * Same value as getThreadId.
         */
        @JvmStatic fun getCurrentId(a: ComposeActivity) = a.threadId
        /** Names of the picked recipients, and the recipients' text shown as the title. */
        @JvmStatic fun setContactNames(a: ComposeActivity, names: String) { a.selectedContactName = ArrayList(names.split(", ").filter { it.isNotEmpty() }) }
        /**
         * Also sets the toolbar title text the next setupViews uses.
         */
        @JvmStatic fun setRecipientsText(a: ComposeActivity, text: String) { a.convTitle = text }
        /**
         * Clears the adapter's selection.
         */
        @JvmStatic fun exitSelectionMode(a: ComposeActivity) = a.clearMessageSelection()
        /** Every picked image, file or media item becomes an attachment, 10 at most. */
        @JvmStatic fun onImagePickResult(a: ComposeActivity, result: ActivityResult) = onAttachmentsResult(a, result)
        /**
         * Same handling as onImagePickResult.
         */
        @JvmStatic fun onFilePickResult(a: ComposeActivity, result: ActivityResult) = onAttachmentsResult(a, result)
        @JvmStatic fun onMediaPickResult(a: ComposeActivity, result: ActivityResult) = onAttachmentsResult(a, result)
        /** Bottom media menu left open while the keyboard shows, and the bottom bar's offset meanwhile. */
        @JvmStatic fun isMenuOpen(a: ComposeActivity) = a.menuOpen
        /**
         * Read and set whether the media menu stays open, and read its offset.
         */
        @JvmStatic fun setMenuOpen(a: ComposeActivity, open: Boolean) { a.menuOpen = open }
        @JvmStatic fun getMenuOffset(a: ComposeActivity) = a.menuOffset

        /**
         * The thread's messages were reloaded into messagesList: shows them, jumps to the search
         * result when searching, else to the end unless the position is kept, and updates the empty state.
         */
        @JvmStatic
        fun refreshCompose(a: ComposeActivity, threadId: Long, fromSearch: Boolean, keepPosition: Boolean, scrollToBottom: Boolean, selectedMessages: List<*>?) {
            // Scrolls to the end only when scrollToBottom is asked without keepPosition or
            // fromSearch: a plain reload with scrollToBottom true scrolls, a search reload does
            // not.
            a.updateMessageList(scrollToBottom && !keepPosition && !fromSearch)
            if (fromSearch) a.scrollToSearchResult()
            // The empty state is forced only for an empty list on thread 0; otherwise
            // updateEmptyState chooses from the list and flags.
            a.updateEmptyState(a.messagesList.isEmpty() && threadId == 0L)
        }
        /**
         * Clears attachments and text the way updateAttachments does.
         */
        @JvmStatic fun resetComposer(a: ComposeActivity) = a.updateAttachments()
        /** Java form of a conversation reload (ComposeRefreshAction): loadMessages' defaults by mask, then the composer cleared as loadConversation does. */
        @JvmStatic
        fun `loadConversation$default`(a: ComposeActivity, threadId: Long, reload: Boolean, fromSearch: Boolean, keepPosition: Boolean,
            scrollToBottom: Boolean, time: Long?, mask: Int) {
            // Bit 32 is always added, so no selection is passed on; then the composer is cleared.
            loadMessages(a, threadId, reload, fromSearch, keepPosition, scrollToBottom, null, mask or 32)
            a.updateAttachments()
        }
        /**
         * Each of these passes straight to the private method it names.
         */
        @JvmStatic fun pickAttachment(a: ComposeActivity) = a.openGallery()
        @JvmStatic fun openThread(a: ComposeActivity, threadId: Long) = a.onThreadCreated(threadId)
        @JvmStatic fun showRecipientMenu(a: ComposeActivity, recipient: Recipient, name: String) = a.removeRecipient(recipient, name)
        @JvmStatic fun processMessages(a: ComposeActivity, callback: (ArrayList<Message>) -> Unit) = a.loadAllMessages(callback)
        /**
         * Logs, hides the keyboard and scrolls to the last item.
         */
        @JvmStatic fun scrollToBottom(a: ComposeActivity) = scrollToBottom(a.binding, a)
        /** Once sent, the thread is reloaded and the composer (text and attachments) cleared. */
        @JvmStatic fun onSendClicked(a: ComposeActivity) = a.sendMessage(ComposeRefreshAction(a, a.threadId, System.currentTimeMillis()))
        /** Kind 1 of ComposeMenuClickListener: the Gallery card picks an image. */
        @JvmStatic fun onAddContactClicked(a: ComposeActivity) = onGalleryClicked(a)
        /** The gallery card: the same storage-permission and attachment-limit checks as the attach click. */
        @JvmStatic fun onGalleryClicked(a: ComposeActivity) = ComposeClickHandler(a, 1).onClick(a.binding.bottomLyMedia.cdGallery)
        /**
         * These forward to the contact picker, the SIM dialog, clearing the schedule and scrolling
         * down.
         */
        @JvmStatic fun onContactCardClicked(a: ComposeActivity) = a.openContactPicker()
        @JvmStatic fun onSimSwitchClicked(a: ComposeActivity) = a.showSimDialog()
        @JvmStatic fun onCancelScheduleClicked(a: ComposeActivity) = clearScheduledTime(a)
        @JvmStatic fun onScrollDownClicked(a: ComposeActivity) = scrollToLastMessage(a)
        /** After a send: the thread the message went to becomes the screen's thread. */
        @JvmStatic fun handleResult(a: ComposeActivity, threadId: Long) = a.onThreadCreated(threadId)

        /** Java form of loadMessages' defaults: a set bit in mask (2 = reload ... 32 = selection) keeps that default. */
        @JvmStatic
        fun loadMessages(
            a: ComposeActivity, threadId: Long, reload: Boolean, fromSearch: Boolean, keepPosition: Boolean,
            scrollToBottom: Boolean, selectedMessages: List<Message>?, mask: Int
        ) {
            // A set bit drops the caller's value: mask 6 forces reload and fromSearch to false,
            // and mask 32 or a null list gives an empty selection.
            a.loadMessages(
                threadId,
                reload && mask and 2 == 0,
                fromSearch && mask and 4 == 0,
                keepPosition && mask and 8 == 0,
                scrollToBottom && mask and 16 == 0,
                if (mask and 32 != 0 || selectedMessages == null) ArrayList() else selectedMessages
            )
        }

        /**
         * Same as loadMessages under another name.
         */
        @JvmStatic
        fun refreshThread(
            a: ComposeActivity, threadId: Long, reload: Boolean, fromSearch: Boolean, keepPosition: Boolean,
            scrollToBottom: Boolean, selectedMessages: List<Message>?, mask: Int
        ) = loadMessages(a, threadId, reload, fromSearch, keepPosition, scrollToBottom, selectedMessages, mask)

        /**
         * Reloads a thread after an event. Deleted ids leave the list at once; after a delete the
         * position is kept, otherwise the list goes to its end.
         */
        fun reloadMessages(
            activity: ComposeActivity,
            threadId: Long,
            loadAfterDelete: Boolean = false,
            ignoreCache: Boolean = false,
            ids: List<Long> = emptyList()
        ) {
            // Deleted ids leave messagesList before the reload, for example ids [12, 15] remove
            // those two rows at once.
            if (ids.isNotEmpty()) activity.messagesList.removeAll { it.contentId in ids }
            // After a delete the list is reloaded and the position kept; with ignoreCache it is
            // reloaded and goes to its end; otherwise it goes to its end without a forced reload.
            activity.loadMessages(
                threadId,
                reload = loadAfterDelete || ignoreCache,
                keepPosition = loadAfterDelete,
                scrollToBottom = !loadAfterDelete
            )
        }

        /**
         * Closes the media menu and the emoji panel (8 is View.GONE) and restores the attach icon.
         */
        @JvmStatic
        fun resetAttachButton(binding: ComposeOption, activity: ComposeActivity) {
            binding.attachButton.setImageResource(R.drawable.message_attach)
            val clBottomMenu = binding.bottomLyMedia.clBottomMenu
            clBottomMenu.visibility = 8
            val rlEmojiView = binding.rlEmojiView
            rlEmojiView.visibility = 8
            rlEmojiView.translationY = activity.emojiKeyHeight
        }

        /**
         * Sends only when the guard is open and closes it first, so two quick taps send once.
         */
        @JvmStatic
        fun resetSendState(activity: ComposeActivity) {
            if (activity.isSendClick) {
                activity.isSendClick = false
                activity.sendMessage {}
            }
        }

        /**
         * Only result code 123 from the contact picker carries chips.
         */
        @JvmStatic
        fun onChipsResult(activity: ComposeActivity, activityResult: ActivityResult) {
            if (activityResult.resultCode == 123) {
                val intent = activityResult.data
                // Chips may be missing or of another type; fall back to an empty map
                val chips = intent?.getSerializableExtra("chips") as? HashMap<String, String> ?: HashMap()
                // The picker's "threadId" replaces the current one, 0 when absent.
                activity.threadId = intent!!.getLongExtra("threadId", 0L)
                // Returned chips are merged with the ones already held; more than one chip makes
                // the screen a group.
                activity.selectedChip.putAll(chips)
                if (activity.selectedChip.size > 1) {
                    activity.isGroup = true
                    activity.isGroupSwitch = true
                } else {
                    activity.isGroup = false
                    activity.isGroupSwitch = false
                }
                // Recipients are rebuilt from the chips on a background scope.
                CoroutineLauncher.launch(getBackgroundScope(), coroutine = RecipientsRefresher(activity, null))
            }
        }

        /**
         * Logs, hides the keyboard and scrolls to the last item, ad rows included.
         */
        @JvmStatic
        fun scrollToBottom(binding: ComposeOption, activity: ComposeActivity) {
            logEvent("scroll_to_down", "click", "compose", false)
            val message = binding.message
            message.hideKeyboard()
            val adapter = activity.adapter
            val i = adapter.getItemCount() - 1
            binding.messagesRecyclerView.scrollToPosition(i)
        }

        @JvmStatic
        fun showMessageDetails(activity: ComposeActivity) {
            logEvent("top_view_details", "long_click", "compose", false)
            val messagesSelectionList = activity.messagesSelectionList
            // All selected messages are formatted, but only the first one's details are shown.
            val detailsList = messagesSelectionList.map { activity.messageDetailsFormatter.format(it) }
            val detailsText = detailsList.first()
            AlertDialogHelper(activity).showDialog(
                activity,
                activity.getString(R.string.compose_details_title),
                detailsText,
                activity.getString(R.string.ok),
                "",
                null
            )
            // Selection ends and the popup closes after the dialog opens.
            activity.clearMessageSelection()
            val popupWindow = activity.popupWindow
            popupWindow?.dismiss()
        }

        /**
         * -1 is RESULT_OK; several items come in clipData, a single one in data.
         */
        @JvmStatic
        fun onAttachmentsResult(activity: ComposeActivity, activityResult: ActivityResult) {
            if (activityResult.resultCode == -1) {
                val intent = activityResult.data
                if (intent != null) {
                    if (intent.clipData != null) {
                        val clipData = intent.clipData
                        // Picking more than 10 shows the limit alert, and adding still goes on up
                        // to the free places.
                        if (intent.clipData!!.itemCount > 10) {
                            AlertDialogHelper(activity).showAlert(
                                context = activity,
                                title = activity.resources.getString(R.string.attachment_limit),
                                message = activity.resources.getString(R.string.attachment_limit_msg),
                                postiveBtnName = activity.resources.getString(R.string.ok)
                            )
                        }
                        // Only the free places are filled: with 7 attachments and 5 picked, min(5,
                        // 3) adds 3; with 10 or more already, none are added.
                        val totalItems =
                            Math.min(clipData!!.itemCount, 10 - activity.attachmentsList.size)
                        var i = 0
                        while (i < totalItems) {
                            val itemAt = clipData.getItemAt(i)
                            val image: Attachment = Attachment.Image(itemAt.uri)
                            activity.attachmentsList.add(image)
                            if (!activity.attachmentsList.isEmpty() && activity.isNativeAdShowAtBottom) {
                                val messagesEmpty = activity.binding.messagesEmpty
                                if (messagesEmpty.visibility != 8) {
                                    messagesEmpty.visibility = 8
                                }
                            } else if (activity.messagesList.isEmpty()) {
                                val messagesEmpty2 = activity.binding.messagesEmpty
                                if (messagesEmpty2.visibility != 0) {
                                    messagesEmpty2.visibility = 0
                                }
                            }
                            val imagesAttachmentsAdapter = activity.imagesAttachmentsAdapter
                            imagesAttachmentsAdapter?.notifyDataSetChanged()
                            activity.updateSendButton()
                            val attachments = activity.binding.attachments
                            attachments.setVisible(!activity.attachmentsList.isEmpty())
                            i++
                        }
                        // A clipData result ends here, so data is not read as an extra item.
                        return
                    }
                    // A single item is added without checking the limit of 10.
                    intent.data?.let {
                        val image2: Attachment = Attachment.Image(intent.data)
                        activity.attachmentsList.add(image2)
                        if (!activity.attachmentsList.isEmpty() && activity.isNativeAdShowAtBottom) {
                            val messagesEmpty3 = activity.binding.messagesEmpty
                            if (messagesEmpty3.visibility != 8) {
                                messagesEmpty3.visibility = 8
                            }
                        } else if (activity.messagesList.isEmpty()) {
                            val messagesEmpty4 = activity.binding.messagesEmpty
                            if (messagesEmpty4.visibility != 0) {
                                messagesEmpty4.visibility = 0
                            }
                        }
                        val imagesAttachmentsAdapter2 = activity.imagesAttachmentsAdapter
                        imagesAttachmentsAdapter2?.notifyDataSetChanged()
                        activity.updateSendButton()
                        val attachments2 = activity.binding.attachments
                        attachments2.setVisible(!activity.attachmentsList.isEmpty())
                    }
                }
            }
        }

        /**
         * Back to send-now: the time becomes 0 and the banner hides.
         */
        @JvmStatic
        fun clearScheduledTime(activity: ComposeActivity) {
            activity.setScheduledTime = 0L
            activity.updateScheduledState(0L)
        }

        @JvmStatic
        fun onScheduleResult(activity: ComposeActivity, activityResult: ActivityResult) {
            if (activityResult.resultCode == -1) {
                val intent = activityResult.data
                // A missing time reads as 0.
                val longExtra: Long? = intent?.getLongExtra("dateandtime", 0L)
                activity.setScheduledTime = longExtra!!
                // Only a future time is kept: one an hour ahead shows the banner and its text; a
                // past time resets to 0 and shows the alert.
                if (activity.setScheduledTime > System.currentTimeMillis()) {
                    activity.updateScheduledState(activity.setScheduledTime)
                    activity.binding.scheduledTimeText.text =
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

        @JvmStatic
        fun clearSearchIfEmpty(activity: ComposeActivity) {
            // The title tap opens conversation info only when no search is active.
            if (activity.searchQuery.isEmpty() && activity.searchQuery == "") {
                activity.openConversationInfo()
            }
        }

        @JvmStatic
        fun forwardSelectedMessages(activity: ComposeActivity) {
            logEvent("top_menu_forward", "long_click", "compose", false)
            val messagesSelectionList = activity.messagesSelectionList
            // Messages are forwarded oldest first, and several are joined with a blank line
            // between them.
            val arrayList = messagesSelectionList.sortedBy { it.date }
            val finalText: String
            if (arrayList.size == 1) {
                val message = arrayList.first()
                finalText = message.getText()
            } else {
                var str = ""
                var i = 0
                for (message in arrayList) {
                    val nextIndex = i + 1
                    str = if (i == 0) {
                        message.getText()
                    } else {
                        val previousIndex = i - 1
                        if (arrayList[previousIndex].compareSender(message)) {
                            str + "\n\n" + message.getText()
                        } else {
                            str + "\n\n" + message.getText()
                        }
                    }
                    i = nextIndex
                }
                finalText = str
            }
            // Every "\n - " followed by the stored signature is removed from the text.
            val replace = finalText.replace(
                "\n - " + activity.preferences.getString("signature"),
                ""
            )
            // Media is taken from the first selected message only.
            val parts = arrayList.first().parts
            val list = ArrayList<MmsPart>()
            for (part in parts) {
                if (part.isMedia()) {
                    list.add(part)
                }
            }
            val uris = list.map { it.uri }
            val messagesSelectionList2 = activity.messagesSelectionList
            // forwardMessage runs once per selected message, with the same text and media and that
            // message's thread id.
            for (message2 in messagesSelectionList2) {
                activity.forwardMessage(replace, uris, message2.threadId)
            }
            activity.clearMessageSelection()
            val popupWindow = activity.popupWindow
            popupWindow?.dismiss()
            // The screen closes after forwarding.
            activity.finish()
        }

        @JvmStatic
        fun onScheduleClick(activity: ComposeActivity) {
            // Back handling order: end selection first, then close the emoji panel, then the media
            // menu, each stopping there.
            if (activity.isSelectionToolbar) {
                activity.clearMessageSelection()
                return
            }
            activity.preferences.putBoolean("scheduleClick", false)
            if (activity.binding.rlEmojiView.visibility == 0) {
                val rlEmojiView = activity.binding.rlEmojiView
                activity.emojiKeyOpen = false
                if (rlEmojiView.visibility != 8) {
                    rlEmojiView.visibility = 8
                    return
                }
                return
            }
            if (activity.binding.bottomLyMedia.clBottomMenu.visibility == 0) {
                val clBottomMenu = activity.binding.bottomLyMedia.clBottomMenu
                if (clBottomMenu.visibility != 8) {
                    clBottomMenu.visibility = 8
                }
                activity.binding.attachButton.setImageResource(R.drawable.message_attach)
                return
            }
            // With nothing open, an interstitial may show; the screen finishes when it is clicked
            // or fails.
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
                onAdClicked = { activity.finish() }, failedCallback = { activity.finish() }
            )
        }
    }
}
