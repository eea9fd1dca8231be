/*
 * Coroutine body that refreshes the bubble conversation. When sendMessage is false, it asks the
 * activity to reload all messages, passing a BubbleActionLambda of kind 7. When sendMessage is
 * true, it fetches only the message with messageId from the repository and hands it to
 * NotifyMessageCoroutine on the main scope. In both cases it then launches a BubbleRefreshTask on
 * the main scope with the scrollToBottom flag. The repository read happens in this body, on
 * whatever scope launched it.
 */
package sms.app.messages.app.message.box.message.me.actions;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sms.app.messages.app.message.box.message.base_module.model.Message;
import sms.app.messages.app.message.box.message.me.appsupport.CoroutineScopes;
import kotlin.coroutines.Continuation;
import sms.app.messages.app.message.box.message.me.launcher.CoroutineLauncher;
import sms.app.messages.app.message.box.message.me.lists.ResultUtils;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;
import sms.app.messages.app.message.box.message.me.presenter.bubble.MessagesBubbleActivity;

public final class ReloadMessagesCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Chooses between a full reload (false) and fetching only the message named by messageId
     * (true).
     */
    public final boolean sendMessage;
    public final MessagesBubbleActivity activity;
    /**
     * Read only when sendMessage is true.
     */
    public final long messageId;
    public final boolean scrollToBottom;

    public ReloadMessagesCoroutine(boolean z, MessagesBubbleActivity messagesBubbleActivity, long j, boolean z2, Continuation continuation) {
        super(2, continuation);
        this.sendMessage = z;
        this.activity = messagesBubbleActivity;
        this.messageId = j;
        this.scrollToBottom = z2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        MessagesBubbleActivity messagesBubbleActivity = this.activity;
        return new ReloadMessagesCoroutine(this.sendMessage, messagesBubbleActivity, this.messageId, this.scrollToBottom, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ReloadMessagesCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.checkResult(obj);
        boolean z = this.sendMessage;
        MessagesBubbleActivity messagesBubbleActivity = this.activity;
        if (!z) {
            MessagesBubbleActivity.reloadMessages(messagesBubbleActivity, new BubbleActionLambda(messagesBubbleActivity, 7));
        } else {
            // The lookup result may be null; NotifyMessageCoroutine checks for that before adding
            // anything.
            Message message = messagesBubbleActivity.getRepository().getMessage(this.messageId);
            CoroutineLauncher.launch(CoroutineScopes.getMainScope(), null, new NotifyMessageCoroutine(message, messagesBubbleActivity, null), 3);
        }
        // Launched after either branch has started its work, passing scrollToBottom through
        // unchanged.
        CoroutineLauncher.launch(CoroutineScopes.getMainScope(), null, new BubbleRefreshTask(messagesBubbleActivity, this.scrollToBottom, null), 3);
        return Unit.INSTANCE;
    }
}
