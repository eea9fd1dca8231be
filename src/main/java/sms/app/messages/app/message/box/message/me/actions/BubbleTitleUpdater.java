/*
 * Sets the bubble screen's title text and then refreshes its bubble, as a Kotlin suspend lambda
 * that runs once on a coroutine. create copies the lambda for a new continuation, invoke runs that
 * copy's invokeSuspend with Unit, and invokeSuspend finishes without suspending.
 */
package sms.app.messages.app.message.box.message.me.actions;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;
import sms.app.messages.app.message.box.message.me.presenter.bubble.MessagesBubbleActivity;

public final class BubbleTitleUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MessagesBubbleActivity activity;

    public BubbleTitleUpdater(MessagesBubbleActivity activity, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new BubbleTitleUpdater(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((BubbleTitleUpdater) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Throws the failure carried in the resume value, if there is one, before any view is
        // touched.
        ResultKt.throwOnFailure(obj);
        // The title is worked out again from the activity through the static getTitle on each run,
        // and refreshBubble only runs after the text is set.
        this.activity.getBinding().titleView.setText(MessagesBubbleActivity.getTitle(this.activity));
        this.activity.refreshBubble();
        return Unit.INSTANCE;
    }
}
