/*
 * Receives a freshly loaded NativeAd and handles it in one of two ways, fixed by which constructor
 * built the listener. In mode 0 it stores the ad on adModel, invokes the callback and then records
 * the model, the ad-id key and the old act name through CoroutineLauncher's static fields. In mode
 * 1 it hides the layout's shimmer, fills the NativeAdLayout with the ad, stores the ad and invokes
 * the callback. Both modes end with finishListener.adLoaded when a listener is present.
 */
package sms.app.messages.app.message.box.message.me.nativeads;

import android.app.Activity;

import com.google.android.gms.ads.nativead.NativeAd;
import com.selrabex.common.utilities.ads.all_ads.interstitial.AdFinishListener;
import com.selrabex.common.utilities.ads.model.AdDataModel;

import kotlin.jvm.functions.Function2;

import sms.app.messages.app.message.box.message.me.launcher.CoroutineLauncher;

public final class NativeAdLoadListener implements NativeAd.OnNativeAdLoadedListener {

    public final AdDataModel adModel;
    public final Function2 callback;
    public final int index;
    /**
     * In mode 0 this holds the act name String, and in mode 1 the Activity. The casts in
     * onNativeAdLoaded depend on this pairing.
     */
    public final Object actOrKey;
    /**
     * In mode 0 this holds the ad-id key String, and in mode 1 the NativeAdLayout to fill.
     */
    public final Object payload;
    public final AdFinishListener finishListener;
    /**
     * Only the two constructors set this, to 0 or 1. Any value other than 0 takes the default
     * branch.
     */
    public final int mode;

    // mode 0: key and act name are Strings
    public NativeAdLoadListener(AdDataModel adModel, Function2 callback, int index, String keyForAdId, String actName, AdFinishListener finishListener) {
        this.mode = 0;
        this.adModel = adModel;
        this.callback = callback;
        this.index = index;
        this.payload = keyForAdId;
        this.actOrKey = actName;
        this.finishListener = finishListener;
    }

    // mode 1: view and activity
    public NativeAdLoadListener(NativeAdLayout view, Activity activity, AdDataModel adModel, Function2 callback, int index, AdFinishListener finishListener) {
        this.mode = 1;
        this.payload = view;
        this.actOrKey = activity;
        this.adModel = adModel;
        this.callback = callback;
        this.index = index;
        this.finishListener = finishListener;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        switch (mode) {
            case 0: {
                String keyForAdId = (String) payload;
                String actName = (String) actOrKey;
                // Both statics are cleared before the callback runs, so the callback sees no
                // current act name or model. currentActName stays null afterwards, so
                // NativeAdEventListener then reports each ad's own act name first.
                CoroutineLauncher.currentActName = null;
                CoroutineLauncher.currentAdDataModel = null;
                if (adModel != null) {
                    adModel.setMNativeAd(nativeAd);
                }
                callback.invoke(adModel, Integer.valueOf(index));
                // The model becomes the shared current model only after the callback has returned.
                CoroutineLauncher.currentAdDataModel = adModel;
                if (adModel != null) {
                    adModel.setKeyForAdIDFromNativeAdIdModelMap(keyForAdId);
                }
                // Reading the static back yields the model just assigned. The old act name is
                // therefore recorded on that same model, and is skipped when adModel is null.
                AdDataModel currentModel = CoroutineLauncher.currentAdDataModel;
                if (currentModel != null) {
                    currentModel.setOldActName(actName);
                }
                if (finishListener != null) {
                    finishListener.adLoaded();
                }
                return;
            }
            default: {
                NativeAdLayout view = (NativeAdLayout) payload;
                Activity act = (Activity) actOrKey;
                // The shimmer is hidden before the view is populated, and the ad is stored on the
                // model before the callback, so the callback sees a filled view and a model
                // holding the ad.
                view.hideShimmer();
                NativeAdPopulator.populateNativeAdView(act, nativeAd, view);
                if (adModel != null) {
                    adModel.setMNativeAd(nativeAd);
                }
                callback.invoke(adModel, Integer.valueOf(index));
                if (finishListener != null) {
                    finishListener.adLoaded();
                }
                return;
            }
        }
    }
}
