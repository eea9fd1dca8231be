/*
 * Adapts a BlockingConversationsLambda to a LiveData Observer, passing each emitted value to the
 * function.
 */
package sms.app.messages.app.message.box.message.me.blocking;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Function;
import kotlin.jvm.internal.FunctionAdapter;

public final class BlockingObserver implements Observer, FunctionAdapter {

    private final Function1 function;


    public BlockingObserver(BlockingConversationsLambda function) {
        this.function = function;
    }

    /**
     * Two wrappers around equal functions are equal, matching any other Observer that is also a
     * FunctionAdapter; hashCode uses the same function so it agrees with equals.
     */
    @Override
    public final boolean equals(Object other) {
        return (other instanceof Observer && other instanceof FunctionAdapter)
                ? Intrinsics.areEqual(function,
                ((FunctionAdapter) other).getFunctionDelegate())
                : false;
    }

    @Override
    public final Function getFunctionDelegate() {
        return function;
    }

    @Override
    public final int hashCode() {
        return function.hashCode();
    }

    @Override
    public final void onChanged(Object t) {
        function.invoke(t);
    }
}
