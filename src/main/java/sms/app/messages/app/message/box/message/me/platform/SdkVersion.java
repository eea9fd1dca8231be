package sms.app.messages.app.message.box.message.me.platform;

/**
 * Holds the API level once per class load, so every later read sees the same value without
 * repeating the reflection.
 */
public abstract class SdkVersion {

    // Build.VERSION.SDK_INT looked up by reflection; null when not running on Android or not positive
    public static final Integer sdkInt;

    static {

        Integer level = null;
        try {

            final Class<?> versionClass = Class.forName("android.os.Build$VERSION");
            final Object value = versionClass.getField("SDK_INT").get(null);
            if (value instanceof Integer) {
                level = (Integer) value;
            }

        } catch (final Throwable t) {
            level = null;
        }

        // Zero or a negative level is treated the same as not being on Android.
        sdkInt = (level == null || level <= 0) ? null : level;
    }
}
