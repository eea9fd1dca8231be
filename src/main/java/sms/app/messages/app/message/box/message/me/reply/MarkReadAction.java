/*
 * Runs the activity's ConversationBatchAction for the current thread only. It passes the thread id
 * as a one-element list to launchForEach, together with a BindingInitializer built on the
 * activity. invoke builds a fresh instance through create and runs invokeSuspend once with Unit.
 */
package sms.app.messages.app.message.box.message.me.reply;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sms.app.messages.app.message.box.message.me.checks.NullChecks;
import kotlin.coroutines.Continuation;
import sms.app.messages.app.message.box.message.me.messageactions.ConversationBatchAction;
import sms.app.messages.app.message.box.message.me.presenter.messagereply.MessagesReplyActivity;
import sms.app.messages.app.message.box.message.me.lists.ResultUtils;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class MarkReadAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MessagesReplyActivity activity;

    public MarkReadAction(MessagesReplyActivity activity, Continuation completion) {
        super(2, completion);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new MarkReadAction(activity, completion);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((MarkReadAction) create((CoroutineScope) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(result);
        // The field named conversationRepository holds the batch action, and its missing-value
        // error reports "markRead". A null value always ends the action with an exception, because
        // throw null follows.
        ConversationBatchAction batch = activity.conversationRepository;
        if (batch == null) {
            NullChecks.throwUninitialized("markRead");
            throw null;
        }
        long threadId = MessagesReplyActivity.getThreadId(activity);
        // The list holds just this thread; for example, thread 17 gives [17]. The 1 is passed to
        // BindingInitializer as it is.
        batch.launchForEach(ResultUtils.listOf(Long.valueOf(threadId)), new BindingInitializer(activity, 1));
        return Unit.INSTANCE;
    }
}
