package sms.app.messages.app.message.box.message.me.actions;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sms.app.messages.app.message.box.message.me.adapter.MessageListAdapter;
import sms.app.messages.app.message.box.message.me.async.Continuation2;
import sms.app.messages.app.message.box.message.me.lists.ResultUtils;
import sms.app.messages.app.message.box.message.me.o0OOoo.o000OOo;
import sms.app.messages.app.message.box.message.me.o0OOoo0o.o00000O;
import sms.app.messages.app.message.box.message.me.o0Ooo0O0.o00O0OO;
import sms.app.messages.app.message.box.message.me.presenter.bubble.MessagesBubbleActivity;

/**
 * Pushes the activity's current message list into the message adapter.
 */
public final class RefreshAdapterCoroutine extends o000OOo implements Function2 {
    public final MessagesBubbleActivity activity;

    public RefreshAdapterCoroutine(MessagesBubbleActivity messagesBubbleActivity, Continuation2 continuation) {
        super(2, continuation);
        this.activity = messagesBubbleActivity;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation) {
        return new RefreshAdapterCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invoke runs a fresh copy built by create.
        return ((RefreshAdapterCoroutine) create((o00O0OO) obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        o00000O suspended = o00000O.COROUTINE_SUSPENDED;
        ResultUtils.checkResult(obj);
        MessagesBubbleActivity messagesBubbleActivity = this.activity;
        // Before the adapter exists this does nothing. The list is read when the body runs, not
        // when the coroutine was created.
        MessageListAdapter messageAdapter = MessagesBubbleActivity.getMessageAdapter(messagesBubbleActivity);
        if (messageAdapter != null) {
            messageAdapter.setMessages(MessagesBubbleActivity.getMessages(messagesBubbleActivity));
        }
        return Unit.INSTANCE;
    }
}
