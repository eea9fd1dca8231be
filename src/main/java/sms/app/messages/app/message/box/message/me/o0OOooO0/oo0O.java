package sms.app.messages.app.message.box.message.me.o0OOooO0;

import kotlin.jvm.internal.Intrinsics;

/**
 * Null and equality checks under their short names; each hands on to Kotlin's Intrinsics.
 */
public final class oo0O {
    private oo0O() {
    }

    public static void OooO0o0(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    public static void OooO0Oo(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void OooO0O0(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static boolean R7N8DF4OVS(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static void o000oOoO(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }
}
