/*
 * Adapts a no-argument callback into a two-argument suspend lambda with the same shape as
 * InvokeBlockCoroutine. invoke creates a new instance tied to the supplied completion and calls
 * invokeSuspend with Unit. The body passes the result to ResultUtils.throwOnFailure, calls the
 * callback once on the current thread with no suspension point, and finishes with Unit.
 */
package sms.app.messages.app.message.box.message.me.subscription;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import sms.app.messages.app.message.box.message.me.lists.ResultUtils;
import kotlinx.coroutines.CoroutineScope;

public final class InvokeCallbackCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final Function0 $block;

   public InvokeCallbackCoroutine(Function0 block, Continuation completion) {
      super(2, completion);
      this.$block = block;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      // Only the captured callback is carried over; the value argument plays no part.
      return new InvokeCallbackCoroutine(this.$block, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((InvokeCallbackCoroutine)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultUtils.throwOnFailure(result);
      // Any exception the callback throws propagates out of invokeSuspend to the coroutine's
      // completion.
      this.$block.invoke();
      return Unit.INSTANCE;
   }
}
