/*
 * Runs the failure branch of a delivery report as a coroutine body: it writes the failed state
 * straight through the content resolver, then posts a NewMessageEvent for the thread. create
 * copies the six captured values into an instance bound to a continuation, and invoke creates and
 * runs it. invokeSuspend completes in one pass without suspending. Unlike the delivered case, it
 * reaches the provider through ChannelStore's context and not through a messages repository.
 */
package sms.app.messages.app.message.box.message.me.status;

import android.content.ContentUris;
import android.content.ContentValues;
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
import sms.app.messages.app.message.box.message.me.messageactions.ChannelStore;
import sms.app.messages.app.message.box.message.me.receiver.PendingResultFinisher;

/**
 * Coroutine body of SmsDeliveredReceiver for a failed delivery report: marks the provider row
 * failed with the report's result code as its error, tells the open thread to refresh, and
 * finishes the broadcast's pending result.
 */
public final class MarkDeliveryFailedAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ChannelStore store;
    public final long messageId;
    /**
     * The delivery report's result code, stored unchanged as the row's error code.
     */
    public final int resultCode;
    public final long threadId;
    /**
     * May be null; the row is then found from messageId.
     */
    public final Uri uri;
    public final PendingResultFinisher finisher;

    public MarkDeliveryFailedAction(ChannelStore store, long messageId, int resultCode, long threadId, Uri uri, PendingResultFinisher finisher) {
        this(store, messageId, resultCode, threadId, uri, finisher, null);
    }

    public MarkDeliveryFailedAction(ChannelStore store, long messageId, int resultCode, long threadId, Uri uri, PendingResultFinisher finisher, Continuation continuation) {
        super(2, continuation);
        this.store = store;
        this.messageId = messageId;
        this.resultCode = resultCode;
        this.threadId = threadId;
        this.uri = uri;
        this.finisher = finisher;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new MarkDeliveryFailedAction(this.store, this.messageId, this.resultCode, this.threadId, this.uri, this.finisher, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((MarkDeliveryFailedAction) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultUtils.throwOnFailure(result);
        try {
            ContentValues values = new ContentValues();
            values.put(Telephony.Sms.STATUS, Telephony.Sms.STATUS_FAILED);
            // The sent date is reset to the moment the failure is recorded, and the message is
            // marked read.
            values.put(Telephony.Sms.DATE_SENT, System.currentTimeMillis());
            values.put(Telephony.Sms.READ, 1);
            values.put(Telephony.Sms.ERROR_CODE, this.resultCode);
            Uri target = this.uri != null ? this.uri : ContentUris.withAppendedId(Telephony.Sms.CONTENT_URI, this.messageId);
            // No selection is given, so only the row the URI names is updated; the count of
            // changed rows is ignored.
            ChannelStore.getContext(this.store).getContentResolver().update(target, values, null, null);
            EventBus.getDefault().post(new NewMessageEvent(this.threadId, false));
        } finally {
            // Runs even when the update or the post throws, so the broadcast's pending result is
            // released in every case.
            this.finisher.invoke();
        }
        return Unit.INSTANCE;
    }
}
