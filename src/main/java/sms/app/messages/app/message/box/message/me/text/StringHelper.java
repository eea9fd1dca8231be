package sms.app.messages.app.message.box.message.me.text;

import kotlin.text.StringsKt;

/**
 * String slicing helpers; each hands on to the Kotlin standard library.
 */
public final class StringHelper {
    private StringHelper() {
    }

    public static String takeChars(int n, String text) {
        return StringsKt.take(text, n);
    }

    public static String dropChars(int n, String text) {
        return StringsKt.drop(text, n);
    }

    public static String dropLastChars(int n, String text) {
        return StringsKt.dropLast(text, n);
    }

    /** Kotlin's lastIndexOf from the end, case-sensitive; startIndex and mask are unused. */
    public static int lastIndexOf(CharSequence text, char c, int startIndex, int mask) {
        return StringsKt.lastIndexOf(text, c, StringsKt.getLastIndex(text), false);
    }
}
