package sms.app.messages.app.message.box.message.me.delegate;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.os.LocaleListCompat;

// App-wide night mode and per-app language, through AppCompatDelegate.
public final class AppLocaleHelper {

    private AppLocaleHelper() {
    }

    /** mode is an AppCompatDelegate.MODE_NIGHT_* value: -1 follows the system, 1 is light, 2 is dark. */
    public static void applyNightMode(int mode) {
        AppCompatDelegate.setDefaultNightMode(mode);
    }

    public static void applyLocale(LocaleListCompat locales) {
        AppCompatDelegate.setApplicationLocales(locales);
    }

    public static void applyLocales(LocaleListCompat locales) {
        AppCompatDelegate.setApplicationLocales(locales);
    }

    public static void setLocale(LocaleListCompat locales) {
        AppCompatDelegate.setApplicationLocales(locales);
    }
}
