package sms.app.messages.app.message.box.message.me.feedback;

import android.content.SharedPreferences;

/**
 * The other holder of the feedback screens' preference file: FeedbackPreferences.load hands the file
 * here when its dispatcher is not of type 2.
 */
public final class FeedbackPrefs {
    public static SharedPreferences preferences;

    private FeedbackPrefs() {
    }
}
