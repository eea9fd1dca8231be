package sms.app.messages.app.message.box.message.me.actions;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sms.app.messages.app.message.box.message.me.appsupport.CoroutineScopes;
import sms.app.messages.app.message.box.message.me.async.Continuation2;
import sms.app.messages.app.message.box.message.me.extensions.CoroutineLauncher;
import sms.app.messages.app.message.box.message.me.lists.ResultUtils;
import sms.app.messages.app.message.box.message.me.o0OOoo.o000OOo;
import sms.app.messages.app.message.box.message.me.o0OOoo0o.o00000O;
import sms.app.messages.app.message.box.message.me.o0Ooo0O0.o00O0OO;
import sms.app.messages.app.message.box.message.me.presenter.bubble.MessagesBubbleActivity;

/**
 * Coroutine body that loads one conversation by id into the activity and then resolves its title.
 */
public final class LoadConversationCoroutine extends o000OOo implements Function2 {
    public final MessagesBubbleActivity activity;
    public final long conversationId;

    public LoadConversationCoroutine(MessagesBubbleActivity messagesBubbleActivity, long j, Continuation2 continuation) {
        super(2, continuation);
        this.activity = messagesBubbleActivity;
        this.conversationId = j;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation) {
        MessagesBubbleActivity messagesBubbleActivity = this.activity;
        return new LoadConversationCoroutine(messagesBubbleActivity, this.conversationId, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call runs a new instance, so the same object can be launched more than once.
        return ((LoadConversationCoroutine) create((o00O0OO) obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        o00000O suspended = o00000O.COROUTINE_SUSPENDED;
        ResultUtils.checkResult(obj);
        MessagesBubbleActivity messagesBubbleActivity = this.activity;
        MessagesBubbleActivity.setConversation(messagesBubbleActivity, messagesBubbleActivity.getRepository().getConversation(this.conversationId));
        // A missing conversation closes the activity. finish() does not stop this body, so the
        // title step below still runs with a null conversation.
        if (MessagesBubbleActivity.getConversation(messagesBubbleActivity) == null) {
            messagesBubbleActivity.finish();
        }
        // Title work is handed to the main scope, where applyTitle is called.
        CoroutineLauncher.launch(CoroutineScopes.getMainScope(), null, new ResolveTitleCoroutine(messagesBubbleActivity, null), 3);
        return Unit.INSTANCE;
    }
}
