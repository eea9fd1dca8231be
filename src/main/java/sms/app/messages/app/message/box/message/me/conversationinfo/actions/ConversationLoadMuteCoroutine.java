/*
 * Coroutine body that fetches the thread's Conversation and calls applySelection with the captured
 * items and false. It then starts ConversationSyncMuteCoroutine on the main scope with that
 * Conversation. The false flag is the only difference from ConversationLoadCoroutine's selection
 * step, and the follow-up coroutine differs as well. Nothing in the body suspends, so it completes
 * in a single invokeSuspend call.
 */
package sms.app.messages.app.message.box.message.me.conversationinfo.actions;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sms.app.messages.app.message.box.message.base_module.model.Conversation;
import sms.app.messages.app.message.box.message.me.appsupport.CoroutineScopes;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import sms.app.messages.app.message.box.message.me.launcher.CoroutineLauncher;
import sms.app.messages.app.message.box.message.me.lists.ResultUtils;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import sms.app.messages.app.message.box.message.me.presenter.conversationinfo.activity.ConversationInfoActivity;

/**
 * Two-argument suspend lambda taking a scope and a continuation.
 */
public final class ConversationLoadMuteCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ConversationInfoActivity activity;
    /**
     * List given to applySelection, shared by reference with every copy that create builds.
     */
    public final List items;

    public ConversationLoadMuteCoroutine(ConversationInfoActivity activity, List items, Continuation completion) {
        super(2, completion);
        this.activity = activity;
        this.items = items;
    }

    @Override
    public final Continuation create(Object scope, Continuation completion) {
        // A fresh instance per start, with the same activity and items. The scope parameter is
        // dropped.
        return new ConversationLoadMuteCoroutine(activity, items, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Builds the instance, then runs its body straight away with Unit as the resume value.
        return ((ConversationLoadMuteCoroutine) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(result);
        ConversationInfoActivity activity = this.activity;
        // The repository lookup comes first, so the Conversation handed on reflects the state
        // before applySelection.
        Conversation conversation = ConversationInfoActivity.getConvInfoViewModelOf(activity).getConversationInfoRepository()
                .getRecipients(ConversationInfoActivity.getThreadIdOf(activity));
        // False here, where the load and notify variants pass true.
        ConversationInfoActivity.getConvInfoViewModelOf(activity).applySelection(items, false);
        // On the main scope the mute sync posts its event with true and reloads the list through
        // callback mode 2.
        CoroutineLauncher.launch(CoroutineScopes.getMainScope(), null, new ConversationSyncMuteCoroutine(conversation, activity, null), 3);
        return Unit.INSTANCE;
    }
}
