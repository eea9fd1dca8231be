/*
 * A suspend lambda whose return value is its result: invokeSuspend returns getConversation's value
 * directly, so the awaiting caller gets the conversation or null. The two-argument constructor
 * makes an unbound template, and create binds a copy to the launching continuation.
 */
package sms.app.messages.app.message.box.message.me.repository;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import sms.app.messages.app.message.box.message.me.result.ResultChecks;
import sms.app.messages.app.message.box.message.me.widgetloader.ConversationRepository;

/**
 * The message notification's conversation lookup (BackupRunTask runs it on the IO dispatcher):
 * gives the thread's conversation from the app's store, or null when it holds none.
 */
public final class ConversationQuery extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ConversationRepository repository;
    public final long conversationId;

    public ConversationQuery(ConversationRepository repository, long conversationId) {
        this(repository, conversationId, null);
    }

    public ConversationQuery(ConversationRepository repository, long conversationId, Continuation completion) {
        super(2, completion);
        this.repository = repository;
        this.conversationId = conversationId;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new ConversationQuery(this.repository, this.conversationId, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // scope goes to create uncast because create ignores its first argument.
        return ((ConversationQuery) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed resume is rethrown before the query runs.
        ResultChecks.throwOnFailure(obj);
        // With no suspension point, the lookup's value is returned at once as the coroutine's
        // result.
        return this.repository.getConversation(this.conversationId);
    }
}
