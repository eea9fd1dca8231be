package sms.app.messages.app.message.box.message.me.preferences;

import android.content.SharedPreferences;

/**
 * The app's default preferences, as SwitchingProvider builds them once (case 27). The last store
 * built also publishes its preferences in {@link #sharedPreferences} for readers without the
 * component.
 */
public final class PreferenceStore {
    public static SharedPreferences sharedPreferences;

    private final SharedPreferences prefs;

    public PreferenceStore(SharedPreferences prefs) {
        this.prefs = prefs;
        sharedPreferences = prefs;
    }

    public SharedPreferences getPrefs() {
        return prefs;
    }
}
