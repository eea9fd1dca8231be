/*
 * Publishes one ProgressInfo, built from two ints, to the manager's restore progress holder. As a
 * suspend lambda, `invoke` builds a new instance through `create` and runs `invokeSuspend` once,
 * with no suspension. A caller launches one of these per progress update.
 */
package sms.app.messages.app.message.box.message.me.backup;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import sms.app.messages.app.message.box.message.me.lists.ResultUtils;

public final class StateUpdateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Both ints are fixed at construction and passed unchanged to ProgressInfo, in this order.
     */
    public final int firstValue;
    public final int secondValue;
    public final BackupRestoreManager viewModel;

    public StateUpdateCoroutine(BackupRestoreManager backupRestoreManager, int i, int i2, Continuation continuation) {
        super(2, continuation);
        this.viewModel = backupRestoreManager;
        this.firstValue = i;
        this.secondValue = i2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        // Copies both ints, so every run of this lambda publishes the same pair.
        return new StateUpdateCoroutine( this.viewModel, this.firstValue, this.secondValue, continuation2 );
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((StateUpdateCoroutine) create( obj, (Continuation) obj2 )).invokeSuspend( Unit.INSTANCE );
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure( obj );
        // Each run replaces the holder's value with a new ProgressInfo object instead of changing
        // an earlier one.
        BackupRestoreManager.getRestoreProgressLiveData( this.viewModel ).setValue( new ProgressInfo( this.firstValue, this.secondValue ) );
        return Unit.INSTANCE;
    }
}
