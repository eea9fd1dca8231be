/*
 * Listener event that reports a load error to a StatsListener, passing on only the load details it
 * keeps from its constructor arguments.
 */
package sms.app.messages.app.message.box.message.me.cache;

import java.io.IOException;

import sms.app.messages.app.message.box.message.me.media.LoadDetails;
import sms.app.messages.app.message.box.message.me.media.LoadInfo;

public final class ErrorCallback implements sms.app.messages.app.message.box.message.me.util.ListenerEvent {
    public final LoadDetails loadDetails;

    public ErrorCallback(PlayerController see, LoadInfo loadInfo, LoadDetails details, IOException iOException, boolean z) {
        this.loadDetails = details;
    }

    /**
     * The listener must implement both PlayerListener and StatsListener, or the cast throws
     * ClassCastException.
     */
    @Override
    public final void invoke(Object obj) {
        ((StatsListener) (PlayerListener) obj).onLoadError(this.loadDetails);
    }
}
