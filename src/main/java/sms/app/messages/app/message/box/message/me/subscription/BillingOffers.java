/*
 * Holds the special and subscription plan arrays in static fields and turns a Play Billing result
 * into a readable label. The plan fields are shared, process-wide state: setters replace a whole
 * array, and getters return that same array reference, or null before any set.
 * describeBillingResult reads only its argument, so callers can use it for logging without
 * touching the plan state.
 */
package sms.app.messages.app.message.box.message.me.subscription;

import com.google.gson.annotations.SerializedName;
import com.selrabex.common.utilities.subscription.purchase.PurchasePlan;
import com.selrabex.common.utilities.subscription.purchase.SpecialPlan;

import com.android.billingclient.api.BillingResult;
import kotlin.jvm.internal.Intrinsics;
import sms.app.messages.app.message.box.message.me.text.StringUtils;

public abstract class BillingOffers {
   /**
    * Static, so every caller sees the same array; the JSON key names are kept in SerializedName
    * for Gson.
    */
   @SerializedName("special_offer")
   private static SpecialPlan[] specialPlan;
   @SerializedName("subscription_offer")
   private static PurchasePlan[] purchasePlan;

   public static final void setSpecialPlan(SpecialPlan[] specialPlan) {
      BillingOffers.specialPlan = specialPlan;
   }

   public static final void setPurchasePlan(PurchasePlan[] purchasePlan) {
      BillingOffers.purchasePlan = purchasePlan;
   }

   public static final PurchasePlan[] getPurchasePlan() {
      return purchasePlan;
   }

   /**
    * Maps the response code through the switch; any code outside -3..8 keeps the default
    * UNDEFINED_ERROR label. For example, code 7 gives ITEM_ALREADY_OWNED, and code 0 gives "RESULT
    * OK" with a space rather than an underscore.
    */
   public static final String describeBillingResult(BillingResult billingResult) {
      Intrinsics.checkNotNullParameter(billingResult, "billingResult");
      String message = "UNDEFINED_ERROR";
      switch(billingResult.getResponseCode()) {
      case -3:
         message = "SERVICE_TIMEOUT";
         break;
      case -2:
         message = "FEATURE_NOT_SUPPORTED";
         break;
      case -1:
         message = "SERVICE_DISCONNECTED";
         break;
      case 0:
         message = "RESULT OK";
         break;
      case 1:
         message = "USER_CANCELED";
         break;
      case 2:
         message = "SERVICE_UNAVAILABLE";
         break;
      case 3:
         message = "BILLING_UNAVAILABLE";
         break;
      case 4:
         message = "ITEM_UNAVAILABLE";
         break;
      case 5:
         message = "DEVELOPER_ERROR";
         break;
      case 6:
         message = "ERROR";
         break;
      case 7:
         message = "ITEM_ALREADY_OWNED";
         break;
      case 8:
         message = "ITEM_NOT_OWNED";
      }

      CharSequence debugMessage = billingResult.getDebugMessage();
      Intrinsics.checkNotNullExpressionValue(debugMessage, "billingResult.debugMessage");
      // The debug message is appended through StringUtils.join with "_" only when it is non-empty,
      // so an empty debug message leaves the bare label, e.g. "USER_CANCELED".
      if (debugMessage.length() > 0) {
         message = StringUtils.join(message, "_", billingResult.getDebugMessage());
      }

      return message;
   }

   public static final SpecialPlan[] getSpecialPlan() {
      return specialPlan;
   }
}
