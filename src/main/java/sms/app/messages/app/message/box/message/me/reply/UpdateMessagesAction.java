/*
 * Applies a new message state to the reply screen's list. If shouldSend is set and the activity
 * needs no reload, the single message is appended to the adapter. Otherwise the activity's shared
 * message list is replaced by messages and pushed to the adapter. The activity is then told the
 * messages were loaded, and its views are refreshed. invoke builds a fresh instance through create
 * and runs invokeSuspend once with Unit.
 */
package sms.app.messages.app.message.box.message.me.reply;

import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sms.app.messages.app.message.box.message.base_module.model.Message;
import sms.app.messages.app.message.box.message.me.adapter.MessageListAdapter;
import kotlin.coroutines.Continuation;
import sms.app.messages.app.message.box.message.me.presenter.messagereply.MessagesReplyActivity;
import sms.app.messages.app.message.box.message.me.lists.ResultUtils;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class UpdateMessagesAction extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * A true value selects the append path, unless the activity reports that a reload is needed.
     */
    public final boolean shouldSend;
    public final MessagesReplyActivity activity;
    public final Message message;
    /**
     * A raw List that is read only on the replace path, where its elements are copied into the
     * activity's list as they are.
     */
    public final List messages;

    public UpdateMessagesAction(boolean shouldSend, MessagesReplyActivity activity, Message message, List messages, Continuation completion) {
        super(2, completion);
        this.shouldSend = shouldSend;
        this.activity = activity;
        this.message = message;
        this.messages = messages;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new UpdateMessagesAction(shouldSend, activity, message, messages, completion);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        // The first argument must be a CoroutineScope and the second a Continuation; any other
        // types fail the casts with ClassCastException.
        return ((UpdateMessagesAction) create((CoroutineScope) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(result);
        MessageListAdapter adapter;
        // Append the single message when possible, otherwise replace the whole list
        if (shouldSend && !MessagesReplyActivity.isReloadNeeded(activity)) {
            Message message = this.message;
            // On the append path, a null message or a missing adapter means nothing changes; the
            // shared list is never touched on this path.
            if (message != null && (adapter = MessagesReplyActivity.getMessagesAdapter(activity)) != null) {
                adapter.addMessage(message, true);
            }
        } else {
            // Clearing before addAll leaves exactly the new entries; for example, 5 old and 3 new
            // messages leave 3.
            MessagesReplyActivity.getMessagesList(activity).clear();
            MessagesReplyActivity.getMessagesList(activity).addAll((Collection) messages);
            adapter = MessagesReplyActivity.getMessagesAdapter(activity);
            if (adapter != null) {
                adapter.setMessageList(MessagesReplyActivity.getMessagesList(activity));
            }
            // Runs after the adapter has the new list; refreshViews then redraws the screen.
            MessagesReplyActivity.onMessagesLoaded(activity);
            activity.refreshViews();
        }
        return Unit.INSTANCE;
    }
}
