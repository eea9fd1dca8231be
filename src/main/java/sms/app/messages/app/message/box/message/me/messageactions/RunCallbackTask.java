/*
 * A suspend block whose only work is to invoke the callback it was built with. MarkThreadReadTask
 * launches it on the main scope, so the callback runs there rather than inside
 * MarkThreadReadTask's own block.
 */
package sms.app.messages.app.message.box.message.me.messageactions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import sms.app.messages.app.message.box.message.me.lists.ResultUtils;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;

public final class RunCallbackTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function0 $callback;

    public RunCallbackTask(Function0 callback, Continuation continuation) {
        super(2, continuation);
        this.$callback = callback;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // create copies the callback into a fresh instance for each start, because each run is
        // bound to its own continuation.
        return new RunCallbackTask(this.$callback, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((RunCallbackTask) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(result);
        // The callback's return value is discarded, and the block returns Unit.
        this.$callback.invoke();
        return Unit.INSTANCE;
    }
}
