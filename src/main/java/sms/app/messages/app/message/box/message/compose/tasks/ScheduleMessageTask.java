/*
 * Coroutine body that stores a scheduled message and arms its alarm through
 * ComposeMessageViewModel, then reports back through a one-argument callback. create copies the
 * captured view model, message and callback into a new instance for the given continuation, and
 * invoke runs that instance's invokeSuspend with Unit. The steps run in a fixed order within one
 * pass, and invokeSuspend returns Unit without suspending.
 */
package sms.app.messages.app.message.box.message.compose.tasks;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import sms.app.messages.app.message.box.message.base_module.model.ScheduledMessage;
import sms.app.messages.app.message.box.message.me.dialog.BooleanResultAction;
import sms.app.messages.app.message.box.message.me.lists.ResultUtils;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;
import sms.app.messages.app.message.box.message.me.scheduling.ScheduleRepository;
import sms.app.messages.app.message.box.message.me.presenter.msgcompose.viewmodel.ComposeMessageViewModel;

public final class ScheduleMessageTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function1 $callback;
    public final ScheduledMessage $scheduledMessage;
    public final ComposeMessageViewModel viewModel;

    public ScheduleMessageTask(ComposeMessageViewModel composeMessageViewModel, 
                        ScheduledMessage scheduledMessage, Function1 function1, 
                        Continuation continuation2) {
        super(2, continuation2);
        this.viewModel = composeMessageViewModel;
        this.$scheduledMessage = scheduledMessage;
        this.$callback = function1;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        return new ScheduleMessageTask(this.viewModel, this.$scheduledMessage, 
                                    this.$callback, continuation2);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ScheduleMessageTask) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(obj);
        ScheduleRepository scheduleRepository = ComposeMessageViewModel.getScheduleRepository(this.viewModel);
        // The repository is reached through a static accessor on the view model, and null is
        // passed as the second argument of scheduleMessage.
        scheduleRepository.scheduleMessage(this.$scheduledMessage, null);
        // The alarm is set only after scheduleMessage returns, so an exception there leaves no
        // alarm set.
        ComposeMessageViewModel.setScheduledAlarm(this.viewModel, this.$scheduledMessage);
        // The callback is wrapped in a BooleanResultAction and invoked last, so it runs only after
        // both earlier steps have completed.
        new BooleanResultAction(3, this.$callback).invoke();
        return Unit.INSTANCE;
    }
}
