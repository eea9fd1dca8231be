package sms.app.messages.app.message.box.message.me.common;

import kotlin.jvm.internal.Intrinsics;

// Null and lateinit checks, handed on to Kotlin's Intrinsics.
public final class CommonUtils {

    private CommonUtils() {
    }

    public static void checkNotNullParameter(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    public static void throwUninitializedPropertyAccessException(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }
}
