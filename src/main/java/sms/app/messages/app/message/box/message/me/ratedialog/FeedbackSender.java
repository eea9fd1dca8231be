package sms.app.messages.app.message.box.message.me.ratedialog;

import android.app.Dialog;

import com.google.gson.JsonObject;

import kotlin.jvm.functions.Function0;

import sms.app.messages.app.message.box.message.base_module.activity.MessageBaseActivity;
import sms.app.messages.app.message.box.message.me.feedback5.ApiService;

/** Sends the rate-us dialog's feedback (rating and review already in the payload). */
public final class FeedbackSender {
    private FeedbackSender() {
    }

    /**
     * Posts feedback to endpoint on apiUrl with token as its Authorization. The reply goes to
     * FeedbackCallback: a refused token (401) runs onUnauthorized, by which callers fetch a new
     * token and submit again; any other outcome shows a toast, stores showRateUsDialog, runs onDone
     * unless skipCallback, and dismisses dialog.
     */
    public static void submitFeedback(MessageBaseActivity activity, JsonObject feedback, String token, String apiUrl,
            String endpoint, Dialog dialog, boolean skipCallback, Function0 onUnauthorized, Function0 onDone) {
        ApiService.create(apiUrl).postFeedback(token, endpoint, feedback)
                .enqueue(new FeedbackCallback(activity, skipCallback, onDone, dialog, onUnauthorized));
    }
}
