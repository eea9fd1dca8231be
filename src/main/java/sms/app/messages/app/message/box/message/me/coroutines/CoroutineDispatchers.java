package sms.app.messages.app.message.box.message.me.coroutines;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/**
 * Renamed copy of kotlinx.coroutines.Dispatchers: each getter hands on the library's dispatcher.
 */
public final class CoroutineDispatchers {
    /** Callers read this to make the class load and drop the value. */
    public static final int classInit = 0;

    private CoroutineDispatchers() {}

    public static CoroutineDispatcher io() {
        return Dispatchers.getIO();
    }

    public static CoroutineDispatcher ioDispatcher() {
        return Dispatchers.getIO();
    }

    public static CoroutineDispatcher getBackgroundDispatcher() {
        return Dispatchers.getIO();
    }

    public static CoroutineDispatcher getDefault() {
        return Dispatchers.getDefault();
    }
}
