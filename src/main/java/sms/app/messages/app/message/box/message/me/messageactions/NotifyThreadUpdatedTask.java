/*
 * A suspend block that posts a MoveMessageEvent for the given id with the value 2, then runs the
 * supplied callback. UpdateMessageBoxTask launches it on the main scope after its provider write.
 */
package sms.app.messages.app.message.box.message.me.messageactions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import sms.app.messages.app.message.box.message.me.events.MoveMessageEvent;
import sms.app.messages.app.message.box.message.me.lists.ResultUtils;
import org.greenrobot.eventbus.EventBus;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;

public final class NotifyThreadUpdatedTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function0 $callback;
    /**
     * The id placed in the event; UpdateMessageBoxTask passes the message id from its request.
     */
    public final long $id;

    public NotifyThreadUpdatedTask(long id, Function0 callback, Continuation continuation) {
        super(2, continuation);
        this.$id = id;
        this.$callback = callback;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new NotifyThreadUpdatedTask(this.$id, this.$callback, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((NotifyThreadUpdatedTask) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(result);
        // The event is posted before the callback, so subscribers are notified even if the
        // callback throws. A null callback throws on the next line, after the post.
        EventBus.getDefault().post(new MoveMessageEvent(this.$id, 2));
        this.$callback.invoke();
        return Unit.INSTANCE;
    }
}
