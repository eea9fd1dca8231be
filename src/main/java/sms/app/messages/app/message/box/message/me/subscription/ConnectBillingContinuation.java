/*
 * Saved-state object for a suspended BillingManager.queryProductDetails call. The L$ fields hold a
 * context, two strings, a callback and a billing client between resumptions. The result and label
 * fields record where the call left off.
 */
package sms.app.messages.app.message.box.message.me.subscription;

import android.content.Context;

import java.util.List;

import kotlin.jvm.functions.Function0;

import com.android.billingclient.api.BillingClient;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ConnectBillingContinuation extends ContinuationImpl {
   public Context L$0;
   public String L$1;
   public Function0 L$2;
   public String L$3;
   public BillingClient L$4;
   public Object result;
   public int label;
   public final BillingManager this$0;

   public ConnectBillingContinuation(BillingManager manager, Continuation completion) {
      super(completion);
      this.this$0 = manager;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Sets the top bit of label before re-entering, so the method can tell from label that this
      // object is its own resume state.
      this.label |= Integer.MIN_VALUE;
      // All arguments are null; only this object is passed on, so any state the call needs must
      // come from the fields above.
      return this.this$0.queryProductDetails((Context)null, (Function0)null, (String)null, (List)null, (String)null, this);
   }
}
