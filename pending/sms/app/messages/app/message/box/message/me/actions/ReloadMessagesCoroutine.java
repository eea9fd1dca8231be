package sms.app.messages.app.message.box.message.me.actions;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sms.app.messages.app.message.box.message.base_module.model.Message;
import sms.app.messages.app.message.box.message.me.appsupport.CoroutineScopes;
import sms.app.messages.app.message.box.message.me.async.Continuation2;
import sms.app.messages.app.message.box.message.me.extensions.CoroutineLauncher;
import sms.app.messages.app.message.box.message.me.lists.ResultUtils;
import sms.app.messages.app.message.box.message.me.o0OOoo.o000OOo;
import sms.app.messages.app.message.box.message.me.o0OOoo0o.o00000O;
import sms.app.messages.app.message.box.message.me.o0Ooo0O0.o00O0OO;
import sms.app.messages.app.message.box.message.me.presenter.bubble.MessagesBubbleActivity;

/**
 * Either reloads the whole message list or refreshes one message, then schedules a bubble refresh.
 */
public final class ReloadMessagesCoroutine extends o000OOo implements Function2 {
    public final boolean sendMessage;
    public final MessagesBubbleActivity activity;
    public final long messageId;
    public final boolean scrollToBottom;

    public ReloadMessagesCoroutine(boolean z, MessagesBubbleActivity messagesBubbleActivity, long j, boolean z2, Continuation2 continuation) {
        super(2, continuation);
        this.sendMessage = z;
        this.activity = messagesBubbleActivity;
        this.messageId = j;
        this.scrollToBottom = z2;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation) {
        MessagesBubbleActivity messagesBubbleActivity = this.activity;
        return new ReloadMessagesCoroutine(this.sendMessage, messagesBubbleActivity, this.messageId, this.scrollToBottom, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ReloadMessagesCoroutine) create((o00O0OO) obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        o00000O suspended = o00000O.COROUTINE_SUSPENDED;
        ResultUtils.checkResult(obj);
        boolean z = this.sendMessage;
        MessagesBubbleActivity messagesBubbleActivity = this.activity;
        // Without a sent message the full list is reloaded, with BubbleActionLambda kind 7 passed
        // as the callback.
        if (!z) {
            MessagesBubbleActivity.reloadMessages(messagesBubbleActivity, new BubbleActionLambda(messagesBubbleActivity, 7));
        } else {
            // For a sent message only that row is fetched by id and updated on the main scope. A
            // null result is skipped there.
            Message message = messagesBubbleActivity.getRepository().getMessage(this.messageId);
            CoroutineLauncher.launch(CoroutineScopes.getMainScope(), null, new NotifyMessageCoroutine(message, messagesBubbleActivity, null), 3);
        }
        // Runs on both branches. scrollToBottom is passed through to the refresh.
        CoroutineLauncher.launch(CoroutineScopes.getMainScope(), null, new BubbleRefreshTask(messagesBubbleActivity, this.scrollToBottom, null), 3);
        return Unit.INSTANCE;
    }
}
