/*
 * A no-argument Kotlin function object whose invoke always runs execute and returns Unit. For the
 * two ad types, execute clears that manager's loading state and shows its stored ad if present. If
 * no ad is stored, it reports failure only when no preload is running. The untyped payload and
 * callback fields are cast per type: String and AdFinishListener for the ad types, and JsonObject
 * and Dialog for the home type.
 */
package sms.app.messages.app.message.box.message.me.rewardads;

import android.app.Activity;
import android.app.Dialog;
import android.os.CountDownTimer;

import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.gson.JsonObject;
import com.selrabex.common.utilities.ads.all_ads.interstitial.AdFinishListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import sms.app.messages.app.message.box.message.me.adconfig.AdModelRegistry;
import sms.app.messages.app.message.box.message.me.cache.MultiTypeHandler;
import kotlin.jvm.internal.Lambda;
import sms.app.messages.app.message.box.message.me.home.RatingSubmitHandler;
import sms.app.messages.app.message.box.message.me.presenter.home.activity.HomeActivity;
import sms.app.messages.app.message.box.message.me.reward.RewardInterstitialAdManager;
import sms.app.messages.app.message.box.message.me.checks.NullChecks;

/**
 * Type 0 shows a loaded rewarded ad, type 1 a loaded rewarded interstitial ad,
 * any other type hands the payload to a dialog on the home screen.
 */
public final class RewardAdShowAction extends Lambda<Unit> implements Function0<Unit> {
    public final int type;
    public final Activity activity;
    public final Object payload;
    public final Object callback;
    public final boolean retry;

    /**
     * The casts in execute need type to be 0 or 1 here. The default branch would cast the String
     * payload to JsonObject and throw ClassCastException.
     */
    public RewardAdShowAction(int type, Activity activity, AdFinishListener listener, String actName, boolean retry) {
        // Arity 0 matches the Function0 contract of taking no arguments.
        super(0);
        this.type = type;
        this.activity = activity;
        this.payload = actName;
        this.retry = retry;
        this.callback = listener;
    }

    public RewardAdShowAction(HomeActivity activity, JsonObject payload, Dialog callback, boolean retry) {
        super(0);
        // The fixed type 2 sends execute to the home-dialog branch.
        this.type = 2;
        this.activity = activity;
        this.payload = payload;
        this.callback = callback;
        this.retry = retry;
    }

    @Override
    public final Unit invoke() {
        // All three branches do the same thing; the type only matters inside execute.
        switch (type) {
            case 0:
                execute();
                return Unit.INSTANCE;
            case 1:
                execute();
                return Unit.INSTANCE;
            default:
                execute();
                return Unit.INSTANCE;
        }
    }

    public final void execute() {
        int type = this.type;
        Activity activity = this.activity;
        Object payload = this.payload;
        Object callback = this.callback;
        switch (type) {
            case 0:
                // Clearing the started flag, the dialog and the timer repeats the type-0 teardown
                // of RewardAdCountdownTimer.onFinish, so a late timer finds nothing left to close.
                RewardAdManager.isLoadingStarted = false;
                Dialog dialog = RewardAdManager.loadingDialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
                RewardAdManager.loadingDialog = null;
                CountDownTimer countDownTimer = RewardAdManager.pendingTimer;
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                RewardAdManager.pendingTimer = null;
                // With no stored ad, adFailed is called only when no preload is running. During a
                // preload nothing is reported here, and the outcome is left to the running load.
                if (RewardAdManager.rewardedAd != null) {
                    String actName = (String) payload;
                    AdFinishListener adFinishListener = (AdFinishListener) callback;
                    boolean retry = this.retry;
                    // The ad is re-checked together with adsDisabled. When ads are disabled
                    // nothing is shown, and the listener is not called at all.
                    if (RewardAdManager.rewardedAd != null && !AdModelRegistry.adsDisabled) {
                        RewardedAd rewardedAd = RewardAdManager.rewardedAd;
                        NullChecks.checkNotNull(rewardedAd);
                        rewardedAd.setFullScreenContentCallback(new RewardAdFullScreenCallback(0, activity, adFinishListener, actName, retry));
                        RewardedAd rewardedAd2 = RewardAdManager.rewardedAd;
                        NullChecks.checkNotNull(rewardedAd2);
                        rewardedAd2.show(activity, new MultiTypeHandler(20));
                    }
                } else if (!RewardAdManager.isPreloading) {
                    ((AdFinishListener) callback).adFailed();
                }
                return;
            case 1:
                // Unlike type 0, only the loading flag is cleared here; the interstitial manager's
                // dialog and timer are left as they are.
                RewardInterstitialAdManager.loading = false;
                if (RewardInterstitialAdManager.rewardedAd != null) {
                    String actName2 = (String) payload;
                    boolean retry2 = this.retry;
                    AdFinishListener adFinishListener2 = (AdFinishListener) callback;
                    // A stored ad with ads disabled leaves the listener uncalled, the same as in
                    // the rewarded branch.
                    if (!AdModelRegistry.adsDisabled) {
                        RewardedInterstitialAd rewardedInterstitialAd = RewardInterstitialAdManager.rewardedAd;
                        NullChecks.checkNotNull(rewardedInterstitialAd);
                        rewardedInterstitialAd.setFullScreenContentCallback(new RewardAdFullScreenCallback(1, activity, adFinishListener2, actName2, retry2));
                        RewardedInterstitialAd rewardedInterstitialAd2 = RewardInterstitialAdManager.rewardedAd;
                        NullChecks.checkNotNull(rewardedInterstitialAd2);
                        rewardedInterstitialAd2.show(activity, new MultiTypeHandler(21));
                    }
                } else if (!RewardInterstitialAdManager.preloading) {
                    ((AdFinishListener) callback).adFailed();
                }
                return;
            default:
                // The activity must be a HomeActivity, because it is cast both for the static call
                // and for the RatingSubmitHandler. That handler wraps the JSON payload, the dialog
                // and the retry flag, and is passed on to showBroadcastAlertDialog.
                HomeActivity.showBroadcastAlertDialog((HomeActivity) activity, new RatingSubmitHandler((HomeActivity) activity, (JsonObject) payload, (Dialog) callback, this.retry, 0));
                return;
        }
    }
}
