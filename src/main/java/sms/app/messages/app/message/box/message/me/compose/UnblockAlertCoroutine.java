/*
 * Coroutine body that refreshes conversations through CoroutineScopes, then posts an
 * UnblockConversationsEvent holding the activity's current conversation if one is loaded. Last, it
 * hides the unblock alert card. The card is hidden even when no conversation is set; in that case
 * no event is posted but the alert still goes away.
 */
package sms.app.messages.app.message.box.message.me.compose;

import android.view.View;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sms.app.messages.app.message.box.message.base_module.model.Conversation;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import org.greenrobot.eventbus.EventBus;
import sms.app.messages.app.message.box.message.me.events.UnblockConversationsEvent;
import sms.app.messages.app.message.box.message.me.appsupport.CoroutineScopes;
import sms.app.messages.app.message.box.message.me.presenter.msgcompose.activity.ComposeActivity;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import sms.app.messages.app.message.box.message.me.lists.ResultUtils;

public final class UnblockAlertCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ComposeActivity activity;

    public UnblockAlertCoroutine(ComposeActivity composeActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = composeActivity;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(obj);
        // The refresh runs before the event is posted, whether or not a conversation is loaded.
        CoroutineScopes.refreshConversations();
        ComposeActivity composeActivity = this.activity;
        // getConversation is read twice; this null check covers the second read, which
        // checkNotNull then asserts.
        if (ComposeActivity.getConversation(composeActivity) != null) {
            EventBus eventBus = EventBus.getDefault();
            Conversation[] conversations = new Conversation[1];
            Conversation conversation = ComposeActivity.getConversation(composeActivity);
            Intrinsics.checkNotNull(conversation);
            conversations[0] = conversation;
            // The one-element array becomes an ArrayList, so the event carries a list holding just
            // this conversation, paired with the flag true.
            ArrayList list = ResultUtils.withValue(conversations);
            eventBus.post(new UnblockConversationsEvent(list, true));
        }
        View view = composeActivity.getBinding().cvUnblockAlert;
        Intrinsics.checkNotNullExpressionValue(view, "binding.cvUnblockAlert");
        // 8 is View.GONE; the write is skipped when the card is already gone.
        if (view.getVisibility() != 8) {
            view.setVisibility(8);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new UnblockAlertCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation2) {
        return ((UnblockAlertCoroutine) create((CoroutineScope) obj, (Continuation) continuation2)).invokeSuspend(Unit.INSTANCE);
    }
}
