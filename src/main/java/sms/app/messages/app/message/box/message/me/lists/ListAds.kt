package sms.app.messages.app.message.box.message.me.lists

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import java.util.UUID
import sms.app.messages.app.message.box.message.base_module.ads_prefix.AdInListDataModel
import sms.app.messages.app.message.box.message.base_module.model.Conversation
import sms.app.messages.app.message.box.message.adlist.callback.AdListCallback
import sms.app.messages.app.message.box.message.adlist.callback.AdPlacementCallback
import sms.app.messages.app.message.box.message.adlist.callback.AppHelpers
import sms.app.messages.app.message.box.message.me.ads3.loadInlineBannerInList
import sms.app.messages.app.message.box.message.me.ads3.loadNativeInList
import sms.app.messages.app.message.box.message.me.appsupport.UiPreferences
import sms.app.messages.app.message.box.message.me.firebase.FirebaseBootstrap
import sms.app.messages.app.message.box.message.me.paywall.AdCallback

/**
 * Ad rows in the conversation lists (home and blocked), as the scheduled and starred screens do
 * it for theirs: placeholders at list_ad_start_position and every list_ad_at_position + 1 rows
 * after it, the first one requested at once, the others as they scroll into view.
 */
object ListAds {

    /**
     * Inserts "AD" placeholder rows into [list] in place. The k-th placeholder takes the k-th id of
     * [adIdsList] (new ids are added to it), so an ad row keeps its stable id across filter passes.
     */
    @JvmStatic
    fun <T : Conversation?> updateList(
        activity: Activity, list: ArrayList<Conversation>, adIdsList: ArrayList<Long>, adItemList: MutableMap<Int, T>
    ) {
        if (list.isEmpty() || UiPreferences(activity).isAdsFree()) return
        val manager = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork)
        if (capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) != true ||
            !AppHelpers.getListNativeAdControl().isEnabled()
        ) return
        val start = FirebaseBootstrap.getConfigString("list_ad_start_position").toInt()
        val step = FirebaseBootstrap.getConfigString("list_ad_at_position").toInt() + 1
        var adCount = 0
        fun adRow(): Conversation {
            if (adIdsList.size <= adCount) adIdsList.add(UUID.randomUUID().mostSignificantBits)
            val id = adIdsList[adCount++]
            return Conversation(id = id, isAd = "AD", adIndexId = id, adListItem = AdInListDataModel())
        }
        if (start < list.size) {
            list.add(start, adRow())
        } else {
            // A start past the end appends the ad; the one cached ad is moved to that last row.
            list.add(adRow())
            if (adItemList.keys.size == 1) {
                adItemList[list.lastIndex] = adItemList.getValue(adItemList.keys.first())
            }
        }
        var i = start + step
        while (i < list.size) {
            list.add(i, adRow())
            i += step
        }
    }

    /** The blocked screen's name for [updateList]. */
    @JvmStatic
    fun <T : Conversation?> filterConversations(
        activity: Activity, list: ArrayList<Conversation>, adIdsList: ArrayList<Long>, adItemList: MutableMap<Int, T>
    ) = updateList(activity, list, adIdsList, adItemList)

    /**
     * Requests the first ad row of [list] unless it is already requested or loaded; [callback]
     * gets the position of each row whose ad arrives. The list and map are kept by reference.
     */
    @JvmStatic
    fun loadAds(
        activity: Activity, screen: String, list: ArrayList<Conversation>, adItemList: Map<Int, Conversation?>,
        callback: (Int) -> Any?
    ) {
        val index = list.indexOfFirst { it.isAd == "AD" }
        if (index < 0 || list[index].isAdRequested || list[index].isAdLoaded) return
        list[index].isAdRequested = true
        val enabled = AppHelpers.getListNativeAdControl().isEnabled()
        if (AppHelpers.getListNativeAdControl().getAdType() == "list_banner") {
            val adCallback = AdCallback(10, callback)
            loadInlineBannerInList(
                activity, screen, enabled, list[index].adListItem, index,
                AdListCallback(list, activity, screen, adItemList, adCallback, 0),
                AdListCallback(list, activity, screen, adItemList, adCallback, 1)
            )
        } else {
            val adCallback = AdCallback(11, callback)
            loadNativeInList(
                activity, screen, enabled, list[index].adListItem, index,
                AdListCallback(list, activity, screen, adItemList, adCallback, 2),
                AdListCallback(list, activity, screen, adItemList, adCallback, 3)
            )
        }
    }

    /** The blocked screen's name for [loadAds]. */
    @JvmStatic
    fun loadConversations(
        activity: Activity, screen: String, list: ArrayList<Conversation>, adItemList: Map<Int, Conversation?>,
        callback: (Int) -> Any?
    ) = loadAds(activity, screen, list, adItemList, callback)

    /**
     * Loads the ad of the row at [position] (already marked requested by the caller) as a banner
     * or a native ad, as the list-ad control says; positions served are added to
     * [requestedAdPositions].
     */
    @JvmStatic
    fun loadListAd(
        position: Int, activity: Activity, screen: String, list: ArrayList<Conversation>,
        requestedAdPositions: HashSet<Int>, adItemList: Map<Int, Conversation?>, callback: (Int) -> Any?,
        conversation: Conversation
    ) {
        if (AppHelpers.getListNativeAdControl().getAdType() == "list_banner") {
            val adCallback = AdCallback(12, callback)
            loadInlineBannerInList(
                activity, screen, AppHelpers.getListNativeAdControl().isEnabled(), conversation.adListItem, position,
                AdPlacementCallback(list, adItemList, adCallback, requestedAdPositions, 0),
                AdPlacementCallback(list, adItemList, adCallback, requestedAdPositions, 1)
            )
        } else {
            val adCallback = AdCallback(13, callback)
            loadNativeInList(
                activity, screen, AppHelpers.getListNativeAdControl().isEnabled(), conversation.adListItem, position,
                AdPlacementCallback(list, adItemList, adCallback, requestedAdPositions, 2),
                AdPlacementCallback(list, adItemList, adCallback, requestedAdPositions, 3)
            )
        }
    }
}
