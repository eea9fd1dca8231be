package sms.app.messages.app.message.box.message.me.settings;

import android.content.SharedPreferences;

/**
 * One shared store of two run-time switches: the splash raises the value while it starts the
 * app and lowers it when it is destroyed; home clears the flag and commits it. Readers of the
 * two switches are not written yet. sharedPreferences stays null until opened; readers must
 * check it first.
 */
public final class SettingsStore {
    public static SharedPreferences sharedPreferences;

    private static final SettingsStore INSTANCE = new SettingsStore();

    private Boolean value = Boolean.FALSE;
    private Boolean pendingFlag = Boolean.FALSE;
    private Boolean flag = Boolean.FALSE;

    private SettingsStore() {}

    public static SettingsStore getInstance() {
        return INSTANCE;
    }

    public static SettingsStore getSettingsStore() {
        return INSTANCE;
    }

    public synchronized void setValue(Boolean value) {
        this.value = value;
    }

    /** Staged until commit(). */
    public synchronized void setFlag(Boolean flag) {
        this.pendingFlag = flag;
    }

    public synchronized void commit() {
        this.flag = pendingFlag;
    }
}
