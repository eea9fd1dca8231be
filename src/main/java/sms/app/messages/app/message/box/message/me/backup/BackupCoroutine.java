/*
 * Wraps one suspending call to BackupCoroutineKt.performBackup in a two-state coroutine. invoke
 * builds a fresh instance through create and starts it. invokeSuspend then either makes the call
 * or, after a suspension, finishes. The five captured values are passed along as the same
 * references, never copied.
 */
package sms.app.messages.app.message.box.message.me.backup;

import java.io.File;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref.BooleanRef;
import kotlin.jvm.internal.Ref.ObjectRef;
import kotlinx.coroutines.CoroutineScope;
import sms.app.messages.app.message.box.message.me.lists.ResultUtils;
import sms.app.messages.app.message.box.message.me.model.BackupMessage;

/**
 * The main-scope step CopyMessagesCoroutine launches: runs performBackup on the built backup list,
 * the source messages, the file holder and the state flag it was given.
 */
public final class BackupCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * 0 before the call and 1 after it; any other value reaches the IllegalStateException branch.
     */
    private int label;
    public final List<BackupMessage> data;
    public final BackupRestoreManager manager;
    public final List<Object> list;
    public final ObjectRef<File> file;
    public final BooleanRef state;

    public BackupCoroutine(List data, BackupRestoreManager manager, List list, ObjectRef file, BooleanRef state,
            Continuation continuation) {
        super(2, continuation);
        this.data = data;
        this.manager = manager;
        this.list = list;
        this.file = file;
        this.state = state;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new BackupCoroutine(data, manager, list, file, state, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Both casts throw ClassCastException unless given a CoroutineScope and a Continuation.
        return ((BackupCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (label) {
            case 0:
                ResultUtils.throwOnFailure(result);
                // Set before the call so that a resume after suspension lands in case 1 and the
                // backup is not started a second time.
                label = 1;
                Object done = BackupCoroutineKt.performBackup(data, manager, list, file, state, this);
                if (done == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return done;
                }
                break;
            case 1:
                // On resume, result carries performBackup's outcome: a failure is rethrown, and
                // anything else is dropped and Unit returned.
                ResultUtils.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
