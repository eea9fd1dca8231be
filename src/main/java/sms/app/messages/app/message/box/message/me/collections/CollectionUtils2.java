/*
 * Static wrappers that let Java call Kotlin collection functions; the four size methods give the
 * same value.
 */
package sms.app.messages.app.message.box.message.me.collections;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Collection size and copy helpers; each hands on to the Kotlin standard library.
 */
public final class CollectionUtils2 {
    private CollectionUtils2() {
    }

    public static int sizeOrDefault(Iterable<?> items) {
        // The size when items is a Collection, else 10: a set of 4 gives 4, a plain Iterable gives
        // 10.
        return CollectionsKt.collectionSizeOrDefault(items, 10);
    }

    public static int collectionSizeOrDefault(Iterable<?> items) {
        return CollectionsKt.collectionSizeOrDefault(items, 10);
    }

    public static int collectionSize(Iterable<?> items) {
        return CollectionsKt.collectionSizeOrDefault(items, 10);
    }

    public static int capacityFor(Iterable<?> items) {
        return CollectionsKt.collectionSizeOrDefault(items, 10);
    }

    public static <T> ArrayList<T> flatten(Iterable<? extends Iterable<? extends T>> lists) {
        // Inner lists join in order and the result is copied into an ArrayList.
        return new ArrayList<>(CollectionsKt.flatten(lists));
    }

    public static <T> List<T> copyList(Collection<? extends T> items) {
        // toMutableList gives a new mutable list, so edits to it leave items unchanged.
        return CollectionsKt.toMutableList(items);
    }

    public static <T> List<T> toMutableList(Collection<? extends T> items) {
        return CollectionsKt.toMutableList(items);
    }

    public static <T, C extends Collection<? super T>> C toCollection(Iterable<? extends T> items, C destination) {
        // Adds each element to destination and returns destination itself; [1, 1] into a HashSet
        // gives {1}.
        return CollectionsKt.toCollection(items, destination);
    }
}
