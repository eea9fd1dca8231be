package sms.app.messages.app.message.box.message.me.presenter.home.activity

import sms.app.messages.app.message.box.message.me.delegate.DrawerToggle
import android.content.Intent
import sms.app.messages.app.message.box.message.me.presenter.contact.activity.ContactActivity
import android.net.ConnectivityManager
import android.view.MenuItem
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.JsonObject
import android.os.Build
import android.provider.ContactsContract
import android.provider.Settings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import sms.app.messages.app.message.box.message.adlist.callback.DateFormatter
import sms.app.messages.app.message.box.message.base_module.model.Conversation
import sms.app.messages.app.message.box.message.me.adapters.CategoryAdapter
import sms.app.messages.app.message.box.message.me.events.ConversationEvent
import sms.app.messages.app.message.box.message.me.events.MessageEvent
import sms.app.messages.app.message.box.message.me.adapters.ConversationListAdapter
import sms.app.messages.app.message.box.message.me.library.DeviceInfoType
import sms.app.messages.app.message.box.message.me.lists.ResultUtils
import sms.app.messages.app.message.box.message.me.appsupport.ApiConfig
import sms.app.messages.app.message.box.message.me.feedback5.ApiService
import sms.app.messages.app.message.box.message.me.home.ComposeCallback
import sms.app.messages.app.message.box.message.me.network.ResponseCallback
import sms.app.messages.app.message.box.message.me.adapters.NavigationAdapter
import sms.app.messages.app.message.box.message.me.binding.HomeBinding
import sms.app.messages.app.message.box.message.me.binding.HomeScreenPopupMenuBinding
import sms.app.messages.app.message.box.message.me.home.HomeAction
import sms.app.messages.app.message.box.message.me.home.ConversationActionTask
import sms.app.messages.app.message.box.message.me.data.SyncMarker
import sms.app.messages.app.message.box.message.me.observer.ContactsObserver
import sms.app.messages.app.message.box.message.me.permission.AndroidPermissionChecker
import sms.app.messages.app.message.box.message.me.sync.SyncRepositoryImpl
import sms.app.messages.app.message.box.message.me.home.HomeCallbacks
import sms.app.messages.app.message.box.message.me.filter.HomeFilterDialog
import sms.app.messages.app.message.box.message.me.home.HomeClickHandler
import sms.app.messages.app.message.box.message.me.home.HomeInitCoroutine
import sms.app.messages.app.message.box.message.me.home.HomeSourceRunnable
import sms.app.messages.app.message.box.message.me.home.InjectableHomeActivity
import sms.app.messages.app.message.box.message.me.home.ObserverFunctionWrapper
import sms.app.messages.app.message.box.message.me.home.SetupAdaptersCoroutine
import sms.app.messages.app.message.box.message.me.launcher.CoroutineLauncher
import sms.app.messages.app.message.box.message.me.model.CategoryItem
import sms.app.messages.app.message.box.message.me.prefs.AppPreference
import sms.app.messages.app.message.box.message.me.presenter.home.model.NavigationItemModel
import sms.app.messages.app.message.box.message.me.presenter.home.viewmodel.HomeViewModel
import org.json.JSONObject
import sms.app.messages.app.message.box.message.me.firebase.FirebaseBootstrap
import java.util.Date
import sms.app.messages.app.message.box.message.me.R
import sms.app.messages.app.message.box.message.me.callbacks5.MessageMarker
import sms.app.messages.app.message.box.message.me.dialog.AlertDialogHelper
import sms.app.messages.app.message.box.message.me.presenter.contact.viewmodel.ContactViewModel
import sms.app.messages.app.message.box.message.me.support.ActionFunction
import sms.app.messages.app.message.box.message.me.swipe.SnackbarHelper
import sms.app.messages.app.message.box.message.sending.MessageSender
import sms.app.messages.app.message.box.message.me.backpress.BackPressCallback
import sms.app.messages.app.message.box.message.me.dialog.DialogActions
import sms.app.messages.app.message.box.message.me.dialog2.ExitDialog
import sms.app.messages.app.message.box.message.me.dialog2.RateUsExitDialog
import sms.app.messages.app.message.box.message.me.home.FeedbackSubmitHandler
import android.os.Handler
import android.view.ViewGroup
import android.widget.PopupWindow
import sms.app.messages.app.message.box.message.me.dialog.showPremiumDialog
import sms.app.messages.app.message.box.message.me.home.HomeClickListener
import android.os.Looper

/**
 * The home screen: the conversation list with its category filter, the drawer menu and the
 * selection toolbar. The helpers in me/home reach its state through the static accessors of the
 * companion, which stand for the original's synthetic accessors.
 */
class HomeActivity : InjectableHomeActivity() {

    companion object {
        const val DEFAULT_POSITION = 0

        // 1 while the archive list is shown from the drawer, 0 for the inbox; read by the filter.
        @JvmField
        var archiveUpdate = 0

        @JvmStatic
        fun setArchiveUpdate(value: Int) {
            archiveUpdate = value
        }

        @JvmStatic
        fun getConversationAdapter(activity: HomeActivity): ConversationListAdapter = activity.conversationNewAdapter

        @JvmStatic
        fun getConversationNewAdapter(activity: HomeActivity): ConversationListAdapter = activity.conversationNewAdapter

        @JvmStatic
        fun conversationAdapter(activity: HomeActivity): ConversationListAdapter? =
            if (activity::conversationNewAdapter.isInitialized) activity.conversationNewAdapter else null

        @JvmStatic
        fun getNavMenuAdapter(activity: HomeActivity): NavigationAdapter? =
            if (activity::navMenuAdapter.isInitialized) activity.navMenuAdapter else null

        @JvmStatic
        fun getNavAdapter(activity: HomeActivity): NavigationAdapter = activity.navMenuAdapter

        @JvmStatic
        fun getNavigationMenuItems(activity: HomeActivity): ArrayList<NavigationItemModel> = activity.navigationMenuItems

        @JvmStatic
        fun getSearchQuery(activity: HomeActivity): String? = activity.searchQuery

        @JvmStatic
        fun getStartDate(activity: HomeActivity): Date? = activity.startDate

        @JvmStatic
        fun getEndDate(activity: HomeActivity): Date? = activity.endDate

        @JvmStatic
        fun getCheckedItem(activity: HomeActivity): CategoryItem? = activity.checkedItem

        @JvmStatic
        fun getCat(activity: HomeActivity): String = activity.cat

        // The category index the adapter files a new conversation under.
        @JvmStatic
        fun getConversationList(activity: HomeActivity): Int = activity.selectedCategory

        @JvmStatic
        fun isUnreadFilterOn(activity: HomeActivity): Boolean = activity.unreadFilterOn

        @JvmStatic
        fun getOpenThreadId(activity: HomeActivity): Long = activity.openThreadId

        @JvmStatic
        fun isSyncInProgress(activity: HomeActivity): Boolean = activity.syncInProgress

        @JvmStatic
        fun isSelectionToolbar(activity: HomeActivity): Boolean = activity.selectionToolbar

        @JvmStatic
        fun getPendingConversations(activity: HomeActivity): ArrayList<Conversation> = activity.pendingConversations

        @JvmStatic
        fun getPopupMenuBinding(activity: HomeActivity): HomeScreenPopupMenuBinding? = activity.popupMenuBinding

        @JvmStatic
        fun popupMenuBinding(activity: HomeActivity): HomeScreenPopupMenuBinding? = activity.popupMenuBinding

        @JvmStatic
        fun setMessageCount(count: Int, activity: HomeActivity) {
            activity.messageSize = count
        }

        @JvmStatic
        fun getMessageSize(activity: HomeActivity): Int = activity.messageSize

        @JvmStatic
        fun setArchiveCount(count: Int, activity: HomeActivity) {
            activity.archiveCount = count
        }

        @JvmStatic
        fun getArchiveCount(activity: HomeActivity): Int = activity.archiveCount

        /**
         * Keeps the conversations of the checked category, numbered as the filter sheet's rows and
         * MultiModeFilter: 2 transaction, 3 OTP, 4 offer (message types 1 to 3); 0 and 1 (personal,
         * a contact's name, which the list's filter tells) keep all here.
         */
        @JvmStatic
        fun filterByCategory(list: ArrayList<Conversation>, checkedItem: CategoryItem?): ArrayList<Conversation> {
            val category = (checkedItem?.id as? Number)?.toInt() ?: 0
            return if (category <= 1) list else ArrayList(list.filter { it.messageCatType == category - 1 })
        }

        /**
         * Loads the conversations off the main thread, keeps them as the activity's list and hands
         * a copy to callback on the main thread.
         */
        @JvmStatic
        fun runWithCallbacks(activity: HomeActivity, callback: (ArrayList<Conversation>) -> Unit) {
            activity.lifecycleScope.launch {
                val list = withContext(Dispatchers.IO) { activity.homeViewModel.loadConversations(activity) }
                activity.conversationList = list
                callback(ArrayList(list))
            }
        }

        @JvmStatic
        fun refreshHomeState(activity: HomeActivity, callback: (ArrayList<Conversation>) -> Unit) {
            runWithCallbacks(activity, callback)
        }

        @JvmStatic
        fun refreshHome(activity: HomeActivity) {
            runWithCallbacks(activity, HomeCallbacks(activity, 6) as (ArrayList<Conversation>) -> Unit)
        }

        /** Ends selection mode once count conversations are left selected (0 after a delete). */
        @JvmStatic
        fun updateSelectionState(count: Int, activity: HomeActivity) {
            activity.updateConversationCount(count)
            if (count == 0) activity.updateToolbarMode(false, false)
        }

        /** Back with nothing left to close: the exit dialog (its buttons are HomeAction 12 and 13). */
        @JvmStatic
        fun handleBackPress(activity: HomeActivity) {
            activity.loadExitAd()
            activity.exitDialog?.show()
        }

        @JvmStatic
        fun getItemSwipeCallback(activity: HomeActivity): ItemTouchHelper? = activity.itemSwipeCallback

        @JvmStatic
        fun getCategoryAdapter(activity: HomeActivity): CategoryAdapter? = activity.categoryAdapter

        /** The first sync is over: the list takes updates again instead of queueing them as pending. */
        @JvmStatic
        fun handleSyncFinished(activity: HomeActivity) {
            activity.syncInProgress = false
        }

        /** Swipe action 1: moves the conversation between the inbox and the archive. */
        @JvmStatic
        fun toggleArchive(activity: HomeActivity, threadId: Long) {
            val conversation = activity.conversationList.firstOrNull { it.id == threadId } ?: return
            conversation.archived = !conversation.archived
            activity.homeViewModel.updateArchivedState(arrayListOf(threadId), conversation.archived)
            activity.updateConversationList()
        }

        /**
         * The auto-delete job has stopped ("autoDeleteServiceStop" true): the flag is cleared and
         * the conversations are loaded again so that the deleted ones leave the list.
         */
        @JvmStatic
        fun refreshConversationsForAutoDelete(activity: HomeActivity) {
            activity.appPrefs.putBoolean("autoDeleteServiceStop", false)
            refreshHome(activity)
        }

        /** Opens the conversation the notification named (openThreadId) as a click on it would. */
        @JvmStatic
        fun openConversationFromNotification(activity: HomeActivity) {
            val position = activity.conversationList.indexOfFirst { it.id == activity.openThreadId }
            if (position < 0) return
            activity.openThreadId = -1L
            HomeClickHandler(activity, 0).invoke(activity.conversationList[position], position)
        }

        /** Runs the delayed home refresh once the activity is still shown. */
        @JvmStatic
        fun runDelayedTask(activity: HomeActivity) {
            if (!activity.isFinishing) refreshHome(activity)
        }

        /** Shows, after its delay, the paywall opened from source code (1 deeplink, 2 widget, 3 notification). */
        @JvmStatic
        fun handleDelayedAction(code: Int, activity: HomeActivity) {
            if (!activity.isFinishing) HomeSourceRunnable(code, activity).run()
        }

        /**
         * Registers the device with the feedback server and hands the token it answers to
         * callback (ComposeCallback 0 stores it as "feedback_token" first).
         */
        @JvmStatic
        fun sendDeviceInfo(activity: HomeActivity, callback: (String) -> Unit) {
            val appLanguage = activity.appPrefs.getString("localeCountryCode")
            val jsonObject = JsonObject()
            jsonObject.addProperty("appName", activity.resources.getString(sms.app.messages.app.message.box.message.me.R.string.app_name_message))
            jsonObject.addProperty("appVersion", "2.1.3")
            jsonObject.addProperty("deviceDetail", ResultUtils.getDeviceInfoFuncNew(activity, DeviceInfoType.DEVICE_SYSTEM_VERSION))
            jsonObject.addProperty("sdkVersion", Build.VERSION.SDK_INT.toString())
            jsonObject.addProperty("deviceVersion", ResultUtils.getDeviceInfoFuncNew(activity, DeviceInfoType.DEVICE_VERSION))
            jsonObject.addProperty("device", Build.MANUFACTURER)
            jsonObject.addProperty("appLanguage", appLanguage?.takeIf { it.isNotEmpty() } ?: "en")
            jsonObject.addProperty("timeZone", ResultUtils.getDeviceInfoFuncNew(activity, DeviceInfoType.DEVICE_TIME_ZONE))
            jsonObject.addProperty("deviceType", ResultUtils.getDeviceInfoFuncNew(activity, DeviceInfoType.DEVICE_TYPE))
            jsonObject.addProperty("deviceRoot", ResultUtils.getDeviceInfoFuncNew(activity, DeviceInfoType.DEVICE_ROOTED_OR_NOT))
            jsonObject.addProperty("fcmToken", activity.appPrefs.getString("fcm_token"))
            jsonObject.addProperty("deviceId", Settings.Secure.getString(activity.contentResolver, Settings.Secure.ANDROID_ID))
            ApiService.create(ApiConfig.getApiUrl()).fetchUserToken(ApiConfig.getTokenUrlEndpoint(), jsonObject)
                .enqueue(ResponseCallback(ComposeCallback(0, activity, callback), 3))
        }

        // HomeClickListener's actions: 3 opens the home popup (the toolbar's "more"); the others are
        // its rows. The drawer's rows act through HomeClickHandler's drawer positions.
        @JvmStatic fun onClickAction3(activity: HomeActivity) = activity.showHomePopup()
        @JvmStatic fun onClickAction4(activity: HomeActivity) = activity.onPopupDrawerRow(0)
        @JvmStatic fun onClickAction7(activity: HomeActivity) = activity.onPopupDrawerRow(1)
        // Scheduled and backup are premium: the premium dialog, from the top menu, then HomeCallbacks 4 / 3.
        @JvmStatic fun onClickAction8(activity: HomeActivity) = activity.onPopupPremiumRow("home_top_menu_sched", "sched", 4)
        @JvmStatic fun onClickAction9(activity: HomeActivity) = activity.onPopupPremiumRow("home_top_menu_bcrst", "bcrst", 3)
        @JvmStatic fun onClickAction10(activity: HomeActivity) = activity.onPopupDrawerRow(9)
        @JvmStatic fun onClickAction11(activity: HomeActivity) = activity.onPopupDrawerRow(7)
        @JvmStatic fun onClickAction12(activity: HomeActivity) = activity.onPopupDrawerRow(4)

        /** Selects every shown conversation, as a long press does for one. */
        @JvmStatic
        fun onClickAction13(activity: HomeActivity) {
            activity.popupWindow?.dismiss()
            activity.updateToolbarMode(true, false)
            activity.conversationNewAdapter.selectAllConversations()
            HomeAction(activity, 7).invoke()
        }

        @JvmStatic fun onClickAction14(activity: HomeActivity) = activity.markSelectedRead(true)
        @JvmStatic fun onClickAction15(activity: HomeActivity) = activity.markSelectedRead(false)

        /** Takes the selected conversations out of the archive. */
        @JvmStatic
        fun onClickAction16(activity: HomeActivity) {
            activity.popupWindow?.dismiss()
            ConversationActionTask(activity, ArrayList(activity.conversationNewAdapter.getSelectedConversationList().map { it.id }), 5).invoke()
            activity.resetConversationList()
        }

        /** Blocks the selected conversations. */
        @JvmStatic
        fun onClickAction17(activity: HomeActivity) {
            activity.popupWindow?.dismiss()
            ConversationActionTask(activity, ArrayList(activity.conversationNewAdapter.getSelectedConversationList()), 1).invoke()
            activity.resetConversationList()
        }

        /** Offers the selected sender's number to the contacts app as a new contact. */
        @JvmStatic
        fun onClickAction18(activity: HomeActivity) {
            activity.popupWindow?.dismiss()
            val address = activity.conversationNewAdapter.getSelectedConversationList().firstOrNull()?.recipients?.firstOrNull()?.address ?: return
            activity.startActivity(Intent(Intent.ACTION_INSERT, ContactsContract.Contacts.CONTENT_URI)
                .putExtra(ContactsContract.Intents.Insert.PHONE, address))
            activity.resetConversationList()
        }

        @JvmStatic
        fun onClickAction19(activity: HomeActivity) {
            activity.popupWindow?.dismiss()
        }

        /** The rewarded-ad path's way to get a feedback token: the same registration as sendDeviceInfo. */
        @JvmStatic
        fun showBroadcastAlertDialog(activity: HomeActivity, callback: (String) -> Unit) {
            sendDeviceInfo(activity, callback)
        }
    }

    val binding: HomeBinding by lazy { HomeAction(this, 0).invoke() as HomeBinding }

    val homeViewModel: HomeViewModel by lazy { ViewModelProvider(this)[HomeViewModel::class.java] }

    // Set by the activity injector.
    lateinit var dateFormatter: DateFormatter

    // Set by the activity injector.
    lateinit var syncRepository: SyncMarker

    // Set by the activity injector.
    lateinit var contactViewModel: ContactViewModel

    // Set by the activity injector: cancels a conversation's notifications before it is deleted.
    lateinit var notificationManager: MessageMarker

    // Set by the activity injector: the swipe helper whose state gates the swipe actions.
    lateinit var swipeCallback: SnackbarHelper

    // Set by the activity injector.
    lateinit var messageSender: MessageSender

    // Syncs the recipients' names when the system contacts change; the list is read again after.
    private val contactsObserver by lazy { HomeAction(this, 2).invoke() as ContactsObserver }

    var conversationList: ArrayList<Conversation> = ArrayList()

    // True while the archive list is shown instead of the inbox.
    var isArchiveMenu: Boolean = false

    var popupMenuBinding: HomeScreenPopupMenuBinding? = null

    private var popupWindow: PopupWindow? = null

    // Built by loadExitAd, shown by Back.
    private var exitDialog: ExitDialog? = null

    private lateinit var conversationNewAdapter: ConversationListAdapter
    private lateinit var navMenuAdapter: NavigationAdapter
    private val navigationMenuItems = ArrayList<NavigationItemModel>()
    private val pendingConversations = ArrayList<Conversation>()
    // The conversation filter's constraint: the selected category as MultiModeFilter reads it (0: the whole inbox).
    private var searchQuery: String? = "0"
    private var startDate: Date? = null
    private var endDate: Date? = null
    private var checkedItem: CategoryItem? = CategoryItem(0, null)
    private var cat: String = ""
    private var selectedCategory = 0
    private var unreadFilterOn = false
    private var openThreadId = -1L
    private var syncInProgress = false
    private var selectionToolbar = false
    private var messageSize = 0
    private var archiveCount = 0
    private var itemSwipeCallback: ItemTouchHelper? = null
    private var categoryAdapter: CategoryAdapter? = null

    override fun onDestroy() {
        super.onDestroy()
        contentResolver.unregisterContentObserver(contactsObserver)
    }

    /** A message arrived (CoroutineScopes.refreshReceiveConversations posts it): the list loads again. */
    override fun handleEvents(event: MessageEvent) {
        if (event is ConversationEvent) refreshHome(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        onBackPressedDispatcher.addCallback(this, BackPressCallback(this, 7))
        // The home popup's rows and the other views HomeClickListener serves, by its action numbers.
        popupMenuBinding = HomeScreenPopupMenuBinding.inflate(layoutInflater).also { p ->
            listOf(p.menuGame to 2, p.menuInbox to 4, p.menuArchived to 7, p.menuScheduled to 8, p.menuBackup to 9,
                p.menuSetting to 10, p.menuLanguages to 11, p.menuMarkAllAsRead to 12, p.menuSelectAll to 13,
                p.menuRead to 14, p.unreadMenu to 15, p.unarchiveMenu to 16, p.blockItem to 17, p.addItem to 18
            ).forEach { (view, action) -> view.setOnClickListener(HomeClickListener(this, action)) }
        }
        showPopupRows()
        binding.main.ivScrollUp.setOnClickListener(HomeClickListener(this, 0))
        binding.navHeader.btnStartTrial.setOnClickListener(HomeClickListener(this, 5))
        binding.navHeader.tryPremium.setOnClickListener(HomeClickListener(this, 6))
        // The toolbar's menu button opens the drawer: HomeAction past 17 builds the toggle on the binding.
        binding.drawerLayout.addDrawerListener((HomeAction(this, 18).invoke() as DrawerToggle).also { it.syncState() })
        cat = getString(sms.app.messages.app.message.box.message.me.R.string.cat_all)
        conversationNewAdapter = ConversationListAdapter(
            this, ArrayList(), dateFormatter,
            HomeCallbacks(this, 7) as (Conversation) -> Unit,
            { conversation, position -> HomeClickHandler(this, 0).invoke(conversation, position) },
            // A long press updates the selection menus (pin/archive/read and the popup items).
            { HomeAction(this, 7).invoke() }
        )
        binding.main.rvMessages.layoutManager = LinearLayoutManager(this)
        // Selection mode's top menu: its delete asks before deleting the selected conversations.
        binding.main.toolbar.inflateMenu(R.menu.home_selection_menu)
        // Nothing starts the sync-completed step (SyncCompletedCoroutine) yet, so bind here too;
        // a selection, and so the delete, is only possible once conversation clicks are enabled.
        bindToolbarListeners()
        binding.main.rvMessages.adapter = conversationNewAdapter
        fillNavigationMenu()
        // Nothing starts SyncCompletedCoroutine, which attaches the swipe helper: a swiped row comes back and
        // swipeItem's observer (HomeCallbacks 2) runs the action stored for that direction ("swipeRight"/"swipeLeft").
        itemSwipeCallback = ItemTouchHelper(object : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT) {
            override fun onMove(rv: RecyclerView, holder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder) = false
            override fun getSwipeDirs(rv: RecyclerView, holder: RecyclerView.ViewHolder) = if (holder.itemViewType == 0) super.getSwipeDirs(rv, holder) else 0
            override fun onSwiped(holder: RecyclerView.ViewHolder, direction: Int) {
                conversationNewAdapter.notifyItemChanged(holder.bindingAdapterPosition)
                homeViewModel.setSwipeItem(CategoryItem(holder.itemId, direction))
            }
        }).also { it.attachToRecyclerView(binding.main.rvMessages) }
        navMenuAdapter = NavigationAdapter(this, navigationMenuItems, messageSize, archiveCount, HomeClickHandler(this, 1))
        binding.navigation.list.layoutManager = LinearLayoutManager(this)
        homeViewModel.swipeItem.observe(this, ObserverFunctionWrapper(HomeCallbacks(this, 2)))
        homeViewModel.contactUpdates().observe(this) { refreshHome(this) }
        if (AndroidPermissionChecker(this).hasContactsPermission()) {
            contentResolver.registerContentObserver(ContactsContract.Contacts.CONTENT_URI, true, contactsObserver)
        }
        CoroutineLauncher.launch(lifecycleScope, SetupAdaptersCoroutine(this, null))
        CoroutineLauncher.launch(lifecycleScope, HomeInitCoroutine(this, null))
        // Nothing else starts the sync that copies the provider's threads and messages into the
        // app's tables (search reads them): threads first, then their messages, as after set-as-default;
        // once, as SyncCompletedCoroutine's "messages_synced_done" records.
        if (AndroidPermissionChecker(this).isDefaultSmsApp() && !appPrefs.getBoolean("messages_synced_done", false)) {
            (syncRepository as SyncRepositoryImpl).startSync()
            (syncRepository as SyncRepositoryImpl).syncMessages()
            appPrefs.putBoolean("messages_synced_done", true)
        }
        // The filter sheet's Apply / Reset: keep its choice and filter the loaded list again.
        supportFragmentManager.setFragmentResultListener(HomeFilterDialog.RESULT_KEY, this) { _, result ->
            checkedItem = result.getSerializable("checkedItem") as CategoryItem?
            startDate = result.getSerializable("startDate") as Date?
            endDate = result.getSerializable("endDate") as Date?
            // The list's filter (MultiModeFilter) takes the category number; the range keeps whole days.
            searchQuery = ((checkedItem?.id as? Number)?.toInt() ?: 0).toString()
            val start = startDate
            val end = endDate
            HomeCallbacks(this, 6).refreshConversations(ArrayList(conversationList.filter {
                start == null || end == null || (it.date >= start.time && it.date < end.time + 86_400_000L)
            }))
        }
        // Opened with the paywall's source (isPremium: 2 widget, 3 notification; payWall: the deep
        // link's 1): the paywall shows after a moment; the deep link's rateUs opens the rate-us dialog.
        val source = if (intent.getBooleanExtra("payWall", false)) 1 else intent.getIntExtra("isPremium", 0)
        if (source != 0) Handler(Looper.getMainLooper()).postDelayed(HomeSourceRunnable(this, source), 1000)
        if (intent.getBooleanExtra("rateUs", false)) {
            val rating = FeedbackSubmitHandler(JsonObject(), this, false)
            RateUsExitDialog(this, { HomeAction(this, 14).invoke() }, { DialogActions.RateUsSubmitHome.invoke() },
                { DialogActions.RateUsDismissHome.invoke() }, false, { text, stars, dialog -> rating.invoke(text, stars, dialog) }).show()
        }
    }

    /**
     * The drawer rows, in the positions HomeClickHandler's drawer case acts on: 0 inbox and 1 archived
     * (their message counts), 2 scheduled and 8 backup (premium, isVip 1), 10 the "more" section title.
     */
    private fun fillNavigationMenu() {
        if (navigationMenuItems.isNotEmpty()) return
        fun row(title: Int, icon: Int, vip: Int = 0, arrow: Int = 1, message: Int = 0) =
            NavigationItemModel(0, getString(title), icon, vip, arrow, message)
        navigationMenuItems.addAll(listOf(
            row(R.string.drawer_inbox, R.drawable.ic_nav_inbox, arrow = 0),
            row(R.string.drawer_archived, R.drawable.ic_swipe_archived, arrow = 0, message = 1),
            row(R.string.scheduled, R.drawable.ic_schedule_send, vip = 1),
            row(R.string.drawer_starred, R.drawable.ic_star_1),
            row(R.string.drawer_mark_all_read, R.drawable.ic_markunread_black_24dp, arrow = 2),
            row(R.string.blocked_messages_title, R.drawable.ic_nav_block),
            row(R.string.title_theme, R.drawable.lib_feedback_ic_theme_select),
            row(R.string.languages, R.drawable.ic_nav_language),
            row(R.string.backup_and_restore, R.drawable.ic_backup, vip = 1),
            row(R.string.title_settings, R.drawable.ic_nav_settings),
            NavigationItemModel(1, getString(R.string.more_option)),
            row(R.string.drawer_top_games, R.drawable.ic_game_free),
            row(R.string.drawer_feedback, R.drawable.ic_nav_feedback),
            row(R.string.drawer_rate_us, R.drawable.ic_rate_fill_2),
            row(R.string.drawer_more_apps, R.drawable.ic_nav_more_apps)
        ))
    }

    /** Shows the adapter's list again after conversationList changed, keeping the search filter. */
    fun updateConversationList() {
        val adapter = conversationNewAdapter
        adapter.getConversationList().clear()
        adapter.getConversationList().addAll(conversationList.filter { it.archived == isArchiveMenu })
        adapter.getFilter().filter(searchQuery ?: "")
        updateEmptyState()
    }

    /** Leaves selection mode: clears the selection and shows the list unselected. */
    fun resetConversationList() {
        conversationNewAdapter.getSelectedConversationList().clear()
        updateToolbarMode(false, false)
        updateConversationCount(0)
        conversationNewAdapter.notifyDataSetChanged()
    }

    fun showActiveConversations() {
        isArchiveMenu = false
        archiveUpdate = 0
        updateConversationList()
    }

    fun showArchivedConversations() {
        isArchiveMenu = true
        archiveUpdate = 1
        updateConversationList()
    }

    /** Selection mode shows the count in the toolbar title and hides the search entry. */
    fun updateToolbarMode(selection: Boolean, archived: Boolean) {
        selectionToolbar = selection
        val main = binding.main
        main.toolbarSearch.visibility = if (selection) View.GONE else View.VISIBLE
        main.toolbar.menu.findItem(R.id.delete)?.isVisible = selection
        main.toolbar.menu.findItem(R.id.filter)?.isVisible = !selection
        // Archive / unarchive are shown per selection by HomeAction case 7; leaving selection hides them.
        if (!selection) {
            main.toolbar.menu.findItem(R.id.archive)?.isVisible = false
            main.toolbar.menu.findItem(R.id.unarchive)?.isVisible = false
            main.toolbar.menu.findItem(R.id.pin)?.isVisible = false
            main.toolbar.menu.findItem(R.id.unpin)?.isVisible = false
            showPopupRows()
        }
        if (!selection) main.toolbarTitle.text = cat
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.more) {
            HomeClickListener(this, 3).onClick(binding.main.toolbar)
            return true
        }
        if (item.itemId == R.id.filter) {
            HomeCallbacks(this, 9).invoke(item)
            return true
        }
        if (item.itemId == R.id.delete) {
            val selected = ArrayList(conversationNewAdapter.getSelectedConversationList())
            if (selected.isNotEmpty()) showDeleteConfirmDialog(ArrayList(selected.map { it.id }), selected)
            return true
        }
        if (item.itemId == R.id.archive || item.itemId == R.id.unarchive) {
            val ids = ArrayList(conversationNewAdapter.getSelectedConversationList().map { it.id })
            if (ids.isNotEmpty()) ConversationActionTask(this, ids, if (item.itemId == R.id.archive) 4 else 5).invoke()
            resetConversationList()
            return true
        }
        if (item.itemId == R.id.pin || item.itemId == R.id.unpin) {
            // As BulkActionsJob copies the pinned flag: the repository and the loaded list together.
            val ids = conversationNewAdapter.getSelectedConversationList().map { it.id }
            val pinned = item.itemId == R.id.pin
            homeViewModel.conversationRepository.updatePinned(ids, pinned)
            conversationList.filter { it.id in ids }.forEach { it.pinned = pinned }
            updateConversationList()
            resetConversationList()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    fun updateConversationCount(count: Int) {
        if (selectionToolbar) binding.main.toolbarTitle.text = count.toString()
    }

    /** Closes the drawer if it is open. */
    fun collapseSearchIfOpen() {
        binding.drawerLayout.closeDrawers()
    }

    fun markConversationRead(threadId: Long) {
        homeViewModel.updateReadState(this, ArrayList(conversationList.filter { it.id == threadId }), true)
    }

    fun markAllAsRead() {
        homeViewModel.updateReadState(this, ArrayList(conversationList.filter { it.unread }), true)
        conversationList.forEach {
            it.unread = false
            it.unReadMessageCount = 0
        }
        updateConversationList()
    }

    /** Blocks the given conversations: flags them blocked and drops them from the shown list. */
    fun blockConversations(conversations: ArrayList<*>) {
        val ids = ArrayList(conversations.map { (it as Conversation).id })
        homeViewModel.updateBlockedState(ids, true)
        conversationList.removeAll { it.id in ids }
        updateConversationList()
    }

    fun getSettingsStore(): AppPreference = appPrefs

    /** Where the feedback token is kept, for the feedback callbacks. */
    fun backupRepository(): AppPreference = appPrefs

    fun getBackupRepository(): AppPreference = appPrefs

    val appPreference: AppPreference get() = appPrefs

    /**
     * Opens the remote "gamezone_link" of "home_top_game_or_language" in the browser on a
     * validated network; otherwise, or when no browser takes it, shows a toast.
     */
    fun openTopGames() {
        val manager = getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork)
        if (capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) != true) {
            Toast.makeText(this, getString(sms.app.messages.app.message.box.message.me.R.string.no_internet), Toast.LENGTH_SHORT).show()
            return
        }
        try {
            val json = FirebaseBootstrap.getConfigString("home_top_game_or_language")
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(JSONObject(json).getString("gamezone_link"))))
        } catch (e: Exception) {
            Toast.makeText(this, "Browser not found!", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Asks before deleting the swiped/selected conversations; on confirm ActionFunction cancels
     * their notifications and deletes them.
     */
    fun showDeleteConfirmDialog(ids: ArrayList<Long>, conversations: ArrayList<Conversation>) {
        AlertDialogHelper(this).showDialog(
            this,
            getString(R.string.dialog_delete_title),
            resources.getQuantityString(R.plurals.dialog_delete_cov_messages, ids.size, ids.size),
            getString(R.string.button_delete),
            getString(R.string.button_cancel),
            ActionFunction(this, conversations, ids, 0)
        )
    }

    /** The sync has started: shows its progress row until SyncCompletedCoroutine hides it. */
    fun showSyncProgress() {
        binding.main.llSyncProgress.visibility = View.VISIBLE
    }

    /** Once the sync is over, the toolbar's menu items reach the activity's option handling. */
    fun bindToolbarListeners() {
        binding.main.toolbar.setOnMenuItemClickListener { onOptionsItemSelected(it) }
        // The toolbar's search field opens search (HomeCallbacks case 0).
        binding.main.toolbarSearch.setOnClickListener { HomeCallbacks(this, 0).invoke(it) }
        // The new-message button opens the contact picker, as the widget's "plus" does.
        binding.main.compose.setOnClickListener {
            startActivity(Intent(this, ContactActivity::class.java))
        }
    }

    /** The popup's rows outside selection mode; HomeAction case 7 sets them for a selection. */
    private fun showPopupRows() {
        val p = popupMenuBinding ?: return
        listOf(p.menuGame, p.menuLanguages, p.menuMarkAllAsRead, p.menuArchived, p.menuInbox, p.menuBackup,
            p.menuScheduled, p.menuSetting, p.menuSelectAll).forEach { it.visibility = View.VISIBLE }
        listOf(p.menuRead, p.unreadMenu, p.blockItem, p.addItem, p.unarchiveMenu).forEach { it.visibility = View.GONE }
    }

    /** Opens the home popup under the toolbar. */
    fun showHomePopup() {
        val root = popupMenuBinding?.root ?: return
        (root.parent as? ViewGroup)?.removeView(root)
        popupWindow = PopupWindow(root, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
            .also { it.showAsDropDown(binding.main.toolbar) }
    }

    /** A popup row that does what the drawer's row at that position does. */
    fun onPopupDrawerRow(position: Int) {
        popupWindow?.dismiss()
        HomeClickHandler(this, 1).invoke(true, position)
    }

    fun onPopupPremiumRow(from: String, feature: String, callbackId: Int) {
        popupWindow?.dismiss()
        showPremiumDialog(this, from, feature, HomeCallbacks(this, callbackId) as (Boolean) -> Unit)
    }

    /** Marks the selected conversations read or unread, in the provider and on the list. */
    fun markSelectedRead(read: Boolean) {
        popupWindow?.dismiss()
        val selected = ArrayList(conversationNewAdapter.getSelectedConversationList())
        homeViewModel.updateReadState(this, selected, read)
        selected.forEach { it.unread = !read }
        resetConversationList()
    }

    /** Builds the exit dialog once and creates it, so that its ad (HomeCallbacks' default case) loads before Back shows it. */
    fun loadExitAd() {
        if (exitDialog == null) {
            exitDialog = ExitDialog(this, HomeAction(this, 12), HomeAction(this, 13), HomeCallbacks(this, 14)).also { it.create() }
        }
    }

    fun finishOrExit() {
        finishAffinity()
    }

    private fun updateEmptyState() {
        val empty = conversationNewAdapter.getConversationList().isEmpty()
        binding.main.llEmpty.visibility = if (empty) View.VISIBLE else View.GONE
        binding.main.rvMessages.visibility = if (empty) View.GONE else View.VISIBLE
    }
}
