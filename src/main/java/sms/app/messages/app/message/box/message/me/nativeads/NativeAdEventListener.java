/*
 * Reports each lifecycle callback of a native ad by passing this ad's type, a per-callback event
 * name and an act-name pair to AdModelRegistry.fiveArgAction. A failed load either starts one new
 * load through NativeAdHelper.loadAndShowNativeAdInList or gives up. Giving up calls loadCallback,
 * hides the container and tells finishListener. A successful load attaches a paid-event listener
 * to the NativeAd held by adModel. The only other side effect is on close, when the shared
 * AdState.adLoading flag is set to true. All inputs are fixed at construction, and most are kept
 * only so a failed load can be retried with the same settings.
 */
package sms.app.messages.app.message.box.message.me.nativeads;

import android.app.Activity;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.selrabex.common.utilities.ads.all_ads.interstitial.AdFinishListener;
import com.selrabex.common.utilities.ads.model.AdDataModel;
import com.selrabex.common.utilities.ads.utils.Ads_lib_commonKt;

import java.util.ArrayList;

import sms.app.messages.app.message.box.message.me.adstate.AdState;
import sms.app.messages.app.message.box.message.me.launcher.CoroutineLauncher;
import sms.app.messages.app.message.box.message.me.adconfig.AdModelRegistry;

public final class NativeAdEventListener extends AdListener {

    public final Activity activity;
    public final boolean reloadOnFail;
    public final boolean fullScreen;
    public final FrameLayout container;
    public final String containerTag;
    public final AdDataModel adModel;
    public final int index;
    public final ArrayList adList;
    public final String adKey;
    /**
     * Called with (adModel, index) only when a failed load is not retried. On a retry it is handed
     * on to the new load instead.
     */
    public final kotlin.jvm.functions.Function2 loadCallback;
    /**
     * Never invoked here; it is only passed through to the reload so the next attempt gets it.
     */
    public final kotlin.jvm.functions.Function2 retryCallback;
    public final AdFinishListener finishListener;
    public final String adType;
    public final String actName;
    public final String failEvent;
    /**
     * A reload happens only when this is true and AdModelRegistry.adsEnabled is also true.
     * Otherwise a failure is final.
     */
    public final boolean retryOnFail;
    public final String clickEvent;
    public final String loadedEvent;
    public final String viewKey;
    public final String closedEvent;
    public final String openedEvent;
    public final String impressionEvent;

    public NativeAdEventListener(
        String adType,
        String failEvent,
        String actName,
        boolean retryOnFail,
        Activity activity,
        boolean reloadOnFail,
        boolean fullScreen,
        FrameLayout container,
        String containerTag,
        AdDataModel adModel,
        int index,
        ArrayList adList,
        String adKey,
        kotlin.jvm.functions.Function2 loadCallback,
        kotlin.jvm.functions.Function2 retryCallback,
        AdFinishListener finishListener,
        String clickEvent,
        String loadedEvent,
        String viewKey,
        String closedEvent,
        String openedEvent,
        String impressionEvent
    ) {
        this.adType = adType;
        this.failEvent = failEvent;
        this.actName = actName;
        this.retryOnFail = retryOnFail;
        this.activity = activity;
        this.reloadOnFail = reloadOnFail;
        this.fullScreen = fullScreen;
        this.container = container;
        this.containerTag = containerTag;
        this.adModel = adModel;
        this.index = index;
        this.adList = adList;
        this.adKey = adKey;
        this.loadCallback = loadCallback;
        this.retryCallback = retryCallback;
        this.finishListener = finishListener;
        this.clickEvent = clickEvent;
        this.loadedEvent = loadedEvent;
        this.viewKey = viewKey;
        this.closedEvent = closedEvent;
        this.openedEvent = openedEvent;
        this.impressionEvent = impressionEvent;
    }

    @Override
    public final void onAdClicked() {
        super.onAdClicked();
        // logs the current act name when one is set, else this ad's own act name
        String currentActName = CoroutineLauncher.currentActName;
        // The last two act-name arguments move together. With currentActName "Home" and actName
        // "Chat" they are ("Home", "Chat"), and with currentActName null they are ("Chat", null).
        // The fifth argument is null because only a failed load carries an error code.
        AdModelRegistry.fiveArgAction.invoke(
            this.adType,
            this.clickEvent,
            currentActName == null ? this.actName : currentActName,
            currentActName == null ? null : this.actName,
            (String) null
        );
    }

    @Override
    public final void onAdClosed() {
        super.onAdClosed();
        // The shared AdState.adLoading flag is set before the close event is reported, so anything
        // reading it from this point sees true.
        AdState.adLoading = true;
        String currentActName = CoroutineLauncher.currentActName;
        AdModelRegistry.fiveArgAction.invoke(
            this.adType,
            this.closedEvent,
            currentActName == null ? this.actName : currentActName,
            currentActName == null ? null : this.actName,
            (String) null
        );
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        String currentActName = CoroutineLauncher.currentActName;
        // The fifth argument carries the LoadAdError code as text, so error code 3 is passed as
        // "3".
        AdModelRegistry.fiveArgAction.invoke(
            this.adType,
            this.failEvent,
            currentActName == null ? this.actName : currentActName,
            currentActName == null ? null : this.actName,
            String.valueOf(loadAdError.getCode())
        );
        // The retry branch returns early, so loadCallback, hiding the container and
        // finishListener.adFailed are all skipped for this failure. The new load is given every
        // stored setting unchanged except the trailing false, and its listeners decide the final
        // outcome.
        if (AdModelRegistry.adsEnabled && retryOnFail) {
            NativeAdHelper.loadAndShowNativeAdInList(
                activity,
                actName,
                reloadOnFail,
                fullScreen,
                container,
                containerTag,
                adModel,
                index,
                adList,
                adKey,
                (kotlin.jvm.functions.Function2) loadCallback,
                retryCallback,
                finishListener,
                false
            );
            return;
        }
        // This is the give-up path: the caller gets (adModel, index) back before the container is
        // hidden.
        loadCallback.invoke(adModel, index);
        Ads_lib_commonKt.gone(container);
        // finishListener is optional here, so a null listener just skips the failure notice.
        if (finishListener != null) {
            finishListener.adFailed();
        }
    }

    @Override
    public final void onAdImpression() {
        super.onAdImpression();
        String currentActName = CoroutineLauncher.currentActName;
        AdModelRegistry.fiveArgAction.invoke(
            this.adType,
            this.impressionEvent,
            currentActName == null ? this.actName : currentActName,
            currentActName == null ? null : this.actName,
            (String) null
        );
    }

    @Override
    public final void onAdLoaded() {
        super.onAdLoaded();
        String currentActName = CoroutineLauncher.currentActName;
        AdModelRegistry.fiveArgAction.invoke(
            this.adType,
            this.loadedEvent,
            currentActName == null ? this.actName : currentActName,
            currentActName == null ? null : this.actName,
            (String) null
        );
        // The paid-event listener is attached only when adModel exists and already holds a
        // NativeAd, which NativeAdLoadListener stores via setMNativeAd. If neither holds, the load
        // is still reported but nothing is attached.
        AdDataModel model = this.adModel;
        NativeAd mNativeAd = model != null ? model.getMNativeAd() : null;
        if (mNativeAd != null) {
            NativeAdPopulator.attachPaidEventListener(
                this.activity,
                this.adType,
                mNativeAd,
                this.viewKey
            );
        }
    }

    @Override
    public final void onAdOpened() {
        super.onAdOpened();
        String currentActName = CoroutineLauncher.currentActName;
        AdModelRegistry.fiveArgAction.invoke(
            this.adType,
            this.openedEvent,
            currentActName == null ? this.actName : currentActName,
            currentActName == null ? null : this.actName,
            (String) null
        );
    }
}
