/*
 * Packs an integer code, a selector kind and a target object into a Runnable whose run() casts
 * target by kind and hands code to it. Depending on kind, it cancels through a field of a
 * SystemForegroundService, sends over a ConnectionWrapper's channel, notifies a MessageSender or
 * MessageSink listener, or shows a toast. The constructor takes code first, then kind, then
 * target. The target must have the type that kind expects, or run() throws ClassCastException.
 */
package sms.app.messages.app.message.box.message.core.foreground;

import android.widget.Toast;

import androidx.work.impl.foreground.SystemForegroundService;

import sms.app.messages.app.message.box.message.me.transport.ConnectionWrapper;
import sms.app.messages.app.message.box.message.me.transport.MessageSender;
import sms.app.messages.app.message.box.message.me.transport.MessageSink;
import sms.app.messages.app.message.box.message.me.context.ContextHolder;
import sms.app.messages.app.message.box.message.me.logging.ErrorLogger;

public final class CodedDispatchTask implements Runnable {
    /**
     * Values 0 to 3 each pick one target type; any other value, including negatives, falls through
     * to the toast branch.
     */
    public final int kind;
    public final Object target;
    public final int code;

    public CodedDispatchTask(final int code, final int kind, final Object target) {
        this.kind = kind;
        this.target = target;
        this.code = code;
    }

    // Runs the action selected by kind on target, passing code along.
    @Override
    public final void run() {
        final int kind = this.kind;
        final int code = this.code;
        final Object target = this.target;
        switch (kind) {
            case 0: {
                ((SystemForegroundService) target).OooOOoo.cancel(code);
                return;
            }
            case 1: {
                final ConnectionWrapper connectionWrapper = (ConnectionWrapper) target;
                // A closed channel makes the task do nothing. On a send failure the error listener
                // is told first and the channel is then closed, so later tasks for the same
                // wrapper skip the send.
                if (!ConnectionWrapper.getChannel(connectionWrapper).isClosed()) {
                    try {
                        ConnectionWrapper.getChannel((ConnectionWrapper) target).send(code);
                    } catch (final Throwable t) {
                        ConnectionWrapper.getErrorListener(connectionWrapper).onError(t);
                        ConnectionWrapper.getChannel(connectionWrapper).close();
                    }
                }
                return;
            }
            case 2: {
                MessageSender.getListener((MessageSender) target).handle(code);
                return;
            }
            case 3: {
                MessageSink.getListener((MessageSink) target).handle(code);
                return;
            }
            default: {
                try {
                    // Here code is used as a string resource id, and duration 1 is
                    // Toast.LENGTH_LONG. Any exception, such as an unknown resource id, is only
                    // logged and not rethrown.
                    Toast.makeText(ContextHolder.getContext((ContextHolder) target), code, 1).show();
                } catch (final Exception ex) {
                    ErrorLogger.log("Caught an exception in showErrorCodeToast");
                }
            }
        }
    }
}
