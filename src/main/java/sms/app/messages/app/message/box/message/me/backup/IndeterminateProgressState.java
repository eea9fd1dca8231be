package sms.app.messages.app.message.box.message.me.backup;

/**
 * Stopped and indeterminate: mask 3 forces running false and sets indeterminate.
 */
public final class IndeterminateProgressState extends ProgressState {
    public IndeterminateProgressState() {
        super(false, 3);
    }
}
