package sms.app.messages.app.message.box.message.me.font;

import android.content.Context;

import sms.app.messages.app.message.box.message.me.ratedialog.ExitDialogPrefs;

/**
 * Passes the "system font" setting on to the rate and exit dialogs, which read it from their own
 * preferences file.
 */
public final class FontHelper {
    private final Context context;

    public FontHelper(Context context) {
        this.context = context;
    }

    public void applySystemFont(boolean enabled) {
        new ExitDialogPrefs(context).saveSystemFont(enabled);
    }
}
