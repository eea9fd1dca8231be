package sms.app.messages.app.message.box.message.me.callbacks

import android.app.AlarmManager
import android.content.Context
import android.net.ConnectivityManager
import android.os.Build
import android.os.Bundle
import android.util.Log

import androidx.activity.result.ActivityResult

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.messaging.FirebaseMessaging
import com.selrabex.common.utilities.ads.AdModuleController

import io.realm.kotlin.internal.interop.DataInitializationCallback

import java.io.IOException

import sms.app.messages.app.message.box.message.emojimodule.emoji.EmojiIcon
import androidx.core.content.ContextCompat
import sms.app.messages.app.message.box.message.me.callback.ActionListener
import androidx.activity.result.ActivityResultCallback
import com.android.billingclient.api.BillingResult
import sms.app.messages.app.message.box.message.billing.PurchaseHistoryListener
import sms.app.messages.app.message.box.message.me.transportruntime.EventTransportImpl
import sms.app.messages.app.message.box.message.me.handlers.ResultHandler
import sms.app.messages.app.message.box.message.me.config.FetchResult
import sms.app.messages.app.message.box.message.me.subscription.BillingManager
import sms.app.messages.app.message.box.message.me.CursorToConversation
import io.reactivex.functions.Function
import sms.app.messages.app.message.box.message.me.updates.HandlerResult
import sms.app.messages.app.message.box.message.me.dispatch.DispatcherFactory
import sms.app.messages.app.message.box.message.me.dispatch.DispatcherHolder
import sms.app.messages.app.message.box.message.me.dispatch.DispatcherWrapper
import kotlin.jvm.internal.Ref.BooleanRef
import sms.app.messages.app.message.box.message.me.ads.AdsInitializer
import sms.app.messages.app.message.box.message.me.coroutines.CoroutineContextType
import sms.app.messages.app.message.box.message.me.splashscreen.SplashCondition
import sms.app.messages.app.message.box.message.me.appsupport.UiPreferences
import sms.app.messages.app.message.box.message.me.appsupport.logEvent
import sms.app.messages.app.message.box.message.me.appsupport.logSimpleEvent
import sms.app.messages.app.message.box.message.me.emojipanel.EmojiSelector
import sms.app.messages.app.message.box.message.me.emojikeyboard.EmojiClickListener
import sms.app.messages.app.message.box.message.me.emojikeyboard.EmojiPage
import sms.app.messages.app.message.box.message.me.emojikeyboard.RecentEmojiPage
import sms.app.messages.app.message.box.message.me.analytics.FirebaseManager
import sms.app.messages.app.message.box.message.me.analytics.CallbackAdapter
import sms.app.messages.app.message.box.message.me.sessions.SessionEvent
import sms.app.messages.app.message.box.message.me.sessions.SessionEventEncoding
import sms.app.messages.app.message.box.message.me.encoders.EventEncoder
import kotlin.text.Charsets
import sms.app.messages.app.message.box.message.me.filter.HomeFilterDialog
import sms.app.messages.app.message.box.message.me.compose.IntentConfigurer
import sms.app.messages.app.message.box.message.me.splash.SetAsDefaultScreenAction
import sms.app.messages.app.message.box.message.adlist.callback.AppHelpers
import com.google.android.datatransport.Priority
import com.google.android.datatransport.Transport
import sms.app.messages.app.message.box.message.me.transport.PayloadConsumer
import sms.app.messages.app.message.box.message.me.transport.TransportEvent
import sms.app.messages.app.message.box.message.me.adlauncher.AdLauncher
import sms.app.messages.app.message.box.message.me.presenter.gallery.activity.MMSMediaActivity
import sms.app.messages.app.message.box.message.me.presenter.schedule.activity.ScheduleActivity
import sms.app.messages.app.message.box.message.me.presenter.splash.SetAsDefaultScreenActivity
import sms.app.messages.app.message.box.message.me.presenter.splash.SplashActivity

/**
 * One class stands behind many listener interfaces. Where a method has several branches, kind
 * selects one, and that branch decides what type target must be. A wrong pairing throws
 * ClassCastException.
 */
class MultiTaskCallback(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
) : Function<Any?, Any?>, CursorToConversation, LimitsFunction, LimitsCallback, Continuation<Any?, Any?>,
    SuccessContinuation<Any?, Any?>, PayloadConsumer, PurchaseHistoryListener, DataInitializationCallback,
    DispatcherFactory, SplashCondition, EmojiClickListener, OnFailureListener, ActivityResultCallback<Any?>,
    ActionListener {

    override fun onResult(result: HandlerResult?) {
        ResultHandler.deliver(
            target as ResultHandler, result
        )
    }

    override fun shouldKeepOnScreen(): Boolean {
        return SplashActivity.keepOnScreen(target as SplashActivity)
    }

    override fun createDispatcher(): DispatcherHolder {
        val dispatcher = target as CoroutineContextType
        return DispatcherWrapper(dispatcher)
    }

    /**
     * The transport must be an EventTransportImpl, and every payload is sent at DEFAULT priority.
     */
    fun dispatchBytes(bytes: ByteArray?) {
        val transport = target as Transport<*>
        val event = TransportEvent(bytes, Priority.DEFAULT, null)
        (transport as EventTransportImpl).send(event)
    }

    override fun onPurchaseHistoryResponse(billingResult: BillingResult?, list: List<*>?) {
        BillingManager.onPurchaseHistory(target as Context, billingResult, list)
    }

    /**
     * Kind 0 saves rate limits. Any other kind encodes a SessionEvent and returns its text as
     * bytes in Charsets.UTF_8.
     */
    override fun apply(input: Any): Any? {
        when (this.kind) {
            0 -> {
                return RateLimiter.saveLimits(this.target as RateLimiter, input as RateLimits)
            }
            else -> {
                val event = input as SessionEvent
                val encoded = (SessionEventEncoding.getEncoder() as EventEncoder).encode(event)
                Log.d("EventGDTLogger", "Session Event: $encoded")
                return encoded.toByteArray(Charsets.UTF_8)
            }
        }
    }

    fun onEmojiClicked(emojiIcon: EmojiIcon?) {
        when (this.kind) {
            11 -> {
                EmojiSelector.onEmojiSelected(this.target as EmojiSelector, emojiIcon)
            }
            12 -> {
                // The click goes to the keyboard's listener first, then is recorded as recently
                // used. The listener cast assumes a MultiTaskCallback, and any other
                // implementation throws.
                val page = this.target as EmojiPage
                val clickListener = page.keyboard.emojiClickListener
                if (clickListener != null) {
                    (clickListener as MultiTaskCallback).onEmojiClicked(emojiIcon)
                }

                val recentListener = page.recentListener
                if (recentListener != null) {
                    recentListener.onEmojiUsed(page.gridView.context, emojiIcon)
                }
            }
            else -> {
                // A click on the recent page is only forwarded and is not recorded again.
                val clickListener = (this.target as RecentEmojiPage).parentKeyboard.emojiClickListener
                if (clickListener != null) {
                    (clickListener as MultiTaskCallback).onEmojiClicked(emojiIcon)
                }
            }
        }
    }

    override fun onActivityResult(result: Any?) {
        when (this.kind) {
            15 -> {
                val activity = this.target as MMSMediaActivity
                val activityResult = result as ActivityResult
                // -1 is Activity.RESULT_OK. On both outcomes open ads are re-enabled, but only
                // when UiPreferences is not active and the network is validated. Only success
                // continues the activity.
                if (activityResult.resultCode == -1) {
                    if (!UiPreferences(activity).isAdsFree()) {
                        val manager = activity.getSystemService("connectivity") as ConnectivityManager
                        val networkCapabilities = manager.getNetworkCapabilities(manager.activeNetwork)
                        // 16 is NET_CAPABILITY_VALIDATED
                        if (networkCapabilities?.hasCapability(16) ?: false) {
                            AdModuleController.Companion.with().setCanShowOpenAd(true)
                        }
                    }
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
                HomeFilterDialog.handleResult(this.target as HomeFilterDialog, result as ActivityResult)
            }
            17 -> {
                val activity = this.target as ScheduleActivity
                // Below API 31, or without exact-alarm permission, the result is dropped and
                // nothing is scheduled.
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
                // On success the device leaves the "set_as_default_cancel" topic before the
                // success is logged and the ad is shown.
                if (activityResult.resultCode == -1) {
                    val configurer = IntentConfigurer.instance
                    AdsInitializer.ensureInitialized()
                    FirebaseMessaging.getInstance().unsubscribeFromTopic("set_as_default_cancel")
                        .addOnCompleteListener(CallbackAdapter(1, configurer))
                        .addOnFailureListener(CallbackAdapter<Void>(8, configurer))
                    logEvent("set_as_default_success", "click", "def_launch", false)
                    logSimpleEvent("set_as_default_success", "def_launch")
                    AdLauncher.show(
                        activity, AppHelpers.getAdConfig(activity), "spl", false, true, true, false,
                        SetAsDefaultScreenAction(activity, 1), SetAsDefaultScreenAction(activity, 2), 200
                    )
                } else {
                    if (!UiPreferences(activity).isAdsFree()) {
                        val manager = activity.getSystemService("connectivity") as ConnectivityManager
                        val networkCapabilities = manager.getNetworkCapabilities(manager.activeNetwork)
                        if (networkCapabilities?.hasCapability(16) ?: false) {
                            AdModuleController.Companion.with().setCanShowOpenAd(true)
                        }
                    }
                    // On cancel the open-ad flag follows the same rule as above before the cancel
                    // is logged and handled.
                    logSimpleEvent("set_as_default_cancel", "def_launch")
                    logEvent("set_as_default_cancel", "click", "def_launch", false)
                    activity.onDefaultCancelled()
                }
            }
        }
    }

    /**
     * This only sets the flag, and nothing here clears it.
     */
    override fun invoke() {
        (target as BooleanRef).element = true
    }

    override fun onFailure(e: Exception) {
        FirebaseManager.handleFailure(
            target as Function0<Unit>, e
        )
    }

    /**
     * The incoming result is ignored, and the chain continues with an already completed task
     * holding target.
     */
    override fun then(result: Any?): Task<Any?> {
        val fetchResult = target as FetchResult
        return Tasks.forResult<Any?>(fetchResult)
    }

    /**
     * getResult rethrows an IOException from the task as it is, and other failures surface as
     * RuntimeExecutionException. A null bundle is treated as SERVICE_NOT_AVAILABLE.
     */
    override fun then(task: Task<Any?>): Any? {
        val result = task.getResult(IOException::class.java) as Bundle?
            ?: throw IOException("SERVICE_NOT_AVAILABLE")
        // A "registration_id" wins. Otherwise the "unregistered" value is returned in its place.
        // Error "RST" maps to INSTANCE_ID_RESET, any other error becomes the exception message,
        // and a bundle with none of these keys counts as unavailable.
        var registration: String? = result.getString("registration_id")
        if (registration == null) {
            registration = result.getString("unregistered")
            if (registration == null) {
                val error = result.getString("error")
                if ("RST" == error) {
                    throw IOException("INSTANCE_ID_RESET")
                }
                if (error != null) {
                    throw IOException(error)
                }
                // The new Throwable only attaches a stack trace to the warning.
                Log.w("FirebaseMessaging", "Unexpected response: $result", Throwable())
                throw IOException("SERVICE_NOT_AVAILABLE")
            }
        }

        return registration
    }
}
