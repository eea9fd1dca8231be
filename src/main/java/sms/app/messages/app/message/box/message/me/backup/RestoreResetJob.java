/*
 * Coroutine body that sets the manager's restore progress LiveData to ActiveIndeterminateState and
 * completes without suspending. It reaches that private LiveData through the manager's static
 * accessor.
 */
package sms.app.messages.app.message.box.message.me.backup;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sms.app.messages.app.message.box.message.me.lists.ResultUtils;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;

public final class RestoreResetJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BackupRestoreManager this$0;

    public RestoreResetJob(BackupRestoreManager backupRestoreManager, Continuation continuation) {
        super(2, continuation);
        this.this$0 = backupRestoreManager;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new RestoreResetJob(this.this$0, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Builds a fresh instance bound to the given continuation and runs its body with Unit as
        // the result.
        return ((RestoreResetJob) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons intrinsicIfNeeded = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure($result);
        // LiveData.setValue throws when called off the main thread, so this job must be launched
        // on a main-thread dispatcher.
        BackupRestoreManager.getRestoreProgressLiveData(this.this$0).setValue(new ActiveIndeterminateState());
        return Unit.INSTANCE;
    }
}
