package com.selrabex.common.utilities.ads.all_ads.app_open

import android.app.Activity
import android.util.Log
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.appopen.AppOpenAd
import sms.app.messages.app.message.box.message.me.adconfig.AdModelException
import sms.app.messages.app.message.box.message.me.adconfig.AdModelRegistry
import sms.app.messages.app.message.box.message.me.ads.AppOpenFullScreenCallback
import sms.app.messages.app.message.box.message.me.ads.RetryingAppOpenLoadCallback
import com.selrabex.common.utilities.ads.all_ads.interstitial.AdFinishListener
import java.util.Date

/**
 * The app-open ad of the whole app (held by AdModuleApplication). A load uses the id model stored
 * by setOpenAdIdModel: the first id with "f_" event names, or, for the retry that
 * RetryingAppOpenLoadCallback makes after a failure, the back id with "b_" names.
 */
class AppOpenAdManager {
    @JvmField val TAG = "AppOpenAdManager"
    @JvmField val ADS_APPOPEN = "ads_appopen"

    @JvmField var LOAD = "f_load"
    @JvmField var FAIL_TO_LOAD = "f_ftl"
    @JvmField var SHOW = "f_show"
    @JvmField var FAIL_TO_SHOW = "f_fts"
    @JvmField var DISMISS = "f_dismiss"
    @JvmField var IMPRESSION = "f_impr"
    @JvmField var CLICK = "f_click"

    @JvmField var appOpenAd: AppOpenAd? = null
    @JvmField var isLoadingAd = false
    @JvmField var loadTime: Long = 0L
    var isShowingAd = false

    /** An ad counts as available for four hours after it was loaded. */
    fun isAdAvailable(): Boolean = appOpenAd != null && Date().time - loadTime < 4 * 3600000L

    /**
     * Nothing starts while ads are off, a first-id load is running or a loaded ad is still
     * available. The back-id retry comes while isLoadingAd is still set, so it is not held back.
     */
    @JvmOverloads
    fun loadOpenAd(activity: Activity, isFirstId: Boolean = true) {
        var loadFlagSet = false
        try {
            if (AdModelRegistry.adsDisabled || (isFirstId && isLoadingAd) || isAdAvailable()) return
            val prefix = if (isFirstId) "f_" else "b_"
            LOAD = prefix + "load"
            FAIL_TO_LOAD = prefix + "ftl"
            SHOW = prefix + "show"
            FAIL_TO_SHOW = prefix + "fts"
            DISMISS = prefix + "dismiss"
            IMPRESSION = prefix + "impr"
            CLICK = prefix + "click"
            val model = AdModelRegistry.nativeAdModel ?: throw AdModelException("Open Ad Model not found")
            isLoadingAd = true
            loadFlagSet = true
            AppOpenAd.load(
                activity,
                if (isFirstId) model.firstId else model.backId,
                AdRequest.Builder().build(),
                RetryingAppOpenLoadCallback(this, activity, isFirstId)
            )
        } catch (e: Exception) {
            if (loadFlagSet) isLoadingAd = false
            if (AdModelRegistry.showAds) Log.e("AdLibrary_error", "loadOpenAd: ${e.message}")
        }
    }

    /** Shows the loaded ad, if any, over the activity (AppOpenFullScreenCallback loads the next on dismiss). */
    fun showAdIfAvailable(activity: Activity) {
        val ad = appOpenAd
        if (isShowingAd || AdModelRegistry.adsDisabled || ad == null || !isAdAvailable()) return
        ad.fullScreenContentCallback = AppOpenFullScreenCallback(this, object : AdFinishListener() {}, activity)
        isShowingAd = true
        ad.show(activity)
    }
}
