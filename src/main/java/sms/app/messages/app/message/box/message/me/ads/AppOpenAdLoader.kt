/*
 * Loads a Google Mobile Ads app-open ad and tracks whether one is loading or still fresh.
 * loadSplashOpenAd checks a global disable switch, network connectivity and the
 * loading/availability flags, then picks an ad id from the registry's splash model, switches the
 * analytics event names to an f_ or b_ prefix, logs a request event and starts the load. The
 * loader passes itself to the load callback, and its public fields hold the ad, loading flag, load
 * time and the event names chosen by the last load.
 */
package sms.app.messages.app.message.box.message.me.ads

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.util.Log
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.appopen.AppOpenAd
import com.selrabex.common.utilities.ads.all_ads.interstitial.AdFinishListener
import sms.app.messages.app.message.box.message.me.adconfig.AdModelException
import sms.app.messages.app.message.box.message.me.adconfig.AdModelRegistry
import java.util.Date

class AppOpenAdLoader {
    @JvmField var appOpenAd: AppOpenAd? = null
    @JvmField var isLoadingAd = false
    @JvmField var loadTime: Long = 0L

    @JvmField var requestEvent = "f_request"
    @JvmField var firstToLoadEvent = "f_ftl"
    @JvmField var loadEvent = "f_load"
    @JvmField var showEvent = "f_show"
    @JvmField var failToShowEvent = "f_fts"
    @JvmField var dismissEvent = "f_dismiss"
    @JvmField var impressionEvent = "f_impr"
    @JvmField var clickEvent = "f_click"

    // An ad counts as available for four hours after it was loaded
    fun isAdAvailable(): Boolean {

        // 4 * 3600000 is 14,400,000 ms, so an ad loaded 3h59m ago is available and one loaded 4h
        // ago is not; a null ad is never available.
        return !(appOpenAd == null || Date().time - loadTime >= (4 * 3600000))
    }


    fun loadSplashOpenAd(
        context: Activity,
        screen_name: String,
        splash: Boolean,
        listener: AdFinishListener?
    ) {
        // Records whether this call raised isLoadingAd, so the catch clears only a flag it set and
        // not one held by a load already in progress.
        var loadFlagSet = false
        try {
            if (AdModelRegistry.adsDisabled) return

            val connectivityManager =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val capabilities =
                connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
            // No active network gives null capabilities, which counts as offline; only Wi-Fi or
            // cellular transports count as connected.
            val isConnected = capabilities?.let {
                it.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                        it.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
            } ?: false

            // These early returns, like the disabled check, never invoke the listener.
            if (!isConnected || isLoadingAd || isAdAvailable()) {
                return
            }
            isLoadingAd = true
            loadFlagSet = true

            // Both branches read the splash model: splash uses firstId, otherwise backId; a
            // missing model throws and is caught below.
            val adKey = if (splash) {
                requestEvent = "f_request"
                firstToLoadEvent = "f_ftl"
                loadEvent = "f_load"
                showEvent = "f_show"
                failToShowEvent = "f_fts"
                dismissEvent = "f_dismiss"
                impressionEvent = "f_impr"
                clickEvent = "f_click"
                val model = AdModelRegistry.splashOpenAdModel
                    ?: throw AdModelException("Splash Open Ad Model not found")

                model.firstId
            } else {
                requestEvent = "b_request"
                firstToLoadEvent = "b_ftl"
                loadEvent = "b_load"
                showEvent = "b_show"
                failToShowEvent = "b_fts"
                dismissEvent = "b_dismiss"
                impressionEvent = "b_impr"
                clickEvent = "b_click"
                val model = AdModelRegistry.splashOpenAdModel
                    ?: throw AdModelException("Splash Open Ad Model not found")

                model.backId

            }
            AdModelRegistry.fiveArgAction.invoke(
                "ads_appopen_spl",
                requestEvent,
                screen_name,
                null,
                null
            )

            val request = AdRequest.Builder().build()
            AppOpenAd.load(
                context,
                adKey,
                request,
                SplashAppOpenLoadCallback(context, this, listener, screen_name, splash)
            )


        } catch (e: Exception) {
            // Without this reset a failed start would leave isLoadingAd true and block every later
            // load.
            if (loadFlagSet) isLoadingAd = false
            val message = "loadSplashOpenAd: ${e.message}"
            if (AdModelRegistry.showAds) Log.e("AdLibrary_error", message)
        }
    }

}
