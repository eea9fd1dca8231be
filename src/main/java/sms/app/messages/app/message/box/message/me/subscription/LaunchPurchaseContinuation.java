/*
 * Saved-state object for a suspended BillingManager.launchPurchase call. It keeps an activity,
 * four strings and a billing client across resumptions. The call reaches its owning manager
 * through this$0.
 */
package sms.app.messages.app.message.box.message.me.subscription;

import android.app.Activity;

import com.android.billingclient.api.BillingClient;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LaunchPurchaseContinuation extends ContinuationImpl {
   public String L$0;
   public Activity L$1;
   public String L$2;
   public String L$3;
   public String L$4;
   public BillingClient L$5;
   public Object result;
   public int label;
   public final BillingManager this$0;

   public LaunchPurchaseContinuation(BillingManager manager, Continuation completion) {
      super(completion);
      this.this$0 = manager;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The top bit of label is set before re-entry, so launchPurchase can recognise this object
      // as resume state.
      this.label |= Integer.MIN_VALUE;
      // Every argument except the manager and this object is null.
      return BillingManager.launchPurchase(this.this$0, (Activity)null, (String)null, (String)null, (String)null, (String)null, (String)null, (BillingClient)null, this);
   }
}
