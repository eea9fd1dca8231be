/*
 * Banner listener shared by two loaders and selected by adVariant. A value of 0 works with the
 * static BannerAdLoader3.bannerView and reloads through BannerAdLoader3.loadBannerAd; any other
 * value uses SplashBannerLoader.splashBannerView and loadSplashBanner. The banner is not held by
 * the listener but read from that static field each time, so the show and tracking steps are
 * skipped if it is null when the callback arrives. On load the container's tag is set to
 * Boolean.TRUE, which on a later failure keeps the container visible rather than emptied. Every
 * callback reports screenName, an event name and placement to AdModelRegistry.fiveArgAction.
 */
package sms.app.messages.app.message.box.message.me.ads2;

import android.app.Activity;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.selrabex.common.utilities.ads.all_ads.interstitial.AdFinishListener;
import com.selrabex.common.utilities.ads.utils.Ads_lib_commonKt;

import sms.app.messages.app.message.box.message.me.adstate.AdState;
import sms.app.messages.app.message.box.message.me.lists.ResultUtils;
import sms.app.messages.app.message.box.message.me.adconfig.AdModelRegistry;

public final class SwitchAdListener extends AdListener {

    /**
     * 0 selects the BannerAdLoader3 path; every other value, not just 1, selects the
     * SplashBannerLoader path.
     */
    public final int adVariant;
    public final Activity activity;
    public final FrameLayout container;
    public final String screenName;
    public final String placement;
    public final String loadedEventName;
    public final String failedEventName;
    public final String clickedEventName;
    public final String impressionEventName;
    public final String closedEventName;
    public final String openedEventName;
    public final AdFinishListener finishListener;
    public final boolean retryOnFail;
    /**
     * Used only in the reload calls, as their fourth argument, in both variants.
     */
    public final String fallbackKey;
    public final String fallbackPlacement;
    public final boolean useFallback;

    public SwitchAdListener(
            FrameLayout container,
            String screenName,
            String loadedEventName,
            String placement,
            AdFinishListener finishListener,
            Activity activity,
            String failedEventName,
            boolean retryOnFail,
            String fallbackKey,
            String fallbackPlacement,
            boolean useFallback,
            String clickedEventName,
            String impressionEventName,
            String closedEventName,
            String openedEventName,
            int adVariant
    ) {
        this.adVariant = adVariant;
        this.container = container;
        this.screenName = screenName;
        this.placement = placement;
        this.loadedEventName = loadedEventName;
        this.finishListener = finishListener;
        this.activity = activity;
        this.failedEventName = failedEventName;
        this.retryOnFail = retryOnFail;
        this.fallbackKey = fallbackKey;
        this.fallbackPlacement = fallbackPlacement;
        this.useFallback = useFallback;
        this.clickedEventName = clickedEventName;
        this.impressionEventName = impressionEventName;
        this.closedEventName = closedEventName;
        this.openedEventName = openedEventName;
    }

    @Override
    public final void onAdLoaded() {
        switch (adVariant) {
            case 0:
                super.onAdLoaded();
                // Marks that this container has shown a banner; onAdFailedToLoad checks for a
                // Boolean tag to decide between keeping and clearing the container.
                container.setTag(Boolean.TRUE);
                // This branch does not add any view to the container; it only makes
                // BannerAdLoader3.bannerView visible if that field is set.
                AdView bv = BannerAdLoader3.bannerView;
                if (bv != null) Ads_lib_commonKt.visible(bv);
                AdModelRegistry.fiveArgAction.invoke(screenName, loadedEventName, placement, null, null);
                // The static field is read again rather than reusing bv, so tracking uses whatever
                // view is assigned at this point and is skipped when it is null.
                AdView bv2 = BannerAdLoader3.bannerView;
                if (bv2 != null) {
                    ResultUtils.trackAdView(activity, bv2, screenName,
                            NoOpUnitAction2.INSTANCE);
                }
                // The finish listener is notified even when bannerView was null and nothing was
                // shown.
                if (finishListener != null) finishListener.adLoaded();
                break;
            default:
                super.onAdLoaded();
                container.setTag(Boolean.TRUE);
                AdView sv = SplashBannerLoader.splashBannerView;
                if (sv != null) Ads_lib_commonKt.visible(sv);
                AdModelRegistry.fiveArgAction.invoke(screenName, loadedEventName, placement, null, null);
                AdView sv2 = SplashBannerLoader.splashBannerView;
                if (sv2 != null) {
                    ResultUtils.trackAdView(activity, sv2, screenName,
                            NoOpUnitAction2.INSTANCE);
                }
                if (finishListener != null) finishListener.adLoaded();
                break;
        }
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        switch (adVariant) {
            case 0:
                // Failure is reported with the error code as text before the retry decision, so it
                // is recorded either way.
                AdModelRegistry.fiveArgAction.invoke(screenName, failedEventName, placement, null, String.valueOf(error.getCode()));
                if (AdModelRegistry.adsEnabled && retryOnFail) {
                    // With ads enabled and retryOnFail set, a new load starts with false as the
                    // second argument and the same container, fallback key, fallback placement and
                    // finish listener; returning here skips both the tag check and adFailed.
                    BannerAdLoader3.loadBannerAd(activity, false, placement, fallbackKey,
                            fallbackPlacement, useFallback, container, finishListener);
                    return;
                }
                // A Boolean tag means this container already showed a banner, so it stays visible
                // and adFailed is not called; otherwise adFailed is called and the container is
                // emptied and hidden. For example, if the first load fails with retryOnFail false,
                // there is no tag, so the container becomes GONE.
                if (container.getTag() instanceof Boolean) {
                    Ads_lib_commonKt.visible(container);
                } else {
                    if (finishListener != null) finishListener.adFailed();
                    container.removeAllViews();
                    Ads_lib_commonKt.gone(container);
                }
                break;
            default:
                AdModelRegistry.fiveArgAction.invoke(screenName, failedEventName, placement, null, String.valueOf(error.getCode()));
                if (AdModelRegistry.adsEnabled && retryOnFail) {
                    // Same retry rule as variant 0, but the reload goes to
                    // SplashBannerLoader.loadSplashBanner.
                    SplashBannerLoader.loadSplashBanner(activity, false, placement, fallbackKey,
                            fallbackPlacement, useFallback, container, finishListener);
                    return;
                }
                if (container.getTag() instanceof Boolean) {
                    Ads_lib_commonKt.visible(container);
                } else {
                    if (finishListener != null) finishListener.adFailed();
                    container.removeAllViews();
                    Ads_lib_commonKt.gone(container);
                }
                break;
        }
    }

    @Override
    public final void onAdClicked() {
        // Both branches are identical for click, impression, open and close, so adVariant only
        // matters for load and failure.
        switch (adVariant) {
            case 0:
                super.onAdClicked();
                AdModelRegistry.fiveArgAction.invoke(screenName, clickedEventName, placement, null, null);
                break;
            default:
                super.onAdClicked();
                AdModelRegistry.fiveArgAction.invoke(screenName, clickedEventName, placement, null, null);
                break;
        }
    }

    @Override
    public final void onAdImpression() {
        switch (adVariant) {
            case 0:
                super.onAdImpression();
                AdModelRegistry.fiveArgAction.invoke(screenName, impressionEventName, placement, null, null);
                break;
            default:
                super.onAdImpression();
                AdModelRegistry.fiveArgAction.invoke(screenName, impressionEventName, placement, null, null);
                break;
        }
    }

    @Override
    public final void onAdOpened() {
        switch (adVariant) {
            case 0:
                super.onAdOpened();
                AdModelRegistry.fiveArgAction.invoke(screenName, openedEventName, placement, null, null);
                break;
            default:
                super.onAdOpened();
                AdModelRegistry.fiveArgAction.invoke(screenName, openedEventName, placement, null, null);
                break;
        }
    }

    @Override
    public final void onAdClosed() {
        switch (adVariant) {
            case 0:
                super.onAdClosed();
                // Sets the shared AdState.enabled flag to true before the closed event is
                // reported.
                AdState.enabled = true;
                AdModelRegistry.fiveArgAction.invoke(screenName, closedEventName, placement, null, null);
                break;
            default:
                super.onAdClosed();
                AdState.enabled = true;
                AdModelRegistry.fiveArgAction.invoke(screenName, closedEventName, placement, null, null);
                break;
        }
    }
}
