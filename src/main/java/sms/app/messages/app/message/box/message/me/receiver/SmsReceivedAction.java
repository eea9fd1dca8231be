/*
 * A coroutine body first built with the three-argument constructor as an unbound template, then
 * bound to a continuation by create when launched. invokeSuspend runs once, wraps the parts and
 * subscription into an IncomingSms, and returns Unit without suspending.
 */
package sms.app.messages.app.message.box.message.me.receiver;

import android.content.Intent;
import android.telephony.SmsMessage;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import sms.app.messages.app.message.box.message.data_module.receiver.SmsBroadcastReceiver;
import sms.app.messages.app.message.box.message.me.conversationcategory.IncomingSms;
import sms.app.messages.app.message.box.message.me.lists.ResultUtils;

/**
 * Coroutine body of SmsBroadcastReceiver: hands the received parts, with the subscription the
 * broadcast names ("subscription" extra, -1 without one), to the receiver's IncomingSmsHandler.
 */
public final class SmsReceivedAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Intent intent;
    public final SmsBroadcastReceiver receiver;
    public final SmsMessage[] messages;

    public SmsReceivedAction(Intent intent, SmsBroadcastReceiver receiver, SmsMessage[] messages) {
        // A null continuation leaves this instance as a template only; the copy made by create is
        // the one that runs.
        this(intent, receiver, messages, null);
    }

    public SmsReceivedAction(Intent intent, SmsBroadcastReceiver receiver, SmsMessage[] messages, Continuation continuation) {
        super(2, continuation);
        this.intent = intent;
        this.receiver = receiver;
        this.messages = messages;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new SmsReceivedAction(this.intent, this.receiver, this.messages, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((SmsReceivedAction) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultUtils.throwOnFailure(result);
        // A null intent is treated like a missing extra, so both give -1; an extra of 2 gives
        // subId 2.
        int subId = this.intent != null ? this.intent.getIntExtra("subscription", -1) : -1;
        // The same messages array is handed on without copying, and the handler is fetched from
        // the receiver at run time, not at construction.
        this.receiver.getSmsReceivedHandler().handleIncomingSms(new IncomingSms(this.messages, subId));
        return Unit.INSTANCE;
    }
}
