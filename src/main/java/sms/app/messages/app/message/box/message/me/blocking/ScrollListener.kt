/*
 * Handles RecyclerView scroll events for several message screens. The constructor's type picks the
 * branch and decides what target and activity are cast to. On the two conversation-style screens,
 * starting a drag hides the keyboard, stopping posts a delayed ActionRunnable, and every scroll
 * step shows or hides the scroll-down button depending on whether the last adapter row is visible.
 * On the list screens, each idle stop walks the visible rows and starts an ad load for every ad
 * row not yet loaded, requested or failed, marking it requested first. A target or activity that
 * doesn't match the type throws ClassCastException, which only onScrolled catches.
 */
package sms.app.messages.app.message.box.message.me.blocking

import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import sms.app.messages.app.message.box.message.base_module.activity.MessageBaseActivity
import com.selrabex.common.utilities.ads.model.AdDataModel
import sms.app.messages.app.message.box.message.base_module.ads_prefix.AdInListDataModel
import sms.app.messages.app.message.box.message.base_module.model.Conversation
import sms.app.messages.app.message.box.message.base_module.model.ScheduledMessage
import sms.app.messages.app.message.box.message.base_module.model.Starred
import sms.app.messages.app.message.box.message.me.lists.ListAds
import sms.app.messages.app.message.box.message.me.runnables.ActionRunnable
import sms.app.messages.app.message.box.message.me.paywall.AdCallback
import sms.app.messages.app.message.box.message.me.launcher.CoroutineLauncher
import sms.app.messages.app.message.box.message.me.ads3.loadInlineBannerInList
import sms.app.messages.app.message.box.message.me.ads3.loadNativeInList
import sms.app.messages.app.message.box.message.me.binding.BubbleViews
import sms.app.messages.app.message.box.message.me.binding.ComposeOption
import sms.app.messages.app.message.box.message.me.schedule3.ScheduleCallback
import sms.app.messages.app.message.box.message.me.starred2.StarredListUpdater
import sms.app.messages.app.message.box.message.adlist.callback.AdPlacementCallback
import sms.app.messages.app.message.box.message.adlist.callback.AppHelpers
import sms.app.messages.app.message.box.message.adlist.callback.isKeyboardOpen
import sms.app.messages.app.message.box.message.me.presenter.block.activity.BlockingActivity
import sms.app.messages.app.message.box.message.me.presenter.bubble.MessagesBubbleActivity
import sms.app.messages.app.message.box.message.me.presenter.msgcompose.activity.ComposeActivity
import sms.app.messages.app.message.box.message.me.presenter.schedule.activity.ScheduleActivity
import sms.app.messages.app.message.box.message.me.presenter.starred.activity.StarredActivity

/**
 * Scroll listener shared by several screens; [type] selects the screen:
 * 0 blocked, 1 bubble, 2 compose, 3 scheduled, anything else starred.
 */
class ScrollListener(private val target: Any, private val activity: MessageBaseActivity, private val type: Int) : RecyclerView.OnScrollListener() {

    /**
     * Only IDLE and DRAGGING are handled, so SETTLING does nothing in any branch. The list
     * branches take visible positions from target, which must then be that list's
     * LinearLayoutManager, and index the activity's list with the same numbers, so adapter
     * positions and list indices must line up one to one.
     */
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        when (type) {
            1 -> {
                when (newState) {
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        val bubble = target as BubbleViews
                        // Posts ActionRunnable on the main looper two seconds after scrolling
                        // stops. A new Handler and runnable are made for each idle event and
                        // nothing here removes earlier posts, so stopping twice within two seconds
                        // queues two runs.
                        Handler(Looper.getMainLooper()).postDelayed(ActionRunnable(bubble, 12), 2000)
                    }

                    RecyclerView.SCROLL_STATE_DRAGGING -> {
                        // As soon as the user starts dragging, the keyboard tied to this message
                        // input view is hidden.
                        val iMsg = (target as BubbleViews).message
                        CoroutineLauncher.hideKeyboard(iMsg)
                    }
                }
            }

            2 -> {
                when (newState) {
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        val compose = target as ComposeOption
                        // Same two-second delayed action as the bubble branch, built around the
                        // compose target with its own action code.
                        Handler(Looper.getMainLooper()).postDelayed(ActionRunnable(compose, 15), 2000)
                    }

                    RecyclerView.SCROLL_STATE_DRAGGING -> {
                        val iMsg = (target as ComposeOption).message
                        CoroutineLauncher.hideKeyboard(iMsg)
                    }
                }
            }

            3 -> {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // For the scheduled screen, target is the list's layout manager, not a
                    // view-binding object.
                    val manager = target as LinearLayoutManager

                    val firstVisible = manager.findFirstVisibleItemPosition()
                    val lastVisible = manager.findLastVisibleItemPosition()

                    val requestedAdPositions = HashSet<Int>()

                    // Both values are NO_POSITION when no row is laid out, for example on an empty
                    // list, and then no ad is requested on this stop.
                    if (firstVisible != RecyclerView.NO_POSITION && lastVisible != RecyclerView.NO_POSITION) {


                        // The range is inclusive: with rows 3 to 7 on screen, positions 3, 4, 5, 6
                        // and 7 are each checked, so rows scrolled past without stopping are
                        // handled only once they are visible at an idle stop.
                        for (position in firstVisible..lastVisible) {

                            // requestedAdPositions is a new, empty set on every idle event, and
                            // the same set is handed to the placement callbacks. Only positions
                            // added to it during this pass can be skipped here.
                            if (position == -1 || requestedAdPositions.contains(position)) {
                                continue
                            }
                            // The activity must be a ScheduleActivity. Its list is read through
                            // the static accessor each time instead of being held by this
                            // listener.
                            with(activity as ScheduleActivity) {

                                // Check if the item is an ad whose ad is not loaded, requested or failed yet
                                if ((ScheduleActivity.getScheduledMessagesList(this)[position] as ScheduledMessage).isAd == "AD" &&
                                    (!(ScheduleActivity.getScheduledMessagesList(this)[position] as ScheduledMessage).isAdLoaded && !(ScheduleActivity.getScheduledMessagesList(this)[position] as ScheduledMessage).isAdRequested && !(ScheduleActivity.getScheduledMessagesList(this)[position] as ScheduledMessage).isNativeAdGotFailed)
                                ) {
                                    (ScheduleActivity.getScheduledMessagesList(this)[position] as ScheduledMessage).isAdRequested = true

                                    // The isAdRequested flag set just above is what stops a later
                                    // idle stop from starting a second load for this row while
                                    // this one is still pending. The locals below are taken from
                                    // the same activity, so they refer to the list that holds the
                                    // flagged row.
                                    val scheduledMessagesList = ScheduleActivity.getScheduledMessagesList(this)
                                    val adItemList = ScheduleActivity.getAdItemList(this)
                                    // One ScheduleCallback is wrapped by whichever AdCallback the
                                    // chosen format creates.
                                    val scheduleCallback = ScheduleCallback(this, 3)

                                    val scheduledMessage = ScheduleActivity.getScheduledMessagesList(this)[position] as ScheduledMessage
                                    // The list-ad control picks the format: "list_banner" loads an
                                    // adaptive banner and any other value a native ad, both with
                                    // adEnabled from the same control.
                                    if (AppHelpers.getListNativeAdControl().getAdType() == "list_banner") {
                                        // Both placement callbacks get the same list, ad item
                                        // list, AdCallback and position set and differ only in
                                        // their numeric code.
                                        val adCallback = AdCallback(16, scheduleCallback)
                                        // Loads a banner into this row's adListItem, tagged
                                        // "sched", with the row's position so the callbacks can
                                        // find it again in scheduledMessagesList.
                                        loadInlineBannerInList(
                                            this,
                                            "sched",
                                            AppHelpers.getListNativeAdControl().isEnabled(),
                                            scheduledMessage.adListItem,
                                            position,
                                            AdPlacementCallback(
                                                scheduledMessagesList,
                                                adItemList,
                                                adCallback,
                                                requestedAdPositions, 4
                                            ),
                                            AdPlacementCallback(
                                                scheduledMessagesList,
                                                adItemList,
                                                adCallback,
                                                requestedAdPositions, 5
                                            )
                                        )
                                    } else {
                                        // The native path uses its own AdCallback code but
                                        // otherwise wires the callbacks exactly as the banner path
                                        // does.
                                        val adCallback = AdCallback(17, scheduleCallback)
                                        // Loads a native ad into the same adListItem and position
                                        // with the "sched" tag.
                                        loadNativeInList(
                                            this,
                                            "sched",
                                            AppHelpers.getListNativeAdControl().isEnabled(),
                                            scheduledMessage.adListItem,
                                            position,
                                            AdPlacementCallback(
                                                scheduledMessagesList,
                                                adItemList,
                                                adCallback,
                                                requestedAdPositions, 6
                                            ),
                                            AdPlacementCallback(
                                                scheduledMessagesList,
                                                adItemList,
                                                adCallback,
                                                requestedAdPositions, 7
                                            )
                                        )
                                    }
                                }
                            }
                        }
                    }
                }

            }

            // Blocked screen: the same idle-time scan as the scheduled screen, but over the
            // blocked conversation list.
            0 -> {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // target must be the blocked list's LinearLayoutManager.
                    val manager = target as LinearLayoutManager

                    val firstVisible = manager.findFirstVisibleItemPosition()
                    val lastVisible = manager.findLastVisibleItemPosition()

                    val requestedAdPositions = HashSet<Int>()

                    // NO_POSITION on either end means nothing is laid out, so the scan is skipped.
                    if (firstVisible != RecyclerView.NO_POSITION && lastVisible != RecyclerView.NO_POSITION) {


                        // Checks every visible position from first to last, inclusive.
                        for (position in firstVisible..lastVisible) {

                            // The set starts empty on each idle event, so this only skips
                            // positions added to it during the current pass.
                            if (position == -1 || requestedAdPositions.contains(position)) {
                                continue
                            }
                            // blockedConvList and adItemList are members read from the
                            // BlockingActivity receiver. Each row is cast to Conversation, so a
                            // non-Conversation element throws here, outside any try.
                            with(activity as BlockingActivity) {

                                // Check if the item is an ad whose ad is not loaded, requested or failed yet
                                if ((blockedConvList[position] as Conversation).isAd == "AD" &&
                                    (!(blockedConvList[position] as Conversation).isAdLoaded && !(blockedConvList[position] as Conversation).isAdRequested && !(blockedConvList[position] as Conversation).isNativeAdGotFailed)
                                ) {
                                    (blockedConvList[position] as Conversation).isAdRequested = true
                                    // The blocked screen leaves the banner-or-native choice to
                                    // ListAds.loadListAd, passing the row and the same
                                    // requestedAdPositions set. The other ad branches make that
                                    // choice inline.
                                    ListAds.loadListAd(
                                        position,
                                        this,
                                        "block",
                                        blockedConvList,
                                        requestedAdPositions,
                                        adItemList,
                                        BlockingConversationsLambda(this, 1),
                                        blockedConvList[position] as Conversation
                                    )
                                }
                            }
                        }
                    }
                }
            }

            else -> {
                // Starred screen, which is also what any unlisted type value lands in: the same
                // idle-time ad scan over starredConvList.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // target must be the starred list's LinearLayoutManager. A different object
                    // throws ClassCastException here.
                    val manager = target as LinearLayoutManager

                    // If either end is NO_POSITION, for example on an empty list, the loop below
                    // never runs.
                    val firstVisible = manager.findFirstVisibleItemPosition()
                    val lastVisible = manager.findLastVisibleItemPosition()

                    // A new set for each idle event, shared with the placement callbacks created
                    // in this pass.
                    val requestedAdPositions = HashSet<Int>()

                    // Only continue when the layout manager has at least one visible row.
                    if (firstVisible != RecyclerView.NO_POSITION && lastVisible != RecyclerView.NO_POSITION) {


                        // Inclusive walk over the on-screen rows only.
                        for (position in firstVisible..lastVisible) {

                            // Skips positions already placed in this pass's set.
                            if (position == -1 || requestedAdPositions.contains(position)) {
                                continue
                            }
                            // The activity must be a StarredActivity, and each row is cast to
                            // Starred.
                            with(activity as StarredActivity) {

                                // Check if the item is an ad whose ad is not loaded, requested or failed yet
                                if ((starredConvList[position] as Starred).isAd == "AD" &&
                                    (!(starredConvList[position] as Starred).isAdLoaded && !(starredConvList[position] as Starred).isAdRequested && !(starredConvList[position] as Starred).isNativeAdGotFailed)
                                ) {
                                    (starredConvList[position] as Starred).isAdRequested = true

                                    // These locals shadow the activity properties but are the same
                                    // list objects, so the row flagged just above is the one
                                    // handed to the loaders.
                                    val starredConvList = this.starredConvList
                                    val adItemList = this.adItemList
                                    // The StarredListUpdater is wrapped by whichever AdCallback
                                    // the chosen format creates.
                                    val starredListUpdater = StarredListUpdater(this, 3)

                                    val starredConv = starredConvList[position] as Starred
                                    // Same "list_banner" versus native choice as the scheduled
                                    // branch, read from the same list-ad control.
                                    if (AppHelpers.getListNativeAdControl().getAdType() == "list_banner") {
                                        val adCallback = AdCallback(18, starredListUpdater)
                                        // Banner load for this row's adListItem, tagged "starred".
                                        // The two placement callbacks share every argument except
                                        // their code.
                                        loadInlineBannerInList(
                                            this,
                                            "starred",
                                            AppHelpers.getListNativeAdControl().isEnabled(),
                                            starredConv.adListItem,
                                            position,
                                            AdPlacementCallback(
                                                starredConvList,
                                                adItemList,
                                                adCallback,
                                                requestedAdPositions, 8
                                            ),
                                            AdPlacementCallback(
                                                starredConvList,
                                                adItemList,
                                                adCallback,
                                                requestedAdPositions, 9
                                            )
                                        )
                                    } else {
                                        // The native path differs from the banner path only in its
                                        // AdCallback and placement codes.
                                        val adCallback = AdCallback(19, starredListUpdater)
                                        // Native load for the same adListItem and position, tagged
                                        // "starred".
                                        loadNativeInList(
                                            this,
                                            "starred",
                                            AppHelpers.getListNativeAdControl().isEnabled(),
                                            starredConv.adListItem,
                                            position,
                                            AdPlacementCallback(
                                                starredConvList,
                                                adItemList,
                                                adCallback,
                                                requestedAdPositions, 10
                                            ),
                                            AdPlacementCallback(
                                                starredConvList,
                                                adItemList,
                                                adCallback,
                                                requestedAdPositions, 11
                                            )
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Called on every scroll step, so each visibility change is guarded by a check of the current
     * value. Only the bubble and compose types react; any other type does nothing here.
     */
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        when (type) {
            1 -> {
                try {
                    val msgText = (target as BubbleViews).message
                    // With the keyboard open, the button is first hidden. The check below can
                    // still make it visible again in the same call if the last row isn't on
                    // screen.
                    if (msgText.isKeyboardOpen() && (target as BubbleViews).ivScrollDown.visibility != View.GONE) (target as BubbleViews).ivScrollDown.visibility = View.GONE
                    val layoutManager = (target as BubbleViews).recyclerView.layoutManager as LinearLayoutManager
                    val lastVisible = layoutManager.findLastVisibleItemPosition()
                    // With 20 adapter items, the button is hidden only when lastVisible is 19. An
                    // empty adapter gives 0 - 1 = -1, which equals NO_POSITION, so the button
                    // stays hidden.
                    if (lastVisible == MessagesBubbleActivity.getMessageAdapter(activity as MessagesBubbleActivity)!!.itemCount - 1) {
                        if ((target as BubbleViews).ivScrollDown.visibility != View.GONE) {
                            (target as BubbleViews).ivScrollDown.visibility = View.GONE
                        }
                    } else {
                        // Any other last-visible position means the newest rows are below the
                        // screen, so the button is shown.
                        if ((target as BubbleViews).ivScrollDown.visibility != View.VISIBLE) {
                            (target as BubbleViews).ivScrollDown.visibility = View.VISIBLE
                        }
                    }
                } catch (e: Exception) {
                    // A failed cast, a null adapter hitting the !! above, or a missing layout
                    // manager is printed and swallowed, leaving the button as it was.
                    e.printStackTrace()
                }
            }

            2 -> {
                try {
                    // Same keyboard and scroll-down logic as the bubble branch, applied to the
                    // compose target.
                    val msgText = (target as ComposeOption).message
                    if (msgText.isKeyboardOpen() && (target as ComposeOption).ivScrollDown.visibility != View.GONE) (target as ComposeOption).ivScrollDown.visibility = View.GONE
                    val layoutManager = (target as ComposeOption).recyclerView.layoutManager as LinearLayoutManager
                    val lastVisible = layoutManager.findLastVisibleItemPosition()
                    // The compose screen takes its item count from ComposeActivity.getAdapter()
                    // instead of a static accessor. An empty list again gives -1, which keeps the
                    // button hidden.
                    if (lastVisible == (activity as ComposeActivity).getAdapter().itemCount - 1) {
                        if ((target as ComposeOption).ivScrollDown.visibility != View.GONE) {
                            (target as ComposeOption).ivScrollDown.visibility = View.GONE
                        }
                    } else {
                        if ((target as ComposeOption).ivScrollDown.visibility != View.VISIBLE) {
                            (target as ComposeOption).ivScrollDown.visibility = View.VISIBLE
                        }
                    }
                } catch (e: Exception) {
                    // Errors are printed and ignored, so a bad cast here only skips this scroll
                    // step.
                    e.printStackTrace()
                }
            }
        }
    }
}
