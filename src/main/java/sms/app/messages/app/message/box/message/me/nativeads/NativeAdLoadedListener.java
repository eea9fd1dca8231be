/*
 * Receives a loaded native ad, stores it in the shared holder and in a new AdDataModel placed in
 * CoroutineLauncher.currentAdDataModel, then fills the container view. The model records the act
 * name, the ad and the map key, and NativeAdListener compares that act name on impression to
 * decide whether to clear the shared state. finishListener is told before the view is populated.
 */
package sms.app.messages.app.message.box.message.me.nativeads;

import kotlin.jvm.internal.Intrinsics;
import android.app.Activity;

import com.google.android.gms.ads.nativead.NativeAd;
import com.selrabex.common.utilities.ads.all_ads.interstitial.AdFinishListener;
import com.selrabex.common.utilities.ads.model.AdDataModel;

import sms.app.messages.app.message.box.message.me.holder.AdHolder;
import sms.app.messages.app.message.box.message.me.launcher.CoroutineLauncher;

/**
 * OnNativeAdLoadedListener implementation
 */
public final class NativeAdLoadedListener implements NativeAd.OnNativeAdLoadedListener {

    public final NativeAdLayout adContainer;
    public final AdHolder nativeAdWrapper;
    public final String actName;
    public final String keyForAdIdMap;
    public final AdFinishListener finishListener;
    public final Activity activity;

    public NativeAdLoadedListener(NativeAdLayout adContainer, AdHolder nativeAdWrapper,
                                  String actName, String keyForAdIdMap,
                                  AdFinishListener finishListener, Activity activity) {
        this.adContainer = adContainer;
        this.nativeAdWrapper = nativeAdWrapper;
        this.actName = actName;
        this.keyForAdIdMap = keyForAdIdMap;
        this.finishListener = finishListener;
        this.activity = activity;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        NativeAdLayout view = adContainer;
        // These checks throw if any captured value is null, before any view or shared state is
        // changed.
        Intrinsics.checkNotNullParameter(view, "$view");

        AdHolder nativeAdWrapper = this.nativeAdWrapper;
        Intrinsics.checkNotNullParameter(nativeAdWrapper, "$nativeAd");

        String act = this.actName;
        Intrinsics.checkNotNullParameter(act, "$actName");

        String key = this.keyForAdIdMap;
        Intrinsics.checkNotNullParameter(key, "$keyForAdIDFromNativeAdIdModelMap");

        Activity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "$this_loadNativeAds");

        Intrinsics.checkNotNullParameter(nativeAd, "it");

        view.hideShimmer();
        nativeAdWrapper.nativeAd = nativeAd;

        // A fresh model replaces whatever CoroutineLauncher.currentAdDataModel held, so only the
        // latest loaded ad is tracked.
        AdDataModel adDataModel = new AdDataModel();
        adDataModel.setOldActName(act);
        CoroutineLauncher.currentAdDataModel = adDataModel;

        // Each setter reads the shared field again and is skipped if that field is null at that
        // moment.
        AdDataModel currentModel = CoroutineLauncher.currentAdDataModel;
        if (currentModel != null) {
            currentModel.setMNativeAd(nativeAd);
        }

        AdDataModel modelForKey = CoroutineLauncher.currentAdDataModel;
        if (modelForKey != null) {
            modelForKey.setKeyForAdIDFromNativeAdIdModelMap(key);
        }

        if (finishListener != null) {
            finishListener.adLoaded();
        }

        // Read back from the holder that was set above. checkNotNull fails only if that field was
        // cleared between the assignment and this read.
        NativeAd loadedNativeAd = (NativeAd) nativeAdWrapper.nativeAd;
        Intrinsics.checkNotNull(loadedNativeAd);
        NativeAdPopulator.populateNativeAdView(activity, loadedNativeAd, view);
    }
}
