/*
 * Coroutine body that appends one already-fetched message to the bubble activity's message
 * adapter. ReloadMessagesCoroutine launches it on the main scope after looking the message up by
 * id. It does nothing when either the message or the adapter is null, and it contains no
 * suspension points.
 */
package sms.app.messages.app.message.box.message.me.actions;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sms.app.messages.app.message.box.message.base_module.model.Message;
import sms.app.messages.app.message.box.message.me.adapter.MessageListAdapter;
import kotlin.coroutines.Continuation;
import sms.app.messages.app.message.box.message.me.lists.ResultUtils;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;
import sms.app.messages.app.message.box.message.me.presenter.bubble.MessagesBubbleActivity;

public final class NotifyMessageCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Null is accepted here; invokeSuspend then skips the add.
     */
    public final Message message;
    public final MessagesBubbleActivity activity;

    public NotifyMessageCoroutine(Message message, MessagesBubbleActivity messagesBubbleActivity, Continuation continuation) {
        super(2, continuation);
        this.message = message;
        this.activity = messagesBubbleActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new NotifyMessageCoroutine(this.message, this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((NotifyMessageCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.checkResult(obj);
        Message message = this.message;
        if (message != null) {
            MessageListAdapter messageAdapter = MessagesBubbleActivity.getMessageAdapter(this.activity);
            if (messageAdapter != null) {
                // Adds a single row instead of replacing the list, unlike the setMessages call in
                // RefreshAdapterCoroutine.
                messageAdapter.addMessage(message, false);
            }
        }
        return Unit.INSTANCE;
    }
}
