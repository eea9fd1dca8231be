/*
 * Marks the bubble activity's thread as not blocked in the conversation repository, then launches
 * HideUnblockAlertCoroutine into the scope from CoroutineScopes.mainScope(). The alert is hidden
 * only after setBlocked has returned.
 */
package sms.app.messages.app.message.box.message.me.actions;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sms.app.messages.app.message.box.message.me.appsupport.CoroutineScopes;
import sms.app.messages.app.message.box.message.me.launcher.CoroutineLauncher;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import sms.app.messages.app.message.box.message.me.lists.ResultUtils;
import sms.app.messages.app.message.box.message.me.presenter.bubble.MessagesBubbleActivity;
import kotlinx.coroutines.CoroutineScope;

public final class BubbleConversationSaver extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MessagesBubbleActivity activity;

    public BubbleConversationSaver(MessagesBubbleActivity msgBubbleActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = msgBubbleActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each launch gets a new instance bound to the same activity.
        return new BubbleConversationSaver(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BubbleConversationSaver) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultUtils.throwOnFailure(obj);
        MessagesBubbleActivity activity = this.activity;
        // setBlocked takes a list of thread ids, so the single id is wrapped in a one-element
        // list; false clears the blocked state.
        activity.getConversationRepository().setBlocked(ResultUtils.listOf(new Long(MessagesBubbleActivity.getThreadId(activity))), false);
        // If setBlocked throws, this launch is never reached and the alert stays as it was.
        CoroutineLauncher.launch(CoroutineScopes.mainScope(), null, new HideUnblockAlertCoroutine(activity, null), 3);
        return Unit.INSTANCE;
    }
}
