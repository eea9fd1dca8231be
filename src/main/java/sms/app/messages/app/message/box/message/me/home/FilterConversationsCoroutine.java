/*
 * Coroutine body that reapplies the activity's current search query to the conversation list
 * adapter's filter. Only the activity is captured, so create copies that reference onto a new
 * continuation, and invoke builds such a copy and runs it at once. The body finishes in one pass
 * without suspending.
 */
package sms.app.messages.app.message.box.message.me.home;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sms.app.messages.app.message.box.message.me.adapters.ConversationListAdapter;
import sms.app.messages.app.message.box.message.me.common.CommonUtils;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import sms.app.messages.app.message.box.message.me.lists.ResultUtils;
import sms.app.messages.app.message.box.message.me.presenter.home.activity.HomeActivity;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class FilterConversationsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final HomeActivity activity;

   public FilterConversationsCoroutine(HomeActivity activity, Continuation completion) {
      super(2, completion);
      this.activity = activity;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new FilterConversationsCoroutine(this.activity, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((FilterConversationsCoroutine)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultUtils.throwOnFailure(result);
      HomeActivity activity = this.activity;
      ConversationListAdapter adapter = HomeActivity.getConversationNewAdapter(activity);
      // A null adapter is reported through the helper as an uninitialized property, and the throw
      // null after it guarantees the filter call is never reached.
      if (adapter == null) {
         CommonUtils.throwUninitializedPropertyAccessException("conversationNewAdapter");
         throw null;
      }

      // Android's Filter.filter does the filtering on a worker thread and publishes the results on
      // the main thread, so the list changes after this call returns.
      adapter.getFilter().filter(String.valueOf(HomeActivity.getSearchQuery(activity)));
      return Unit.INSTANCE;
   }
}
