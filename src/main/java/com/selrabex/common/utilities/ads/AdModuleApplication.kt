package com.selrabex.common.utilities.ads

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.selrabex.common.utilities.ads.all_ads.app_open.AppOpenAdManager
import sms.app.messages.app.message.box.message.me.adstate.AdState

/**
 * The application base of the ad module: it holds the app-open ad manager that
 * AdModuleController loads and checks (makeAppOpenManagerNull drops it), and shows its ad when the
 * app comes back to the foreground, unless another full-screen ad is on (AdState.canShowAd), the
 * app itself opened a system dialog or share sheet (AdState.adLoading, once) or the activity is
 * one of setOpenAdPreventedActivity's.
 */
open class AdModuleApplication : Application(), Application.ActivityLifecycleCallbacks {
    var appOpenAdManager: AppOpenAdManager? = AppOpenAdManager()
    private var startedActivities = 0

    override fun onCreate() {
        super.onCreate()
        registerActivityLifecycleCallbacks(this)
    }

    override fun onActivityStarted(activity: Activity) {
        if (startedActivities++ == 0 && AdState.canShowAd && activity.javaClass !in AdState.pendingActs) {
            if (AdState.adLoading) AdState.adLoading = false else appOpenAdManager?.showAdIfAvailable(activity)
        }
    }

    override fun onActivityStopped(activity: Activity) {
        startedActivities--
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
