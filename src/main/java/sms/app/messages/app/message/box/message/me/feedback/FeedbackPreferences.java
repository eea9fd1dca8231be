/*
 * Opens the private FeedBack_Preference store and publishes it through a static field. On each
 * load, the shared dispatcher's type picks whether this class's field or FeedbackPrefs' field
 * receives the store; the other field is left as it was, and stays null until some load sets it.
 */
package sms.app.messages.app.message.box.message.me.feedback;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;
import sms.app.messages.app.message.box.message.me.common2.TaskDispatcher;

public final class FeedbackPreferences {

    public static SharedPreferences preferences;

    public static final TaskDispatcher DISPATCHER = new TaskDispatcher(2, 0);

    private final Context context;

    /**
     * Rejects a null context with an exception.
     */
    public FeedbackPreferences(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    public final void load() {
        TaskDispatcher dispatcher = DISPATCHER;
        SharedPreferences preferences = context.getSharedPreferences("FeedBack_Preference", Context.MODE_PRIVATE);
        Intrinsics.checkNotNullExpressionValue(preferences, "context.getSharedPrefere\u2026ME, Context.MODE_PRIVATE)");
        // The dispatcher's type selects which holder receives the loaded preferences
        switch (dispatcher.type) {
            case 2:
                // The class name is needed here because the local variable of the same name
                // shadows the static field.
                FeedbackPreferences.preferences = preferences;
                break;
            default:
                FeedbackPrefs.preferences = preferences;
                break;
        }
    }
}
