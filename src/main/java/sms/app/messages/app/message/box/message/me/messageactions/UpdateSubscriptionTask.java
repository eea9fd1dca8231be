package sms.app.messages.app.message.box.message.me.messageactions;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import java.util.Collections;

import sms.app.messages.app.message.box.message.base_module.model.Message;
import sms.app.messages.app.message.box.message.me.lists.ResultUtils;

/**
 * Runs when a failed SMS is sent again as a new message on the default SIM (ResendMessageJob):
 * the failed copy is removed from the provider and from the app database, so only the new
 * message stays in the conversation.
 */
public final class UpdateSubscriptionTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Message message;
    public final MessageResender resender;
    public final long messageId;

    public UpdateSubscriptionTask(Message message, MessageResender resender, long messageId, Continuation continuation) {
        super(2, continuation);
        this.message = message;
        this.resender = resender;
        this.messageId = messageId;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new UpdateSubscriptionTask(this.message, this.resender, this.messageId, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((UpdateSubscriptionTask) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultUtils.throwOnFailure(result);
        MessageResender.getContext(this.resender).getContentResolver().delete(this.message.getUri(), null, null);
        MessageResender.getMessagesRepository(this.resender).deleteMessages(Collections.singletonList(this.messageId));
        return Unit.INSTANCE;
    }
}
