/*
 * Coroutine body that looks up display names for the activity's addresses through the conversation
 * repository. It then launches SubjectTextUpdater on the main scope with that result. The lookup
 * runs in whatever scope launched this body, and only the text update is handed to the main scope,
 * where view changes belong. The body never suspends, so it completes in a single step.
 */
package sms.app.messages.app.message.box.message.me.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sms.app.messages.app.message.box.message.me.appsupport.CoroutineScopes;
import sms.app.messages.app.message.box.message.me.lists.ResultUtils;
import sms.app.messages.app.message.box.message.me.launcher.CoroutineLauncher;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;
import sms.app.messages.app.message.box.message.me.presenter.msgcompose.activity.ComposeActivity;

public final class ContactNameLoader extends SuspendLambda implements Function2<Object, Object, Object> {
   public final ComposeActivity activity;

   public ContactNameLoader(ComposeActivity activity, Continuation continuation) {
      super(2, continuation);
      this.activity = activity;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      return new ContactNameLoader(this.activity, continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      return ((ContactNameLoader)this.create((CoroutineScope)scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // Rethrows a failure result passed into the continuation before the repository is queried.
      ResultUtils.throwOnFailure(result);
      int requestCode = ComposeActivity.requestCode;
      ComposeActivity activity = this.activity;
      // findByAddresses returns one String for the whole address set, not one name per address.
      String names = activity.getConversationRepository().findByAddresses(ComposeActivity.getAddresses(activity));
      // The names string is captured by SubjectTextUpdater, so the main-scope update uses the
      // value found here.
      CoroutineLauncher.launch(CoroutineScopes.getMainScope(), null, new SubjectTextUpdater(names, null, activity), 3);
      return Unit.INSTANCE;
   }
}
