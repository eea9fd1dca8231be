package sms.app.messages.app.message.box.message.me.presenter.msgcompose.activity

import android.app.AlertDialog
import android.content.Intent
import android.content.res.ColorStateList
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import com.selrabex.common.utilities.ads.AdModuleController
import dagger.hilt.android.AndroidEntryPoint
import java.util.ArrayList
import java.util.HashMap
import javax.inject.Inject
import sms.app.messages.app.message.box.message.base_module.model.Attachment
import sms.app.messages.app.message.box.message.base_module.model.Conversation
import sms.app.messages.app.message.box.message.base_module.model.Message
import sms.app.messages.app.message.box.message.base_module.model.SubscriptionInfoCompat
import sms.app.messages.app.message.box.message.me.OpenHelperConfig.ActivityLauncher
import sms.app.messages.app.message.box.message.me.R
import sms.app.messages.app.message.box.message.me.adapter.AttachmentAdapter
import sms.app.messages.app.message.box.message.me.adapter.AttachmentCallback
import sms.app.messages.app.message.box.message.me.adinit.AdsInitializer
import sms.app.messages.app.message.box.message.me.ads.loadInterstitialAd
import sms.app.messages.app.message.box.message.me.appsupport.CoroutineScopes
import sms.app.messages.app.message.box.message.me.appsupport.UiPreferences
import sms.app.messages.app.message.box.message.me.appsupport.logEvent
import sms.app.messages.app.message.box.message.me.appsupport.logEventDefaults
import sms.app.messages.app.message.box.message.me.binding.SimDialogBinding
import sms.app.messages.app.message.box.message.me.category.CategoryItem
import sms.app.messages.app.message.box.message.me.collections.CollectionUtils
import sms.app.messages.app.message.box.message.me.compose.BaseComposeActivity
import sms.app.messages.app.message.box.message.me.compose.ComposeClickHandler
import sms.app.messages.app.message.box.message.me.compose.ComposeMenuClickListener
import sms.app.messages.app.message.box.message.me.compose.ComposeRunnable
import sms.app.messages.app.message.box.message.me.compose.LiveQuery
import sms.app.messages.app.message.box.message.me.compose.MessageLoader
import sms.app.messages.app.message.box.message.me.compose.RecipientsLoader
import sms.app.messages.app.message.box.message.me.dialog.PremiumDialogHelper
import sms.app.messages.app.message.box.message.me.extensions.focusInput
import sms.app.messages.app.message.box.message.me.extensions.getSimSlot
import sms.app.messages.app.message.box.message.me.extensions.launchTask
import sms.app.messages.app.message.box.message.me.extensions.setViewVisibility
import sms.app.messages.app.message.box.message.me.callbacks2.SimSelectHandler
import sms.app.messages.app.message.box.message.adlist.callback.AppHelpers
import sms.app.messages.app.message.box.message.me.helpers.AppPreferences
import sms.app.messages.app.message.box.message.me.phone.PhoneNumberNormalizer
import sms.app.messages.app.message.box.message.me.presenter.conversationinfo.activity.ConversationInfoActivity
import sms.app.messages.app.message.box.message.me.analytics.FirebaseManager
import sms.app.messages.app.message.box.message.me.model.SimInfo
import sms.app.messages.app.message.box.message.me.sim.SimAdapter
import sms.app.messages.app.message.box.message.me.windowcallback.ComposeWindowCallback

@AndroidEntryPoint
class ComposeActivity : BaseComposeActivity(), AttachmentCallback {


    // --- Local State Variables ---
    private var isFromNotification: Boolean = false

    private var isFromSelected: Boolean = false
    private var isFromContact: Boolean = false
    private var isForward: Boolean = false
    private var isFromActionSendTo: Boolean = false
    private var isSendClick: Boolean = false
    private var isFromStar: Boolean = false
    private var totalResult: Int = 0
    private var contentId: Long = 0
    private lateinit var searchQuery: String

    @Inject
    lateinit var phoneNumberUtils: PhoneNumberNormalizer

    @Inject
    lateinit var preferences: AppPreferences


    private var conversationData: Conversation? = null

    private lateinit var forwardMessage: String
    private lateinit var forwardImages: MutableList<Uri>


    private var isSelectionToolbar: Boolean = false
    private var alertDialog: AlertDialog? = null


    private var searchScrollToPosition: Boolean = false
    private var searchCount: Int = 0

    private lateinit var messagesList: ArrayList<Message>
    private lateinit var searchResults: ArrayList<Message>
    private lateinit var attachmentsList: ArrayList<Attachment>
    private lateinit var selectedChip: HashMap<String, CategoryItem>
    private var imagesAttachmentsAdapter: AttachmentAdapter? = null
    private lateinit var simDialogAdapter: SimAdapter


    private var emojiKeyHeight: Float = 0f

    private var subId: Int = 0
    private var subs: List<SubscriptionInfoCompat>? = null
    private val simInfoList = ArrayList<SimInfo>()

    private lateinit var conversationDetailLauncher: ActivityLauncher


    private var threadId = 0L

    /**
     * Any nonzero interval counts as scheduled. While scheduled, both send paths are disabled and
     * the send icon is drawn at 128 of 255 alpha.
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
    fun showScheduleOrSend() {
        val hasPremium = UiPreferences(this).isAdsFree()
        if (!hasPremium && AppHelpers.getProFeatureList().contains("sched")) {
            PremiumDialogHelper.showPremiumDialog(
                context = this,
                placement = "compose_sched",
                feature = "sched",
                listener = ComposeClickHandler(this, 2)
            )
        } else {
            launchScheduleDatePicker()
        }
    }


    /**
     * Missing extras become 0, an empty string or an empty list. searchQuery is first assigned
     * here, so updateToolbarMenu must not run before this.
     */
    fun loadIntentExtras(conversationThreadId: Long, intent: Intent) {
        contentId = intent.getLongExtra("contentId", 0)
        searchQuery = intent.getStringExtra("query").orEmpty()
        forwardMessage = intent.getStringExtra("forwardMessage").orEmpty()
        forwardImages = intent.getParcelableArrayListExtra("messageImgUri") ?: arrayListOf()

        isFromContact = intent.getBooleanExtra("isFromContact", false)
        isFromActionSendTo = intent.getBooleanExtra("isFromActionSendTo", false)
        isFromStar = intent.getBooleanExtra("isFromStar", false)
        isForward = intent.getBooleanExtra("isForward", false)

        isFromNotification = intent.getBooleanExtra("isFromNotification", false)

        // The cast is unchecked. A value that is not a HashMap yields an empty map. Without the
        // extra, selectedChip must already be initialised for the check below.
        if (intent.hasExtra("chips")) {
            selectedChip =
                intent.getSerializableExtra("chips") as? HashMap<String, CategoryItem> ?: hashMapOf()
        }


        // LiveQuery runs on the main scope and RecipientsLoader on the background scope, so
        // neither waits for the other.
        if (selectedChip.isNotEmpty()) {
            launchTask(CoroutineScopes.main) {
                LiveQuery(this@ComposeActivity).invoke()
            }
            launchTask(CoroutineScopes.background) {
                RecipientsLoader(this@ComposeActivity).invoke()
            }
        }

        // Forwarded text replaces the composer text, and forwarded images are appended to any
        // existing attachments. The attachment row is GONE while the list is empty.
        if (forwardMessage.isNotEmpty() || forwardImages.isNotEmpty()){
            binding.message.setText(forwardMessage)
            forwardImages.forEach { uri -> attachmentsList.add(Attachment.Image(uri)) }
            imagesAttachmentsAdapter?.refreshItems()
            binding.message.focusInput()
            refreshAttachments()
            binding.attachments.setViewVisibility(attachmentsList.isNotEmpty(), View.GONE)
        }


        launchTask(CoroutineScopes.background) {
            MessageLoader(this@ComposeActivity, conversationThreadId).invoke()
        }
        subs = subscriptionManagerCompat.activeSubscriptions
        // ref is "compose_2" for two subscriptions, and "compose_no_sim" when the list is null or
        // empty.
        logEventDefaults(
            name = "compose_sim",
            category = "sim",
            ref = "compose_" + subs?.size.let { size ->
                if (size == null || size == 0) "no_sim" else size.toString()
            },
            force = false
        )
    }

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


        emojiKeyHeight = resources.getDimension(R.dimen._250sdp)

        // Read before loadIntentExtras, which receives it as the thread to load messages for. It
        // is 0 when the extra is absent.
        threadId = intent.getLongExtra("threadId", 0)

        loadIntentExtras(threadId, intent)

        val connectivityManager =
            getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = connectivityManager.activeNetwork
        val networkCapabilities =
            connectivityManager.getNetworkCapabilities(activeNetwork)
        // The interstitial is loaded only on a validated network and only without ads-free.
        // Whether it shows is taken from the remote config flag.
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
        // Iterates over a copy, so later changes to messagesList do not affect this lookup.
        val messages: ArrayList<Message> = ArrayList(messagesList)
        var index: Int
        if (isFromStar) {
            index = -1
            // Walks backwards from the end, so the last message with a matching contentId wins.
            // After previous(), nextIndex() is the index of the element just returned: in a 5-item
            // list a match on the last item gives 4.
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
                // The target is the last entry of searchResults; it is looked up again for each
                // message visited.
                if (it.contentId == CollectionUtils.lastOf(searchResults).contentId) {
                    index = iterator.nextIndex()
                    break
                }
            }

            binding.messages.scrollToPosition(index)
            searchScrollToPosition = false
        } else if (!isSelectionToolbar) {
            // Must run on a thread with a Looper, or the !! throws. While the selection toolbar is
            // hidden, ComposeRunnable is posted to run after 1000 ms.
            val looper = Looper.myLooper()!!
            Handler(looper).postDelayed(ComposeRunnable(this, 0), 1000L)
        }
    }



    fun updateSearchSubtitle() {
        // Formatted with searchCount first, then totalResult, e.g. 3 and 12.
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
            alertDialog?.dismiss()
        }

        // Load the active subscriptions if they are not loaded yet
        if (subs == null) {
            subs = subscriptionManagerCompat.activeSubscriptions
        }

        // On API 26+ use the ready sims, falling back to the active ones when none are ready
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // On API 26 and later this replaces whatever was loaded above, so the earlier load
            // only matters below API 26. readySimList must not be null here because of the !!.
            subs = subscriptionManagerCompat.readySimList
            if (subs!!.isEmpty()) {
                subs = subscriptionManagerCompat.activeSubscriptions
            }
        }

        subs?.let { sims ->
            if (sims.size > 1) {
                binding.simContainer.setViewVisibility(true, View.GONE)
                // The stored sim number is 1-based and -1 when unset. With 2 sims, a stored -1 or
                // 3 shows "?".
                val selectedSim = preferences.getInt(-1, "selected_sim")
                var selectedSimColor = preferences.getColorInt("selected_sim_color")

                binding.simText.text =
                    if (selectedSim == -1 || selectedSim == (sims.size + 1)) "?" else "$selectedSim"

                // A stored colour of 1 is replaced by the fixed default tint before it is applied.
                if (selectedSimColor == 1) selectedSimColor = -13338378

                binding.simIcon.imageTintList = ColorStateList.valueOf(selectedSimColor)

                simInfoList.clear()

                // subId changes only when the stored sim matches an index; otherwise it keeps its
                // previous value.
                sims.forEachIndexed { i, isi ->
                    // The stored sim number is 1-based
                    if (i == selectedSim - 1) {
                        subId = sims[i].subscriptionId
                    }

                    // Set on every pass, so the description ends up naming the last sim in the
                    // list.
                    binding.simIcon.contentDescription =
                        getString(R.string.compose_sim_cd, "${AppHelpers.trimString("${isi.displayName}")}")
                    binding.simContainer.setOnClickListener(ComposeMenuClickListener(this, 0))

                    // checking if operator's name is empty
                    if (isi.simOperator.isNotEmpty()) {
                        val n = isi.simOperator.toString()
                        // Display slot number is 1-based: simSlotIndex 0 becomes "1".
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
                // With one sim, subId becomes its id. With no sims, subId is unchanged and the sim
                // picker stays hidden.
                for (sub in sims) {
                    binding.simIcon.contentDescription = getString(R.string.compose_sim_cd, "${AppHelpers.trimString("${sub.displayName}")}")
                    subId = sub.subscriptionId
                }

                binding.simContainer.setViewVisibility(false, View.GONE)
            }

            // Runs only when subs is not null, and only after simInfoList has been rebuilt, so
            // callers can show the dialog from it.
            function()
        }
    }



    /**
     * Used to start ConversationInfoActivity
     */
    fun openConversationInfo() {
        logEvent("top_info", "click", "compose", false)
        // threadId is 0 when the activity was opened without one.
        val intent = Intent(this, ConversationInfoActivity::class.java)
            .putExtra("threadId", threadId)
        conversationDetailLauncher.launch(intent)
    }

    /**
     * Updates toolbar menu items visibility based on the search query and conversation state.
     */
    fun updateToolbarMenu() {
        val toolbar = binding.toolbar

        toolbar.menu.findItem(R.id.menuMenu)?.isVisible = false

        toolbar.menu.findItem(R.id.call)?.let { callItem ->
            val hasNoQuery = searchQuery.isEmpty()
            val isComposeVisible = binding.composeBar.visibility == View.VISIBLE
            val hasSingleRecipient = conversationData?.recipients?.size == 1
            callItem.isVisible = hasNoQuery && isComposeVisible && hasSingleRecipient
        }

        // Info is offered outside search mode; previous, next and clear only during a search.
        toolbar.menu.findItem(R.id.info)?.isVisible = searchQuery.isEmpty()
        toolbar.menu.findItem(R.id.previous)?.isVisible = searchQuery.isNotEmpty()
        toolbar.menu.findItem(R.id.next)?.isVisible = searchQuery.isNotEmpty()
        toolbar.menu.findItem(R.id.clear)?.isVisible = searchQuery.isNotEmpty()
    }

    fun showSimDialog() {
        val binding = SimDialogBinding.inflate(layoutInflater)
        // A new dialog replaces alertDialog on each call.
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
        AppHelpers.hideKeyboard(this@ComposeActivity)

        val window = alertDialog?.window
        window?.apply {
            setGravity(Gravity.BOTTOM)
            // y is in pixels; with BOTTOM gravity it lifts the dialog 150 px above the bottom
            // edge.
            attributes = attributes.apply { y = 150 } // Adjust bottom margin
        }

        // Set before the dialog is shown.
        isSendClick = true
        alertDialog?.show()
    }

}
