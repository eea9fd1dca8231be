/*
 * Callback shared by ad and billing code that reacts to reward, native ad and purchase history
 * events by updating static fields on ad classes. Only reward handling uses the stored kind; the
 * other two callbacks ignore it.
 */
package sms.app.messages.app.message.box.message.me.cache;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.rewarded.RewardItem;

import java.util.List;

import com.android.billingclient.api.BillingResult;
import sms.app.messages.app.message.box.message.billing.PurchaseHistoryListener;
import sms.app.messages.app.message.box.message.me.checks.NullChecks;
import sms.app.messages.app.message.box.message.me.nativeads.NativeAdLoader;
import sms.app.messages.app.message.box.message.me.reward.RewardInterstitialAdManager;
import sms.app.messages.app.message.box.message.me.rewardads.RewardAdManager;

public final class ViewUtils implements NativeAd.OnNativeAdLoadedListener, OnUserEarnedRewardListener, PurchaseHistoryListener {
    public final int kind;

    public ViewUtils(int i) {
        this.kind = i;
    }

    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {
        // Kind 20 clears RewardAdManager.retryEnabled. Any other kind clears
        // RewardInterstitialAdManager.enabled.
        switch (this.kind) {
            case 20:
                // Both branches reject a null reward item before changing anything, so a null
                // leaves both flags as they were.
                NullChecks.checkParameterNotNull(rewardItem, "it");
                RewardAdManager.retryEnabled = false;
                return;
            default:
                NullChecks.checkParameterNotNull(rewardItem, "it");
                RewardInterstitialAdManager.enabled = false;
                return;
        }
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        NullChecks.checkParameterNotNull(nativeAd, "it");
        // Stores the loaded ad where NativeAdLoader can reach it, then marks preloading as
        // finished.
        NativeAdLoader.preloadedNativeAd = nativeAd;
        NativeAdLoader.isPreloading = false;
    }

    @Override
    public void onPurchaseHistoryResponse(BillingResult billingResult, List list) {
        // Only the result is null-checked, and the purchase list is never read, so this callback
        // has no effect beyond that check.
        NullChecks.checkParameterNotNull(billingResult, "<anonymous parameter 0>");
    }
}
