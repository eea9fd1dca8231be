/*
 * Coroutine body that writes the conversation list given at construction to the data source's sync
 * store and then returns Unit.
 */
package sms.app.messages.app.message.box.message.me.data;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import sms.app.messages.app.message.box.message.me.lists.ResultUtils;
import kotlinx.coroutines.CoroutineScope;

public final class ConversationListSaver extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DataSource this$0;
    public final List $conversations;

    public ConversationListSaver(DataSource dataSource, List conversations, Continuation continuation) {
        super(2, continuation);
        this.this$0 = dataSource;
        this.$conversations = conversations;
    }

    @Override
    public final Continuation create(Object o, Continuation continuation) {
        // A new instance per start carries the same data source and list, so repeated starts save
        // the same list object.
        return new ConversationListSaver(this.this$0, this.$conversations, continuation);
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        return ((ConversationListSaver) create((CoroutineScope) o, (Continuation) o1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object o) {
        ResultUtils.throwOnFailure(o);
        // The list is handed over exactly as captured, with no filtering or copying in this class.
        DataSource.access$getSyncStore$p(this.this$0).saveConversations(this.$conversations);
        return Unit.INSTANCE;
    }
}
