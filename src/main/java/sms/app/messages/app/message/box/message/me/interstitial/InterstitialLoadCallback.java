/*
 * Handles the result of loading one interstitial keyed by adKey: it updates that key's model in
 * InterstitialAdManager.adDataModels and logs each outcome through AdModelRegistry.fiveArgAction.
 * On failure it clears the loading flag and the ad, logs the error code, then either starts one
 * more load or reports adFailed. On success it stores the ad, logs, attaches a PaidEventListener,
 * tells finishListener the ad loaded and records actName as the model's old screen name, which
 * InterstitialContentCallback later logs and clears. When timed is set,
 * InterstitialAdManager.loadStartTimeMillis becomes an elapsed duration and is then set to zero.
 */
package sms.app.messages.app.message.box.message.me.interstitial;

import android.app.Activity;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.selrabex.common.utilities.ads.all_ads.interstitial.AdFinishListener;
import com.selrabex.common.utilities.ads.all_ads.interstitial.InterstitialAdDataModel;

import kotlin.jvm.functions.Function5;

import sms.app.messages.app.message.box.message.me.adconfig.AdModelRegistry;
import kotlin.jvm.internal.Intrinsics;
import sms.app.messages.app.message.box.message.me.listeners.PaidEventListener;

public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
   public final String adKey;
   public final String actName;
   public final boolean showAfterLoad;
   public final boolean showOnFail;
   public final Activity activity;
   public final boolean timed;
   public final AdFinishListener finishListener;

   public InterstitialLoadCallback(final Activity activity, final String adKey, final String actName, final boolean showAfterLoad, final boolean showOnFail, final boolean timed, final AdFinishListener finishListener) {
      this.adKey = adKey;
      this.actName = actName;
      this.showAfterLoad = showAfterLoad;
      this.showOnFail = showOnFail;
      this.activity = activity;
      this.timed = timed;
      this.finishListener = finishListener;
   }

   public final void onAdFailedToLoad(final LoadAdError error) {
      Intrinsics.checkNotNullParameter(error, "p0");
      super.onAdFailedToLoad(error);
      InterstitialAdDataModel model = (InterstitialAdDataModel)InterstitialAdManager.adDataModels.get(this.adKey);
      if (model != null) {
         // The loading flag is cleared on both outcomes, before any retry load below starts.
         model.setAdLoading(false);
      }

      model = (InterstitialAdDataModel)InterstitialAdManager.adDataModels.get(this.adKey);
      if (model != null) {
         model.setMAdInterstitialAd((InterstitialAd)null);
      }

      Function5 eventLogger = AdModelRegistry.fiveArgAction;
      model = (InterstitialAdDataModel)InterstitialAdManager.adDataModels.get(this.adKey);
      String eventName = "";
      if (model != null) {
         String modelEventName = model.getEventName();
         if (modelEventName != null) {
            eventName = modelEventName;
         }
      }

      String eventType = InterstitialAdManager.failedToLoadEventName;
      String currentActName = this.actName;
      model = (InterstitialAdDataModel)InterstitialAdManager.adDataModels.get(this.adKey);
      String oldActName;
      if (model != null) {
         oldActName = model.getOldActName();
      } else {
         oldActName = null;
      }

      // The error code goes as text in the fifth argument, the slot that success logging leaves
      // null.
      eventLogger.invoke(eventName, eventType, currentActName, oldActName, String.valueOf(error.getCode()));
      // A retry needs ads enabled in AdModelRegistry and both showAfterLoad and showOnFail set. In
      // every other case the listener, which may be null here, is told the load failed.
      if (AdModelRegistry.adsEnabled && this.showAfterLoad && this.showOnFail) {
         InterstitialAdManager.loadInterstitialAd(this.activity, this.actName, this.adKey, this.timed, true, false, this.finishListener);
      } else {
         AdFinishListener listener = this.finishListener;
         if (listener != null) {
            listener.adFailed();
         }
      }

   }

   public final void onAdLoaded(final InterstitialAd ad) {
      Intrinsics.checkNotNullParameter(ad, "p0");
      super.onAdLoaded(ad);
      // Turns the stored start time into the elapsed load time.
      if (this.timed && InterstitialAdManager.loadStartTimeMillis != null) {
         // For example, a start of 1000 and a now of 4500 leave 3500 in loadStartTimeMillis, so
         // the field then holds a duration rather than a timestamp.
         long now = System.currentTimeMillis();
         Long startTime = InterstitialAdManager.loadStartTimeMillis;
         Intrinsics.checkNotNull(startTime);
         InterstitialAdManager.loadStartTimeMillis = now - startTime;
      }

      InterstitialAdDataModel model = (InterstitialAdDataModel)InterstitialAdManager.adDataModels.get(this.adKey);
      if (model != null) {
         model.setAdLoading(false);
      }

      model = (InterstitialAdDataModel)InterstitialAdManager.adDataModels.get(this.adKey);
      if (model != null) {
         // The ad must be stored before the lookup further down, which reads it back and requires
         // it to be non-null.
         model.setMAdInterstitialAd(ad);
      }

      Function5 eventLogger = AdModelRegistry.fiveArgAction;
      model = (InterstitialAdDataModel)InterstitialAdManager.adDataModels.get(this.adKey);
      String eventName = "";
      String modelEventName;
      if (model != null) {
         modelEventName = model.getEventName();
         if (modelEventName != null) {
            eventName = modelEventName;
         }
      }

      String eventType = InterstitialAdManager.loadEventName;
      String currentActName = this.actName;
      model = (InterstitialAdDataModel)InterstitialAdManager.adDataModels.get(this.adKey);
      String oldActName;
      if (model != null) {
         oldActName = model.getOldActName();
      } else {
         oldActName = null;
      }

      eventLogger.invoke(eventName, eventType, currentActName, oldActName, (Object)null);
      // The event name is read again for the paid-event listener attached below.
      eventName = "";
      model = (InterstitialAdDataModel)InterstitialAdManager.adDataModels.get(this.adKey);
      if (model != null) {
         modelEventName = model.getEventName();
         if (modelEventName != null) {
            eventName = modelEventName;
         }
      }

      InterstitialAd storedAd;
      model = (InterstitialAdDataModel)InterstitialAdManager.adDataModels.get(this.adKey);
      if (model != null) {
         storedAd = model.getMAdInterstitialAd();
      } else {
         storedAd = null;
      }

      // Throws NullPointerException if the model for adKey is missing at this point, since
      // storedAd is then null.
      Intrinsics.checkNotNull(storedAd);
      Activity currentActivity = this.activity;
      Intrinsics.checkNotNullParameter(currentActivity, "<this>");
      storedAd.setOnPaidEventListener(new PaidEventListener(eventName, currentActivity, storedAd, 12));
      AdFinishListener listener = this.finishListener;
      if (listener != null) {
         // adLoaded runs before the elapsed time is zeroed below, so the listener can still read
         // the duration.
         listener.adLoaded();
      }

      model = (InterstitialAdDataModel)InterstitialAdManager.adDataModels.get(this.adKey);
      if (model != null) {
         // Saved as the old screen name that later click, impression, show, dismiss and failure
         // logs report, until dismissal or a show failure resets it.
         model.setOldActName(this.actName);
      }

      if (this.timed) {
         // Zeroed after use, so the elapsed value is only visible during this callback.
         InterstitialAdManager.loadStartTimeMillis = 0L;
      }

   }
}
