/*
 * Handles exceptions that escape a synchronization context, in one of two ways chosen by kind.
 */
package sms.app.messages.app.message.box.message.me.delegate;

import java.util.logging.Level;

import sms.app.messages.app.message.box.message.me.sync.ChannelCore;
import sms.app.messages.app.message.box.message.me.checks.ErrorStatus;

public final class SyncExceptionHandler implements Thread.UncaughtExceptionHandler {
    public final int kind;
    public final Object owner;

    public SyncExceptionHandler(Object obj, int i) {
        this.kind = i;
        this.owner = obj;
    }

    @Override // java.lang.Thread.UncaughtExceptionHandler
    public final void uncaughtException(Thread thread, Throwable th) {
        // Kind 1 logs at SEVERE with the channel's log id, then panics the owning ChannelCore
        // without rethrowing. Any other kind turns th into an error status with a fixed
        // description and throws it unchecked.
        switch (this.kind) {
            case 1:
                ChannelCore.logger.log(Level.SEVERE, "[" + ((ChannelCore) this.owner).getLogId() + "] Uncaught exception in the SynchronizationContext. Panic!", th);
                ((ChannelCore) this.owner).panic(th);
                return;
            default:
                throw ErrorStatus.fromThrowable(th).withDescription("Uncaught exception in the SynchronizationContext. Re-thrown.").asRuntimeException();
        }
    }
}
