/*
 * Running and indeterminate: mask 2 leaves running true and sets indeterminate.
 */
package sms.app.messages.app.message.box.message.me.backup;

public final class ActiveIndeterminateState extends ProgressState {
    public ActiveIndeterminateState() {
        super(true, 2);
    }
}
