package sms.app.messages.app.message.box.message.me.collections;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/** In-place list edits; hands on to the Kotlin standard library. */
public final class MutableCollections {
    private MutableCollections() {
    }

    /** Removes every element the predicate accepts; true when any was removed. */
    public static <T> boolean removeAll(List<T> list, Function1<? super T, Boolean> predicate) {
        return CollectionsKt.removeAll(list, predicate);
    }
}
