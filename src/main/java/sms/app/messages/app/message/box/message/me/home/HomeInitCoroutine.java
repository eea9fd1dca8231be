/*
 * Coroutine body that calls HomeActivity.runWithCallbacks with a HomeCallbacks object built from
 * the activity and code 1. The body has no suspension points and returns Unit in a single step.
 */
package sms.app.messages.app.message.box.message.me.home;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;
import sms.app.messages.app.message.box.message.me.presenter.home.activity.HomeActivity;

public final class HomeInitCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final HomeActivity homeActivity;

    public HomeInitCoroutine(HomeActivity homeActivity, Continuation continuation) {
        super(2, continuation);
        this.homeActivity = homeActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new HomeInitCoroutine(this.homeActivity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // Each call makes a fresh instance through create, so one instance can be reused without
        // sharing continuation state.
        return ((HomeInitCoroutine) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        HomeActivity homeActivity = this.homeActivity;
        // The activity is read from the captured field and passed both to the static helper and to
        // the callbacks object.
        HomeActivity.runWithCallbacks(homeActivity, new HomeCallbacks(homeActivity, 1));
        return Unit.INSTANCE;
    }
}
