package sms.app.messages.app.message.box.message.me.compose;

import android.view.View;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sms.app.messages.app.message.box.message.base_module.model.Conversation;
import sms.app.messages.app.message.box.message.me.checks.Intrinsics;
import sms.app.messages.app.message.box.message.me.scope.CoroutineScope;
import sms.app.messages.app.message.box.message.network.EventBus;
import sms.app.messages.app.message.box.message.me.events.UnblockConversationsEvent;
import sms.app.messages.app.message.box.message.me.appsupport.CoroutineScopes;
import sms.app.messages.app.message.box.message.me.presenter.msgcompose.activity.ComposeActivity;
import sms.app.messages.app.message.box.message.me.suspension.SuspendLambda;
import sms.app.messages.app.message.box.message.me.continuation.Continuation2;
import sms.app.messages.app.message.box.message.me.singletons.CoroutineSingletons;
import sms.app.messages.app.message.box.message.me.lists.ResultUtils;

/**
 * Refreshes conversations, posts the current conversation in an unblock event, and hides
 * cvUnblockAlert.
 */
public final class UnblockAlertCoroutine extends SuspendLambda implements Function2 {
    public final ComposeActivity activity;

    public UnblockAlertCoroutine(ComposeActivity composeActivity, Continuation2 continuation) {
        super(2, continuation);
        this.activity = composeActivity;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(obj);
        // Runs before the event is posted, whether or not a conversation is set.
        CoroutineScopes.refreshConversations();
        ComposeActivity composeActivity = this.activity;
        if (ComposeActivity.getConversation(composeActivity) != null) {
            EventBus eventBus = EventBus.getDefault();
            Conversation[] conversations = new Conversation[1];
            // The conversation is read a second time, and checkNotNull throws if it became null
            // after the check above.
            Conversation conversation = ComposeActivity.getConversation(composeActivity);
            Intrinsics.checkNotNull(conversation);
            conversations[0] = conversation;
            // A one-element list; the event carries this list together with true.
            ArrayList list = ResultUtils.withValue(conversations);
            eventBus.post(new UnblockConversationsEvent(list, true));
        }
        // The alert is hidden even when no conversation was set and no event was posted.
        View view = composeActivity.getBinding().cvUnblockAlert;
        Intrinsics.checkNotNullExpressionValue(view, "binding.cvUnblockAlert");
        if (view.getVisibility() != 8) {
            view.setVisibility(8);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation) {
        return new UnblockAlertCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation2) {
        return ((UnblockAlertCoroutine) create((CoroutineScope) obj, (Continuation2) continuation2)).invokeSuspend(Unit.INSTANCE);
    }
}
