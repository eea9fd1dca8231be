/*
 * Handles the result of an app open load started by an AppOpenAdManager and writes the outcome
 * back into the manager's public fields. On success it stores the ad, clears isLoadingAd, stamps
 * loadTime and tracks a load event. It also attaches a PaidEventListener. On failure it tracks the
 * error code and then either starts a new load or clears isLoadingAd.
 */
package sms.app.messages.app.message.box.message.me.ads;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.selrabex.common.utilities.ads.all_ads.app_open.AppOpenAdManager;

import java.util.Date;

import kotlin.jvm.functions.Function4;

import sms.app.messages.app.message.box.message.me.adstate.AdState;
import sms.app.messages.app.message.box.message.me.adconfig.AdModelRegistry;
import sms.app.messages.app.message.box.message.me.checks.NullChecks;
import sms.app.messages.app.message.box.message.me.listeners.PaidEventListener;

/* Load callback for AppOpenAdManager that can retry a failed load */

public final class RetryingAppOpenLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {

    public final AppOpenAdManager appOpenAdManager;
    public final Activity activity;
    /**
     * Retrying happens only when this flag and AdModelRegistry.adsEnabled are both true.
     */
    public final boolean retryEnabled;

    public RetryingAppOpenLoadCallback(AppOpenAdManager appOpenAdManager , Activity activity , boolean retryEnabled){
        this.appOpenAdManager = appOpenAdManager;
        this.activity = activity;
        this.retryEnabled = retryEnabled;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        NullChecks.checkParam(loadAdError, "loadAdError");
        String logMessage = appOpenAdManager.TAG + " onAdFailedToLoad: " + loadAdError.getMessage();
        NullChecks.checkParam(logMessage, "message");
        if (AdModelRegistry.showAds) {
            Log.d("AdLibrary", logMessage);
        }
        Function4 function4 = AdState.adEventTracker;
        // The failure code is sent as a string in the fourth argument. For example, code 2 becomes
        // "2".
        function4.invoke(appOpenAdManager.ADS_APPOPEN, appOpenAdManager.FAIL_TO_LOAD , activity , String.valueOf(loadAdError.getCode()));
        if (AdModelRegistry.adsEnabled && retryEnabled) {
            // The retry passes false as the second argument. On this branch isLoadingAd stays set,
            // because another load is now in progress.
            appOpenAdManager.loadOpenAd(activity, false);
        } else {
            // Without a retry, clearing the flag is what lets a later loadOpenAd call start again.
            appOpenAdManager.isLoadingAd = false;
        }
    }

    @Override
    public void onAdLoaded(AppOpenAd appOpenAd) {
        NullChecks.checkParam(appOpenAd, "ad");
        appOpenAdManager.appOpenAd = appOpenAd;
        appOpenAdManager.isLoadingAd = false;
        // Stores the load moment as milliseconds since the epoch, taken from the current Date.
        appOpenAdManager.loadTime = new Date().getTime();
        String logMessage = appOpenAdManager.TAG + " onAdLoaded.";
        NullChecks.checkParam(logMessage, "message");
        if (AdModelRegistry.showAds) {
            Log.d("AdLibrary", logMessage);
        }
        Function4 function4 = AdState.adEventTracker;
        function4.invoke(appOpenAdManager.ADS_APPOPEN , appOpenAdManager.LOAD , activity , null);
        String adName = appOpenAdManager.ADS_APPOPEN;
        // Reads back the field assigned just above. checkValue guards against it being null before
        // the listener is attached.
        AppOpenAd appOpenAd2 = appOpenAdManager.appOpenAd;
        NullChecks.checkValue(appOpenAd2);
        Activity activity = this.activity;
        NullChecks.checkParam(activity, "<this>");
        NullChecks.checkParam(adName, "adName");
        // Paid events are reported under the manager's ADS_APPOPEN name, together with this
        // callback's Activity, the ad and the constant 11.
        appOpenAd2.setOnPaidEventListener(new PaidEventListener(adName , activity , appOpenAd2 , 11));
    }
}
