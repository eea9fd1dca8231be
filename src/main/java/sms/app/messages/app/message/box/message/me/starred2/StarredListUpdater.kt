/*
 * Serves StarredActivity as a one-argument callback whose mode, fixed at construction, picks the
 * job. Mode 0, and any mode without its own branch, refreshes one adapter row with an ad payload.
 * Mode 1 rebuilds the shown list with ad placeholder rows and starts the first ad load. Mode 2
 * opens a tapped starred conversation. Mode 1 works on the list and the ad map that the activity
 * owns, reached through StarredActivity static accessors, and on its first run creates a mode 0
 * instance that the ad callbacks use to refresh a row once its ad arrives.
 */
package sms.app.messages.app.message.box.message.me.starred2

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import java.util.UUID
import com.selrabex.common.utilities.ads.model.AdDataModel
import sms.app.messages.app.message.box.message.base_module.ads_prefix.AdInListDataModel
import sms.app.messages.app.message.box.message.base_module.model.Starred
import sms.app.messages.app.message.box.message.me.ads3.loadInlineBannerInList
import sms.app.messages.app.message.box.message.me.ads3.loadNativeInList
import sms.app.messages.app.message.box.message.me.appsupport.logEvent
import sms.app.messages.app.message.box.message.me.appsupport.UiPreferences
import sms.app.messages.app.message.box.message.me.firebase.FirebaseBootstrap
import sms.app.messages.app.message.box.message.adlist.callback.AdListCallback
import sms.app.messages.app.message.box.message.adlist.callback.AppHelpers
import sms.app.messages.app.message.box.message.adlist.callback.openConversation
import sms.app.messages.app.message.box.message.me.paywall.AdCallback
import sms.app.messages.app.message.box.message.me.presenter.starred.activity.StarredActivity

/**
 * Callback updater for StarredActivity.
 * Handles ad changes, item clicks, and list updates.
 */
class StarredListUpdater(
    private val activity: StarredActivity,
    private val mode: Int
) : (Any?) -> Any? {

    /**
     * The type of p1 depends on the mode: a Number for 0 and unknown modes, a List of Starred for
     * 1, and a Starred for 2; any other type throws ClassCastException.
     */
    override fun invoke(p1: Any?): Any? {
        return when (mode) {
            0 -> {
                notifyAdChanged((p1 as Number).toInt())
                Unit
            }
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val starredList = p1 as List<Starred>
                // The list is copied so placeholders can be inserted without changing the caller's
                // list.
                val starredListItem = ArrayList(starredList)

                // This map is keyed by row position and holds Starred ad rows; it lets ads that
                // are already loaded survive a rebuild.
                val adItemList = StarredActivity.getAdItemList(activity)

                if (!UiPreferences(activity).isAdsFree()) {
                    val connectivityManager =
                        activity.getSystemService(
                            Context.CONNECTIVITY_SERVICE
                        ) as ConnectivityManager
                    val capabilities =
                        connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
                    val hasInternet = capabilities?.hasCapability(
                        NetworkCapabilities.NET_CAPABILITY_INTERNET
                    ) == true

                    // Placeholders are added only when there is internet and the list ad control
                    // is enabled; ads-free users get the plain list.
                    if (hasInternet && AppHelpers.getListNativeAdControl().isEnabled()) {
                        // Both remote values go through toInt, so a non-numeric string throws. The
                        // step is the configured gap plus one because each inserted placeholder
                        // takes a slot of its own, which leaves exactly the configured number of
                        // real rows between ads.
                        var listAdStartPosition = FirebaseBootstrap.getConfigString("list_ad_start_position").toInt()
                        val listAdAtPosition = FirebaseBootstrap.getConfigString("list_ad_at_position")
                        val listAdAtPositionInt = listAdAtPosition.toInt() + 1

                        // An empty list gets no first placeholder.
                        if (starredListItem.isNotEmpty()) {
                            val adId = UUID.randomUUID().mostSignificantBits
                            // If the start position is past the end of the list, the first
                            // placeholder is appended as the last row instead.
                            if (listAdStartPosition < starredListItem.size) {
                                starredListItem.add(
                                    listAdStartPosition,
                                    Starred(
                                        adId,
                                        isAd = "AD",
                                        adListItem = AdInListDataModel()
                                    )
                                )
                            } else {
                                starredListItem.add(
                                    starredListItem.size,
                                    Starred(
                                        adId,
                                        isAd = "AD",
                                        adListItem = AdInListDataModel()
                                    )
                                )

                                // Moves the only loaded ad to the newly appended last row
                                if (adItemList.keys.toList().size == 1) {
                                    // The entry stays under its old key as well; only a second
                                    // mapping under the new last index is added.
                                    val itemKey =
                                        adItemList.keys.toList()
                                            .single()
                                    val itemValue = adItemList.get(itemKey)
                                    // The !! assumes the single key still maps to a value.
                                    adItemList.put(starredListItem.lastIndex, itemValue!!)
                                }
                            }
                        }

                        // The list grows while ads are inserted, so its size is checked on every step
                        while (true) {
                            // Example with 10 rows, start 2 and gap 3 (step 4): the first ad goes
                            // in at index 2, making 11 rows. The loop then inserts at 6 (12 rows)
                            // and at 10 (13 rows), and stops because 14 >= 13.
                            listAdStartPosition += listAdAtPositionInt
                            if (listAdStartPosition >= starredListItem.size) {
                                break
                            }
                            val nextAdId = UUID.randomUUID().mostSignificantBits
                            starredListItem.add(
                                listAdStartPosition,
                                Starred(
                                    nextAdId,
                                    isAd = "AD",
                                    adListItem = AdInListDataModel()
                                )
                            )
                        }
                    }
                }

                // The activity's list is replaced in place, so the same list object is kept for
                // everything that holds a reference to it.
                StarredActivity.getStarredConvList(activity).clear()
                StarredActivity.getStarredConvList(activity).addAll(starredListItem)

                // On the first call, only the first placeholder row gets an ad request, and
                // isAdRequested and isAdLoaded stop it being asked twice. Later calls instead put
                // already loaded ads back in place.
                if (!StarredActivity.isFirstTimeCall(activity)) {
                    StarredActivity.markFirstTimeCall(activity)
                    val listIndexes = StarredActivity.getStarredConvList(activity)
                    val adList = StarredActivity.getAdItemList(activity)
                    val activityUpdater = StarredListUpdater(activity, 0)

                    // The list_banner type uses the inline banner loader and any other type loads
                    // a native ad. Both pass a pair of AdListCallbacks (codes 8/9 or 10/11) that
                    // share the list, the ad map and an AdCallback wrapping the mode 0 updater.
                    if (AppHelpers.getListNativeAdControl().getAdType() == "list_banner") {
                        val adCallback = AdCallback(20, activityUpdater)
                        val listingIndex = listIndexes.indexOfFirst { it.isAd == "AD" }
                        // The index is -1 when there is no placeholder, for example when the list
                        // is empty or ads are off, and then nothing is loaded.
                        if (listingIndex >= 0 && listIndexes.size > listingIndex && !listIndexes[listingIndex].isAdRequested && !listIndexes[listingIndex].isAdLoaded) {
                            listIndexes[listingIndex].isAdRequested = true

                            loadInlineBannerInList(
                                activity,
                                "starred",
                                AppHelpers.getListNativeAdControl().isEnabled(),
                                listIndexes[listingIndex].adListItem,
                                listingIndex,
                                AdListCallback(listIndexes, activity, "starred", adList, adCallback, 8),
                                AdListCallback(listIndexes, activity, "starred", adList, adCallback, 9)
                            )
                        }
                    } else {
                        val adCallback = AdCallback(21, activityUpdater)
                        val listingIndex = listIndexes.indexOfFirst { it.isAd == "AD" }
                        if (listingIndex >= 0 && listIndexes.size > listingIndex && !listIndexes[listingIndex].isAdRequested && !listIndexes[listingIndex].isAdLoaded) {
                            listIndexes[listingIndex].isAdRequested = true

                            loadNativeInList(
                                activity,
                                "starred",
                                AppHelpers.getListNativeAdControl().isEnabled(),
                                listIndexes[listingIndex].adListItem,
                                listingIndex,
                                AdListCallback(listIndexes, activity, "starred", adList, adCallback, 10),
                                AdListCallback(listIndexes, activity, "starred", adList, adCallback, 11)
                            )
                        }
                    }
                } else {
                    // A placeholder row is swapped for the map's ad only when a loaded ad sits at
                    // the same position. Because the map is keyed by position, an ad is restored
                    // only if its placeholder lands at the same index as in the previous build.
                    for ((index, item) in StarredActivity.getStarredConvList(activity).withIndex()) {
                        val itemRef = item as Starred
                        val itemRefRef =
                            StarredActivity.getAdItemList(activity).get(index) as Starred?
                        if (itemRef.isAd == "AD" && itemRefRef?.isAdLoaded == true) {
                            val newAd = itemRefRef
                            StarredActivity.getStarredConvList(activity).set(index, newAd)
                        }
                    }
                }

                val adapter = StarredActivity.getStarredMessageAdapter(activity)
                // The whole adapter is refreshed because inserting placeholders can shift every
                // row.
                adapter.notifyDataSetChanged()

                // The list and the empty view are toggled, and visibility is written only when it
                // differs from the wanted state.
                if (StarredActivity.getStarredConvList(activity).isEmpty()) {
                    if (activity.binding.recyclerView.getVisibility() != View.GONE) {
                        activity.binding.recyclerView.setVisibility(View.GONE)
                    }
                    if (activity.binding.empty.getVisibility() != View.VISIBLE) {
                        activity.binding.empty.setVisibility(View.VISIBLE)
                    }
                } else {
                    if (activity.binding.recyclerView.getVisibility() != View.VISIBLE) {
                        activity.binding.recyclerView.setVisibility(View.VISIBLE)
                    }
                    if (activity.binding.empty.getVisibility() != View.GONE) {
                        activity.binding.empty.setVisibility(View.GONE)
                    }
                }
                Unit
            }
            2 -> {
                val star = p1 as Starred
                // The click is logged before the thread is opened with isFromStar set.
                logEvent("message", "click", "starred", false)

                activity.openConversation(
                    threadId = star.threadId,
                    contentId = star.contentId,
                    isFromStar = true
                )

                Unit
            }
            else -> {
                notifyAdChanged((p1 as Number).toInt())
                Unit
            }
        }
    }

    /**
     * Notifies the adapter that the ad item at [target] has changed.
     */
    fun notifyAdChanged(target: Int) {
        // The ad_payload value marks this as a partial change of the row at target, so the adapter
        // can rebind only its ad content.
        when (mode) {
            0 -> StarredActivity.getStarredMessageAdapter(activity)
                .notifyItemChanged(target, "ad_payload")
            else -> StarredActivity.getStarredMessageAdapter(activity)
                .notifyItemChanged(target, "ad_payload")
        }
    }

}
