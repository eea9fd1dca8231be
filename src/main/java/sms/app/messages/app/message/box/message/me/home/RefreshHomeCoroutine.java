/*
 * Coroutine body that calls HomeActivity.refreshHomeState for the captured activity and passes a
 * HomeCallbacks built with code 6. Only the activity is captured, so create copies it onto a new
 * continuation and invoke runs such a copy at once. The body finishes in one pass without
 * suspending.
 */
package sms.app.messages.app.message.box.message.me.home;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import sms.app.messages.app.message.box.message.me.lists.ResultUtils;
import sms.app.messages.app.message.box.message.me.presenter.home.activity.HomeActivity;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class RefreshHomeCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final HomeActivity activity;

   public RefreshHomeCoroutine(HomeActivity activity, Continuation completion) {
      super(2, completion);
      this.activity = activity;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new RefreshHomeCoroutine(this.activity, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((RefreshHomeCoroutine)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultUtils.throwOnFailure(result);
      HomeActivity activity = this.activity;
      // The callback is built around this same activity instance, so it acts on the screen that
      // started the refresh.
      HomeActivity.refreshHomeState(activity, new HomeCallbacks(activity, 6));
      return Unit.INSTANCE;
   }
}
