package sms.app.messages.app.message.box.message.me.presenter.msgcompose.activity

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

import androidx.activity.result.ActivityResult
import androidx.activity.viewModels
import androidx.core.content.FileProvider
import androidx.lifecycle.lifecycleScope
import com.selrabex.common.utilities.ads.AdModuleController
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import java.io.File
import java.io.IOException

import sms.app.messages.app.message.box.message.base_module.model.Attachment
import sms.app.messages.app.message.box.message.base_module.model.Conversation
import sms.app.messages.app.message.box.message.base_module.model.Message
import sms.app.messages.app.message.box.message.base_module.model.Recipient
import sms.app.messages.app.message.box.message.base_module.model.SubscriptionInfoCompat
import sms.app.messages.app.message.box.message.me.OooO00o.DxDJysLV5r
import sms.app.messages.app.message.box.message.me.OooOoOO.o00O0O
import sms.app.messages.app.message.box.message.me.R
import sms.app.messages.app.message.box.message.me.o0OOoOOO.o000O0Oo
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
import sms.app.messages.app.message.box.message.me.query.QueryStatement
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
import sms.app.messages.app.message.box.message.me.contactlist.ContactAdapter
import sms.app.messages.app.message.box.message.adlist.callback.DateFormatter
import sms.app.messages.app.message.box.message.me.utils.PermissionRequester
import sms.app.messages.app.message.box.message.me.utils.pickContact
import sms.app.messages.app.message.box.message.me.utils.showToast
import sms.app.messages.app.message.box.message.me.widgetloader.ConversationRepository
import sms.app.messages.app.message.box.message.me.snap.LayoutAdapter
import sms.app.messages.app.message.box.message.me.backpress.BackPressCallback
import sms.app.messages.app.message.box.message.me.navigation.BackPressHandler
import sms.app.messages.app.message.box.message.me.media.MediaPagerHelper
import sms.app.messages.app.message.box.message.me.extensions.applyVisibility
import sms.app.messages.app.message.box.message.me.extensions.hideKeyboard
import sms.app.messages.app.message.box.message.me.presenter.msgcompose.viewmodel.ComposeMessageViewModel

/**
 * Compose screen for a conversation. The companion helpers take the activity explicitly and, being
 * inside the class, can read its private state.
 */
class ComposeActivity : BaseComposeActivity(), AttachmentCallback {

    lateinit var contactAdapter: ContactAdapter
    lateinit var phoneNumberNormalizer: PhoneNumberNormalizer
    lateinit var activeConversationManager: ActiveConversationManager
    lateinit var dateFormatter: DateFormatter
    lateinit var simCardHelper: SimCardHelper
    lateinit var conversationRepository: ConversationRepository
    lateinit var messageResender: MessageResender
    lateinit var contactRepository: ContactRepository
    lateinit var permissionChecker: PermissionChecker
    lateinit var syncMarker: SyncMarker
    lateinit var messageMarker: MessageMarker

    private var convTitle: String? = null

    private var searchScrollToPosition = true

    private var isNativeAdShowAtBottom = false
    private val groupAddress = ArrayList<String>()
    private var sameAddress = ArrayList<String>()
    private var selectedContactName = ArrayList<String>()
    private var threadId = 0L
    /**
     * Stays 0 until a schedule result with code 2 arrives.
     */
    private var setScheduledTime: Long = 0L

    // variable for preventing double click
    private var isSendClick = true
    private var contentId: Long = 0L

    private var prevContentId: Long = -1

    private var currentPhotoPath: String? = null

    private var messagesList: ArrayList<Message> = ArrayList()
    private var searchResults: ArrayList<Message> = ArrayList()
    /**
     * Shared by the gallery and camera results; only the camera path checks the limit of 10.
     */
    private var attachmentsList = ArrayList<Attachment>()
    private var messagesAdapter: MessageListAdapter? = null
    private var chipsAdapter: ContactChipAdapter? = null

    /** Adapter for the picked image attachments. */
    private var imagesAttachmentsAdapter: AttachmentAdapter? = null

    private lateinit var adapter: LayoutAdapter
    private var adsAdapter: AdAdapter? = null
    private var managePermissions: PermissionRequester? = null
    private var isFromNotification = false
    private var isFromSelected = false
    private var messagesSelectionList: ArrayList<Message> = ArrayList()
    private var alertDialog: AlertDialog? = null
    private var isGroup = false
    /**
     * Inflated on first access, so it must not be touched before the activity has a
     * layoutInflater.
     */
    val binding: ComposeOption by lazy { ComposeOption.inflate(layoutInflater) }
    private var isFromStar = false
    private var isFromContact = false
    /**
     * Scoped to this activity and kept across configuration changes.
     */
    private val composeViewModel: ComposeMessageViewModel by viewModels()
    private var searchQuery = ""
    private var selectedRecipient = arrayListOf<Recipient>()
    private var isGroupSwitch = false
    private var isForward: Boolean = false
    private var forwardMessage: String = ""
    private var forwardImages: List<Uri> = ArrayList()
    private var selectedChip = HashMap<String, o000O0Oo>()

    private var searchSelection: Long = -1
    private var isFromActionSendTo = false
    private var isSelectionToolbar = false
    private var totalResult = 0
    private var searchCount = 0
    private var selectionCounter = 0

    private var subId = -1
    private var subs: List<SubscriptionInfoCompat>? = null
    private var simDialogAdapter: SimAdapter? = null
    private val simInfoList = arrayListOf<SimInfo>()
    private var conversationData: Conversation? = null
    private lateinit var popupWindow: PopupWindow
    private lateinit var popupMenuBinding: PopupMenuBinding
    private var tooltipCounter = 0

    /**
     * Requested together with code 421 once the default-app result arrives.
     */
    private val list = listOf(
        Manifest.permission.SEND_SMS,
        Manifest.permission.READ_PHONE_STATE,
        Manifest.permission.CALL_PHONE
    )

    private var emojiKeyOpen = false
    private var emojiIcon: QueryStatement? = null
    private var emojiKeyHeight = 0f

    private var isNativeAdLoaded = true

    private val onBackPressedCallback: BackPressHandler = BackPressCallback(this, 9)

    //------------------------ Activity Result Launchers----------------------------------------------------------------
    private var activityResultLaunch = OooOOoo(DxDJysLV5r()) { result ->
        val threadId = result.data?.extras?.getLong("thread_id") ?: 0L
        // Only ids above 1 reopen the screen; a missing extra falls back to 0 and is ignored.
        // Main.immediate runs at once when already on the main thread.
        if (threadId > 1L) {
            lifecycleScope.launch(Dispatchers.Main.immediate) {
                setNewIntent(Intent(applicationContext, ComposeActivity::class.java).apply {
                    putExtra("thread_id", threadId)
                })
            }
        }
    }

    private val requestScheduleAlarmPermissionLauncher =
        OooOOoo(DxDJysLV5r()) { }

    private var attachScheduledMessageData =
        OooOOoo(DxDJysLV5r()) { result ->
            if (result.resultCode == 2) {
                // Result code 2 carries a schedule; a missing time falls back to 0, which is also
                // the value before any schedule is set.
                setScheduledTime = result.data?.extras?.getLong("setScheduleTime") ?: 0L

                binding.message.setText(result.data?.extras?.getString("scheduledMessage"))
                // Puts the cursor at the end of the inserted text.
                binding.message.setSelection(binding.message.length())
                // Runs the back button's own click handler.
                binding.imgBack.callOnClick()
                logEvent("schedule_message", "click", "compose", false)
            }
        }

    private val attachCameraRequest =
        OooOOoo(DxDJysLV5r()) { result -> onCameraResult(this, result) }

    private val attachGalleryImagesRequest =
        OooOOoo(DxDJysLV5r()) { result ->
            if (result.resultCode == RESULT_OK) {
                // A result without data leaves the attachments unchanged.
                val data = result.data ?: return@OooOOoo
                // A multi-select comes back in clipData with one item per picked image; a single
                // pick comes back in data.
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
                    val attachment = uri?.let { it1 -> Attachment.Image(it1) }
                    attachmentsList.add(attachment!!)
                }

                val messagesEmpty = binding.messagesEmpty
                // The empty placeholder is hidden only when attachments exist and the native ad
                // sits at the bottom; otherwise it is shown only if there are no messages. In any
                // other case its visibility is left as it was.
                if (attachmentsList.isNotEmpty() && isNativeAdShowAtBottom) {
                    if (messagesEmpty.visibility != View.GONE) {
                        // Checking first means the view is only touched when its state actually
                        // changes.
                        messagesEmpty.visibility = View.GONE
                    }
                } else if (messagesList.isEmpty()) {
                    if (messagesEmpty.visibility != View.VISIBLE) {
                        messagesEmpty.visibility = View.VISIBLE
                    }
                }

                imagesAttachmentsAdapter?.refresh()
                binding.message.hideKeyboard()
                updateAttachmentState()
                // 8 is the value of View.GONE.
                applyVisibility(binding.attachments, attachmentsList.isNotEmpty(), 8)
            }
        }

    private val attachContactRequest =
        OooOOoo(DxDJysLV5r()) { }

    private val defaultAppLauncher =
        OooOOoo(DxDJysLV5r()) { result -> onDefaultAppResult(this, result) }

    private val conversationDetailLauncher =
        OooOOoo(DxDJysLV5r()) { }

    companion object {
        @JvmField
        val requestCode = 0

        /**
         * Opens the device camera to capture a new photo into a new image file.
         */
        @JvmStatic
        fun ComposeActivity.openCamera() {
            // Without camera permission, only the CAMERA permission is passed with code 0 and the
            // keyboard is hidden; the camera is not opened on this call.
            if (!AndroidPermissionChecker(this).hasCameraPermission()) {
                o00O0O.HISPj7KHQ7(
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
                // If no app handles ACTION_IMAGE_CAPTURE, the tap does nothing.
                if (takePictureIntent.resolveActivity(packageManager) != null) {
                    var photoFile: File? = null
                    try {
                        // Create a file to save the photo
                        photoFile = createImageFile()
                    } catch (ex: IOException) {
                        // On failure photoFile stays null, so the camera is not launched.
                        Log.e("MessageAppLog", "Error creating image file", ex)
                    }

                    // Continue only if the file was successfully created
                    if (photoFile != null) {
                        // The authority "$packageName.provider" must match the FileProvider
                        // declared for this app and the one onCameraResult uses, or getUriForFile
                        // throws and the photo cannot be read back.
                        val photoURI: Uri = FileProvider.getUriForFile(
                            this,
                            "$packageName.provider",
                            photoFile
                        )
                        // With EXTRA_OUTPUT the camera writes the photo into this file, so
                        // onCameraResult rebuilds the URI from currentPhotoPath rather than from
                        // the returned data.
                        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                        attachCameraRequest.HISPj7KHQ7(takePictureIntent)
                        binding.message.hideKeyboard()
                        binding.message.clearFocus()
                    }
                }
            }
        }

        @JvmStatic
        fun ComposeActivity.openContactPicker() {
            logEvent("bottom_menu_contact", "click", "compose", false)
            // Focus is cleared and the keyboard hidden so it does not cover the picker's return.
            pickContact(attachContactRequest)
            binding.message.clearFocus()
            binding.message.hideKeyboard()
        }

        @JvmStatic
        fun onCameraResult(activity: ComposeActivity, result: ActivityResult) {
            if (result.resultCode == RESULT_OK) {
                // A null or empty photo path shows an error toast; a cancelled or failed capture
                // does nothing, with no toast.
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
                    if (activity.attachmentsList.isNotEmpty() && activity.isNativeAdShowAtBottom) {
                        if (messagesEmpty.visibility != View.GONE) {
                            messagesEmpty.visibility = View.GONE
                        }
                    } else if (activity.messagesList.isEmpty()) {
                        if (messagesEmpty.visibility != View.VISIBLE) {
                            messagesEmpty.visibility = View.VISIBLE
                        }
                    }
                    activity.imagesAttachmentsAdapter?.refresh()
                    activity.binding.message.hideKeyboard()
                    activity.updateAttachmentState()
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

        @JvmStatic
        fun onDefaultAppResult(activity: ComposeActivity, result: ActivityResult) {
            // Both branches set isSendClick back to true so the send button works again whether or
            // not the app became default.
            if (result.resultCode == RESULT_OK) {
                if (!UiPreferences(activity).isAdsFree()) {
                    val manager =
                        activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                    val network = manager.activeNetwork
                    val capabilities = manager.getNetworkCapabilities(network)
                    // VALIDATED means the network passed its connectivity check, not merely that a
                    // link exists; without it the open-ad flag is left unchanged.
                    if (capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) == true) {
                        AdModuleController.with().setCanShowOpenAd(true)
                    }
                }
                logEvent("set_as_default", "click", "home", false)
                activity.isSendClick = true
                // After the SIM selector, SEND_SMS, READ_PHONE_STATE and CALL_PHONE are passed
                // with code 421.
                activity.showSimSelector {
                    o00O0O.HISPj7KHQ7(
                        activity,
                        activity.list.toTypedArray(),
                        421
                    )
                }
            } else {
                // Cancelling also re-enables the open ad under the same ads-free and network
                // checks before logging the cancel.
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

        @JvmStatic
        fun scrollToLastMessage(activity: ComposeActivity) {
            // Guards the empty list, where itemCount - 1 would be -1. With 5 items this scrolls to
            // position 4.
            if (activity.adapter.itemCount > 0) {
                activity.binding.recycler.Oooooo(activity.adapter.itemCount - 1)
                val scrollDown = activity.binding.ivScrollDown
                if (scrollDown.visibility != View.GONE) {
                    scrollDown.visibility = View.GONE
                }
            }
        }

        @JvmStatic
        fun hideEmojiViewOnKeyboardOpen(
            option: ComposeOption,
            activity: ComposeActivity,
            isOpen: Boolean
        ) {
            // Acts only when the keyboard opens; closing it leaves the emoji view alone.
            if (isOpen) {
                val emojiView = option.rlEmojiView
                emojiView.visibility = View.GONE
                // Resets the offset to emojiKeyHeight, the same value toggleAttachmentMenu sets
                // when it hides the emoji view.
                emojiView.translationY = activity.emojiKeyHeight
            }
        }

        @JvmStatic
        fun toggleGroupSwitch(option: ComposeOption, activity: ComposeActivity) {
            // The flag and the switch are flipped together so they never disagree, and the new
            // state is logged.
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
            // With no recent items the pager opens on page 1 instead of page 0.
            if (MediaPagerHelper.recentItems.size == 0) {
                MediaPagerHelper.viewPager.currentItem = 1
            } else {
                MediaPagerHelper.viewPager.currentItem = 0
            }
            val bottomMenu = option.bottomLyMedia.clBottomMenu
            val attachIcon = option.ivAttach
            if (bottomMenu.visibility == View.GONE) {
                attachIcon.setImageResource(R.drawable.message_attach_fill)
                // The animation is attached before the menu becomes visible so the slide plays
                // when it appears.
                bottomMenu.animation = AnimationUtils.loadAnimation(
                    activity.applicationContext,
                    R.anim.slide_in_bottom
                )
                if (bottomMenu.visibility != View.VISIBLE) {
                    bottomMenu.visibility = View.VISIBLE
                }
                // Opening the menu closes the keyboard and the emoji view so only one panel is
                // open at a time.
                option.message.hideKeyboard()
                val emojiView = option.rlEmojiView
                if (emojiView.visibility != View.GONE) {
                    emojiView.visibility = View.GONE
                }
                // The offset is reset even when the emoji view was already gone.
                emojiView.translationY = activity.emojiKeyHeight
            } else {
                attachIcon.setImageResource(R.drawable.message_attach)
                if (bottomMenu.visibility != View.GONE) {
                    bottomMenu.visibility = View.GONE
                }
            }
        }
    }
}
