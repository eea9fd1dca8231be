/*
 * Shows or preloads one rewarded interstitial ad, keeping its state in this object's shared
 * fields. loadRewardAd opens a LoadingAdDialog and then takes one of three paths. If an ad is
 * already held, it posts RewardAdRunnable after 500 ms. If a preload is still in flight, it starts
 * a RewardAdCountdownTimer. Otherwise it starts a fresh load with RewardInterstitialDialogCallback
 * and a timer. preLoadRewardAd starts a load with RewardInterstitialRetryCallback only when
 * nothing is loaded or loading. Both methods pick the first or back-up unit id from proceed and
 * rewrite the event-name fields, so these fields always reflect the latest load.
 */
package sms.app.messages.app.message.box.message.me.reward

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Handler
import android.util.Log
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd
import com.selrabex.common.utilities.ads.all_ads.interstitial.AdFinishListener
import sms.app.messages.app.message.box.message.me.adconfig.AdModelRegistry
import sms.app.messages.app.message.box.message.me.widget.LoadingAdDialog
import sms.app.messages.app.message.box.message.me.rewardads.RewardAdCountdownTimer
import sms.app.messages.app.message.box.message.me.rewardads.RewardAdRunnable
import sms.app.messages.app.message.box.message.me.rewardads.RewardAdShowAction

object RewardInterstitialAdManager {

    /**
     * This is set true when loadRewardAd starts a timer. While it is true, loadRewardAd opens no
     * new loading dialog and starts no second timer.
     */
    @JvmField var loading: Boolean = false
    @JvmField var enabled: Boolean = true
    /**
     * A non-null value makes both methods skip starting a new load.
     */
    @JvmField var rewardedAd: RewardedInterstitialAd? = null
    @JvmField var timer: RewardAdCountdownTimer? = null
    @JvmField var loadingDialog: LoadingAdDialog? = null
    /**
     * This is set true just before each load request, which stops preLoadRewardAd from issuing a
     * second request.
     */
    @JvmField var preloading = false

    /**
     * These default to the first-id names. Each load overwrites all eight with the "f_" or "b_"
     * set, chosen by proceed.
     */
    @JvmField var requestEvent = "f_request"
    @JvmField var ftlEvent = "f_ftl"
    @JvmField var loadEvent = "f_load"
    @JvmField var showEvent = "f_show"
    @JvmField var ftsEvent = "f_fts"
    @JvmField var dismissEvent = "f_dismiss"
    @JvmField var impressionEvent = "f_impr"
    @JvmField var clickEvent = "f_click"

    @JvmStatic
    fun loadRewardAd(
        activity: Activity,
        listener: AdFinishListener,
        placement: String,
        showFirst: Boolean,
        shouldShow: Boolean,
        proceed: Boolean
    ) {

        try {

            val connectivityManager =
                activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val capabilities =
                connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
            val hasInternet = capabilities != null &&
                (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR))

            // If any of these checks fails, the listener immediately gets adFreeOrDisabled, and no
            // dialog or load happens.
            if (hasInternet && showFirst && AdModelRegistry.adsDisabled.not()) {

                // The dialog is skipped when a timer is already running, so a repeated call does
                // not stack a second dialog.
                if (loading.not()) {
                    loadingDialog = LoadingAdDialog(
                        activity, RewardAdShowAction(1, activity, listener, placement, shouldShow)
                    )
                    loadingDialog?.show()
                }

                // Trace of the cases: with an ad held, the delayed runnable runs whatever
                // preloading is. With preloading true and no ad, only a timer starts. With
                // neither, a new load begins.
                if (preloading || rewardedAd != null) {
                    if (preloading.not() || rewardedAd != null) {
                        // The runnable is posted to the activity's main looper with a 500 ms
                        // delay.
                        Handler(activity.mainLooper).postDelayed(
                            RewardAdRunnable(1, activity, listener, placement, shouldShow),
                            500
                        )
                    } else {
                        if (loading.not()) {
                            // The timer runs for AdModelRegistry.adTimeoutMillis. Starting it
                            // together with setting loading keeps at most one timer started from
                            // here.
                            timer = RewardAdCountdownTimer(AdModelRegistry.adTimeoutMillis, 1)
                            timer?.start()
                            loading = true
                        }
                    }
                } else {

                    val loadId: String
                    // proceed true selects the first unit id and the "f_" names. False selects the
                    // back-up id and the "b_" names.
                    if (proceed) {
                        requestEvent = "f_request"
                        ftlEvent = "f_ftl"
                        loadEvent = "f_load"
                        showEvent = "f_show"
                        ftsEvent = "f_fts"
                        dismissEvent = "f_dismiss"
                        impressionEvent = "f_impr"
                        clickEvent = "f_click"
                        loadId = AdModelRegistry.rewardInterstitialAdModel.firstId
                    } else {
                        requestEvent = "b_request"
                        ftlEvent = "b_ftl"
                        loadEvent = "b_load"
                        showEvent = "b_show"
                        ftsEvent = "b_fts"
                        dismissEvent = "b_dismiss"
                        impressionEvent = "b_impr"
                        clickEvent = "b_click"
                        loadId = AdModelRegistry.rewardInterstitialAdModel.backId
                    }
                    // This is set before the request, so a preLoadRewardAd call made meanwhile
                    // sees a load in progress and does nothing.
                    preloading = true
                    AdModelRegistry.fiveArgAction.invoke(
                        "ads_reward_int",
                        requestEvent,
                        placement,
                        null,
                        null
                    )
                    // The callback receives all of this call's arguments, including proceed and
                    // shouldShow.
                    RewardedInterstitialAd.load(activity, loadId,
                        AdRequest.Builder().build(),
                        RewardInterstitialDialogCallback(
                            activity,
                            listener,
                            placement,
                            proceed,
                            showFirst,
                            shouldShow
                        )
                    )

                    // The timer starts after the request is issued, unless one is already running.
                    if (loading.not()) {
                        timer = RewardAdCountdownTimer(AdModelRegistry.adTimeoutMillis, 1)
                        timer?.start()
                        loading = true
                    }
                }

            } else {
                listener.adFreeOrDisabled()
            }

        } catch (e: Exception) {

            val exception = "loadRewardAd: ${e.message}"
            if (AdModelRegistry.showAds) {
                Log.e("AdLibrary_error", exception)
            }
            // The dialog may already be on screen when the exception occurs, so it is dismissed
            // and its reference cleared before the listener is told.
            loadingDialog?.dismiss()
            loadingDialog = null
            listener.adException()
        }
    }

    @JvmStatic
    fun preLoadRewardAd(
        activity: Activity, placement: String?,
        proceed: Boolean,
        listener: AdFinishListener?
    ) {

        try {

            val connectivityManager =
                activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val capabilities =
                connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
            val hasInternet = capabilities != null &&
                (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR))

            // Unlike loadRewardAd, this ignores showFirst and opens no dialog. When any check
            // fails it returns without calling the listener.
            if (hasInternet && AdModelRegistry.adsDisabled.not() && preloading.not() && rewardedAd == null) {

                val loadId: String
                if (proceed) {
                    requestEvent = "f_request"
                    ftlEvent = "f_ftl"
                    loadEvent = "f_load"
                    showEvent = "f_show"
                    ftsEvent = "f_fts"
                    dismissEvent = "f_dismiss"
                    impressionEvent = "f_impr"
                    clickEvent = "f_click"
                    loadId = AdModelRegistry.rewardInterstitialAdModel.firstId
                } else {
                    requestEvent = "b_request"
                    ftlEvent = "b_ftl"
                    loadEvent = "b_load"
                    showEvent = "b_show"
                    ftsEvent = "b_fts"
                    dismissEvent = "b_dismiss"
                    impressionEvent = "b_impr"
                    clickEvent = "b_click"
                    loadId = AdModelRegistry.rewardInterstitialAdModel.backId
                }
                // This marks a load as in flight, which blocks repeat preloads and puts
                // loadRewardAd on its timer-only path.
                preloading = true
                AdModelRegistry.fiveArgAction.invoke(
                    "ads_reward_int",
                    requestEvent,
                    placement,
                    null,
                    null
                )

                // Both placement and listener may be null when they reach the retry callback.
                RewardedInterstitialAd.load(activity, loadId,
                    AdRequest.Builder().build(),
                    RewardInterstitialRetryCallback(
                        activity,
                        placement,
                        proceed,
                        listener
                    )
                )
            }
        } catch (e: Exception) {

            val exception = "preLoadRewardAd: ${e.message}"
            if (AdModelRegistry.showAds) {
                Log.e("AdLibrary_error", exception)
            }
            // With a null listener, the failure is only logged, and only when showAds is true.
            listener?.adException()
        }
    }

}
