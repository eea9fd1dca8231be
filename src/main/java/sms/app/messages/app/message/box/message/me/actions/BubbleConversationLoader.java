/*
 * Loads the Conversation for the bubble activity's thread id from its conversation repository and
 * passes it to BubbleBlockAlertUpdater, which is launched into the scope from
 * CoroutineScopes.mainScope(). The repository read runs in whatever scope starts this block, and
 * the view update is left to the launched updater.
 */
package sms.app.messages.app.message.box.message.me.actions;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sms.app.messages.app.message.box.message.base_module.model.Conversation;
import sms.app.messages.app.message.box.message.me.appsupport.CoroutineScopes;
import sms.app.messages.app.message.box.message.me.launcher.CoroutineLauncher;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import sms.app.messages.app.message.box.message.me.lists.ResultUtils;
import sms.app.messages.app.message.box.message.me.presenter.bubble.MessagesBubbleActivity;
import kotlinx.coroutines.CoroutineScope;

public final class BubbleConversationLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MessagesBubbleActivity activity;

    public BubbleConversationLoader(MessagesBubbleActivity msgBubbleActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = msgBubbleActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Returns a new instance tied to the same activity; the previous instance is not reused.
        return new BubbleConversationLoader(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Casts the arguments to scope and continuation; create followed by invokeSuspend is how
        // each launch runs the body once.
        return ((BubbleConversationLoader) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultUtils.throwOnFailure(obj);
        MessagesBubbleActivity activity = this.activity;
        // The result is passed on without a null check; BubbleBlockAlertUpdater treats null as not
        // blocked.
        Conversation conversation = activity.getConversationRepository().getConversation(MessagesBubbleActivity.getThreadId(activity));
        CoroutineLauncher.launch(CoroutineScopes.mainScope(), null, new BubbleBlockAlertUpdater(conversation, activity, null), 3);
        return Unit.INSTANCE;
    }
}
