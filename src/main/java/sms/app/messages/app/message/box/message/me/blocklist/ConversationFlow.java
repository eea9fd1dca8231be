/*
 * A coroutine body that publishes a given conversation list to the block view model. create copies
 * the captured view model and list into a new instance bound to the given continuation. invoke
 * builds that instance and runs invokeSuspend, which checks the incoming result and then posts the
 * list. It never suspends, so it completes on its first run.
 */
package sms.app.messages.app.message.box.message.me.blocklist;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import sms.app.messages.app.message.box.message.me.lists.ResultUtils;
import sms.app.messages.app.message.box.message.me.presenter.block.viewmodel.BlockViewModel;

/**
 * Hands a fresh list of conversations to the blocking screen's view model; postValue lets it run
 * off the main thread.
 */
public final class ConversationFlow extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BlockViewModel this$0;
    public final List $conversations;

    public ConversationFlow(BlockViewModel blockViewModel, List list, Continuation continuation) {
        // The 2 is the arity, matching Function2's two arguments: the scope and the continuation.
        super(2, continuation);
        this.this$0 = blockViewModel;
        this.$conversations = list;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ConversationFlow(this.this$0, this.$conversations, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ConversationFlow) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultUtils.throwOnFailure(obj);
        // With postValue, if several lists are posted before the main thread handles them,
        // observers see only the last one.
        this.this$0.getUpdatedConversations().postValue(this.$conversations);
        return Unit.INSTANCE;
    }
}
