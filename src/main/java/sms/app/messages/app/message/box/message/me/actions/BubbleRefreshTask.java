/*
 * Refreshes the bubble activity's message list, then updates its scroll position, passing the
 * scrollToBottom flag chosen at construction straight to updateScroll.
 */
package sms.app.messages.app.message.box.message.me.actions;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import sms.app.messages.app.message.box.message.me.lists.ResultUtils;
import sms.app.messages.app.message.box.message.me.presenter.bubble.MessagesBubbleActivity;
import kotlinx.coroutines.CoroutineScope;

public final class BubbleRefreshTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MessagesBubbleActivity activity;
    /**
     * Copied into every instance made by create, so a restarted block keeps the same scroll
     * choice.
     */
    public final boolean scrollToBottom;

    public BubbleRefreshTask(MessagesBubbleActivity msgBubbleActivity, boolean z, Continuation continuation) {
        super(2, continuation);
        this.activity = msgBubbleActivity;
        this.scrollToBottom = z;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new BubbleRefreshTask(this.activity, this.scrollToBottom, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Runs the body once with Unit as the resumed value.
        return ((BubbleRefreshTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultUtils.throwOnFailure(obj);
        MessagesBubbleActivity activity = this.activity;
        // refreshList is called before updateScroll, and there is no suspension between them, so
        // the scroll update always follows the refresh within the same call.
        activity.refreshList();
        activity.updateScroll(this.scrollToBottom);
        return Unit.INSTANCE;
    }
}
