package sms.app.messages.app.message.box.message.me.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sms.app.messages.app.message.box.message.me.scope.CoroutineScope;
import sms.app.messages.app.message.box.message.me.presenter.msgcompose.activity.ComposeActivity;
import sms.app.messages.app.message.box.message.me.suspension.SuspendLambda;
import sms.app.messages.app.message.box.message.me.continuation.Continuation2;
import sms.app.messages.app.message.box.message.me.singletons.CoroutineSingletons;
import sms.app.messages.app.message.box.message.me.lists.ResultUtils;

/**
 * Like ReloadMessageCoroutine, but it reads the conversation id from the activity when it runs, so
 * it uses the id current at that moment, not at creation.
 */
public final class LoadLatestMessageCoroutine extends SuspendLambda implements Function2 {
    public final ComposeActivity activity;

    public LoadLatestMessageCoroutine(ComposeActivity composeActivity, Continuation2 continuation) {
        super(2, continuation);
        this.activity = composeActivity;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(obj);
        ComposeActivity composeActivity = this.activity;
        // The result replaces the activity's conversation without a null check.
        ComposeActivity.setConversation(composeActivity, composeActivity.getConversationRepository().getConversation(ComposeActivity.getConversationId(composeActivity)));
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation) {
        return new LoadLatestMessageCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation2) {
        return ((LoadLatestMessageCoroutine) create((CoroutineScope) obj, (Continuation2) continuation2)).invokeSuspend(Unit.INSTANCE);
    }
}
