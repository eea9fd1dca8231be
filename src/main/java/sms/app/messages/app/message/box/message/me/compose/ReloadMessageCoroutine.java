/*
 * Coroutine body that loads the conversation for an id fixed at construction and stores it on the
 * activity through setConversation. Unlike the variant that reads the id from the activity, here
 * the caller decides which conversation is loaded.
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

public final class ReloadMessageCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ComposeActivity activity;
    /**
     * Set once and copied into each instance that create makes, so every run looks up the same
     * conversation.
     */
    public final long conversationId;

    public ReloadMessageCoroutine(ComposeActivity composeActivity, long j, Continuation continuation) {
        super(2, continuation);
        this.activity = composeActivity;
        this.conversationId = j;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(obj);
        ComposeActivity composeActivity = this.activity;
        // The repository result goes straight to setConversation with no check, so whatever the
        // lookup returns is what the activity gets.
        ComposeActivity.setConversation(composeActivity, composeActivity.getConversationRepository().getConversation(this.conversationId));
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ReloadMessageCoroutine(this.activity, this.conversationId, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation2) {
        return ((ReloadMessageCoroutine) create((CoroutineScope) obj, (Continuation) continuation2)).invokeSuspend(Unit.INSTANCE);
    }
}
