/*
 * Three variance constants whose toString returns the stored text: "in", "out", or an empty string
 * for INV.
 */
package sms.app.messages.app.message.box.message.me.typesystem;

public enum Variance {
    IN("in"),
    OUT("out"),
    INV("");
    private final String presentation;

    Variance(String str) {
        this.presentation = str;
    }

    @Override
    public final String toString() {
        return this.presentation;
    }
}
