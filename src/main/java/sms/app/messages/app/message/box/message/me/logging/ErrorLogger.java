package sms.app.messages.app.message.box.message.me.logging;

import android.util.Log;

/**
 * Writes a message to the error log under the app's tag.
 */
public final class ErrorLogger {
    private ErrorLogger() {}

    public static void log(String message) {
        Log.e("MessageAppLog", message);
    }
}
