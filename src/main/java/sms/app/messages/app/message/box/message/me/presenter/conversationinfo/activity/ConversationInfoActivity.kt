/*
 * Shows the details screen for one message thread as a three-column grid of ConversationInfoItem
 * rows. Every refresh runs ConversationInfoViewModel.syncRecipients on a background coroutine
 * scope and submits the result to the adapter on the main thread. A refresh happens at start, on a
 * DismissEvent, on a RecipientsEvent (using that event's recipients) and on a single click in the
 * list. Adapter callbacks send row actions either to the view model or to the name, block and
 * notification flows here. A banner ad loads only when the network is validated and the user is
 * not ads-free; otherwise its frame is hidden.
 */
package sms.app.messages.app.message.box.message.me.presenter.conversationinfo.activity

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import sms.app.messages.app.message.box.message.base_module.model.Recipient
import sms.app.messages.app.message.box.message.me.R
import sms.app.messages.app.message.box.message.me.conversationinfo.adapter.ConversationInfoAdapter
import sms.app.messages.app.message.box.message.me.ads3.loadBanner
import sms.app.messages.app.message.box.message.me.ads3.loadInterstitialAd
import sms.app.messages.app.message.box.message.me.appsupport.CoroutineScopes
import sms.app.messages.app.message.box.message.me.appsupport.UiPreferences
import sms.app.messages.app.message.box.message.me.appsupport.logEvent as logFirebaseEvent
import sms.app.messages.app.message.box.message.me.conversationinfo.actions.BaseConversationActivity
import sms.app.messages.app.message.box.message.me.conversationinfo.actions.GridSpanLookup
import sms.app.messages.app.message.box.message.me.binding.ConversationInfoBinding
import sms.app.messages.app.message.box.message.me.dialog.AlertDialogHelper
import sms.app.messages.app.message.box.message.me.dialog.PremiumDialogHelper
import sms.app.messages.app.message.box.message.me.events.DismissEvent
import sms.app.messages.app.message.box.message.me.events.EmptyRecordB
import sms.app.messages.app.message.box.message.me.events.MessageEvent
import sms.app.messages.app.message.box.message.me.events.RecipientsEvent
import sms.app.messages.app.message.box.message.me.analytics.FirebaseManager
import sms.app.messages.app.message.box.message.adlist.callback.AppHelpers
import sms.app.messages.app.message.box.message.adlist.callback.openNotificationSettings
import sms.app.messages.app.message.box.message.me.uihelpers.FieldDialog
import sms.app.messages.app.message.box.message.me.widgetloader.ConversationRepository
import sms.app.messages.app.message.box.message.me.lists.ResultUtils
import sms.app.messages.app.message.box.message.me.presenter.conversationinfo.viewmodel.ConversationInfoViewModel
import sms.app.messages.app.message.box.message.me.presenter.conversationinfo.model.ConversationInfoItem

class ConversationInfoActivity : BaseConversationActivity() {
    /**
     * Read by every sync and by the block, archive, call, delete, media and notification actions.
     */
    private var threadId: Long = 0
    /**
     * Set in onCreate before the first sync starts; the submit callbacks read it when they run on
     * the main thread.
     */
    private lateinit var conversationInfoAdapter: ConversationInfoAdapter

    val binding by lazy {
        ConversationInfoBinding.inflate(layoutInflater)
    }

    /**
     * Built on first use and then reused. The confirmed text is written to the shared strTitle,
     * and the group-name row passes that value back in as the dialog's starting text.
     */
    private val nameDialog by lazy {
        FieldDialog(this,
            getString(R.string.contacts_edit_name_title),
            getString(R.string.name),
            { name: String -> strTitle = name }
        )

    }


    lateinit var viewModelFactory: ConversationRepository

    /**
     * The viewModels() delegate scopes it to this activity's ViewModelStore, so it outlives
     * configuration changes.
     */
    private val convInfoViewModel: ConversationInfoViewModel by viewModels()



    /**
     * Overrides the base activity's event hook. RecipientsEvent and DismissEvent both re-sync this
     * thread, the first with the event's recipient list and the second with an empty list.
     * EmptyRecordB only hides the banner frame.
     */
    override fun handleEvents(event: MessageEvent) {
        when (event) {
            is RecipientsEvent -> {

                try {
                    // Copied into locals, so the coroutine works with the values as they were when
                    // the event arrived.
                    val threadId = threadId
                    val recipientsList = event.recipientsList
                    val callback: (List<ConversationInfoItem>) -> Unit = { recipients ->
                        conversationInfoAdapter.submitList(recipients)
                    }

                    // The sync runs off the main thread, and only the list submission switches
                    // back to Dispatchers.Main, where adapter updates must run.
                    CoroutineScopes.getBackgroundScope().launch {
                        val synced = convInfoViewModel.syncRecipients(threadId, recipientsList)
                        withContext(Dispatchers.Main) {
                            callback(synced)
                        }
                    }
                } catch (e: Exception) {
                    // A failed sync leaves the current list as it is
                }

            }
            is DismissEvent -> {
                try {
                    syncRecipientsForConversation(threadId) { recipients ->
                        conversationInfoAdapter.submitList(recipients)
                    }

                } catch (e: Exception) {
                    // A failed sync leaves the current list as it is
                }

            }
            is EmptyRecordB -> {

                // Within this class, the frame becomes visible again only through the banner's
                // adFinishListener.
                binding.admobBanner.let { view ->
                    if (view.visibility != View.GONE) {
                        view.visibility = View.GONE
                    }
                }

            }
        }
    }




    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // A missing extra falls back to DEFAULT_ZERO, so the screen then works on thread 0.
        threadId = intent.getLongExtra("threadId", DEFAULT_ZERO.toLong())
        // Configure the Toolbar
        val convoInfoToolbarBinding = binding.toolbar
        setSupportActionBar(convoInfoToolbarBinding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        val titleText =  resources.getString(R.string.msg_view_details)
        convoInfoToolbarBinding.toolbarTitle.text = titleText
        val iconResId= UiPreferences.getBackIconResId()
        convoInfoToolbarBinding.toolbar.setNavigationIcon(iconResId)

        // The banner path needs an active network reporting NET_CAPABILITY_VALIDATED. With no
        // active network, getNetworkCapabilities returns null, the == true check fails, and the
        // frame is hidden.
        val connectivityManager =
            getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = connectivityManager.activeNetwork
        val networkCapabilities = connectivityManager.getNetworkCapabilities(network)

        if (networkCapabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) == true) {
            if (!UiPreferences(this).isAdsFree()) {
                // adFailedListener hides the frame and adFinishListener shows it, so visibility
                // follows the latest ad result; the adaptive flag comes from the enable_banner_ad
                // value.
                loadBanner(
                    activity = this,
                    activityName = AppHelpers.getScreenName(this),
                    isAdaptive = FirebaseManager.getInstance().getBoolean("enable_banner_ad"),
                    bannerAdFrameLayout = binding.admobBanner,
                    adFailedListener = {
                        binding.admobBanner.let { view ->
                            if (view.visibility != View.GONE) {
                                view.visibility = View.GONE
                            }
                        }
                    },
                    adFinishListener = {
                        binding.admobBanner.let { view ->
                            if (view.visibility != View.VISIBLE) {
                                view.visibility = View.VISIBLE
                            }
                        }
                    }
                )
            } else {
                binding.admobBanner.let { view ->
                    if (view.visibility != View.GONE) {
                        view.visibility = View.GONE
                    }
                }
            }
        } else {
            // No internet connection

            binding.admobBanner.let { view ->
                if (view.visibility != View.GONE) {
                    view.visibility = View.GONE
                }
            }
        }




        // Navigation click listener
        convoInfoToolbarBinding.toolbar.setNavigationOnClickListener {
            // onBackPressed goes through the back dispatcher, so the callback registered below
            // handles it and finishes the activity.
            onBackPressed()
        }

        // Enabled from the start and bound to this activity's lifecycle, so back always just
        // closes the screen.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finish()
            }
        })

        // Each lambda maps a row action to the view model or to a method here. archiveClick passes
        // the negated flag, so the thread is set to the opposite of the archived state handed in.
        conversationInfoAdapter = ConversationInfoAdapter(
            context = this,
            messageSingleClick = {
                syncRecipientsForConversation(threadId) { recipients ->
                    conversationInfoAdapter.submitList(recipients)
                }
            },
            conversationInfoClick = { _: String, recipient: Recipient ->
                convInfoViewModel.deleteRecipient(this@ConversationInfoActivity, recipient)
            },
            messageClick = { number: String, recipient: Recipient ->
                if (!isMessageClicked) {
                    // The shared isMessageClicked guard drops further message clicks until the
                    // thread-id lookup for the first one has finished and its conversation opens.
                    onMessageClick(number, recipient)
                }
            },
            groupNameClick = { showNameDialog(strTitle) },
            addEditClick = { recipient ->
                convInfoViewModel.addToContacts(this@ConversationInfoActivity, recipient)
            },
            blockClick = { isBlocked -> showBlockDialog(isBlocked) },
            callClick = {
                convInfoViewModel.callRecipient(this@ConversationInfoActivity, threadId)
            },
            copyClick = { address -> convInfoViewModel.copyAddress(this@ConversationInfoActivity, address) },
            archiveClick = { archived -> convInfoViewModel.setArchived(threadId, !archived) },
            notificationClick = { onCustomNotificationsClick() },
            deleteClick = {
                convInfoViewModel.deleteConversation(this@ConversationInfoActivity, threadId)
            },
            thumbnailClick = { partId -> convInfoViewModel.openMedia(this@ConversationInfoActivity, threadId, partId) }
        )
        // The first load starts before the RecyclerView is configured; its result reaches the
        // adapter later via the main dispatcher.
        syncRecipientsForConversation(threadId) { recipients ->
            conversationInfoAdapter.submitList(recipients)
        }

        // Setup RecyclerView adapter
        binding.recyclerView.adapter = conversationInfoAdapter

        binding.recyclerView.apply {
            val recyclerView = this
            // Three columns in total; GridSpanLookup decides, per position, how many of them an
            // item takes.
            val gridLayoutManager = GridLayoutManager(context, 3).apply {
                spanSizeLookup = GridSpanLookup(recyclerView)
            }
            layoutManager = gridLayoutManager
            adapter = this.adapter
        }

    }

    private fun onCustomNotificationsClick() {
        val uiPreferences = UiPreferences(this)
        val proFeatures = AppHelpers.getProFeatureList()
        // The feature is gated only when the user is not ads-free and the pro feature list
        // contains cust_noti. The logged event name follows the same flag, for example
        // custom_notifications_pro when gated.
        val isProFeature = !uiPreferences.isAdsFree() && proFeatures.contains("cust_noti")
        logFirebaseEvent(
            if (isProFeature) "custom_notifications_pro" else "custom_notifications",
            "click", "conver_info", false
        )
        // When gated, the premium dialog opens the thread's notification settings from its
        // callback; otherwise they open straight away.
        if (isProFeature) {
            PremiumDialogHelper.showPremiumDialog(this, "compose_info_cn", "conver_info") {
                openNotificationSettings(threadId, true)
            }
        } else {
            openNotificationSettings(threadId, true)
        }
    }

    private fun onMessageClick(value: String, item: Recipient) {
        logFirebaseEvent("message", "click", "conver_info", false)
        // Set before the lookup and cleared inside openConversation just before the view model
        // opens the thread. The same flag is what isKeyboardRequested reports.
        isMessageClicked = true
        Log.i("MessageAppLog", "message click: $value ---- $item")
        val openConversation: (Long) -> Unit = { conversationThreadId ->
            isMessageClicked = false
            convInfoViewModel.openConversation(this@ConversationInfoActivity, conversationThreadId, item, value)
        }
        // getThreadId resolves the clicked address to a thread id on the background scope, and the
        // conversation is then opened on the main thread.
        CoroutineScopes.getBackgroundScope().launch {
            val conversationThreadId = convInfoViewModel.getThreadId(this@ConversationInfoActivity, value)
            withContext(Dispatchers.Main) {
                openConversation(conversationThreadId)
            }
        }


    }

    private fun showNameDialog(value: String?) {
        nameDialog.apply {
            // Preset with the given title every time, because the same dialog instance is shown
            // again and again.
            setFieldText(value)
            show()
        }

    }

    private fun showBlockDialog(isBlocked: Boolean) {
        // The interstitial is requested before either dialog appears, with counting controlled by
        // enable_block_dialog_ok_interstitial.
        loadInterstitialAd(
            this@ConversationInfoActivity, AppHelpers.getScreenName(this), isCounted =
            FirebaseManager.getInstance()
                .getBoolean("enable_block_dialog_ok_interstitial")
        )
        // Both the block and the unblock action work on this single thread id, wrapped in a list.
        val body = ResultUtils.listOf(threadId)
        // isBlocked picks the unblock texts and unblockAddresses, and the else branch picks the
        // block texts and blockAddresses.
        if (isBlocked) {
            AlertDialogHelper(this@ConversationInfoActivity).dismissDialog()
            AlertDialogHelper(this@ConversationInfoActivity).showDialog(
                context = this@ConversationInfoActivity,
                title = getString(R.string.blocking_unblock_title),
                message = getString(R.string.unblocked_messages_are),
                confirmButtonText = getString(R.string.blocking_unblock_title),
                cancelButtonText = getString(R.string.button_cancel),
                onConfirm = { convInfoViewModel.unblockAddresses(body) },
            )
        } else {
            AlertDialogHelper(this@ConversationInfoActivity).dismissDialog()
            AlertDialogHelper(this@ConversationInfoActivity).showDialog(
                context = this@ConversationInfoActivity,
                title = getString(R.string.blocking_block_title),
                message = getString(R.string.blocked_messages_are),
                confirmButtonText = getString(R.string.blocking_block_title),
                cancelButtonText = getString(R.string.button_cancel),
                onConfirm = { convInfoViewModel.blockAddresses(body) },
            )
        }
    }

    /**
     * Passes a fresh empty recipient list, unlike the RecipientsEvent branch, which passes the
     * event's list. The callback always runs on Dispatchers.Main after the background sync
     * returns.
     */
    private fun syncRecipientsForConversation(threadId: Long, callback: (List<ConversationInfoItem>) -> Unit) {
        val labelList = ArrayList<Recipient>()
        CoroutineScopes.getBackgroundScope().launch {
            val synced = convInfoViewModel.syncRecipients(threadId, labelList)
            withContext(Dispatchers.Main) {
                callback(synced)
            }
        }
    }

    /** Re-syncs the thread's recipients and shows them again (ConversationInfoLambda kind 5). */
    fun refresh() = syncRecipientsForConversation(threadId) { conversationInfoAdapter.submitList(it) }

    /**
     * Companion fields are shared by every instance and outlive any single activity.
     */
    companion object {
        const val DEFAULT_ZERO = 0

        /**
         * Guards against repeated message clicks; it stays true until a conversation opens or
         * clearKeyboardRequest runs.
         */
        private var isMessageClicked = false

        /**
         * Written by nameDialog's confirm action and read when the group-name row is clicked, so
         * it survives leaving the screen.
         */
        var strTitle = ""

        /**
         * These accessors let code outside the class reach private members of a given activity.
         */
        @JvmStatic
        fun getConvInfoViewModelOf(activity: ConversationInfoActivity): ConversationInfoViewModel = activity.convInfoViewModel

        @JvmStatic
        fun getThreadIdOf(activity: ConversationInfoActivity): Long = activity.threadId

        @JvmStatic
        fun getConversationInfoAdapterOf(activity: ConversationInfoActivity): ConversationInfoAdapter = activity.conversationInfoAdapter

        /** Re-syncs the thread's recipients and hands the items to callback on the main thread (after a block, mute or rename). */
        @JvmStatic
        fun loadConversationInfo(activity: ConversationInfoActivity, threadId: Long, callback: (List<ConversationInfoItem>) -> Unit) =
            activity.syncRecipientsForConversation(threadId, callback)

        /**
         * Behaves the same as loadConversationInfo: both delegate straight to
         * syncRecipientsForConversation.
         */
        @JvmStatic
        fun setConversationCallback(activity: ConversationInfoActivity, threadId: Long, callback: (List<ConversationInfoItem>) -> Unit) =
            activity.syncRecipientsForConversation(threadId, callback)

        @JvmStatic fun showNameDialog(activity: ConversationInfoActivity, value: String?) = activity.showNameDialog(value)

        @JvmStatic fun showBlockDialog(activity: ConversationInfoActivity, isBlocked: Boolean) = activity.showBlockDialog(isBlocked)

        @JvmStatic fun onCustomNotificationsClick(activity: ConversationInfoActivity) = activity.onCustomNotificationsClick()

        /** A message click here asks compose to open the keyboard when it gets this screen's result. */
        @JvmStatic fun isKeyboardRequested() = isMessageClicked
        /**
         * Resets the guard without opening a conversation, which also lets message clicks through
         * again.
         */
        @JvmStatic fun clearKeyboardRequest() { isMessageClicked = false }
    }

}
