/*
 * Coroutine body that reads the thread's Conversation from the view model's repository and calls
 * applySelection with the captured items and true. It then launches ConversationSyncCoroutine on
 * the main scope, handing over that Conversation. The body has no suspension point, so one call to
 * invokeSuspend runs it to the end. The mute and notify variants follow the same path with their
 * own flag and follow-up coroutine.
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
public final class ConversationLoadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ConversationInfoActivity activity;
    /**
     * Items passed to applySelection. Held by reference and shared with every copy made by create.
     */
    public final List items;

    public ConversationLoadCoroutine(ConversationInfoActivity activity, List items, Continuation completion) {
        super(2, completion);
        this.activity = activity;
        this.items = items;
    }

    @Override
    public final Continuation create(Object scope, Continuation completion) {
        return new ConversationLoadCoroutine(activity, items, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Runs the whole body at once through invokeSuspend, with Unit as the resumed value.
        return ((ConversationLoadCoroutine) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(result);
        ConversationInfoActivity activity = this.activity;
        // Recipients are read before applySelection runs, so the Conversation passed on is the one
        // fetched first. The sync step checks it for null.
        Conversation conversation = ConversationInfoActivity.getConvInfoViewModelOf(activity).getConversationInfoRepository()
                .getRecipients(ConversationInfoActivity.getThreadIdOf(activity));
        ConversationInfoActivity.getConvInfoViewModelOf(activity).applySelection(items, true);
        // The follow-up on the main scope posts the event and reloads the screen's list with
        // callback mode 0.
        CoroutineLauncher.launch(CoroutineScopes.getMainScope(), null, new ConversationSyncCoroutine(conversation, activity, null), 3);
        return Unit.INSTANCE;
    }
}
