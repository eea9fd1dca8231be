/*
 * Identity function over CallableDescriptor: invoke casts its argument, sends it to a null check
 * and returns that same object. It holds no state, so the single INSTANCE from the static block is
 * reused everywhere.
 */
package sms.app.messages.app.message.box.message.me.lambdas;

import kotlin.jvm.functions.Function1;

import sms.app.messages.app.message.box.message.me.checks.NullChecks;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor;

public final class MostSpecificPropertySelector extends Lambda implements Function1
{
    public static final MostSpecificPropertySelector INSTANCE;

    static {
        INSTANCE = new MostSpecificPropertySelector();
    }

    public MostSpecificPropertySelector() {
        super(1);
    }

    @Override
    public final Object invoke(final Object o) {
        // Casting to CallableDescriptor accepts any descriptor of that type, while null slips past
        // the cast and reaches the check.
        final CallableDescriptor descriptor = (CallableDescriptor) o;
        NullChecks.checkParameterNotNull(descriptor, "$this$selectMostSpecificInEachOverridableGroup");
        return descriptor;
    }
}
