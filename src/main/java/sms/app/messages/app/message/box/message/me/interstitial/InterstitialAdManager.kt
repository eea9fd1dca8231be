/*
 * Loads and shows AdMob interstitial ads per placement key. It keeps one InterstitialAdDataModel
 * per key in a shared map, which tracks the loaded ad, a loading flag, a stored activity name and
 * an analytics event name. loadInterstitialAd creates the model on demand and must pass several
 * gates: not already loading, ads enabled, a network, no ad held, and an id present. It then picks
 * the first or back unit id from AdModelRegistry and starts InterstitialAd.load with
 * InterstitialLoadCallback. showInterstitialAd shows the held ad through
 * InterstitialContentCallback; if no ad is held, it releases the listener at once and may start a
 * load for later.
 */
package sms.app.messages.app.message.box.message.me.interstitial

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.util.Log
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.selrabex.common.utilities.ads.all_ads.interstitial.AdFinishListener
import com.selrabex.common.utilities.ads.all_ads.interstitial.InterstitialAdDataModel
import sms.app.messages.app.message.box.message.me.R
import sms.app.messages.app.message.box.message.me.adconfig.AdModelException
import sms.app.messages.app.message.box.message.me.adconfig.AdModelRegistry

object InterstitialAdManager {
    /**
     * Keyed by the placement key; a missing key and a null value are treated alike, and
     * loadInterstitialAd replaces either with an empty model before loading.
     */
    @JvmField val adDataModels = LinkedHashMap<String, InterstitialAdDataModel?>()
    val interstitialEventPrefix = "ads_inter"
    /**
     * These event suffixes are shared by all keys. Each load that passes the early gates resets
     * all of them to the f_ set for the first id or the b_ set for the back id, so after a back-id
     * load on any key, later reads see b_ names until another first-id load runs.
     */
    var requestEventName = "f_request"
    @JvmField var failedToLoadEventName = "f_ftl"
    @JvmField var loadEventName = "f_load"
    @JvmField var showEventName = "f_show"
    @JvmField var failedToShowEventName = "f_fts"
    @JvmField var dismissEventName = "f_dismiss"
    @JvmField var impressionEventName = "f_impr"
    @JvmField var clickEventName = "f_click"
    /**
     * Set only when a load starts with fromHome true and never cleared here, so it holds the start
     * time of the most recent home load.
     */
    @JvmField var loadStartTimeMillis: Long? = null
    val logTag: String = InterstitialAdManager::class.java.simpleName

    // api for show interstitial ad
    fun Activity.showInterstitialAd(
        actName: String, keyForAdIDFromInterstitialAdIdModelMap: String,
        fromHome: Boolean, backPressAd: Boolean, showInt: Boolean,
        showLoadingBarDialog: Boolean,
        adFinishListener: AdFinishListener
    ) {
        try {
            // Disabled ads or showInt false end the call through adFreeOrDisabled rather than
            // adFinished, so the caller can tell this outcome from a missing ad.
            if (AdModelRegistry.adsDisabled || !showInt) { // check condition
                adFinishListener.adFreeOrDisabled()
                return
            }

            if (adDataModels[keyForAdIDFromInterstitialAdIdModelMap] != null) { // check button is exists in mapping
                // A stored oldActName equal to the current actName is cleared; a different stored
                // name is left as it is.
                if (actName == adDataModels[keyForAdIDFromInterstitialAdIdModelMap]?.oldActName) { // reset the stored activity name when it matches
                    adDataModels[keyForAdIDFromInterstitialAdIdModelMap]?.oldActName = null
                }
                //check ad is loaded or not
                if (adDataModels[keyForAdIDFromInterstitialAdIdModelMap]?.mAdInterstitialAd == null) {
                    // Without a loaded ad the listener is finished at once in every case. A
                    // background first-id load is started only when neither showLoadingBarDialog
                    // nor fromHome is set.
                    if (!showLoadingBarDialog && !fromHome) { // start loading the ad for a later show
                        loadInterstitialAd(
                            this,
                            actName,
                            keyForAdIDFromInterstitialAdIdModelMap,
                            fromHome,
                            backPressAd,
                            true,
                            adFinishListener
                        )
                    }
                    adFinishListener.adFinished()
                    return
                }
                // The content callback is attached right before show, replacing any earlier one,
                // so the dismiss and failure paths get this call's activity, key and listener.
                adDataModels[keyForAdIDFromInterstitialAdIdModelMap]?.mAdInterstitialAd?.fullScreenContentCallback =
                    InterstitialContentCallback(
                        this,
                        keyForAdIDFromInterstitialAdIdModelMap,
                        actName,
                        showLoadingBarDialog,
                        fromHome,
                        backPressAd,
                        adFinishListener
                    )
                adDataModels[keyForAdIDFromInterstitialAdIdModelMap]?.mAdInterstitialAd?.show(this) // show loaded ad
            } else {
                // The key has no model or a null one, which happens when loadInterstitialAd was
                // never called for it; the caller is still released through adFinished.
                val error = "$logTag showInterstitialAd: Ad id not found for $keyForAdIDFromInterstitialAdIdModelMap"
                if (AdModelRegistry.showAds) {
                    Log.e("AdLibrary_error", error)
                }
                adFinishListener.adFinished()
            }

        } catch (e: Exception) {
            // Exceptions are only logged, and only when AdModelRegistry.showAds is true.
            val error = "showInterstitialAd: error ${e.message}"
            if (AdModelRegistry.showAds) {
                Log.w("AdLibrary_error", error)
            }
        }
    }

    // check ad is loaded or not
    fun hasLoadedAd(keyForAdIDFromInterstitialAdIdModelMap: String): Boolean {
        // False both for an unknown key and for a key whose ad is still loading or was never
        // loaded.
        return adDataModels[keyForAdIDFromInterstitialAdIdModelMap]?.mAdInterstitialAd != null
    }

    // api for preload interstitial ad
    fun Activity.preloadInterstitialAd(
        listener: AdFinishListener?, actName: String,
        keyForAdIDFromInterstitialAdIdModelMap: String, fromHome: Boolean, backPressAd: Boolean
    ) {
        // Always requests the first id; actName is forwarded as the oldActName argument of the
        // load.
        loadInterstitialAd(
            this,
            actName,
            keyForAdIDFromInterstitialAdIdModelMap,
            fromHome,
            backPressAd,
            true,
            listener
        )
    }

    // loads an interstitial ad for the key unless one is already loaded or loading
    @JvmStatic
    fun loadInterstitialAd(
        activity: Activity,
        oldActName: String?, buttonText: String, fromHome: Boolean, backPressAd: Boolean,
        isFirstId: Boolean, listener: AdFinishListener?
    ) {
        // Creating an empty model first means the later null-safe writes, such as resetting
        // isAdLoading, always find an object.
        if (adDataModels[buttonText] == null) { // if button model doesn't exists add that with null ad model class also
            adDataModels[buttonText] = InterstitialAdDataModel()
        }
        val error = "$logTag loadInterstitialAd: Ad id not found for"
        try {
            // Only an explicit false passes, so a null isAdLoading counts as loading. The flag is
            // not yet set here, so returning leaves the model unchanged.
            if (adDataModels[buttonText]?.isAdLoading != false || AdModelRegistry.adsDisabled) { // skip while loading or when ads are disabled
                return
            }
            val connectivityManager =
                activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val capabilities =
                connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
            // Needs an active network with Wi-Fi or cellular transport. With no active network, or
            // one with only other transports, the method returns silently and a later call can try
            // again.
            if (!(capabilities != null && (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                        || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)))
            ) {
                return
            }

            // Checked before isAdLoading is set, so an already loaded ad never leaves the flag
            // stuck at true.
            if (adDataModels[buttonText]?.mAdInterstitialAd != null) { // if ad already exist load again is return
                return
            }

            //take loading value to true, so that not load ad if requested
            adDataModels[buttonText]?.isAdLoading = true
            // The stored activity name is cleared for every new load, so the fourth argument
            // passed to fiveArgAction below is null.
            adDataModels[buttonText]?.oldActName = null
            // Example: key "settings" gives event name "ads_inter_settings", while the NONE and
            // APP constant keys both get the bare "ads_inter".
            if (adDataModels[buttonText] != null) {

                // store the event name for this key
                adDataModels[buttonText]!!.eventName = if (
                    buttonText == activity.resources.getString(R.string.ADLIB_CONST_NONE)
                    || buttonText == activity.resources.getString(R.string.ADLIB_CONST_APP)
                ) interstitialEventPrefix else "${interstitialEventPrefix}_$buttonText"
            }
            val adId: String?
            if (isFirstId) { // first id, otherwise the back id
                requestEventName = "f_request"
                failedToLoadEventName = "f_ftl"
                loadEventName = "f_load"
                showEventName = "f_show"
                failedToShowEventName = "f_fts"
                dismissEventName = "f_dismiss"
                impressionEventName = "f_impr"
                clickEventName = "f_click"
                // A null interstitial model map throws here and is caught below, which resets
                // isAdLoading; a key missing from the map instead yields a null id.
                val adUnitModel = AdModelRegistry.interstitialAdModelMap
                    ?: throw AdModelException("Something issue in banner ad Model Map")
                adId = adUnitModel[buttonText]?.firstId
            } else {
                requestEventName = "b_request"
                failedToLoadEventName = "b_ftl"
                loadEventName = "b_load"
                showEventName = "b_show"
                failedToShowEventName = "b_fts"
                dismissEventName = "b_dismiss"
                impressionEventName = "b_impr"
                clickEventName = "b_click"
                val adUnitModel = AdModelRegistry.interstitialAdModelMap
                    ?: throw AdModelException("Something issue in banner ad Model Map")
                adId = adUnitModel[buttonText]?.backId
            }

            // The loading flag is dropped so that a later call, once an id is configured, can
            // retry.
            if (adId.isNullOrEmpty()) { // check ad id is exists or not
                val adError = "$error $buttonText"
                if (AdModelRegistry.showAds) {
                    Log.w("AdLibrary", adError)
                }
                adDataModels[buttonText]?.isAdLoading = false
                return
            }

            if (fromHome) {
                loadStartTimeMillis = System.currentTimeMillis()
            }
            // Reports the request with the key's event name and the suffix chosen above before the
            // network load begins.
            AdModelRegistry.fiveArgAction(
                adDataModels[buttonText]?.eventName ?: "", requestEventName,
                oldActName, adDataModels[buttonText]?.oldActName, null
            )
            // isFirstId, backPressAd, fromHome and the listener go to the load callback. This
            // method leaves isAdLoading true after starting the load and does not clear it itself.
            InterstitialAd.load(activity, adId, AdRequest.Builder().build(),
                InterstitialLoadCallback(
                    activity,
                    buttonText,
                    oldActName,
                    isFirstId,
                    backPressAd,
                    fromHome,
                    listener
                )
            )
        } catch (e: Exception) {
            if (AdModelRegistry.showAds) {
                Log.e("AdLibrary_error", "$error Error $buttonText")
            }
            // Any failure during setup, including the missing-map exception, clears the loading
            // flag so the key is not blocked from later loads.
            adDataModels[buttonText]?.isAdLoading = false
        }

    }
}
