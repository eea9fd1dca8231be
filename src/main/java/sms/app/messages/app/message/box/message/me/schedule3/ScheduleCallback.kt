/*
 * Turns scheduled-message updates into work on ScheduleActivity, with kind choosing the action.
 * Kind 1 receives the full list of scheduled messages and splices ad placeholder rows into it when
 * ads apply. It copies the result into the activity's shared list, then either starts loading the
 * first ad on the first call or swaps in ads already loaded and cached by index in adItemList.
 * Kind 2 opens the options dialog for one ScheduledMessage. Any other kind, such as the kind-0
 * instances built here for ads, refreshes one adapter row given its position.
 */
package sms.app.messages.app.message.box.message.me.schedule3

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import java.util.UUID
import sms.app.messages.app.message.box.message.base_module.ads_prefix.AdInListDataModel
import sms.app.messages.app.message.box.message.base_module.model.ScheduledMessage
import sms.app.messages.app.message.box.message.me.R
import sms.app.messages.app.message.box.message.me.adloader.loadBannerInList
import sms.app.messages.app.message.box.message.me.adloader.loadNativeInList
import sms.app.messages.app.message.box.message.adlist.callback.AdListCallback
import sms.app.messages.app.message.box.message.adlist.callback.AppHelpers
import sms.app.messages.app.message.box.message.me.appsupport.UiPreferences
import sms.app.messages.app.message.box.message.me.paywall.AdCallback
import sms.app.messages.app.message.box.message.me.firebase.FirebaseBootstrap
import sms.app.messages.app.message.box.message.me.scheduledialog.ScheduleDialog
import sms.app.messages.app.message.box.message.me.home.ComposeCallback
import kotlin.jvm.internal.Lambda
import sms.app.messages.app.message.box.message.me.scheduleadapter.ScheduleMenuAdapter
import sms.app.messages.app.message.box.message.me.presenter.schedule.activity.ScheduleActivity

/**
 * Implements Function1 with arity 1, so an instance can be passed wherever an (Any) -> Unit
 * callback is expected; kind is fixed at construction and decides how invoke reads its argument.
 */
class ScheduleCallback(val activity: ScheduleActivity, val kind: Int) :
    Function1<Any, Unit>,
    Lambda<Unit>(1) {

    fun notifyAdChanged(position: Int) {
        // RecyclerView hands the "ad_payload" payload to the adapter's payload-aware
        // onBindViewHolder, so the row can be updated in part instead of fully rebound.
        activity.scheduleMessagesAdapter.notifyItemChanged(position, "ad_payload")
    }

    override fun invoke(value: Any) =
        when (kind) {
            1 -> {
                // The unchecked cast needs a List of ScheduledMessage for kind 1, and
                // toMutableList makes a new list, so inserted ad rows leave the caller's list
                // untouched.
                val dataset = (value as List<ScheduledMessage>).toMutableList()
                val mapOfAdItems = activity.adItemList
                if (!UiPreferences(activity).isAdsFree) {
                    val manager = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                    val networkCapabilities = manager.getNetworkCapabilities(manager.activeNetwork)
                    // Ads are inserted only when the user is not ad-free, the active network
                    // reports a validated connection, and the list ad control is enabled. A null
                    // active network gives null capabilities and counts as offline.
                    if ((networkCapabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) ?: false) &&
                        AppHelpers.getListNativeAdControl().isEnabled()
                    ) {
                        // Both config strings are parsed with toInt, which throws
                        // NumberFormatException if either one is not an integer. step is one more
                        // than the configured gap because each inserted ad also takes a slot.
                        val initAdPosition = FirebaseBootstrap.getConfigString("list_ad_start_position").toInt()
                        val step = FirebaseBootstrap.getConfigString("list_ad_at_position").toInt() + 1

                        if (dataset.isNotEmpty()) {
                            // Add ad to end of list if startindex exceeds dataset size and existing list has ads
                            if (initAdPosition < dataset.size) {
                                // Example: with a start of 2, a gap of 3 (step 4) and 10 messages,
                                // ads land at index 2, then the loop below adds ads at 6 and 10.
                                // It stops at 14 because the list then holds 13 rows, leaving
                                // three messages between ads.
                                dataset.add(
                                    initAdPosition,
                                    ScheduledMessage(
                                        UUID.randomUUID().mostSignificantBits,
                                        isAd = "AD",
                                        adListItem = AdInListDataModel()
                                    ) as ScheduledMessage
                                )
                            } else {
                                dataset.add(
                                    dataset.size,
                                    ScheduledMessage(
                                        UUID.randomUUID().mostSignificantBits,
                                        isAd = "AD",
                                        adListItem = AdInListDataModel()
                                    ) as ScheduledMessage
                                )
                                // If exactly one ad is cached, its entry is also stored under the
                                // appended row's index so the restore pass finds it there; the old
                                // key stays in the map.
                                if (mapOfAdItems.keys.toList().size == 1) {
                                    val adViewItem = mapOfAdItems[mapOfAdItems.keys.toList().first()]


                                    val key = dataset.lastIndex
                                    mapOfAdItems[key] = adViewItem!!
                                }
                            }
                        }
                        // Add ads to rest of positions of the list
                        var i = initAdPosition + step
                        // The bound is re-read on each pass, so it grows as ads are inserted; with
                        // an empty list the loop does not run.
                        while (i < dataset.size) {
                            dataset.add(
                                i,
                                ScheduledMessage(
                                    UUID.randomUUID().mostSignificantBits,
                                    isAd = "AD",
                                    adListItem = AdInListDataModel()
                                ) as ScheduledMessage
                            )
                            i += step
                        }
                    }
                }
                // The activity's list is refilled in place rather than replaced, so anything
                // holding that same list object sees the new rows.
                ScheduleActivity.getScheduledMessagesList(activity).clear()
                ScheduleActivity.getScheduledMessagesList(activity).addAll(dataset)
                // The first ad load starts only on the first call; later calls rely on ads already
                // cached in adItemList.
                if (!activity.isFirstTimeCall) {
                    activity.isFirstTimeCall = true
                    val adapterList = ScheduleActivity.getScheduledMessagesList(activity)
                    val mapOfAdViewItem = activity.adItemList
                    // The ad type picks banner or native loading; the two branches differ only in
                    // the loader and the kind codes passed to AdCallback and AdListCallback.
                    when (AppHelpers.getListNativeAdControl().getAdType()) {
                        "list_banner" -> {
                            // A kind-0 ScheduleCallback falls through to the row-refresh branch of
                            // invoke, so the ad code can pass it a position to redraw.
                            val adClickCallback = ScheduleCallback(activity, 0)

                            val adCallback = AdCallback(
                                14,
                                adClickCallback
                            )
                            val listAdItems = adapterList.filter { it.isAd == "AD" }
                            // Only the first placeholder is requested. The index check guards
                            // against a list without ads, and isAdRequested is set before loading
                            // so a repeat call does not request the same ad again.
                            if (adapterList.indexOfFirst { it.isAd == "AD" } >= 0 &&
                                adapterList.size > adapterList.indexOfFirst { it.isAd == "AD" } &&
                                !adapterList[adapterList.indexOfFirst { it.isAd == "AD" }].isAdRequested &&
                                !listAdItems[0].isAdLoaded
                            ) {
                                adapterList.find { it.isAd == "AD" }!!.isAdRequested = true
                                // The success and error AdListCallbacks get the same list, map and
                                // AdCallback and differ only in their kind code.
                                loadBannerInList(
                                    context = activity,
                                    id = "sched",
                                    showTestAds = AppHelpers.getListNativeAdControl().isEnabled(),
                                    data = listAdItems[0].adListItem,
                                    ad_position = adapterList.indexOfFirst { it.isAd == "AD" },
                                    success = AdListCallback(
                                        adapterList,
                                        activity,
                                        "sched",
                                        mapOfAdViewItem,
                                        adCallback,
                                        4
                                    ),
                                    error = AdListCallback(
                                        adapterList,
                                        activity,
                                        "sched",
                                        mapOfAdViewItem,
                                        adCallback,
                                        5
                                    )
                                )
                            }
                        }
                        else -> {
                            val adClickCallback =
                                ScheduleCallback(activity, 0)

                            val adCallback = AdCallback(
                                15,
                                adClickCallback
                            )
                            val listAdItems = adapterList.filter { it.isAd == "AD" }
                            // Check if the first ad item has not been requested or loaded yet
                            if (adapterList.indexOfFirst { it.isAd == "AD" } >= 0 &&
                                adapterList.size > adapterList.indexOfFirst { it.isAd == "AD" } &&
                                !adapterList[adapterList.indexOfFirst { it.isAd == "AD" }].isAdRequested &&
                                !listAdItems[0].isAdLoaded
                            ) {
                                adapterList.find { it.isAd == "AD" }!!.isAdRequested = true
                                loadNativeInList(
                                    context = activity,
                                    id = "sched",
                                    showTestAds = AppHelpers.getListNativeAdControl().isEnabled(),
                                    data = listAdItems[0].adListItem,
                                    ad_position = adapterList.indexOfFirst { it.isAd == "AD" },
                                    success = AdListCallback(
                                        adapterList,
                                        activity,
                                        "sched",
                                        mapOfAdViewItem,
                                        adCallback,
                                        6
                                    ),
                                    error = AdListCallback(
                                        adapterList,
                                        activity,
                                        "sched",
                                        mapOfAdViewItem,
                                        adCallback,
                                        7
                                    )
                                )
                            }

                        }
                    }

                } else {
                    val scheduledMessagesList =
                        ScheduleActivity.getScheduledMessagesList(activity)
                    // Fresh placeholders were created above, so each placeholder whose index has a
                    // loaded ad in adItemList is replaced by that cached item; the rest stay as
                    // they are.
                    scheduledMessagesList.forEachIndexed { index, message ->
                        val adBannerWrapper = activity.adItemList[index]
                        if (message.isAd == "AD") {
                            if (adBannerWrapper?.isAdLoaded == true) {
                                scheduledMessagesList[index] = adBannerWrapper
                            }
                        }
                    }
                }
                // Rows may have shifted, so the whole adapter is refreshed. The list and the empty
                // view are then toggled so that only one is visible, and each visibility is
                // written only when it differs.
                activity.scheduleMessagesAdapter.notifyDataSetChanged()

                if (ScheduleActivity.getScheduledMessagesList(activity).isEmpty()) {
                    val recyclerView = activity.binding.recyclerView
                    if (recyclerView.visibility != View.GONE) {
                        recyclerView.visibility = View.GONE
                    }
                    val empty = activity.binding.empty
                    if (empty.visibility != View.VISIBLE) {
                        empty.visibility = View.VISIBLE
                    }
                } else {
                    val recyclerView = activity.binding.recyclerView
                    if (recyclerView.visibility != View.VISIBLE) {
                        recyclerView.visibility = View.VISIBLE
                    }

                    val empty = activity.binding.empty
                    if (empty.visibility != View.GONE) {
                        empty.visibility = View.GONE
                    }
                }
                Unit
            }

            2 -> {
                // value must be the tapped ScheduledMessage; the menu actions go through a
                // ComposeCallback bound to it.
                val menu = ScheduleMenuAdapter(activity, ComposeCallback(5,activity, (value as ScheduledMessage)))
                val dialog = ScheduleDialog(activity, menu)
                activity.dialog = dialog
                dialog.setTitle(activity.getString(R.string.scheduled_options_title))
                // Menu items are loaded into the dialog's own adapter after the title is set and
                // before the dialog is shown.
                ScheduleMenuAdapter.loadMenuItems(dialog.adapter)
                dialog.show(activity)
                Unit
            }

            else -> {
                // Any kind other than 1 and 2 treats value as a Number holding the row position.
                notifyAdChanged((value as Number).toInt())
                Unit
            }
        }
}
