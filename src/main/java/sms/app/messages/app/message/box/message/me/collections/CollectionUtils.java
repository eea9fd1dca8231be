/*
 * Static wrappers that let Java call Kotlin collection functions; several pairs, such as last and
 * lastOf or map and mapItems, do the same thing under two names.
 */
package sms.app.messages.app.message.box.message.me.collections;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;

/**
 * Collection helpers; each hands on to the Kotlin standard library.
 */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    /**
     * Throws NoSuchElementException on an empty iterable; firstOrNull returns null instead, and
     * also when the first element itself is null.
     */
    public static <T> T first(Iterable<? extends T> items) {
        return CollectionsKt.first(items);
    }

    public static <T> T firstOrNull(Iterable<? extends T> items) {
        return CollectionsKt.firstOrNull(items);
    }

    /**
     * Throws NoSuchElementException on an empty iterable.
     */
    public static <T> T last(Iterable<? extends T> items) {
        return CollectionsKt.last(items);
    }

    public static <T> T lastOf(Iterable<? extends T> items) {
        return CollectionsKt.last(items);
    }

    /**
     * Throws NoSuchElementException when empty and IllegalArgumentException when there is more
     * than one element.
     */
    public static <T> T single(Iterable<? extends T> items) {
        return CollectionsKt.single(items);
    }

    /**
     * Takes the index first; a negative or too large index gives null, so index 3 of a
     * three-element list is null.
     */
    public static <T> T getOrNull(int index, List<? extends T> items) {
        return CollectionsKt.getOrNull(items, index);
    }

    public static <T> T getItem(int index, List<? extends T> items) {
        return CollectionsKt.getOrNull(items, index);
    }

    /** Null prefix or postfix means none, a null transform means toString; mask is unused. */
    public static <T> String joinToString(Iterable<? extends T> items, CharSequence separator, CharSequence prefix,
            CharSequence postfix, Function1<? super T, ? extends CharSequence> transform, int mask) {
        // A limit of -1 means no cut, so the "..." never appears; [1, 2] with ", ", "[" and "]"
        // gives "[1, 2]".
        return CollectionsKt.joinToString(items, separator, prefix == null ? "" : prefix,
                postfix == null ? "" : postfix, -1, "...", transform);
    }

    public static <T, A extends Appendable> A joinTo(Iterable<? extends T> items, A buffer, CharSequence separator,
            CharSequence prefix, CharSequence postfix, Function1<? super T, ? extends CharSequence> transform, int mask) {
        // Appends to buffer and returns that same buffer.
        return CollectionsKt.joinTo(items, buffer, separator, prefix == null ? "" : prefix,
                postfix == null ? "" : postfix, -1, "...", transform);
    }

    public static <T> List<T> toList(Iterable<? extends T> items) {
        return CollectionsKt.toList(items);
    }

    /**
     * Drops duplicates and keeps first-seen order, so [a, b, a] gives [a, b].
     */
    public static <T> Set<T> toSet(Iterable<? extends T> items) {
        return CollectionsKt.toSet(items);
    }

    public static <T> ArrayList<T> toArrayList(Collection<? extends T> items) {
        return new ArrayList<>(items);
    }

    public static <T> List<T> copyList(Collection<? extends T> items) {
        return CollectionsKt.toMutableList(items);
    }

    /**
     * A stable sort into a new list; equal elements keep their order and items is left unchanged.
     */
    public static <T> List<T> sortedWith(Iterable<? extends T> items, Comparator<? super T> comparator) {
        return CollectionsKt.sortedWith(items, comparator);
    }

    public static <T, R> List<R> map(Iterable<? extends T> items, Function1<? super T, ? extends R> transform) {
        return CollectionsKt.map(items, transform);
    }

    public static <T, R> List<R> mapItems(Iterable<? extends T> items, Function1<? super T, ? extends R> transform) {
        return CollectionsKt.map(items, transform);
    }

    /**
     * Items come first, then more: [1, 2] plus [3] gives [1, 2, 3].
     */
    public static <T> List<T> plus(Collection<? extends T> items, Iterable<? extends T> more) {
        return CollectionsKt.plus(items, more);
    }

    public static <T> List<T> concat(Iterable<? extends T> items, Iterable<? extends T> more) {
        return CollectionsKt.plus(items, more);
    }

    /** Kotlin's {@code items + element}: the element goes last. */
    public static <T> List<T> prepend(T element, Collection<? extends T> items) {
        return CollectionsKt.plus(items, element);
    }

    public static <T> Sequence<T> asSequence(Iterable<? extends T> items) {
        // The sequence is lazy: later steps run only when it is iterated, over the items as they
        // are then.
        return CollectionsKt.asSequence(items);
    }
}
