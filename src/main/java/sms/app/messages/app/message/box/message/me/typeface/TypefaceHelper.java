package sms.app.messages.app.message.box.message.me.typeface;

import android.content.Context;

import sms.app.messages.app.message.box.message.me.common2.RedirectorPrefs;

/**
 * Passes the "system font" setting on to the redirector screens, which read it from their own
 * preferences file (FontHelper does the same for the rate and exit dialogs).
 */
public final class TypefaceHelper {
    private final Context context;

    public TypefaceHelper(Context context) {
        this.context = context;
    }

    public void applySystemFont(boolean enabled) {
        new RedirectorPrefs(context).setSystemFont(enabled);
    }
}
