/*
 * Opens the feedback screen after recording a boolean setting. init must run first to create and
 * load the FeedbackPreferences; sendFeedback then writes the flag under the key from
 * PreferenceKeys and starts FeedBackActivity with the caller's details as extras.
 */
package sms.app.messages.app.message.box.message.me.startup;

import android.app.Activity;
import android.content.Intent;

import com.selrabex.common.utilities.feedback.presentation.feedback.view.activity.FeedBackActivity;

import sms.app.messages.app.message.box.message.me.MessagesApplication;
import sms.app.messages.app.message.box.message.me.feedback.FeedbackPreferences;
import sms.app.messages.app.message.box.message.me.feedback.PreferenceKeys;
import kotlin.jvm.internal.Intrinsics;

public final class FeedbackLauncher {
    /**
     * Stays null until init runs; sendFeedback uses it only as proof that init was called.
     */
    private FeedbackPreferences preference;

    public final void init(MessagesApplication messagesApplication) {
        Intrinsics.checkNotNullParameter(messagesApplication, "context");
        this.preference = new FeedbackPreferences(messagesApplication);
        this.preference.load();
    }

    public final void sendFeedback(Activity activity, String fromScreen, String appName, String version, String local, String fcmToken, String defaultData, boolean prefValue) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(version, "version");
        Intrinsics.checkNotNullParameter(local, "local");

        // Calling sendFeedback before init throws an uninitialized-property exception, so neither
        // the write nor the launch happens.
        if (preference == null) {
            Intrinsics.throwUninitializedPropertyAccessException("preference");
            throw null;
        }

        String key = PreferenceKeys.getKey();
        // Writes through the shared FeedbackPreferences.preferences, not the field. apply() saves
        // asynchronously, so the value may not be on disk yet when the activity starts.
        FeedbackPreferences.preferences.edit().putBoolean(key, prefValue).apply();

        // appName, fromScreen, fcmToken and defaultData are not null-checked and are passed
        // through as extras whatever they hold.
        activity.startActivity(new Intent(activity, FeedBackActivity.class).putExtra("app_name", appName)
                .putExtra("from_screen", fromScreen).putExtra("version", version).putExtra("local", local)
                .putExtra("fcmToken", fcmToken).putExtra("defaultData", defaultData));
    }
}
