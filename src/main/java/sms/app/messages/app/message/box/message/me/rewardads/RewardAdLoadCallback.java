/*
 * Receives the result of a rewarded ad load and writes it into RewardAdManager's static state. The
 * field holds the loaded ad on success and null on failure, and isPreloading is cleared on both
 * paths. A success logs the load event, attaches a paid-event listener and then calls adLoaded. A
 * failure logs the error code, then either requests another load or reports adFailed.
 */
package sms.app.messages.app.message.box.message.me.rewardads;

import android.app.Activity;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.selrabex.common.utilities.ads.all_ads.interstitial.AdFinishListener;

import sms.app.messages.app.message.box.message.me.adconfig.AdModelRegistry;
import sms.app.messages.app.message.box.message.me.callbacks.CallbackDispatcher;
import sms.app.messages.app.message.box.message.me.checks.NullChecks;

public final class RewardAdLoadCallback extends RewardedAdLoadCallback {

    public final Activity activity;
    public final String actName;
    public final AdFinishListener listener;
    public final boolean retry;

    public RewardAdLoadCallback(Activity activity, String str, boolean z, AdFinishListener adFinishListener) {
        this.actName = str;
        this.retry = z;
        this.activity = activity;
        this.listener = adFinishListener;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        NullChecks.checkNotNullParameter(loadAdError, "p0");
        super.onAdFailedToLoad(loadAdError);
        RewardAdManager.rewardedAd = null;
        AdModelRegistry.fiveArgAction.invoke("ads_reward", RewardAdManager.ftlEventName, this.actName, null, String.valueOf(loadAdError.getCode()));
        RewardAdManager.isPreloading = false;
        // Another load is requested only when adsEnabled and retry are both true. It goes to
        // preloadRewardAd with false as its third argument and the same listener, and this path
        // does not notify the listener itself.
        if (!AdModelRegistry.adsEnabled || !this.retry) {
            AdFinishListener adFinishListener = this.listener;
            if (adFinishListener != null) {
                // The listener may be null, as with reloads started without one, so it is checked
                // before use.
                adFinishListener.adFailed();
            }
        } else {
            RewardAdManager.preloadRewardAd(this.activity, this.actName, false, this.listener);
        }
    }

    @Override
    public final void onAdLoaded(RewardedAd rewardedAd) {
        NullChecks.checkNotNullParameter(rewardedAd, "rewardAd");
        super.onAdLoaded(rewardedAd);
        RewardAdManager.rewardedAd = rewardedAd;
        RewardAdManager.isPreloading = false;
        AdModelRegistry.fiveArgAction.invoke("ads_reward", RewardAdManager.loadEventName, this.actName, null, null);
        RewardedAd rewardedAd2 = RewardAdManager.rewardedAd;
        NullChecks.checkNotNull(rewardedAd2);
        // The paid-event listener is attached before adLoaded runs, so a show started from
        // adLoaded already reports paid events.
        rewardedAd2.setOnPaidEventListener(new CallbackDispatcher(6, this.activity, rewardedAd2));
        AdFinishListener adFinishListener = this.listener;
        if (adFinishListener != null) {
            adFinishListener.adLoaded();
        }
    }
}
