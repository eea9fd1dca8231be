/*
 * Runs as a coroutine body that broadcasts a change for one conversation over the default EventBus
 * and then, half a second later, sends the user to the home screen. LoadConversationCoroutine
 * launches it on the main scope, passing the conversation it loaded. The delay comes from a
 * Handler on the main looper rather than from suspending.
 */
package sms.app.messages.app.message.box.message.me.conversationinfo.actions;

import android.os.Handler;
import android.os.Looper;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sms.app.messages.app.message.box.message.base_module.model.Conversation;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import sms.app.messages.app.message.box.message.me.events.ArchiveConversationsEvent;
import sms.app.messages.app.message.box.message.me.lists.ResultUtils;
import org.greenrobot.eventbus.EventBus;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import sms.app.messages.app.message.box.message.me.presenter.conversationinfo.activity.ConversationInfoActivity;

public final class MarkConversationCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Conversation conversation;
    public final boolean markRead;
    public final ConversationInfoActivity activity;

    public MarkConversationCoroutine(Conversation conversation, boolean z, ConversationInfoActivity activity, Continuation continuation2) {
        super(2, continuation2);
        this.conversation = conversation;
        this.markRead = z;
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        return new MarkConversationCoroutine(conversation, markRead, activity, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((MarkConversationCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(obj);
        Conversation conversation = this.conversation;
        // A null conversation skips the event, but the navigation below still runs.
        if (conversation != null) {
            // The conversation goes in a one-element array, and the flag posted is the negation of
            // markRead, matching what LoadConversationCoroutine passed to applySelection.
            EventBus.getDefault().post(new ArchiveConversationsEvent(ResultUtils.withValue(new Conversation[]{conversation}), !markRead));
        }
        int i = ConversationInfoActivity.DEFAULT_ZERO;
        ConversationInfoActivity activity = this.activity;
        // getClass serves as a null check: a null activity throws here before any runnable is
        // posted.
        activity.getClass();
        // Delay of 500 ms; NavigationRunnable mode 0 starts HomeActivity from this activity.
        new Handler(Looper.getMainLooper()).postDelayed(new NavigationRunnable(activity, 0), 500L);
        return Unit.INSTANCE;
    }
}
