package sms.app.messages.app.message.box.message.me.collections;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.io.FilesKt;

/**
 * Array and file copy helpers; each hands on to the Kotlin standard library.
 */
public final class ArrayCopier {
    private ArrayCopier() {
    }

    public static Integer getOrNull(int[] array, int index) {
        return ArraysKt.getOrNull(array, index);
    }

    public static <T> T[] copyArray(T[] array) {
        return Arrays.copyOf(array, array.length);
    }

    public static <T> boolean contains(T[] array, T element) {
        return ArraysKt.contains(array, element);
    }

    public static <T> int indexOf(T[] array, T element) {
        return ArraysKt.indexOf(array, element);
    }

    public static <T> List<T> toList(T[] array) {
        return ArraysKt.toList(array);
    }

    /** Kotlin's File.copyTo with the default buffer size; mask is unused. */
    public static File copyFile(File source, File target, boolean overwrite, int mask) {
        return FilesKt.copyTo(source, target, overwrite, 8192);
    }
}
