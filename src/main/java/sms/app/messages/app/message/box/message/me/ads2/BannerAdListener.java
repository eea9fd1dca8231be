/*
 * Relays banner callbacks from the Mobile Ads AdListener for one AdView into event reports,
 * placeholder cleanup and caller callbacks. Each callback passes screenName, an event name and
 * placement to AdModelRegistry.fiveArgAction; on failure the error code also goes in as text in
 * the fifth argument. A successful load stops and hides the shimmer placeholder in adHolder, shows
 * adView, registers a ClearAdCallback, and then calls onLoaded and finishListener. A failed load
 * either starts a new load through BannerAdLoader.loadBannerWithCallbacks with the same settings,
 * or empties the container and reports the failure through finishListener and onOpenedOrRetry. All
 * state is held in final fields that the constructor sets once.
 */
package sms.app.messages.app.message.box.message.me.ads2;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.selrabex.common.utilities.ads.all_ads.interstitial.AdFinishListener;
import com.selrabex.common.utilities.ads.model.AdDataModel;
import com.selrabex.common.utilities.ads.utils.Ads_lib_commonKt;

import kotlin.jvm.functions.Function2;

import sms.app.messages.app.message.box.message.me.checks.NullChecks;
import sms.app.messages.app.message.box.message.me.lists.ResultUtils;
import sms.app.messages.app.message.box.message.me.runtime.AdHolder;
import com.facebook.shimmer.ShimmerFrameLayout;
import sms.app.messages.app.message.box.message.me.adstate.AdState;
import sms.app.messages.app.message.box.message.me.adconfig.AdModelRegistry;

public final class BannerAdListener extends AdListener {

    /**
     * Called after a successful load with the AdDataModel, whose AdView has been set by then, and
     * adIndex boxed as an Integer; a null model is passed on as null.
     */
    public final Function2 onLoaded;
    public final AdDataModel adDataModel;
    public final int adIndex;
    public final String screenName;

    public final Activity activity;
    public final AdFinishListener finishListener;
    public final String clickEventName;

    /**
     * When true, any failure clears BannerAdLoader.bannerAdView, and the flag is passed on to both
     * the retry load and the ClearAdCallback.
     */
    public final boolean reloadOnFail;
    public final String openedEventName;
    public final String failedEventName;
    public final String closedEventName;
    public final String retryPlacement;
    public final String retryScreenName;
    public final boolean retryFlag;
    public final FrameLayout container;
    public final boolean retryFlag2;
    public final AdHolder adHolder;
    /**
     * When true, the shimmer view in adHolder is stopped and hidden on load and on a final
     * failure, and on load it is also removed from the container.
     */
    public final boolean clearHolder;
    public final String placement;
    /**
     * In this class it is called only from onAdFailedToLoad when no retry is made, with the same
     * arguments onLoaded would get; it is also handed on to the retry load.
     */
    public final Function2 onOpenedOrRetry;
    public final AdView adView;

    /**
     * A retry happens only when both this flag and AdModelRegistry.adsEnabled are true.
     */
    public final boolean retryOnFail;
    public final String loadedEventName;
    public final String impressionEventName;

    public BannerAdListener(
            boolean clearHolder,
            AdHolder adHolder,
            FrameLayout frameLayout,
            AdView adView,
            String screenName,
            String loadedEventName,
            String placement,
            Activity activity,
            Function2 onLoaded,
            AdDataModel dataModel,
            int adIndex,
            AdFinishListener finishListener,
            boolean reloadOnFail,
            String failedEventName,
            boolean retryOnFail,
            String retryPlacement,
            String retryScreenName,
            boolean retryFlag,
            boolean retryFlag2,
            Function2 onOpenedOrRetry,
            String clickEventName,
            String impressionEventName,
            String closedEventName,
            String openedEventName
    ) {
        this.clearHolder = clearHolder;
        this.adHolder = adHolder;
        this.container = frameLayout;
        this.adView = adView;
        this.screenName = screenName;
        this.loadedEventName = loadedEventName;
        this.placement = placement;
        this.activity = activity;
        this.onLoaded = onLoaded;
        this.adDataModel = dataModel;
        this.adIndex = adIndex;
        this.finishListener = finishListener;
        this.reloadOnFail = reloadOnFail;
        this.failedEventName = failedEventName;
        this.retryOnFail = retryOnFail;
        this.retryPlacement = retryPlacement;
        this.retryScreenName = retryScreenName;
        this.retryFlag = retryFlag;
        this.retryFlag2 = retryFlag2;
        this.onOpenedOrRetry = onOpenedOrRetry;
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
        // When the ad reports closed, the shared AdState.adLoading flag is set to true before the
        // close event is sent.
        AdState.adLoading = true;
        boolean adsEnabled = AdModelRegistry.adsEnabled;
        AdModelRegistry.fiveArgAction.invoke(this.screenName, this.closedEventName, this.placement, null, null);
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        NullChecks.checkNotNullParameter(error, "error");
        // The numeric LoadAdError code is sent as text in the fifth argument, so code 3 goes in as
        // "3"; the other callbacks pass null there.
        AdModelRegistry.fiveArgAction.invoke(this.screenName, this.failedEventName, this.placement, null, String.valueOf(error.getCode()));
        boolean reloadOnFail = this.reloadOnFail;
        if (reloadOnFail) {
            // This is cleared before the retry decision, so it is null whether or not a retry
            // follows.
            BannerAdLoader.bannerAdView = null;
        }

        if (AdModelRegistry.adsEnabled && this.retryOnFail) {
            // The retry keeps placement but adds retryPlacement and retryScreenName, passes false
            // as the second argument, and reuses the same container, holder flag, listeners, data
            // model, index and both callbacks.
            BannerAdLoader.loadBannerWithCallbacks(this.activity, false, this.placement, this.retryPlacement, this.retryScreenName, this.retryFlag, this.retryFlag2, reloadOnFail, this.container, this.clearHolder, this.finishListener, this.adDataModel, this.adIndex, this.onLoaded, this.onOpenedOrRetry);
        } else {
            if (this.clearHolder) {
                AdHolder adHolder = this.adHolder;
                // adHolder.view must be a ShimmerFrameLayout or null. A null view is skipped.
                ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout) adHolder.view;
                if (shimmerLayout != null) {
                    shimmerLayout.stopShimmer();
                }
                ShimmerFrameLayout shimmerLayout2 = (ShimmerFrameLayout) adHolder.view;
                if (shimmerLayout2 != null) {
                    Ads_lib_commonKt.gone(shimmerLayout2);
                }
            }
            // With no retry, finishListener hears of the failure first; then the container is
            // emptied and passed to gone; last, onOpenedOrRetry receives the data model.
            AdFinishListener adFinishListener = this.finishListener;
            if (adFinishListener != null) {
                adFinishListener.adFailed();
            }
            FrameLayout frameLayout = this.container;
            frameLayout.removeAllViews();
            Ads_lib_commonKt.gone(frameLayout);

            Function2 function2 = this.onOpenedOrRetry;
            if (function2 != null) {
                AdDataModel adDataModel = this.adDataModel;
                // The model is given adView even though the load failed.
                if (adDataModel != null) {
                    adDataModel.setMAdView(this.adView);
                }
                function2.invoke(adDataModel, this.adIndex);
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
        // The placeholder is cleared before the ad is shown, and the casts need adHolder.view to
        // be a ShimmerFrameLayout or null, as on the failure path.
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
            this.container.removeView((View) adHolder.view);
        }
        AdView adView = this.adView;
        // This path never adds adView to the container; it only passes adView to visible.
        Ads_lib_commonKt.visible(adView);

        boolean adsEnabled = AdModelRegistry.adsEnabled;
        AdModelRegistry.fiveArgAction.invoke(this.screenName, this.loadedEventName, this.placement, null, null);
        Activity activity = this.activity;
        String screenName = this.screenName;
        boolean reloadOnFail = this.reloadOnFail;
        // The clear callback is registered for this activity, view and screen before any caller
        // callback runs, and it receives reloadOnFail.
        ResultUtils.registerClearCallback(activity, adView, screenName, new ClearAdCallback(reloadOnFail, 0));
        Function2 function2 = this.onLoaded;
        // onLoaded runs before finishListener.adLoaded, so by that point the data model already
        // holds adView.
        if (function2 != null) {
            AdDataModel adDataModel = this.adDataModel;
            if (adDataModel != null) {
                adDataModel.setMAdView(adView);
            }
            function2.invoke(adDataModel, this.adIndex);
        }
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
