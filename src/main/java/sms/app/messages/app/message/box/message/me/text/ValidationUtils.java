package sms.app.messages.app.message.box.message.me.text;

import kotlin.text.Regex;

/** Patterns that tell whether a text parses as a number. */
public final class ValidationUtils {
    /** A decimal number such as "12", "12.5", ".5" or "1.2e3", with an optional sign. */
    public static final Regex DOUBLE_PATTERN = new Regex("[+-]?(\\d+\\.?\\d*|\\.\\d+)([eE][+-]?\\d+)?");

    private ValidationUtils() {
    }
}
