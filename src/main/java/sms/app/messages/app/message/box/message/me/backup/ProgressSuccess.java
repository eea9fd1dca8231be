/*
 * A ProgressState whose two constructor flags are fixed at true and false.
 */
package sms.app.messages.app.message.box.message.me.backup;

public final class ProgressSuccess extends ProgressState {
    public ProgressSuccess() {
        super(true, false);
    }
}
