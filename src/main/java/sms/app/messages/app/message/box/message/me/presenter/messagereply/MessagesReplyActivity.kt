/*
 * Runs a compact quick-reply window for one SMS thread: it reads the thread id from the launching
 * intent, picks a SIM subscription, gates the send button on typed text, and builds a popup menu
 * with call, delete and open-conversation rows. Slow work (loading the title, refreshing messages,
 * marking read, deleting, resolving an address) is launched on a background scope as tasks that
 * are handed the activity itself. The companion's static functions take the activity as a
 * parameter and read or write its private state, so outside code holding the activity can reach
 * it. conversationData stays null until setConversationData is called, and sending, the short-code
 * layout and the call row all read it.
 */
package sms.app.messages.app.message.box.message.me.presenter.messagereply

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import com.selrabex.common.utilities.ads.AdModuleController
import java.util.Locale
import javax.inject.Inject
import kotlin.jvm.internal.Ref
import sms.app.messages.app.message.box.message.base_module.model.Conversation
import sms.app.messages.app.message.box.message.base_module.model.Message
import sms.app.messages.app.message.box.message.base_module.model.SubscriptionInfoCompat
import sms.app.messages.app.message.box.message.me.R
import sms.app.messages.app.message.box.message.me.adapter.AttachmentCallback
import sms.app.messages.app.message.box.message.me.adapter.MessageListAdapter
import sms.app.messages.app.message.box.message.me.views.ViewFinder
import sms.app.messages.app.message.box.message.me.library.EventCallbacks
import sms.app.messages.app.message.box.message.me.extensions.ViewExtensions
import sms.app.messages.app.message.box.message.me.extensions.applyColorResource
import sms.app.messages.app.message.box.message.me.extensions.showKeyboard
import androidx.core.content.ContextCompat
import sms.app.messages.app.message.box.message.me.common.customviews.MessagesTextView
import sms.app.messages.app.message.box.message.me.messageactions.ConversationBatchAction
import sms.app.messages.app.message.box.message.me.widgetloader.ConversationRepository
import sms.app.messages.app.message.box.message.me.binding.ActivityMessagesBinding
import sms.app.messages.app.message.box.message.me.binding.PopupMenuBinding2
import sms.app.messages.app.message.box.message.me.base.DimensionUtils
import sms.app.messages.app.message.box.message.me.drawables.DrawableTintUtil
import sms.app.messages.app.message.box.message.me.events.MessageEvent
import sms.app.messages.app.message.box.message.me.events.ReloadEvent
import sms.app.messages.app.message.box.message.me.launcher.CoroutineLauncher
import sms.app.messages.app.message.box.message.adlist.callback.DateFormatter
import sms.app.messages.app.message.box.message.adlist.callback.PermissionRequester
import sms.app.messages.app.message.box.message.me.helpers.formatSimName
import sms.app.messages.app.message.box.message.adlist.callback.hasAllPermissions
import sms.app.messages.app.message.box.message.adlist.callback.openConversation
import sms.app.messages.app.message.box.message.me.helper.requestPermissions
import sms.app.messages.app.message.box.message.adlist.callback.requestSmsPermissions
import sms.app.messages.app.message.box.message.me.helpers.unitViewRect
import sms.app.messages.app.message.box.message.me.permission.PermissionChecker
import sms.app.messages.app.message.box.message.me.phone.PhoneNumberNormalizer
import sms.app.messages.app.message.box.message.me.popup.PageScrollTask
import sms.app.messages.app.message.box.message.me.ui.ActionBarHelper
import sms.app.messages.app.message.box.message.me.reply.BaseActivity
import sms.app.messages.app.message.box.message.me.reply.ResolveAddressAction
import sms.app.messages.app.message.box.message.me.reply.DeleteMessagesAction
import sms.app.messages.app.message.box.message.me.reply.LoadConversationTitleAction
import sms.app.messages.app.message.box.message.me.reply.MarkReadAction
import sms.app.messages.app.message.box.message.me.reply.MessagesRefreshTask
import sms.app.messages.app.message.box.message.me.messages.MessagesRepository
import sms.app.messages.app.message.box.message.me.appsupport.logEvent
import sms.app.messages.app.message.box.message.me.appsupport.CoroutineScopes
import sms.app.messages.app.message.box.message.me.appsupport.SimCardHelper
import sms.app.messages.app.message.box.message.me.appsupport.UiPreferences
import sms.app.messages.app.message.box.message.me.watchers.BindingTextWatcher
import sms.app.messages.app.message.box.message.me.presenter.msgcompose.viewmodel.ComposeMessageViewModel
import sms.app.messages.app.message.box.message.me.reply.ClearInputCallback

/**
 * Implements AttachmentCallback with empty bodies; only the activity's own menu, SIM and send
 * handling do any work.
 */
class MessagesReplyActivity : BaseActivity(), AttachmentCallback {

    /**
     * Read only by findAddress, which looks up a thread's stored conversation by id.
     */
    @Inject
    lateinit var preferences: ConversationRepository

    /**
     * Read only by getDrafts to load a thread's messages.
     */
    @Inject
    lateinit var smsRepository: MessagesRepository

    /**
     * Passed straight into the MessageListAdapter when setupMessagesAdapter builds it.
     */
    @Inject
    lateinit var dateFormatter: DateFormatter

    /**
     * Supplies the subscription lists in onCreate and is also handed to the adapter.
     */
    @Inject
    lateinit var subscriptionManagerCompat: SimCardHelper

    @Inject
    lateinit var phoneNumberUtils: PhoneNumberNormalizer

    /**
     * Its isDefaultSmsApp check decides which permission path sendQuickReply takes.
     */
    @Inject
    lateinit var permissionManager: PermissionChecker

    @Inject
    lateinit var conversationRepository: ConversationBatchAction

    /**
     * Inflated on first access, which is the setContentView call in onCreate, so every later use
     * shares the same view tree.
     */
    val binding: ActivityMessagesBinding by lazy { ActivityMessagesBinding.inflate(layoutInflater) }
    /**
     * Null until setConvTitle stores a value; setupToolbar copies it into the toolbar title.
     */
    private var convTitle: String? = null
    private val composeViewModel: ComposeMessageViewModel by viewModels()
    /**
     * Null until setConversationData is called; before then, sendQuickReply finds no recipients
     * and the short-code check does nothing.
     */
    private var conversationData: Conversation? = null
    private var messagesAdapter: MessageListAdapter? = null
    /**
     * Exposed by getMessagesList and getDraftList, and used by scrollToLatestMessage when the
     * adapter has no list.
     */
    private val messagesList = arrayListOf<Message>()
    /**
     * Stays 0 when the intent carries no "threadId" extra.
     */
    private var threadId: Long = 0
    /**
     * -1 until a subscription is chosen; it stays -1 when the subscription list is empty.
     */
    private var subId: Int = -1
    private var subs: List<SubscriptionInfoCompat>? = null
    /**
     * Decides which of the expand and collapse menu items is visible; it starts collapsed.
     */
    private var expanded: Boolean = false
    /**
     * Built in onCreateOptionsMenu, so before the menu exists every popupWindow?. call does
     * nothing.
     */
    private var popupWindow: PopupWindow? = null
    private var popupMenuBinding: PopupMenuBinding2? = null
    /**
     * Assigned only in onRequestPermissionsResult when a permission is denied; it must be assigned
     * before it is read.
     */
    private lateinit var managePermissions: PermissionRequester
    /**
     * Permissions checked before a send and handed to PermissionRequester when one is denied.
     */
    private val list = arrayListOf(
        android.Manifest.permission.SEND_SMS,
        android.Manifest.permission.READ_PHONE_STATE,
        android.Manifest.permission.CALL_PHONE
    )


    /**
     * Keeps exactly one of expand and collapse visible; findItem returns null before the menu is
     * inflated, so the call is then a no-op.
     */
    fun updateExpandCollapseMenu() {
        binding.toolbar.menu.findItem(R.id.expand)?.isVisible = !expanded
        binding.toolbar.menu.findItem(R.id.collapse)?.isVisible = expanded
    }

    /**
     * Fire-and-forget: it launches MessagesRefreshTask on the background scope and returns at
     * once, without waiting for the list to change.
     */
    fun refreshMessages(expanding: Boolean, scrollToBottom: Boolean) {
        CoroutineLauncher.launch(CoroutineScopes.backgroundScope, null,  MessagesRefreshTask(
                this,
                expanding,
                scrollToBottom,
                null,
            ), 3)
    }

    override fun onPartsUpdated(
        i: Int,
        selectedMessageList: ArrayList<*>
    ) {
    }

    override fun onPartsLoaded(selectedMessagesList: ArrayList<*>) {
    }


    /**
     * Only ReloadEvent is acted on; any other MessageEvent falls through the when and is ignored.
     */
    override fun handleEvents(event: MessageEvent) {
        when (event) {
            is ReloadEvent -> {
                binding.message.showKeyboard()
                // Uses the same first flag as collapse, and asks the refresh to end scrolled to
                // the bottom.
                this.refreshMessages(true, true)
            }
        }
    }

    override fun onSelectionChanged(selected: Boolean) = Unit

    override fun onCreate(bundle: Bundle?) {
        // A window feature has to be requested before content is added, so this runs ahead of
        // super.onCreate and setContentView.
        delegate.requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(bundle)
        // Tapping outside the window finishes the activity unless the preference is stored as
        // false; an unset preference counts as true.
        setFinishOnTouchOutside(appPrefs.getBoolean("notification_quick_reply_dismiss", true))
        setContentView(binding.root)
        // No window background and no dimming behind it, so the app underneath stays fully visible
        // around the reply card.
        window.setBackgroundDrawable(null)
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        // The thread id is stored before the title task starts, because that task is given the
        // activity to read from.
        if (intent != null) {
            threadId = intent.getLongExtra("threadId", 0L)
            CoroutineLauncher.launch(CoroutineScopes.backgroundScope, null,  LoadConversationTitleAction(this, null), 3)
        }
        val oo = binding
            // subs starts null, so the active list is always fetched first; on API 26 and up it is
            // replaced by the ready-SIM list, and falls back to the active list when that list is
            // empty.
            if (subs == null) {
                subs = subscriptionManagerCompat.activeSubscriptions
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                subs = subscriptionManagerCompat.getReadySimList()
                if (subs!!.isEmpty()) {
                    subs = subscriptionManagerCompat.activeSubscriptions
                }
            }

            if (subs != null) {
                // With two or more subscriptions the selector is shown and the first entry is
                // chosen; simIndex is a shared Ref so every tap on the selector advances the same
                // counter.
                if (subs!!.size > 1) {
                    ViewExtensions.setVisible(oo.flSim, true, 8)
                    val simIndex = Ref.IntRef().apply { element = 0 }
                    oo.simIndex.text = "1"
                    subId = subs!![simIndex.element].subscriptionId
                    // Each pass overwrites the content description and reattaches the same
                    // listener, so the last subscription's description is the one left on the
                    // view.
                    for (sub in subs!!) {
                        val contentDsc = getString(
                            R.string.compose_sim_cd,
                            formatSimName(sub.displayName.toString())
                        )
                        oo.sim.contentDescription = contentDsc
                        oo.flSim.setOnClickListener {
                            cycleSimSlot(simIndex, subs!!, this,  oo)
                        }
                    }
                } else {
                    // With a single subscription subId takes its id and the selector is hidden; an
                    // empty list leaves subId at -1.
                    for (sub in subs!!) {
                        val contentDsc = getString(
                            R.string.compose_sim_cd,
                            formatSimName(sub.displayName.toString())
                        )
                        oo.sim.contentDescription = contentDsc
                        subId = sub.subscriptionId
                    }
                    ViewExtensions.setVisible(oo.flSim, false, 8)
                }
            }

            // Enabled only when the text is longer than zero; a null text also leaves the button
            // disabled.
            oo.send.isEnabled = oo.message.text?.length?.compareTo(0)?.let { it > 0 } ?: false

            // 128 draws the icon at half opacity when the field is empty, and 255 draws it fully
            // opaque otherwise, including when the text is null.
            oo.send.imageAlpha = if (oo.message.text?.isEmpty() == true) {
                128
            } else {
                255
            }

            oo.message.addTextChangedListener(BindingTextWatcher(oo, 4))

            // Returning false lets the EditText still handle the touch itself (focus and cursor)
            // after the collapse check.
            oo.message.setOnTouchListener { _, event ->
                collapseOnTouchUp(this,  event)
                false
            }

            binding.send.setOnClickListener {
                sendQuickReply(this)
            }

            // The short-code panel's button hands off to the full conversation screen, because
            // that panel hides the reply input.
            binding.shortCodeOtpTrans.otpClick.setOnClickListener {
                openConversation(this)
            }

    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.quick_reply_menu, menu)
        // Runs after inflate so that findItem can find the expand and collapse items.
        updateExpandCollapseMenu()
        val oo = binding
            // API 26 and up can tint the menu icon through iconTintList; older versions tint the
            // drawable itself and put it on the menuItemFilter item.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
               oo.toolbar.menu.findItem(R.id.menuMenu)?.iconTintList = ColorStateList.valueOf(Color.WHITE)

            } else {
                val icon = oo.toolbar.menu?.findItem(R.id.menuMenu)?.icon
                icon?.let {
                    DrawableTintUtil.setTint(
                        it,
                        ContextCompat.getColor(
                            this,
                            R.color.white
                        )
                    )
                    oo.toolbar.menu?.findItem(R.id.menuItemFilter)?.icon = it
                }
            }


            // Inflated with a null parent, because the view becomes the PopupWindow's content
            // rather than part of the activity layout.
            val view = layoutInflater.inflate(R.layout.quick_reply_popup_menu, null, false)
            // Bind the popup views; the id of the first missing view is reported below
            var missingId = R.id.dvd1
            val divider1 = ViewFinder.findChildViewById<View>(view, R.id.dvd1)
            if (divider1 != null) {
                missingId = R.id.dvd2
                val divider2 = ViewFinder.findChildViewById<View>(view, R.id.dvd2)
                if (divider2 != null) {
                    missingId = R.id.icDelete
                    if (ViewFinder.findChildViewById<AppCompatImageView>(view, R.id.icDelete) != null) {
                        missingId = R.id.ic_game
                        if (ViewFinder.findChildViewById<AppCompatImageView>(view, R.id.ic_game) != null) {
                            missingId = R.id.icOpenConv
                            if (ViewFinder.findChildViewById<AppCompatImageView>(view, R.id.icOpenConv) != null) {
                                missingId = R.id.lnr_popUpWindow
                                if (ViewFinder.findChildViewById<LinearLayout>(view, R.id.lnr_popUpWindow) != null) {
                                    missingId = R.id.menu_call
                                    val menuCall = ViewFinder.findChildViewById<LinearLayout>(view, R.id.menu_call)
                                    if (menuCall != null) {
                                        missingId = R.id.menu_delete
                                        val menuDelete = ViewFinder.findChildViewById<LinearLayout>(view, R.id.menu_delete)
                                        if (menuDelete != null) {
                                            missingId = R.id.menu_open_conv
                                            val menuOpenConv = ViewFinder.findChildViewById<LinearLayout>(view, R.id.menu_open_conv)
                                            if (menuOpenConv != null) {
                                                missingId = R.id.tvDeleteMenu
                                                if (ViewFinder.findChildViewById<MessagesTextView>(view, R.id.tvDeleteMenu) != null) {
                                                    missingId = R.id.tvGameMenu
                                                    if (ViewFinder.findChildViewById<MessagesTextView>(view, R.id.tvGameMenu) != null) {
                                                        missingId = R.id.tvOpenConvMenu
                                                        if (ViewFinder.findChildViewById<MessagesTextView>(view, R.id.tvOpenConvMenu) != null) {
                                                            // Reached only when every lookup has succeeded; the
                                                            // binding keeps the card root, both dividers and the
                                                            // three clickable rows, while the icons and labels
                                                            // are only checked to exist.
                                                            this.popupMenuBinding = PopupMenuBinding2(
                                                                view as CardView,
                                                                divider1,
                                                                divider2,
                                                                menuCall,
                                                                menuDelete,
                                                                menuOpenConv
                                                            )
                                                            // -2 is WRAP_CONTENT in both dimensions; a non-null
                                                            // background together with focusable and
                                                            // outside-touchable lets a tap outside dismiss the
                                                            // popup.
                                                            popupWindow = PopupWindow(popupMenuBinding?.root, -2, -2)
                                                            popupWindow?.setBackgroundDrawable(BitmapDrawable())
                                                            popupWindow?.setFocusable(true)
                                                            popupWindow?.setOutsideTouchable(true)
                                                            val popupBinding = popupMenuBinding
                                                            if (popupBinding != null) {
                                                                popupBinding.menuCall.setOnClickListener {
                                                                    callRecipient(this)
                                                                }
                                                                popupBinding.menuDelete.setOnClickListener {
                                                                    deleteConversation(this)
                                                                }
                                                                popupBinding.menuOpenConv.setOnClickListener {
                                                                    openConversation(this)
                                                                }

                                                                // conversationData may still be null here, in which
                                                                // case a null recipient is passed to isShortCode;
                                                                // when the check says it is not a short code, the
                                                                // call row is set to 0, which is View.VISIBLE.
                                                                val recipient = conversationData?.recipients?.firstOrNull()
                                                                if (!ActionBarHelper.isShortCode(recipient)) {
                                                                    popupBinding.menuCall.visibility = 0
                                                                }
                                                            }
                                                            // Returning true makes the inflated menu show.
                                                            return true
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached when a lookup fails, and missingId then names the first view that was
            // missing; for example, if both dividers exist but icDelete does not, the exception
            // reports icDelete.
            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Opens the popup under the menu button; every other item falls through to the when below.
        if(item.itemId == R.id.menuMenu){
            try {
                // If the menu item has no view yet, the !! throws and the catch below logs it, so
                // the popup simply does not open.
                val view = findViewById<View>(R.id.menuMenu)
                val layoutParams = unitViewRect(view!!)
                val offset = DimensionUtils.dpToPx(15, this)
                // 0 is the left-to-right layout direction, where the popup is placed at the
                // button's left edge; in right-to-left it is shifted left by its own width, which
                // is 0 if it has not been measured yet.
                if (TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == 0) {
                    popupWindow?.showAtLocation(view, Gravity.TOP, layoutParams.left, 0)
                } else {
                    val popupWidth = popupWindow?.contentView?.width ?: 0
                    popupWindow?.showAtLocation(
                        view,
                        Gravity.START or Gravity.TOP,
                        layoutParams.left - popupWidth,
                        0
                    )
                }
                // Posted so that PageScrollTask runs after the popup's content has been laid out,
                // and it receives the 15 dp offset converted to pixels.
                popupWindow?.contentView?.post(PageScrollTask(offset, 6, this))

            } catch (e: Exception) {
                Log.e("TAG", "initializePopupWindow: ${e.message}")
            }
        }else{
            when (item.itemId) {
                R.id.read -> {
                    logEvent("top_menu_read", "click", "quick_reply", false)
                    CoroutineLauncher.launch(CoroutineScopes.backgroundScope, null,  MarkReadAction(this, null), 3)
                }
                R.id.expand -> {
                    logEvent("top_menu_expand", "click", "quick_reply", false)
                    // The flag is set before the refresh so that the task and the menu update both
                    // see the expanded state.
                    expanded = true
                    refreshMessages(false, false)
                    binding.message.showKeyboard()
                    updateExpandCollapseMenu()
                }
                R.id.collapse -> {
                    logEvent("top_menu_collapse", "click", "quick_reply", false)
                    expanded = false
                    this.refreshMessages(true, false)
                    updateExpandCollapseMenu()
                }
            }
        }
        // Every item ends here, so the return value is always the superclass result, even for the
        // items handled above.
        return super.onOptionsItemSelected(item)
    }

    override fun onRequestPermissionsResult(
        i: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(i, permissions, grantResults)
        // Only request code 2 is handled; at the first result that is not 0 (PERMISSION_GRANTED)
        // the permission dialog is shown and the loop stops, while a fully granted result does
        // nothing.
        if (i == 2) {
            for (i2 in grantResults) {
                if (i2 != 0) {
                    this@MessagesReplyActivity.managePermissions = PermissionRequester(this, list, 2)

                    // The ad-module guard is set only for users who are not ads-free and who have
                    // a validated active network, and it is set before the system dialog appears.
                    if (!UiPreferences(this).isAdsFree) {
                        val connectivityManager =
                            getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
                        val networkCapabilities: NetworkCapabilities? =
                            connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)

                        val connection: Boolean = networkCapabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) ?: false

                        if (connection) {
                            AdModuleController.with().setPreventOpenAdForSystemDialogAndShare()
                        }
                    }

                    // Shown whether or not the ad guard was set, then return so that a second
                    // denied permission does not show it again.
                    managePermissions.showPermissionDialog(false)
                    return
                }
            }
        }
    }




    /**
     * Each helper takes the activity explicitly and reaches its private fields, so code holding
     * the activity can drive it without member access.
     */
    companion object {
        const val NONE = 0

        /**
         * Only stores the title; setupToolbar has to run afterwards for it to appear.
         */
        @JvmStatic
        fun setConvTitle(activity: MessagesReplyActivity, s: String?) {
            activity.convTitle = s
        }

        @JvmStatic
        fun cycleSimSlot(
            simIndex: Ref.IntRef,
            subs: List<SubscriptionInfoCompat>,
            activity: MessagesReplyActivity,
            binding: ActivityMessagesBinding
        ) {
            // Wraps around the list: with two subscriptions the index goes 0, 1, 0. The list must
            // not be empty, which holds because the listener is attached only when there are at
            // least two.
            simIndex.element = (simIndex.element + 1) % subs.size
            val sub = subs[simIndex.element]
            activity.subId = sub.subscriptionId
            // The label shows the slot number from one, so a subscription in slot index 1 is shown
            // as "2".
            binding.simIndex.text = (sub.simSlotIndex + 1).toString()

        }

        @JvmStatic
        fun setupMessagesAdapter(activity: MessagesReplyActivity) {
            // The adapter captures conversationData as it stands at this moment, and both trailing
            // lambdas either do nothing or only forward to EventCallbacks.
            activity.messagesAdapter = MessageListAdapter(
                activity,
                activity.conversationData,
                activity.dateFormatter,
                activity.subscriptionManagerCompat,
                activity.phoneNumberUtils,
                activity,
                true,
                { _, _ -> },
                { id, position, message -> EventCallbacks.noOpMessageEvent.invoke(id, position, message) },
            )
            // The refresh is launched before the adapter is attached and runs in the background,
            // so the attach below does not wait for the messages.
            activity.refreshMessages(true, false)
            activity.binding.messages.let { recyclerView ->
                recyclerView.setHasFixedSize(true)
                val msgList = recyclerView
                // The cache is sized to however many children the RecyclerView has at set-up time.
                msgList.setItemViewCacheSize(msgList.childCount)
                recyclerView.adapter = activity.messagesAdapter

            }
        }

        /**
         * Scrolls to the last index: the adapter's list size is used when available, else
         * messagesList; with five messages the target is position 4.
         */
        fun scrollToLatestMessage(activity: MessagesReplyActivity) {
            activity.binding.messages.scrollToPosition(
                (activity.messagesAdapter?.messageList?.size ?: activity.messagesList.size) - 1
            )
        }

        @JvmStatic
        fun getMessagesList(activity: MessagesReplyActivity): ArrayList<Message> {
            return activity.messagesList
        }

        @JvmStatic
        fun setupToolbar(activity: MessagesReplyActivity) {
            // The action bar's own title is hidden, so the white toolbarTitle view is the only
            // place the conversation title shows.
            val oo = activity.binding

            activity.setSupportActionBar(oo.toolbar)
            activity.supportActionBar?.setDisplayShowTitleEnabled(false)
            oo.toolbarTitle.let {
                it.applyColorResource(R.color.white)
                it.text = activity.convTitle
            }
        }

        @JvmStatic
        fun getConversationData(activity: MessagesReplyActivity): Conversation? {
            return activity.conversationData
        }

        /**
         * Acts only on ACTION_UP while expanded: it swaps the menu items and refreshes with the
         * collapse flags, but leaves expanded as it is; resetExpanded is the function that clears
         * it.
         */
        fun collapseOnTouchUp(activity: MessagesReplyActivity, event: MotionEvent) {
            if (event.action == MotionEvent.ACTION_UP && activity.expanded) {
                activity.binding.toolbar.menu.findItem(R.id.collapse).isVisible = false
                activity.binding.toolbar.menu.findItem(R.id.expand).isVisible = true
                activity.refreshMessages(true, false)
            }
        }

        /**
         * Applies only when the first recipient of a non-empty recipient list is a short code: the
         * send button and input are hidden and the short-code panel is shown. Nothing is reverted
         * in the other case.
         */
        @JvmStatic
        fun updateShortCodeVisibility(activity: MessagesReplyActivity) {
            if (!activity.conversationData?.recipients.isNullOrEmpty() && ActionBarHelper.isShortCode(
                    activity.conversationData?.recipients?.firstOrNull()
                )
            ) {
                // Each view is changed only when its visibility differs from the target, so
                // repeated calls leave views that are already correct untouched.
                if (activity.binding.send.visibility != View.GONE) {
                    activity.binding.send.visibility = View.GONE
                }
                if (activity.binding.clMessageLy.visibility != View.GONE) {
                    activity.binding.clMessageLy.visibility = View.GONE
                }
                if (activity.binding.shortCodeOtpTrans.llParentShortCodeOtpTrans.visibility != View.VISIBLE) {
                    activity.binding.shortCodeOtpTrans.llParentShortCodeOtpTrans.visibility =
                        View.VISIBLE
                }
                if (activity.binding.shortCodeOtpTrans.cardViewSecure.visibility != View.GONE) {
                    activity.binding.shortCodeOtpTrans.cardViewSecure.visibility = View.GONE
                }
            }
        }

        @JvmStatic
        fun deleteConversation(activity: MessagesReplyActivity) {
            logEvent("top_menu_delete", "click", "quick_reply", false)
            // The popup is dismissed first, then deletion runs as a background task.
            activity.popupWindow?.dismiss()
            CoroutineLauncher.launch(CoroutineScopes.backgroundScope, null,  DeleteMessagesAction(activity, null), 3)

        }

        @JvmStatic
        fun sendQuickReply(activity: MessagesReplyActivity) {
            logEvent("send_msg_btn", "click", "quick_reply", false)
            val contacts = activity.conversationData?.recipients
            // Address choice: one recipient gives that recipient's address; zero recipients gives
            // the last message's address when it is not null; null recipients or two or more give
            // an empty list.
            val addresses: List<String> = when (contacts?.size) {
                1 -> {
                    contacts!!.map { it.address }
                }
                0 -> listOfNotNull(activity.conversationData?.lastMessage?.address)
                else -> emptyList()
            }

            // Three paths: not the default SMS app asks for that role; the default app but missing
            // permissions asks for the permissions; otherwise the send goes ahead.
            if (activity.permissionManager.isDefaultSmsApp()) {
                if (!activity.hasAllPermissions(activity.list)) {
                    activity.requestPermissions(activity.list)
                } else {
                    // A single recipient sends to that recipient; otherwise the send happens only
                    // when exactly one fallback address was found. For example, a group of three
                    // sends nothing, but the window still closes.
                    if (activity.conversationData?.recipients?.size == 1) {
                        activity.composeViewModel.sendMessage(
                            subId = activity.subId,
                            addresses = addresses,
                            threadId = activity.threadId,
                            body = activity.binding.message.text.toString(),
                            messageFrom = "quick_reply",
                            callback = { ClearInputCallback(activity, 0).invoke(it) },
                        )
                    } else if (addresses.size == 1) {
                        activity.composeViewModel.sendMessage(
                            subId = activity.subId,
                            addresses = addresses,
                            threadId = activity.threadId,
                            body = activity.binding.message.text.toString(),
                            messageFrom = "quick_reply",
                            callback = { ClearInputCallback(activity, 1).invoke(it) },
                        )
                    }

                    // Runs right after sendMessage returns, without waiting for the callback, and
                    // it also runs when nothing was sent.
                    activity.finish()
                }
            } else {
                activity.requestSmsPermissions()
            }
        }

        @JvmStatic
        fun callRecipient(activity: MessagesReplyActivity) {
            logEvent("top_menu_call", "click", "quick_reply", false)
            activity.popupWindow?.dismiss()
            // Resolving the number happens in a background task, after the popup is closed.
            CoroutineLauncher.launch(CoroutineScopes.backgroundScope, null,  ResolveAddressAction(activity, null), 3)
        }

        @JvmStatic
        fun openConversation(activity: MessagesReplyActivity) {
            logEvent("top_menu_op_conv", "click", "quick_reply", false)
            activity.popupWindow?.dismiss()
            // Resolves to the activity's extension function taking a thread id, not to this
            // companion function, and then closes the quick-reply window.
            activity.openConversation(activity.threadId)
            activity.finish()
        }

        @JvmStatic
        fun setConversationData(activity: MessagesReplyActivity, conversation: Conversation?) {
            activity.conversationData = conversation
        }

        fun resetExpanded(activity: MessagesReplyActivity) {
            activity.expanded = false
        }

        /**
         * The cast throws when the content view has no layout params or when they are not margin
         * params; reassigning the params is what makes the view apply the new end margin.
         */
        fun setPopupMarginEnd(activity: MessagesReplyActivity, i: Int) {
            val layoutParams: ViewGroup.LayoutParams? =
                activity.popupWindow?.contentView?.layoutParams
            (layoutParams as ViewGroup.MarginLayoutParams).setMarginEnd(i)
            activity.popupWindow?.contentView?.layoutParams = layoutParams
        }


        @JvmStatic
        fun getMessagesAdapter(activity: MessagesReplyActivity): MessageListAdapter? {
            return activity.messagesAdapter
        }

        @JvmStatic
        fun getThreadId(activity: MessagesReplyActivity): Long {
            return activity.threadId
        }

        fun isExpanded(activity: MessagesReplyActivity): Boolean {
            return activity.expanded
        }

        // MessagesRefreshTask's plain refresh refills the shown list with the whole thread.
        @JvmStatic
        fun getDraftList(activity: MessagesReplyActivity): ArrayList<Message> = activity.messagesList

        /**
         * After a plain refresh the list is scrolled to its newest message.
         */
        @JvmStatic
        fun onListRefreshed(activity: MessagesReplyActivity) = scrollToLatestMessage(activity)

        // Without an adapter or shown messages a single message cannot be appended: reload all.
        @JvmStatic
        fun isReloadNeeded(activity: MessagesReplyActivity): Boolean =
            activity.messagesAdapter == null || activity.messagesList.isEmpty()

        /**
         * After loading finishes the list is scrolled to its newest message.
         */
        @JvmStatic
        fun onMessagesLoaded(activity: MessagesReplyActivity) = scrollToLatestMessage(activity)
    }

    /**
     * Returns the activity itself, so callers reach getDrafts through it.
     */
    fun getDraftRepository() = this

    /** ResolveAddressAction's lookup: the address of the thread's latest message as stored, null when none. */
    fun getThreadAddresses() = this

    /**
     * Null when the thread has no stored conversation or when that conversation has no last
     * message.
     */
    fun findAddress(threadId: Long): String? = preferences.getConversation(threadId)?.lastMessage?.address

    /**
     * Loads the thread's messages from smsRepository on the calling thread.
     */
    fun getDrafts(threadId: Long): ArrayList<Message> = smsRepository.getMessages(threadId)

    /**
     * Reapplies the short-code layout and the expand or collapse item visibility, so it should be
     * called after conversationData or expanded changes.
     */
    fun refreshViews() {
        updateShortCodeVisibility(this)
        updateExpandCollapseMenu()
    }
}
