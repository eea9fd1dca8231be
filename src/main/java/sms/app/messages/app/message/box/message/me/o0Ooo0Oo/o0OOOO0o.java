package sms.app.messages.app.message.box.message.me.o0Ooo0Oo;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

/**
 * Minified name of kotlinx.coroutines' main dispatcher holder: HISPj7KHQ7 is Dispatchers.getMain().
 */
public final class o0OOOO0o {
    public static final MainCoroutineDispatcher HISPj7KHQ7 = Dispatchers.getMain();

    private o0OOOO0o() {}
}
