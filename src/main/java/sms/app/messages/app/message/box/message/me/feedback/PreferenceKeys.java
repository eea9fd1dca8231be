/*
 * Exposes the single preference key isSystemFont through a static getter.
 */
package sms.app.messages.app.message.box.message.me.feedback;

public abstract class PreferenceKeys {

    private static final String IS_SYSTEM_FONT = "isSystemFont";

    public static String getKey() {
        return IS_SYSTEM_FONT;
    }
}
