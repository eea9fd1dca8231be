package sms.app.messages.app.message.box.message.me.o0OO0Ooo;

import android.util.Log;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

/**
 * Minified name: HISPj7KHQ7 is kotlinx.coroutines' CoroutineScope(context) factory.
 */
public final class OooOOOO {
    private OooOOOO() {}

    public static CoroutineScope HISPj7KHQ7(CoroutineContext context) {
        return CoroutineScopeKt.CoroutineScope(context);
    }

    /** Logs message under tag. */
    public static void Wja3o2vx62(String tag, String message) {
        Log.d(tag, message);
    }
}
