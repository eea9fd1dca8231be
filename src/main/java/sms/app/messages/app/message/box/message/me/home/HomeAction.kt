/*
 * Bundles many small home-screen jobs into one zero-argument function object, and the caseIndex
 * fixed at construction picks the job that invoke runs. Index 0 inflates the home layout and
 * builds the nested bindings, 2 builds a contacts observer, 1 and 3 to 17 hand off to runAction
 * and return Unit, and any other index builds a drawer toggle. runAction's jobs launch coroutines
 * on shared scopes, allow the open-app ad based on ad-free status and connectivity, match toolbar
 * and popup menu items to the selected conversations, show or hide the ads container, and log
 * exit-dialog clicks before leaving. Every branch works through the single HomeActivity held in
 * activity, so activity.binding must already be set before indexes 7, 8, 9 or the drawer-toggle
 * default run.
 */
package sms.app.messages.app.message.box.message.me.home

import android.net.ConnectivityManager
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.constraintlayout.widget.Guideline
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.google.android.material.navigation.NavigationView
import com.selrabex.common.utilities.ads.AdModuleController
import sms.app.messages.app.message.box.message.me.R
import sms.app.messages.app.message.box.message.me.appsupport.logEvent
import sms.app.messages.app.message.box.message.me.appsupport.CoroutineScopes
import sms.app.messages.app.message.box.message.me.appsupport.UiPreferences
import sms.app.messages.app.message.box.message.me.binding.ContentHomeBinding
import sms.app.messages.app.message.box.message.me.binding.ContentListBinding
import sms.app.messages.app.message.box.message.me.binding.HomeBinding
import sms.app.messages.app.message.box.message.me.binding.NavHeaderBinding
import sms.app.messages.app.message.box.message.me.common.customviews.MessagesTextView
import com.facebook.shimmer.ShimmerFrameLayout
import sms.app.messages.app.message.box.message.me.delegate.DrawerToggle
import sms.app.messages.app.message.box.message.me.collections.CollectionUtils
import sms.app.messages.app.message.box.message.me.ui.ActionBarHelper
import sms.app.messages.app.message.box.message.me.launcher.CoroutineLauncher
import kotlin.jvm.internal.Lambda
import sms.app.messages.app.message.box.message.me.observer.ContactsObserver
import sms.app.messages.app.message.box.message.me.loader.HomeDataLoader
import sms.app.messages.app.message.box.message.me.views.ViewFinder
import sms.app.messages.app.message.box.message.me.presenter.home.activity.HomeActivity

/**
 * Action handler for HomeActivity binding initialization and UI updates.
 */
class HomeAction(@JvmField val activity: HomeActivity, @JvmField val caseIndex: Int) : Lambda<Any?>(0), Function0<Any?> {
    /**
     * Runs the side-effect jobs, and invoke calls it only for indexes 1 and 3 through 17. There is
     * no branch for 0 or 2, so a direct call with 0, 2 or any unlisted index falls to the else
     * branch, which logs a rate-us exit and finishes the activity.
     */
    fun runAction() {
        when (caseIndex) {
            1 -> {
                // Launch the contact model coroutine on the main scope
                CoroutineLauncher.launch(CoroutineScopes.mainScope, null, ContactModelCoroutine(activity, null), 3)
            }
            3 -> {
                // Enable open app ad for non-ad-free users with network
                val prefs = UiPreferences(activity)
                // An ad-free user skips the whole check, so the open-ad flag is never touched for
                // them. This branch only ever sets the flag to true and leaves it as it was in
                // every other case.
                if (!prefs.isAdsFree()) {
                    val connectivityManager = activity.getSystemService("connectivity") as ConnectivityManager
                    // The network is passed on without a check, and the null test on the
                    // capabilities below is the only guard. The flag is set only when capabilities
                    // are returned and report capability 16.
                    val network = connectivityManager.getActiveNetwork()
                    val capabilities = connectivityManager.getNetworkCapabilities(network)
                    if (capabilities != null && capabilities.hasCapability(16)) {
                        AdModuleController.with().setCanShowOpenAd(true)
                    }
                }
            }
            4 -> {
                // Enable open app ad for non-ad-free users with network (duplicate condition)
                val prefs = UiPreferences(activity)
                // Same gate as index 3, step for step: ad-free status first, then the capabilities
                // of the active network.
                if (!prefs.isAdsFree()) {
                    val connectivityManager = activity.getSystemService("connectivity") as ConnectivityManager
                    val network = connectivityManager.getActiveNetwork()
                    val capabilities = connectivityManager.getNetworkCapabilities(network)
                    if (capabilities != null && capabilities.hasCapability(16)) {
                        AdModuleController.with().setCanShowOpenAd(true)
                    }
                }
            }
            5 -> {
                // Launch the contact load coroutine on the main scope
                CoroutineLauncher.launch(CoroutineScopes.mainScope, null, ContactLoadAction(activity, null), 3)
            }
            6 -> {
                // Launch the sync completion coroutine on the main scope
                CoroutineLauncher.launch(CoroutineScopes.mainScope, null, SyncCompletedCoroutine(activity, null), 3)
            }
            7 -> {
                // Update menu visibility and item states based on selected conversations
                val toolbar = activity.binding.main.toolbar
                // Reads the conversation adapter through a static accessor. A null result throws
                // UninitializedPropertyAccessException, so this index must not run before the
                // adapter exists.
                val adapter = HomeActivity.conversationAdapter(activity)
                    ?: throw UninitializedPropertyAccessException("lateinit property conversationNewAdapter has not been initialized")
                // An empty selection skips the loop and leaves every menu item as it was. With
                // several conversations, each pass overwrites the same items, so the last
                // conversation in the list decides the final state. For example, pinned then
                // unpinned ends with pin visible and unpin hidden.
                val selectedConversations = adapter.getSelectedConversationList()
                for (conversation in selectedConversations) {
                    // Show/hide pin/unpin menu items
                    val pinMenuItem = toolbar.menu.findItem(R.id.pin)
                    // Pin and unpin are kept mutually exclusive. findItem may return null, so the
                    // safe calls simply skip a missing item.
                    if (conversation.pinned) {
                        pinMenuItem?.isVisible = false
                        toolbar.menu.findItem(R.id.unpin)?.isVisible = true
                    } else {
                        pinMenuItem?.isVisible = true
                        toolbar.menu.findItem(R.id.unpin)?.isVisible = false
                    }
                    // Show/hide archive/unarchive menu items
                    val archiveMenuItem = toolbar.menu.findItem(R.id.archive)
                    // Archive and unarchive follow the same exclusive pattern, keyed on the
                    // archived flag.
                    if (conversation.archived) {
                        archiveMenuItem?.isVisible = false
                        toolbar.menu.findItem(R.id.unarchive)?.isVisible = true
                    } else {
                        archiveMenuItem?.isVisible = true
                        toolbar.menu.findItem(R.id.unarchive)?.isVisible = false
                    }
                    // Update popup menu items visibility
                    val popupMenuBinding = HomeActivity.popupMenuBinding(activity)
                    // These ten general entries are hidden on every pass while a selection exists,
                    // so the popup keeps only the selection actions set below.
                    popupMenuBinding?.menuGame?.visibility = View.GONE
                    popupMenuBinding?.menuLanguages?.visibility = View.GONE
                    popupMenuBinding?.menuMarkAllAsRead?.visibility = View.GONE
                    popupMenuBinding?.menuArchived?.visibility = View.GONE
                    popupMenuBinding?.menuInbox?.visibility = View.GONE
                    popupMenuBinding?.menuBackup?.visibility = View.GONE
                    popupMenuBinding?.menuScheduled?.visibility = View.GONE
                    popupMenuBinding?.menuSetting?.visibility = View.GONE
                    popupMenuBinding?.unarchiveMenu?.visibility = View.GONE
                    popupMenuBinding?.menuSelectAll?.visibility = View.GONE
                    // Toggle read/unread menu visibility
                    if (conversation.unread) {
                        // An unread conversation offers mark-as-read and a read one offers
                        // mark-as-unread, never both at once.
                        popupMenuBinding?.menuRead?.visibility = View.VISIBLE
                        popupMenuBinding?.unreadMenu?.visibility = View.GONE
                    } else {
                        popupMenuBinding?.menuRead?.visibility = View.GONE
                        popupMenuBinding?.unreadMenu?.visibility = View.VISIBLE
                    }
                    // Block option visibility (only if single recipient)
                    popupMenuBinding?.blockItem?.visibility = if (conversation.recipients.size == 1) View.VISIBLE else View.GONE
                    // The divider follows blockItem and is shown only when blockItem ended up
                    // visible, which means exactly one recipient. With a null popup binding the
                    // value works out to GONE, but the let below then does nothing, and it writes
                    // only when the value changes.
                    val dividerVisibility = if (popupMenuBinding?.blockItem?.visibility == View.VISIBLE) View.VISIBLE else View.GONE
                    popupMenuBinding?.divider12?.let { if (it.visibility != dividerVisibility) it.visibility = dividerVisibility }
                    // Add to contacts/save contact visibility
                    popupMenuBinding?.addItem?.let { addItem ->
                        val addItemVisibility = if (adapter.getSelectedConversationList().size == 1 &&
                            conversation.recipients.isNotEmpty() &&
                            !ActionBarHelper.isKnownContact(CollectionUtils.first(conversation.recipients)) &&
                            conversation.titleCheck
                        ) View.VISIBLE else View.GONE
                        // Visible only when the adapter reports exactly one selected conversation,
                        // that conversation has a recipient, its first recipient is not a known
                        // contact per ActionBarHelper, and titleCheck is true. Two selected
                        // conversations therefore always hide it. The selection size is read again
                        // from the adapter on each pass.
                        addItem.visibility = addItemVisibility
                    }
                }
            }
            8 -> {
                // Hide ads layout if not already hidden
                val adsLay = activity.binding.main.adsLay
                // Writes only when the current visibility differs, so a repeated call leaves an
                // already hidden container untouched.
                if (adsLay.visibility != View.GONE) adsLay.visibility = View.GONE
            }
            9 -> {
                // Show ads layout if not already shown
                val adsLay = activity.binding.main.adsLay
                // Same write-on-change rule as index 8, in the opposite direction, so indexes 8
                // and 9 can be called repeatedly in any order.
                if (adsLay.visibility != View.VISIBLE) adsLay.visibility = View.VISIBLE
            }
            10 -> {
                // Load home data
                val viewModel = activity.homeViewModel
                // Unlike indexes 1, 5 and 6, this launch uses the background scope. The view model
                // is read from the activity first and handed to HomeDataLoader together with the
                // activity.
                CoroutineLauncher.launch(CoroutineScopes.backgroundScope, null, HomeDataLoader(viewModel, activity, null), 3)
            }
            11 -> {
                // Refresh home screen
                HomeActivity.refreshHome(activity)
            }
            12 -> {
                // Handle exit dialog "play games" action
                logEvent("exit_dialog_play_games", "play_games", "home", false)
                // The event is logged first, so it is sent before openTopGames moves the user
                // away.
                activity.openTopGames()
            }
            13 -> {
                // Handle exit dialog "exit" action
                logEvent("exit_dialog_exit", "click", "home", false)
                // finishOrExit runs only after the log call, so the click is recorded before the
                // activity closes.
                activity.finishOrExit()
            }
            14 -> {
                // Handle rate us dialog exit (first instance)
                logEvent("rateus_dialog_exit", "click", "home", false)
                // Indexes 14, 15 and 16, and every index that reaches the else branch (17 from
                // invoke among them), run this same log-and-exit pair with identical event
                // arguments, so the logged events look the same for all of them.
                activity.finishOrExit()
            }
            15 -> {
                // Handle rate us dialog exit (second instance, duplicate)
                logEvent("rateus_dialog_exit", "click", "home", false)
                activity.finishOrExit()
            }
            16 -> {
                // Handle rate us dialog exit (third instance, duplicate)
                logEvent("rateus_dialog_exit", "click", "home", false)
                activity.finishOrExit()
            }
            else -> {
                // Handle rate us dialog exit (default/fourth instance)
                logEvent("rateus_dialog_exit", "click", "home", false)
                activity.finishOrExit()
            }
        }
    }

    /**
     * Entry point as Function0. Index 0 returns a HomeBinding, 2 returns a ContactsObserver, 1 and
     * 3 to 17 run runAction and return Unit, and anything else, including negatives and 18 upward,
     * returns a new DrawerToggle. Callers must cast the Any? result to the type their index
     * produces.
     */
    override fun invoke(): Any? {
        when (caseIndex) {
            0 -> {
                // Inflate and return binding for HomeActivity; the first missing view aborts the binding
                val inflater = activity.layoutInflater
                // Inflated with no parent and attachToRoot false, so the returned tree is
                // detached. The cast throws ClassCastException if the layout root is not a
                // DrawerLayout.
                val rootView = inflater.inflate(R.layout.activity_home, null as ViewGroup?, false) as DrawerLayout
                // The main include is found first because every content view below is searched
                // inside it rather than in the whole drawer. Each missing ID throws a
                // NullPointerException that names the resource, and the first failure aborts the
                // whole build.
                val etLayout = ViewFinder.findChildViewById(rootView, R.id.main)
                    ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.main)}")
                val adsLay = ViewFinder.findChildViewById(etLayout, R.id.ads_lay) as FrameLayout?
                    ?: throw NullPointerException("Missing required view with ID: ${etLayout.resources.getResourceName(R.id.ads_lay)}")
                val bottom = ViewFinder.findChildViewById(etLayout, R.id.bottom)
                    ?: throw NullPointerException("Missing required view with ID: ${etLayout.resources.getResourceName(R.id.bottom)}")
                val btnDefault = ViewFinder.findChildViewById(etLayout, R.id.btn_default) as AppCompatButton?
                    ?: throw NullPointerException("Missing required view with ID: ${etLayout.resources.getResourceName(R.id.btn_default)}")
                val compose = ViewFinder.findChildViewById(etLayout, R.id.compose) as ExtendedFloatingActionButton?
                    ?: throw NullPointerException("Missing required view with ID: ${etLayout.resources.getResourceName(R.id.compose)}")
                val emptys = ViewFinder.findChildViewById(etLayout, R.id.emptys) as MessagesTextView?
                    ?: throw NullPointerException("Missing required view with ID: ${etLayout.resources.getResourceName(R.id.emptys)}")
                val frameBtnDefault = ViewFinder.findChildViewById(etLayout, R.id.frame_btn_default) as FrameLayout?
                    ?: throw NullPointerException("Missing required view with ID: ${etLayout.resources.getResourceName(R.id.frame_btn_default)}")
                val grpMessagesView = ViewFinder.findChildViewById(etLayout, R.id.grp_messages_view) as Group?
                    ?: throw NullPointerException("Missing required view with ID: ${etLayout.resources.getResourceName(R.id.grp_messages_view)}")
                // This lookup and several others below keep no reference. The call only proves the
                // view exists and, through the cast, that it has the expected type, so a wrong
                // layout fails here and not later.
                ViewFinder.findChildViewById(etLayout, R.id.iv_empty) as LottieAnimationView?
                    ?: throw NullPointerException("Missing required view with ID: ${etLayout.resources.getResourceName(R.id.iv_empty)}")
                ViewFinder.findChildViewById(etLayout, R.id.iv_home_img) as AppCompatImageView?
                    ?: throw NullPointerException("Missing required view with ID: ${etLayout.resources.getResourceName(R.id.iv_home_img)}")
                val ivScrollUp = ViewFinder.findChildViewById(etLayout, R.id.iv_scroll_up) as AppCompatImageView?
                    ?: throw NullPointerException("Missing required view with ID: ${etLayout.resources.getResourceName(R.id.iv_scroll_up)}")
                val llEmpty = ViewFinder.findChildViewById(etLayout, R.id.ll_empty) as ConstraintLayout?
                    ?: throw NullPointerException("Missing required view with ID: ${etLayout.resources.getResourceName(R.id.ll_empty)}")
                val llNoPermission = ViewFinder.findChildViewById(etLayout, R.id.ll_no_permission) as ConstraintLayout?
                    ?: throw NullPointerException("Missing required view with ID: ${etLayout.resources.getResourceName(R.id.ll_no_permission)}")
                val llSyncProgress = ViewFinder.findChildViewById(etLayout, R.id.ll__sync_progress) as LinearLayout?
                    ?: throw NullPointerException("Missing required view with ID: ${etLayout.resources.getResourceName(R.id.ll__sync_progress)}")
                val rvMessages = ViewFinder.findChildViewById(etLayout, R.id.rv_messages) as RecyclerView?
                    ?: throw NullPointerException("Missing required view with ID: ${etLayout.resources.getResourceName(R.id.rv_messages)}")
                val rvMessagesCategory = ViewFinder.findChildViewById(etLayout, R.id.rv_messages_category) as RecyclerView?
                    ?: throw NullPointerException("Missing required view with ID: ${etLayout.resources.getResourceName(R.id.rv_messages_category)}")
                val secSyncing = ViewFinder.findChildViewById(etLayout, R.id.secSyncing)
                    ?: throw NullPointerException("Missing required view with ID: ${etLayout.resources.getResourceName(R.id.secSyncing)}")
                // The progress bar is searched inside secSyncing, not the main layout, so
                // secSyncing must be found first. The cast on the next line then requires
                // secSyncing itself to be a LinearLayout.
                ViewFinder.findChildViewById(secSyncing, R.id.secSyncingProgress) as ProgressBar?
                    ?: throw NullPointerException("Missing required view with ID: ${secSyncing.resources.getResourceName(R.id.secSyncingProgress)}")
                secSyncing as LinearLayout
                val shimmerLayout = ViewFinder.findChildViewById(etLayout, R.id.shimmerLayout) as ShimmerFrameLayout?
                    ?: throw NullPointerException("Missing required view with ID: ${etLayout.resources.getResourceName(R.id.shimmerLayout)}")
                val toolbar = ViewFinder.findChildViewById(etLayout, R.id.toolbar) as Toolbar?
                    ?: throw NullPointerException("Missing required view with ID: ${etLayout.resources.getResourceName(R.id.toolbar)}")
                val toolbarSearch = ViewFinder.findChildViewById(etLayout, R.id.toolbarSearch) as MessagesTextView?
                    ?: throw NullPointerException("Missing required view with ID: ${etLayout.resources.getResourceName(R.id.toolbarSearch)}")
                val toolbarTitle = ViewFinder.findChildViewById(etLayout, R.id.toolbar_title) as MessagesTextView?
                    ?: throw NullPointerException("Missing required view with ID: ${etLayout.resources.getResourceName(R.id.toolbar_title)}")
                val tvHavingTrouble = ViewFinder.findChildViewById(etLayout, R.id.tv_having_trouble) as AppCompatTextView?
                    ?: throw NullPointerException("Missing required view with ID: ${etLayout.resources.getResourceName(R.id.tv_having_trouble)}")
                val tvPerDes = ViewFinder.findChildViewById(etLayout, R.id.tv_per_des) as MessagesTextView?
                    ?: throw NullPointerException("Missing required view with ID: ${etLayout.resources.getResourceName(R.id.tv_per_des)}")
                val tvSelectedCategory = ViewFinder.findChildViewById(etLayout, R.id.tv_selected_category) as MessagesTextView?
                    ?: throw NullPointerException("Missing required view with ID: ${etLayout.resources.getResourceName(R.id.tv_selected_category)}")
                val txtLove = ViewFinder.findChildViewById(etLayout, R.id.txt_love) as MessagesTextView?
                    ?: throw NullPointerException("Missing required view with ID: ${etLayout.resources.getResourceName(R.id.txt_love)}")
                // Arguments are positional and must match the ContentHomeBinding constructor order
                // exactly. etLayout is cast to ConstraintLayout here, so a main include with
                // another root type throws ClassCastException at this point.
                val contentHomeBinding = ContentHomeBinding(
                    etLayout as ConstraintLayout, adsLay, bottom, btnDefault, compose, emptys, frameBtnDefault,
                    grpMessagesView, ivScrollUp, llEmpty, llNoPermission, llSyncProgress, rvMessages,
                    rvMessagesCategory, shimmerLayout, toolbar, toolbarSearch, toolbarTitle, tvHavingTrouble,
                    tvPerDes, tvSelectedCategory, txtLove
                )
                // The nav header and nav menu are searched from the drawer root as siblings of
                // main, not inside it.
                val navHeaderLayout = ViewFinder.findChildViewById(rootView, R.id.nav_header)
                    ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.nav_header)}")
                val btnStartTrial = ViewFinder.findChildViewById(navHeaderLayout, R.id.btnStartTrial) as AppCompatButton?
                    ?: throw NullPointerException("Missing required view with ID: ${navHeaderLayout.resources.getResourceName(R.id.btnStartTrial)}")
                ViewFinder.findChildViewById(navHeaderLayout, R.id.filterConversationListGuideline) as Guideline?
                    ?: throw NullPointerException("Missing required view with ID: ${navHeaderLayout.resources.getResourceName(R.id.filterConversationListGuideline)}")
                ViewFinder.findChildViewById(navHeaderLayout, R.id.goPremiumGuidline) as Guideline?
                    ?: throw NullPointerException("Missing required view with ID: ${navHeaderLayout.resources.getResourceName(R.id.goPremiumGuidline)}")
                ViewFinder.findChildViewById(navHeaderLayout, R.id.lnrGoPremium) as LinearLayout?
                    ?: throw NullPointerException("Missing required view with ID: ${navHeaderLayout.resources.getResourceName(R.id.lnrGoPremium)}")
                ViewFinder.findChildViewById(navHeaderLayout, R.id.lnrNoPremium) as LinearLayout?
                    ?: throw NullPointerException("Missing required view with ID: ${navHeaderLayout.resources.getResourceName(R.id.lnrNoPremium)}")
                ViewFinder.findChildViewById(navHeaderLayout, R.id.no_prem_crown) as AppCompatImageView?
                    ?: throw NullPointerException("Missing required view with ID: ${navHeaderLayout.resources.getResourceName(R.id.no_prem_crown)}")
                val nowPremium = ViewFinder.findChildViewById(navHeaderLayout, R.id.now_premium) as ConstraintLayout?
                    ?: throw NullPointerException("Missing required view with ID: ${navHeaderLayout.resources.getResourceName(R.id.now_premium)}")
                ViewFinder.findChildViewById(navHeaderLayout, R.id.prem_crown) as AppCompatImageView?
                    ?: throw NullPointerException("Missing required view with ID: ${navHeaderLayout.resources.getResourceName(R.id.prem_crown)}")
                ViewFinder.findChildViewById(navHeaderLayout, R.id.rtlGrpNoPrem) as RelativeLayout?
                    ?: throw NullPointerException("Missing required view with ID: ${navHeaderLayout.resources.getResourceName(R.id.rtlGrpNoPrem)}")
                // The header root is cast to RelativeLayout before the remaining lookups. The same
                // object is later passed in two constructor positions of NavHeaderBinding.
                val navHeaderRoot = navHeaderLayout as RelativeLayout
                val tryPremium = ViewFinder.findChildViewById(navHeaderLayout, R.id.try_premium) as ConstraintLayout?
                    ?: throw NullPointerException("Missing required view with ID: ${navHeaderLayout.resources.getResourceName(R.id.try_premium)}")
                ViewFinder.findChildViewById(navHeaderLayout, R.id.txtGo) as MessagesTextView?
                    ?: throw NullPointerException("Missing required view with ID: ${navHeaderLayout.resources.getResourceName(R.id.txtGo)}")
                ViewFinder.findChildViewById(navHeaderLayout, R.id.txtNoPremium) as MessagesTextView?
                    ?: throw NullPointerException("Missing required view with ID: ${navHeaderLayout.resources.getResourceName(R.id.txtNoPremium)}")
                ViewFinder.findChildViewById(navHeaderLayout, R.id.txtNoPremiumAct) as MessagesTextView?
                    ?: throw NullPointerException("Missing required view with ID: ${navHeaderLayout.resources.getResourceName(R.id.txtNoPremiumAct)}")
                ViewFinder.findChildViewById(navHeaderLayout, R.id.txtPremium) as MessagesTextView?
                    ?: throw NullPointerException("Missing required view with ID: ${navHeaderLayout.resources.getResourceName(R.id.txtPremium)}")
                ViewFinder.findChildViewById(navHeaderLayout, R.id.txtPremiumActDescription) as MessagesTextView?
                    ?: throw NullPointerException("Missing required view with ID: ${navHeaderLayout.resources.getResourceName(R.id.txtPremiumActDescription)}")
                ViewFinder.findChildViewById(navHeaderLayout, R.id.txtPremiumDescription) as MessagesTextView?
                    ?: throw NullPointerException("Missing required view with ID: ${navHeaderLayout.resources.getResourceName(R.id.txtPremiumDescription)}")
                // Only the trial button and the two premium containers are kept from the header.
                // The other views checked above are not stored in the binding.
                val navHeaderBinding = NavHeaderBinding(navHeaderRoot, btnStartTrial, nowPremium, navHeaderRoot, tryPremium)
                val navMenuLayout = ViewFinder.findChildViewById(rootView, R.id.nav_menu)
                    ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.nav_menu)}")
                val navMenuRoot = navMenuLayout as ConstraintLayout
                val drawerList = ViewFinder.findChildViewById(navMenuLayout, R.id.rv_drawer_list) as RecyclerView?
                    ?: throw NullPointerException("Missing required view with ID: ${navMenuLayout.resources.getResourceName(R.id.rv_drawer_list)}")
                // navMenuRoot fills the first two constructor positions, the same way the header
                // root does.
                val contentListBinding = ContentListBinding(navMenuRoot, navMenuRoot, drawerList)
                val navView = ViewFinder.findChildViewById(rootView, R.id.nav_view) as NavigationView?
                    ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.nav_view)}")
                // The drawer root likewise fills the first two positions. The binding is built and
                // returned without caching, so each invoke with index 0 inflates a fresh view
                // tree.
                return HomeBinding(rootView, rootView, contentHomeBinding, navHeaderBinding, contentListBinding, navView)
            }
            1 -> {
                // Indexes 1 and 3 to 17 all hand off to runAction, so the meaning of an index must
                // stay the same in both when blocks.
                runAction()
                return kotlin.Unit
            }
            2 -> {
                // Create and return ContactsObserver instance
                val handler = Handler(Looper.getMainLooper())
                val syncRepository = activity.syncRepository
                // contactUpdates is requested from the view model when the observer is built. The
                // observer is returned to the caller, and nothing here registers it.
                val contactUpdatesFlow = activity.homeViewModel.contactUpdates()
                return ContactsObserver(handler, syncRepository, contactUpdatesFlow)
            }
            3 -> {
                runAction()
                return kotlin.Unit
            }
            4 -> {
                runAction()
                return kotlin.Unit
            }
            5 -> {
                runAction()
                return kotlin.Unit
            }
            6 -> {
                runAction()
                return kotlin.Unit
            }
            7 -> {
                runAction()
                return kotlin.Unit
            }
            8 -> {
                runAction()
                return kotlin.Unit
            }
            9 -> {
                runAction()
                return kotlin.Unit
            }
            10 -> {
                runAction()
                return kotlin.Unit
            }
            11 -> {
                runAction()
                return kotlin.Unit
            }
            12 -> {
                runAction()
                return kotlin.Unit
            }
            13 -> {
                runAction()
                return kotlin.Unit
            }
            14 -> {
                runAction()
                return kotlin.Unit
            }
            15 -> {
                runAction()
                return kotlin.Unit
            }
            16 -> {
                runAction()
                return kotlin.Unit
            }
            17 -> {
                // Index 17 has no branch of its own in runAction, so it lands in that method's
                // else branch and runs the rate-us log and exit.
                runAction()
                return kotlin.Unit
            }
            else -> {
                // Create and return DrawerToggle instance
                val drawerToggle = DrawerToggle(activity, activity.binding.root, activity.binding.main.toolbar)
                // Each call builds a new DrawerToggle from the drawer root and the main toolbar,
                // so activity.binding must already be set when this default branch runs.
                return drawerToggle
            }
        }
    }
}
