package sms.app.messages.app.message.box.message.me.callbacks

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager

import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task

import io.realm.kotlin.internal.interop.FrozenRealmPointer
import io.realm.kotlin.internal.interop.LiveRealmPointer
import io.realm.kotlin.internal.interop.MigrationCallback
import io.realm.kotlin.internal.interop.RealmSchemaPointer

import java.util.Date

import sms.app.messages.app.message.box.message.me.text.StringUtils
import sms.app.messages.app.message.box.message.me.R
import sms.app.messages.app.message.box.message.me.util2.InteropUtils
import com.google.android.ump.FormError
import com.google.android.ump.ConsentInformation.OnConsentInfoUpdateFailureListener
import sms.app.messages.app.message.box.message.me.limits.RateLimit
import sms.app.messages.app.message.box.message.me.config.ProfileMerger
import sms.app.messages.app.message.box.message.me.config.ConfigLoader
import sms.app.messages.app.message.box.message.me.adconfig.AdModelRegistry
import io.reactivex.functions.Action
import io.reactivex.functions.Function
import sms.app.messages.app.message.box.message.me.database.DatabaseConfig
import sms.app.messages.app.message.box.message.me.ads.AdsInitializer
import sms.app.messages.app.message.box.message.me.messaging.MessagingClient
import sms.app.messages.app.message.box.message.me.keyboard.KeyboardOwner
import sms.app.messages.app.message.box.message.me.appsupport.logEvent
import sms.app.messages.app.message.box.message.me.analytics.FirebaseManager

/**
 * One object stands behind several callback interfaces. kind picks the branch in onPaidEvent and
 * then, and the entry point called decides what first and second must hold. A mismatched kind or
 * argument type fails with ClassCastException.
 */
class CallbackDispatcher(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
) : Function<Any?, Any?>, Action, Continuation<Any?, Any?>, OnPaidEventListener, MigrationCallback,
    KeyboardOwner, OnConsentInfoUpdateFailureListener {
    /**
     * Sets kind 1 with first = limits and second = limiter, the order run() reads them in.
     */
    constructor(rateLimiter: RateLimiter, rateLimits: RateLimits) : this(
        1, rateLimits, rateLimiter
    )

    /**
     * Returns limits with the counter under rateLimit's key set to input's value plus one, so a
     * counter at 4 is stored as 5.
     */
    override fun apply(input: Any): Any? {
        val limits = first as RateLimits
        val rateLimit = second as RateLimit
        val current = input as Counter
        val counterBuilder = Counter.newBuilder(current)
        counterBuilder.clearValue()
        counterBuilder.setValue(current.getValue() + 1L)
        val incremented = counterBuilder.build() as Counter

        val limitsBuilder = RateLimits.newBuilder(limits)
        limitsBuilder.putLimit(rateLimit.getKey(), incremented)
        return limitsBuilder.build() as RateLimits
    }

    override fun migrate(oldRealm: FrozenRealmPointer, newRealm: LiveRealmPointer, schema: RealmSchemaPointer) {
        first as DatabaseConfig
        StringUtils.checkValue(second)
        // No user migration is available here, so migrating always fails
        throw NullPointerException()
    }

    /**
     * Even when the consent update fails, onSuccess still runs, so the flow moves on.
     */
    override fun onConsentInfoUpdateFailure(consentFormResult: FormError?) {
        val context: Context = first as Activity
        val onSuccess = second as Function0<*>
        AdsInitializer.ensureInitialized()
        FirebaseManager.stopTimer("consent_start_time")
        // The event name ends in "true" or "false". With no active network the capabilities are
        // null and the name becomes "fail_update_i_false".
        val manager = context.getSystemService("connectivity") as ConnectivityManager
        val networkCapabilities = manager.getNetworkCapabilities(manager.activeNetwork)
        // 16 is NET_CAPABILITY_VALIDATED
        logEvent(
            "fail_update_i_" + (networkCapabilities?.hasCapability(16) ?: false),
            "update", "consent_gather", false
        )
        onSuccess.invoke()
    }

    /**
     * Kind 6 expects a RewardedAd, and every other kind is treated as a RewardedInterstitialAd.
     * valueMicros is in millionths, so 1500000 means 1.5 of currencyCode.
     */
    override fun onPaidEvent(adValue: AdValue) {
        when (kind) {
            6 -> {
                val activity = first as Activity
                val ad = second as RewardedAd
                val logger = AdModelRegistry.sixArgAction
                val eventName = activity.getString(R.string.ADLIB_CONST_PAID_AD_IMPRESSION)
                logger.invoke(
                    "ads_reward", eventName, adValue.valueMicros, adValue.currencyCode,
                    adValue.precisionType, ad.adUnitId
                )
            }
            else -> {
                val activity = first as Activity
                val ad = second as RewardedInterstitialAd
                val logger = AdModelRegistry.sixArgAction
                val eventName = activity.getString(R.string.ADLIB_CONST_PAID_AD_IMPRESSION)
                logger.invoke(
                    "ads_reward_int", eventName, adValue.valueMicros, adValue.currencyCode,
                    adValue.precisionType, ad.adUnitId
                )
            }
        }
    }

    override fun run() {
        RateLimiter.cacheLimits(
            second as RateLimiter,
            first as RateLimits
        )
    }

    /**
     * Kinds 2 and 3 return the same task so the next step sees its result. Any kind other than 2,
     * 3 or 4 goes to ConfigLoader and needs second to be a Task.
     */
    override fun then(task: Task<Any?>): Any? {
        return when (kind) {
            2 -> {
                MessagingClient.onTaskComplete(first as MessagingClient, second as String, task)
                task
            }
            3 -> {
                ProfileMerger.handleFetchResult(first as ProfileMerger, second as Date, task)
                task
            }
            4 -> (first as ProfileMerger).fetch(0L, task, second as Map<*, *>)
            else -> ConfigLoader.onTaskComplete(first as ConfigLoader, second as Task<*>)
        }
    }

}
