/*
 * Runs as a coroutine body that reports a failure to the user of a FeedBackActivity. It hides the
 * progress bar and, when the error carries a non-empty message, shows that message. create builds
 * a fresh copy bound to a new continuation, and invoke runs that copy at once with Unit, as Kotlin
 * suspend lambdas do.
 */
package sms.app.messages.app.message.box.message.me.feedback;

import com.selrabex.common.utilities.feedback.presentation.feedback.view.activity.FeedBackActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import sms.app.messages.app.message.box.message.me.databinding.ActivityFeedbackBinding;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;
import sms.app.messages.app.message.box.message.me.lists.ResultUtils;

public final class FeedbackErrorHandler extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FeedBackActivity activity;
    public final Throwable error;

    public FeedbackErrorHandler(FeedBackActivity activity, Throwable error, Continuation completion) {
        super(2, completion);
        this.activity = activity;
        this.error = error;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new FeedbackErrorHandler(this.activity, this.error, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((FeedbackErrorHandler) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(result);
        ActivityFeedbackBinding binding = FeedBackActivity.getBinding(activity);
        if (binding != null) {
            // 8 is View.GONE, so the bar is hidden whether or not a message follows.
            binding.progressBar.setVisibility(8);
            String message = this.error.getMessage();
            // A null or empty message shows nothing, and the user only sees the spinner disappear.
            if (!(message == null || message.length() == 0)) {
                FeedBackActivity feedBackActivity = this.activity;
                String text = this.error.getMessage();
                // getMessage is read a second time, and the empty-string fallback keeps
                // showMessage from ever receiving null.
                if (text == null) {
                    text = "";
                }
                FeedBackActivity.showMessage(feedBackActivity, text);
            }
            return Unit.INSTANCE;
        }
        // Reached only while the activity's binding is still null; this call throws, so the
        // following throw null never runs.
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
