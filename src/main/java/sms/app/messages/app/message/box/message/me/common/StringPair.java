/*
 * Immutable pair of two strings, with both values set at construction.
 */
package sms.app.messages.app.message.box.message.me.common;

public final class StringPair {
    public final String first;
    public final String second;

    public StringPair(String first, String second) {
        this.first = first;
        this.second = second;
    }
}
