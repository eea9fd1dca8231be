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
 * Loads the conversation for the id captured at construction and stores it on the activity.
 */
public final class ReloadMessageCoroutine extends SuspendLambda implements Function2 {
    public final ComposeActivity activity;
    public final long conversationId;

    public ReloadMessageCoroutine(ComposeActivity composeActivity, long j, Continuation2 continuation) {
        super(2, continuation);
        this.activity = composeActivity;
        this.conversationId = j;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(obj);
        ComposeActivity composeActivity = this.activity;
        // The repository result is stored without a null check, so it replaces the activity's
        // conversation as returned.
        ComposeActivity.setConversation(composeActivity, composeActivity.getConversationRepository().getConversation(this.conversationId));
        return Unit.INSTANCE;
    }

    /**
     * Each start gets a fresh instance carrying the same activity and id.
     */
    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation) {
        return new ReloadMessageCoroutine(this.activity, this.conversationId, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation2) {
        return ((ReloadMessageCoroutine) create((CoroutineScope) obj, (Continuation2) continuation2)).invokeSuspend(Unit.INSTANCE);
    }
}
