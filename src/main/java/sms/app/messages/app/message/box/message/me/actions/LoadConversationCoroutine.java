/*
 * Coroutine body that looks up a conversation by id through the activity's repository, stores it
 * on the activity, and then starts ResolveTitleCoroutine on the main scope. create copies the
 * captured activity and id into a fresh instance, and invoke runs that instance at once.
 * invokeSuspend contains no suspension points, so the lookup completes in one step on whatever
 * dispatcher launched it.
 */
package sms.app.messages.app.message.box.message.me.actions;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sms.app.messages.app.message.box.message.me.appsupport.CoroutineScopes;
import kotlin.coroutines.Continuation;
import sms.app.messages.app.message.box.message.me.launcher.CoroutineLauncher;
import sms.app.messages.app.message.box.message.me.lists.ResultUtils;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;
import sms.app.messages.app.message.box.message.me.presenter.bubble.MessagesBubbleActivity;

public final class LoadConversationCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MessagesBubbleActivity activity;
    public final long conversationId;

    public LoadConversationCoroutine(MessagesBubbleActivity messagesBubbleActivity, long j, Continuation continuation) {
        super(2, continuation);
        this.activity = messagesBubbleActivity;
        this.conversationId = j;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        MessagesBubbleActivity messagesBubbleActivity = this.activity;
        return new LoadConversationCoroutine(messagesBubbleActivity, this.conversationId, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a new instance through create, so the captured fields are reused with
        // the supplied continuation.
        return ((LoadConversationCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.checkResult(obj);
        MessagesBubbleActivity messagesBubbleActivity = this.activity;
        MessagesBubbleActivity.setConversation(messagesBubbleActivity, messagesBubbleActivity.getRepository().getConversation(this.conversationId));
        if (MessagesBubbleActivity.getConversation(messagesBubbleActivity) == null) {
            // A missing conversation finishes the activity, but the title coroutine below is still
            // launched and will find a null conversation.
            messagesBubbleActivity.finish();
        }
        // Launched only after setConversation, so ResolveTitleCoroutine reads the conversation
        // just stored.
        CoroutineLauncher.launch(CoroutineScopes.getMainScope(), null, new ResolveTitleCoroutine(messagesBubbleActivity, null), 3);
        return Unit.INSTANCE;
    }
}
