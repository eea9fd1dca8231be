package sms.app.messages.app.message.box.message.me.messageactions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import sms.app.messages.app.message.box.message.me.events.MoveMessageEvent;
import sms.app.messages.app.message.box.message.me.lists.ResultUtils;
import sms.app.messages.app.message.box.message.network.EventBus;
import sms.app.messages.app.message.box.message.me.lambdas.SuspendLambda;
import sms.app.messages.app.message.box.message.me.continuations.Continuation2;
import sms.app.messages.app.message.box.message.me.suspension.CoroutineSingletons;
import sms.app.messages.app.message.box.message.me.scopes.CoroutineScope;

/**
 * Posts the same event as NotifyThreadUpdated for $id, with 2 as the second argument, and then
 * invokes $callback.
 */
public final class NotifyThreadUpdatedTask extends SuspendLambda implements Function2 {
    public final Function0 $callback;
    public final long $id;

    public NotifyThreadUpdatedTask(long id, Function0 callback, Continuation2 continuation) {
        super(2, continuation);
        this.$id = id;
        this.$callback = callback;
    }

    @Override
    public final Continuation2 create(Object value, Continuation2 completion) {
        return new NotifyThreadUpdatedTask(this.$id, this.$callback, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((NotifyThreadUpdatedTask) create((CoroutineScope) scope, (Continuation2) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(result);
        EventBus.getDefault().post(new MoveMessageEvent(this.$id, 2));
        // The callback runs only after post returns. A null callback throws after the event has
        // already gone out.
        this.$callback.invoke();
        return Unit.INSTANCE;
    }
}
