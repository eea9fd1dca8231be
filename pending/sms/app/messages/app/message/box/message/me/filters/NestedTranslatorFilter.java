/*
 * Tests whether a TypeNode's holder value, read through getHolder().withValue(), is a
 * ParamHolderType whose inner value is a ValueParam, and returns the answer as a boxed Boolean.
 * Only one level of wrapping is looked at.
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

public final class NestedTranslatorFilter extends Lambda implements Function1 {
    /**
     * The class keeps no state, so the single INSTANCE can be shared.
     */
    public static final NestedTranslatorFilter INSTANCE = new NestedTranslatorFilter();

    public NestedTranslatorFilter() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        // Any argument that is not a TypeNode throws ClassCastException here.
        BubbleType node = (TypeNode) obj;
        NullChecks.checkNotNullParameter(node, "it");
        // A null value fails both instanceof tests and gives false, as does a ParamHolderType
        // wrapping another ParamHolderType.
        ParamHolder param = node.getHolder().withValue();
        // Unlike HasTranslatorFilter, a bare ValueParam gives false. Only a ParamHolderType whose
        // inner value is a ValueParam counts.
        return Boolean.valueOf(param instanceof ParamHolderType ? ((ParamHolderType) param).getInner() instanceof ValueParam : false);
    }
}
