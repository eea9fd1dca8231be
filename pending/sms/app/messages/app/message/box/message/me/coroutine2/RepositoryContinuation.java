package sms.app.messages.app.message.box.message.me.coroutine2;

import sms.app.messages.app.message.box.message.me.coroutines.ContinuationImpl;
import sms.app.messages.app.message.box.message.me.continuation.Continuation2;

/**
 * Resume frame for Client.execute. On resume both explicit arguments are passed as null.
 */
public final class RepositoryContinuation extends ContinuationImpl {
    public final Client client;
    public Object result;
    public int label;

    public RepositoryContinuation(Client client, Continuation2 continuation2) {
        super(continuation2);
        this.client = client;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.client.execute(null, null, this);
    }
}
