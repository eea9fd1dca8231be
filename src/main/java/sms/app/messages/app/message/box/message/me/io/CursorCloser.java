package sms.app.messages.app.message.box.message.me.io;

import java.io.Closeable;
import java.util.Iterator;

import kotlin.io.CloseableKt;
import kotlin.jvm.internal.ArrayIteratorKt;

/**
 * Closes a cursor or stream after use, and iterates arrays; hands on to the Kotlin standard library.
 */
public final class CursorCloser {
    private CursorCloser() {
    }

    public static void closeFinally(Closeable closeable, Throwable cause) {
        CloseableKt.closeFinally(closeable, cause);
    }

    public static <T> Iterator<T> arrayIterator(T[] array) {
        return ArrayIteratorKt.iterator(array);
    }
}
