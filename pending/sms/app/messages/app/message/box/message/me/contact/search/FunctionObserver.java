package sms.app.messages.app.message.box.message.me.contact.search;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

import sms.app.messages.app.message.box.message.me.o0OOoOOO.o000;
import sms.app.messages.app.message.box.message.me.o0OOooO0.oo0O;
import sms.app.messages.app.message.box.message.me.o0Oo00o0.SJowARcXwM;
import sms.app.messages.app.message.box.message.me.observers.ObserverFunction;

/**
 * LiveData observer that forwards every value to the wrapped function.
 */
public final class FunctionObserver implements Observer, SJowARcXwM {

    private final Function1 function;

    public FunctionObserver(ObserverFunction function) {
        this.function = function;
    }

    /**
     * Equality and hash follow the wrapped function, so two wrappers around the same function are
     * equal and hash alike. Anything that is not both an Observer and an SJowARcXwM is never
     * equal.
     */
    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof Observer) || !(obj instanceof SJowARcXwM)) {
            return false;
        }
        return oo0O.R7N8DF4OVS(getFunctionDelegate(), ((SJowARcXwM) obj).getFunctionDelegate());
    }

    @Override
    public final o000 getFunctionDelegate() {
        return this.function;
    }

    @Override
    public final int hashCode() {
        return getFunctionDelegate().hashCode();
    }

    @Override
    public final void onChanged(Object obj) {
        this.function.invoke(obj);
    }
}
