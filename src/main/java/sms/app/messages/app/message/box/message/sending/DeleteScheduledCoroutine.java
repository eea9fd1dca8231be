/*
 * Deletes one scheduled message by its id. The wrapping ScheduledMessageStore exposes its
 * repository through a static accessor. As a suspend lambda, `invoke` builds a new instance via
 * `create` and runs `invokeSuspend` once, without suspending. The delete runs on whatever
 * dispatcher launched the coroutine.
 */
package sms.app.messages.app.message.box.message.sending;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import sms.app.messages.app.message.box.message.me.lists.ResultUtils;

public final class DeleteScheduledCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The id given to the repository's delete, fixed at construction.
     */
    public final long messageId;
    public final ScheduledMessageStore store;

    public DeleteScheduledCoroutine(ScheduledMessageStore scheduledMessageStore, long j, Continuation continuation) {
        super(2, continuation);
        this.store = scheduledMessageStore;
        this.messageId = j;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        // Carries over both the store and the id, so repeated invocations delete the same message.
        return new DeleteScheduledCoroutine( this.store, this.messageId, continuation2 );
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((DeleteScheduledCoroutine) create( obj, (Continuation) obj2 )).invokeSuspend( Unit.INSTANCE );
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure( obj );
        // Reaches the repository through the static getter, since the field is private to
        // ScheduledMessageStore.
        ScheduledMessageStore.getScheduledMessageRepo( this.store ).delete( this.messageId );
        return Unit.INSTANCE;
    }
}
