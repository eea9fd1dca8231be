/*
 * Handles the callbacks of one AdMob banner AdView shown in a FrameLayout container. On load it
 * tags the container with Boolean.TRUE and, if asked, stops and removes the shimmer placeholder
 * held by AdHolder. It then attaches and shows the banner and notifies the AdFinishListener. On
 * failure it either asks BannerAdLoader2 to load again, or keeps or tears down the container
 * depending on that tag. Every callback passes screenName, an event name and placement to
 * AdModelRegistry.fiveArgAction.
 */
package sms.app.messages.app.message.box.message.me.ads2;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.selrabex.common.utilities.ads.all_ads.interstitial.AdFinishListener;
import com.selrabex.common.utilities.ads.utils.Ads_lib_commonKt;

import sms.app.messages.app.message.box.message.me.adstate.AdState;
import sms.app.messages.app.message.box.message.me.lists.ResultUtils;
import sms.app.messages.app.message.box.message.me.adconfig.AdModelRegistry;
import sms.app.messages.app.message.box.message.me.runtime.AdHolder;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class BannerAdListener2 extends AdListener {

    public final Activity activity;
    public final FrameLayout container;
    public final String screenName;
    public final AdHolder adHolder;
    /**
     * When true, the shimmer placeholder in adHolder is stopped and hidden both on load and on a
     * final failure, and on load it is also removed from the container.
     */
    public final boolean replaceExisting;
    public final AdView adView;
    public final String placement;
    public final String loadedEventName;
    public final String failedEventName;
    public final String clickedEventName;
    public final String impressionEventName;
    public final String closedEventName;
    public final String openedEventName;
    public final AdFinishListener finishListener;
    /**
     * Checked together with AdModelRegistry.adsEnabled in onAdFailedToLoad; both must be true for
     * a reload to start instead of the failure handling.
     */
    public final boolean retryOnFail;
    public final String fallbackPlacement;
    public final boolean useFallback;
    public final Integer requestCode;

    public BannerAdListener2(
            FrameLayout container,
            boolean replaceExisting,
            AdHolder adHolder,
            AdView adView,
            String screenName,
            String loadedEventName,
            String placement,
            Activity activity,
            AdFinishListener finishListener,
            String failedEventName,
            boolean retryOnFail,
            String fallbackPlacement,
            boolean useFallback,
            Integer requestCode,
            String clickedEventName,
            String impressionEventName,
            String closedEventName,
            String openedEventName
    ) {
        this.container = container;
        this.replaceExisting = replaceExisting;
        this.adHolder = adHolder;
        this.adView = adView;
        this.screenName = screenName;
        this.loadedEventName = loadedEventName;
        this.placement = placement;
        this.activity = activity;
        this.finishListener = finishListener;
        this.failedEventName = failedEventName;
        this.retryOnFail = retryOnFail;
        this.fallbackPlacement = fallbackPlacement;
        this.useFallback = useFallback;
        this.requestCode = requestCode;
        this.clickedEventName = clickedEventName;
        this.impressionEventName = impressionEventName;
        this.closedEventName = closedEventName;
        this.openedEventName = openedEventName;
    }

    @Override
    public final void onAdLoaded() {
        super.onAdLoaded();
        // The tag records that this container has shown a banner; onAdFailedToLoad reads it to
        // keep the container visible on a later failure instead of clearing it.
        container.setTag(Boolean.TRUE);
        if (replaceExisting) {
            ShimmerFrameLayout sl = (ShimmerFrameLayout) adHolder.shimmerLayout;
            if (sl != null) {
                sl.stopShimmer();
                Ads_lib_commonKt.gone(sl);
            }
            // Beyond stopping and hiding it, the placeholder view is detached from the container
            // so it does not stay beside the banner.
            container.removeView((View) adHolder.shimmerLayout);
        }
        // adView is added only when it is not already in this container, since ViewGroup.addView
        // throws IllegalStateException for a child that already has a parent.
        if (adView.getParent() != container) container.addView(adView);
        Ads_lib_commonKt.visible(adView);
        AdModelRegistry.fiveArgAction.invoke(screenName, loadedEventName, placement, null, null);
        // UnitCallback.INSTANCE only returns Unit, so nothing extra runs when trackAdView invokes
        // it.
        ResultUtils.trackAdView(activity, adView, screenName, UnitCallback.INSTANCE);
        if (finishListener != null) finishListener.adLoaded();
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        // The failure is reported first, with the error code as text in the last argument, so it
        // is recorded even when a retry follows.
        AdModelRegistry.fiveArgAction.invoke(screenName, failedEventName, placement, null, String.valueOf(error.getCode()));
        if (AdModelRegistry.adsEnabled && retryOnFail) {
            // Reloads with the same placement, fallback settings, container, request code and
            // finish listener, passing false as the second argument; the return skips the cleanup
            // and adFailed for this attempt.
            BannerAdLoader2.loadBannerAd(activity, false, placement, fallbackPlacement, useFallback, container, requestCode, replaceExisting, finishListener);
            return;
        }
        // A Boolean tag means an earlier onAdLoaded succeeded in this container, so the shown
        // banner stays and adFailed is not called. With no tag, for example when a first load
        // fails with retryOnFail false, the views are removed, the container is hidden and
        // adFailed is called.
        if (container.getTag() instanceof Boolean) {
            if (replaceExisting) {
                ShimmerFrameLayout sl = (ShimmerFrameLayout) adHolder.shimmerLayout;
                if (sl != null) {
                    sl.stopShimmer();
                    Ads_lib_commonKt.gone(sl);
                }
            }
            Ads_lib_commonKt.visible(container);
        } else {
            if (replaceExisting) {
                ShimmerFrameLayout sl = (ShimmerFrameLayout) adHolder.shimmerLayout;
                if (sl != null) {
                    sl.stopShimmer();
                    Ads_lib_commonKt.gone(sl);
                }
            }
            if (finishListener != null) finishListener.adFailed();
            container.removeAllViews();
            Ads_lib_commonKt.gone(container);
        }
    }

    @Override
    public final void onAdClicked() {
        super.onAdClicked();
        AdModelRegistry.fiveArgAction.invoke(screenName, clickedEventName, placement, null, null);
    }

    @Override
    public final void onAdImpression() {
        super.onAdImpression();
        AdModelRegistry.fiveArgAction.invoke(screenName, impressionEventName, placement, null, null);
    }

    @Override
    public final void onAdOpened() {
        super.onAdOpened();
        AdModelRegistry.fiveArgAction.invoke(screenName, openedEventName, placement, null, null);
    }

    @Override
    public final void onAdClosed() {
        super.onAdClosed();
        // Closing an opened ad sets the shared AdState.enabled flag to true before the closed
        // event is reported.
        AdState.enabled = true;
        AdModelRegistry.fiveArgAction.invoke(screenName, closedEventName, placement, null, null);
    }
}
