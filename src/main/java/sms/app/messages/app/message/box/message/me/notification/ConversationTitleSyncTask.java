/*
 * Coroutine body that looks up a conversation and the helper's channel id for the same
 * conversation id. It then launches a ChannelUpdateTask in the shared scope with the channel id,
 * the conversation title, the helper and the id. This body returns Unit right after the launch,
 * without waiting for the update.
 */
package sms.app.messages.app.message.box.message.me.notification;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sms.app.messages.app.message.box.message.base_module.model.Conversation;
import sms.app.messages.app.message.box.message.me.appsupport.CoroutineScopes;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import sms.app.messages.app.message.box.message.me.launcher.CoroutineLauncher;
import sms.app.messages.app.message.box.message.me.widgetloader.ConversationRepository;
import sms.app.messages.app.message.box.message.me.result.ResultChecks;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ConversationTitleSyncTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final long conversationId;

    public final NotificationHelper repository;

    public ConversationTitleSyncTask(NotificationHelper repository, long conversationId, Continuation completion) {
        super(2, completion);
        this.repository = repository;
        this.conversationId = conversationId;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new ConversationTitleSyncTask(this.repository, this.conversationId, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ConversationTitleSyncTask) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultChecks.throwOnFailure(obj);
        ConversationRepository conversationRepository = NotificationHelper.getConversationRepository(this.repository);
        // Both lookups run in this coroutine before the launch, so the launched task receives
        // plain values instead of doing the queries itself.
        Conversation conversation = conversationRepository.getConversation(this.conversationId);
        String channelId = this.repository.getChannelId(this.conversationId);
        // For example, if no conversation is found, the title is null, and the update task still
        // receives the channel id for the same conversation.
        CoroutineLauncher.launch(CoroutineScopes.getScope(), null, new ChannelUpdateTask(channelId, conversation != null ? conversation.getTitle() : null, this.repository, this.conversationId, null), 3);
        return Unit.INSTANCE;
    }
}
