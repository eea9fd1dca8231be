/*
 * Wraps a state snapshot as a listener event. With kind 1 it passes the snapshot to the listener's
 * onStateChanged; any other kind only casts the listener.
 */
package sms.app.messages.app.message.box.message.me.cache;

import sms.app.messages.app.message.box.message.me.tracking.StateSnapshot;

public final class DelegatingCallback implements sms.app.messages.app.message.box.message.me.util.ListenerEvent {
    public final int kind;
    public final StateSnapshot snapshot;

    public DelegatingCallback(PlayerController see, StateSnapshot def, int i) {
        this.kind = i;
        this.snapshot = def;
    }

    @Override
    public final void invoke(Object obj) {
        int i = this.kind;
        // For kind 1 the listener must also implement StatsListener, or the cast throws
        // ClassCastException.
        if (i == 1) {
            ((StatsListener) (PlayerListener) obj).onStateChanged(this.snapshot);
        } else if (i == 0) {
            ((PlayerListener) obj).getClass();
        } else {
            ((PlayerListener) obj).getClass();
        }
    }
}
