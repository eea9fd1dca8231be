/*
 * A Kotlin suspend lambda body written out as a class. invoke builds a fresh instance through
 * create with the given continuation and then runs invokeSuspend, which does its work without
 * suspending and returns Unit. The activity and message are carried into every instance that
 * create makes.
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

/**
 * Coroutine body for a result that carries its own message: hides the progress view, then shows
 * that message (ShowErrorCoroutine shows the generic error instead).
 */
public final class ShowMessageCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FeedBackActivity activity;
    public final String message;

    public ShowMessageCoroutine(FeedBackActivity activity, String message, Continuation continuation2) {
        // Arity 2 matches Function2: the coroutine scope and the continuation.
        super(2, continuation2);
        this.activity = activity;
        this.message = message;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ShowMessageCoroutine(activity, message, continuation);
    }

    @Override
    public Object invoke(Object p0, Object p1) {
        // The scope argument is cast but create ignores it; only the continuation goes into the
        // new instance.
        return ((ShowMessageCoroutine) create((CoroutineScope) p0, (Continuation) p1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        // Rethrows when the coroutine resumed with a failure, so the view work below runs only on
        // success.
        ResultKt.throwOnFailure(value);
        FeedBackActivity.getBinding(activity).progressView.setVisibility(View.GONE);
        FeedBackActivity.showMessage(activity, message);
        return Unit.INSTANCE;
    }
}
