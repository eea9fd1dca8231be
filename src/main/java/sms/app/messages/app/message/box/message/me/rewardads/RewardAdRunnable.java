/*
 * Closes one ad manager's loading dialog. If that manager still flags a preload, holds an ad and
 * ads are not disabled, it then shows the ad with a RewardAdFullScreenCallback that carries the
 * same type, listener, screen name and retry flag. Type 0 uses RewardAdManager and its RewardedAd;
 * any other type uses RewardInterstitialAdManager and its RewardedInterstitialAd. When those
 * conditions fail, only the dialog is closed, and the listener is not called from here.
 */
package sms.app.messages.app.message.box.message.me.rewardads;

import android.app.Activity;
import android.app.Dialog;

import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.selrabex.common.utilities.ads.all_ads.interstitial.AdFinishListener;

import sms.app.messages.app.message.box.message.me.adconfig.AdModelRegistry;
import sms.app.messages.app.message.box.message.me.cache.MultiTypeHandler;
import sms.app.messages.app.message.box.message.me.reward.RewardInterstitialAdManager;
import sms.app.messages.app.message.box.message.me.checks.NullChecks;

public final class RewardAdRunnable implements Runnable {
    public final Activity activity;
    public final String actName;
    public final AdFinishListener listener;
    public final boolean retry;

    public final int type;

    @Override
    public final void run() {
        int i = this.type;
        AdFinishListener adFinishListener = this.listener;
        String str = this.actName;
        Activity activity = this.activity;
        switch (i) {
            case 0:
                boolean z = this.retry;
                // The activity, screen name and listener must all be non-null; a null fails these
                // checks before the dialog is touched.
                NullChecks.checkNotNullParameter(activity, "$this_loadAndShowRewardAd");
                NullChecks.checkNotNullParameter(str, "$actName");
                NullChecks.checkNotNullParameter(adFinishListener, "$adFinishListener");
                Dialog dialog = RewardAdManager.loadingDialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
                // The dialog is dismissed and its field cleared on every run, whether or not an ad
                // is then shown.
                RewardAdManager.loadingDialog = null;
                // All three conditions must hold. For example, with isPreloading false the stored
                // ad stays unshown even if it is present.
                if (RewardAdManager.isPreloading && RewardAdManager.rewardedAd != null && !AdModelRegistry.adsDisabled) {
                    RewardedAd rewardedAd = RewardAdManager.rewardedAd;
                    NullChecks.checkNotNull(rewardedAd);
                    // The callback is set before show so that the showed, impression and dismiss
                    // events of this display reach it.
                    rewardedAd.setFullScreenContentCallback(new RewardAdFullScreenCallback(0, activity, adFinishListener, str, z));
                    RewardedAd rewardedAd2 = RewardAdManager.rewardedAd;
                    NullChecks.checkNotNull(rewardedAd2);
                    // In the Google Mobile Ads API, the second argument to show is the
                    // user-earned-reward listener, here a MultiTypeHandler built with 20.
                    rewardedAd2.show(activity, new MultiTypeHandler(20));
                    return;
                }
                return;
            default:
                boolean z2 = this.retry;
                NullChecks.checkNotNullParameter(activity, "$this_loadAndShowRewardInterstitialAd");
                NullChecks.checkNotNullParameter(str, "$actName");
                NullChecks.checkNotNullParameter(adFinishListener, "$adFinishListener");
                Dialog dialog2 = RewardInterstitialAdManager.loadingDialog;
                if (dialog2 != null) {
                    dialog2.dismiss();
                }
                RewardInterstitialAdManager.loadingDialog = null;
                // Same checks as the rewarded branch, using this manager's preloading flag and its
                // rewarded interstitial ad.
                if (RewardInterstitialAdManager.preloading && RewardInterstitialAdManager.rewardedAd != null && !AdModelRegistry.adsDisabled) {
                    RewardedInterstitialAd rewardedInterstitialAd = RewardInterstitialAdManager.rewardedAd;
                    NullChecks.checkNotNull(rewardedInterstitialAd);
                    rewardedInterstitialAd.setFullScreenContentCallback(new RewardAdFullScreenCallback(1, activity, adFinishListener, str, z2));
                    RewardedInterstitialAd rewardedInterstitialAd2 = RewardInterstitialAdManager.rewardedAd;
                    NullChecks.checkNotNull(rewardedInterstitialAd2);
                    // The reward listener for interstitials is a MultiTypeHandler built with 21.
                    rewardedInterstitialAd2.show(activity, new MultiTypeHandler(21));
                    return;
                }
                return;
        }
    }

    /**
     * Type 0 selects the rewarded branch of run; any other value selects the rewarded interstitial
     * branch.
     */
    public RewardAdRunnable(int i, Activity activity, AdFinishListener adFinishListener, String str, boolean z) {
        this.type = i;
        this.activity = activity;
        this.actName = str;
        this.retry = z;
        this.listener = adFinishListener;
    }
}
