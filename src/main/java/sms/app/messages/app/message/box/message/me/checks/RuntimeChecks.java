package sms.app.messages.app.message.box.message.me.checks;

import kotlin.jvm.internal.Intrinsics;

/**
 * Equality and parameter checks; each hands on to Kotlin's Intrinsics.
 */
public final class RuntimeChecks {
    private RuntimeChecks() {
    }

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static void checkParameterNotNull(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }
}
