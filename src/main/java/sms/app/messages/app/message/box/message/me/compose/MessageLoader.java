/*
 * Coroutine body that loads a conversation by id into a ComposeActivity and, if the activity is in
 * its empty state with no conversation, finishes it. When the activity's message text is
 * non-empty, it appends the messages the data source returns for that id and text, then refreshes
 * the stored count and list count. Finally it launches ComposeTitleResolver on the main scope.
 */
package sms.app.messages.app.message.box.message.me.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sms.app.messages.app.message.box.message.me.appsupport.CoroutineScopes;
import kotlin.coroutines.Continuation;
import sms.app.messages.app.message.box.message.me.launcher.CoroutineLauncher;
import sms.app.messages.app.message.box.message.me.lists.ResultUtils;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import sms.app.messages.app.message.box.message.me.presenter.msgcompose.activity.ComposeActivity;

public final class MessageLoader extends SuspendLambda implements Function2<CoroutineScope, Continuation, Object> {
    public final long $conversationId;
    public final ComposeActivity this$0;

    public MessageLoader(ComposeActivity composeActivity, long j, Continuation continuation) {
        super(2, continuation);
        this.this$0 = composeActivity;
        this.$conversationId = j;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // A new instance keeps the same activity and conversation id, so each run repeats the same
        // lookup.
        return new MessageLoader(this.this$0, this.$conversationId, continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation continuation) {
        return ((MessageLoader) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspendState = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.checkResult(obj);
        ComposeActivity $this$launch = this.this$0;
        // The conversation is stored on the activity before the empty-state check below reads it
        // back.
        ComposeActivity.setConversation($this$launch, $this$launch.getConversationRepository().getConversationById(this.$conversationId));

        if (ComposeActivity.isEmptyState($this$launch) && ComposeActivity.getConversation($this$launch) == null) {
            // finish does not end this body; the message loading and the title launch below still
            // run after it.
            $this$launch.finish();
        }

        if (ComposeActivity.getMessageText($this$launch).length() > 0) {
            // Results are appended to the existing list rather than replacing it; for example 3
            // existing messages plus 2 loaded gives a size of 5.
            ComposeActivity.getMessageList($this$launch).addAll($this$launch.getDataSource().loadMessages(this.$conversationId, ComposeActivity.getMessageText($this$launch)));
            ComposeActivity.setMessageCount($this$launch, ComposeActivity.getMessageList($this$launch).size());
            // Both the stored count and the list display receive the list size after the append,
            // so they match the list at this point.
            ComposeActivity.updateListCount($this$launch, ComposeActivity.getMessageList($this$launch).size());
        }
        // The title resolver is launched in every case, including when the activity was just
        // finished or the message text was empty.
        CoroutineLauncher.launch(CoroutineScopes.getMainScope(), null, new ComposeTitleResolver($this$launch, null), 3);
        return Unit.INSTANCE;
    }
}
