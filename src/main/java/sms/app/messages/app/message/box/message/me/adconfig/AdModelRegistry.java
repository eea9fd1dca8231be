/*
 * Holds process-wide ad configuration in static fields: ad id models and string-keyed maps per ad
 * format, on/off flags, a pending id list, a timeout and two replaceable callbacks. Callers assign
 * the fields directly, and the four getters read them back, throwing AdModelException instead of
 * returning null when a model or map has not been set yet. So any code that uses those getters
 * must run after the matching field is filled. getAdStatusCode asks the ads library for a status
 * using whatever adUnitKey holds at the time of the call.
 */
package sms.app.messages.app.message.box.message.me.adconfig;

import android.app.Activity;

import com.selrabex.common.utilities.ads.model.AdIdModel;
import com.selrabex.common.utilities.ads.utils.AdTypeKt;

import java.util.ArrayList;
import java.util.Map;

import kotlin.jvm.functions.Function5;
import kotlin.jvm.functions.Function6;

import kotlin.jvm.internal.Intrinsics;

/**
 * Abstract with only static members, so it is never instantiated; all state is shared and mutable
 * with no synchronization.
 */
public abstract class AdModelRegistry {
   public static AdIdModel appOpenAdModel = null;
   public static Map<String, Integer> appOpenAdModelMap = null;
   public static boolean bannerAdAdded = false;
   public static AdIdModel bannerAdModel = null;
   public static Map<String, AdIdModel> bannerAdModelMap = null;
   public static AdIdModel interstitialAdModel = null;
   public static Map<String, AdIdModel> interstitialAdModelMap = null;
   public static AdIdModel nativeAdModel = null;
   public static Map<String, AdIdModel> nativeAdModelMap = null;
   public static AdIdModel rewardAdModel = null;
   public static Map<String, Integer> rewardAdModelMap = null;
   public static AdIdModel rewardInterstitialAdModel = null;
   public static AdIdModel splashOpenAdModel = null;
   public static boolean showAds = true;
   public static String adUnitKey = "";
   public static boolean adsEnabled = true;
   // Set from the purchase state (AdModuleController.setIsAppAdFree): true once the user has paid to remove ads.
   public static boolean adsDisabled = false;
   public static boolean adsInitialized = false;
   public static boolean adsLoaded = false;
   public static Map<String, Object> adModelMap = null;
   public static ArrayList<String> pendingAdIds = new ArrayList<>();
   /**
    * Default of 6000 ms, i.e. six seconds; nothing in this class reads it.
    */
   public static long adTimeoutMillis = 6000L;
   public static Function5 fiveArgAction;
   public static Function6 sixArgAction;

   static {
      // Defaults are the shared no-op singletons, so invoking either callback before it is
      // replaced returns Unit instead of failing on null.
      fiveArgAction = (Function5)NoOpFunction5.INSTANCE;
      sixArgAction = (Function6)NoOpFunction6.INSTANCE;
   }

   /**
    * The field is read once into a local so the null check and the return see the same value even
    * if another thread reassigns the field.
    */
   public static AdIdModel getRewardInterstitialAdModel() throws AdModelException {
      AdIdModel model = rewardInterstitialAdModel;
      if (model == null) {
         throw new AdModelException("Reward Interstitial Ad Model not found");
      } else {
         return model;
      }
   }

   public static AdIdModel getRewardAdModel() throws AdModelException {
      AdIdModel model = rewardAdModel;
      if (model == null) {
         throw new AdModelException("Reward Ad Model not found");
      } else {
         return model;
      }
   }

   /**
    * Unlike the per-format models, the banner and native maps are guarded by getters; the
    * Integer-valued maps have none.
    */
   public static Map<String, AdIdModel> getBannerAdModelMap() throws AdModelException {
      Map<String, AdIdModel> map = bannerAdModelMap;
      if (map == null) {
         throw new AdModelException("Something issue in banner ad Model Map");
      } else {
         return map;
      }
   }

   public static Map<String, AdIdModel> getNativeAdModelMap() throws AdModelException {
      Map<String, AdIdModel> map = nativeAdModelMap;
      if (map == null) {
         throw new AdModelException("Something issue in Native ad Model Map");
      } else {
         return map;
      }
   }

   /**
    * Does not cache: changing adUnitKey changes the result of the next call.
    */
   public static int getAdStatusCode(Activity activity) {
      Intrinsics.checkNotNullParameter(activity, "activity");
      return AdTypeKt.getAdType(activity, adUnitKey);
   }
}
