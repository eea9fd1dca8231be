/*
 * Listener event that stores a kind and, when invoked, only casts the listener to PlayerListener.
 * Every kind takes a branch that does the same thing.
 */
package sms.app.messages.app.message.box.message.me.cache;

public final class NoopCallback implements sms.app.messages.app.message.box.message.me.util.ListenerEvent {
    public final int kind;

    public NoopCallback(PlayerController see, int i) {
        this.kind = i;
    }

    @Override
    public final void invoke(Object obj) {
        // Kinds 0 to 4 and any other value all cast and call getClass, which throws
        // NullPointerException for a null listener or ClassCastException for one that is not a
        // PlayerListener.
        switch (this.kind) {
            case 0:
                ((PlayerListener) obj).getClass();
                return;
            case 1:
                ((PlayerListener) obj).getClass();
                return;
            case 2:
                ((PlayerListener) obj).getClass();
                return;
            case 3:
                ((PlayerListener) obj).getClass();
                return;
            case 4:
                ((PlayerListener) obj).getClass();
                return;
            default:
                ((PlayerListener) obj).getClass();
                return;
        }
    }
}
