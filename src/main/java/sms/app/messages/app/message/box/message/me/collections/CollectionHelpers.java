/*
 * Static wrappers that let Java call Kotlin list functions.
 */
package sms.app.messages.app.message.box.message.me.collections;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * List helpers; each hands on to the Kotlin standard library.
 */
public final class CollectionHelpers {
    private CollectionHelpers() {
    }

    public static int sizeOrDefault(Iterable<?> items) {
        // The size when items is a Collection, else 10, as a presizing guess.
        return CollectionsKt.collectionSizeOrDefault(items, 10);
    }

    public static List<Long> singleIdList(long id) {
        return CollectionsKt.listOf(id);
    }

    @SafeVarargs
    public static <T> ArrayList<T> arrayListOf(T... elements) {
        return CollectionsKt.arrayListOf(elements);
    }

    public static <T> ArrayList<T> flatten(Iterable<? extends Iterable<? extends T>> lists) {
        // Inner lists join in order, so [[1, 2], [3]] gives [1, 2, 3], copied into an ArrayList.
        return new ArrayList<>(CollectionsKt.flatten(lists));
    }
}
