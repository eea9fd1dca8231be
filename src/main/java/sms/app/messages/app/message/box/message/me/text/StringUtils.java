/*
 * Wraps Kotlin string functions for Java callers and builds strings from parts, keeping no state
 * between calls. Each text wrapper passes Kotlin's optional arguments explicitly, with ignoreCase
 * false wherever the caller gives none. The concatenation helpers convert the first part with
 * String.valueOf, so + joins strings whatever the types. Every builder helper goes through
 * appendAll, which appends its parts in order and returns that builder.
 */
package sms.app.messages.app.message.box.message.me.text;

import java.util.List;

import kotlin.text.StringsKt;

/**
 * String helpers. The text functions hand on to the Kotlin standard library; the builder
 * helpers join their parts in order, as a Kotlin string template does.
 */
public final class StringUtils {
    private StringUtils() {
    }

    public static boolean contains(CharSequence text, CharSequence other) {
        // Case-sensitive: contains("Hello", "hell") is false; pass ignoreCase true to match
        // regardless of case.
        return StringsKt.contains(text, other, false);
    }

    public static boolean contains(CharSequence text, CharSequence other, boolean ignoreCase) {
        return StringsKt.contains(text, other, ignoreCase);
    }

    public static boolean containsText(CharSequence text, CharSequence other, boolean ignoreCase) {
        return StringsKt.contains(text, other, ignoreCase);
    }

    public static boolean containsOption(CharSequence text, CharSequence other, boolean ignoreCase) {
        return StringsKt.contains(text, other, ignoreCase);
    }

    public static CharSequence trim(CharSequence text) {
        // Kotlin's trim returns a CharSequence cut from text, so a caller needing a String must
        // call toString.
        return StringsKt.trim(text);
    }

    public static String replace(String text, String oldValue, String newValue) {
        // Every occurrence is replaced, case-sensitively: replace("a-b-c", "-", "+") gives
        // "a+b+c".
        return StringsKt.replace(text, oldValue, newValue, false);
    }

    public static boolean isBlank(CharSequence text) {
        // True for an empty text and for one of whitespace only, such as "  ".
        return StringsKt.isBlank(text);
    }

    public static boolean startsWith(String text, String prefix) {
        return StringsKt.startsWith(text, prefix, false);
    }

    public static boolean endsWith(String text, String suffix) {
        return StringsKt.endsWith(text, suffix, false);
    }

    public static boolean equals(String first, String second, boolean ignoreCase) {
        return StringsKt.equals(first, second, ignoreCase);
    }

    /** Kotlin's split with ignoreCase false; mask is unused. */
    public static List<String> split(CharSequence text, String[] delimiters, int limit, int mask) {
        // A limit of 0 means no limit; with 2, "a,b,c" split on "," gives ["a", "b,c"].
        return StringsKt.split(text, delimiters, false, limit);
    }

    public static int indexOf(int startIndex, CharSequence text, String other, boolean ignoreCase) {
        // Note the startIndex-first argument order; the result is -1 when other does not occur at
        // or after startIndex.
        return StringsKt.indexOf(text, other, startIndex, ignoreCase);
    }

    /** Kotlin's indexOf; mask is unused. */
    public static int indexOf(CharSequence text, String other, int startIndex, boolean ignoreCase, int mask) {
        return StringsKt.indexOf(text, other, startIndex, ignoreCase);
    }

    public static int indexOfFrom(int startIndex, CharSequence text, String other, boolean ignoreCase) {
        return StringsKt.indexOf(text, other, startIndex, ignoreCase);
    }

    /** Kotlin's lastIndexOf from the end, case-sensitive; startIndex and mask are unused. */
    public static int findCharIndex(CharSequence text, char c, int startIndex, int mask) {
        // For "a/b/c" and '/' the result is 3; an empty text has last index -1, so the result is
        // -1.
        return StringsKt.lastIndexOf(text, c, StringsKt.getLastIndex(text), false);
    }

    public static String substringAfterLast(char delimiter, String text, String missingDelimiterValue) {
        // With '.', "photo.final.jpg" gives "jpg"; a text without the delimiter gives
        // missingDelimiterValue.
        return StringsKt.substringAfterLast(text, delimiter, missingDelimiterValue);
    }

    public static String concat(Object first, Object second) {
        // String.valueOf turns the sum into string joining: concat(1, 2) gives "12", not 3, and a
        // null part prints as "null".
        return String.valueOf(first) + second;
    }

    public static String concat(Object first, Object second, Object third) {
        // join, joinName, buildName and linkMembers below do exactly the same.
        return String.valueOf(first) + second + third;
    }

    public static String join(Object first, Object second, Object third) {
        return String.valueOf(first) + second + third;
    }

    public static String joinName(Object first, Object second, Object third) {
        return String.valueOf(first) + second + third;
    }

    public static String buildName(Object first, Object second, Object third) {
        return String.valueOf(first) + second + third;
    }

    public static String linkMembers(Object first, Object second, Object third) {
        return String.valueOf(first) + second + third;
    }

    public static String concatWithId(String prefix, int id) {
        return prefix + id;
    }

    public static String buildKeyWithId(String prefix, int id) {
        return prefix + id;
    }

    public static StringBuilder startBuilder(Object... parts) {
        return appendAll(new StringBuilder(), parts);
    }

    public static StringBuilder newBuilder(Object... parts) {
        return appendAll(new StringBuilder(), parts);
    }

    public static StringBuilder concatBuilder(Object... parts) {
        return appendAll(new StringBuilder(), parts);
    }

    public static StringBuilder builderOf(Object... parts) {
        return appendAll(new StringBuilder(), parts);
    }

    public static StringBuilder appendBuilder(StringBuilder builder, Object... parts) {
        // Appends into the caller's builder and returns that same object, so the caller's builder
        // changes.
        return appendAll(builder, parts);
    }

    public static String appendAndBuild(StringBuilder builder, Object... parts) {
        // The returned String is a copy of the builder's contents at this point; the builder keeps
        // the appended parts.
        return appendAll(builder, parts).toString();
    }

    public static String buildString(StringBuilder builder, Object... parts) {
        return appendAll(builder, parts).toString();
    }

    /** Kotlin data-class hashing step: (hash + value's hash) * factor, a null value counting 0. */
    public static int combineHash(Object value, int hash, int factor) {
        // With hash 3, a value hashing to 5 and factor 31: (3 + 5) * 31 = 248; a sum past the int
        // range wraps.
        return (hash + (value == null ? 0 : value.hashCode())) * factor;
    }

    private static StringBuilder appendAll(StringBuilder builder, Object[] parts) {
        // An empty parts array leaves builder unchanged; a null part is appended as "null".
        for (Object part : parts) {
            builder.append(part);
        }
        return builder;
    }
}
