/*
 * Routes the full-screen events of an app open ad to one of two owners, picked by the constructor
 * used and recorded in mode. In mode 0 the owner is an AppOpenAdManager, and events go to
 * AdState.adEventTracker along with the Activity. In any other mode the owner is an
 * AppOpenAdLoader, and events go to AdModelRegistry.fiveArgAction under the name "ads_appopen_spl"
 * with the ad unit id. The dismiss and show-failure handlers update the owner's stored appOpenAd
 * and call the AdFinishListener. Debug logging happens only while AdModelRegistry.showAds is true.
 */
package sms.app.messages.app.message.box.message.me.ads;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.selrabex.common.utilities.ads.all_ads.app_open.AppOpenAdManager;
import com.selrabex.common.utilities.ads.all_ads.interstitial.AdFinishListener;

import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function5;

import sms.app.messages.app.message.box.message.me.adstate.AdState;
import sms.app.messages.app.message.box.message.me.adconfig.AdModelRegistry;
import sms.app.messages.app.message.box.message.me.checks.NullChecks;

public final class AppOpenFullScreenCallback extends FullScreenContentCallback {

    // 0: owner is an AppOpenAdManager and target an Activity; 1: owner is an AppOpenAdLoader and target an ad unit id
    public final int mode;
    /**
     * Each handler casts this back to the type that mode implies, so a mode that does not match
     * the owner's type throws ClassCastException.
     */
    public final Object owner;
    /**
     * It is not null-checked, so a null listener makes the dismiss and show-failure handlers throw
     * NullPointerException.
     */
    public final AdFinishListener listener;
    /**
     * An Activity in mode 0 or an ad unit id String otherwise. Like owner, it is cast by mode.
     */
    public final Object target;

    public AppOpenFullScreenCallback(AppOpenAdManager appOpenAdManager , AdFinishListener listener , Activity activity) {
        this.mode = 0;
        this.owner = appOpenAdManager;
        this.listener = listener;
        this.target = activity;
    }

    /**
     * Sets mode 1. The argument order differs from the mode-0 constructor: the target id comes
     * before the listener.
     */
    public AppOpenFullScreenCallback(AppOpenAdLoader splashManager , String adUnitId , AdFinishListener listener) {
        this.mode = 1;
        this.owner = splashManager;
        this.target = adUnitId;
        this.listener = listener;
    }

    @Override
    public void onAdClicked() {
        // Only 0 selects the manager path. Every other mode value falls through to the loader path
        // in default.
        switch (mode) {
            case 0: {
                super.onAdClicked();
                Function4 function4 = AdState.adEventTracker;
                AppOpenAdManager appOpenAdManager = (AppOpenAdManager) owner;
                function4.invoke(appOpenAdManager.ADS_APPOPEN, appOpenAdManager.CLICK , (Activity) target , null);
                return;
            }
            default: {
                super.onAdClicked();
                Function5 function5 = AdModelRegistry.fiveArgAction;
                AppOpenAdLoader splashManager = (AppOpenAdLoader) owner;
                function5.invoke("ads_appopen_spl", splashManager.clickEvent, (String) target, null, null);
                return;
            }
        }
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        switch (mode) {
            case 0: {
                AppOpenAdManager appOpenAdManager = (AppOpenAdManager) owner;
                Activity activity = (Activity) target;
                // The ad has been used, so the reference is dropped and the showing flag is reset
                // before the listener runs. The manager is therefore already idle when adFinished
                // is called.
                appOpenAdManager.appOpenAd = null;
                appOpenAdManager.setShowingAd(false);
                String logMessage = appOpenAdManager.TAG + " onAdDismissedFullScreenContent.";
                // The argument is a concatenated String, so it is never null here.
                NullChecks.checkParam(logMessage, "message");
                if (AdModelRegistry.showAds) {
                    Log.d("AdLibrary", logMessage);
                }
                // The listener is called before the dismiss event is tracked and before the
                // replacement load starts.
                listener.adFinished();
                Function4 function4 = AdState.adEventTracker;
                function4.invoke(appOpenAdManager.ADS_APPOPEN , appOpenAdManager.DISMISS , activity , null);
                // Preloads the next app open ad with the same Activity, so one is stored for the
                // next show.
                appOpenAdManager.loadOpenAd(activity);
                return;
            }
            default: {
                AppOpenAdLoader splashManager = (AppOpenAdLoader) owner;
                // The loader path only drops its stored ad. Unlike mode 0, it starts no reload.
                splashManager.appOpenAd = null;
                if (AdModelRegistry.showAds) {
                    Log.d("AdLibrary", "app_open_splash :  onAdDismissedFullScreenContent.");
                }
                Function5 function5 = AdModelRegistry.fiveArgAction;
                function5.invoke("ads_appopen_spl", splashManager.dismissEvent, (String) target, null, null);
                listener.adFinished();
                return;
            }
        }
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        switch (mode) {
            case 0: {
                NullChecks.checkParam(adError, "adError");
                AppOpenAdManager appOpenAdManager = (AppOpenAdManager) owner;
                Activity activity = (Activity) target;
                appOpenAdManager.setShowingAd(false);
                String logMessage = appOpenAdManager.TAG + " onAdFailedToShowFullScreenContent: " + adError.getMessage();
                NullChecks.checkParam(logMessage, "message");
                if (AdModelRegistry.showAds) {
                    Log.d("AdLibrary", logMessage);
                }
                // On show failure the manager path calls adLoaded on the listener, while the
                // loader path calls adFinished.
                listener.adLoaded();
                Function4 function4 = AdState.adEventTracker;
                // The error code is passed as a string in the fourth argument. For example, code 1
                // becomes "1".
                function4.invoke(appOpenAdManager.ADS_APPOPEN, appOpenAdManager.FAIL_TO_SHOW , activity , String.valueOf(adError.getCode()));
                // For code 3 the stored ad is kept and no reload starts. For any other code the ad
                // is dropped and a new load is requested.
                if (adError.getCode() != 3) {
                    appOpenAdManager.appOpenAd = null;
                    appOpenAdManager.loadOpenAd(activity);
                }
                return;
            }
            default: {
                NullChecks.checkParam(adError, "adError");
                AppOpenAdLoader splashManager = (AppOpenAdLoader) owner;
                // Uses the same code-3 rule as mode 0, but without any reload.
                if (adError.getCode() != 3) {
                    splashManager.appOpenAd = null;
                }
                String logMessage = "app_open_splash :  onAdFailedToShowFullScreenContent: " + adError.getMessage();
                NullChecks.checkParam(logMessage, "message");
                if (AdModelRegistry.showAds) {
                    Log.d("AdLibrary", logMessage);
                }
                Function5 function5 = AdModelRegistry.fiveArgAction;
                // Here the error code goes in the fifth argument, and the fourth stays null.
                function5.invoke("ads_appopen_spl", splashManager.failToShowEvent, (String) target, null, String.valueOf(adError.getCode()));
                listener.adFinished();
                return;
            }
        }
    }

    @Override
    public void onAdImpression() {
        switch (mode) {
            case 0: {
                super.onAdImpression();
                Function4 function4 = AdState.adEventTracker;
                AppOpenAdManager appOpenAdManager = (AppOpenAdManager) owner;
                function4.invoke(appOpenAdManager.ADS_APPOPEN , appOpenAdManager.IMPRESSION , (Activity) target , null);
                return;
            }
            default: {
                super.onAdImpression();
                Function5 function5 = AdModelRegistry.fiveArgAction;
                AppOpenAdLoader splashManager = (AppOpenAdLoader) owner;
                function5.invoke("ads_appopen_spl", splashManager.impressionEvent, (String) target, null, null);
                return;
            }
        }
    }

    @Override
    public void onAdShowedFullScreenContent() {
        switch (mode) {
            case 0: {
                AppOpenAdManager appOpenAdManager = (AppOpenAdManager) owner;
                String logMessage = appOpenAdManager.TAG + " onAdShowedFullScreenContent.";
                NullChecks.checkParam(logMessage, "message");
                if (AdModelRegistry.showAds) {
                    Log.d("AdLibrary", logMessage);
                }
                Function4 function4 = AdState.adEventTracker;
                function4.invoke(appOpenAdManager.ADS_APPOPEN , appOpenAdManager.SHOW , (Activity) target , null);
                return;
            }
            default: {
                Function5 function5 = AdModelRegistry.fiveArgAction;
                AppOpenAdLoader splashManager = (AppOpenAdLoader) owner;
                function5.invoke("ads_appopen_spl", splashManager.showEvent, (String) target, null, null);
                if (AdModelRegistry.showAds) {
                    Log.d("AdLibrary", "app_open_splash :  onAdShowedFullScreenContent.");
                }
                return;
            }
        }
    }

}
