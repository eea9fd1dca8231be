package sms.app.messages.app.message.box.message.me.notification;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sms.app.messages.app.message.box.message.base_module.model.Conversation;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import sms.app.messages.app.message.box.message.me.result.ResultChecks;

/**
 * Brings a conversation's notification up to date: a conversation that no longer exists loses its
 * notification; otherwise the notification is posted again, alerting only when notify is set.
 * recipients (the messages the posted notification already shows) is not read: NotificationHelper
 * builds the notification from the conversation itself.
 */
public final class ConversationNotificationTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final NotificationHelper repository;
    public final long conversationId;
    public final Conversation conversation;
    public final List recipients;
    public final boolean notify;

    public ConversationNotificationTask(NotificationHelper repository, long conversationId, Conversation conversation, List recipients, boolean notify, Continuation completion) {
        super(2, completion);
        this.repository = repository;
        this.conversationId = conversationId;
        this.conversation = conversation;
        this.recipients = recipients;
        this.notify = notify;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new ConversationNotificationTask(this.repository, this.conversationId, this.conversation, this.recipients, this.notify, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ConversationNotificationTask) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultChecks.throwOnFailure(obj);
        if (this.conversation == null) {
            this.repository.cancelNotification(this.conversationId);
        } else {
            // Not notifying means an update of the posted notification: it must not alert again.
            this.repository.showMessageNotification(this.conversationId, !this.notify, false);
        }
        return Unit.INSTANCE;
    }
}
