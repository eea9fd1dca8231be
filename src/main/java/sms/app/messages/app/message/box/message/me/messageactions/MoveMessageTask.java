/*
 * A coroutine body that posts a MoveMessageEvent for the requested message to the default EventBus
 * and then runs the request's callback. The request object carries the message type, id and
 * callback.
 */
package sms.app.messages.app.message.box.message.me.messageactions;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sms.app.messages.app.message.box.message.me.lists.ResultUtils;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import org.greenrobot.eventbus.EventBus;
import sms.app.messages.app.message.box.message.me.events.MoveMessageEvent;

public final class MoveMessageTask extends SuspendLambda implements Function2<Object, Object, Object> {
   public final MoveRequest request;

   public MoveMessageTask(MoveRequest request, Continuation completion) {
      super(2, completion);
      this.request = request;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new MoveMessageTask(this.request, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((MoveMessageTask)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultUtils.throwOnFailure(result);
      MoveRequest moveRequest = this.request;
      // The branch is chosen by an exact match of the type with "sms"; each branch posts an event
      // built from the message id and 5.
      if (Intrinsics.areEqual(moveRequest.getType(), "sms")) {
         EventBus.getDefault().post(new MoveMessageEvent(moveRequest.getMessageId(), 5));
      } else {
         EventBus.getDefault().post(new MoveMessageEvent(moveRequest.getMessageId(), 5));
      }

      // The callback runs on the coroutine's own thread right after the post returns, never before
      // it.
      moveRequest.getCallback().invoke();
      return Unit.INSTANCE;
   }
}
