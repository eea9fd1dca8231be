/*
 * Turns a pending feedback submission into a one-argument Kotlin function that runs once a new
 * token string arrives. The constructors capture the subject, body, footer, file list and both
 * callbacks, and all of these go to FeedbackViewModel.submitFeedback with the token. Argument
 * order picks the variant: the constructor with the token callback first gives variant 0, and the
 * other gives variant 1. invoke casts its argument to String and calls submitWithToken.
 */
package sms.app.messages.app.message.box.message.me.feedback3;

import android.app.Activity;

import com.selrabex.common.utilities.feedback.presentation.feedback.viewmodel.FeedbackViewModel;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TokenFeedbackTask extends Lambda implements Function1 {
    // 0: also hands the new token to tokenCallback before submitting; 1: only submits.
    public final int variant;
    public final Activity activity;
    public final String body;
    public final ArrayList files;
    public final FeedbackViewModel viewModel;
    /**
     * This class never calls it; it is only handed through to submitFeedback.
     */
    public final Function2 resultCallback;
    public final Function1 tokenCallback;
    public final String subject;

    public TokenFeedbackTask(Function1 function1, FeedbackViewModel viewModel, Activity activity, String subject, String body, String footer, ArrayList files, Function2 function) {
        super(1);
        this.variant = 0;
        this.tokenCallback = function1;
        this.viewModel = viewModel;
        this.activity = activity;
        this.subject = subject;
        this.body = body;
        this.footer = footer;
        this.files = files;
        this.resultCallback = function;
    }

    public TokenFeedbackTask(FeedbackViewModel viewModel, Activity activity, String subject, String body, String footer, ArrayList files, Function2 function, Function1 function1) {
        super(1);
        this.variant = 1;
        this.viewModel = viewModel;
        this.activity = activity;
        this.subject = subject;
        this.body = body;
        this.footer = footer;
        this.files = files;
        this.resultCallback = function;
        this.tokenCallback = function1;
    }

    /**
     * The null check on the token comes first, so a null token sends nothing. In variant 0,
     * tokenCallback sees the token before the submission begins.
     */
    public final void submitWithToken(String str) {
        switch (this.variant) {
            case 0:
                Intrinsics.checkNotNullParameter(str, "newToken");
                this.tokenCallback.invoke(str);
                this.viewModel.submitFeedback(this.activity, str, this.subject, this.body, this.footer, this.files, this.resultCallback, this.tokenCallback);
                return;
            default:
                Intrinsics.checkNotNullParameter(str, "newToken");
                this.viewModel.submitFeedback(this.activity, str, this.subject, this.body, this.footer, this.files, this.resultCallback, this.tokenCallback);
                return;
        }
    }

    /**
     * Although it is declared after the methods, both constructors assign it like the other final
     * fields, so submitFeedback always receives the captured footer.
     */
    public final String footer;

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                // An argument that is not a String throws ClassCastException here.
                submitWithToken((String) obj);
                return Unit.INSTANCE;
            default:
                submitWithToken((String) obj);
                return Unit.INSTANCE;
        }
    }
}
