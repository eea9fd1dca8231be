/*
 * Shows or hides the unblock alert card of the bubble activity according to whether the given
 * conversation is blocked. BubbleConversationLoader creates it with the conversation it has just
 * loaded and launches it into the scope from CoroutineScopes.mainScope(), so the view changes run
 * in that scope.
 */
package sms.app.messages.app.message.box.message.me.actions;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sms.app.messages.app.message.box.message.base_module.model.Conversation;
import sms.app.messages.app.message.box.message.me.R;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import sms.app.messages.app.message.box.message.me.lists.ResultUtils;
import sms.app.messages.app.message.box.message.me.presenter.bubble.MessagesBubbleActivity;
import kotlinx.coroutines.CoroutineScope;

public final class BubbleBlockAlertUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * May be null; a null conversation is treated as not blocked.
     */
    public final Conversation conversation;
    public final MessagesBubbleActivity activity;

    public BubbleBlockAlertUpdater(Conversation conversation, MessagesBubbleActivity msgBubbleActivity, Continuation continuation) {
        super(2, continuation);
        this.conversation = conversation;
        this.activity = msgBubbleActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Copies both captured values into the new instance, so a restarted block sees the same
        // conversation and activity.
        return new BubbleBlockAlertUpdater(this.conversation, this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BubbleBlockAlertUpdater) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultUtils.throwOnFailure(obj);
        Conversation conversation = this.conversation;
        // A null conversation and an unblocked one both lead to the else branch, which hides the
        // card.
        boolean z = conversation != null && conversation.getBlocked();
        MessagesBubbleActivity activity = this.activity;
        if (z) {
            // The string resource takes the activity title as its format argument, and the text is
            // filled in before the card is made visible.
            activity.getBinding().tvUnblockAlert.setText(activity.getString(R.string.to_move_this_conversation_out_of_blocking, MessagesBubbleActivity.getTitle(activity)));
            View cardView = activity.getBinding().cvUnblockAlert;
            // 0 is View.VISIBLE; the text is set on every blocked pass, but visibility is written
            // only when it differs.
            if (cardView.getVisibility() != 0) {
                cardView.setVisibility(0);
            }
        } else {
            View cardView2 = activity.getBinding().cvUnblockAlert;
            // 8 is View.GONE; as above, visibility is written only when it changes.
            if (cardView2.getVisibility() != 8) {
                cardView2.setVisibility(8);
            }
        }
        return Unit.INSTANCE;
    }
}
