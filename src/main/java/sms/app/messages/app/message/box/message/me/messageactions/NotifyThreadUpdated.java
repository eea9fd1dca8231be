/*
 * A suspend block that posts a MoveMessageEvent for one thread id, with the value 2, on the
 * default EventBus and does nothing else.
 */
package sms.app.messages.app.message.box.message.me.messageactions;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sms.app.messages.app.message.box.message.me.events.MoveMessageEvent;
import sms.app.messages.app.message.box.message.me.lists.ResultUtils;
import org.greenrobot.eventbus.EventBus;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;

public final class NotifyThreadUpdated extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The thread id captured at construction; create copies it into each new instance.
     */
    public final long $threadId;

    public NotifyThreadUpdated(long threadId, Continuation continuation) {
        super(2, continuation);
        this.$threadId = threadId;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new NotifyThreadUpdated(this.$threadId, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((NotifyThreadUpdated) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // No callback is attached, unlike NotifyThreadUpdatedTask, so a caller that must act
        // afterward has to do so itself.
        ResultUtils.throwOnFailure(result);
        // The second argument is the literal 2, the same value the task variant passes.
        EventBus.getDefault().post(new MoveMessageEvent(this.$threadId, 2));
        return Unit.INSTANCE;
    }
}
