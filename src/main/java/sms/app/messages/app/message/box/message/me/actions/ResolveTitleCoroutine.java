/*
 * Coroutine body that works out the text for the bubble screen's title and applies it. It reads
 * the conversation stored on the activity, uses its title when that is non-empty, and otherwise
 * uses the address of the conversation's last message. It then stores the result with
 * setConversationTitle and calls applyTitle. There are no suspension points.
 */
package sms.app.messages.app.message.box.message.me.actions;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sms.app.messages.app.message.box.message.base_module.model.Conversation;
import sms.app.messages.app.message.box.message.base_module.model.Message;
import kotlin.coroutines.Continuation;
import sms.app.messages.app.message.box.message.me.lists.ResultUtils;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;
import sms.app.messages.app.message.box.message.me.presenter.bubble.MessagesBubbleActivity;

public final class ResolveTitleCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MessagesBubbleActivity activity;

    public ResolveTitleCoroutine(MessagesBubbleActivity messagesBubbleActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = messagesBubbleActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ResolveTitleCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ResolveTitleCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.checkResult(obj);
        MessagesBubbleActivity messagesBubbleActivity = this.activity;
        Conversation conversation = MessagesBubbleActivity.getConversation(messagesBubbleActivity);
        // A null or zero-length title counts as missing; a title made only of spaces still counts
        // as present.
        boolean hasTitle = false;
        if (conversation != null) {
            CharSequence title = conversation.getTitle();
            if (title != null && title.length() > 0) {
                hasTitle = true;
            }
        }
        // Falls back to the address of the last message when the conversation has no title
        String str = null;
        if (hasTitle) {
            // The conversation getter is called again in each branch and null-checked every time.
            Conversation current = MessagesBubbleActivity.getConversation(messagesBubbleActivity);
            if (current != null) {
                str = current.getTitle();
            }
        } else {
            Conversation current = MessagesBubbleActivity.getConversation(messagesBubbleActivity);
            if (current != null) {
                Message lastMessage = current.getLastMessage();
                if (lastMessage != null) {
                    str = lastMessage.getAddress();
                }
            }
        }
        // The title is stored first, and then applyTitle is called with the activity alone.
        MessagesBubbleActivity.setConversationTitle(messagesBubbleActivity, str);
        MessagesBubbleActivity.applyTitle(messagesBubbleActivity);
        return Unit.INSTANCE;
    }
}
