/*
 * A one-shot coroutine body: invoke binds a fresh copy of this task to the given completion
 * through create, then runs invokeSuspend. That step calls the stored onComplete callback once and
 * finishes with Unit, and it never suspends, so the callback runs within the first step.
 */
package sms.app.messages.app.message.box.message.me.messageactions;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;


import sms.app.messages.app.message.box.message.me.lists.ResultUtils;

/** Tells the caller, on the main scope, that the resend ended because the message was not found. */
public final class CompleteWithoutMessageTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function0 onComplete;

    public CompleteWithoutMessageTask(Function0 onComplete, Continuation continuation) {
        super(2, continuation);
        this.onComplete = onComplete;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Only onComplete is carried over; the value argument is ignored, since the task takes no
        // input from the scope.
        return new CompleteWithoutMessageTask(this.onComplete, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((CompleteWithoutMessageTask) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultUtils.throwOnFailure(result);
        this.onComplete.invoke();
        return Unit.INSTANCE;
    }
}
