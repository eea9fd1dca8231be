/*
 * Logs the events of a native ad shown in a single layout to AdModelRegistry.fiveArgAction and
 * reacts to some of them. A failed load either retries through NativeAdLoader.loadNativeAds with
 * the stored layout and id arguments, or hides the shimmer and the layout and reports adFailed. An
 * impression clears the shared CoroutineLauncher model and act name when they belong to this
 * actName. A click drops the ad held in nativeAdWrapper, and a load attaches a paid-event listener
 * to that held ad.
 */
package sms.app.messages.app.message.box.message.me.nativeads;

import kotlin.jvm.internal.Intrinsics;
import android.app.Activity;
import android.util.Log;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.selrabex.common.utilities.ads.all_ads.interstitial.AdFinishListener;
import com.selrabex.common.utilities.ads.model.AdDataModel;
import com.selrabex.common.utilities.ads.utils.Ads_lib_commonKt;

import java.util.ArrayList;

import sms.app.messages.app.message.box.message.me.adstate.AdState;
import sms.app.messages.app.message.box.message.me.holder.AdHolder;
import sms.app.messages.app.message.box.message.me.adconfig.AdModelRegistry;
import sms.app.messages.app.message.box.message.me.launcher.CoroutineLauncher;

/**
 * AdListener subclass
 */
public final class NativeAdListener extends AdListener {

    public final String screenName;
    public final String failEvent;
    /**
     * In every report, a set CoroutineLauncher.currentActName goes in the third argument and
     * actName in the fourth. When currentActName is null, actName goes third and the fourth is
     * null.
     */
    public final String actName;
    public final boolean shouldRetry;
    public final Activity activity;
    public final boolean keepLoading;
    public final boolean showAdLayout;
    public final boolean isBanner;
    public final FrameLayout adLayout;
    public final String adUnitId;
    public final ArrayList adIdList;
    public final String adKeyName;
    public final AdFinishListener finishListener;
    /**
     * Must be non-null when the final failure path runs, because hideShimmer is called on it
     * unconditionally.
     */
    public final NativeAdLayout loadingView;
    public final String clickEvent;
    /**
     * Shared holder whose nativeAd field is read on load and cleared on click. It must be
     * non-null, since both callbacks dereference it.
     */
    public final AdHolder nativeAdWrapper;
    public final String loadEvent;
    public final String nativeAdKey;
    public final String closeEvent;
    public final String openEvent;
    public final String impressionEvent;

    public NativeAdListener(String screenName, String failEvent, String actName,
            boolean shouldRetry, Activity activity, boolean keepLoading,
            boolean showAdLayout, boolean isBanner, FrameLayout adLayout,
            String adUnitId, ArrayList adIdList, String adKeyName,
            AdFinishListener finishListener, NativeAdLayout loadingView,
            String clickEvent, AdHolder nativeAdWrapper, String loadEvent,
            String nativeAdKey, String closeEvent, String openEvent, String impressionEvent) {
        this.screenName = screenName;
        this.failEvent = failEvent;
        this.actName = actName;
        this.shouldRetry = shouldRetry;
        this.activity = activity;
        this.keepLoading = keepLoading;
        this.showAdLayout = showAdLayout;
        this.isBanner = isBanner;
        this.adLayout = adLayout;
        this.adUnitId = adUnitId;
        this.adIdList = adIdList;
        this.adKeyName = adKeyName;
        this.finishListener = finishListener;
        this.loadingView = loadingView;
        this.clickEvent = clickEvent;
        this.nativeAdWrapper = nativeAdWrapper;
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
        // After a click the holder no longer references the ad, so later reads of
        // nativeAdWrapper.nativeAd see null.
        nativeAdWrapper.nativeAd = null;
    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();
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

        // A retry needs both ads enabled and shouldRetry. The reload keeps every other stored
        // value and passes false as its final argument.
        if (AdModelRegistry.adsEnabled && shouldRetry) {
            NativeAdLoader.loadNativeAds(
                    activity, actName, keepLoading, showAdLayout, isBanner,
                    adLayout, adUnitId, adIdList, adKeyName,
                    finishListener, false);
        } else {
            // On a final failure the loading placeholder stops and the ad layout is hidden before
            // finishListener is told.
            NativeAdLayout loading = loadingView;
            loading.hideShimmer();
            Ads_lib_commonKt.hideView(adLayout);

            if (finishListener != null) {
                finishListener.adFailed();
            }
        }
    }

    @Override
    public void onAdImpression() {
        super.onAdImpression();
        String oldActName;
        // Reads the shared model for the debug log only, and the value is null when no ad has been
        // stored.
        AdDataModel currentModel = CoroutineLauncher.currentAdDataModel;
        if (currentModel != null) {
            oldActName = currentModel.getOldActName();
        } else {
            oldActName = null;
        }
        Log.w("TAG", "onAdImpression: " + oldActName);

        AdModelRegistry.fiveArgAction.invoke(screenName, impressionEvent,
                CoroutineLauncher.currentActName != null ? CoroutineLauncher.currentActName : actName,
                CoroutineLauncher.currentActName == null ? null : actName, null);

        AdDataModel adDataModel = CoroutineLauncher.currentAdDataModel;
        String adName = adDataModel != null ? adDataModel.getOldActName() : null;
        // The shared state is cleared only when the stored model's old act name equals actName.
        // For example, "Home" against "Home" clears both fields, while "Home" against "Chat"
        // clears neither. Intrinsics.areEqual treats two nulls as equal, so a missing model with a
        // null actName also clears.
        if (Intrinsics.areEqual(adName, actName)) {
            CoroutineLauncher.currentAdDataModel = null;
            CoroutineLauncher.currentActName = null;
        }
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        // The cast assumes the holder stores a NativeAd. When it is null the paid-event listener
        // is skipped, but the load is still logged.
        NativeAd nativeAd = (NativeAd) nativeAdWrapper.nativeAd;
        if (nativeAd != null) {
            NativeAdPopulator.attachPaidEventListener(activity, screenName, nativeAd, nativeAdKey);
        }

        AdModelRegistry.fiveArgAction.invoke(screenName, loadEvent,
                CoroutineLauncher.currentActName != null ? CoroutineLauncher.currentActName : actName,
                CoroutineLauncher.currentActName == null ? null : actName, null);
    }

    @Override
    public void onAdOpened() {
        super.onAdOpened();
        AdModelRegistry.fiveArgAction.invoke(screenName, openEvent,
                CoroutineLauncher.currentActName != null ? CoroutineLauncher.currentActName : actName,
                CoroutineLauncher.currentActName == null ? null : actName, null);
    }
}
