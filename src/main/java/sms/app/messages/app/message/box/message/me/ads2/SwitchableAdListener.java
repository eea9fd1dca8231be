/*
 * A single AdListener serves two kinds of load, chosen by the constructor: mode 0 follows a banner
 * AdView being preloaded, and mode 1 follows a native ad preload run by NativeAdLoader. Each
 * callback switches on mode, reports through AdModelRegistry.fiveArgAction with screenName and
 * placement, and uses a different field as the event name in each mode. On success, mode 0 shows
 * the AdView and stores it in BannerAdLoader.bannerAdView, while mode 1 clears
 * NativeAdLoader.isPreloading and attaches a paid-event listener to the preloaded native ad. On
 * failure, either mode starts another load through its loader when ads are enabled and
 * reloadOnFail is set; otherwise it calls finishListener.adFailed.
 */
package sms.app.messages.app.message.box.message.me.ads2;

import android.app.Activity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.selrabex.common.utilities.ads.all_ads.interstitial.AdFinishListener;
import com.selrabex.common.utilities.ads.utils.Ads_lib_commonKt;

import sms.app.messages.app.message.box.message.me.checks.NullChecks;
import sms.app.messages.app.message.box.message.me.lists.ResultUtils;
import sms.app.messages.app.message.box.message.me.nativeads.NativeAdLoader;
import sms.app.messages.app.message.box.message.me.nativeads.NativeAdPopulator;
import sms.app.messages.app.message.box.message.me.adstate.AdState;
import sms.app.messages.app.message.box.message.me.adconfig.AdModelRegistry;

public final class SwitchableAdListener extends AdListener {

    // 0: banner ad listener, 1: native ad preload listener
    public final int mode;

    public final AdFinishListener finishListener;
    /**
     * In both modes this flag, not retryOnFail, decides whether a failed load is retried;
     * retryOnFail is only passed on to the loader.
     */
    public final boolean reloadOnFail;
    public final String eventName3;
    public final Activity activity;
    public final String placement;

    public final boolean retryOnFail;
    public final String eventName4;
    public final String screenName;

    // The AdView in mode 0, a String passed on to the native retry in mode 1
    public final Object payload;
    public final String eventName2;
    /**
     * This is used as a string: mode 0 sends it as the impression event name, and mode 1 passes it
     * to NativeAdPopulator.attachPaidEventListener.
     */
    public final String adIndex;
    public final String eventName5;
    public final String screenName2;
    public final String eventName6;

    /**
     * Builds a mode 0 listener. The event name for each callback is: loaded eventName2, failed
     * eventName3, clicked eventName5 (from placement2), impression adIndex, opened eventName6
     * (from clickEvent), closed screenName2. On a retry, eventName4 is passed to
     * preloadSquareBannerAd.
     */
    public SwitchableAdListener(
            AdView adView,
            String screenName,
            String eventName2,
            String placement,
            AdFinishListener adFinishListener,
            Activity activity,
            String eventName3,
            boolean reloadOnFail,
            String eventName4,
            boolean retryOnFail,
            String placement2,
            String adIndex,
            String screenName2,
            String clickEvent
    ) {
        this.mode = 0;
        this.payload = adView;
        this.screenName = screenName;
        this.eventName2 = eventName2;
        this.placement = placement;
        this.finishListener = adFinishListener;
        this.activity = activity;
        this.eventName3 = eventName3;
        this.reloadOnFail = reloadOnFail;
        this.eventName4 = eventName4;
        this.retryOnFail = retryOnFail;
        this.eventName5 = placement2;
        this.adIndex = adIndex;
        this.screenName2 = screenName2;
        this.eventName6 = clickEvent;
    }

    @Override
    public final void onAdClicked() {
        switch (this.mode) {
            case 0:
                super.onAdClicked();
                AdModelRegistry.fiveArgAction.invoke(this.screenName, this.eventName5, this.placement, null, null);
                return;
            default:
                super.onAdClicked();
                AdModelRegistry.fiveArgAction.invoke(this.screenName, this.eventName4, this.placement, null, null);
                return;
        }
    }

    @Override
    public final void onAdClosed() {
        // In either mode, closing sets AdState.adLoading to true before the close event is
        // reported.
        switch (this.mode) {
            case 0:
                super.onAdClosed();
                AdState.adLoading = true;
                AdModelRegistry.fiveArgAction.invoke(this.screenName, this.screenName2, this.placement, null, null);
                return;
            default:
                super.onAdClosed();
                AdState.adLoading = true;
                AdModelRegistry.fiveArgAction.invoke(this.screenName, this.screenName2, this.placement, null, null);
                // Mode 1 also clears the cached NativeAdLoader.preloadedNativeAd after the close
                // is reported.
                NativeAdLoader.preloadedNativeAd = null;
                return;
        }
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        Object payload = this.payload;
        int mode = this.mode;
        boolean reloadOnFail = this.reloadOnFail;
        AdFinishListener adFinishListener = this.finishListener;
        switch (mode) {
            case 0:
                NullChecks.checkNotNullParameter(error, "error");
                // The error code is sent as text in the fifth argument, so code 1 goes in as "1".
                String errorCode = String.valueOf(error.getCode());
                AdModelRegistry.fiveArgAction.invoke(this.screenName, this.eventName3, this.placement, null, errorCode);
                // The stored banner is cleared on every mode 0 failure, whatever reloadOnFail is.
                BannerAdLoader.bannerAdView = null;
                if (AdModelRegistry.adsEnabled && reloadOnFail) {
                    // The retry passes false as the fifth argument and retryOnFail as the sixth;
                    // finishListener is told of the failure only on the path with no retry.
                    BannerAdLoader.preloadSquareBannerAd(this.activity, this.finishListener, this.placement, this.eventName4, false, this.retryOnFail);
                } else if (adFinishListener != null) {
                    adFinishListener.adFailed();
                }
                return;
            default:
                NullChecks.checkNotNullParameter(error, "error");
                // Only mode 1 also calls the base method here.
                super.onAdFailedToLoad(error);
                String nativeErrorCode = String.valueOf(error.getCode());
                AdModelRegistry.fiveArgAction.invoke(this.screenName, this.eventName6, this.placement, null, nativeErrorCode);
                // The preload flag is cleared before the retry decision, whether or not a retry
                // follows.
                NativeAdLoader.isPreloading = false;
                if (AdModelRegistry.adsEnabled && reloadOnFail) {
                    // payload holds the placement2 string given to the mode 1 constructor; it goes
                    // in as the fourth argument, with false as the last.
                    NativeAdLoader.preloadNativeAdInternal(this.activity, this.finishListener, this.placement, (String) payload, this.retryOnFail, false);
                } else if (adFinishListener != null) {
                    adFinishListener.adFailed();
                }
                return;
        }
    }


    @Override
    public final void onAdImpression() {
        switch (this.mode) {
            case 0:
                super.onAdImpression();
                AdModelRegistry.fiveArgAction.invoke(this.screenName, this.adIndex, this.placement, null, null);
                return;
            default:
                super.onAdImpression();
                AdModelRegistry.fiveArgAction.invoke(this.screenName, this.eventName3, this.placement, null, null);
                return;
        }
    }


    @Override
    public final void onAdLoaded() {
        Object payload = this.payload;
        int mode = this.mode;
        AdFinishListener adFinishListener = this.finishListener;
        String screenName = this.screenName;
        Activity activity = this.activity;
        switch (mode) {
            case 0:
                super.onAdLoaded();
                // In mode 0 the payload is the AdView, so this cast holds for listeners built by
                // the first constructor.
                AdView adView = (AdView) payload;
                Ads_lib_commonKt.visible(adView);
                AdModelRegistry.fiveArgAction.invoke(screenName, this.eventName2, this.placement, null, null);
                // The clear callback is the shared no-op; the loaded AdView is then stored in
                // BannerAdLoader.bannerAdView before finishListener hears of the success.
                ResultUtils.registerClearCallback(activity, adView, screenName, NoOpUnitAction.INSTANCE);
                BannerAdLoader.bannerAdView = adView;
                if (adFinishListener != null) {
                    adFinishListener.adLoaded();
                }
                return;
            default:
                super.onAdLoaded();
                // Mode 1 clears the preload flag first, then attaches the paid-event listener only
                // if NativeAdLoader.preloadedNativeAd is set; if it is null that step is skipped,
                // but adLoaded is still called.
                NativeAdLoader.isPreloading = false;
                AdModelRegistry.fiveArgAction.invoke(screenName, this.eventName5, this.placement, null, null);
                NativeAd nativeAd = NativeAdLoader.preloadedNativeAd;
                if (nativeAd != null) {
                    NativeAdPopulator.attachPaidEventListener(activity, screenName, nativeAd, this.adIndex);
                }
                if (adFinishListener != null) {
                    adFinishListener.adLoaded();
                }
                return;
        }
    }

    @Override
    public final void onAdOpened() {
        switch (this.mode) {
            case 0:
                super.onAdOpened();
                AdModelRegistry.fiveArgAction.invoke(this.screenName, this.eventName6, this.placement, null, null);
                return;
            default:
                super.onAdOpened();
                AdModelRegistry.fiveArgAction.invoke(this.screenName, this.eventName2, this.placement, null, null);
                return;
        }
    }

    /**
     * Builds a mode 1 listener. Some arguments land in fields with other names: screenName2 in
     * eventName4, eventName4 in eventName5, eventName5 in screenName2, and placement2 in payload.
     * The event name for each callback is: loaded eventName5, failed eventName6, clicked
     * eventName4, impression eventName3, opened eventName2, closed screenName2.
     */
    public SwitchableAdListener(
            String screenName,
            String eventName2,
            String placement,
            String eventName3,
            String screenName2,
            String eventName4,
            AdFinishListener finishListener,
            Activity activity,
            String adIndex,
            String eventName5,
            String eventName6,
            boolean reloadOnFail,
            boolean retryOnFail,
            String placement2
    ) {
        this.mode = 1;

        this.screenName = screenName;
        this.eventName2 = eventName2;
        this.placement = placement;
        this.eventName3 = eventName3;
        this.eventName4 = screenName2;
        this.eventName5 = eventName4;
        this.finishListener = finishListener;
        this.activity = activity;

        this.adIndex = adIndex;
        this.screenName2 = eventName5;
        this.eventName6 = eventName6;

        this.reloadOnFail = reloadOnFail;
        this.retryOnFail = retryOnFail;

        this.payload = placement2;
    }
}
