/*
 * Runs a one-step coroutine body that hands one Conversation to
 * CoroutineScopes.onConversationUpdated. create copies the captured conversation into a fresh
 * instance for each new continuation. invoke builds that instance and runs its body at once.
 * invokeSuspend checks the resumed result before making the call and returns without suspending.
 */
package sms.app.messages.app.message.box.message.me.conversationcategory;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sms.app.messages.app.message.box.message.base_module.model.Conversation;
import sms.app.messages.app.message.box.message.me.lists.ResultUtils;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;
import sms.app.messages.app.message.box.message.me.appsupport.CoroutineScopes;

public final class ConversationNotifyJob extends SuspendLambda implements Function2<Object, Object, Object> {

    public final Conversation conversation;

    public ConversationNotifyJob(Conversation conversation, Continuation continuation2) {
        // Arity 2 matches the (scope, continuation) pair that invoke receives.
        super(2, continuation2);
        this.conversation = conversation;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        return new ConversationNotifyJob(this.conversation, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The scope argument is cast only to fit create's signature; create ignores it.
        ConversationNotifyJob createVar = (ConversationNotifyJob) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        createVar.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object suspendedResult) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(suspendedResult);
        CoroutineScopes.onConversationUpdated(this.conversation);
        return Unit.INSTANCE;
    }
}
