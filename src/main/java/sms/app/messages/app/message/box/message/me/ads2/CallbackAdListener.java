/*
 * Listens to an AdMob banner that is not placed into a container here. Instead, the loaded AdView
 * is handed back through an AdDataModel and a Function2 callback together with the ad's index. On
 * load it shows the view, reports the event, starts view tracking, stores the view in the model,
 * invokes onLoadedCallback and then notifies the AdFinishListener. On failure it either restarts
 * loading through BannerAdLoader2.loadInlineBannerAd or notifies the finish listener and
 * onFailedCallback. Here placement fills the first argument of AdModelRegistry.fiveArgAction and
 * adSource the third.
 */
package sms.app.messages.app.message.box.message.me.ads2;

import android.app.Activity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.selrabex.common.utilities.ads.all_ads.interstitial.AdFinishListener;
import com.selrabex.common.utilities.ads.model.AdDataModel;
import com.selrabex.common.utilities.ads.utils.Ads_lib_commonKt;

import kotlin.jvm.functions.Function2;

import sms.app.messages.app.message.box.message.me.adstate.AdState;
import sms.app.messages.app.message.box.message.me.lists.ResultUtils;
import sms.app.messages.app.message.box.message.me.adconfig.AdModelRegistry;

public final class CallbackAdListener extends AdListener {

    public final Activity activity;
    public final AdView adView;
    public final AdDataModel adDataModel;
    /**
     * Passed unchanged as the second argument of both callbacks and into a retry, so results can
     * be matched to the index the caller supplied.
     */
    public final int adIndex;
    public final String placement;
    public final String loadedEventName;
    public final String failedEventName;
    public final String clickedEventName;
    public final String impressionEventName;
    public final String closedEventName;
    public final String openedEventName;
    public final String adSource;
    public final AdFinishListener finishListener;
    /**
     * Raw Function2 invoked with (adDataModel, adIndex); it is called even when adDataModel is
     * null, in which case only setMAdView is skipped.
     */
    public final Function2 onLoadedCallback;
    public final Function2 onFailedCallback;
    public final boolean retryOnFail;
    public final String fallbackPlacement;
    public final boolean useFallback;
    public final Integer requestCode;

    public CallbackAdListener(
            AdView adView,
            String placement,
            String loadedEventName,
            String adSource,
            Activity activity,
            Function2 onLoadedCallback,
            AdDataModel adDataModel,
            int adIndex,
            AdFinishListener finishListener,
            String failedEventName,
            boolean retryOnFail,
            String fallbackPlacement,
            boolean useFallback,
            Integer requestCode,
            Function2 onFailedCallback,
            String clickedEventName,
            String impressionEventName,
            String closedEventName,
            String openedEventName
    ) {
        this.adView = adView;
        this.placement = placement;
        this.loadedEventName = loadedEventName;
        this.adSource = adSource;
        this.activity = activity;
        this.onLoadedCallback = onLoadedCallback;
        this.adDataModel = adDataModel;
        this.adIndex = adIndex;
        this.finishListener = finishListener;
        this.failedEventName = failedEventName;
        this.retryOnFail = retryOnFail;
        this.fallbackPlacement = fallbackPlacement;
        this.useFallback = useFallback;
        this.requestCode = requestCode;
        this.onFailedCallback = onFailedCallback;
        this.clickedEventName = clickedEventName;
        this.impressionEventName = impressionEventName;
        this.closedEventName = closedEventName;
        this.openedEventName = openedEventName;
    }

    @Override
    public final void onAdLoaded() {
        super.onAdLoaded();
        Ads_lib_commonKt.visible(adView);
        AdModelRegistry.fiveArgAction.invoke(placement, loadedEventName, adSource, null, null);
        ResultUtils.trackAdView(activity, adView, placement,
                NoOpUnitAction2.INSTANCE);
        // The callback path runs only when onLoadedCallback is set; the view is written into the
        // model before the call so the callback can read it from the model.
        if (onLoadedCallback != null) {
            AdDataModel adDataModel = this.adDataModel;
            if (adDataModel != null) adDataModel.setMAdView(adView);
            onLoadedCallback.invoke(this.adDataModel, adIndex);
        }
        // The finish listener is notified last, after the model already holds the view.
        if (finishListener != null) finishListener.adLoaded();
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        AdModelRegistry.fiveArgAction.invoke(placement, failedEventName, adSource, null, String.valueOf(error.getCode()));
        if (AdModelRegistry.adsEnabled && retryOnFail) {
            // adSource, not placement, is passed as the third argument of the reload; the
            // callbacks, the model and adIndex travel with it, and the return keeps adFailed and
            // onFailedCallback from running for this attempt.
            BannerAdLoader2.loadInlineBannerAd(activity, false, adSource,
                    fallbackPlacement, useFallback, finishListener, adDataModel,
                    adIndex, requestCode, onLoadedCallback, onFailedCallback);
            return;
        }
        if (finishListener != null) finishListener.adFailed();
        if (onFailedCallback != null) {
            AdDataModel adDataModel = this.adDataModel;
            // The model receives the AdView on failure as well, so after onFailedCallback the
            // model references a view that did not load.
            if (adDataModel != null) adDataModel.setMAdView(adView);
            onFailedCallback.invoke(this.adDataModel, adIndex);
        }
    }

    @Override
    public final void onAdClicked() {
        super.onAdClicked();
        AdModelRegistry.fiveArgAction.invoke(placement, clickedEventName, adSource, null, null);
    }

    @Override
    public final void onAdImpression() {
        super.onAdImpression();
        AdModelRegistry.fiveArgAction.invoke(placement, impressionEventName, adSource, null, null);
    }

    @Override
    public final void onAdOpened() {
        super.onAdOpened();
        AdModelRegistry.fiveArgAction.invoke(placement, openedEventName, adSource, null, null);
    }

    @Override
    public final void onAdClosed() {
        super.onAdClosed();
        // Sets the shared AdState.enabled flag to true when the opened ad is closed.
        AdState.enabled = true;
        AdModelRegistry.fiveArgAction.invoke(placement, closedEventName, adSource, null, null);
    }
}
