/*
 * A fixed ProgressState, passing true and 2 to the parent constructor.
 */
package sms.app.messages.app.message.box.message.me.backup;

public final class InitialStateValue extends ProgressState {
    public InitialStateValue() {
        super(true, 2);
    }
}
