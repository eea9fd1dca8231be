/*
 * Resume object for BillingManager.initSubscription. A context and a completion callback are saved
 * in L$0 and L$1 across the suspension, and the owning manager in this$0.
 */
package sms.app.messages.app.message.box.message.me.subscription;

import android.content.Context;

import kotlin.jvm.functions.Function0;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RunCallbackContinuation extends ContinuationImpl {
   public Context L$0;
   public Function0 L$1;
   public Object result;
   public int label;
   public final BillingManager this$0;

   public RunCallbackContinuation(BillingManager manager, Continuation completion) {
      super(completion);
      this.this$0 = manager;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Setting label's top bit marks the call as a resumption.
      this.label |= Integer.MIN_VALUE;
      // The context and callback arguments are null, so only this object carries state in.
      return BillingManager.initSubscription((Context)null, (Function0)null, this);
   }
}
