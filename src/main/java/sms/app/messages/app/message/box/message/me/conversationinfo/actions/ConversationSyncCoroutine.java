/*
 * Main-scope follow-up to ConversationLoadCoroutine. When a Conversation was found, it posts an
 * UnblockConversationsEvent holding only that conversation, with flag false. It then calls
 * ConversationInfoActivity.loadConversationInfo for the thread with a mode-0
 * ConversationInfoCallback. That callback's updateItems copies the loaded list into the adapter.
 * The reload happens even when the conversation is null, so the screen refreshes either way.
 */
package sms.app.messages.app.message.box.message.me.conversationinfo.actions;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sms.app.messages.app.message.box.message.base_module.model.Conversation;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import org.greenrobot.eventbus.EventBus;
import sms.app.messages.app.message.box.message.me.events.UnblockConversationsEvent;
import sms.app.messages.app.message.box.message.me.lists.ResultUtils;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import sms.app.messages.app.message.box.message.me.presenter.conversationinfo.activity.ConversationInfoActivity;

/**
 * Two-argument suspend lambda taking a scope and a continuation.
 */
public final class ConversationSyncCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Conversation read by the load step. May be null, which skips only the event.
     */
    public final Conversation conversation;
    public final ConversationInfoActivity activity;

    public ConversationSyncCoroutine(Conversation conversation, ConversationInfoActivity activity, Continuation completion) {
        super(2, completion);
        this.conversation = conversation;
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object scope, Continuation completion) {
        // New instance per start, reusing the stored conversation and activity.
        return new ConversationSyncCoroutine(conversation, activity, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Creates the instance and runs the body at once with Unit as the resumed value.
        return ((ConversationSyncCoroutine) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(result);
        Conversation conversation = this.conversation;
        if (conversation != null) {
            // arrayListOf wraps the one conversation in a single-element list. False matches the
            // notify path, while the mute path sends true.
            EventBus.getDefault().post(new UnblockConversationsEvent(ResultUtils.arrayListOf(new Conversation[]{conversation}), false));
        }
        ConversationInfoActivity activity = this.activity;
        // Mode 0 sends the loaded list to updateItems, which copies it into the adapter.
        ConversationInfoActivity.loadConversationInfo(activity, ConversationInfoActivity.getThreadIdOf(activity), new ConversationInfoCallback(activity, 0));
        return Unit.INSTANCE;
    }
}
