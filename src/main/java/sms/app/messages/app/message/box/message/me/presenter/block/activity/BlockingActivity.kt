/*
 * Shows the list of blocked conversations and lets the user select rows to delete or unblock them,
 * with ads and a pro-styled preference row shown depending on network and ads-free state. onCreate
 * sets up the toolbar, ad loading, the adapter over blockedConvList and the scroll listener, then
 * calls observeBlockedConversations. Each emission from BlockViewModel's LiveData replaces the
 * list and toggles the empty view. setSelectionMode switches the toolbar between normal and
 * selection mode, and the menu actions open confirm dialogs that carry the selected conversations.
 * The adapter is lateinit, so it must exist before anything that touches it runs, including the
 * observer.
 */
package sms.app.messages.app.message.box.message.me.presenter.block.activity

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem

import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import javax.inject.Inject

import sms.app.messages.app.message.box.message.me.prefs.AppPreference

import sms.app.messages.app.message.box.message.base_module.model.Conversation
import sms.app.messages.app.message.box.message.me.R
import sms.app.messages.app.message.box.message.me.backpress.BackPressCallback
import sms.app.messages.app.message.box.message.adlist.callback.AppHelpers
import sms.app.messages.app.message.box.message.adlist.callback.DateFormatter
import sms.app.messages.app.message.box.message.adlist.callback.loadProIcon
import sms.app.messages.app.message.box.message.me.events2.DispatchLambda
import sms.app.messages.app.message.box.message.me.extensions.applyColorResource
import sms.app.messages.app.message.box.message.me.extensions.gone
import sms.app.messages.app.message.box.message.me.extensions.visiable
import sms.app.messages.app.message.box.message.me.ads.AdsInitializer
import sms.app.messages.app.message.box.message.me.ads3.loadBanner
import sms.app.messages.app.message.box.message.me.ads3.loadInterstitialAd
import sms.app.messages.app.message.box.message.me.events.MessageEvent
import sms.app.messages.app.message.box.message.me.events.EmptyRecordB
import sms.app.messages.app.message.box.message.me.appsupport.UiPreferences
import sms.app.messages.app.message.box.message.me.appsupport.SimCardHelper
import sms.app.messages.app.message.box.message.me.appsupport.logEventWithFlag
import sms.app.messages.app.message.box.message.me.analytics.FirebaseManager
import sms.app.messages.app.message.box.message.me.dialog.AlertDialogHelper
import sms.app.messages.app.message.box.message.me.binding.ActivityBlockingBinding
import sms.app.messages.app.message.box.message.me.blocking.BlockingClickListener
import sms.app.messages.app.message.box.message.me.blocking.BlockingUnblockLambda
import sms.app.messages.app.message.box.message.me.blocking.ScrollListener
import sms.app.messages.app.message.box.message.me.blocking.InjectableBlockingActivity
import sms.app.messages.app.message.box.message.me.listeners.BlockedConversationAdapter
import sms.app.messages.app.message.box.message.me.presenter.block.viewmodel.BlockViewModel
import sms.app.messages.app.message.box.message.me.presenter.home.viewmodel.HomeViewModel

/**
 * Companion functions expose private fields and helpers as JVM-static methods that take the
 * activity instance, so objects created with this activity, such as listeners and lambdas, can
 * reach its state.
 */
class BlockingActivity : InjectableBlockingActivity() {
    companion object {
        const val DEFAULT_STATE = 0

        @JvmStatic
        fun getBlockedConvList(activity: BlockingActivity): ArrayList<Conversation> = activity.blockedConvList

        @JvmStatic
        fun getAdItemList(activity: BlockingActivity): MutableMap<Int, Conversation?> = activity.adItemList

        @JvmStatic
        fun getAdIdsList(activity: BlockingActivity): ArrayList<Long> = activity.adIdsList

        @JvmStatic
        fun getBlockedMessagesAdapter(activity: BlockingActivity): BlockedConversationAdapter = activity.blockedMessagesAdapter

        @JvmStatic
        fun getHomeViewModel(activity: BlockingActivity): HomeViewModel = activity.homeViewModel

        @JvmStatic
        fun isFirstTimeCall(activity: BlockingActivity): Boolean = activity.isFirstTimeCall

        /**
         * Only sets the flag to true; nothing in this class resets it to false.
         */
        @JvmStatic
        fun markFirstTimeCall(activity: BlockingActivity) {
            activity.isFirstTimeCall = true
        }

        // Toolbar navigation: leaves the screen, or ends the selection mode first
        @JvmStatic
        fun handleBackPressed(blockingActivity: BlockingActivity) {
            // With no selection active, the registered back callback runs. During selection the
            // first press only clears the selected rows and the screen stays open.
            if (!blockingActivity.isSelectionToolbar) {
                blockingActivity.onBackPressedCallback.handleOnBackPressed()
            } else {
                blockingActivity.clearAdapterSelection()
            }
        }
    }

    /**
     * Inflated lazily on first access, which is the setContentView call in onCreate; handleEvents
     * and every UI helper reuse the same instance.
     */
    val binding by lazy { ActivityBlockingBinding.inflate(layoutInflater) }
    private val blockingViewModel by viewModels<BlockViewModel>()
    private val homeViewModel by viewModels<HomeViewModel>()

    private lateinit var blockedMessagesAdapter: BlockedConversationAdapter

    /**
     * Replaced with a new ArrayList on each LiveData emission rather than mutated. The adapter's
     * constructor got the initial empty instance, so new rows reach the adapter through
     * updateData.
     */
    var blockedConvList = arrayListOf<Conversation>()
    /**
     * LinkedHashMap keeps keys in insertion order, and values may be null.
     */
    var adItemList: MutableMap<Int, Conversation?> = LinkedHashMap()
    private val adIdsList = ArrayList<Long>()

    private var isFirstTimeCall = false

    /**
     * Written only by setSelectionMode and read by handleBackPressed to decide what a navigation
     * press does.
     */
    var isSelectionToolbar = false

    /**
     * Registered in onCreate with this activity as lifecycle owner, so it only receives presses
     * while the activity is at least started.
     */
    private val onBackPressedCallback: OnBackPressedCallback = BackPressCallback(this, 3)

    @Inject
    lateinit var subscriptionManagerCompat: SimCardHelper

    @Inject
    lateinit var dateFormatter: DateFormatter

    /**
     * Gives outside callers the appPrefs held by the superclass.
     */
    fun getPrefs(): AppPreference = appPrefs

    /**
     * Runs the superclass handling first. Only an EmptyRecordB event while ads-free is active
     * re-attaches the observer, hides the pro icon and switches the preference row to the plain
     * style that onCreate uses when blocking is not a pro feature.
     */
    override fun handleEvents(event: MessageEvent) {
        super.handleEvents(event)

        if (event is EmptyRecordB && UiPreferences(this).isAdsFree()) {
            val binding = binding
            observeBlockedConversations()
            binding.ivPro.gone()
            binding.divider.visiable()
            binding.contentLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.white_color))
            binding.preferenceView.colorSummery = ContextCompat.getColor(this, R.color.contactSubtitle)
            binding.preferenceView.colorTitle = ContextCompat.getColor(this, R.color.black_color)
            binding.preferenceView.isBoldTitle = false
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)


        binding.toolbarTitle.apply {
            text = this@BlockingActivity.resources.getString(R.string.blocked_messages_title)
            setTextColor(ContextCompat.getColor(this@BlockingActivity, R.color.black_color))
        }

        binding.toolbar.setNavigationIcon(UiPreferences.getBackIconResId())

        // Ads are loaded only on a validated network and for users without the ads-free state
        val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // activeNetwork may be null, and getNetworkCapabilities then yields null, which the elvis
        // below treats as not validated, so no ads load offline.
        val networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)

        if ((networkCapabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) ?: false) &&
            !UiPreferences(this).isAdsFree()
        ) {


            val str = AppHelpers.getScreenName(this@BlockingActivity)
            val firebaseManager = FirebaseManager
            val adsInitializer = AdsInitializer
            val instance = adsInitializer.getInstance()
            // Whether the interstitial is counted comes from the remote config flag
            // "enable_block_backpress_interstitial".
            loadInterstitialAd(
                this,
                str,
                isCounted = firebaseManager.getFirebaseConfigBoolean("enable_block_backpress_interstitial"),
            )

            val screen = AppHelpers.getScreenName(this@BlockingActivity)
            val adsInitializer2 = AdsInitializer
            val bannerInstance = adsInitializer2.getInstance()
            val firebaseManager2 = FirebaseManager
            val aBoolean =
                firebaseManager2.getFirebaseConfigBoolean("enable_banner_ad")
            // Both listeners make the ad frame visible, so it shows after a load whether that load
            // failed or finished. Adaptive sizing follows the "enable_banner_ad" config flag.
            loadBanner(
                this,
                screen,
                isAdaptive = aBoolean,
                bannerAdFrameLayout = binding.adsLay,
                isAddHorizontally = false,
                isParallel = false,
                adFailedListener = {
                    binding.adsLay.visiable()
                },
                adFinishListener = {
                    binding.adsLay.visiable()
                },
            )

        } else {
            // No validated network, or the user is ads-free: the ad frame is removed from layout.
            binding.adsLay.gone()
        }

        binding.toolbar.setNavigationOnClickListener(
            BlockingClickListener(
                this,
                0
            )
        )
        binding.preferenceView.setOnClickListener(BlockingClickListener(this, 1))

        onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
        // subscriptionManagerCompat and dateFormatter are lateinit injected fields and must
        // already be set here, or construction throws UninitializedPropertyAccessException.
        blockedMessagesAdapter = BlockedConversationAdapter(
            this,
            blockedConvList,
            subscriptionManagerCompat,
            dateFormatter,
            DispatchLambda(this, 5) as (Conversation, Int) -> Unit,
        )
        binding.rvConversations.setHasFixedSize(true)

        val layoutManager = LinearLayoutManager(this)
        binding.rvConversations.setLayoutManager(layoutManager)
        binding.rvConversations.adapter = blockedMessagesAdapter
        binding.rvConversations.addOnScrollListener(
            ScrollListener(layoutManager, this, 0)
        )

        // Must follow the adapter assignment, because the observer calls updateData on the
        // lateinit adapter.
        observeBlockedConversations()

        binding.preferenceView.hideIcon()




        // Plain style (white background, divider, regular title) applies when "block" is not in
        // the pro feature list or the user is ads-free. Otherwise the row gets the blue drop
        // background with white bold text. The pro icon rule is the same in both branches: it
        // shows for showToProUser with ads-free, or for showToUser without ads-free, and is hidden
        // otherwise.
        if (!AppHelpers.getProFeatureList().contains("block") || UiPreferences(this).isAdsFree()) {
            if (AppHelpers.showToProUser() && UiPreferences(this).isAdsFree()) {
                binding.ivPro.visiable()
            } else if (AppHelpers.showToUser() && !UiPreferences(this).isAdsFree()) {
                binding.ivPro.visiable()
            } else {
                binding.ivPro.gone()
            }
            loadProIcon(binding.ivPro)
            binding.divider.visiable()
            binding.contentLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.white_color))
            binding.preferenceView.colorSummery = ContextCompat.getColor(this, R.color.contactSubtitle)
            binding.preferenceView.colorTitle = ContextCompat.getColor(this, R.color.black_color)
            binding.preferenceView.isBoldTitle = false

        } else {
            if (AppHelpers.showToProUser() && UiPreferences(this).isAdsFree()) {
                binding.ivPro.visiable()
            } else if (AppHelpers.showToUser() && !UiPreferences(this).isAdsFree()) {
                binding.ivPro.visiable()
            } else {
                binding.ivPro.gone()
            }
            loadProIcon(binding.ivPro)
            binding.divider.gone()
            binding.contentLayout.setBackgroundResource(R.drawable.rect_blue_drop)
            binding.preferenceView.colorSummery = ContextCompat.getColor(this, R.color.white)
            binding.preferenceView.colorTitle = ContextCompat.getColor(this, R.color.white)
            binding.preferenceView.isBoldTitle = true
        }
        // The row's widget state comes from the "drop" preference, which is false when it has
        // never been stored.
        binding.preferenceView.widget = appPrefs.getBoolean(
                "drop",
                false
            )

    }

    /**
     * Clears the adapter's selection and redraws the rows; handleBackPressed uses this to leave
     * selection mode.
     */
    fun clearAdapterSelection() {
        blockedMessagesAdapter.clearSelection()
        blockedMessagesAdapter.notifyDataChanged()
    }

    fun observeBlockedConversations() {
        // Runs before any emission, so the empty message shows at once while blockedConvList is
        // still the initial empty list.
        updateEmptyState()
        blockingViewModel.getUpdatedConversations().observe(this) {
            blockedMessagesAdapter.updateData(it)
            // Keeps a separate copy of the emitted data, so updateEmptyState checks what the
            // adapter was just given.
            blockedConvList = ArrayList(it)
            updateEmptyState()
        }

        blockingViewModel.observeConversations(this)
    }

    /**
     * Shows the raw number as text, for example 3 becomes "3", in the app theme color.
     */
    fun setSubtitleCount(count: Int) {
        binding.toolbarSubtitle.apply {
            text = count.toString()
            applyColorResource(R.color.color_app_theme)
        }
    }

    /**
     * findItem uses a safe call because the menu may not be inflated yet. A missing item is then
     * skipped instead of throwing.
     */
    fun setSelectionMode(enabled: Boolean) {
        isSelectionToolbar = enabled
        if (isSelectionToolbar) {
            binding.toolbar.menu.findItem(R.id.delete)?.isVisible = true
            binding.toolbar.menu.findItem(R.id.un_block)?.isVisible = true
            binding.toolbarTitle.visiable()
            binding.toolbarTitle.gone()
            binding.toolbarSubtitle.visiable()
            binding.toolbar.apply {
                val valueNear = R.drawable.ic_close
                setNavigationIcon(valueNear)
            }
        } else {
            binding.toolbar.menu.findItem(R.id.delete)?.isVisible = false
            binding.toolbar.menu.findItem(R.id.un_block)?.isVisible = false
            binding.toolbarTitle.visiable()
            binding.toolbarSubtitle.visiable()
            binding.toolbarSubtitle.gone()
            binding.toolbar.apply {
                val backIconResId = UiPreferences.getBackIconResId()
                setNavigationIcon(backIconResId)
            }
        }
    }



    /**
     * Either the list or the empty message is visible, never both, decided only by whether
     * blockedConvList is empty.
     */
    fun updateEmptyState() = with(binding) {
        if (blockedConvList.isEmpty()) {
            rvConversations.gone()
            tvNoBlockList.visiable()

            tvNoBlockList.setText(resources.getString(R.string.blocked_messages_empty))
        } else {
            tvNoBlockList.gone()
            rvConversations.visiable()
        }
    }


    /**
     * Both actions only open a confirmation dialog; the work happens in BlockingUnblockLambda when
     * the user confirms, and cancel passes null.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.delete -> {
                logEventWithFlag("delete", "long_click", "block", false)
                val selectedList = blockedMessagesAdapter.getSelectedConversationList()
                // The count picks the plural form and fills the message, for example 1 selects the
                // singular wording and 4 the plural.
                var size = selectedList.size
                AlertDialogHelper(this).showConfirmDialog(
                    this,
                    getString(R.string.dialog_delete_title),
                    resources.getQuantityString(
                        R.plurals.dialog_delete_message, size, size
                    ),
                    getString(R.string.button_delete),
                    getString(R.string.button_cancel),
                    BlockingUnblockLambda(this, selectedList, 0),
                    null
                )
            }

            R.id.un_block -> {
                // Copies the selection into a new list, so the dialog keeps a snapshot even if the
                // adapter's selection changes before the user confirms.
                val selectedList = ArrayList<Conversation>().apply {
                    addAll(blockedMessagesAdapter.getSelectedConversationList())
                }
                AlertDialogHelper(this).showConfirmDialog(
                    this,
                    getString(R.string.blocking_unblock_title),
                    getString(R.string.unblocked_messages_are),
                    getString(R.string.blocking_unblock_title),
                    getString(R.string.button_cancel),
                    BlockingUnblockLambda(this, selectedList, 2),
                    null
                )
            }
        }
        // Both menu cases still fall through to the superclass, and its result is returned, so the
        // handled items are not reported as consumed here.
        return super.onOptionsItemSelected(item)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflates the delete and un_block items that setSelectionMode later shows or hides.
        menuInflater.inflate(R.menu.block_screen_menu, menu)
        return super.onCreateOptionsMenu(menu)
    }


}
