/*
 * Keeps the library's language and base URL in static fields, each read by its getter and replaced
 * by its setter. Both start as empty strings, and the setters store any value, null included,
 * without checks.
 */
package sms.app.messages.app.message.box.message.me.library;

public abstract class LibConfig {
    private static String LIB_LANGUAGE = "";
    private static String LIB_BASE_URL = "";

    public static void setLanguage(String str) {
        LIB_LANGUAGE = str;
    }

    public static String getBaseUrl() {
        return LIB_BASE_URL;
    }

    public static String getLanguage() {
        return LIB_LANGUAGE;
    }

    public static void setBaseUrl(String str) {
        LIB_BASE_URL = str;
    }
}
