package sms.app.messages.app.message.box.message.me.o000ooO;

import kotlin.ResultKt;

/**
 * Result helpers under their short names; each hands on to Kotlin's Result functions.
 */
public final class o0000Ooo {
    private o0000Ooo() {
    }

    public static void Oooooo(Object result) {
        ResultKt.throwOnFailure(result);
    }

    public static Object OooO(Throwable exception) {
        return ResultKt.createFailure(exception);
    }
}
