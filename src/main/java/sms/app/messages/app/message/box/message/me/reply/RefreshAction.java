/*
 * Pushes the activity's current message list into its adapter and then calls onListRefreshed on
 * the activity. It loads nothing itself, so it shows only changes already made to that shared
 * list. invoke builds a fresh instance through create and runs invokeSuspend once with Unit.
 */
package sms.app.messages.app.message.box.message.me.reply;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sms.app.messages.app.message.box.message.me.adapter.MessageListAdapter;
import kotlin.coroutines.Continuation;
import sms.app.messages.app.message.box.message.me.presenter.messagereply.MessagesReplyActivity;
import sms.app.messages.app.message.box.message.me.lists.ResultUtils;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class RefreshAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MessagesReplyActivity activity;

    public RefreshAction(MessagesReplyActivity activity, Continuation completion) {
        super(2, completion);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new RefreshAction(activity, completion);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((RefreshAction) create((CoroutineScope) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(result);
        MessageListAdapter adapter = MessagesReplyActivity.getMessagesAdapter(activity);
        // The adapter may not exist yet; in that case no adapter is updated and only
        // onListRefreshed runs.
        if (adapter != null) {
            adapter.setMessageList(MessagesReplyActivity.getMessagesList(activity));
        }
        // Called whether or not an adapter received the list.
        MessagesReplyActivity.onListRefreshed(activity);
        return Unit.INSTANCE;
    }
}
