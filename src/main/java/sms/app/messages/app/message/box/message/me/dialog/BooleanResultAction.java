/*
 * Wraps a one-argument callback as a no-argument function whose behavior is fixed by an index set
 * at construction. For indexes 0, 1 and 2 it calls the callback with false right away. For any
 * other index it launches a coroutine on the main scope and gives it the callback. invoke forwards
 * to dispatch, so every call on one instance does the same thing.
 */
package sms.app.messages.app.message.box.message.me.dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import sms.app.messages.app.message.box.message.me.appsupport.CoroutineScopes;
import sms.app.messages.app.message.box.message.me.launcher.CoroutineLauncher;
import kotlin.jvm.internal.Lambda;
import sms.app.messages.app.message.box.message.compose.tasks.ScheduleSentCallback;

public final class BooleanResultAction extends Lambda<Unit> implements Function0<Unit> {
    public final int index;
    public final Function1 block;

    /**
     * super(0) gives the lambda an arity of zero, which matches Function0.
     */
    public BooleanResultAction(int i, Function1 function1) {
        super(0);
        this.index = i;
        this.block = function1;
    }

    public final void dispatch() {
        // Example: new BooleanResultAction(2, f).invoke() calls f.invoke(false) once. Index 7
        // takes the default branch and starts the coroutine instead.
        int i = this.index;
        Function1 function1 = this.block;
        switch (i) {
            case 0:
                function1.invoke(Boolean.FALSE);
                return;
            case 1:
                function1.invoke(Boolean.FALSE);
                return;
            case 2:
                function1.invoke(Boolean.FALSE);
                return;
            default:
                // Hands the callback to a coroutine on the main scope
                CoroutineLauncher.launch(CoroutineScopes.getMainScope(), null, new ScheduleSentCallback(function1, null), 3);
                return;
        }
    }

    @Override
    public final Unit invoke() {
        // Every branch, default included, calls dispatch and returns Unit, so the index has no
        // effect at this level.
        switch (this.index) {
            case 0:
                dispatch();
                return Unit.INSTANCE;
            case 1:
                dispatch();
                return Unit.INSTANCE;
            case 2:
                dispatch();
                return Unit.INSTANCE;
            default:
                dispatch();
                return Unit.INSTANCE;
        }
    }
}
