package sms.app.messages.app.message.box.message.me.settingsrepository;

import sms.app.messages.app.message.box.message.me.preferences.PreferenceStore;

/**
 * The settings screen's repository over the PreferenceStore that SwitchingProvider builds (case
 * 26). No caller uses a member of it yet.
 */
public final class SettingsRepository {
    private final PreferenceStore preferenceStore;

    public SettingsRepository(PreferenceStore preferenceStore) {
        this.preferenceStore = preferenceStore;
    }
}
