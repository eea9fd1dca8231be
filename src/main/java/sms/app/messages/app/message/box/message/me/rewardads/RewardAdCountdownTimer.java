/*
 * Runs a one-second countdown while a rewarded ad loads, and when time runs out closes one ad
 * manager's shared loading dialog and cancels its shared pending timer. Type 0 works on
 * RewardAdManager's static fields and every other type on RewardInterstitialAdManager's. onTick
 * checks the manager's stored ad on every tick and calls onFinish as soon as it is present.
 */
package sms.app.messages.app.message.box.message.me.rewardads;

import android.app.Dialog;
import android.os.CountDownTimer;

import sms.app.messages.app.message.box.message.me.reward.RewardInterstitialAdManager;

public final class RewardAdCountdownTimer extends CountDownTimer {

    public final int type;

    @Override
    public final void onFinish() {
        // Only 0 selects RewardAdManager; any other value falls to the default branch and the
        // interstitial manager.
        switch (this.type) {
            case 0:
                Dialog dialog = RewardAdManager.loadingDialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
                RewardAdManager.loadingDialog = null;
                CountDownTimer countDownTimer = RewardAdManager.pendingTimer;
                if (countDownTimer != null) {
                    // The timer is cancelled and its field nulled so that no further ticks reach
                    // onTick. If the stored timer is this instance, an early onFinish from onTick
                    // also stops the countdown there.
                    countDownTimer.cancel();
                }
                RewardAdManager.pendingTimer = null;
                return;
            default:
                Dialog dialog2 = RewardInterstitialAdManager.loadingDialog;
                if (dialog2 != null) {
                    dialog2.dismiss();
                }
                RewardInterstitialAdManager.loadingDialog = null;
                CountDownTimer countDownTimer2 = RewardInterstitialAdManager.timer;
                if (countDownTimer2 != null) {
                    countDownTimer2.cancel();
                }
                RewardInterstitialAdManager.timer = null;
                return;
        }
    }

    // Finishes early once the ad has been loaded.
    @Override
    public final void onTick(long j) {
        switch (this.type) {
            case 0:
                if (RewardAdManager.rewardedAd != null) {
                    onFinish();
                    return;
                }
                return;
            default:
                if (RewardInterstitialAdManager.rewardedAd != null) {
                    onFinish();
                    return;
                }
                return;
        }
    }

    public RewardAdCountdownTimer(long j, int i) {
        // The tick interval is fixed at 1000 ms, so a total of j = 5000 checks for a loaded ad
        // about once a second for five seconds before onFinish.
        super(j, 1000);
        this.type = i;
    }
}
