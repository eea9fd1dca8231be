/*
 * Static helpers that build strings by joining their arguments in order. Through String.valueOf
 * and string concatenation, a null argument becomes "null" instead of failing.
 */
package sms.app.messages.app.message.box.message.me.strings;

/**
 * Joins its parts in order, as a Kotlin string template does.
 */
public final class StringConcat {
    private StringConcat() {
    }

    public static String concat(Object first, Object second) {
        return String.valueOf(first) + second;
    }

    public static String concat(Object first, Object second, Object third) {
        return String.valueOf(first) + second + third;
    }

    public static String concatenate(Object first, Object second) {
        return String.valueOf(first) + second;
    }

    public static String withPrefix(String prefix, int value) {
        return prefix + value;
    }

    /**
     * Returns the builder, not a String, so callers can keep appending.
     */
    public static StringBuilder builderOf(Object first, Object second) {
        return new StringBuilder().append(first).append(second);
    }
}
