package sms.app.messages.app.message.box.message.me.reflect;

import kotlin.jvm.internal.MutablePropertyReference1Impl;

/**
 * Kotlin's reference to a mutable member property, built from the owner class, the property name
 * and its getter's JVM signature; subclasses supply get and set.
 */
public abstract class MutablePropertyAccessor extends MutablePropertyReference1Impl {
    protected MutablePropertyAccessor(Class<?> owner, String name, String signature) {
        super(owner, name, signature, 0);
    }
}
