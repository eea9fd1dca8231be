/*
 * Holds a list of kotlin-reflect TypeAttributeTranslator objects given at construction and returns
 * that same list reference from getTranslators.
 */
package sms.app.messages.app.message.box.message.me.translation;

import java.util.List;

import kotlin.reflect.jvm.internal.impl.types.TypeAttributeTranslator;

public final class TranslatorSet {
    private final List<TypeAttributeTranslator> translators;

    public TranslatorSet(List list) {
        this.translators = list;
    }

    public final List getTranslators() {
        return this.translators;
    }
}
