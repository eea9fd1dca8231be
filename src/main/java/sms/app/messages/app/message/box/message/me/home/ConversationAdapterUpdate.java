/*
 * Coroutine body that adds one conversation to the home screen's conversation adapter, giving it
 * the activity's current conversation list along with the new item. invoke creates a new instance
 * holding the same activity and conversation and runs it right away; the body never suspends, so
 * it completes in one step.
 */
package sms.app.messages.app.message.box.message.me.home;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sms.app.messages.app.message.box.message.base_module.model.Conversation;
import sms.app.messages.app.message.box.message.me.adapters.ConversationListAdapter;
import kotlin.jvm.internal.Intrinsics;
import sms.app.messages.app.message.box.message.me.lists.ResultUtils;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;
import sms.app.messages.app.message.box.message.me.presenter.home.activity.HomeActivity;

public final class ConversationAdapterUpdate extends SuspendLambda implements Function2<Object, Object, Object> {
    public final HomeActivity activity;
    /**
     * The conversation to insert, kept so that each new instance made by create carries it along.
     */
    public final Conversation conversation;

    public ConversationAdapterUpdate(HomeActivity homeActivity, Conversation conversation, Continuation continuation2) {
        super(2, continuation2);
        this.activity = homeActivity;
        this.conversation = conversation;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((ConversationAdapterUpdate) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        return new ConversationAdapterUpdate(this.activity, this.conversation, continuation2);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure carried in the resume value before the adapter is touched.
        ResultUtils.throwOnFailure(obj);
        ConversationListAdapter adapter = HomeActivity.getConversationNewAdapter(this.activity);
        // The adapter is a field set later in the activity's life; if this runs before it is set,
        // an uninitialized property exception is thrown and nothing is added.
        if (adapter != null) {
            adapter.addConversation(HomeActivity.getConversationList(this.activity), this.conversation);
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("conversationNewAdapter");
        throw null;
    }
}
