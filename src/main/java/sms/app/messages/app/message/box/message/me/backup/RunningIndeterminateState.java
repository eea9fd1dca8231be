package sms.app.messages.app.message.box.message.me.backup;

/**
 * Running and indeterminate: mask 2 leaves running true and sets indeterminate.
 */
public final class RunningIndeterminateState extends ProgressState {
    public RunningIndeterminateState() {
        super(true, 2);
    }
}
