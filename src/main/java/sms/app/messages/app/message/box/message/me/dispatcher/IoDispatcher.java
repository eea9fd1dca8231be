package sms.app.messages.app.message.box.message.me.dispatcher;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/**
 * Renamed copy of kotlinx.coroutines' IO dispatcher object: both fields hold Dispatchers.getIO().
 */
public final class IoDispatcher {
    public static final CoroutineDispatcher INSTANCE = Dispatchers.getIO();
    public static final CoroutineDispatcher withValue = INSTANCE;

    private IoDispatcher() {}
}
