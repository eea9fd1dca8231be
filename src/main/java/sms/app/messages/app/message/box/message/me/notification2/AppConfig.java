package sms.app.messages.app.message.box.message.me.notification2;

import kotlin.jvm.functions.Function3;

import sms.app.messages.app.message.box.message.me.R;

/**
 * Process-wide mutable defaults. Any setter replaces the value for every later reader.
 */
public abstract class AppConfig {
    private static String ACTIVITY_NAME = "activity_name";
    public static Function3 eventHandler;
    private static String WEB_URL = "url";
    /**
     * There is no setter for the icon; resetImageOfNotification restores this drawable.
     */
    private static int imageOfNotification = R.drawable.ic_notification;
    private static String appName = "Application";

    public static final void setActivityName(String str) {
        ACTIVITY_NAME = str;
    }

    public static final void setAppName(String str) {
        appName = str;
    }

    public static final void setWebUrl(String str) {
        WEB_URL = str;
    }

    public static final String getWebUrl() {
        return WEB_URL;
    }

    public static final String getActivityName() {
        return ACTIVITY_NAME;
    }

    public static final String getAppName() {
        return appName;
    }

    public static final void resetImageOfNotification() {
        imageOfNotification = R.drawable.ic_notification;
    }

    public static final int getImageOfNotification() {
        return imageOfNotification;
    }

    /** Puts every value back to its default: both keys, the app name and the icon. */
    public static final void clearPrefs() {
        ACTIVITY_NAME = "activity_name";
        WEB_URL = "url";
        appName = "Application";
        imageOfNotification = R.drawable.ic_notification;
    }

    /** Small and large icon of the pushed notifications. */
    public static final int notificationIcon() {
        return imageOfNotification;
    }

    /** Ticker of the pushed notifications: the app name. */
    public static final String tickerText() {
        return appName;
    }

    /** Data key of a push that names the screen to open; the click intent carries it on. */
    public static final String firstParamKey() {
        return ACTIVITY_NAME;
    }

    /** Data key of a push that holds the link handed to that screen. */
    public static final String secondParamKey() {
        return WEB_URL;
    }

    /** Builds the intent of a notification click through the handler the app registered. */
    public static final android.content.Intent callbackForIntent(android.content.Context context, String screen, String link) {
        return (android.content.Intent) eventHandler.invoke(context, screen, link);
    }
}
