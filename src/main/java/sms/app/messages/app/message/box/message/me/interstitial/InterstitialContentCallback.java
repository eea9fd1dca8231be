/*
 * Receives full-screen lifecycle callbacks for one interstitial and looks up its data model in
 * InterstitialAdManager.adDataModels by adKey on each event. Every callback logs through
 * AdModelRegistry.fiveArgAction with the model's event name, an event-type label from
 * InterstitialAdManager, the current screen name and the model's stored old screen name. Showing
 * the ad clears AdState.canShowAd. Dismissal or a show failure drops the held ad, may start a new
 * load, resets the old screen name, restores canShowAd and then notifies finishListener.
 */
package sms.app.messages.app.message.box.message.me.interstitial;

import android.app.Activity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.selrabex.common.utilities.ads.all_ads.interstitial.AdFinishListener;
import com.selrabex.common.utilities.ads.all_ads.interstitial.InterstitialAdDataModel;

import kotlin.jvm.functions.Function5;

import sms.app.messages.app.message.box.message.me.adconfig.AdModelRegistry;
import sms.app.messages.app.message.box.message.me.adstate.AdState;
import kotlin.jvm.internal.Intrinsics;

public final class InterstitialContentCallback extends FullScreenContentCallback {
   /**
    * Key into InterstitialAdManager.adDataModels; the model is fetched again on every read rather
    * than cached, so every step sees the current entry or null.
    */
   public final String adKey;
   public final String actName;
   /**
    * A reload after dismissal or show failure happens only when both showAfterLoad and showOnFail
    * are false.
    */
   public final boolean showAfterLoad;
   public final boolean showOnFail;
   public final Activity activity;
   public final boolean timed;
   public final AdFinishListener finishListener;

   public InterstitialContentCallback(final Activity activity, final String adKey, final String actName, final boolean showAfterLoad, final boolean showOnFail, final boolean timed, final AdFinishListener finishListener) {
      this.adKey = adKey;
      this.actName = actName;
      this.showAfterLoad = showAfterLoad;
      this.showOnFail = showOnFail;
      this.activity = activity;
      this.timed = timed;
      this.finishListener = finishListener;
   }

   public final void onAdClicked() {
      super.onAdClicked();
      Function5 eventLogger = AdModelRegistry.fiveArgAction;
      InterstitialAdDataModel model = (InterstitialAdDataModel)InterstitialAdManager.adDataModels.get(this.adKey);
      // Falls back to an empty event name when the model is missing or its name is null.
      String eventName = "";
      if (model != null) {
         String modelEventName = model.getEventName();
         if (modelEventName != null) {
            eventName = modelEventName;
         }
      }

      String eventType = InterstitialAdManager.clickEventName;
      String currentActName = this.actName;
      model = (InterstitialAdDataModel)InterstitialAdManager.adDataModels.get(this.adKey);
      String oldActName;
      if (model != null) {
         oldActName = model.getOldActName();
      } else {
         oldActName = null;
      }

      // The fifth argument carries error detail; it is null here because a click has no error
      // code.
      eventLogger.invoke(eventName, eventType, currentActName, oldActName, (Object)null);
   }

   public final void onAdDismissedFullScreenContent() {
      super.onAdDismissedFullScreenContent();
      InterstitialAdDataModel model = (InterstitialAdDataModel)InterstitialAdManager.adDataModels.get(this.adKey);
      if (model != null) {
         // Drops the model's reference to the ad that was just shown, so a later show needs a new
         // load.
         model.setMAdInterstitialAd(null);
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

      String eventType = InterstitialAdManager.dismissEventName;
      model = (InterstitialAdDataModel)InterstitialAdManager.adDataModels.get(this.adKey);
      String oldActName;
      if (model != null) {
         oldActName = model.getOldActName();
      } else {
         oldActName = null;
      }

      eventLogger.invoke(eventName, eventType, this.actName, oldActName, (Object)null);
      // Only when neither flag is set does a new load start, with the same activity, screen, key,
      // timing flag and listener.
      if (!this.showAfterLoad && !this.showOnFail) {
         InterstitialAdManager.loadInterstitialAd(this.activity, this.actName, this.adKey, this.showOnFail, this.timed, true, this.finishListener);
      }

      model = (InterstitialAdDataModel)InterstitialAdManager.adDataModels.get(this.adKey);
      if (model != null) {
         // Reset only after logging, so the dismiss event still carries the old screen name that
         // onAdLoaded stored.
         model.setOldActName((String)null);
      }

      // Restored before the listener runs, so adFinished already sees canShowAd as true.
      AdState.canShowAd = true;
      this.finishListener.adFinished();
   }

   /**
    * Follows the same steps as dismissal, except that the log's fifth argument is the AdError code
    * as text; code 1, for example, is logged as "1".
    */
   public final void onAdFailedToShowFullScreenContent(final AdError error) {
      Intrinsics.checkNotNullParameter(error, "p0");
      super.onAdFailedToShowFullScreenContent(error);
      InterstitialAdDataModel model = (InterstitialAdDataModel)InterstitialAdManager.adDataModels.get(this.adKey);
      if (model != null) {
         model.setMAdInterstitialAd(null);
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

      String eventType = InterstitialAdManager.failedToShowEventName;
      model = (InterstitialAdDataModel)InterstitialAdManager.adDataModels.get(this.adKey);
      String oldActName;
      if (model != null) {
         oldActName = model.getOldActName();
      } else {
         oldActName = null;
      }

      eventLogger.invoke(eventName, eventType, this.actName, oldActName, String.valueOf(error.getCode()));
      if (!this.showAfterLoad && !this.showOnFail) {
         InterstitialAdManager.loadInterstitialAd(this.activity, this.actName, this.adKey, this.showOnFail, this.timed, true, this.finishListener);
      }

      model = (InterstitialAdDataModel)InterstitialAdManager.adDataModels.get(this.adKey);
      if (model != null) {
         model.setOldActName((String)null);
      }

      AdState.canShowAd = true;
      this.finishListener.adFinished();
   }

   /**
    * An impression only logs; it changes no flags and no model state.
    */
   public final void onAdImpression() {
      super.onAdImpression();
      Function5 eventLogger = AdModelRegistry.fiveArgAction;
      InterstitialAdDataModel model = (InterstitialAdDataModel)InterstitialAdManager.adDataModels.get(this.adKey);
      String eventName = "";
      if (model != null) {
         String modelEventName = model.getEventName();
         if (modelEventName != null) {
            eventName = modelEventName;
         }
      }

      String eventType = InterstitialAdManager.impressionEventName;
      String currentActName = this.actName;
      model = (InterstitialAdDataModel)InterstitialAdManager.adDataModels.get(this.adKey);
      String oldActName;
      if (model != null) {
         oldActName = model.getOldActName();
      } else {
         oldActName = null;
      }

      eventLogger.invoke(eventName, eventType, currentActName, oldActName, (Object)null);
   }

   public final void onAdShowedFullScreenContent() {
      super.onAdShowedFullScreenContent();
      // Cleared before logging; it stays false until dismissal or a show failure sets it back.
      AdState.canShowAd = false;
      Function5 eventLogger = AdModelRegistry.fiveArgAction;
      InterstitialAdDataModel model = (InterstitialAdDataModel)InterstitialAdManager.adDataModels.get(this.adKey);
      String eventName = "";
      if (model != null) {
         String modelEventName = model.getEventName();
         if (modelEventName != null) {
            eventName = modelEventName;
         }
      }

      String eventType = InterstitialAdManager.showEventName;
      String currentActName = this.actName;
      model = (InterstitialAdDataModel)InterstitialAdManager.adDataModels.get(this.adKey);
      String oldActName;
      if (model != null) {
         oldActName = model.getOldActName();
      } else {
         oldActName = null;
      }

      eventLogger.invoke(eventName, eventType, currentActName, oldActName, (Object)null);
   }
}
