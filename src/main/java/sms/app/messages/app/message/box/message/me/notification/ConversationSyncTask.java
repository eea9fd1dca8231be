/*
 * Coroutine body that loads a conversation by id through the helper's conversation repository,
 * then launches a separate ConversationNotificationTask in the shared scope. That task receives
 * the id, the loaded conversation, the recipient list and the notify flag. This body returns Unit
 * as soon as the launch is made, without waiting for the launched work to finish.
 */
package sms.app.messages.app.message.box.message.me.notification;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sms.app.messages.app.message.box.message.base_module.model.Conversation;
import sms.app.messages.app.message.box.message.me.appsupport.CoroutineScopes;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import sms.app.messages.app.message.box.message.me.launcher.CoroutineLauncher;
import sms.app.messages.app.message.box.message.me.result.ResultChecks;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ConversationSyncTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final long conversationId;
    public final List recipients;
    /**
     * Forwarded unchanged to ConversationNotificationTask; this class never reads it itself.
     */
    public final boolean notify;

    public final NotificationHelper repository;

    public ConversationSyncTask(NotificationHelper repository, long conversationId, List list, boolean notify, Continuation completion) {
        super(2, completion);
        this.repository = repository;
        this.conversationId = conversationId;
        this.recipients = list;
        this.notify = notify;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new ConversationSyncTask(this.repository, this.conversationId, this.recipients, this.notify, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ConversationSyncTask) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultChecks.throwOnFailure(obj);
        // The lookup result is passed on without a null check, so handling of a missing
        // conversation is left to the launched task.
        Conversation conversation = NotificationHelper.getConversationRepository(this.repository).getConversation(this.conversationId);
        // The new task is built with a null continuation, and the value returned by launch is
        // discarded.
        CoroutineLauncher.launch(CoroutineScopes.getScope(), null, new ConversationNotificationTask(this.repository, this.conversationId, conversation, this.recipients, this.notify, null), 3);
        return Unit.INSTANCE;
    }
}
