/*
 * Identity function over PropertyDescriptor: invoke casts its argument, passes it to a null check
 * and returns it unchanged. It keeps no state, so the one INSTANCE built in the static block can
 * be shared by every caller.
 */
package sms.app.messages.app.message.box.message.me.lambdas;

import kotlin.jvm.functions.Function1;

import sms.app.messages.app.message.box.message.me.checks.NullChecks;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.jvm.internal.impl.descriptors.PropertyDescriptor;

public final class MostSpecificConstructorSelector extends Lambda implements Function1
{
    public static final MostSpecificConstructorSelector INSTANCE;

    static {
        INSTANCE = new MostSpecificConstructorSelector();
    }

    public MostSpecificConstructorSelector() {
        super(1);
    }

    @Override
    public final Object invoke(final Object o) {
        // A null argument passes this cast and goes on to the check, while any
        // non-PropertyDescriptor throws ClassCastException here.
        final PropertyDescriptor descriptor = (PropertyDescriptor) o;
        NullChecks.checkParameterNotNull(descriptor, "$this$selectMostSpecificInEachOverridableGroup");
        return descriptor;
    }
}
