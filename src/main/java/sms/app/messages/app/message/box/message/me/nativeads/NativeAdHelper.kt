/*
 * Loads Google Mobile Ads native ads for list positions: one entry point builds and fills a
 * placeholder view right away, and the other only fetches the ad into a caller's model for later
 * display. Both require that ads are not disabled in AdModelRegistry and that the device reports
 * Wi-Fi or cellular transport; otherwise the caller is told ads are off. A preloaded ad in
 * CoroutineLauncher.currentAdDataModel is reused once when its key matches, and
 * NativeAdPopulator.paidListenerAttached records that it has been taken. Otherwise an ad unit id
 * is looked up in the native ad id map, with the first or back-up id chosen by isForSplashDialog,
 * and a failed first-id request retries once with the back-up id. Each step is reported through
 * AdModelRegistry.fiveArgAction under "f_" or "b_" event names, and through requestListener and
 * AdFinishListener.
 */
package sms.app.messages.app.message.box.message.me.nativeads

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.util.Log
import android.widget.FrameLayout
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.selrabex.common.utilities.ads.all_ads.interstitial.AdFinishListener
import com.selrabex.common.utilities.ads.model.AdDataModel
import com.selrabex.common.utilities.ads.model.AdIdModel
import com.selrabex.common.utilities.ads.utils.hideView
import com.selrabex.common.utilities.ads.utils.showView
import sms.app.messages.app.message.box.message.me.R
import sms.app.messages.app.message.box.message.me.adconfig.AdModelRegistry
import sms.app.messages.app.message.box.message.me.launcher.CoroutineLauncher

/**
 * Holds no state of its own; the flags it reads and writes live in AdModelRegistry,
 * CoroutineLauncher and NativeAdPopulator, so calls for different list items affect each other
 * through those shared fields.
 */
object NativeAdHelper {
    /**
     * Shows a native ad inside adViewParent for the list item at index, taken from adDataModel,
     * from the preloaded CoroutineLauncher ad, or from a new request. The parent is shown with a
     * shimmering NativeAdLayout before any request, so the slot is visible while loading; it is
     * hidden again when no ad id exists, when the back-up request fails, or when the checks below
     * fail. The outcome reaches adFinishListener as adLoaded, adFailed, adFreeOrDisabled or
     * adException; a first-id failure passes the listener on to the retry call instead.
     */
    @JvmStatic fun loadAndShowNativeAdInList(
        activity: Activity,
        actName: String,
        shouldAddBackId: Boolean,
        isPriority: Boolean,
        adViewParent: FrameLayout,
        listKey: String,
        adDataModel: AdDataModel?,
        index: Int,
        layoutSequence: ArrayList<Int>?,
        nativeAdIdModelKey: String,
        onAdDisplayedCallback: (AdDataModel?, Int) -> Unit,
        requestListener: (AdDataModel?, Int) -> Unit,
        adFinishListener: AdFinishListener?,
        isForSplashDialog: Boolean
    ) {
        // The try covers only the steps run during this call; the loader callbacks below run after
        // the method has returned, so an exception thrown inside them does not reach this catch.
        try {
            // A false shouldAddBackId skips all loading and ends at the hide-and-disable steps
            // after the block, the same as when ads are disabled.
            if (!AdModelRegistry.adsDisabled && shouldAddBackId) {
                val cm = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val network = cm.activeNetwork
                val nc: NetworkCapabilities? = cm.getNetworkCapabilities(network)
                // Only Wi-Fi or cellular transport counts as connected; null capabilities (no
                // active network) or any other transport on its own leaves isConnected false.
                val isConnected =
                    nc?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true || nc?.hasTransport(
                        NetworkCapabilities.TRANSPORT_CELLULAR
                    ) == true

                if (isConnected) {
                    showView(adViewParent)
                    adViewParent.removeAllViews()
                    val isAdsEnable = AdModelRegistry.adsLoaded
                    val adModelMap = AdModelRegistry.appOpenAdModelMap
                    val nativeAdLayout = NativeAdLayout(
                        activity,
                        listKey,
                        isPriority,
                        isAdsEnable,
                        layoutSequence,
                        adModelMap
                    )
                    showView(adViewParent)
                    // Clearing the parent before the new layout is added keeps a single ad view in
                    // the slot, including when the back-up retry calls this method again for the
                    // same parent.
                    adViewParent.removeAllViews()
                    // The shimmer stays until an ad is populated; each success path calls
                    // hideShimmer first, while failure paths hide the whole parent instead.
                    nativeAdLayout.showShimmer()
                    // Registering each asset view with the NativeAdView lets the SDK handle clicks
                    // on them; when mainNativeAdView is null all of these assignments are skipped.
                    nativeAdLayout.mainNativeAdView?.headlineView = nativeAdLayout.titleTextView
                    nativeAdLayout.mainNativeAdView?.bodyView = nativeAdLayout.descriptionTextView
                    nativeAdLayout.mainNativeAdView?.callToActionView = nativeAdLayout.callToActionButton
                    nativeAdLayout.mainNativeAdView?.iconView = nativeAdLayout.iconImageView
                    nativeAdLayout.mainNativeAdView?.mediaView = nativeAdLayout.mediaView
                    nativeAdLayout.mainNativeAdView?.storeView = nativeAdLayout.storeTextView
                    nativeAdLayout.mainNativeAdView?.starRatingView = nativeAdLayout.starRatingTextView
                    nativeAdLayout.mainNativeAdView?.advertiserView = nativeAdLayout.advertiserTextView
                    nativeAdLayout.mainNativeAdView?.priceView = nativeAdLayout.priceTextView

                    // The layout is attached before the ad exists, so the shimmer shows in the
                    // list while the request runs.
                    adViewParent.addView(nativeAdLayout)

                    // An ad already stored in the caller's model is shown without a new request;
                    // requestListener receives null here, while the other success paths pass
                    // adDataModel.
                    if (adDataModel?.mNativeAd != null) {
                        nativeAdLayout.hideShimmer()
                        NativeAdPopulator.populateNativeAdView(activity, adDataModel.mNativeAd!!, nativeAdLayout)
                        requestListener(null, index)
                        adFinishListener?.adLoaded()
                        return
                    } else {
                        when {
                            // Reuses the preloaded ad only when one exists, it has not been
                            // claimed, and its key matches nativeAdIdModelKey; for example a
                            // preloaded model with key "home" serves one "home" call, and while
                            // the flag stays true a second "home" call goes to the request branch.
                            CoroutineLauncher.currentAdDataModel != null && !NativeAdPopulator.paidListenerAttached && CoroutineLauncher.currentAdDataModel!!.keyForAdIDFromNativeAdIdModelMap == nativeAdIdModelKey -> {
                                // Marking the ad as claimed before use keeps any later call from
                                // taking this branch again, since the condition above requires the
                                // flag to be false.
                                NativeAdPopulator.paidListenerAttached = true
                                nativeAdLayout.hideShimmer()
                                adDataModel?.mNativeAd = CoroutineLauncher.currentAdDataModel?.mNativeAd
                                // Recording actName here makes later event reports from any load
                                // in this object use this screen name through the currentActName
                                // ?: actName fallback.
                                CoroutineLauncher.currentActName = actName
                                // The preloaded ad is shown even when adDataModel is null.
                                NativeAdPopulator.populateNativeAdView(
                                    activity,
                                    CoroutineLauncher.currentAdDataModel?.mNativeAd!!,
                                    nativeAdLayout
                                )
                                requestListener(adDataModel, index)
                                adFinishListener?.adLoaded()
                                return
                            }

                            else -> {
                                // Taking the request path clears the preloaded ad and its screen
                                // name, so a preloaded ad passed over here can no longer be reused
                                // by any later call.
                                NativeAdPopulator.paidListenerAttached = false
                                CoroutineLauncher.currentActName = null
                                CoroutineLauncher.currentAdDataModel = null

                                // Maps the key to the event id: a key equal to either library
                                // constant string gives "ads_native", and any other key is
                                // appended, so "home" gives "ads_native_home".
                                val currentNativeAdId =
                                    if (nativeAdIdModelKey == activity.resources.getString(R.string.ADLIB_CONST_NONE)) {
                                        "ads_native"
                                    } else if (nativeAdIdModelKey == activity.resources.getString(R.string.ADLIB_CONST_APP)) {
                                        "ads_native"
                                    } else {
                                        "ads_native_$nativeAdIdModelKey"
                                    }

                                // "f_" events go with the first ad id, "b_" events with the back-up id
                                val adNamePrefix = if (isForSplashDialog) "f_" else "b_"
                                // With isForSplashDialog true these become "f_request", "f_ftl",
                                // "f_click" and so on; the back-up retry passes false, so its
                                // events use "b_".
                                val adRequest = "${adNamePrefix}request"
                                val adFailed = "${adNamePrefix}ftl"
                                val adAdClick = "${adNamePrefix}click"
                                val adLoaded = "${adNamePrefix}load"
                                val adAdDismiss = "${adNamePrefix}close"
                                val adAdShow = "${adNamePrefix}open"
                                val adAdImpression = "${adNamePrefix}impr"
                                // isForSplashDialog chooses firstId or backId from the same
                                // AdIdModel; a missing key gives null, and a map value of another
                                // type makes the cast throw, which ends in the catch block.
                                val adUnitId = if (isForSplashDialog) {
                                    val anyModel =
                                        AdModelRegistry.getNativeAdModelMap()[nativeAdIdModelKey] as AdIdModel?
                                    anyModel?.firstId
                                } else {
                                    val anyModel =
                                        AdModelRegistry.getNativeAdModelMap()[nativeAdIdModelKey] as AdIdModel?
                                    anyModel?.backId
                                }
                                if (adUnitId != null) {
                                    // Because currentActName was just cleared, the third argument
                                    // is actName and the fourth, which is actName only when
                                    // currentActName is set, is null on this path.
                                    AdModelRegistry.fiveArgAction.invoke(currentNativeAdId, adRequest,
                                        (CoroutineLauncher.currentActName ?: actName), (CoroutineLauncher.currentActName?.let {
                                            actName
                                        }), null
                                    )
                                } else {
                                    // Without an ad unit id no request is made: the slot is hidden
                                    // and adFailed is reported, and the back-up id is not tried
                                    // even when only the first id is missing.
                                    if (AdModelRegistry.showAds) Log.e(
                                        "AdLibrary_error",
                                        "loadNativeAdRecyclerview: Ad id not found for $nativeAdIdModelKey"
                                    )
                                    hideView(adViewParent)
                                    adFinishListener?.adFailed()
                                    return
                                }

                                val builder = AdLoader.Builder(activity, adUnitId)
                                // Runs when the ad arrives, after this method has returned; the ad
                                // is shown in the layout but is not stored in adDataModel.
                                builder.forNativeAd { nativeAd ->
                                    nativeAdLayout.hideShimmer()
                                    NativeAdPopulator.populateNativeAdView(
                                        activity,
                                        nativeAd,
                                        nativeAdLayout
                                    )
                                    requestListener(adDataModel, index)
                                    adFinishListener?.adLoaded()
                                }.withAdListener(object : AdListener() {
                                    // A failure on the first id reports the failed event and calls
                                    // this method again with isForSplashDialog false, which
                                    // rebuilds the layout and requests the back-up id; a failure
                                    // on the back-up id hides the slot, so the chain makes at most
                                    // two requests.
                                    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                                        super.onAdFailedToLoad(loadAdError)
                                        AdModelRegistry.fiveArgAction.invoke(
                                            currentNativeAdId,
                                            adFailed,
                                            (CoroutineLauncher.currentActName ?: actName),
                                            null,
                                            null
                                        )
                                        if (isForSplashDialog) {
                                            // Retry with the back-up ad id
                                            loadAndShowNativeAdInList(
                                                activity,
                                                actName,
                                                shouldAddBackId,
                                                isPriority,
                                                adViewParent,
                                                listKey,
                                                adDataModel,
                                                index,
                                                layoutSequence,
                                                nativeAdIdModelKey,
                                                onAdDisplayedCallback,
                                                requestListener,
                                                adFinishListener,
                                                false
                                            )
                                        } else {
                                            hideView(adViewParent)
                                            // requestListener still receives adDataModel, so the
                                            // caller learns that the request finished, here
                                            // without an ad set by this call.
                                            requestListener(adDataModel, index)
                                            adFinishListener?.adFailed()
                                        }
                                    }

                                    // Each listener callback reports one event with the prefix
                                    // chosen for this attempt; the screen name is currentActName
                                    // when another load has set it since, otherwise actName.
                                    override fun onAdClicked() {
                                        AdModelRegistry.fiveArgAction.invoke(currentNativeAdId, adAdClick, (CoroutineLauncher.currentActName ?: actName), null, null)
                                        super.onAdClicked()
                                    }

                                    override fun onAdImpression() {
                                        AdModelRegistry.fiveArgAction.invoke(currentNativeAdId, adAdImpression, (CoroutineLauncher.currentActName ?: actName), null, null)
                                        super.onAdImpression()
                                    }

                                    // A swipe-gesture click is reported under the close event
                                    // name.
                                    override fun onAdSwipeGestureClicked() {
                                        AdModelRegistry.fiveArgAction.invoke(currentNativeAdId, adAdDismiss, (CoroutineLauncher.currentActName ?: actName), null, null)
                                        super.onAdSwipeGestureClicked()
                                    }

                                    override fun onAdOpened() {
                                        AdModelRegistry.fiveArgAction.invoke(currentNativeAdId, adAdShow, (CoroutineLauncher.currentActName ?: actName), null, null)
                                        super.onAdOpened()
                                    }

                                    override fun onAdLoaded() {
                                        AdModelRegistry.fiveArgAction.invoke(
                                            currentNativeAdId,
                                            adLoaded,
                                            (CoroutineLauncher.currentActName
                                                ?: actName),
                                            null,
                                            null
                                        )
                                        super.onAdLoaded()
                                    }
                                })
                                // Asks the SDK to place the AdChoices icon in the top-right corner
                                // of the ad.
                                builder.withNativeAdOptions(
                                    NativeAdOptions.Builder().setAdChoicesPlacement(
                                        NativeAdOptions.ADCHOICES_TOP_RIGHT
                                    ).build()
                                )
                                // Starts the asynchronous request; the return keeps control from
                                // falling through to the hide-and-disable steps below.
                                builder.build().loadAd(AdRequest.Builder().build())
                                return
                            }
                        }
                    }
                }
            }
            // Reached when ads are disabled, shouldAddBackId is false, or there is no Wi-Fi or
            // cellular connection: the slot is hidden and the caller is told ads are off.
            hideView(adViewParent)
            requestListener(null, index)
            adFinishListener?.adFreeOrDisabled()
        } catch (e: Exception) {
            // Any exception from the synchronous steps, including a failed cast of the map value,
            // reports adException and passes a null model to requestListener; the slot's
            // visibility is left as it was.
            val message = "loadAndShowNativeAdInList : " + e.message
            if (AdModelRegistry.showAds) Log.e("AdLibrary_error", message)
            requestListener(null, index)
            adFinishListener?.adException()
        }
    }

    /**
     * Load a native ad for a list/recyclerview item into [adDataModel] without showing it.
     *
     * @param activity Current activity context
     * @param actName Screen name reported with the ad events
     * @param isPriority False skips loading and reports the ad as disabled
     * @param adDataModel Existing native ad model to reuse
     * @param index The position of current ad view
     * @param nativeAdIdModelKey The key of the ad ids in the native ad id map
     * @param onAdDisplayedCallback The callback when no ad could be loaded
     * @param requestListener The callback with the result of the request
     */
    @JvmStatic fun loadNativeAdInList(
        activity: Activity,
        actName: String,
        isPriority: Boolean,
        adDataModel: AdDataModel?,
        index: Int,
        nativeAdIdModelKey: String,
        onAdDisplayedCallback: (AdDataModel?, Int) -> Unit,
        requestListener: (AdDataModel?, Int) -> Unit,
        adFinishListener: AdFinishListener?,
        isForSplashDialog: Boolean
    ) {
        // Builds no view; it only puts a native ad into adDataModel, which
        // loadAndShowNativeAdInList above shows directly when it is passed the same model. This
        // method checks isPriority where the show method checks shouldAddBackId.
        try {
            if (!AdModelRegistry.adsDisabled) {
                val cm = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val network = cm.activeNetwork
                val nc: NetworkCapabilities? = cm.getNetworkCapabilities(network)
                val isConnected =
                    nc?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true || nc?.hasTransport(
                        NetworkCapabilities.TRANSPORT_CELLULAR
                    ) == true

                // Disabled ads, no Wi-Fi or cellular transport, or a false isPriority all end at
                // the requestListener(null) and adFreeOrDisabled steps after the block.
                if (isConnected && isPriority) {
                    // A model that already holds an ad needs no request; requestListener gets
                    // null, as in the show method.
                    if (adDataModel?.mNativeAd != null) {
                        requestListener(null, index)
                        adFinishListener?.adLoaded()
                        return
                    }
                    when {
                        // Same reuse rule as in the show method, but this path leaves
                        // currentAdDataModel in place and only copies its ad into adDataModel;
                        // with a null model nothing is copied and the listener receives null.
                        CoroutineLauncher.currentAdDataModel != null && !NativeAdPopulator.paidListenerAttached && CoroutineLauncher.currentAdDataModel?.keyForAdIDFromNativeAdIdModelMap == nativeAdIdModelKey -> {
                            NativeAdPopulator.paidListenerAttached = true
                            CoroutineLauncher.currentActName = actName
                            adDataModel?.mNativeAd = CoroutineLauncher.currentAdDataModel?.mNativeAd
                            requestListener(adDataModel, index)
                            adFinishListener?.adLoaded()
                            return
                        }

                        else -> {
                            // Unlike the show method, the request path here does not clear
                            // currentActName or currentAdDataModel, so the preloaded ad stays set
                            // for later calls.
                            NativeAdPopulator.paidListenerAttached = false
                            val currentNativeAdId =
                                if (nativeAdIdModelKey == activity.resources.getString(R.string.ADLIB_CONST_NONE)) {
                                    "ads_native"
                                } else if (nativeAdIdModelKey == activity.resources.getString(R.string.ADLIB_CONST_APP)) {
                                    "ads_native"
                                } else {
                                    "ads_native_$nativeAdIdModelKey"
                                }
                            // "f_" events go with the first ad id, "b_" events with the back-up id
                            val adNamePrefix = if (isForSplashDialog) "f_" else "b_"
                            val adRequest = "${adNamePrefix}request"
                            val adFailed = "${adNamePrefix}ftl"
                            val adAdClick = "${adNamePrefix}click"
                            val adLoaded = "${adNamePrefix}load"
                            val adAdDismiss = "${adNamePrefix}close"
                            val adAdShow = "${adNamePrefix}open"
                            val adAdImpression = "${adNamePrefix}impr"
                            val adUnitId: String? = if (isForSplashDialog) {
                                val anyModel =
                                    AdModelRegistry.getNativeAdModelMap()[nativeAdIdModelKey] as AdIdModel?
                                anyModel?.firstId
                            } else {
                                val anyModel =
                                    AdModelRegistry.getNativeAdModelMap()[nativeAdIdModelKey] as AdIdModel?
                                anyModel?.backId
                            }
                            if (adUnitId != null) {
                                // currentActName is not reset on this path, so the arguments
                                // depend on earlier loads: with currentActName "listA" and actName
                                // "listB" they are "listA" then "listB"; with currentActName null
                                // they are "listB" then null.
                                AdModelRegistry.fiveArgAction.invoke(
                                    currentNativeAdId,
                                    adRequest,
                                    (CoroutineLauncher.currentActName ?: actName),
                                    (CoroutineLauncher.currentActName?.let {
                                        actName
                                    }), null
                                )
                            } else {
                                if (AdModelRegistry.showAds) Log.e(
                                    "AdLibrary_error",
                                    "loadNativeAdRecyclerview: Ad id not found for $nativeAdIdModelKey"
                                )
                                // A missing ad id is reported through onAdDisplayedCallback rather
                                // than requestListener, and the back-up id is not tried.
                                onAdDisplayedCallback(adDataModel, index)
                                adFinishListener?.adFailed()
                                return
                            }

                            val builder = AdLoader.Builder(activity, adUnitId)
                            // On arrival the ad is stored in the caller's model and currentActName
                            // is set to actName, so later events from any load in this object
                            // report this screen name; with a null model the ad is dropped and the
                            // listener receives null.
                            builder.forNativeAd { nativeAd ->
                                CoroutineLauncher.currentActName = actName
                                adDataModel?.mNativeAd = nativeAd
                                requestListener(adDataModel, index)
                                adFinishListener?.adLoaded()
                            }.withAdListener(object : AdListener() {
                                // A failure on the first id retries once with the back-up id
                                // through a fresh call; a failure on the back-up id calls
                                // onAdDisplayedCallback and adFailed, leaving adDataModel without
                                // a new ad.
                                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                                    super.onAdFailedToLoad(loadAdError)
                                    AdModelRegistry.fiveArgAction.invoke(
                                        currentNativeAdId,
                                        adFailed,
                                        (CoroutineLauncher.currentActName ?: actName),
                                        null,
                                        null
                                    )
                                    if (isForSplashDialog) {
                                        // Retry with the back-up ad id
                                        loadNativeAdInList(
                                            activity,
                                            actName,
                                            isPriority,
                                            adDataModel,
                                            index,
                                            nativeAdIdModelKey,
                                            onAdDisplayedCallback,
                                            requestListener,
                                            adFinishListener,
                                            false
                                        )
                                    } else {
                                        onAdDisplayedCallback(adDataModel, index)
                                        adFinishListener?.adFailed()
                                    }
                                }

                                override fun onAdClicked() {
                                    AdModelRegistry.fiveArgAction.invoke(
                                        currentNativeAdId,
                                        adAdClick,
                                        (CoroutineLauncher.currentActName ?: actName),
                                        null,
                                        null
                                    )
                                    super.onAdClicked()
                                }

                                override fun onAdImpression() {
                                    AdModelRegistry.fiveArgAction.invoke(
                                        currentNativeAdId,
                                        adAdImpression,
                                        (CoroutineLauncher.currentActName ?: actName),
                                        null,
                                        null
                                    )
                                    super.onAdImpression()
                                }

                                // Swipe-gesture clicks are reported under the close event name
                                // here too.
                                override fun onAdSwipeGestureClicked() {
                                    AdModelRegistry.fiveArgAction.invoke(
                                        currentNativeAdId,
                                        adAdDismiss,
                                        (CoroutineLauncher.currentActName ?: actName),
                                        null,
                                        null
                                    )
                                    super.onAdSwipeGestureClicked()
                                }

                                override fun onAdOpened() {
                                    AdModelRegistry.fiveArgAction.invoke(
                                        currentNativeAdId,
                                        adAdShow,
                                        (CoroutineLauncher.currentActName ?: actName),
                                        null,
                                        null
                                    )
                                    super.onAdOpened()
                                }

                                override fun onAdLoaded() {
                                    AdModelRegistry.fiveArgAction.invoke(
                                        currentNativeAdId,
                                        adLoaded,
                                        (CoroutineLauncher.currentActName
                                            ?: actName),
                                        null,
                                        null
                                    )
                                    super.onAdLoaded()
                                }
                            })
                            builder.withNativeAdOptions(
                                NativeAdOptions.Builder().setAdChoicesPlacement(
                                    NativeAdOptions.ADCHOICES_TOP_RIGHT
                                ).build()
                            )
                            // Starts the request and returns, so the disabled steps below run only
                            // when the checks above failed.
                            builder.build().loadAd(AdRequest.Builder().build())
                            return
                        }
                    }
                }
            }
            requestListener(null, index)
            adFinishListener?.adFreeOrDisabled()
        } catch (e: Exception) {
            // Exceptions raised before the request starts, such as a failed cast of the map value,
            // report adException with a null model; no view was built, so there is nothing to
            // hide.
            val message = "loadNativeAdInList : " + e.message
            if (AdModelRegistry.showAds) Log.e("AdLibrary_error", message)
            requestListener(null, index)
            adFinishListener?.adException()
        }
    }
}
