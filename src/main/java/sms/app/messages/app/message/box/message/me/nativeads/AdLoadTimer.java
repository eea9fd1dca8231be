/*
 * Waits for a shared preloaded native ad and then either shows it or starts a new preload. Each
 * tick polls NativeAdLoader.preloadedNativeAd and jumps to onFinish as soon as it is set, and
 * onFinish also runs when the 10-second window ends. onFinish first cancels and clears
 * NativeAdLoader.timeoutTimer. If an ad exists, it hides the container's shimmer, tells the
 * listener and fills the view. If none exists, it calls preloadNativeAd with the stored placement,
 * screen name and retry flag.
 */
package sms.app.messages.app.message.box.message.me.nativeads;

import android.app.Activity;
import android.os.CountDownTimer;

import com.google.android.gms.ads.nativead.NativeAd;
import com.selrabex.common.utilities.ads.all_ads.interstitial.AdFinishListener;

/**
 * CountDownTimer subclass - native ad loading.
 * Waits up to 10 seconds for a preloaded native ad, checking every 2 seconds.
 */
public final class AdLoadTimer extends CountDownTimer {

    public final NativeAdLayout adContainer;
    public final AdFinishListener finishListener;
    public final Activity activity;
    public final String placementKey;
    public final boolean keepLoading;
    public final String actionName;

    public AdLoadTimer(NativeAdLayout adContainer, AdFinishListener finishListener,
                       Activity activity, String placementKey, boolean keepLoading, String actionName) {
        // Ten seconds in total with a tick every two seconds, so the ad field is checked several
        // times before the final onFinish.
        super(10000L, 2000L);
        this.adContainer = adContainer;
        this.finishListener = finishListener;
        this.activity = activity;
        this.placementKey = placementKey;
        this.keepLoading = keepLoading;
        this.actionName = actionName;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (NativeAdLoader.preloadedNativeAd != null) {
            onFinish();
        }
    }

    @Override
    public void onFinish() {
        CountDownTimer timer = NativeAdLoader.timeoutTimer;
        if (timer != null) {
            timer.cancel();
        }
        NativeAdLoader.timeoutTimer = null;

        NativeAd nativeAd = NativeAdLoader.preloadedNativeAd;
        if (nativeAd != null) {
            adContainer.hideShimmer();
            if (finishListener != null) {
                finishListener.adLoaded();
            }

            // The field is read again after adLoaded, so the view is filled only if the ad is
            // still set once the listener has run.
            NativeAd finalNativeAd = NativeAdLoader.preloadedNativeAd;
            if (finalNativeAd != null) {
                NativeAdPopulator.populateNativeAdView(activity, finalNativeAd, adContainer);
            }
        } else {
            String placement = placementKey;
            String screen = actionName;
            boolean shouldRetry = keepLoading;
            NativeAdLoader.preloadNativeAd(activity, placement, screen, shouldRetry, null);
        }
    }
}
