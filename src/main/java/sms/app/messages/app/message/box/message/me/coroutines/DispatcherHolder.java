/*
 * Both dispatchers are fetched once, when the class is first initialized, and every reader of
 * dispatcher or io then shares those same two objects.
 */
package sms.app.messages.app.message.box.message.me.coroutines;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

/**
 * The kotlinx.coroutines dispatchers that launches read from static fields.
 */
public final class DispatcherHolder {
    public static final MainCoroutineDispatcher dispatcher = Dispatchers.getMain();
    public static final CoroutineDispatcher io = Dispatchers.getIO();

    private DispatcherHolder() {}
}
