/*
 * Identity function over SimpleFunctionDescriptor: invoke casts the argument, runs it through a
 * null check and hands the same object back. With no fields besides the static INSTANCE, one
 * shared object serves every call.
 */
package sms.app.messages.app.message.box.message.me.lambdas;

import kotlin.jvm.functions.Function1;

import sms.app.messages.app.message.box.message.me.checks.NullChecks;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.jvm.internal.impl.descriptors.SimpleFunctionDescriptor;

public final class MostSpecificFunctionSelector extends Lambda implements Function1
{
    public static final MostSpecificFunctionSelector INSTANCE;

    static {
        INSTANCE = new MostSpecificFunctionSelector();
    }

    public MostSpecificFunctionSelector() {
        super(1);
    }

    @Override
    public final Object invoke(final Object o) {
        // Only the cast can reject a wrong type, with ClassCastException; null gets past it and
        // reaches the check instead.
        final SimpleFunctionDescriptor functionDescriptor = (SimpleFunctionDescriptor) o;
        NullChecks.checkParameterNotNull(functionDescriptor, "$this$selectMostSpecificInEachOverridableGroup");
        return functionDescriptor;
    }
}
