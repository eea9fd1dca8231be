/*
 * Handles the result of a splash app open load for an AppOpenAdLoader. It keeps the ad unit id so
 * that events and retries target the same unit. On success it stores the ad, clears isLoadingAd,
 * stamps loadTime, tracks a load event, attaches a PaidEventListener and then calls the optional
 * listener's adLoaded. On failure it tracks the error code and then either retries with the same
 * arguments or calls the listener's adFailed.
 */
package sms.app.messages.app.message.box.message.me.ads;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.selrabex.common.utilities.ads.all_ads.interstitial.AdFinishListener;

import java.util.Date;

import sms.app.messages.app.message.box.message.me.adconfig.AdModelRegistry;
import sms.app.messages.app.message.box.message.me.checks.NullChecks;
import sms.app.messages.app.message.box.message.me.listeners.PaidEventListener;

public final class SplashAppOpenLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {

    public final AppOpenAdLoader splashManager;
    public final String adUnitId;
    public final Activity activity;
    /**
     * May be null. Both handlers check it before calling it.
     */
    public final AdFinishListener listener;
    public final boolean retryEnabled;

    public SplashAppOpenLoadCallback(Activity activity , AppOpenAdLoader splashManager , AdFinishListener listener , String adUnitId, boolean retryEnabled){

        this.splashManager = splashManager;
        this.adUnitId = adUnitId;
        this.activity = activity;
        this.listener = listener;
        this.retryEnabled = retryEnabled;

    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        NullChecks.checkParam(loadAdError, "loadAdError");
        // The flag is cleared before any retry, so the loader is marked idle when loadSplashOpenAd
        // is called again.
        splashManager.isLoadingAd = false;
        String msg = "app_open_splash :  onAdFailedToLoad: " + loadAdError.getMessage();
        NullChecks.checkParam(msg, "message");
        if (AdModelRegistry.showAds) {
            Log.d("AdLibrary", msg);
        }
        // Tracks the firstToLoadEvent with the error code as a string in the fifth argument. For
        // example, code 3 becomes "3".
        AdModelRegistry.fiveArgAction.invoke("ads_appopen_spl", splashManager.firstToLoadEvent, adUnitId, null , String.valueOf(loadAdError.getCode()));
        if (AdModelRegistry.adsEnabled && retryEnabled) {
            // The retry reuses the same Activity, ad unit id and listener, and passes false as the
            // third argument.
            splashManager.loadSplashOpenAd(activity, adUnitId, false, listener);
        } else {
            // Without a retry, the failure reaches the listener only through adFailed.
            if (listener != null) {
                listener.adFailed();
            }
        }
    }


    @Override
    public void onAdLoaded(AppOpenAd appOpenAd) {
        NullChecks.checkParam(appOpenAd, "ad");
        splashManager.appOpenAd = appOpenAd;
        splashManager.isLoadingAd = false;
        // Milliseconds since the epoch at the moment the load succeeded.
        splashManager.loadTime = new Date().getTime();
        AdModelRegistry.fiveArgAction.invoke("ads_appopen_spl", splashManager.loadEvent, adUnitId, null , null);
        AppOpenAd appOpenAd2 = splashManager.appOpenAd;
        NullChecks.checkValue(appOpenAd2);
        Activity activity = this.activity;
        NullChecks.checkParam(activity, "<this>");
        String adName = "ads_appopen_spl";
        // Uses a fixed ad name here, unlike the manager callback, which reads ADS_APPOPEN from its
        // owner.
        appOpenAd2.setOnPaidEventListener(new PaidEventListener(adName , activity , appOpenAd2 , 11));
        AdFinishListener listener = this.listener;
        // Called only after appOpenAd has been stored, so the ad is already set on the loader when
        // the listener runs.
        if (listener != null) {
            listener.adLoaded();
        }
        if (AdModelRegistry.showAds) {
            Log.d("AdLibrary", "app_open_splash :  onAdLoaded.");
        }
    }

}
