/*
 * Load callback for preloading a rewarded interstitial without any dialog or timer. It shares
 * RewardInterstitialAdManager's rewardedAd and preloading fields and its event names with the
 * dialog variant. A failure clears the stored ad, reports the error code and clears preloading. It
 * then either preloads once more through preLoadRewardAd or tells the optional finishListener that
 * loading failed. A success stores the ad, reports the load, attaches a paid-event listener and
 * calls finishListener.adLoaded.
 */
package sms.app.messages.app.message.box.message.me.reward;

import android.app.Activity;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;
import com.selrabex.common.utilities.ads.all_ads.interstitial.AdFinishListener;

import sms.app.messages.app.message.box.message.me.callbacks.CallbackDispatcher;
import sms.app.messages.app.message.box.message.me.adconfig.AdModelRegistry;

public final class RewardInterstitialRetryCallback extends RewardedInterstitialAdLoadCallback {

    public final Activity activity;
    public final AdFinishListener finishListener;
    public final String placement;
    public final boolean retryOnFail;

    public RewardInterstitialRetryCallback(Activity activity, String placement, boolean retryOnFail, AdFinishListener finishListener) {
        this.placement = placement;
        this.retryOnFail = retryOnFail;
        this.activity = activity;
        this.finishListener = finishListener;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        // Clearing the shared ad first means a failed preload never leaves an earlier ad in place.
        RewardInterstitialAdManager.rewardedAd = null;
        AdModelRegistry.fiveArgAction.invoke("ads_reward_int", RewardInterstitialAdManager.ftlEvent, placement, (String) null, String.valueOf(loadAdError.getCode()));
        RewardInterstitialAdManager.preloading = false;
        // The new preload reuses activity, placement and finishListener with false in place of
        // retryOnFail. Only when no reload happens does finishListener hear of the failure.
        if (AdModelRegistry.adsEnabled && retryOnFail) {
            RewardInterstitialAdManager.preLoadRewardAd(activity, placement, false, finishListener);
        } else if (finishListener != null) {
            finishListener.adFailed();
        }
    }

    @Override
    public final void onAdLoaded(RewardedInterstitialAd rewardedInterstitialAd) {
        super.onAdLoaded(rewardedInterstitialAd);
        RewardInterstitialAdManager.preloading = false;
        RewardInterstitialAdManager.rewardedAd = rewardedInterstitialAd;
        AdModelRegistry.fiveArgAction.invoke("ads_reward_int", RewardInterstitialAdManager.loadEvent, this.placement, (String) null, (String) null);
        RewardedInterstitialAd loadedAd = RewardInterstitialAdManager.rewardedAd;
        loadedAd.setOnPaidEventListener(new CallbackDispatcher(7, activity, loadedAd));
        // Unlike the dialog callback, this one reports success to the listener, and a null
        // listener is allowed.
        AdFinishListener adFinishListener = this.finishListener;
        if (adFinishListener != null) {
            adFinishListener.adLoaded();
        }
    }
}
