/*
 * Receives the full-screen events of a shown rewarded ad (type 0) or rewarded interstitial ad (any
 * other type) and logs each one through AdModelRegistry.fiveArgAction, with category "ads_reward"
 * or "ads_reward_int" and the screen name. AdState.canShowAd is cleared while the ad covers the
 * screen and set again when it is dismissed or fails to show. After dismissal or a failed show,
 * the manager's stored ad is nulled so that it is shown at most once, and the AdFinishListener is
 * told the outcome. A failed show may start a fresh preload, depending on the retry flag and the
 * configured ad status code.
 */
package sms.app.messages.app.message.box.message.me.rewardads;

import android.app.Activity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.selrabex.common.utilities.ads.all_ads.interstitial.AdFinishListener;

import sms.app.messages.app.message.box.message.me.R;
import sms.app.messages.app.message.box.message.me.adconfig.AdModelRegistry;
import sms.app.messages.app.message.box.message.me.adstate.AdState;
import sms.app.messages.app.message.box.message.me.reward.RewardInterstitialAdManager;
import sms.app.messages.app.message.box.message.me.checks.NullChecks;

public final class RewardAdFullScreenCallback extends FullScreenContentCallback {
    public final Activity activity;
    public final String actName;
    public final AdFinishListener listener;
    /**
     * Lets a failed show trigger a new preload when the ad status code matches this ad kind. A
     * status of OPTION_AD_TYPE_BOTH triggers the preload even without this flag.
     */
    public final boolean retry;
    /**
     * Chooses which manager's fields and event names each callback uses: 0 for rewarded, anything
     * else for rewarded interstitial.
     */
    public final int type;

    public RewardAdFullScreenCallback(int i, Activity activity, AdFinishListener adFinishListener, String str, boolean z) {
        this.type = i;
        this.actName = str;
        this.listener = adFinishListener;
        this.retry = z;
        this.activity = activity;
    }

    @Override
    public final void onAdClicked() {
        switch (this.type) {
            case 0:
                super.onAdClicked();
                // Events are logged with the category, the manager's event name and the screen
                // name. The fifth argument carries an error code only in the failure callbacks.
                AdModelRegistry.fiveArgAction.invoke("ads_reward", RewardAdManager.clickEventName, this.actName, null, null);
                return;
            default:
                super.onAdClicked();
                AdModelRegistry.fiveArgAction.invoke("ads_reward_int", RewardInterstitialAdManager.clickEvent, this.actName, null, null);
                return;
        }
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        switch (this.type) {
            case 0:
                super.onAdDismissedFullScreenContent();
                // Other ads may show again now that this one has left the screen.
                AdState.canShowAd = true;
                AdModelRegistry.fiveArgAction.invoke("ads_reward", RewardAdManager.dismissEventName, this.actName, null, null);
                // adFinished is sent only when the manager's retryEnabled flag was false at
                // dismissal; otherwise the listener gets adSkipped.
                if (!RewardAdManager.retryEnabled) {
                    this.listener.adFinished();
                } else {
                    this.listener.adSkipped();
                }
                // The flag is reset to true, so the next ad counts as skipped unless the flag is
                // cleared again. Nulling the ad means a new load is needed before the next show.
                RewardAdManager.retryEnabled = true;
                RewardAdManager.rewardedAd = null;
                return;
            default:
                super.onAdDismissedFullScreenContent();
                AdState.canShowAd = true;
                AdModelRegistry.fiveArgAction.invoke("ads_reward_int", RewardInterstitialAdManager.dismissEvent, this.actName, null, null);
                if (!RewardInterstitialAdManager.enabled) {
                    this.listener.adFinished();
                } else {
                    this.listener.adSkipped();
                }
                RewardInterstitialAdManager.enabled = true;
                RewardInterstitialAdManager.rewardedAd = null;
                return;
        }
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        switch (this.type) {
            case 0:
                NullChecks.checkNotNullParameter(adError, "p0");
                super.onAdFailedToShowFullScreenContent(adError);
                // The listener hears adFailed before the event is logged and before any reload
                // starts, so it never waits on the reload.
                this.listener.adFailed();
                AdModelRegistry.fiveArgAction.invoke("ads_reward", RewardAdManager.ftsEventName, this.actName, null, String.valueOf(adError.getCode()));
                AdState.canShowAd = true;
                RewardAdManager.rewardedAd = null;
                // Returns unless the status code equals BOTH, or retry is set and the code equals
                // REWARD. For example, retry false with code BOTH still preloads, and retry false
                // with code REWARD returns.
                if ((!this.retry || AdModelRegistry.getAdStatusCode(this.activity) != this.activity.getResources().getInteger(R.integer.OPTION_AD_TYPE_REWARD)) && AdModelRegistry.getAdStatusCode(this.activity) != this.activity.getResources().getInteger(R.integer.OPTION_AD_TYPE_BOTH)) {
                    return;
                }
                NullChecks.checkNotNullParameter(this.activity, "<this>");
                NullChecks.checkNotNullParameter(this.actName, "actName");
                // No listener is passed, so this reload happens without anyone waiting on its
                // result.
                RewardAdManager.preloadRewardAd(this.activity, this.actName, true, null);
                return;
            default:
                NullChecks.checkNotNullParameter(adError, "p0");
                super.onAdFailedToShowFullScreenContent(adError);
                this.listener.adFailed();
                AdModelRegistry.fiveArgAction.invoke("ads_reward_int", RewardInterstitialAdManager.ftsEvent, this.actName, null, String.valueOf(adError.getCode()));
                AdState.canShowAd = true;
                RewardInterstitialAdManager.rewardedAd = null;
                // Same rule as the rewarded branch, but matched against
                // OPTION_AD_TYPE_REWARD_INTERSTITIAL instead of OPTION_AD_TYPE_REWARD.
                if ((!this.retry || AdModelRegistry.getAdStatusCode(this.activity) != this.activity.getResources().getInteger(R.integer.OPTION_AD_TYPE_REWARD_INTERSTITIAL)) && AdModelRegistry.getAdStatusCode(this.activity) != this.activity.getResources().getInteger(R.integer.OPTION_AD_TYPE_BOTH)) {
                    return;
                }
                NullChecks.checkNotNullParameter(this.activity, "<this>");
                NullChecks.checkNotNullParameter(this.actName, "actName");
                RewardInterstitialAdManager.preLoadRewardAd(this.activity, this.actName, true, null);
                return;
        }
    }

    @Override
    public final void onAdImpression() {
        switch (this.type) {
            case 0:
                super.onAdImpression();
                AdModelRegistry.fiveArgAction.invoke("ads_reward", RewardAdManager.impressionEventName, this.actName, null, null);
                return;
            default:
                super.onAdImpression();
                AdModelRegistry.fiveArgAction.invoke("ads_reward_int", RewardInterstitialAdManager.impressionEvent, this.actName, null, null);
                return;
        }
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        switch (this.type) {
            case 0:
                super.onAdShowedFullScreenContent();
                // Cleared while the ad is on screen, so code that checks this flag will not start
                // another ad on top of it.
                AdState.canShowAd = false;
                AdModelRegistry.fiveArgAction.invoke("ads_reward", RewardAdManager.showEventName, this.actName, null, null);
                return;
            default:
                super.onAdShowedFullScreenContent();
                AdState.canShowAd = false;
                AdModelRegistry.fiveArgAction.invoke("ads_reward_int", RewardInterstitialAdManager.showEvent, this.actName, null, null);
                return;
        }
    }
}
