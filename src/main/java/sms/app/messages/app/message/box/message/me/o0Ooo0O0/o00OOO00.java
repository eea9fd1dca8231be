package sms.app.messages.app.message.box.message.me.o0Ooo0O0;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/**
 * Minified name of kotlinx.coroutines.Dispatchers: Wja3o2vx62() is getIO(), HISPj7KHQ7() is
 * getDefault().
 */
public final class o00OOO00 {
    /** Callers read this to make the class load and drop the value. */
    public static final int HISPj7KHQ7 = 0;

    private o00OOO00() {}

    public static CoroutineDispatcher Wja3o2vx62() {
        return Dispatchers.getIO();
    }

    public static CoroutineDispatcher HISPj7KHQ7() {
        return Dispatchers.getDefault();
    }
}
