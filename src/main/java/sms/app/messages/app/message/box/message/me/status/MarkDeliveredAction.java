/*
 * Runs the database side of a successful delivery report as a coroutine body. The constructor
 * without a continuation builds a template. create copies its five captured values into an
 * instance bound to a continuation, and invoke creates and runs that instance. invokeSuspend does
 * the work in one pass without suspending, and the PendingResultFinisher shared with the receiver
 * is invoked at the end of every run.
 */
package sms.app.messages.app.message.box.message.me.status;

import android.net.Uri;
import android.provider.Telephony;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import org.greenrobot.eventbus.EventBus;
import sms.app.messages.app.message.box.message.me.events.NewMessageEvent;
import sms.app.messages.app.message.box.message.me.lists.ResultUtils;
import sms.app.messages.app.message.box.message.me.messageactions.MessageActionDeps;
import sms.app.messages.app.message.box.message.me.receiver.PendingResultFinisher;

/**
 * Coroutine body of SmsDeliveredReceiver for a successful delivery report: marks the message
 * delivered, tells the open thread to refresh, and finishes the broadcast's pending result.
 */
public final class MarkDeliveredAction extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Passed to MessageActionDeps.getMessagesRepository to reach the repository that records the
     * status.
     */
    public final MessageActionDeps deps;
    public final long messageId;
    public final Uri uri;
    public final long threadId;
    public final PendingResultFinisher finisher;

    public MarkDeliveredAction(MessageActionDeps deps, long messageId, Uri uri, long threadId, PendingResultFinisher finisher) {
        // Template without a continuation; create supplies one before the body runs.
        this(deps, messageId, uri, threadId, finisher, null);
    }

    public MarkDeliveredAction(MessageActionDeps deps, long messageId, Uri uri, long threadId, PendingResultFinisher finisher, Continuation continuation) {
        super(2, continuation);
        this.deps = deps;
        this.messageId = messageId;
        this.uri = uri;
        this.threadId = threadId;
        this.finisher = finisher;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new MarkDeliveredAction(this.deps, this.messageId, this.uri, this.threadId, this.finisher, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((MarkDeliveredAction) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultUtils.throwOnFailure(result);
        try {
            // The message is named by both its id and its uri, and STATUS_COMPLETE is the
            // Telephony status value for a completed delivery.
            MessageActionDeps.getMessagesRepository(this.deps).updateDeliveryStatus(this.messageId, this.uri, Telephony.Sms.STATUS_COMPLETE);
            // Posted only when the update returns without throwing, so the open thread refreshes
            // only after its row changed.
            EventBus.getDefault().post(new NewMessageEvent(this.threadId, false));
        } finally {
            // The broadcast is finished whether or not the update went through.
            this.finisher.invoke();
        }
        return Unit.INSTANCE;
    }
}
