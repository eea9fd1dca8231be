package sms.app.messages.app.message.box.message.me.tasks;

import android.app.Activity;

/**
 * Posted with a delay after the next screen was started: finishes the screen left behind. kind
 * tells the call sites apart (2 and 3 come from RestartActivityAction); each finishes activity.
 */
public final class DelayedActivityTask implements Runnable {
    public final Activity activity;
    public final int kind;

    public DelayedActivityTask(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        activity.finish();
    }
}
