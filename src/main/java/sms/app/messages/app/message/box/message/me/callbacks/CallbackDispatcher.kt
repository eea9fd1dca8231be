/*
 * Routes consent-failure and paid-ad-impression callbacks into the app's logging, using the two
 * untyped slots first and second as whatever each callback expects. The consent path ignores kind.
 * The paid-event path uses kind only to choose between the rewarded and rewarded-interstitial ad
 * types.
 */
package sms.app.messages.app.message.box.message.me.callbacks

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager

import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd



import sms.app.messages.app.message.box.message.me.R
import com.google.android.ump.FormError
import com.google.android.ump.ConsentInformation.OnConsentInfoUpdateFailureListener
import sms.app.messages.app.message.box.message.me.adconfig.AdModelRegistry
import sms.app.messages.app.message.box.message.me.ads.AdsInitializer
import sms.app.messages.app.message.box.message.me.keyboard.KeyboardOwner
import sms.app.messages.app.message.box.message.me.appsupport.logEvent
import sms.app.messages.app.message.box.message.me.analytics.FirebaseManager

/**
 * Callers must pair kind with matching slot types. first is always read as an Activity. second is
 * read as a no-argument function for consent failure, or as the ad type that matches kind for paid
 * events. A mismatch throws ClassCastException when the callback fires.
 */
class CallbackDispatcher(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
) : OnPaidEventListener, KeyboardOwner, OnConsentInfoUpdateFailureListener {
    override fun onConsentInfoUpdateFailure(consentFormResult: FormError?) {
        // Although the consent info failed to update, this still initializes ads, stops the
        // consent timer and finally runs the continuation, so the caller's flow goes on as if
        // gathering had ended.
        val context: Context = first as Activity
        val onSuccess = second as Function0<*>
        AdsInitializer.ensureInitialized()
        FirebaseManager.stopTimer("consent_start_time")
        val manager = context.getSystemService("connectivity") as ConnectivityManager
        // The event suffix is the boolean's text: a validated network gives fail_update_i_true,
        // and no active network (null capabilities) gives fail_update_i_false.
        val networkCapabilities = manager.getNetworkCapabilities(manager.activeNetwork)
        // 16 is NET_CAPABILITY_VALIDATED
        logEvent(
            "fail_update_i_" + (networkCapabilities?.hasCapability(16) ?: false),
            "update", "consent_gather", false
        )
        // Invoked only after the failure event has been logged.
        onSuccess.invoke()
    }

    override fun onPaidEvent(adValue: AdValue) {
        // Kind 6 is logged as ads_reward for a RewardedAd; every other kind is treated as a
        // RewardedInterstitialAd under ads_reward_int.
        when (kind) {
            6 -> {
                val activity = first as Activity
                val ad = second as RewardedAd
                val logger = AdModelRegistry.sixArgAction
                val eventName = activity.getString(R.string.ADLIB_CONST_PAID_AD_IMPRESSION)
                // Sends the value in micros with its currency code, precision type and the ad unit
                // id, so the shared six-argument logger can record the impression's revenue.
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


}
