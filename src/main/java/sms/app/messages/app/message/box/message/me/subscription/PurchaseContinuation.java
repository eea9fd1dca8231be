/*
 * Resume object for BillingManager.acknowledgePurchase. Across the suspension it keeps a manager
 * and a purchase in L$0 and L$1, and the owning manager in outer.
 */
package sms.app.messages.app.message.box.message.me.subscription;

import com.android.billingclient.api.Purchase;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PurchaseContinuation extends ContinuationImpl {
   public BillingManager L$0;
   public Purchase L$1;
   public Object result;
   public int label;
   public final BillingManager outer;

   public PurchaseContinuation(BillingManager outer, Continuation completion) {
      super(completion);
      this.outer = outer;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The top bit of label flags a resumption before acknowledgePurchase re-enters.
      this.label |= Integer.MIN_VALUE;
      // A null purchase is passed; the call depends on this object alone for its state.
      return BillingManager.acknowledgePurchase((Purchase)null, this);
   }
}
