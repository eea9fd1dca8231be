/*
 * Reports each event of a native ad shown in a list to AdModelRegistry.fiveArgAction. Each report
 * carries screenName, the event name for that callback and the two act-name slots, plus the error
 * code on failure only. A failed load either starts a new list load through
 * NativeAdHelper.loadNativeAdInList, or reports the failure through onAdFailed and finishListener.
 * A successful load attaches a paid-event listener to the ad held in adDataModel. Closing the ad
 * is the only callback that writes shared state, setting AdState.adLoading.
 */
package sms.app.messages.app.message.box.message.me.nativeads;

import kotlin.jvm.internal.Intrinsics;
import android.app.Activity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.selrabex.common.utilities.ads.all_ads.interstitial.AdFinishListener;
import com.selrabex.common.utilities.ads.model.AdDataModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sms.app.messages.app.message.box.message.me.adstate.AdState;
import sms.app.messages.app.message.box.message.me.adconfig.AdModelRegistry;
import sms.app.messages.app.message.box.message.me.launcher.CoroutineLauncher;

/**
 * AdListener for a native ad in a list - logs ad events and retries loading on failure
 */
public final class InterstitialAdListener extends AdListener {

    /**
     * Every event is logged under screenName. While CoroutineLauncher.currentActName is set, it
     * fills the act-name slot and actName moves to the next slot. Otherwise actName fills the
     * act-name slot and the next slot is null.
     */
    public final String screenName;
    /**
     * failEvent, clickEvent, loadEvent, closeEvent, openEvent and impressionEvent are the event
     * names logged by the matching callback.
     */
    public final String failEvent;
    public final String actName;
    /**
     * A load failure triggers another load only when this is true and AdModelRegistry.adsEnabled
     * is also true. Otherwise the failure is final.
     */
    public final boolean shouldRetry;
    public final Activity activity;
    public final boolean keepLoading;
    public final AdDataModel adDataModel;
    /**
     * Passed unchanged, together with adDataModel, to onAdFailed and to any reload.
     */
    public final int adPosition;
    public final String keyForAdId;
    /**
     * Called with adDataModel and adPosition only on a final failure, never on the retry path.
     */
    public final Function2<AdDataModel, Integer, Unit> onAdFailed;
    /**
     * Never called in this class; it is only forwarded to the reload.
     */
    public final Function2<AdDataModel, Integer, Unit> onLoadCallback;
    public final AdFinishListener finishListener;
    public final String clickEvent;
    public final String loadEvent;
    public final String nativeAdKey;
    public final String closeEvent;
    public final String openEvent;
    public final String impressionEvent;

    public InterstitialAdListener(String screenName, String failEvent, String actName,
            boolean shouldRetry, Activity activity, boolean keepLoading,
            AdDataModel adDataModel, int adPosition, String keyForAdId,
            Function2<AdDataModel, Integer, Unit> onAdFailed,
            Function2<AdDataModel, Integer, Unit> onLoadCallback,
            AdFinishListener finishListener,
            String clickEvent, String loadEvent, String nativeAdKey,
            String closeEvent, String openEvent, String impressionEvent) {
        this.screenName = screenName;
        this.failEvent = failEvent;
        this.actName = actName;
        this.shouldRetry = shouldRetry;
        this.activity = activity;
        this.keepLoading = keepLoading;
        this.adDataModel = adDataModel;
        this.adPosition = adPosition;
        this.keyForAdId = keyForAdId;
        this.onAdFailed = onAdFailed;
        this.onLoadCallback = onLoadCallback;
        this.finishListener = finishListener;
        this.clickEvent = clickEvent;
        this.loadEvent = loadEvent;
        this.nativeAdKey = nativeAdKey;
        this.closeEvent = closeEvent;
        this.openEvent = openEvent;
        this.impressionEvent = impressionEvent;
    }

    @Override
    public void onAdClicked() {
        super.onAdClicked();
        AdModelRegistry.fiveArgAction.invoke(screenName, clickEvent,
                CoroutineLauncher.currentActName != null ? CoroutineLauncher.currentActName : actName,
                CoroutineLauncher.currentActName == null ? null : actName, null);
    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();
        // This is set on close only, and no callback here resets it.
        AdState.adLoading = true;
        AdModelRegistry.fiveArgAction.invoke(screenName, closeEvent,
                CoroutineLauncher.currentActName != null ? CoroutineLauncher.currentActName : actName,
                CoroutineLauncher.currentActName == null ? null : actName, null);
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        Intrinsics.checkNotNullParameter(error, "error");
        super.onAdFailedToLoad(error);
        AdModelRegistry.fiveArgAction.invoke(screenName, failEvent,
                CoroutineLauncher.currentActName != null ? CoroutineLauncher.currentActName : actName,
                CoroutineLauncher.currentActName == null ? null : actName,
                String.valueOf(error.getCode()));

        // On the retry path finishListener.adFailed is not called, and the reload receives the
        // listener so a later final failure can report it.
        if (AdModelRegistry.adsEnabled && shouldRetry) {
            // Reuses the same activity, act name, model, position, key and both callbacks, with
            // false as the last argument.
            NativeAdHelper.loadNativeAdInList(
                    activity, actName, keepLoading, adDataModel,
                    adPosition, keyForAdId, onAdFailed, onLoadCallback, finishListener, false);
        } else {
            // On a final failure the caller's callback is told first, then the optional
            // finishListener.
            onAdFailed.invoke(adDataModel, adPosition);
            if (finishListener != null) {
                finishListener.adFailed();
            }
        }
    }

    @Override
    public void onAdImpression() {
        super.onAdImpression();
        AdModelRegistry.fiveArgAction.invoke(screenName, impressionEvent,
                CoroutineLauncher.currentActName != null ? CoroutineLauncher.currentActName : actName,
                CoroutineLauncher.currentActName == null ? null : actName, null);
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        AdModelRegistry.fiveArgAction.invoke(screenName, loadEvent,
                CoroutineLauncher.currentActName != null ? CoroutineLauncher.currentActName : actName,
                CoroutineLauncher.currentActName == null ? null : actName, null);

        // The paid-event listener is attached only when both the model and its native ad are
        // non-null. Otherwise the load is only logged.
        AdDataModel adData = adDataModel;
        if (adData != null) {
            NativeAd nativeAd = adData.getMNativeAd();
            if (nativeAd != null) {
                NativeAdPopulator.attachPaidEventListener(activity, screenName, nativeAd, nativeAdKey);
            }
        }
    }

    @Override
    public void onAdOpened() {
        AdModelRegistry.fiveArgAction.invoke(screenName, openEvent,
                CoroutineLauncher.currentActName != null ? CoroutineLauncher.currentActName : actName,
                CoroutineLauncher.currentActName == null ? null : actName, null);
    }
}
