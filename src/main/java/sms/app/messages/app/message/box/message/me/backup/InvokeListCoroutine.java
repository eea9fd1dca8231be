/*
 * Runs a callback with a list inside a coroutine; LoadDownloadListCoroutine launches it on the
 * main scope to deliver the loaded backups there.
 */
package sms.app.messages.app.message.box.message.me.backup;

import kotlin.ResultKt;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;

public final class InvokeListCoroutine extends SuspendLambda
    implements Function2<Object, Object, Object> {

  @Override public final Object invokeSuspend(Object result) {
    final CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
    ResultKt.throwOnFailure(result);
    // The block gets the list exactly as captured, an empty list included; its return value is
    // discarded and Unit returned.
    block.invoke(items);
    return Unit.INSTANCE;
  }
    public final Function1 block;
    public final List items;

    public InvokeListCoroutine(Function1 block, List items, Continuation continuation) {
        super(2, continuation);
        this.block = block;
        this.items = items;
    }

    /**
     * The value argument is unused; the new instance shares the same block and list.
     */
    public final Continuation create(Object value, Continuation continuation) {
        return new InvokeListCoroutine(this.block, this.items, continuation);
    }

    public final Object invoke(Object scope, Object continuation) {
        return ((InvokeListCoroutine)this.create((CoroutineScope)scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
