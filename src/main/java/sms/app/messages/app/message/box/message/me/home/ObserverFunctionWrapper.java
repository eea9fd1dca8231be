/*
 * Adapts a HomeCallbacks function to an androidx lifecycle Observer, forwarding each onChanged
 * value to the function's invoke. Equality and hashing both go by the wrapped function, so two
 * wrappers around the same callbacks are equal and share a hash code.
 */
package sms.app.messages.app.message.box.message.me.home;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

import kotlin.Function;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.FunctionAdapter;

public final class ObserverFunctionWrapper implements Observer, FunctionAdapter {
    private final Function1 function;

    public ObserverFunctionWrapper(HomeCallbacks callbacks) {
        function = callbacks;
    }

    @Override
    public final boolean equals(Object that) {
        // Any object that is both an Observer and a FunctionAdapter is compared by its delegate,
        // not only instances of this class.
        if (!(that instanceof Observer) || !(that instanceof FunctionAdapter)) {
            return false;
        }
        return Intrinsics.areEqual(this.function, ((FunctionAdapter) that).getFunctionDelegate());
    }

    @Override
    public final Function getFunctionDelegate() {
        // The wrapped function must also be a Function, or this cast throws
        // ClassCastException.
        return (Function) this.function;
    }

    @Override
    public final int hashCode() {
        return this.function.hashCode();
    }

    @Override
    public final void onChanged(Object obj) {
        this.function.invoke(obj);
    }
}
