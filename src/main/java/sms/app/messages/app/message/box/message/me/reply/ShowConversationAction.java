/*
 * Closes the reply screen after a thread has changed. It posts a ThreadMessageLoadedEvent with the
 * thread id and the given message, updates the app widgets, cancels the thread's notification and
 * finishes the activity. DeleteMessagesAction launches it on the main scope with the thread's
 * remaining last message.
 */
package sms.app.messages.app.message.box.message.me.reply;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sms.app.messages.app.message.box.message.base_module.model.Message;
import kotlin.coroutines.Continuation;
import org.greenrobot.eventbus.EventBus;
import sms.app.messages.app.message.box.message.me.events.ThreadMessageLoadedEvent;
import sms.app.messages.app.message.box.message.adlist.callback.AppHelpers;
import androidx.core.app.NotificationManagerCompat;
import sms.app.messages.app.message.box.message.me.presenter.messagereply.MessagesReplyActivity;
import sms.app.messages.app.message.box.message.me.lists.ResultUtils;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ShowConversationAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MessagesReplyActivity activity;
    /**
     * May be null, for example when every message of the thread was deleted; it goes into the
     * event unchanged.
     */
    public final Message message;

    public ShowConversationAction(MessagesReplyActivity activity, Message message, Continuation completion) {
        super(2, completion);
        this.activity = activity;
        this.message = message;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ShowConversationAction(activity, message, completion);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((ShowConversationAction) create((CoroutineScope) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(result);
        EventBus.getDefault().post(new ThreadMessageLoadedEvent(MessagesReplyActivity.getThreadId(activity), message));
        AppHelpers.updateWidgets(activity);
        // The notification id is the thread id narrowed to int, so large ids wrap; for example,
        // 4294967297L becomes 1. The notification must have been posted under the same narrowed id
        // for this cancel to match it.
        NotificationManagerCompat.from(activity).cancel((int) MessagesReplyActivity.getThreadId(activity));
        // Finishing comes last; the calls before it still use the activity as their Context.
        activity.finish();
        return Unit.INSTANCE;
    }
}
