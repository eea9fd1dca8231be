/*
 * A suspend lambda that hides the progress view and then shows a generic "something went wrong"
 * message on the activity. It is posted on the main dispatcher when the dialog callback receives a
 * false flag. create makes a new instance per continuation, and invoke runs invokeSuspend on it
 * straight away with Unit.
 */
package sms.app.messages.app.message.box.message.me.feedback;

import kotlin.ResultKt;
import android.view.View;

import com.selrabex.common.utilities.feedback.presentation.feedback.view.activity.FeedBackActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sms.app.messages.app.message.box.message.me.R;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

public final class ShowErrorCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FeedBackActivity activity;

    public ShowErrorCoroutine(FeedBackActivity activity, Continuation continuation2) {
        super(2, continuation2);

        this.activity = activity;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ShowErrorCoroutine(activity, continuation);
    }

    @Override
    public Object invoke(Object p0, Object p1) {
        return ((ShowErrorCoroutine) create((CoroutineScope) p0, (Continuation) p1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        // A failure carried in the incoming result is rethrown here, before any view is touched.
        ResultKt.throwOnFailure(value);
        // The progress view is cleared first, so a failed request does not leave it showing
        // alongside the message.
        FeedBackActivity.getBinding(activity).progressView.setVisibility(View.GONE);
        FeedBackActivity.showMessage(activity, activity.getResources().getString(R.string.lib_feedback_something_went_wrong));
        return Unit.INSTANCE;
    }
}
