/*
 * Coroutine body that opens a conversation screen through ActivityHelpersKt.openConversation,
 * using the thread id held in a shared holder object. OpenThreadCoroutine launches it on the main
 * scope when the repository already knows a thread for the address. create and invoke copy the
 * activity and the holder onto a new continuation and run it straight away.
 */
package sms.app.messages.app.message.box.message.me.home;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sms.app.messages.app.message.box.message.me.base.ClickTimestamp;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import sms.app.messages.app.message.box.message.me.lists.ResultUtils;
import sms.app.messages.app.message.box.message.adlist.callback.ActivityHelpersKt;
import sms.app.messages.app.message.box.message.me.presenter.home.activity.HomeActivity;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class SendDraftCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final HomeActivity activity;
   /**
    * Only the reference is kept, and its value field is read when the body runs, so the id used is
    * whatever the holder contains at that moment.
    */
   public final ClickTimestamp timestamp;

   public SendDraftCoroutine(HomeActivity activity, ClickTimestamp timestamp, Continuation completion) {
      super(2, completion);
      this.activity = activity;
      this.timestamp = timestamp;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new SendDraftCoroutine(this.activity, this.timestamp, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((SendDraftCoroutine)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultUtils.throwOnFailure(result);
      ActivityHelpersKt.openConversation(this.activity, this.timestamp.value, null, 0L, false, null, false, true, null, null, null, false);
      return Unit.INSTANCE;
   }
}
