/*
 * Coroutine body that calls a stored callback with a stored list; SearchLoader uses it to deliver
 * a loaded page on the main scope.
 */
package sms.app.messages.app.message.box.message.me.search2;

import kotlin.ResultKt;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class SearchResultDelivery extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function1 onResult;
    public final List results;

    public SearchResultDelivery(Function1 function1, List list, Continuation continuation2) {
        super(2, continuation2);
        this.onResult = function1;
        this.results = list;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        // Each new instance receives the same callback and the same list reference set in the
        // constructor.
        return new SearchResultDelivery(this.onResult, this.results, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SearchResultDelivery) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure resume value is rethrown before the callback, so onResult is never called with
        // results after a failed resume.
        ResultKt.throwOnFailure(obj);
        this.onResult.invoke(this.results);
        return Unit.INSTANCE;
    }
}
