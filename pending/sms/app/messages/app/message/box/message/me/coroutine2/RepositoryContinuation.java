/*
 * Re-enters Client.execute after a suspension, saving the resumed value and marking the label so
 * execute continues from its saved state instead of starting over.
 */
package sms.app.messages.app.message.box.message.me.coroutine2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

/**
 * Resume frame for Client.execute. On resume both explicit arguments are passed as null.
 */
public final class RepositoryContinuation extends ContinuationImpl {
    public final Client client;
    public Object result;
    public int label;

    public RepositoryContinuation(Client client, Continuation continuation2) {
        super(continuation2);
        this.client = client;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Execute reads this stored value, which may carry a failure, when it continues.
        this.result = obj;
        // Setting the sign bit keeps the low bits holding the state number.
        this.label |= Integer.MIN_VALUE;
        return this.client.execute(null, null, this);
    }
}
