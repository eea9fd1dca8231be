/*
 * Coroutine body that shows a short toast saying the billing client is not ready. The text comes
 * from the captured context's string resource, and the toast is created against the captured
 * activity. When the context is null, the message passed to Toast.makeText is null. Toast creation
 * needs a thread with a Looper, so the coroutine must be started on such a dispatcher.
 */
package sms.app.messages.app.message.box.message.me.subscription;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sms.app.messages.app.message.box.message.me.R;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import sms.app.messages.app.message.box.message.me.lists.ResultUtils;
import kotlinx.coroutines.CoroutineScope;

public final class ShowNotReadyToastCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final Activity $activity;
   public final Context $context;

   public ShowNotReadyToastCoroutine(Activity activity, Context context, Continuation completion) {
      super(2, completion);
      this.$activity = activity;
      this.$context = context;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      // Carries the activity and context into a fresh instance; the value argument is ignored.
      return new ShowNotReadyToastCoroutine(this.$activity, this.$context, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((ShowNotReadyToastCoroutine)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultUtils.throwOnFailure(result);
      String message;
      if (this.$context != null) {
         // The text is looked up from $context, not from $activity, so the two may differ.
         message = this.$context.getString(R.string.sub_the_billing_client_is_not_ready);
      } else {
         message = null;
      }

      // Duration 0 is Toast.LENGTH_SHORT.
      Toast.makeText(this.$activity, message, 0).show();
      return Unit.INSTANCE;
   }
}
