/*
 * Coroutine body that asks CoroutineScopes.refreshConversation to refresh the captured
 * conversation, running to completion in one call because it never suspends.
 */
package sms.app.messages.app.message.box.message.sending;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sms.app.messages.app.message.box.message.base_module.model.Conversation;
import sms.app.messages.app.message.box.message.me.appsupport.CoroutineScopes;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import sms.app.messages.app.message.box.message.me.lists.ResultUtils;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ConversationRefresher extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Conversation conversation;

    public ConversationRefresher(Conversation conversation, Continuation continuation) {
        super(2, continuation);
        this.conversation = conversation;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Copies the captured conversation into a new instance bound to the continuation; the
        // receiver argument is ignored.
        return new ConversationRefresher(this.conversation, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ConversationRefresher) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure carried in the resume value is rethrown before the refresh runs; otherwise the
        // body returns Unit.
        ResultUtils.throwOnFailure(obj);
        CoroutineScopes.refreshConversation(this.conversation);
        return Unit.INSTANCE;
    }
}
