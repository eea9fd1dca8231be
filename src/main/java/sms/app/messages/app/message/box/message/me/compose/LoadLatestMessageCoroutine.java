/*
 * Coroutine body that reads the conversation for the activity's current conversation id from the
 * repository and stores it on the activity through setConversation. It never suspends, so the
 * whole lookup runs in one invokeSuspend call on whatever dispatcher launched it.
 */
package sms.app.messages.app.message.box.message.me.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import sms.app.messages.app.message.box.message.me.presenter.msgcompose.activity.ComposeActivity;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import sms.app.messages.app.message.box.message.me.lists.ResultUtils;

public final class LoadLatestMessageCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ComposeActivity activity;

    public LoadLatestMessageCoroutine(ComposeActivity composeActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = composeActivity;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure result passed in on resume before any work is done.
        ResultUtils.throwOnFailure(obj);
        ComposeActivity composeActivity = this.activity;
        ComposeActivity.setConversation(composeActivity, composeActivity.getConversationRepository().getConversation(ComposeActivity.getConversationId(composeActivity)));
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LoadLatestMessageCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation2) {
        // invoke builds a fresh instance bound to the new continuation and runs it at once, with
        // Unit as the starting result.
        return ((LoadLatestMessageCoroutine) create((CoroutineScope) obj, (Continuation) continuation2)).invokeSuspend(Unit.INSTANCE);
    }
}
