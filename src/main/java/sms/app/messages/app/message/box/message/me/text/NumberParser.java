package sms.app.messages.app.message.box.message.me.text;

import kotlin.text.StringsKt;

/**
 * Parses whole numbers from text, giving null instead of throwing; hands on to the Kotlin
 * standard library.
 */
public final class NumberParser {
    private NumberParser() {
    }

    public static Integer toIntOrNull(String text) {
        return StringsKt.toIntOrNull(text);
    }

    public static Integer parseIntOrNull(String text) {
        return StringsKt.toIntOrNull(text);
    }

    public static Long toLongOrNull(String text) {
        return StringsKt.toLongOrNull(text);
    }
}
