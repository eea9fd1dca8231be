/*
 * Implements a request callback whose behaviour is fixed at construction by an integer kind. Kind
 * 0 passes the server response on to IndexResponseHandler, and every other kind only writes a
 * confirmation message to the SDK logger under the app-events behaviour.
 */
package sms.app.messages.app.message.box.message.me.events2;

import sms.app.messages.app.message.box.message.me.indexing.AppIndexing;
import sms.app.messages.app.message.box.message.me.http.RequestCallback;
import sms.app.messages.app.message.box.message.me.http.ServerResponse;
import sms.app.messages.app.message.box.message.me.http.LogBehavior;
import sms.app.messages.app.message.box.message.me.internal.SdkLogger;

public final class AppIndexCallback implements RequestCallback {
    // Selects which callback behaviour this instance runs.
    public final int kind;

    public AppIndexCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onEvent(ServerResponse response) {
        // Only 0 has its own branch. Kinds 1 and 7, for example, both fall to default, which logs
        // a message and never reads the response.
        switch (this.kind) {
            case 0:
                IndexResponseHandler.handle(response);
                return;
            default:
                SdkLogger.INSTANCE.log(LogBehavior.APP_EVENTS, AppIndexing.getTag(), "App index sent to FB!");
                return;
        }
    }
}
