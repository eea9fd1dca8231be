/*
 * Shows or hides the compose screen's unblock banner depending on whether a conversation is
 * blocked. A null conversation counts as not blocked, so the banner is hidden. When the banner is
 * shown, its alert text is filled with the activity's conversation address; when it is hidden, the
 * text is left as it was. As with the other coroutine bodies here, invoke makes a fresh copy
 * through create and runs it at once.
 */
package sms.app.messages.app.message.box.message.me.compose;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sms.app.messages.app.message.box.message.base_module.model.Conversation;
import sms.app.messages.app.message.box.message.me.R;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.internal.Intrinsics;
import sms.app.messages.app.message.box.message.me.presenter.msgcompose.activity.ComposeActivity;
import sms.app.messages.app.message.box.message.me.lists.ResultUtils;
import kotlinx.coroutines.CoroutineScope;

public final class BlockBannerUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Conversation $conversation;
    public final ComposeActivity $activity;

    public BlockBannerUpdater(Conversation conversation, ComposeActivity composeActivity, Continuation Continuation) {
        super(2, Continuation);
        this.$conversation = conversation;
        this.$activity = composeActivity;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(obj);
        Conversation conversation = this.$conversation;
        // The short-circuit keeps getBlocked from being called on a null conversation.
        boolean BLOCKED = conversation != null && conversation.getBlocked();
        ComposeActivity composeActivity = this.$activity;
        if (BLOCKED) {
            // The text is rewritten on every blocked run, even when the banner is already visible,
            // so a changed address is picked up.
            composeActivity.getBinding().tvBlockAlert.setText((CharSequence)composeActivity.getString(R.string.to_move_this_conversation_out_of_blocking, new Object[] { ComposeActivity.getConversationAddress(composeActivity) }));
            View unblockAlert = composeActivity.getBinding().cvUnblockAlert;
            Intrinsics.checkNotNullExpressionValue(unblockAlert, "binding.cvUnblockAlert");
            // 0 is View.VISIBLE; setVisibility is called only when the state actually differs.
            if (unblockAlert.getVisibility() != 0) {
                unblockAlert.setVisibility(0);
            }
        } else {
            View cvUnblockAlert = composeActivity.getBinding().cvUnblockAlert;
            Intrinsics.checkNotNullExpressionValue(cvUnblockAlert, "binding.cvUnblockAlert");
            // 8 is View.GONE, so the hidden banner also gives up its layout space.
            if (cvUnblockAlert.getVisibility() != 8) {
                cvUnblockAlert.setVisibility(8);
            }
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return (Continuation)new BlockBannerUpdater(this.$conversation, this.$activity, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((BlockBannerUpdater)this.create((CoroutineScope)p1, (Continuation)p2)).invokeSuspend(Unit.INSTANCE);
    }
}
