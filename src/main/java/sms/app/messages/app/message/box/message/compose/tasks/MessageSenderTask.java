/*
 * Coroutine body that sends one message on a thread through ComposeMessageViewModel and then
 * writes that message back to the message repository. create copies the captured view model, ids,
 * message and callback into a new instance, and invoke runs that instance's invokeSuspend with
 * Unit. All the work happens in one pass, and invokeSuspend returns Unit without suspending.
 */
package sms.app.messages.app.message.box.message.compose.tasks;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import sms.app.messages.app.message.box.message.base_module.model.Message;
import sms.app.messages.app.message.box.message.me.lists.ResultUtils;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.internal.FunctionAdapter;
import sms.app.messages.app.message.box.message.me.presenter.msgcompose.viewmodel.ComposeMessageViewModel;

public final class MessageSenderTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function0 $callback;
    public final long $messageId;
    public final Message $messageObject;
    public final long $threadId;
    public final ComposeMessageViewModel viewModel;

    public MessageSenderTask(ComposeMessageViewModel composeMessageViewModel, long j, long j2, 
                        Message message, Function0 function0, Continuation continuation2) {
        super(2, continuation2);
        this.viewModel = composeMessageViewModel;
        this.$messageId = j;
        this.$threadId = j2;
        this.$messageObject = message;
        this.$callback = function0;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        // Returns a copy holding the same captured values, bound to the given continuation.
        return new MessageSenderTask(this.viewModel, this.$messageId, this.$threadId, this.$messageObject, this.$callback, continuation2);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((MessageSenderTask) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(obj);
        ComposeMessageViewModel composeMessageViewModel = this.viewModel;
        // sendMessages takes lists, so the single id and the single message are each wrapped in a
        // one-element list.
        ArrayList messageIds = ResultUtils.toArrayList(new Long[]{this.$messageId});
        // The completion lambda ignores the value it receives and just runs the caller's
        // no-argument callback.
        composeMessageViewModel.sendMessages(messageIds, 
                                            this.$threadId, 
                                            ResultUtils.toArrayList(new Message[]{this.$messageObject}), 
                                            id -> { this.$callback.invoke(); return Unit.INSTANCE; });
        // The repository update runs after sendMessages returns, under the same thread id; if
        // sendMessages throws, it is skipped.
        ComposeMessageViewModel.getMessageRepository(
                this.viewModel).updateMessage(this.$threadId, this.$messageObject);
        return Unit.INSTANCE;
    }
}
