/*
 * Coroutine body that calls callback once with the captured long, boxed as a Long, and completes
 * with Unit. The launcher calls invoke, which builds a fresh copy through create and runs it.
 */
package sms.app.messages.app.message.box.message.me.tasks;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import sms.app.messages.app.message.box.message.me.lists.ResultUtils;

/**
 * Coroutine body that hands one captured long value to the callback, on the scope it is launched
 * on (AdCallback launches it on the main scope).
 */
public final class CallbackLaunchBlock extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function1 callback;
    public final long value;

    public CallbackLaunchBlock(Function1 callback, long value, Continuation continuation) {
        super(2, continuation);
        this.callback = callback;
        this.value = value;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each launch gets its own instance tied to the given continuation, carrying over callback
        // and value.
        return new CallbackLaunchBlock(this.callback, this.value, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The scope argument is not read by the body; only the continuation matters.
        return ((CallbackLaunchBlock) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultUtils.throwOnFailure(obj);
        // Runs on whatever dispatcher the launching scope uses, so the callback must suit that
        // thread.
        this.callback.invoke(Long.valueOf(this.value));
        return Unit.INSTANCE;
    }
}
