/*
 * Acts as one adapter object for several framework callbacks: splash hold, purchase history, task
 * failure and activity results. Each callback forwards to a screen or manager held in target.
 * Activity results are routed by kind: 15 goes to the media screen, 16 to the filter dialog, 17 to
 * scheduling, and any other value to the set-as-default screen. Every path casts target to its own
 * type, so whoever creates the object must pair kind and target correctly.
 */
package sms.app.messages.app.message.box.message.me.callbacks

import android.app.AlarmManager
import android.content.Context
import android.net.ConnectivityManager
import android.os.Build
import android.util.Log

import androidx.activity.result.ActivityResult

import com.google.android.gms.tasks.OnFailureListener
import com.google.firebase.messaging.FirebaseMessaging
import com.selrabex.common.utilities.ads.AdModuleController



import androidx.core.content.ContextCompat
import androidx.activity.result.ActivityResultCallback
import com.android.billingclient.api.BillingResult
import sms.app.messages.app.message.box.message.billing.PurchaseHistoryListener
import sms.app.messages.app.message.box.message.me.subscription.BillingManager
import sms.app.messages.app.message.box.message.me.ads.AdsInitializer
import androidx.core.splashscreen.SplashScreen.KeepOnScreenCondition
import sms.app.messages.app.message.box.message.me.appsupport.UiPreferences
import sms.app.messages.app.message.box.message.me.appsupport.logEvent
import sms.app.messages.app.message.box.message.me.appsupport.logSimpleEvent
import sms.app.messages.app.message.box.message.me.analytics.FirebaseManager
import sms.app.messages.app.message.box.message.me.analytics.CallbackAdapter
import sms.app.messages.app.message.box.message.me.filter.HomeFilterDialog
import sms.app.messages.app.message.box.message.me.compose.IntentConfigurer
import sms.app.messages.app.message.box.message.me.splash.SetAsDefaultScreenAction
import sms.app.messages.app.message.box.message.adlist.callback.getScreenName
import sms.app.messages.app.message.box.message.me.ads3.showInterstitial
import sms.app.messages.app.message.box.message.me.presenter.gallery.activity.MMSMediaActivity
import sms.app.messages.app.message.box.message.me.presenter.schedule.activity.ScheduleActivity
import sms.app.messages.app.message.box.message.me.presenter.splash.SetAsDefaultScreenActivity
import sms.app.messages.app.message.box.message.me.presenter.splash.SplashActivity

/**
 * target has no fixed type, and each method casts it, so it must match whichever interface method
 * this instance is registered for.
 */
class MultiTaskCallback(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
) : PurchaseHistoryListener,
    KeepOnScreenCondition, OnFailureListener, ActivityResultCallback<Any?> {

    /**
     * The splash screen calls this while deciding whether to keep the splash visible; the decision
     * itself is made by SplashActivity.
     */
    override fun shouldKeepOnScreen(): Boolean {
        return SplashActivity.keepOnScreen(target as SplashActivity)
    }

    override fun onPurchaseHistoryResponse(billingResult: BillingResult?, list: List<*>?) {
        // target must be a Context here; the billing result and list, either of which may be null,
        // are passed on unchanged.
        BillingManager.onPurchaseHistory(target as Context, billingResult, list)
    }

    override fun onActivityResult(result: Any?) {
        when (this.kind) {
            15 -> {
                val activity = this.target as MMSMediaActivity
                val activityResult = result as ActivityResult
                // A result code of -1 is treated as success: the open ad may be re-enabled and the
                // media screen then resumes. Any other code only re-enables the open ad.
                if (activityResult.resultCode == -1) {
                    // Open ads are re-allowed only for users who are not ads-free and who have a
                    // validated network. A missing active network yields null capabilities, which
                    // counts as false.
                    if (!UiPreferences(activity).isAdsFree()) {
                        val manager = activity.getSystemService("connectivity") as ConnectivityManager
                        val networkCapabilities = manager.getNetworkCapabilities(manager.activeNetwork)
                        // 16 is NET_CAPABILITY_VALIDATED
                        if (networkCapabilities?.hasCapability(16) ?: false) {
                            AdModuleController.Companion.with().setCanShowOpenAd(true)
                        }
                    }
                    // Runs whether or not the open-ad flag was set.
                    activity.continueAfterResult()
                } else if (!UiPreferences(activity).isAdsFree()) {
                    val manager = activity.getSystemService("connectivity") as ConnectivityManager
                    val networkCapabilities = manager.getNetworkCapabilities(manager.activeNetwork)
                    if (networkCapabilities?.hasCapability(16) ?: false) {
                        AdModuleController.Companion.with().setCanShowOpenAd(true)
                    }
                }
            }
            16 -> {
                // The raw result is passed through without its code being checked here.
                HomeFilterDialog.handleResult(this.target as HomeFilterDialog, result as ActivityResult)
            }
            17 -> {
                val activity = this.target as ScheduleActivity
                // The result code is ignored here. On API 31 and above, the message is scheduled
                // only if exact alarms are now permitted; below 31, this result does nothing.
                if (Build.VERSION.SDK_INT >= 31) {
                    val alarmManager = ContextCompat.getSystemService(activity, AlarmManager::class.java)
                    if (alarmManager != null && alarmManager.canScheduleExactAlarms()) {
                        activity.scheduleMessage()
                    }
                }
            }
            else -> {
                val activity = this.target as SetAsDefaultScreenActivity
                val activityResult = result as ActivityResult
                // On the success path, the code leaves the set_as_default_cancel messaging topic,
                // logs success through both loggers and shows an interstitial. The interstitial's
                // click and failure callbacks both continue through SetAsDefaultScreenAction, with
                // modes 1 and 2.
                if (activityResult.resultCode == -1) {
                    val configurer = IntentConfigurer.instance
                    AdsInitializer.ensureInitialized()
                    // The topic call is asynchronous. Completion and failure are reported to
                    // CallbackAdapter kinds 1 and 8, which share the same configurer, while the
                    // lines below run without waiting.
                    FirebaseMessaging.getInstance().unsubscribeFromTopic("set_as_default_cancel")
                        .addOnCompleteListener(CallbackAdapter(1, configurer))
                        .addOnFailureListener(CallbackAdapter<Void>(8, configurer))
                    logEvent("set_as_default_success", "click", "def_launch", false)
                    logSimpleEvent("set_as_default_success", "def_launch")
                    // After requesting the ad, this method does nothing more; any continuation
                    // rests with the two lambdas.
                    showInterstitial(
                        activity, activity.getScreenName(), "spl", false, true, true, false,
                        onAdClicked = { SetAsDefaultScreenAction(activity, 1)() }, failedCallback = { SetAsDefaultScreenAction(activity, 2)() }
                    )
                } else {
                    // The cancel path repeats the media case's conditional open-ad re-enable, then
                    // logs the cancel and lets the activity respond.
                    if (!UiPreferences(activity).isAdsFree()) {
                        val manager = activity.getSystemService("connectivity") as ConnectivityManager
                        val networkCapabilities = manager.getNetworkCapabilities(manager.activeNetwork)
                        if (networkCapabilities?.hasCapability(16) ?: false) {
                            AdModuleController.Companion.with().setCanShowOpenAd(true)
                        }
                    }
                    logSimpleEvent("set_as_default_cancel", "def_launch")
                    logEvent("set_as_default_cancel", "click", "def_launch", false)
                    activity.onDefaultCancelled()
                }
            }
        }
    }

    override fun onFailure(e: Exception) {
        // target must be a no-argument function here; it and the exception are handed to
        // FirebaseManager.
        FirebaseManager.handleFailure(
            target as Function0<Unit>, e
        )
    }


}
