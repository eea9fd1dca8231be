/*
 * Handles Mobile Ads callbacks for a banner AdView shown inside a given FrameLayout, and reports
 * each event through AdModelRegistry.fiveArgAction with screenName and placement. On load it tags
 * the layout with Boolean.TRUE, replaces the shimmer placeholder with adView (adding adView to the
 * layout if needed) and registers a ClearAdCallback before telling finishListener. On failure it
 * either retries through BannerAdLoader.loadBannerIntoView or, based on that tag, keeps the layout
 * showing an earlier ad or empties and hides it. It has no data-model callbacks, so finishListener
 * is its only way of reporting back.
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

import sms.app.messages.app.message.box.message.me.checks.NullChecks;
import sms.app.messages.app.message.box.message.me.lists.ResultUtils;
import sms.app.messages.app.message.box.message.me.runtime.AdHolder;
import com.facebook.shimmer.ShimmerFrameLayout;
import sms.app.messages.app.message.box.message.me.adstate.AdState;
import sms.app.messages.app.message.box.message.me.adconfig.AdModelRegistry;

public final class LayoutAdListener extends AdListener {

    public final Activity activity;
    public final AdFinishListener finishListener;
    public final String retryPlacement;
    public final String screenName;

    public final String clickEventName;
    public final String openedEventName;
    public final String impressionEventName;
    public final boolean retryFlag;
    /**
     * This layout holds the ad; its tag records that a load has succeeded, and the layout is
     * emptied on a failure that follows no earlier success.
     */
    public final FrameLayout layout;
    public final boolean retryFlag2;
    public final boolean clearHolder;
    public final AdHolder adHolder;
    public final String retryScreenName;

    public final String placement;
    public final String loadedEventName;
    /**
     * When true, a failure clears BannerAdLoader.bannerAdView, and the value is passed into both
     * the retry and the ClearAdCallback.
     */
    public final boolean reloadOnFail;
    public final String failedEventName;
    /**
     * A retry happens only when both this flag and AdModelRegistry.adsEnabled are true; otherwise
     * the failure is handled here.
     */
    public final boolean retryOnFail;
    public final String closedEventName;
    public final AdView adView;

    public LayoutAdListener(
            FrameLayout frameLayout,
            boolean clearHolder,
            AdHolder adHolder,
            AdView adView,
            String screenName,
            String loadedEventName,
            String placement,
            Activity activity,
            AdFinishListener adFinishListener,
            boolean reloadOnFail,
            String failedEventName,
            boolean retryOnFail,
            String retryPlacement,
            String retryScreenName,
            boolean retryFlag,
            boolean retryFlag2,
            String clickEventName,
            String impressionEventName,
            String closedEventName,
            String openedEventName) {
        this.layout = frameLayout;
        this.clearHolder = clearHolder;
        this.adHolder = adHolder;
        this.adView = adView;
        this.screenName = screenName;
        this.loadedEventName = loadedEventName;
        this.placement = placement;
        this.activity = activity;
        this.finishListener = adFinishListener;
        this.reloadOnFail = reloadOnFail;
        this.failedEventName = failedEventName;
        this.retryOnFail = retryOnFail;
        this.retryPlacement = retryPlacement;
        this.retryScreenName = retryScreenName;
        this.retryFlag = retryFlag;
        this.retryFlag2 = retryFlag2;
        this.clickEventName = clickEventName;
        this.impressionEventName = impressionEventName;
        this.closedEventName = closedEventName;
        this.openedEventName = openedEventName;
    }

    @Override
    public final void onAdClicked() {
        super.onAdClicked();
        boolean adsEnabled = AdModelRegistry.adsEnabled;
        AdModelRegistry.fiveArgAction.invoke(this.screenName, this.clickEventName, this.placement, null, null);
    }

    @Override
    public final void onAdClosed() {
        super.onAdClosed();
        boolean stateEnabled = AdState.enabled;
        // Closing the ad sets the shared AdState.adLoading flag to true.
        AdState.adLoading = true;
        boolean adsEnabled = AdModelRegistry.adsEnabled;
        AdModelRegistry.fiveArgAction.invoke(this.screenName, this.closedEventName, this.placement, null, null);
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        NullChecks.checkNotNullParameter(error, "error");
        // The LoadAdError code is passed as text in the fifth argument, so code 2 goes in as "2".
        AdModelRegistry.fiveArgAction.invoke(this.screenName, this.failedEventName, this.placement, null, String.valueOf(error.getCode()));
        boolean reloadOnFail = this.reloadOnFail;
        if (reloadOnFail) {
            BannerAdLoader.bannerAdView = null;
        }
        if (AdModelRegistry.adsEnabled && this.retryOnFail) {
            // The retry keeps placement, switches to retryPlacement and retryScreenName, passes
            // false as the second argument, and reuses the same layout, holder flag and
            // finishListener.
            BannerAdLoader.loadBannerIntoView(this.activity, false, this.placement, this.retryPlacement, this.retryScreenName, this.retryFlag, this.retryFlag2, reloadOnFail, this.layout, this.clearHolder, this.finishListener);
        } else {
            // For example, a first load succeeds and tags the layout; a later failure with no
            // retry then takes the first branch, so the placeholder is cleared, the layout stays
            // visible with the earlier ad, and finishListener is not told.
            FrameLayout frameLayout = this.layout;
            // A Boolean tag means an ad was already shown in this layout.
            if (frameLayout.getTag() instanceof Boolean) {
                // Any Boolean tag counts, not only TRUE, but this class only ever sets TRUE.
                if (this.clearHolder) {
                    AdHolder adHolder = this.adHolder;
                    ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout) adHolder.view;
                    if (shimmerLayout != null) {
                        shimmerLayout.stopShimmer();
                    }
                    ShimmerFrameLayout shimmerLayout2 = (ShimmerFrameLayout) adHolder.view;
                    if (shimmerLayout2 != null) {
                        Ads_lib_commonKt.gone(shimmerLayout2);
                    }
                }
                Ads_lib_commonKt.visible(frameLayout);
            } else {
                // Here the tag is absent or not a Boolean, so no load has succeeded in this
                // layout; after the placeholder is cleared, the caller gets adFailed and the
                // layout is emptied and passed to gone.
                if (this.clearHolder) {
                    AdHolder adHolder2 = this.adHolder;
                    ShimmerFrameLayout shimmerLayout3 = (ShimmerFrameLayout) adHolder2.view;
                    if (shimmerLayout3 != null) {
                        shimmerLayout3.stopShimmer();
                    }
                    ShimmerFrameLayout shimmerLayout4 = (ShimmerFrameLayout) adHolder2.view;
                    if (shimmerLayout4 != null) {
                        Ads_lib_commonKt.gone(shimmerLayout4);
                    }
                }
                AdFinishListener adFinishListener = this.finishListener;
                if (adFinishListener != null) {
                    adFinishListener.adFailed();
                }
                frameLayout.removeAllViews();
                Ads_lib_commonKt.gone(frameLayout);
            }
        }
    }

    @Override
    public final void onAdImpression() {
        super.onAdImpression();
        boolean adsEnabled = AdModelRegistry.adsEnabled;
        AdModelRegistry.fiveArgAction.invoke(this.screenName, this.impressionEventName, this.placement, null, null);
    }

    @Override
    public final void onAdLoaded() {
        super.onAdLoaded();
        Boolean bool = Boolean.TRUE;
        FrameLayout frameLayout = this.layout;
        // The tag is set first, so any later failure on this layout keeps the layout visible
        // instead of clearing it.
        frameLayout.setTag(bool);

        // The placeholder is stopped, hidden and removed, and these casts need adHolder.view to be
        // a ShimmerFrameLayout or null.
        if (this.clearHolder) {
            AdHolder adHolder = this.adHolder;
            ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout) adHolder.view;
            if (shimmerLayout != null) {
                shimmerLayout.stopShimmer();
            }
            ShimmerFrameLayout shimmerLayout2 = (ShimmerFrameLayout) adHolder.view;
            if (shimmerLayout2 != null) {
                Ads_lib_commonKt.gone(shimmerLayout2);
            }
            frameLayout.removeView((View) adHolder.view);
        }
        AdView adView = this.adView;
        // adView is added only when the layout is not already its parent, because adding a view
        // that already has a parent throws IllegalStateException; a second load into the same
        // layout finds adView already attached.
        if (adView.getParent() != frameLayout) {
            frameLayout.addView(adView);
        }
        Ads_lib_commonKt.visible(adView);

        boolean adsEnabled = AdModelRegistry.adsEnabled;
        AdModelRegistry.fiveArgAction.invoke(this.screenName, this.loadedEventName, this.placement, null, null);
        Activity activity = this.activity;
        String screenName = this.screenName;
        boolean reloadOnFail = this.reloadOnFail;
        // The callback is registered with the activity, adView and screenName and receives
        // reloadOnFail; this happens before finishListener.adLoaded is called.
        ResultUtils.registerClearCallback(activity, adView, screenName, new ClearAdCallback(reloadOnFail, 1));

        AdFinishListener adFinishListener = this.finishListener;
        if (adFinishListener != null) {
            adFinishListener.adLoaded();
        }
    }

    @Override
    public final void onAdOpened() {
        super.onAdOpened();
        boolean adsEnabled = AdModelRegistry.adsEnabled;
        AdModelRegistry.fiveArgAction.invoke(this.screenName, this.openedEventName, this.placement, null, null);
    }
}
