/*
 * Two-state coroutine body that sends a batch of messages through
 * SendMessagesCoroutineKt.sendMessages. create copies every captured value into a new instance and
 * stores the launch scope in L$0, which invokeSuspend later passes on as the scope. The label
 * field records progress between calls, so a resumed instance never starts the send a second time.
 */
package sms.app.messages.app.message.box.message.me.compose;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import sms.app.messages.app.message.box.message.base_module.model.Message;
import sms.app.messages.app.message.box.message.me.lists.ResultUtils;
import sms.app.messages.app.message.box.message.me.presenter.msgcompose.activity.ComposeActivity;

/**
 * Sends the fetched messages one after another on the scope it runs in (see sendMessages),
 * collecting them in $sentMessages; launched by MessageListHandler on the default scope.
 */
public final class SendMessagesCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation, Object> {
    /**
     * Holds the CoroutineScope given to create. It stays null on an instance not made through
     * create.
     */
    private Object L$0;
    /**
     * 0 before the first step and 1 once sendMessages has been called. invokeSuspend switches on
     * it to know where to continue; any other value is rejected.
     */
    private int label;
    public final ArrayList<Message> $messages;
    public final ComposeActivity this$0;
    public final long $threadId;
    public final ArrayList<Message> $sentMessages;
    public final boolean $isGroup;
    public final boolean $isMms;
    public final boolean $isSilent;
    public final List<String> $recipients;

    public SendMessagesCoroutine(ArrayList<Message> messages, ComposeActivity composeActivity, long threadId, ArrayList<Message> sentMessages,
                                 boolean isGroup, boolean isMms, boolean isSilent, List<String> recipients, Continuation continuation) {
        super(2, continuation);
        this.$messages = messages;
        this.this$0 = composeActivity;
        this.$threadId = threadId;
        this.$sentMessages = sentMessages;
        this.$isGroup = isGroup;
        this.$isMms = isMms;
        this.$isSilent = isSilent;
        this.$recipients = recipients;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        SendMessagesCoroutine coroutine = new SendMessagesCoroutine(this.$messages, this.this$0, this.$threadId, this.$sentMessages,
                this.$isGroup, this.$isMms, this.$isSilent, this.$recipients, continuation);
        coroutine.L$0 = obj;
        return coroutine;
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation continuation) {
        return ((SendMessagesCoroutine) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.label) {
            case 0:
                ResultUtils.throwOnFailure(obj);
                // Set before the call, so that if sendMessages suspends, the later resume enters
                // case 1 instead of sending again.
                this.label = 1;
                // The flags go on in the order they came, as AttachmentListRefresher takes them.
                Object result = SendMessagesCoroutineKt.sendMessages(this.this$0, this.$messages, this.$threadId, (CoroutineScope) this.L$0,
                        this.$sentMessages, this.$isGroup, this.$isMms, this.$isSilent, this.$recipients, this);
                // When sendMessages suspended, the marker is returned to the caller, and the
                // outcome arrives later through case 1.
                if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return result;
                }
                break;
            case 1:
                // On resume, obj is the outcome of sendMessages. A failure is rethrown, otherwise
                // the body completes with Unit.
                ResultUtils.throwOnFailure(obj);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
