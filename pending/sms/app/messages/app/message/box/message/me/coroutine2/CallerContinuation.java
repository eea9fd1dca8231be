/*
 * Holds the suspended state of a SessionSettings.isConnected call: the owning settings, a working
 * reference, the last result and a step counter.
 */
package sms.app.messages.app.message.box.message.me.coroutine2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class CallerContinuation extends ContinuationImpl {

    public final SessionSettings owner;

    public SessionSettings current;

    public Object result;

    public int label;

    public CallerContinuation(SessionSettings sessionSettings, Continuation continuation2) {
        super(continuation2);
        this.owner = sessionSettings;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label without changing its lower bits, then re-enters isConnected
        // with this same frame instead of a new one.
        this.label |= Integer.MIN_VALUE;
        SessionSettings sessionSettings = this.owner;
        return sessionSettings.isConnected(this);
    }
}
