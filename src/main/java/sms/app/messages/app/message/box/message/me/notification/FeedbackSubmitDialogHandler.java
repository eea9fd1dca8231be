/*
 * Callback invoked with the typed review, the chosen rating and the open dialog. It writes the
 * rating and review into the shared JSON payload and then submits it. If a feedback token is
 * already stored, it submits at once. Otherwise it asks the activity to send device info and hands
 * it a FeedbackInputHandler of kind 1, which submits once a non-empty token arrives.
 */
package sms.app.messages.app.message.box.message.me.notification;

import android.app.Dialog;

import com.google.gson.JsonObject;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import sms.app.messages.app.message.box.message.me.support.ActionFunction;
import kotlin.jvm.internal.Intrinsics;
import sms.app.messages.app.message.box.message.me.ratedialog.FeedbackSender;
import sms.app.messages.app.message.box.message.me.appsupport.ApiConfig;
import sms.app.messages.app.message.box.message.me.dialog.DialogActions;
import sms.app.messages.app.message.box.message.me.feature.DeepLinkRedirectActivity;
import kotlin.jvm.internal.Lambda;

public final class FeedbackSubmitDialogHandler extends Lambda<Unit> implements Function3<String, String, Dialog, Unit> {
    public final JsonObject feedbackPayload;

    public final DeepLinkRedirectActivity activity;

    public FeedbackSubmitDialogHandler(JsonObject jsonObject, DeepLinkRedirectActivity deepLinkRedirectActivity) {
        super(3);
        this.feedbackPayload = jsonObject;
        this.activity = deepLinkRedirectActivity;
    }

    @Override
    public final Unit invoke(String ratingInput, String rating, Dialog dialog) {
        Intrinsics.checkNotNullParameter(ratingInput, "ratingInput");
        Intrinsics.checkNotNullParameter(rating, "rating");
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        // The payload is changed in place, so repeated calls overwrite the same keys; for example,
        // a second submit with rating 4 replaces an earlier 5.
        this.feedbackPayload.addProperty("rating", rating);
        this.feedbackPayload.addProperty("review", ratingInput);
        DeepLinkRedirectActivity deepLinkRedirectActivity = this.activity;
        String feedbackToken = deepLinkRedirectActivity.getAppPrefs().getString("feedback_token");
        // A missing preference is treated the same as an empty token.
        if (feedbackToken == null) {
            feedbackToken = "";
        }
        // Without a stored token one is requested first, then the feedback is sent
        if (feedbackToken.length() > 0) {
            // On this path the success action is an ActionFunction built from the same activity,
            // payload and dialog, unlike the fixed actions used after a token fetch.
            FeedbackSender.submitFeedback(this.activity, this.feedbackPayload, feedbackToken, ApiConfig.getApiUrl(), ApiConfig.getRatingUrlEndpoint(), dialog, true, new ActionFunction(this.activity, this.feedbackPayload, dialog, 6), DialogActions.RateUsExitClickC);
        } else {
            DeepLinkRedirectActivity.sendDeviceInfo(this.activity, new FeedbackInputHandler(deepLinkRedirectActivity, this.feedbackPayload, dialog, 1));
        }
        return Unit.INSTANCE;
    }
}
