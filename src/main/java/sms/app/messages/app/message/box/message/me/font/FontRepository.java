package sms.app.messages.app.message.box.message.me.font;

import sms.app.messages.app.message.box.message.me.prefs.AppPreference;

/**
 * The font settings the message text views get injected (ViewInjector); the DI component keeps
 * one (SwitchingProvider case 37), built on the app's preferences and the FontProvider.
 */
public final class FontRepository {
    private final AppPreference appPreference;
    private final FontProvider fontProvider;

    public FontRepository(AppPreference appPreference, FontProvider fontProvider) {
        this.appPreference = appPreference;
        this.fontProvider = fontProvider;
    }
}
