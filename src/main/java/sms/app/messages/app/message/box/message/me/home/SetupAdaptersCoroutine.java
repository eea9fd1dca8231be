/*
 * Coroutine body that connects the home screen's data to its views. It subscribes to the view
 * model's conversations and archive count LiveData, each through a HomeCallbacks wrapped in
 * ObserverFunctionWrapper, and then attaches the navigation adapter to the navigation
 * RecyclerView. create and invoke copy the activity onto a new continuation and run it at once
 * without suspending.
 */
package sms.app.messages.app.message.box.message.me.home;

import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sms.app.messages.app.message.box.message.me.adapters.NavigationAdapter;
import sms.app.messages.app.message.box.message.me.common.CommonUtils;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import sms.app.messages.app.message.box.message.me.lists.ResultUtils;
import sms.app.messages.app.message.box.message.me.presenter.home.activity.HomeActivity;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class SetupAdaptersCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final HomeActivity activity;

   public SetupAdaptersCoroutine(HomeActivity activity, Continuation completion) {
      super(2, completion);
      this.activity = activity;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new SetupAdaptersCoroutine(this.activity, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((SetupAdaptersCoroutine)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultUtils.throwOnFailure(result);
      HomeActivity activity = this.activity;
      LiveData conversations = activity.getHomeViewModel().getConversations();
      HomeCallbacks conversationsCallback = new HomeCallbacks(activity, 12);
      // With the activity as LifecycleOwner, LiveData delivers updates only while the activity is
      // at least started and removes the observer when it is destroyed.
      conversations.observe(activity, new ObserverFunctionWrapper(conversationsCallback));
      LiveData archiveCount = activity.getHomeViewModel().getArchiveCount();
      HomeCallbacks archiveCountCallback = new HomeCallbacks(activity, 13);
      archiveCount.observe(activity, new ObserverFunctionWrapper(archiveCountCallback));
      RecyclerView recyclerView = activity.getBinding().navigation.list;
      NavigationAdapter adapter = HomeActivity.getNavMenuAdapter(activity);
      // A null adapter is reported through the helper as an uninitialized property, and the throw
      // null stops execution before setAdapter.
      if (adapter == null) {
         CommonUtils.throwUninitializedPropertyAccessException("navMenuAdapter");
         throw null;
      }

      recyclerView.setAdapter(adapter);
      return Unit.INSTANCE;
   }
}
