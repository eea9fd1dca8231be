/*
 * Shows an "error saving APK" toast on the activity of the adapter it holds. It is written as a
 * Kotlin suspend lambda. create makes a fresh instance bound to a continuation. invoke creates
 * that instance and runs invokeSuspend at once with Unit. invokeSuspend never suspends, so it runs
 * in one step and returns Unit.
 */
package sms.app.messages.app.message.box.message.me.adapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sms.app.messages.app.message.box.message.me.R;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import sms.app.messages.app.message.box.message.adlist.callback.AppHelpers;
import sms.app.messages.app.message.box.message.me.lists.ResultUtils;
import kotlinx.coroutines.CoroutineScope;

public final class SaveApkErrorCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final MmsPreviewAdapter adapter;

   public SaveApkErrorCoroutine(MmsPreviewAdapter adapter, Continuation completion) {
      // The arity of 2 matches the (scope, continuation) arguments of Function2.
      super(2, completion);
      this.adapter = adapter;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      // Ignores the value argument and keeps only the adapter, so each run gets its own
      // continuation.
      return new SaveApkErrorCoroutine(this.adapter, completion);
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      return ((SaveApkErrorCoroutine)this.create((CoroutineScope)p1, (Continuation)p2)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object obj) {
      ResultUtils.throwOnFailure(obj);
      // Both the toast's context and its text come from the adapter's activity, through the static
      // accessor.
      AppHelpers.showToast(MmsPreviewAdapter.getActivity(this.adapter), MmsPreviewAdapter.getActivity(this.adapter).getString(R.string.error_save_apk));
      return Unit.INSTANCE;
   }
}
