/*
 * Coroutine body that fills in the recipients of every scheduled message and then hands the list
 * on for publishing. For each ScheduledMessage it looks up recipients by their stored ids through
 * the view model's conversation repository and adds them to the message's own recipients list. It
 * never suspends, so it runs straight through in one pass. When the loop ends it launches
 * SetMessagesSuspend on the main scope with the same list.
 */
package sms.app.messages.app.message.box.message.me.schedule2;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sms.app.messages.app.message.box.message.base_module.model.ScheduledMessage;
import sms.app.messages.app.message.box.message.me.appsupport.CoroutineScopes;
import sms.app.messages.app.message.box.message.me.lists.ResultUtils;
import sms.app.messages.app.message.box.message.me.launcher.CoroutineLauncher;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;
import sms.app.messages.app.message.box.message.me.presenter.schedule.viewmodel.ScheduleMessagesViewModel;

public final class LoadRecipientsSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
  public final List $messages;
  public final ScheduleMessagesViewModel this$0;

  public LoadRecipientsSuspend(List list, Continuation continuation, ScheduleMessagesViewModel scheduleMessagesViewModel) {
    super(2, continuation);
    this.$messages = list;
    this.this$0 = scheduleMessagesViewModel;
  }

  @Override
  public final Continuation create(Object obj, Continuation continuation) {
    // Each start gets a fresh instance carrying the same list and view model, bound to the new
    // continuation; the scope argument is not kept.
    return new LoadRecipientsSuspend(this.$messages, continuation, this.this$0);
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    // invoke builds that instance and runs its body at once, with Unit as the resumed value.
    return ((LoadRecipientsSuspend) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
    ResultUtils.throwOnFailure(obj);
    for (Object item : this.$messages) {
      ScheduledMessage scheduledMessage = (ScheduledMessage) item;
      ArrayList recipientsByIds = ScheduleMessagesViewModel.getConversationRepository(this.this$0).getRecipientsByIds(scheduledMessage.getRecipientsListIds());
      // The looked-up recipients are added to the list returned by getRecipientsList rather than
      // replacing it.
      scheduledMessage.getRecipientsList().addAll(recipientsByIds);
    }
    // The list handed on is the same object the loop just changed, not a copy, and the setValue
    // call in SetMessagesSuspend runs on the main scope.
    CoroutineLauncher.launch(CoroutineScopes.getMainScope(), null, new SetMessagesSuspend(this.$messages, null, this.this$0), 3);
    return Unit.INSTANCE;
  }
}
