package sms.app.messages.app.message.box.message.me.backup;

/**
 * An immutable pair of running and indeterminate flags. Subclasses fix the values.
 */
public abstract class ProgressState {
    private final boolean indeterminate;
    private final boolean running;

    // Bit 0 of the mask forces running to false, bit 1 marks the state as indeterminate.
    public ProgressState(boolean running, int mask) {
        // Example: (true, 3) gives running false and indeterminate true; (true, 2) gives both
        // true.
        this((mask & 1) != 0 ? false : running, (mask & 2) != 0);
    }

    public ProgressState(boolean running, boolean indeterminate) {
        this.running = running;
        this.indeterminate = indeterminate;
    }

    public final boolean isIndeterminate() {
        return this.indeterminate;
    }

    public final boolean isRunning() {
        return this.running;
    }
}
