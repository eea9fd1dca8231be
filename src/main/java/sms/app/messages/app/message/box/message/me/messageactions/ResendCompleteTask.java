/*
 * A one-shot coroutine body carrying the resent message and a completion callback: invoke binds a
 * fresh copy to the given completion via create and runs invokeSuspend. That step calls onComplete
 * once and returns Unit without suspending.
 */
package sms.app.messages.app.message.box.message.me.messageactions;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;


import sms.app.messages.app.message.box.message.base_module.model.Message;
import sms.app.messages.app.message.box.message.me.lists.ResultUtils;

/** Tells the caller, on the main scope, that the stored message was sent again. */
public final class ResendCompleteTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Message message;
    public final Function0 onComplete;

    public ResendCompleteTask(Message message, Function0 onComplete, Continuation continuation) {
        super(2, continuation);
        this.message = message;
        this.onComplete = onComplete;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Both fields are kept and value is ignored, so each run sees the same message and
        // callback as the instance it was made from.
        return new ResendCompleteTask(this.message, this.onComplete, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ResendCompleteTask) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultUtils.throwOnFailure(result);
        this.onComplete.invoke();
        return Unit.INSTANCE;
    }
}
