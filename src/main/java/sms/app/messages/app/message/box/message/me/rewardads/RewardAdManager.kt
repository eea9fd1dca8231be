/*
 * A singleton that loads and shows a Google Mobile Ads rewarded ad, keeping its progress in shared
 * mutable fields. preloadRewardAd starts a background load only when the device is online, ads are
 * enabled, no load is pending and no ad is held. showRewardAd also opens a loading dialog. It then
 * picks one of three paths from isPreloading and rewardedAd: start a load plus a countdown, start
 * only the countdown, or hand over the held ad after a delay. Both methods pick the first or back
 * ad unit and overwrite the eight event-name fields with the matching "f_" or "b_" set.
 */
package sms.app.messages.app.message.box.message.me.rewardads

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Handler
import android.util.Log
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.rewarded.RewardedAd
import com.selrabex.common.utilities.ads.all_ads.interstitial.AdFinishListener
import sms.app.messages.app.message.box.message.me.adconfig.AdModelRegistry
import sms.app.messages.app.message.box.message.me.widget.LoadingAdDialog

object RewardAdManager {
    /**
     * These defaults are the first-ad set. Every load replaces all eight, so they always name the
     * set of the most recent load request.
     */
    @JvmField
    var requestEventName = "f_request"
    @JvmField
    var ftlEventName = "f_ftl"
    @JvmField
    var loadEventName = "f_load"
    @JvmField
    var showEventName = "f_show"
    @JvmField
    var ftsEventName = "f_fts"
    @JvmField
    var dismissEventName = "f_dismiss"
    @JvmField
    var impressionEventName = "f_impr"
    @JvmField
    var clickEventName = "f_click"

    /**
     * Becomes true as soon as a load request is sent. This file never sets it back to false, and
     * while it is true neither method sends another request.
     */
    @JvmField
    var isPreloading = false

    /**
     * True once a countdown has started. While it is true, showRewardAd opens no new dialog and
     * starts no second timer.
     */
    @JvmField
    var isLoadingStarted = false
    @JvmField
    var loadingDialog: LoadingAdDialog? = null
    /**
     * A non-null value makes preloadRewardAd skip and sends showRewardAd to the delayed-handover
     * branch. This file never assigns it.
     */
    @JvmField
    var rewardedAd: RewardedAd? = null
    @JvmField
    var pendingTimer: RewardAdCountdownTimer? = null

    @JvmField
    var retryEnabled: Boolean = true

    /**
     * An early return calls nothing on adFinishListener. Only a thrown exception reaches it,
     * through adException.
     */
    @JvmStatic
    fun preloadRewardAd(
        activity: Activity,
        actName: String,
        isFirstAd: Boolean,
        adFinishListener: AdFinishListener?
    ) {
        try {

            val cm =
                activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val network = cm.activeNetwork
            val capabilities = cm.getNetworkCapabilities(network)

            // Only Wi-Fi or cellular transports count as online. With no active network the
            // capabilities are null, and the check gives false.
            val isOnline = capabilities?.run {
                hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                        hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
            } == true

            if (!isOnline || AdModelRegistry.adsDisabled || isPreloading || rewardedAd != null) {
                return
            }

            val adUnitId: String
            // For example, isFirstAd = true loads rewardAdModel.firstId and reports "f_request",
            // while false loads backId and reports "b_request".
            if (isFirstAd) {
                requestEventName = "f_request"
                ftlEventName = "f_ftl"
                loadEventName = "f_load"
                showEventName = "f_show"
                ftsEventName = "f_fts"
                dismissEventName = "f_dismiss"
                impressionEventName = "f_impr"
                clickEventName = "f_click"
                adUnitId = AdModelRegistry.rewardAdModel.firstId
            } else {
                requestEventName = "b_request"
                ftlEventName = "b_ftl"
                loadEventName = "b_load"
                showEventName = "b_show"
                ftsEventName = "b_fts"
                dismissEventName = "b_dismiss"
                impressionEventName = "b_impr"
                clickEventName = "b_click"

                adUnitId = AdModelRegistry.rewardAdModel.backId

            }

            // This is set before the asynchronous load so that a repeat call arriving before the
            // callback stops at the guard above.
            isPreloading = true

            AdModelRegistry.fiveArgAction(
                "ads_reward", requestEventName, actName, null, null
            )
            val adRequest = AdRequest.Builder().build()
            // The load is asynchronous. Its outcome goes to the callback, which receives the same
            // activity, actName, isFirstAd and listener.
            RewardedAd.load(
                activity,
                adUnitId,
                adRequest,
                RewardAdLoadCallback(activity, actName, isFirstAd, adFinishListener)
            )

        } catch (e: Exception) {
            "preLoadRewardAd: ${e.message}".let {
                // The error is logged only when showAds is set, but the listener is told in every
                // case.
                if (AdModelRegistry.showAds) Log.e("AdLibrary_error", it)
            }
            adFinishListener?.adException()
        }
    }


    @JvmStatic
    fun showRewardAd(
        activity: Activity,
        listener: AdFinishListener,
        actName: String,
        isEnable: Boolean,
        retry: Boolean,
        isFirstAd: Boolean,
    ) {
        try {

            val cm = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val network = cm.activeNetwork
            val capabilities = cm.getNetworkCapabilities(network)

            val isOnline = capabilities?.run {
                hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                        hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
            } == true


            // An offline device, isEnable = false or adsDisabled all end here with
            // adFreeOrDisabled, before any dialog appears.
            if (!isOnline || !isEnable || AdModelRegistry.adsDisabled) {
                listener.adFreeOrDisabled()
                return
            }

            // A second call made while a countdown is running keeps the dialog from the first
            // call.
            if (!isLoadingStarted) {
                // Closing the dialog (the countdown sees the ad loaded) shows the loaded ad; it
                // then reports adClosed when retry is set, otherwise adException.
                loadingDialog = LoadingAdDialog(activity) {
                    RewardAdShowAction(0, activity, listener, actName, retry).invoke()
                    if (retry) {
                        listener.adClosed()
                    } else {
                        listener.adException()
                    }
                }
                loadingDialog?.show()
            }


            when {

                (!isPreloading && rewardedAd == null) -> {

                    // Nothing is loading or loaded, so this repeats the unit and event-name choice
                    // of preloadRewardAd. Here, though, the callback gets this call's listener.
                    val adUnitId: String
                    if (isFirstAd) {
                        requestEventName = "f_request"
                        ftlEventName = "f_ftl"
                        loadEventName = "f_load"
                        showEventName = "f_show"
                        ftsEventName = "f_fts"
                        dismissEventName = "f_dismiss"
                        impressionEventName = "f_impr"
                        clickEventName = "f_click"
                        adUnitId = AdModelRegistry.rewardAdModel.firstId
                    } else {
                        requestEventName = "b_request"
                        ftlEventName = "b_ftl"
                        loadEventName = "b_load"
                        showEventName = "b_show"
                        ftsEventName = "b_fts"
                        dismissEventName = "b_dismiss"
                        impressionEventName = "b_impr"
                        clickEventName = "b_click"
                        adUnitId = AdModelRegistry.rewardAdModel.backId
                    }

                    isPreloading = true

                    AdModelRegistry.fiveArgAction(
                        "ads_reward", requestEventName, actName, null, null
                    )
                    val adRequest = AdRequest.Builder().build()

                    RewardedAd.load(
                        activity,
                        adUnitId,
                        adRequest,
                        RewardAdLoadCallback(activity, actName, isFirstAd, listener)
                    )

                    // An earlier call may already have started the countdown. In that case the
                    // request above is still sent, but no second timer is created.
                    if (isLoadingStarted) {
                        return
                    }
                    // The countdown runs for AdModelRegistry.adTimeoutMillis. isLoadingStarted is
                    // set right after it starts, so later calls skip both the dialog and the
                    // timer.
                    pendingTimer = RewardAdCountdownTimer(AdModelRegistry.adTimeoutMillis, 0)
                    pendingTimer?.start()
                    isLoadingStarted = true

                }

                (isPreloading && rewardedAd == null) -> {
                    // A preload is already in flight, so only the countdown is started, not a
                    // second request.
                    if (isLoadingStarted) {
                        return
                    }
                    pendingTimer = RewardAdCountdownTimer(AdModelRegistry.adTimeoutMillis, 0)
                    pendingTimer?.start()
                    isLoadingStarted = true
                }

                else -> {
                    // An ad is already loaded: hand it over after a short delay
                    val handler = Handler(activity.mainLooper)

                    // The handover runs on the activity's main looper 500 ms after this call
                    // returns.
                    handler.postDelayed(
                        RewardAdRunnable(0, activity, listener, actName, retry), 500
                    )
                }
            }
        } catch (e: Exception) {
            "loadRewardAd: ${e.message}".let {
                if (AdModelRegistry.showAds) Log.e("AdLibrary_error", it)
            }

            // The dialog is dismissed and cleared before adException, so a failed call leaves none
            // on screen.
            loadingDialog?.dismiss()
            loadingDialog = null

            listener.adException()
        }
    }


}
