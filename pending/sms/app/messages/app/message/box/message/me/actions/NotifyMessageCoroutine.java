package sms.app.messages.app.message.box.message.me.actions;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sms.app.messages.app.message.box.message.base_module.model.Message;
import sms.app.messages.app.message.box.message.me.adapter.MessageListAdapter;
import sms.app.messages.app.message.box.message.me.async.Continuation2;
import sms.app.messages.app.message.box.message.me.lists.ResultUtils;
import sms.app.messages.app.message.box.message.me.o0OOoo.o000OOo;
import sms.app.messages.app.message.box.message.me.o0OOoo0o.o00000O;
import sms.app.messages.app.message.box.message.me.o0Ooo0O0.o00O0OO;
import sms.app.messages.app.message.box.message.me.presenter.bubble.MessagesBubbleActivity;

/**
 * Updates one row of the message adapter in place instead of reloading the whole list.
 */
public final class NotifyMessageCoroutine extends o000OOo implements Function2 {
    public final Message message;
    public final MessagesBubbleActivity activity;

    /**
     * message may be null. That case is skipped in invokeSuspend.
     */
    public NotifyMessageCoroutine(Message message, MessagesBubbleActivity messagesBubbleActivity, Continuation2 continuation) {
        super(2, continuation);
        this.message = message;
        this.activity = messagesBubbleActivity;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation) {
        return new NotifyMessageCoroutine(this.message, this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((NotifyMessageCoroutine) create((o00O0OO) obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        o00000O suspended = o00000O.COROUTINE_SUSPENDED;
        ResultUtils.checkResult(obj);
        Message message = this.message;
        // A null message or a missing adapter makes this a no-op.
        if (message != null) {
            MessageListAdapter messageAdapter = MessagesBubbleActivity.getMessageAdapter(this.activity);
            if (messageAdapter != null) {
                messageAdapter.updateMessage(message, false);
            }
        }
        return Unit.INSTANCE;
    }
}
