/*
 * Coroutine body that reports a scheduled send by passing a fixed message string to a one-argument
 * callback. create copies the callback into an instance bound to the given continuation, and
 * invoke runs that instance's invokeSuspend with Unit.
 */
package sms.app.messages.app.message.box.message.compose.tasks;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import sms.app.messages.app.message.box.message.me.lists.ResultUtils;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;

public final class ScheduleSentCallback extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function1 $callback;

    public ScheduleSentCallback(Function1 function1, Continuation continuation2) {
        super(2, continuation2);
        this.$callback = function1;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        return new ScheduleSentCallback(this.$callback, continuation2);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ScheduleSentCallback) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // The resumed result is handed to ResultUtils.throwOnFailure before the callback, so the
        // callback is reached only if that call returns.
        ResultUtils.throwOnFailure(obj);
        this.$callback.invoke("Schedule Message Sent Successfully");
        return Unit.INSTANCE;
    }
}
