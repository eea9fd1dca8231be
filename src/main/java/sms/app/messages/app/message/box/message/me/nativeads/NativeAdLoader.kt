/*
 * Shows Google native ads inside a caller's FrameLayout, or fetches one ahead of time.
 * loadNativeAds checks the ads-disabled flag and the active network, then adds a NativeAdLayout
 * with a shimmer and binds its child views to the ad view. It then fills the layout in one of
 * three ways: from preloadedNativeAd, from the ad cached in CoroutineLauncher.currentAdDataModel
 * for the same key, or from a new AdLoader request whose callbacks go to NativeAdLoadedListener
 * and NativeAdListener. preloadNativeAdInternal starts such a request ahead of time through
 * MultiTypeHandler and SwitchableAdListener. The fields below are process-wide, so every screen
 * that calls in shares the same timer, preloaded ad and preload flag.
 */
package sms.app.messages.app.message.box.message.me.nativeads

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.CountDownTimer
import android.util.Log
import android.widget.FrameLayout
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.selrabex.common.utilities.ads.all_ads.interstitial.AdFinishListener
import com.selrabex.common.utilities.ads.utils.hideView
import com.selrabex.common.utilities.ads.utils.showView
import java.util.ArrayList
import sms.app.messages.app.message.box.message.me.R
import sms.app.messages.app.message.box.message.me.cache.MultiTypeHandler
import sms.app.messages.app.message.box.message.me.ads2.SwitchableAdListener
import sms.app.messages.app.message.box.message.me.adconfig.AdModelRegistry
import sms.app.messages.app.message.box.message.me.launcher.CoroutineLauncher
import sms.app.messages.app.message.box.message.me.holder.AdHolder

object NativeAdLoader {

    /**
     * A single shared timer; a preloaded-ad show that has to wait cancels any earlier one before
     * starting its own, so at most one created here is pending.
     */
    @JvmField var timeoutTimer: CountDownTimer? = null
    /**
     * Set in preloadNativeAdInternal from the cached ad when the key matches, and read by
     * loadNativeAds on the preloaded path. Nothing in this object clears it, so later
     * preloaded-path calls show the same ad again.
     */
    @JvmField var preloadedNativeAd: NativeAd? = null
    /**
     * Set true just before a preload request is sent. This object clears it again only when the ad
     * id is missing or the preload throws.
     */
    @JvmField var isPreloading = false

    /**
     * Always checks the first id, because isFirstIdToCheck is passed as true; the arguments are
     * passed on in a different order.
     */
    @JvmStatic fun preloadNativeAd(
        activity: Activity,
        actName: String,
        keyForAdIDFromNativeAdIdModelMap: String,
        fromPreload: Boolean,
        onNativeAdFinished: AdFinishListener?
    ) {
        preloadNativeAdInternal(activity, onNativeAdFinished, actName, keyForAdIDFromNativeAdIdModelMap, fromPreload, true)
    }

    /**
     * isFirstIdToCheck chooses between the key's firstId with "f_" event names and its backId with
     * "b_" names. Any exception hides the frame and reports adException.
     */
    @JvmStatic fun loadNativeAds(activity: Activity, actName: String, isNetworkConnected: Boolean, loadingShimmeredNativeAd: Boolean, showPreloadedNativeAd: Boolean, nativeAdFrameLayout: FrameLayout, adFlag: String, certainNativeAdXmlList: ArrayList<Int>?, keyForNativeAdModelMap: String, onNativeAdFinished: AdFinishListener?, isFirstIdToCheck: Boolean) {
        try {
            // Neither request nor layout is made when ads are off or the caller says it is
            // offline; the frame is hidden and the listener gets adFreeOrDisabled.
            if (AdModelRegistry.adsDisabled || !isNetworkConnected) {
                hideView(nativeAdFrameLayout)
                onNativeAdFinished?.adFreeOrDisabled()
                return
            }

            // A second check that does not trust the caller's flag: the active network must also
            // have Wi-Fi or cellular transport, or the same hide-and-report exit is taken.
            val cm = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val network = cm.activeNetwork
            val actNw = cm.getNetworkCapabilities(network)
            // Only Wi-Fi or cellular count as a usable connection
            val isConnected = actNw != null && (actNw.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || actNw.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR))

            if (!isConnected) {
                hideView(nativeAdFrameLayout)
                onNativeAdFinished?.adFreeOrDisabled()
                return
            }

            // A new layout is built on each call from the registry's current state, and the
            // frame's old content is cleared before it is added.
            var nativeAdLayout = NativeAdLayout(activity, adFlag, loadingShimmeredNativeAd, AdModelRegistry.adsLoaded, certainNativeAdXmlList, AdModelRegistry.appOpenAdModelMap)

            // removeAllViews drops any ad shown by an earlier call, so only this layout remains in
            // the frame.
            showView(nativeAdFrameLayout)
            nativeAdFrameLayout.removeAllViews()

            nativeAdLayout.showShimmer()

            // Registers each child view as an asset of the NativeAdView so the SDK can tie clicks
            // and impressions to it. If mainNativeAdView is null, these safe calls skip the
            // binding without an error.
            nativeAdLayout.mainNativeAdView?.headlineView = nativeAdLayout.titleTextView
            nativeAdLayout.mainNativeAdView?.bodyView = nativeAdLayout.descriptionTextView
            nativeAdLayout.mainNativeAdView?.callToActionView = nativeAdLayout.callToActionButton
            nativeAdLayout.mainNativeAdView?.iconView = nativeAdLayout.iconImageView
            nativeAdLayout.mainNativeAdView?.mediaView = nativeAdLayout.mediaView
            nativeAdLayout.mainNativeAdView?.storeView = nativeAdLayout.storeTextView
            nativeAdLayout.mainNativeAdView?.starRatingView = nativeAdLayout.starRatingTextView
            nativeAdLayout.mainNativeAdView?.advertiserView = nativeAdLayout.advertiserTextView
            nativeAdLayout.mainNativeAdView?.priceView = nativeAdLayout.priceTextView

            nativeAdFrameLayout.addView(nativeAdLayout)

            // The preloaded path clears the cached model and screen name, so a later non-preloaded
            // call cannot reuse that cache.
            if (showPreloadedNativeAd) {
                CoroutineLauncher.currentAdDataModel = null
                CoroutineLauncher.currentActName = null

                // A ready preloaded ad is shown at once and adLoaded is reported before the view
                // is populated.
                if (preloadedNativeAd != null) {
                    nativeAdLayout.hideShimmer()
                    onNativeAdFinished?.adLoaded()
                    NativeAdPopulator.populateNativeAdView(activity, preloadedNativeAd!!, nativeAdLayout)
                } else {
                    // With nothing preloaded yet, a preload starts unless one is already running.
                    // A fresh timer is then started for this layout, replacing any older one.
                    if (!isPreloading) {
                        preloadNativeAd(activity, actName, keyForNativeAdModelMap, true, onNativeAdFinished)
                    }
                    timeoutTimer?.cancel()
                    timeoutTimer = null
                    timeoutTimer = AdLoadTimer(nativeAdLayout, onNativeAdFinished, activity, actName, showPreloadedNativeAd, keyForNativeAdModelMap)
                    timeoutTimer?.start()
                }

            } else {
                // The cached ad is used only when it exists, is stored under the same key and
                // paidListenerAttached is still false. Setting that flag to true means a second
                // call with the same key falls to the else branch, which resets the flag and drops
                // the cache, so each cached ad is shown at most once.
                if (CoroutineLauncher.currentAdDataModel != null && !NativeAdPopulator.paidListenerAttached && CoroutineLauncher.currentAdDataModel?.keyForAdIDFromNativeAdIdModelMap == keyForNativeAdModelMap) {
                    NativeAdPopulator.paidListenerAttached = true
                    // currentActName stays null when the screen that loaded the ad shows it;
                    // otherwise it records the current screen.
                    CoroutineLauncher.currentActName = if (CoroutineLauncher.currentAdDataModel?.oldActName == actName) {
                        null
                    } else {
                        actName
                    }
                    nativeAdLayout.hideShimmer()
                    // The !! depends on the check above having found currentAdDataModel non-null;
                    // its mNativeAd must also be non-null here.
                    NativeAdPopulator.populateNativeAdView(activity, CoroutineLauncher.currentAdDataModel?.mNativeAd!!, nativeAdLayout)
                    onNativeAdFinished?.adLoaded()

                } else {
                    // A fresh request clears the shared cache state, and both listeners below
                    // receive the same new AdHolder.
                    var adHolder = AdHolder()
                    NativeAdPopulator.paidListenerAttached = false
                    CoroutineLauncher.currentAdDataModel = null
                    CoroutineLauncher.currentActName = null
                    // The NONE and APP constants map to "ads_native"; any other key is appended,
                    // so key "home" gives "ads_native_home".
                    val uniqueName = if (keyForNativeAdModelMap == activity.resources.getString(
                            R.string.ADLIB_CONST_NONE) || keyForNativeAdModelMap == activity.resources.getString(R.string.ADLIB_CONST_APP)) "ads_native" else "ads_native_$keyForNativeAdModelMap"

                    var idExists: String? = null

                    lateinit var requestEvent: String
                    lateinit var failedToLoadEvent: String
                    lateinit var loadEvent: String
                    lateinit var openEvent: String
                    lateinit var closeEvent: String
                    lateinit var impressionEvent: String
                    lateinit var clickEvent: String
                    if (isFirstIdToCheck) {
                        requestEvent = "f_request"
                        failedToLoadEvent = "f_ftl"
                        loadEvent = "f_load"
                        openEvent = "f_open"
                        closeEvent = "f_close"
                        impressionEvent = "f_impr"
                        clickEvent = "f_click"
                        idExists = AdModelRegistry.nativeAdModelMap[keyForNativeAdModelMap]?.firstId
                    } else {
                        requestEvent = "b_request"
                        failedToLoadEvent = "b_ftl"
                        loadEvent = "b_load"
                        openEvent = "b_open"
                        closeEvent = "b_close"
                        impressionEvent = "b_impr"
                        clickEvent = "b_click"
                        idExists = AdModelRegistry.nativeAdModelMap[keyForNativeAdModelMap]?.backId
                    }

                    // A missing or empty id hides the frame but reports adLoaded, not a failure,
                    // and no request is sent.
                    if (idExists == null || idExists.isEmpty()) {
                        if (AdModelRegistry.showAds) {
                            Log.e("AdLibrary_error", "loadNativeAds: Ad id not found for $keyForNativeAdModelMap")
                        }
                        hideView(nativeAdFrameLayout)
                        onNativeAdFinished?.adLoaded()
                        return
                    }

                    // currentActName was set to null just above, so this call always passes
                    // actName as the third argument and null as the fourth.
                    AdModelRegistry.fiveArgAction.invoke(
                        uniqueName, requestEvent, CoroutineLauncher.currentActName ?: actName,
                        if (CoroutineLauncher.currentActName == null) null else actName, null
                    )

                    // NativeAdListener receives every argument of this call along with the event
                    // names and the id that was used.
                    var adLoader = AdLoader.Builder(activity, idExists)
                        .forNativeAd(NativeAdLoadedListener(nativeAdLayout, adHolder, actName, keyForNativeAdModelMap, onNativeAdFinished, activity))
                        .withAdListener(NativeAdListener(uniqueName, failedToLoadEvent, actName, isFirstIdToCheck, activity, isNetworkConnected, loadingShimmeredNativeAd, showPreloadedNativeAd, nativeAdFrameLayout, adFlag, certainNativeAdXmlList, keyForNativeAdModelMap, onNativeAdFinished, nativeAdLayout, clickEvent, adHolder, loadEvent, idExists, closeEvent, openEvent, impressionEvent))
                        .withNativeAdOptions(NativeAdOptions.Builder().setAdChoicesPlacement(1).build())
                        .build()

                    adLoader.loadAd(AdRequest.Builder().build())
                }
            }

        } catch (e: Exception) {
            if (AdModelRegistry.showAds) {
                Log.e("AdLibrary_error", "loadNativeAds: " + e.message)
            }
            hideView(nativeAdFrameLayout)
            onNativeAdFinished?.adException()
        }
    }

    fun showNativeAd(
        activity: Activity,
        actName: String,
        isNetworkConnected: Boolean,
        loadingShimmeredNativeAd: Boolean,
        showPreloadedNativeAd: Boolean,
        keyForAdIDFromNativeAdIdModelMap: String,
        certainNativeAdXmlList: ArrayList<Int>?,
        nativeAdFrameLayout: FrameLayout,
        onNativeAdFinished: AdFinishListener?,
        nativeAdType: String
    ) {
        loadNativeAds(activity, actName, isNetworkConnected, loadingShimmeredNativeAd, showPreloadedNativeAd, nativeAdFrameLayout, nativeAdType, certainNativeAdXmlList, keyForAdIDFromNativeAdIdModelMap, onNativeAdFinished, true)
    }

    /**
     * When ads are disabled, the network is not Wi-Fi or cellular, fromPreload is false or a
     * preload is already running, the only effect is adFreeOrDisabled.
     */
    @JvmStatic fun preloadNativeAdInternal(activity: Activity, onNativeAdFinished: AdFinishListener?, currentActName: String, keyForNativeAdModelMap: String, fromPreload: Boolean, isFirstIdToCheck: Boolean) {
        // Records whether this call set isPreloading, so the catch block clears only a flag it
        // owns.
        var preloadFlagSet = false
        try {
            val uniqueName = if (keyForNativeAdModelMap == activity.resources.getString(
                    R.string.ADLIB_CONST_NONE) || keyForNativeAdModelMap == activity.resources.getString(R.string.ADLIB_CONST_APP)) "ads_native" else "ads_native_$keyForNativeAdModelMap"
            if (!AdModelRegistry.adsDisabled) {
                val cm = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val network = cm.activeNetwork
                val actNw = cm.getNetworkCapabilities(network)
                val isConnected = actNw != null && (actNw.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || actNw.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR))

                if (isConnected && fromPreload && !isPreloading) {
                    // An ad is already preloaded, so the method returns without calling the
                    // listener at all.
                    if (preloadedNativeAd != null) {
                        return
                    }

                    // The cached ad for the same key becomes the preloaded ad and no request is
                    // sent.
                    if(CoroutineLauncher.currentAdDataModel != null && CoroutineLauncher.currentAdDataModel?.keyForAdIDFromNativeAdIdModelMap == keyForNativeAdModelMap){
                        preloadedNativeAd = CoroutineLauncher.currentAdDataModel?.mNativeAd
                        CoroutineLauncher.currentActName = currentActName

                        onNativeAdFinished?.adLoaded()
                        return
                    }

                    // The cache is dropped before a new request so that a stale ad for another key
                    // cannot be promoted later.
                    CoroutineLauncher.currentAdDataModel = null
                    CoroutineLauncher.currentActName = null

                    isPreloading = true
                    preloadFlagSet = true

                    lateinit var requestEvent: String
                    lateinit var failedToLoadEvent: String
                    lateinit var loadEvent: String
                    lateinit var openEvent: String
                    lateinit var closeEvent: String
                    lateinit var impressionEvent: String
                    lateinit var clickEvent: String
                    var idExists: String? = null

                    if (isFirstIdToCheck) {
                        requestEvent = "f_request"
                        failedToLoadEvent = "f_ftl"
                        loadEvent = "f_load"
                        openEvent = "f_open"
                        closeEvent = "f_close"
                        impressionEvent = "f_impr"
                        clickEvent = "f_click"
                        idExists = AdModelRegistry.nativeAdModelMap[keyForNativeAdModelMap]?.firstId
                    } else {
                        requestEvent = "b_request"
                        failedToLoadEvent = "b_ftl"
                        loadEvent = "b_load"
                        openEvent = "b_open"
                        closeEvent = "b_close"
                        impressionEvent = "b_impr"
                        clickEvent = "b_click"
                        idExists = AdModelRegistry.nativeAdModelMap[keyForNativeAdModelMap]?.backId
                    }

                    // No request will be sent, so isPreloading is cleared here; otherwise the flag
                    // would block every later preload and stop loadNativeAds from starting one.
                    if (idExists == null || idExists.isEmpty()) {
                        if (AdModelRegistry.showAds) {
                            Log.e("AdLibrary_error", "preloadNativeAd: Ad id not found for $keyForNativeAdModelMap")
                        }
                        isPreloading = false
                        onNativeAdFinished?.adLoaded()
                        return
                    }

                    // Unlike loadNativeAds, this request event always passes null as the fourth
                    // argument.
                    AdModelRegistry.fiveArgAction.invoke(uniqueName, requestEvent, currentActName, null, null)

                    // SwitchableAdListener also receives fromPreload and the key, along with the
                    // id and event names used for this request.
                    val adLoader = AdLoader.Builder(activity, idExists)
                        .forNativeAd(MultiTypeHandler(19))
                        .withAdListener(
                            SwitchableAdListener(
                                uniqueName, openEvent, currentActName, impressionEvent, clickEvent, loadEvent,
                                onNativeAdFinished, activity, idExists, closeEvent, failedToLoadEvent, isFirstIdToCheck, fromPreload, keyForNativeAdModelMap)
                        )
                        .withNativeAdOptions(NativeAdOptions.Builder().setAdChoicesPlacement(1).build())
                        .build()

                    adLoader.loadAd(AdRequest.Builder().build())
                    // This return skips the adFreeOrDisabled report below once a request has been
                    // sent.
                    return
                }
            }

            // Reached only through the skip conditions named above; the early returns for a
            // preloaded ad, a cached ad or a missing id never get here.
            onNativeAdFinished?.adFreeOrDisabled()

        } catch (e: Exception) {
            // Exceptions here report adException. isPreloading is cleared if this call set it.
            if (preloadFlagSet) isPreloading = false
            if (AdModelRegistry.showAds) {
                Log.e("AdLibrary_error", "preloadNativeAd: " + e.message)
            }
            onNativeAdFinished?.adException()
        }
    }
}
