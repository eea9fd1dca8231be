/*
 * Load callback for a rewarded interstitial shown behind a loading dialog and timer, both held as
 * static fields of RewardInterstitialAdManager. Either outcome first updates the shared rewardedAd
 * and preloading fields and reports an event tagged "ads_reward_int" with this placement. A
 * failure may start one new load through loadRewardAd. Otherwise it tears down the dialog and
 * timer, clears loading and calls finishListener.adFailed. A success stores the ad and attaches a
 * CallbackDispatcher as its paid-event listener, but does not call finishListener or touch the
 * dialog here.
 */
package sms.app.messages.app.message.box.message.me.reward;

import android.app.Activity;
import android.app.Dialog;
import android.os.CountDownTimer;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;
import com.selrabex.common.utilities.ads.all_ads.interstitial.AdFinishListener;

import sms.app.messages.app.message.box.message.me.callbacks.CallbackDispatcher;
import sms.app.messages.app.message.box.message.me.adconfig.AdModelRegistry;

public final class RewardInterstitialDialogCallback extends RewardedInterstitialAdLoadCallback {

    public final Activity activity;
    public final AdFinishListener finishListener;
    public final boolean fromCache;
    public final String placement;
    public final boolean retryOnFail;
    public final boolean showAfterLoad;

    public RewardInterstitialDialogCallback(Activity activity, AdFinishListener finishListener, String placement, boolean retryOnFail, boolean fromCache, boolean showAfterLoad) {
        this.placement = placement;
        this.retryOnFail = retryOnFail;
        this.activity = activity;
        this.fromCache = fromCache;
        this.showAfterLoad = showAfterLoad;
        this.finishListener = finishListener;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        // The shared ad is cleared first so no earlier ad stays available after a failed load.
        RewardInterstitialAdManager.rewardedAd = null;
        AdModelRegistry.fiveArgAction.invoke("ads_reward_int", RewardInterstitialAdManager.ftlEvent, this.placement, (String) null, String.valueOf(loadAdError.getCode()));
        RewardInterstitialAdManager.preloading = false;
        // The retry returns early, leaving the dialog, the timer and the loading flag as they are
        // for the new attempt. It reuses every setting except the trailing false.
        if (AdModelRegistry.adsEnabled && retryOnFail) {
            RewardInterstitialAdManager.loadRewardAd(activity, finishListener, placement, fromCache, showAfterLoad, false);
            return;
        }
        Dialog loadingDialog = RewardInterstitialAdManager.loadingDialog;
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        // Both references are nulled after being stopped so later code finds no dialog or timer to
        // act on.
        RewardInterstitialAdManager.loadingDialog = null;
        CountDownTimer countDownTimer = RewardInterstitialAdManager.timer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        RewardInterstitialAdManager.timer = null;
        RewardInterstitialAdManager.loading = false;
        // There is no null check here, so this path needs a non-null finishListener.
        finishListener.adFailed();
    }

    @Override
    public final void onAdLoaded(RewardedInterstitialAd rewardedAd) {
        super.onAdLoaded(rewardedAd);
        RewardInterstitialAdManager.preloading = false;
        // The static is assigned before being read back on the next lines, so the paid listener
        // goes on the ad that was just stored.
        RewardInterstitialAdManager.rewardedAd = rewardedAd;
        AdModelRegistry.fiveArgAction.invoke("ads_reward_int", RewardInterstitialAdManager.loadEvent, this.placement, (String) null, (String) null);
        RewardedInterstitialAd loadedAd = RewardInterstitialAdManager.rewardedAd;
        loadedAd.setOnPaidEventListener(new CallbackDispatcher(7, activity, loadedAd));
    }
}
