package sms.app.messages.app.message.box.message.me.backup;

/**
 * State set when a restore has finished (ResetStateCoroutine): still running and indeterminate,
 * until the delayed runnable puts the idle IndeterminateProgressState back a second later.
 */
public final class ProgressReset extends ProgressState {
    public ProgressReset() {
        super(true, true);
    }
}
