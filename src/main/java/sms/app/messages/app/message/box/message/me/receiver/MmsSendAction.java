/*
 * Runs as a coroutine. invoke builds a fresh copy bound to the given continuation and starts
 * invokeSuspend. invokeSuspend hands the sync to the receiver's delivery-failure marker and leaves
 * the file cleanup to the marker's done callback.
 */
package sms.app.messages.app.message.box.message.me.receiver;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import sms.app.messages.app.message.box.message.data_module.receiver.MmsSendReceiver;
import sms.app.messages.app.message.box.message.me.lists.ResultUtils;

/**
 * Coroutine body of MmsSendReceiver after either outcome: syncs the sent MMS row (contentUri) into
 * its conversation for the given addresses, then deletes the PDU file the send was read from.
 */
public final class MmsSendAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MmsSendReceiver receiver;
    public final Context context;
    public final String contentUri;
    public final long threadId;
    /**
     * A raw List of addresses that is passed unchanged to the sync.
     */
    public final List address;
    public final String filePath;

    public MmsSendAction(MmsSendReceiver receiver, Context context, String contentUri, long threadId, List address, String filePath) {
        this(receiver, context, contentUri, threadId, address, filePath, null);
    }

    /**
     * Arity 2 matches the (scope, continuation) call shape. The short constructor passes a null
     * continuation.
     */
    public MmsSendAction(MmsSendReceiver receiver, Context context, String contentUri, long threadId, List address, String filePath, Continuation continuation) {
        super(2, continuation);
        this.receiver = receiver;
        this.context = context;
        this.contentUri = contentUri;
        this.threadId = threadId;
        this.address = address;
        this.filePath = filePath;
    }

    /**
     * Copies every captured field into a new instance, so each start gets its own continuation
     * state.
     */
    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new MmsSendAction(this.receiver, this.context, this.contentUri, this.threadId, this.address, this.filePath, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((MmsSendAction) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Passes the resumed result through ResultUtils.throwOnFailure before any sync or file
        // work starts.
        ResultUtils.throwOnFailure(result);
        final String path = this.filePath;
        // The PDU file is deleted only inside the done callback, so it stays on disk until
        // syncMessageParts runs that callback. It is not deleted here directly.
        this.receiver.getDeliveryFailureMarker().syncMessageParts(this.context, Uri.parse(this.contentUri), this.threadId, this.address,
                new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        // A null filePath means there is no file to remove, so the callback just
                        // returns.
                        if (path != null) {
                            new File(path).delete();
                        }
                        return Unit.INSTANCE;
                    }
                });
        return Unit.INSTANCE;
    }
}
