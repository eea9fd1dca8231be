package sms.app.messages.app.message.box.message.me.locale;

import androidx.core.os.LocaleListCompat;

/**
 * The app language as a locale list for AppCompatDelegate: a language tag ("en", "pt", ...) hands
 * on to LocaleListCompat.forLanguageTags.
 */
public final class LocaleUtil {

    private LocaleUtil() {
    }

    public static LocaleListCompat toLocaleList(String languageTag) {
        return LocaleListCompat.forLanguageTags(languageTag);
    }

    public static LocaleListCompat createLocale(String languageTag) {
        return LocaleListCompat.forLanguageTags(languageTag);
    }

    public static LocaleListCompat getLocale(String languageTag) {
        return LocaleListCompat.forLanguageTags(languageTag);
    }
}
