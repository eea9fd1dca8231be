/*
 * Resets the manager's restore progress, then schedules a follow-up action one second later. As a
 * suspend lambda, `invoke` builds a new instance via `create` and runs `invokeSuspend` once,
 * without suspending. The progress holder first receives a ProgressReset. Only after that is an
 * ActionRunnable posted to the main looper.
 */
package sms.app.messages.app.message.box.message.me.backup;

import android.os.Handler;
import android.os.Looper;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import sms.app.messages.app.message.box.message.me.runnables.ActionRunnable;
import sms.app.messages.app.message.box.message.me.lists.ResultUtils;

public final class ResetStateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The manager whose restore progress holder is written and which the delayed ActionRunnable
     * receives.
     */
    public final BackupRestoreManager viewModel;

    public ResetStateCoroutine(BackupRestoreManager backupRestoreManager, Continuation continuation) {
        super(2, continuation);
        this.viewModel = backupRestoreManager;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        return new ResetStateCoroutine( this.viewModel, continuation2 );
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((ResetStateCoroutine) create( obj, (Continuation) obj2 )).invokeSuspend( Unit.INSTANCE );
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure( obj );
        BackupRestoreManager backupRestoreManager = this.viewModel;
        // The reset value is written before the runnable is even queued, so it is in place for the
        // whole one-second delay.
        BackupRestoreManager.getRestoreProgressLiveData( backupRestoreManager ).setValue( new ProgressReset() );
        // Posting through a Handler on the main looper makes the action run on the main thread at
        // least 1000 ms later, whatever dispatcher ran this coroutine; nothing here cancels the
        // post.
        new Handler( Looper.getMainLooper() ).postDelayed( new ActionRunnable( backupRestoreManager, 9 ), 1000L );
        return Unit.INSTANCE;
    }
}
