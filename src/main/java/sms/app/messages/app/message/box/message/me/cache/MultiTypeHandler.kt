package sms.app.messages.app.message.box.message.me.cache

import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.rewarded.RewardItem
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import sms.app.messages.app.message.box.message.me.nativeads.NativeAdLoader
import sms.app.messages.app.message.box.message.me.reward.RewardInterstitialAdManager
import sms.app.messages.app.message.box.message.me.rewardads.RewardAdManager

/**
 * Ad and billing callbacks that carry no state; kind picks the branch, as in ViewUtils. 19: the
 * preloaded native ad, 20: reward earned on a rewarded ad, 21: on a rewarded interstitial, 23:
 * purchase history, whose result is not read.
 */
class MultiTypeHandler(private val kind: Int) :
    NativeAd.OnNativeAdLoadedListener, OnUserEarnedRewardListener, PurchasesUpdatedListener {

    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        // The ad is stored before isPreloading is cleared.
        NativeAdLoader.preloadedNativeAd = nativeAd
        NativeAdLoader.isPreloading = false
    }

    override fun onUserEarnedReward(rewardItem: RewardItem) {
        if (kind == 20) {
            RewardAdManager.retryEnabled = false
        } else {
            RewardInterstitialAdManager.enabled = false
        }
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, list: MutableList<Purchase>?) {
    }
}
