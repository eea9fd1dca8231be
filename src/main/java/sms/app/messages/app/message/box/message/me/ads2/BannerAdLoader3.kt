/*
 * Loads one Google Mobile Ads banner into the caller's FrameLayout, but only when AdModelRegistry
 * does not disable ads, the active network has Wi-Fi or cellular transport, and the caller passes
 * enabled. It picks the first or back-up unit id, reports a request event through
 * AdModelRegistry.fiveArgAction, then builds and loads the AdView, adds it to the container and
 * attaches a SwitchAdListener. In every other case the container is emptied and hidden and the
 * listener gets adFreeOrDisabled. Any exception goes to adException instead.
 */
package sms.app.messages.app.message.box.message.me.ads2

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.util.Log
import android.widget.FrameLayout
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.selrabex.common.utilities.ads.all_ads.interstitial.AdFinishListener
import com.selrabex.common.utilities.ads.utils.hidAds
import com.selrabex.common.utilities.ads.utils.resolveBannerSize
import sms.app.messages.app.message.box.message.me.adconfig.AdModelException
import sms.app.messages.app.message.box.message.me.adconfig.AdModelRegistry
import sms.app.messages.app.message.box.message.me.adutils.AdViewHelper

object BannerAdLoader3 {

    /**
     * Each successful call replaces this with the newest AdView, so only the latest banner can be
     * reached from here.
     */
    @JvmField
    var bannerView: AdView? = null

    @JvmStatic
    fun loadBannerAd(
        activity: Activity,
        firstItem: Boolean,
        placement: String,
        name: String,
        size: String,
        enabled: Boolean,
        containerView: FrameLayout,
        listener: AdFinishListener?
    ) {
        // A missing ad model throws AdModelException inside this block, so it ends in adException
        // rather than adFreeOrDisabled.
        try {
            if (AdModelRegistry.adsDisabled.not()) {
                val connectivityManager =
                    activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val capabilities =
                    connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
                // This is false when there is no active network. It is also false when the only
                // transport is something other than Wi-Fi or cellular, such as Ethernet.
                val hasInternet = capabilities != null &&
                    (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR))

                if (hasInternet && enabled) {

                    val adID: String
                    // For name "home" this gives "ads_banner_home". It is passed both to
                    // fiveArgAction and to SwitchAdListener.
                    val nameID = "ads_banner_$name"
                    // "f" events belong to the first ad id, "b" events to the back-up id
                    val prefix = if (firstItem) "f" else "b"
                    // With firstItem false, these become "b_request", "b_ftl", "b_load" and so on.
                    val shouldLoad = "${prefix}_request"
                    val willLoad = "${prefix}_ftl"
                    val didLoad = "${prefix}_load"
                    val willOpen = "${prefix}_open"
                    val willClose = "${prefix}_close"
                    val impression = "${prefix}_impr"
                    val clicked = "${prefix}_click"

                    // Both branches read nativeAdModel. If it is null, the throw skips the request
                    // event and view creation.
                    if (firstItem) {
                        adID = (AdModelRegistry.nativeAdModel
                            ?: throw AdModelException("Other Banner Ad Model not found")).firstId
                    } else {
                        adID = (AdModelRegistry.nativeAdModel
                            ?: throw AdModelException("Other Banner Ad Model not found")).backId
                    }
                    // The request event is sent before the AdView exists, so it is reported even
                    // if building or loading the view fails.
                    AdModelRegistry.fiveArgAction.invoke(
                        nameID,
                        shouldLoad,
                        placement,
                        null,
                        null
                    )

                    // A new view is created on every call, and nothing here removes earlier
                    // children of containerView.
                    bannerView = AdView(activity)
                    // The size string is resolved by resolveBannerSize and then turned into an
                    // AdSize. The size is set before loadAd.
                    bannerView?.setAdSize(AdViewHelper.getAdSize(activity, resolveBannerSize(activity, size)))
                    bannerView?.adUnitId = adID
                    val adRequest = AdRequest.Builder().build()
                    bannerView?.loadAd(adRequest)

                    containerView.addView(bannerView)

                    // The listener is attached after loadAd and addView. It receives the event
                    // names, the original arguments and a trailing 0.
                    bannerView?.adListener = SwitchAdListener(
                        containerView,
                        nameID,
                        didLoad,
                        placement,
                        listener,
                        activity,
                        willLoad,
                        firstItem,
                        name,
                        size,
                        enabled,
                        clicked,
                        impression,
                        willClose,
                        willOpen,
                        0
                    )
                    // Returning here skips the clear-and-hide path, which is reached only when ads
                    // are disabled, there is no connection, or enabled is false.
                    return
                }
            }
            containerView.removeAllViews()
            hidAds(containerView)
            listener?.adFreeOrDisabled()
        } catch (e: Exception) {
            val exception = "loadBannerAds: $name ${e.message}"
            // Logging depends on showAds, but the listener is told of the failure either way.
            if (AdModelRegistry.showAds) {
                Log.e("AdLibrary_error", exception)
            }
            listener?.adException()
        }
    }

}
