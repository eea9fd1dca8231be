/*
 * Callback that receives a token string and, when the token is non-empty, submits the held
 * feedback payload with that token to the rating endpoint, attaching the dialog. kind chooses
 * which pair of dialog actions goes with the submission. An empty token triggers no submission and
 * leaves the dialog untouched.
 */
package sms.app.messages.app.message.box.message.me.notification;

import android.app.Dialog;

import com.google.gson.JsonObject;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import sms.app.messages.app.message.box.message.me.ratedialog.FeedbackSender;
import sms.app.messages.app.message.box.message.me.appsupport.ApiConfig;
import sms.app.messages.app.message.box.message.me.dialog.DialogActions;
import sms.app.messages.app.message.box.message.me.feature.DeepLinkRedirectActivity;
import kotlin.jvm.internal.Lambda;

public final class FeedbackInputHandler extends Lambda<Unit> implements Function1<String, Unit> {
    public final DeepLinkRedirectActivity activity;

    /**
     * 0 selects NoOpAction4 with RateUsExitClickB, and any other value selects NoOpAction7 with
     * RateUsExitClickD.
     */
    public final int kind;
    public final JsonObject payload;
    public final Dialog dialog;

    public FeedbackInputHandler(DeepLinkRedirectActivity deepLinkRedirectActivity, JsonObject jsonObject, Dialog dialog, int kind) {
        super(1);
        this.kind = kind;
        this.activity = deepLinkRedirectActivity;
        this.payload = jsonObject;
        this.dialog = dialog;
    }

    // Sends the feedback once a non-empty token is available
    public final void handleToken(String it) {
        // A null token throws here, so only non-null strings reach the length checks below.
        Intrinsics.checkNotNullParameter(it, "it");
        int currentKind = this.kind;
        DeepLinkRedirectActivity deepLinkRedirectActivity = this.activity;
        switch (currentKind) {
            case 0:
                if (it.length() > 0) {
                    FeedbackSender.submitFeedback(deepLinkRedirectActivity, this.payload, it, ApiConfig.getApiUrl(), ApiConfig.getRatingUrlEndpoint(), this.dialog, true, DialogActions.NoOpAction4, DialogActions.RateUsExitClickB);
                }
                break;
            default:
                if (it.length() > 0) {
                    FeedbackSender.submitFeedback(deepLinkRedirectActivity, this.payload, it, ApiConfig.getApiUrl(), ApiConfig.getRatingUrlEndpoint(), this.dialog, true, DialogActions.NoOpAction7, DialogActions.RateUsExitClickD);
                }
                break;
        }
    }

    @Override
    public final Unit invoke(String it) {
        // Kotlin calls this through Function1; the Unit return carries no information.
        handleToken(it);
        return Unit.INSTANCE;
    }
}
