/*
 * Turns a Java Class into its Kotlin KClass. All five static methods make the same
 * Reflection.getOrCreateKotlinClass call, so callers may use whichever name they know.
 */
package sms.app.messages.app.message.box.message.me.runtime;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

/**
 * The Kotlin class of a Java class; hands on to Kotlin's Reflection.
 */
public final class ClassRef {
    /**
     * The private constructor stops instances; every member is static.
     */
    private ClassRef() {
    }

    public static KClass of(Class<?> jClass) {
        return Reflection.getOrCreateKotlinClass(jClass);
    }

    public static KClass kotlinClass(Class<?> jClass) {
        return Reflection.getOrCreateKotlinClass(jClass);
    }

    public static KClass classOf(Class<?> jClass) {
        return Reflection.getOrCreateKotlinClass(jClass);
    }

    public static KClass forClass(Class<?> jClass) {
        return Reflection.getOrCreateKotlinClass(jClass);
    }

    public static KClass getOrCreateKotlinClass(Class<?> jClass) {
        return Reflection.getOrCreateKotlinClass(jClass);
    }
}
