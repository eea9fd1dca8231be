package sms.app.messages.app.message.box.message.me.uihelpers;

import android.app.Activity;

/**
 * Runs UI work after the pending layout pass of an activity's window.
 */
public final class ActivityUiHelper {
    private ActivityUiHelper() {
    }

    /** Posts task to the window's decor view; a finishing activity drops it. */
    public static void runWhenReady(Activity activity, Runnable task) {
        if (activity.isFinishing()) {
            return;
        }
        activity.getWindow().getDecorView().post(task);
    }
}
