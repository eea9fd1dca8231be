package sms.app.messages.app.message.box.message.me.result;

import kotlin.ResultKt;

/**
 * Result checks; each hands on to Kotlin's Result functions.
 */
public final class ResultChecks {
    private ResultChecks() {
    }

    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }

    public static void throwIfFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
