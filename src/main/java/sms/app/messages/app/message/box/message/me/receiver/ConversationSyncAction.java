/*
 * Runs as a coroutine body that posts a NewMessageEvent for one thread id on the default EventBus
 * and then finishes. The launcher calls invoke, which builds a fresh copy through create and runs
 * invokeSuspend at once. There is no suspension point, so the post happens in a single step.
 */
package sms.app.messages.app.message.box.message.me.receiver;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import sms.app.messages.app.message.box.message.me.events.NewMessageEvent;
import org.greenrobot.eventbus.EventBus;

public final class ConversationSyncAction extends SuspendLambda implements Function2<Object, Object, Object> {
   public final long threadId;

   public ConversationSyncAction(long threadId, Continuation continuation) {
      super(2, continuation);
      this.threadId = threadId;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      return new ConversationSyncAction(this.threadId, continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      return ((ConversationSyncAction)this.create((CoroutineScope)scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // Rethrows if the value passed in carries a failure, so a failed resume never posts the
      // event.
      ResultKt.throwOnFailure(result);
      EventBus.getDefault().post(new NewMessageEvent(this.threadId, false));
      return Unit.INSTANCE;
   }
}
