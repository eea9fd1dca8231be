/*
 * A coroutine body that stores one MMS part through the DataSource's repository. create() makes a
 * fresh copy bound to a new continuation, invoke() creates that copy and runs it, and
 * invokeSuspend() performs the single insert.
 */
package sms.app.messages.app.message.box.message.me.parts;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import sms.app.messages.app.message.box.message.base_module.model.MmsPart;
import sms.app.messages.app.message.box.message.me.data.DataSource;
import sms.app.messages.app.message.box.message.me.lists.ResultUtils;

/**
 * Stores one MMS part read during the sync (content://mms/part row) in the app's database.
 */
public final class PartTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DataSource source;
    public final MmsPart part;

    public PartTask(DataSource source, MmsPart part, Continuation continuation) {
        // 2 is the arity of the Function2 it implements: the scope and the continuation.
        super(2, continuation);
        this.source = source;
        this.part = part;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new PartTask(this.source, this.part, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((PartTask) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failure passed in as the result is rethrown before any write, so a failed resume
        // inserts nothing.
        ResultUtils.throwOnFailure(result);
        DataSource.repository(this.source).insertPart(this.part);
        return Unit.INSTANCE;
    }
}
