/*
 * Adapts a plain no-argument block into a two-argument suspend lambda that a coroutine launcher
 * can start. invoke builds a fresh instance bound to the given completion and runs invokeSuspend
 * with Unit. That body checks the incoming result, runs the block once on the calling thread
 * without suspending, and returns Unit. SetupListener uses it to run the purchase restore on the
 * IO dispatcher.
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

public final class InvokeBlockCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final Function0 $block;

   public InvokeBlockCoroutine(Function0 block, Continuation completion) {
      super(2, completion);
      this.$block = block;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      // The value argument is ignored; each start gets its own instance so the completion is never
      // shared between runs.
      return new InvokeBlockCoroutine(this.$block, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((InvokeBlockCoroutine)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // The result goes through ResultUtils.throwOnFailure before the block, so the block runs
      // only if that call returns normally.
      ResultUtils.throwOnFailure(result);
      this.$block.invoke();
      return Unit.INSTANCE;
   }
}
