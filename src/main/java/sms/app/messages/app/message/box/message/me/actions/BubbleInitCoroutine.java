/*
 * Coroutine body that looks up the conversation for the bubble activity's thread id in the
 * activity's conversation repository and stores it back through
 * MessagesBubbleActivity.setConversation. invoke builds a fresh instance through create, bound to
 * the same activity, and runs invokeSuspend once with Unit. The body never suspends and returns
 * Unit after the lookup.
 */
package sms.app.messages.app.message.box.message.me.actions;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sms.app.messages.app.message.box.message.me.lists.ResultUtils;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;
import sms.app.messages.app.message.box.message.me.presenter.bubble.MessagesBubbleActivity;

public final class BubbleInitCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MessagesBubbleActivity activity;

    public BubbleInitCoroutine(MessagesBubbleActivity activity2, Continuation continuation) {
        // Arity 2 matches the Function2 shape: the CoroutineScope argument plus the Continuation.
        super(2, continuation);
        this.activity = activity2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new BubbleInitCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BubbleInitCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure result, before the repository is
        // touched.
        ResultUtils.throwOnFailure(obj);
        MessagesBubbleActivity messagesBubbleActivity = this.activity;
        MessagesBubbleActivity.setConversation(messagesBubbleActivity, messagesBubbleActivity.getConversationRepository().getConversation(MessagesBubbleActivity.getThreadId(messagesBubbleActivity)));
        return Unit.INSTANCE;
    }
}
