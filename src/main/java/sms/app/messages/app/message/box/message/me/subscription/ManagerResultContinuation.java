/*
 * Resume object for BillingManager.consumePurchase. It stores the result delivered on resumption
 * and the label, and keeps no other saved values.
 */
package sms.app.messages.app.message.box.message.me.subscription;

import com.android.billingclient.api.Purchase;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ManagerResultContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public final BillingManager this$0;

   public ManagerResultContinuation(BillingManager manager, Continuation completion) {
      super(completion);
      this.this$0 = manager;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Setting the top bit of label marks this object as resume state before the call re-enters.
      this.label |= Integer.MIN_VALUE;
      // The purchase argument is null; only this continuation carries state in.
      return BillingManager.consumePurchase((Purchase)null, this);
   }
}
