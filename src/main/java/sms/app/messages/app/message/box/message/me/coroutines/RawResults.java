package sms.app.messages.app.message.box.message.me.coroutines;

import kotlin.ResultKt;

/** A failed Result in the raw form that compiled coroutine bodies receive (Kotlin code cannot build it). */
final class RawResults {

    private RawResults() {
    }

    static Object failure(Throwable exception) {
        return ResultKt.createFailure(exception);
    }
}
