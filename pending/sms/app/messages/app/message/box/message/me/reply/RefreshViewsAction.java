package sms.app.messages.app.message.box.message.me.reply;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sms.app.messages.app.message.box.message.me.continuation.TaskContinuation;
import sms.app.messages.app.message.box.message.me.presenter.messagereply.MessagesReplyActivity;
import sms.app.messages.app.message.box.message.me.results.ResultUtils;
import sms.app.messages.app.message.box.message.me.scope.TaskScope;
import sms.app.messages.app.message.box.message.me.tasks.SuspendTask;
import sms.app.messages.app.message.box.message.me.taskstate.TaskState;

/**
 * Rebuilds the reply screen's toolbar, views and message list in one task on whatever scope
 * launches it.
 */
public final class RefreshViewsAction extends SuspendTask implements Function2 {
    public final MessagesReplyActivity activity;

    public RefreshViewsAction(MessagesReplyActivity activity, TaskContinuation completion) {
        this.activity = activity;
        super(2, completion);
    }

    @Override
    public final TaskContinuation create(Object value, TaskContinuation completion) {
        return new RefreshViewsAction(activity, completion);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((RefreshViewsAction) create((TaskScope) value, (TaskContinuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TaskState suspended = TaskState.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(result);
        // The calls run in a fixed order: toolbar, then views, then message list.
        // LoadConversationTitleAction launches this after setting the title text.
        MessagesReplyActivity.initToolbar(activity);
        MessagesReplyActivity.initViews(activity);
        MessagesReplyActivity.initMessageList(activity);
        return Unit.INSTANCE;
    }
}
