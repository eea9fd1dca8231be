package sms.app.messages.app.message.box.message.me.preferences;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The font preference the subscription screen's text views read: the "isSystemFont" flag sits in
 * the same "AppRedirectorPrefs" file that RedirectorPrefs writes and AppFont reads. init() opens the
 * file; getPrefs() then serves it to every view (null before the first init()).
 */
public final class TypefacePreference {
    private static SharedPreferences prefs;

    private final Context context;

    public TypefacePreference(Context context) {
        this.context = context;
    }

    public void init() {
        prefs = context.getSharedPreferences("AppRedirectorPrefs", Context.MODE_PRIVATE);
    }

    public static SharedPreferences getPrefs() {
        return prefs;
    }
}
