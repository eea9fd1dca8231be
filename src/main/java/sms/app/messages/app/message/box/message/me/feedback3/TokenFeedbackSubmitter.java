/*
 * Wraps a FeedbackViewModel call as a one-argument Kotlin function that takes a fresh token string
 * and requests feedback data with it for the stored activity. The constructor used sets the
 * variant: the one taking the callback first gives variant 0, and the other gives variant 1.
 * Either way, tokenCallback is also forwarded to fetchFeedbackData. invoke casts its argument to
 * String and delegates to submitWithToken.
 */
package sms.app.messages.app.message.box.message.me.feedback3;

import android.app.Activity;

import com.selrabex.common.utilities.feedback.presentation.feedback.viewmodel.FeedbackViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TokenFeedbackSubmitter extends Lambda implements Function1 {
    // 0: also hands the new token to tokenCallback before the request; 1: only runs the request.
    public final int variant;
    /**
     * Variant 0 calls this directly with the token, and both variants pass it on to
     * fetchFeedbackData.
     */
    public final Function1 tokenCallback;
    public final Activity activity;
    public final FeedbackViewModel viewModel;

    public TokenFeedbackSubmitter(FeedbackViewModel viewModel, Activity activity, Function1 function1) {
        super(1);
        this.variant = 1;
        this.viewModel = viewModel;
        this.activity = activity;
        this.tokenCallback = function1;
    }

    public TokenFeedbackSubmitter(Function1 function1, FeedbackViewModel viewModel, Activity activity) {
        super(1);
        this.variant = 0;
        this.tokenCallback = function1;
        this.viewModel = viewModel;
        this.activity = activity;
    }

    /**
     * A null token throws before any callback or fetch runs. In variant 0, tokenCallback receives
     * the token before the fetch starts.
     */
    public final void submitWithToken(String str) {
        switch (this.variant) {
            case 0:
                Intrinsics.checkNotNullParameter(str, "newToken");
                this.tokenCallback.invoke(str);
                this.viewModel.fetchFeedbackData(this.activity, str, this.tokenCallback);
                return;
            default:
                Intrinsics.checkNotNullParameter(str, "newToken");
                this.viewModel.fetchFeedbackData(this.activity, str, this.tokenCallback);
                return;
        }
    }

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
