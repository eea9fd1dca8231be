/*
 * Coroutine body, launched on the main scope by LoadRecipientsSuspend, that publishes the
 * recipient-filled message list. It sets that list as the value of the view model's
 * updated-schedule holder and finishes in one pass without suspending. create copies the captured
 * list and view model into a fresh instance for each start, and invoke runs the body at once with
 * Unit.
 */
package sms.app.messages.app.message.box.message.me.schedule2;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sms.app.messages.app.message.box.message.me.lists.ResultUtils;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;
import sms.app.messages.app.message.box.message.me.presenter.schedule.viewmodel.ScheduleMessagesViewModel;

public final class SetMessagesSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
  public final List $messages;
  public final ScheduleMessagesViewModel this$0;

  public SetMessagesSuspend(List list, Continuation continuation, ScheduleMessagesViewModel scheduleMessagesViewModel) {
    super(2, continuation);
    this.this$0 = scheduleMessagesViewModel;
    this.$messages = list;
  }

  @Override
  public final Continuation create(Object obj, Continuation continuation) {
    return new SetMessagesSuspend(this.$messages, continuation, this.this$0);
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    return ((SetMessagesSuspend) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
    ResultUtils.throwOnFailure(obj);
    // The value stored is the same list object LoadRecipientsSuspend filled; nothing here copies
    // or checks it.
    ScheduleMessagesViewModel.getUpdatedScheduleMessage(this.this$0).setValue(this.$messages);
    return Unit.INSTANCE;
  }
}
