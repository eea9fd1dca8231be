package sms.app.messages.app.message.box.message.me.messageactions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import sms.app.messages.app.message.box.message.me.lists.ResultUtils;
import sms.app.messages.app.message.box.message.me.lambdas.SuspendLambda;
import sms.app.messages.app.message.box.message.me.continuations.Continuation2;
import sms.app.messages.app.message.box.message.me.suspension.CoroutineSingletons;
import sms.app.messages.app.message.box.message.me.scopes.CoroutineScope;

/**
 * Coroutine body that only invokes $callback. MarkThreadReadTask launches it into the main scope
 * so the callback runs there and not in the background body.
 */
public final class RunCallbackTask extends SuspendLambda implements Function2 {
    public final Function0 $callback;

    public RunCallbackTask(Function0 callback, Continuation2 continuation) {
        super(2, continuation);
        this.$callback = callback;
    }

    @Override
    public final Continuation2 create(Object value, Continuation2 completion) {
        return new RunCallbackTask(this.$callback, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((RunCallbackTask) create((CoroutineScope) scope, (Continuation2) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(result);
        // It runs once per invocation, and a null callback throws here.
        this.$callback.invoke();
        return Unit.INSTANCE;
    }
}
