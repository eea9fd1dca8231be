/*
 * Loads a single splash-screen banner into a shared top-level AdView and adds that view to the
 * given FrameLayout as soon as the request starts. The unit id comes from
 * AdModelRegistry.appOpenAdModel: firstId for inner activities, backId otherwise. The size comes
 * from resolveBannerSize and AdViewHelper.getAdSize. SwitchAdListener receives the load results.
 * Disabled ads or no connection lead to adFreeOrDisabled, and any exception leads to adException.
 */
@file:JvmName("SplashBannerLoader")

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
import sms.app.messages.app.message.box.message.me.adutils.AdViewHelper
import sms.app.messages.app.message.box.message.me.adconfig.AdModelException
import sms.app.messages.app.message.box.message.me.adconfig.AdModelRegistry

@JvmField
var splashBannerView: AdView? = null

/**
 * categoryName is the label sent with events. actualKey forms the event name, so "splash" gives
 * "ads_banner_splash", and is also passed on to the listener. bannerSize is a string resolved to
 * an AdSize.
 */
fun loadSplashBanner(
    activity: Activity,
    isInnerActivity: Boolean,
    categoryName: String,
    actualKey: String,
    bannerSize: String,
    isOnline: Boolean,
    bannerAdFrameLayout: FrameLayout,
    callback: AdFinishListener?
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

            // Connected here means a Wi-Fi or cellular active network together with the caller's
            // isOnline flag.
            if (isConnected) {
                val fn = "ads_banner_${actualKey}"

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
                    // A missing app-open model throws AdModelException, which the catch below
                    // turns into adException before any request is made.
                    val adModelReg = AdModelRegistry.appOpenAdModel
                        ?: throw AdModelException("Splash Banner Ad Model not found")
                    actualAdId = adModelReg.firstId
                } else {
                    f_request_key = "b_request"
                    f_ftl_key = "b_ftl"
                    f_load_key = "b_load"


                    f_open_key = "b_open"
                    f_clos_key = "b_close"
                    f_impr_key = "b_impr"
                    f_clic_key = "b_click"
                    val adModelReg = AdModelRegistry.appOpenAdModel
                        ?: throw AdModelException("Splash Banner Ad Model not found")
                    actualAdId = adModelReg.backId
                }

                // Reports the request event under fn and categoryName before the view exists.
                AdModelRegistry.fiveArgAction(
                    fn,
                    f_request_key,
                    categoryName,
                    null,
                    null
                )
                // The new view replaces any previous splashBannerView; its size is resolved from
                // the bannerSize string.
                splashBannerView = AdView(activity)
                splashBannerView?.setAdSize(
                    AdViewHelper.getAdSize(activity, resolveBannerSize(activity, bannerSize))
                )
                splashBannerView?.adUnitId = actualAdId
                // Request an ad
                val adRequest = AdRequest.Builder().build()
                splashBannerView?.loadAd(adRequest)

                // The view goes into the layout right after the request starts, before any result
                // arrives, and the container is not cleared first.
                bannerAdFrameLayout.addView(splashBannerView)
                // The listener gets the layout, every event key and the original load arguments.
                splashBannerView?.adListener = SwitchAdListener(
                    bannerAdFrameLayout,
                    fn,
                    f_load_key,
                    categoryName,
                    callback,
                    activity,
                    f_ftl_key,
                    isInnerActivity,
                    actualKey,
                    bannerSize,
                    isOnline,
                    f_clic_key,
                    f_impr_key,
                    f_clos_key,
                    f_open_key,
                    1
                )
                return
            }
        }
        // When ads are disabled or the device is offline, the container is emptied and hidden
        // before adFreeOrDisabled is reported.
        bannerAdFrameLayout.removeAllViews()
        hidAds(bannerAdFrameLayout)
        callback?.adFreeOrDisabled()
    } catch (e: Exception) {
        // Any exception, including a missing app-open model, is logged with the key and reported
        // as adException.
        val errorMessage = "loadBannerAds: $actualKey ${e.message}"
        if (AdModelRegistry.showAds) {
            Log.e("AdLibrary_error", errorMessage)
        }
        callback?.adException()
    }
}
