/*
 * Coroutine body that replaces the bubble activity's message adapter contents with the activity's
 * current messages list, and skips the update when the adapter has not been created. create copies
 * the captured activity into a fresh instance, and invoke runs it immediately.
 */
package sms.app.messages.app.message.box.message.me.actions;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sms.app.messages.app.message.box.message.me.adapter.MessageListAdapter;
import kotlin.coroutines.Continuation;
import sms.app.messages.app.message.box.message.me.lists.ResultUtils;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;
import sms.app.messages.app.message.box.message.me.presenter.bubble.MessagesBubbleActivity;

public final class RefreshAdapterCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MessagesBubbleActivity activity;

    public RefreshAdapterCoroutine(MessagesBubbleActivity messagesBubbleActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = messagesBubbleActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new RefreshAdapterCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RefreshAdapterCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.checkResult(obj);
        MessagesBubbleActivity messagesBubbleActivity = this.activity;
        MessageListAdapter messageAdapter = MessagesBubbleActivity.getMessageAdapter(messagesBubbleActivity);
        if (messageAdapter != null) {
            // Hands over the whole list from getMessages, so the adapter shows whatever the
            // activity holds at the moment this runs.
            messageAdapter.setMessages(MessagesBubbleActivity.getMessages(messagesBubbleActivity));
        }
        return Unit.INSTANCE;
    }
}
