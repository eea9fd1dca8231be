/*
 * Declares three plain getters and one call that takes the caller's Continuation, so it can
 * suspend.
 */
package sms.app.messages.app.message.box.message.me.coroutine2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public interface Resumable {
    Boolean getContext();

    CoroutineContext getEmpty();

    Double getTelemetry();

    Object isCancelled(Continuation continuation2);
}
