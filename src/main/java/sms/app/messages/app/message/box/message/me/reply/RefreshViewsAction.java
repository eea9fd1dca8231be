/*
 * Redraws the reply screen by running three activity steps in a fixed order: toolbar setup,
 * short-code visibility update and message adapter setup. LoadConversationTitleAction launches it
 * on the main scope once the conversation and title are stored. invoke builds a fresh instance
 * through create and runs invokeSuspend once with Unit.
 */
package sms.app.messages.app.message.box.message.me.reply;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;
import sms.app.messages.app.message.box.message.me.presenter.messagereply.MessagesReplyActivity;
import sms.app.messages.app.message.box.message.me.lists.ResultUtils;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class RefreshViewsAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MessagesReplyActivity activity;

    public RefreshViewsAction(MessagesReplyActivity activity, Continuation completion) {
        super(2, completion);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new RefreshViewsAction(activity, completion);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((RefreshViewsAction) create((CoroutineScope) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(result);
        // No checks separate these calls; an exception in one skips the calls after it.
        MessagesReplyActivity.setupToolbar(activity);
        MessagesReplyActivity.updateShortCodeVisibility(activity);
        MessagesReplyActivity.setupMessagesAdapter(activity);
        return Unit.INSTANCE;
    }
}
