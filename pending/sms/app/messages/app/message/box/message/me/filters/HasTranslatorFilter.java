/*
 * Kotlin one-argument predicate, shared as the INSTANCE singleton, that takes a TypeNode and
 * reports whether the parameter holder reached through getHolder().withValue() is a ValueParam or
 * a ParamHolderType.
 */
package sms.app.messages.app.message.box.message.me.filters;

import kotlin.jvm.functions.Function1;

import sms.app.messages.app.message.box.message.me.checks.NullChecks;
import kotlin.jvm.internal.Lambda;
import sms.app.messages.app.message.box.message.me.params.ParamHolder;
import sms.app.messages.app.message.box.message.me.params.ParamHolderType;
import sms.app.messages.app.message.box.message.me.params.ValueParam;
import sms.app.messages.app.message.box.message.me.types.BubbleType;
import sms.app.messages.app.message.box.message.me.types.TypeNode;

public final class HasTranslatorFilter extends Lambda implements Function1 {
    public static final HasTranslatorFilter INSTANCE = new HasTranslatorFilter();

    public HasTranslatorFilter() {
        // Passing 1 declares the arity of one that Lambda expects for a Function1.
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        BubbleType node = (TypeNode) obj;
        NullChecks.checkNotNullParameter(node, "it");
        ParamHolder param = node.getHolder().withValue();
        // The result is boxed because Function1.invoke returns Object; any other holder, including
        // null, gives false.
        return Boolean.valueOf(param instanceof ValueParam || (param instanceof ParamHolderType));
    }
}
