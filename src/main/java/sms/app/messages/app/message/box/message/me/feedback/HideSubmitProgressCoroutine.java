/*
 * A suspend lambda that hides the activity's progress view; mode 6 of the category callback
 * launches it on the main dispatcher. create builds a fresh instance bound to the given
 * continuation, and invoke runs that instance at once with Unit. invokeSuspend does the work with
 * no suspension points, so it completes in one step.
 */
package sms.app.messages.app.message.box.message.me.feedback;

import kotlin.ResultKt;
import android.view.View;

import com.selrabex.common.utilities.feedback.presentation.feedback.view.activity.FeedBackActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

public final class HideSubmitProgressCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FeedBackActivity activity;

    public HideSubmitProgressCoroutine(FeedBackActivity activity, Continuation continuation2) {
        super(2, continuation2);

        this.activity = activity;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new HideSubmitProgressCoroutine(activity, continuation);
    }

    @Override
    public Object invoke(Object p0, Object p1) {
        return ((HideSubmitProgressCoroutine) create((CoroutineScope) p0, (Continuation) p1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        // Rethrows if the incoming result holds a failure, so the view only changes on a normal
        // resume.
        ResultKt.throwOnFailure(value);
        FeedBackActivity.getBinding(activity).progressView.setVisibility(View.GONE);
        return Unit.INSTANCE;
    }
}
