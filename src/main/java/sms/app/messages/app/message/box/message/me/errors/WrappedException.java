/*
 * Checked exception pairing a reason message with its causing exception.
 */
package sms.app.messages.app.message.box.message.me.errors;

public final class WrappedException extends Exception {
    public WrappedException(String reason, Exception cause) {
        super(reason, cause);
    }
}
