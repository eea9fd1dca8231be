/*
 * Static wrappers that hand each call to the Kotlin StringsKt functions, for Java callers. take,
 * drop and dropLast accept counts past the end, giving the whole or empty string, and throw
 * IllegalArgumentException on negative n.
 */
package sms.app.messages.app.message.box.message.me.text;

import kotlin.text.StringsKt;

/**
 * Character sequence helpers; each hands on to the Kotlin standard library.
 */
public final class CharSequenceUtils {
    private CharSequenceUtils() {
    }

    public static CharSequence trim(CharSequence text) {
        return StringsKt.trim(text);
    }

    /**
     * For example n = 3 on "hello" gives "hel"; dropFirstChars gives "lo".
     */
    public static String takeFirstChars(int n, String text) {
        return StringsKt.take(text, n);
    }

    public static String dropFirstChars(int n, String text) {
        return StringsKt.drop(text, n);
    }

    public static String dropLastChars(int n, String text) {
        return StringsKt.dropLast(text, n);
    }
}
