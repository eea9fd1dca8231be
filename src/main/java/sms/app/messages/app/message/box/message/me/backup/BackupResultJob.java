/*
 * Coroutine body that reports a backup's outcome to a callback and then starts message sync on the
 * manager. A counter above zero counts as failure; together with messagesCount it forms the logged
 * ratio. Exactly one boolean reaches the callback per run, and the body completes without
 * suspending.
 */
package sms.app.messages.app.message.box.message.me.backup;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import sms.app.messages.app.message.box.message.me.lists.ResultUtils;
import sms.app.messages.app.message.box.message.me.logging.Logger2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.internal.Ref.IntRef;
import kotlinx.coroutines.CoroutineScope;

public final class BackupResultJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function1 $callback;
    public final IntRef $counter;
    public final int $messagesCount;
    public final BackupRestoreManager this$0;

    public BackupResultJob(IntRef mutableIntRef, Function1 function1, int i, BackupRestoreManager backupRestoreManager, Continuation continuation) {
        super(2, continuation);
        this.$counter = mutableIntRef;
        this.$callback = function1;
        this.$messagesCount = i;
        this.this$0 = backupRestoreManager;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new BackupResultJob(this.$counter, this.$callback, this.$messagesCount, this.this$0, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((BackupResultJob) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons instance = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, before any callback is made.
        ResultUtils.throwOnFailure($result);
        // With counter 3 and 120 messages, the callback receives false and the log reads "Failed
        // to backup 3/120 messages"; with counter 0 it receives true.
        if (this.$counter.element > 0) {
            this.$callback.invoke(Boolean.valueOf(false));
            Logger2.log("MessageAppLog", "Failed to backup " + this.$counter.element + '/' + this.$messagesCount + " messages");
        } else {
            // Sent only when the false result was not sent above, so callback receives one
            // result.
            this.$callback.invoke(Boolean.valueOf(true));
        }
        // Runs after the callback, whether the backup succeeded or not.
        this.this$0.startMessageSync();
        return Unit.INSTANCE;
    }
}
