package sms.app.messages.app.message.box.message.me.shared;

import android.content.Context;

import sms.app.messages.app.message.box.message.me.R;
import sms.app.messages.app.message.box.message.me.backup.ProgressInfo;
import sms.app.messages.app.message.box.message.me.backup.ProgressState;

public final class AppBarController {
    private AppBarController() {
    }

    /**
     * The summary line of a restore progress state, as the backup screen writes it: a counted step
     * gives "count" and "max" in backup_restore_summary; every other state has no summary (empty).
     */
    public static String progressText(ProgressState state, Context context) {
        if (state instanceof ProgressInfo) {
            ProgressInfo info = (ProgressInfo) state;
            return context.getString(R.string.backup_restore_summary, String.valueOf(info.getCount()), String.valueOf(info.getMax()));
        }
        return "";
    }
}
