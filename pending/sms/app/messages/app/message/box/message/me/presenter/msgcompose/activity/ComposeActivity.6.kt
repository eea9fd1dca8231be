package sms.app.messages.app.message.box.message.me.presenter.msgcompose.activity

import android.app.AlarmManager
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import androidx.core.content.ContextCompat
import androidx.core.content.getSystemService
import com.selrabex.common.utilities.ads.AdModuleController
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.HashMap
import java.util.Locale
import javax.inject.Inject
import sms.app.messages.app.message.box.message.base_module.model.Attachment
import sms.app.messages.app.message.box.message.base_module.model.Conversation
import sms.app.messages.app.message.box.message.base_module.model.Message
import sms.app.messages.app.message.box.message.base_module.model.Recipient
import sms.app.messages.app.message.box.message.base_module.model.ScheduledMessage
import sms.app.messages.app.message.box.message.me.OpenHelperConfig.ActivityLauncher
import sms.app.messages.app.message.box.message.me.R
import sms.app.messages.app.message.box.message.me.appsupport.UiPreferences
import sms.app.messages.app.message.box.message.me.callback.RecipientListCallback
import sms.app.messages.app.message.box.message.me.compose.ActionCallback
import sms.app.messages.app.message.box.message.me.compose.BaseComposeActivity
import sms.app.messages.app.message.box.message.me.compose.ComposeRunnable
import sms.app.messages.app.message.box.message.me.compose.IntentConfigurer
import sms.app.messages.app.message.box.message.me.databinding.MessagesComposeOptionBinding
import sms.app.messages.app.message.box.message.me.extensions.hideKeyboard
import sms.app.messages.app.message.box.message.adlist.callback.DateFormatter
import sms.app.messages.app.message.box.message.me.helper.hasRequiredPermissions
import sms.app.messages.app.message.box.message.me.helper.requestDefaultSmsForResult
import sms.app.messages.app.message.box.message.me.helper.requestPermissions
import sms.app.messages.app.message.box.message.me.adapter.AttachmentCallback
import sms.app.messages.app.message.box.message.me.permission.AndroidPermissionChecker
import sms.app.messages.app.message.box.message.me.permission.PermissionChecker
import sms.app.messages.app.message.box.message.me.phone.PhoneNumberNormalizer
import sms.app.messages.app.message.box.message.me.widgetloader.ConversationRepository
import sms.app.messages.app.message.box.message.me.presenter.contact.activity.ContactActivity
import sms.app.messages.app.message.box.message.me.presenter.msgcompose.viewmodel.ComposeMessageViewModel

class ComposeActivity : BaseComposeActivity(), AttachmentCallback {
    // dependencies
    @Inject
    lateinit var phoneNumberUtils: PhoneNumberNormalizer

    @Inject
    lateinit var dateFormatter: DateFormatter

    @Inject
    lateinit var conversationRepository: ConversationRepository

    @Inject
    lateinit var permissionManager: PermissionChecker
    private lateinit var list: List<String>
    private lateinit var attachmentsList: ArrayList<Attachment>
    private var selectedRecipient: ArrayList<Recipient>? = null
    private var conversationData: Conversation? = null
    private lateinit var selectedContactName: ArrayList<String>
    private lateinit var sameAddress: ArrayList<String>
    private var currentPhotoPath: String? = null
    private var isFromContact = false
    private var isForward = false
    private var isGroupSwitch = false
    private var isFromStar = false

    /**
     * A value of 0 means the message is not scheduled.
     */
    private var setScheduledTime: Long = 0

    private var threadId = 0L
    /**
     * A value of -1 means no search result is selected.
     */
    private var searchSelection = -1L
    private var searchCount = 0
    private var subId = 0
    private lateinit var activityResultLaunch: ActivityLauncher
    private val defaultAppLauncher = ActivityLauncher(this) {
        // This only retries once the permissions are granted, and it passes an empty completion
        // because the original caller's callback is not kept.
        if (hasRequiredPermissions(list)) {
            sendMessage {}
        }
    }

    val binding by lazy { MessagesComposeOptionBinding.inflate(layoutInflater) }
    private var totalResult = 0
    private var searchResults = ArrayList<Message>()
    /**
     * @return a file for capturing a new image
     */
    @Throws(IOException::class)
    fun createImageFile(): File {
        // Create an image file
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
        val storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        val fileName = "JPEG_${timeStamp}"
        // createTempFile adds a unique suffix, so two photos taken in the same second do not
        // collide. If getExternalFilesDir returns null, the file goes to the system temp
        // directory.
        val image = File.createTempFile(fileName, ".jpg", storageDir)
        // The path is kept for reading the capture once the camera returns.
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

        val editText = binding.message
        hideKeyboard(editText)
        // When opened from a notification, the picker replaces this screen instead of returning a
        // result.
        if (isFromNotification) {
            val intents = IntentConfigurer.VARIANT_4
            val intent = Intent(this, ContactActivity::class.java)
            intents.invoke(intent)
            startActivity(intent, null)
            finish()
        } else {
            // Chips are passed as address to lookup key. A duplicate address keeps the last chip's
            // key, and contacts without a lookup key map to null.
            val contactsMap = oldChips.associate { it.address to it.contact?.lookupKey }
            // The map is copied into a HashMap so it travels as a Serializable extra.
            val intent = Intent(this, ContactActivity::class.java).putExtra("sharing", isFromShared)
                .putExtra("chips", HashMap(contactsMap)).putExtra("isFromNew", true)

            activityResultLaunch.launch(intent)
        }
    }

    // alarm permission
    private val requestScheduleAlarmPermissionLauncher =
        ActivityLauncher(this) {
            showMessagesIfNotEmpty()
        }

    fun checkExactAlarmPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val alarmManager = getSystemService<AlarmManager>()
            // A null AlarmManager compares as not false, so this screen skips the settings request
            // and shows messages directly.
            if (alarmManager?.canScheduleExactAlarms() == false) {
                val preference = UiPreferences(this)
                val isAdFree = preference.isAdsFree()
                // The ad module is flagged before leaving for the system settings screen, but only
                // for users who are not ad-free and only on a validated network.
                if (!isAdFree) {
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
                // This requires a looper on the calling thread, because myLooper() is
                // force-unwrapped. The runnable runs one second after the settings screen is
                // launched.
                Handler(Looper.myLooper()!!).postDelayed(ComposeRunnable(this, 3), 1000)
                requestScheduleAlarmPermissionLauncher.launch(intent)
                // When the request is launched, messages are shown from the launcher's result
                // callback instead.
                return
            }
        }
        // Below Android 12, and when exact alarms are already allowed, no permission is needed.
        showMessagesIfNotEmpty()
    }

    /*
        search message in the list; past either end the selection wraps around
     */
    fun selectNextSearchResult() {
        if (searchResults.isEmpty()) return

        var currentlySelected =
            if (searchSelection != -1L) searchResults.indexOfFirst { it.contentId == searchSelection } else totalResult - 1

        // Starting with no selection jumps to the last result. Otherwise it steps one past the
        // current result, and an id no longer in the list gives index 0, the first result. For
        // example, with 5 results and the fifth selected, the index becomes 5 and wraps to the
        // first.
        currentlySelected =
            if (searchSelection == -1L) searchResults.size - 1 else currentlySelected + 1

        searchSelection = when {
            currentlySelected < 0 -> searchResults.lastOrNull()?.contentId ?: -1L

            currentlySelected < searchResults.size -> searchResults[currentlySelected].contentId

            else -> searchResults.firstOrNull()?.contentId ?: -1L
        }
        searchSelection.takeIf { it != -1L }?.let {
            scrollToMessage(it)
            // searchCount is the 1-based position shown to the user: the last result gives
            // searchResults.size, and a wrap past the end gives 1.
            searchCount = if (currentlySelected < 0) {
                searchResults.size
            }  else if (currentlySelected < searchResults.size){
                currentlySelected + 1
            } else {
                1
            }
            updateSearchCount()
        }
    }

    /*
        function for sending the message
     */
    fun sendMessage(function: () -> Unit) {
        // The cast requires the injected checker to be an AndroidPermissionChecker. When this app
        // is not the default SMS app, defaultAppLauncher retries the send after the user answers.
        if (!(permissionManager as AndroidPermissionChecker).isDefaultSmsApp()) {
            requestDefaultSmsForResult(defaultAppLauncher)
            return
        }
        if (!hasRequiredPermissions(list)) {
            requestPermissions(list)
        } else {
            // A "?" SIM label means no SIM is chosen yet, so the user picks one before anything is
            // sent.
            if (binding.simIndex.text.toString().startsWith("?")) {
                showSimSelection()
            } else {
                binding.apply {
                    // With "ask every time" set, the label is reset to "?" before sending, so the
                    // next send prompts for a SIM again.
                    if (preferences.getBoolean("ask_every_time")) {
                        simIndex.text = "?"
                        val color = ContextCompat.getColor(this@ComposeActivity, R.color.color_sim_default)
                        sim.imageTintList = ColorStateList.valueOf(color)
                        preferences.saveColor(color, "selected_sim_color")
                    }

                    onBeforeSend()

                    isFromStar = false
                    val repeat = preferences.getInt(0, "sendDelay")
                    // The sendDelay preference values 1, 2 and 3 become a delay of 3000, 5000 or
                    // 10000. Any other value, including the default 0, sends with no delay.
                    val maxRepeat = when (repeat) {
                        1 -> 3000
                        2 -> 5000
                        3 -> 10000
                        else -> 0
                    }

                    if (isFromContact) {
                        // Every branch yields the selected recipients' addresses. A null selection
                        // gives an empty list.
                        val listOfRecipient =
                            (if (selectedRecipient?.size == 1) selectedRecipient?.map { it.address } else if (selectedRecipient?.size == 0) selectedRecipient?.map {
                                it.contact?.name!!
                            } else selectedRecipient?.map { it.address }) ?: emptyList()
                        //in case address list is empty
                        sameAddress.clear()
                        // This is kept so a later send through the conversation path can fall back
                        // to these addresses when the conversation gives none.
                        sameAddress.addAll(listOfRecipient)

                        // A nonzero setScheduledTime means the message is stored as scheduled
                        // rather than sent now.
                        if (setScheduledTime != 0L) {
                            val image: ArrayList<String> =
                                attachmentsList.filterIsInstance<Attachment.Image>().mapNotNull {
                                    it.uri
                                }.map { it.toString() } as ArrayList<String>

                            val userId: ArrayList<Long> = ArrayList()
                            val addresses: ArrayList<String> = ArrayList()

                            selectedRecipient?.forEach {
                                userId.add(it.id)
                                addresses.add(it.displayName)
                            }
                            val title =
                                if (conversationData?.name?.isEmpty() == true) selectedContactName.joinToString() else conversationData?.name
                            viewModel.sendScheduled(
                                ScheduledMessage(
                                    0L,
                                    setScheduledTime,
                                    subId,
                                    userId,
                                    listOfRecipient,
                                    addresses,
                                    title ?: "",
                                    false,
                                    message.text.toString(),
                                    image,
                                    threadId
                                ), ActionCallback(function, this@ComposeActivity, 1)
                            )
                        } else if (isGroupSwitch) {
                            // A thread id of 0 is passed instead of the current threadId when
                            // switching to a group.
                            viewModel.sendMessage(
                                subId = subId,
                                threadId = 0L,
                                addresses = listOfRecipient,
                                body = message.text.toString(),
                                attachments = attachmentsList,
                                messageDelay = maxRepeat,
                                callback = ActionCallback(function, this@ComposeActivity, 2)
                            )
                        } else if (isForward) {
                            viewModel.sendMessage(
                                subId = subId,
                                threadId = threadId,
                                addresses = listOfRecipient,
                                body = message.text.toString(),
                                attachments = attachmentsList,
                                messageDelay = maxRepeat,
                                callback = ActionCallback(function, this@ComposeActivity, 3)
                            )
                        } else if (listOfRecipient.size != 1) {
                            // With zero or several recipients, each address is sent alone under
                            // its own thread id. An empty list sends nothing. Each callback
                            // receives the full recipient list.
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
                            viewModel.sendMessage(
                                subId = subId,
                                threadId = threadId,
                                addresses = listOfRecipient,
                                body = binding.message.text.toString(),
                                attachments = attachmentsList,
                                messageDelay = maxRepeat,
                                callback = ActionCallback(function, this@ComposeActivity, 4)
                            )
                        }
                    } else {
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
                                    it.uri
                                }.map { it.toString() } as ArrayList<String>

                            viewModel.sendScheduled(
                                ScheduledMessage(
                                    0L,
                                    setScheduledTime,
                                    subId,
                                    conversationData!!.recipientsIds,
                                    addresses,
                                    null,
                                    conversationData?.name ?: addresses.joinToString(),
                                    false,
                                    message.text.toString(),
                                    image,
                                    threadId
                                ), ActionCallback(function, this@ComposeActivity, 5)
                            )
                        } else if (conversationData?.recipients?.size == 1) {
                            viewModel.sendMessage(
                                subId = subId,
                                threadId = threadId,
                                addresses = addresses,
                                body = binding.message.text.toString(),
                                attachments = attachmentsList,
                                messageDelay = maxRepeat,
                                callback = ActionCallback(function, this@ComposeActivity, 6)
                            )
                        } else if (addresses.size == 1) {
                            viewModel.sendMessage(
                                subId = subId,
                                threadId = threadId,
                                addresses = addresses,
                                body = binding.message.text.toString(),
                                attachments = attachmentsList,
                                messageDelay = maxRepeat,
                                callback = ActionCallback(function, this@ComposeActivity, 7)
                            )
                        } else {
                            viewModel.sendMessage(
                                subId = subId,
                                threadId = threadId,
                                addresses = addresses,
                                body = binding.message.text.toString(),
                                attachments = attachmentsList,
                                messageDelay = maxRepeat,
                                callback = ActionCallback(function, this@ComposeActivity, 0)
                            )
                        }
                    }

                }
            }
        }


    }
}
