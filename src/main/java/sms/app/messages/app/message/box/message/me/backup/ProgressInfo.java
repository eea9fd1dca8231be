package sms.app.messages.app.message.box.message.me.backup;

/**
 * Running and determinate; note the constructor takes max first, then count.
 */
public final class ProgressInfo extends ProgressState {
    private final int count;
    private final int max;

    public ProgressInfo(int max, int count) {
        super(true, false);
        this.max = max;
        this.count = count;
    }

    public final int getCount() {
        return this.count;
    }

    public final int getMax() {
        return this.max;
    }
}
