/*
 * No-argument action whose behaviour is fixed by which constructor built it. Built with (Context,
 * BillingResult), it is variant 1: it asks BillingManager to refresh subscriptions and hands over
 * a variant 0 copy to run afterwards. Built with (BillingResult, Context), it is variant 0. That
 * variant stores whether setup failed in the billing preferences, clears the process-running state
 * and passes the result to the purchase listener's onPlanSelected. invoke simply runs
 * handleSetupResult.
 */
package sms.app.messages.app.message.box.message.me.subscription;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import com.android.billingclient.api.BillingResult;
import kotlin.jvm.internal.Lambda;
import sms.app.messages.app.message.box.message.me.paywall.BillingPrefs;
import sms.app.messages.app.message.box.message.me.paywall.PaywallConfig;
import sms.app.messages.app.message.box.message.me.paywall.PurchaseListener;

public final class SetupResultAction extends Lambda implements Function0 {
   public final BillingResult billingResult;
   public final Context context;
   /**
    * Only the constructors set this, to 0 or 1; the default branches handle 1.
    */
   public final int variant;

   /**
    * Parameter order, not values, chooses the variant, so swapping the arguments at a call site
    * changes the behaviour.
    */
   public SetupResultAction(Context context, BillingResult billingResult) {
      super(0);
      this.variant = 1;
      this.context = context;
      this.billingResult = billingResult;
   }

   public SetupResultAction(BillingResult billingResult, Context context) {
      super(0);
      this.variant = 0;
      this.billingResult = billingResult;
      this.context = context;
   }

   // Variant 1 refreshes subscriptions and then runs variant 0, which stores the setup outcome and notifies the listener
   public final void handleSetupResult() {
      switch(this.variant) {
      case 0: {
         int responseCode = this.billingResult.getResponseCode();
         String flagKey = BillingPrefs.getFlagKey();
         if (this.context != null) {
            SharedPreferences.Editor editor;
            // The flag stores "not OK": code 0 writes false, while code 3, e.g., writes true.
            if (responseCode != 0) {
               editor = this.context.getSharedPreferences(BillingPrefs.getPrefsName(), 0).edit().putBoolean(flagKey, true);
            } else {
               editor = this.context.getSharedPreferences(BillingPrefs.getPrefsName(), 0).edit().putBoolean(flagKey, false);
            }

            editor.apply();
         }

         // Runs even when context is null, so the running state is cleared whether or not the
         // preference was written.
         BillingManager.resetProcessRunning();
         PurchaseListener listener = PaywallConfig.getPurchaseListener();
         if (listener != null) {
            listener.onPlanSelected(this.billingResult);
         }

         return;
      }
      default: {
         BillingManager manager = BillingManager.INSTANCE;
         // The reversed argument order builds a variant 0 action, so the chain ends after one
         // refresh instead of refreshing again.
         BillingManager.refreshSubscriptions(this.context, new SetupResultAction(this.billingResult, this.context));
         return;
      }
      }
   }

   @Override
   public final Object invoke() {
      // Both branches make the same call; handleSetupResult does the variant dispatch itself.
      switch(this.variant) {
      case 0:
         this.handleSetupResult();
         return Unit.INSTANCE;
      default:
         this.handleSetupResult();
         return Unit.INSTANCE;
      }
   }
}
