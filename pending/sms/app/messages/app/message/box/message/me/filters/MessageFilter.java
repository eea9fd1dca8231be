/*
 * Adapts TypeNodeChecks.matches into a one-argument Kotlin function object, so the check can be
 * passed wherever a Function1 over TypeNode is expected.
 */
package sms.app.messages.app.message.box.message.me.filters;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;
import sms.app.messages.app.message.box.message.me.types.TypeNode;
import sms.app.messages.app.message.box.message.me.types.TypeNodeChecks;

public final class MessageFilter extends Lambda implements Function1 {
    public static final MessageFilter INSTANCE = new MessageFilter();

    public MessageFilter() {
        // Arity 1 tells the Lambda base class this function takes exactly one argument.
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        // Stateless, so the single INSTANCE can be shared. Non-TypeNode arguments throw
        // ClassCastException.
        return TypeNodeChecks.matches((TypeNode) obj);
    }
}
