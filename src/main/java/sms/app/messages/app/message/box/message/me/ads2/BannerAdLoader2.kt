/*
 * Loads inline adaptive banner ads with the Google Mobile Ads AdView, either into a given
 * FrameLayout or for list items whose results go back through callbacks. Both loaders take the
 * same path. They skip when AdModelRegistry.adsDisabled is set and check for a Wi-Fi or cellular
 * network plus the caller's isOnline flag. They then pick an event name and a set of f_ or b_
 * event keys from isInnerActivity, look up the unit id in AdModelRegistry.bannerAdModelMap, and
 * report a request event. Finally they size the banner from getAdWidthDp and hand the outcome to a
 * listener object. AdFinishListener reports adFailed for a missing id, adFreeOrDisabled when ads
 * are off or offline, and adException when anything throws.
 */
@file:JvmName("BannerAdLoader2")

package sms.app.messages.app.message.box.message.me.ads2

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.selrabex.common.utilities.ads.all_ads.interstitial.AdFinishListener
import com.selrabex.common.utilities.ads.model.AdDataModel
import com.selrabex.common.utilities.ads.utils.hidAds
import androidx.core.content.ContextCompat
import sms.app.messages.app.message.box.message.me.R
import sms.app.messages.app.message.box.message.me.runtime.AdHolder
import sms.app.messages.app.message.box.message.me.adconfig.AdModelRegistry
import com.facebook.shimmer.ShimmerFrameLayout
import sms.app.messages.app.message.box.message.me.provider.AdSizeProvider
import sms.app.messages.app.message.box.message.me.provider.ProviderHolder

/**
 * Converts the width of the bounds returned by the AdSizeProvider from pixels to dp, truncating
 * the result; for example 1080 px at density 2.75 is 392.7, which becomes 392 dp. The cast expects
 * ProviderHolder.getItem() to return an AdSizeProvider and throws ClassCastException otherwise,
 * which both loaders' catch blocks turn into adException.
 */
fun getAdWidthDp(activity: Activity): Int {
    val sizeProvider = ProviderHolder.getItem() as AdSizeProvider
    val sizeInfo = sizeProvider.getSizeInfo(activity)
    val widthPx = sizeInfo.getBounds().width()
    val density = activity.resources.displayMetrics.density
    return (widthPx / density).toInt()
}

/**
 * Shows an optional shimmer placeholder in bannerAdFrameLayout, then requests a banner whose
 * results BannerAdListener2 handles. A non-null heightDp fixes the banner height; null lets the
 * SDK choose an adaptive height for the current orientation. Paths that end in this function
 * report adFailed, adFreeOrDisabled or adException; once a request starts, further reporting
 * belongs to the listener.
 */
fun loadBannerAd(
    activity: Activity,
    isInnerActivity: Boolean,
    actName: String,
    keyForAdIDFromBannerAdIdModelMap: String,
    isOnline: Boolean,
    bannerAdFrameLayout: FrameLayout,
    heightDp: Int?,
    showLoading: Boolean,
    callback: AdFinishListener?
) {
    try {
        // The holder carries the shimmer view so the failure paths below, and the listener that
        // receives the holder, can stop and hide the placeholder.
        val adContainer = AdHolder()
        // Loading placeholder
        if (showLoading) {
            // Without a requested height, the placeholder is 50 dp tall.
            val layoutHeight = heightDp.takeIf { it != null } ?: 50
            val shimmerLayout = ShimmerFrameLayout(activity).apply {
                layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
                ).apply { gravity = Gravity.CENTER_HORIZONTAL }
            }
            // Converts dp to px; for example 50 dp at density 3.0 gives a 150 px tall placeholder.
            val placeholderHeight = (layoutHeight * activity.resources.displayMetrics.density).toInt()
            // A plain colored view fills the shimmer layout so the animation has a visible block
            // spanning the banner area.
            val fakeBanner = View(activity).apply {
                layoutParams = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    placeholderHeight
                ).apply { gravity = Gravity.CENTER_HORIZONTAL }
                setBackgroundColor(ContextCompat.getColor(activity, R.color.ads_lib_shimmer_placeholder))
            }
            shimmerLayout.addView(fakeBanner)

            adContainer.shimmerLayout = shimmerLayout
            // Clears any earlier banner or placeholder so that only the shimmer shows while the
            // request runs.
            bannerAdFrameLayout.removeAllViews()
            bannerAdFrameLayout.addView(shimmerLayout)
            shimmerLayout.startShimmer()
        }

        // Load logic
        if (!AdModelRegistry.adsDisabled) {
            val connectivityManager =
                activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val networkCapabilities =
                connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
            // Counts as connected only when the active network uses Wi-Fi or cellular transport
            // and the caller also passed isOnline; other transports, such as Ethernet, take the
            // ad-free path.
            val isConnected =
                networkCapabilities != null
                        && (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                        || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR))
                        && isOnline

            if (isConnected) {
                // Event name: the key becomes a suffix, so key "home" gives "ads_banner_home".
                // When the key equals the ADLIB_CONST_NONE or ADLIB_CONST_APP string resource, the
                // name is plain "ads_banner".
                val fn =
                    if (keyForAdIDFromBannerAdIdModelMap != activity.getString(R.string.ADLIB_CONST_NONE)
                        && keyForAdIDFromBannerAdIdModelMap != activity.getString(R.string.ADLIB_CONST_APP)
                    ) "ads_banner_$keyForAdIDFromBannerAdIdModelMap" else "ads_banner"

                val f_request_key: String
                val f_load_key: String
                val f_ftl_key: String
                val f_open_key: String
                val f_clos_key: String
                val f_impr_key: String
                val f_clic_key: String
                // Inner activities use the model's firstId with f_ event keys; other screens use
                // backId with b_ keys. A key missing from bannerAdModelMap leaves the id null.
                val actualAdId: String?

                if (isInnerActivity) {
                    f_request_key = "f_request"
                    f_ftl_key = "f_ftl"
                    f_load_key = "f_load"


                    f_open_key = "f_open"
                    f_clos_key = "f_close"
                    f_impr_key = "f_impr"
                    f_clic_key = "f_click"

                    val model = AdModelRegistry.bannerAdModelMap[keyForAdIDFromBannerAdIdModelMap]
                    actualAdId = model?.firstId
                } else {
                    f_request_key = "b_request"
                    f_ftl_key = "b_ftl"
                    f_load_key = "b_load"


                    f_open_key = "b_open"
                    f_clos_key = "b_close"
                    f_impr_key = "b_impr"
                    f_clic_key = "b_click"

                    val model = AdModelRegistry.bannerAdModelMap[keyForAdIDFromBannerAdIdModelMap]
                    actualAdId = model?.backId
                }

                // A null id and an empty id both skip the request and go to the failure branch.
                if (!actualAdId.isNullOrEmpty()) {

                    // Reports the request event under fn and actName before the AdView is created.
                    AdModelRegistry.fiveArgAction(
                        fn,
                        f_request_key,
                        actName,
                        null,
                        null

                    )
                    // In both size branches the width comes from getAdWidthDp; for example width
                    // 392 dp with heightDp 90 asks for a 392 by 90 inline adaptive banner.
                    val adView = AdView(activity)
                    // Set the ad size

                    val adSize: AdSize = if (heightDp != null) {
                        // Fixed height adaptive banner
                        AdSize.getInlineAdaptiveBannerAdSize(
                            getAdWidthDp(activity),
                            heightDp
                        )
                    } else {
                        // Flexible adaptive banner (follows content)
                        AdSize.getCurrentOrientationInlineAdaptiveBannerAdSize(
                            activity,
                            getAdWidthDp(activity)


                        )
                    }
                    // The size and unit id are set on the view before the request is built and
                    // loadAd is called.
                    adView.setAdSize(adSize)
                    adView.adUnitId = actualAdId
                    // Request an ad
                    val adRequest = AdRequest.Builder().build()
                    // The listener receives the container, the placeholder holder, every event key
                    // and the original load arguments, so it can place the AdView and report the
                    // load, failure, click, impression, open and close events itself.
                    adView.adListener = BannerAdListener2( bannerAdFrameLayout,
                        showLoading,
                        adContainer,
                        adView,
                        fn,
                        f_load_key,
                        actName,
                        activity,
                        callback,
                        f_ftl_key,
                        isInnerActivity,
                        keyForAdIDFromBannerAdIdModelMap,
                        isOnline,
                        heightDp,
                        f_clic_key,
                        f_impr_key,
                        f_clos_key,
                        f_open_key)
                    // The listener is already attached when loadAd starts the request.
                    adView.loadAd(adRequest)
                } else {
                    val errorMessage =
                        "loadBannerAds: Ad id not found for $keyForAdIDFromBannerAdIdModelMap"
                    // Error logging only happens when AdModelRegistry.showAds is true.
                    if (AdModelRegistry.showAds) {
                        Log.e("AdLibrary_error", errorMessage)
                    }
                    // Remove loading indicator
                    if (showLoading) {
                        // With a placeholder shown, only the shimmer is stopped and hidden and the
                        // container keeps it. Without a placeholder, the container is emptied and
                        // hidden.
                        val shimmerLayout =
                            adContainer.shimmerLayout as? ShimmerFrameLayout
                        shimmerLayout?.stopShimmer()
                        shimmerLayout?.let { hidAds(it) }
                    } else {
                        bannerAdFrameLayout.removeAllViews()
                        hidAds(bannerAdFrameLayout)
                    }
                    // A missing ad id counts as a failure, not as an ad-free case.
                    callback?.adFailed()
                }
                // Returning here keeps every connected path away from the ad-free cleanup below.
                return
            }
        }
        // Reached when ads are disabled or the device is offline. The placeholder is stopped and
        // hidden, then the container is emptied and hidden before adFreeOrDisabled is reported.
        if (showLoading) {
            val shimmerLayout =
                adContainer.shimmerLayout as? ShimmerFrameLayout
            shimmerLayout?.stopShimmer()
            shimmerLayout?.let { hidAds(it) }
        }
        bannerAdFrameLayout.removeAllViews()
        hidAds(bannerAdFrameLayout)
        callback?.adFreeOrDisabled()
    } catch (e: Exception) {
        // Any exception, including a failed cast in getAdWidthDp or an error while setting up the
        // AdView, is logged with the key and reported as adException.
        val errorMessage = "loadBannerAds: $keyForAdIDFromBannerAdIdModelMap ${e.message}"
        if (AdModelRegistry.showAds) {
            Log.e("AdLibrary_error", errorMessage)
        }
        callback?.adException()
    }
}

/**
 * Loads a banner for a list item with no target layout. The AdView and the load results go to
 * CallbackAdListener, which also gets adDataModel, viewType, typeCallback and listCallback. Unlike
 * loadBannerAd, this function shows no placeholder and does no container cleanup on its early
 * paths.
 */
fun loadInlineBannerAd(
    activity: Activity,
    isInnerActivity: Boolean,
    actName: String,
    keyForAdIDFromBannerAdIdModelMap: String,
    isOnline: Boolean,
    callback: AdFinishListener?,
    adDataModel: AdDataModel?,
    viewType: Int,
    heightDp: Int?,
    typeCallback: ((AdDataModel?, Int) -> Unit)?,
    listCallback: ((AdDataModel?, Int) -> Unit)?
) {
    try {
        if (!AdModelRegistry.adsDisabled) {
            val connectivityManager =
                activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val networkCapabilities =
                connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
            val isConnected =
                networkCapabilities != null
                        && (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                        || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR))
                        && isOnline

            if (isConnected) {
                // The event name is chosen the same way as in loadBannerAd: "ads_banner_" plus the
                // key, or plain "ads_banner" for the NONE and APP constants.
                val fn =
                    if (keyForAdIDFromBannerAdIdModelMap != activity.getString(R.string.ADLIB_CONST_NONE)
                        && keyForAdIDFromBannerAdIdModelMap != activity.getString(R.string.ADLIB_CONST_APP)
                    ) "ads_banner_$keyForAdIDFromBannerAdIdModelMap" else "ads_banner"

                val f_request_key: String
                val f_load_key: String
                val f_ftl_key: String
                val f_open_key: String
                val f_clos_key: String
                val f_impr_key: String
                val f_clic_key: String
                val actualAdId: String?

                if (isInnerActivity) {
                    f_request_key = "f_request"
                    f_ftl_key = "f_ftl"
                    f_load_key = "f_load"

                    f_open_key = "f_open"
                    f_clos_key = "f_close"
                    f_impr_key = "f_impr"
                    f_clic_key = "f_click"

                    val model = AdModelRegistry.bannerAdModelMap[keyForAdIDFromBannerAdIdModelMap]
                    actualAdId = model?.firstId
                } else {
                    f_request_key = "b_request"
                    f_ftl_key = "b_ftl"
                    f_load_key = "b_load"
                    f_open_key = "b_open"
                    f_clos_key = "b_close"
                    f_impr_key = "b_impr"
                    f_clic_key = "b_click"

                    val model = AdModelRegistry.bannerAdModelMap[keyForAdIDFromBannerAdIdModelMap]
                    actualAdId = model?.backId
                }

                if (actualAdId != null) {
                    // Reports the request event before the view is built, as in loadBannerAd.
                    AdModelRegistry.fiveArgAction(
                        fn,
                        f_request_key,
                        actName,
                        null,
                        null
                    )
                    val adView = AdView(activity)
                    // Set the ad size

                    val adSize: AdSize = if (heightDp != null) {
                        // Fixed height adaptive banner
                        AdSize.getInlineAdaptiveBannerAdSize(
                            getAdWidthDp(activity),
                            heightDp
                        )
                    } else {
                        // Flexible adaptive banner (follows content)
                        AdSize.getCurrentOrientationInlineAdaptiveBannerAdSize(
                            activity,
                            getAdWidthDp(activity)
                        )
                    }
                    adView.setAdSize(adSize)
                    adView.adUnitId = actualAdId
                    // Request an ad
                    val adRequest = AdRequest.Builder().build()
                    adView.loadAd(adRequest)
                    // The listener gets the same event keys and load arguments as
                    // BannerAdListener2, plus the list data and both list callbacks.
                    adView.adListener = CallbackAdListener(
                        adView,
                        fn,
                        f_load_key,
                        actName,
                        activity,
                        typeCallback,
                        adDataModel,
                        viewType,
                        callback,
                        f_ftl_key,
                        isInnerActivity,
                        keyForAdIDFromBannerAdIdModelMap,
                        isOnline,
                        heightDp,
                        listCallback,
                        f_clic_key,
                        f_impr_key,
                        f_clos_key,
                        f_open_key
                    )
                } else {
                    val errorMessage = "loadBannerAds: Ad id not found for $keyForAdIDFromBannerAdIdModelMap"
                    if (AdModelRegistry.showAds) {
                        Log.e("AdLibrary_error", errorMessage)
                    }
                    // A missing id reports adFailed, as loadBannerAd does.
                    callback?.adFailed()
                }
                // A connected call ends here, so adFreeOrDisabled below only follows the disabled
                // or offline cases.
                return
            }
        }
        // Without a placeholder or container there is nothing to clear; only the ad-free result is
        // reported.
        callback?.adFreeOrDisabled()
    } catch (e: Exception) {
        val errorMessage = "loadInlineBannerAdsInList: $keyForAdIDFromBannerAdIdModelMap ${e.message}"
        if (AdModelRegistry.showAds) {
            Log.e("AdLibrary_error", errorMessage)
        }
        // Errors such as a failed cast in getAdWidthDp end here as adException.
        callback?.adException()
    }
}
