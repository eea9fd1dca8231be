package sms.app.messages.app.message.box.message.me.coroutine2;

import sms.app.messages.app.message.box.message.me.coroutines.ContinuationImpl;
import sms.app.messages.app.message.box.message.me.continuation.Continuation2;

/**
 * Resume frame for SessionSettings.isConnected, keeping the owner and current settings across
 * suspensions.
 */
public final class CallerContinuation extends ContinuationImpl {

    public final SessionSettings owner;

    public SessionSettings current;

    public Object result;

    public int label;

    public CallerContinuation(SessionSettings sessionSettings, Continuation2 continuation2) {
        super(continuation2);
        this.owner = sessionSettings;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit flags a resume, while the low bits still hold the saved state number.
        this.label |= Integer.MIN_VALUE;
        SessionSettings sessionSettings = this.owner;
        return sessionSettings.isConnected(this);
    }
}
