package sms.app.messages.app.message.box.message.me.io;

import java.io.Closeable;
import java.util.Iterator;

import sms.app.messages.app.message.box.message.me.data.SyncMarker;
import sms.app.messages.app.message.box.message.me.sync.SyncRepository;

import kotlin.Unit;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function1;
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

    /**
     * The step BackupRestoreManager.startMessageSync runs after the message sync it started: the
     * recipients' contacts are synced next (the repository's worker runs them in order), and onDone
     * gets Unit when that is over.
     */
    public static void runSync(SyncMarker repository, Function1<Object, Unit> onDone) {
        ((SyncRepository) repository).syncContacts(null, () -> onDone.invoke(Unit.INSTANCE));
    }
}
