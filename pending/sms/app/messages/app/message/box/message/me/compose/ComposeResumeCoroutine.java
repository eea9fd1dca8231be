/*
 * Runs as a coroutine body that sends the activity's current id to its controller, then starts a
 * follow-up coroutine on a shared scope, finishing without suspending itself.
 */
package sms.app.messages.app.message.box.message.me.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;
import sms.app.messages.app.message.box.message.me.appsupport.CoroutineScopes;
import sms.app.messages.app.message.box.message.me.launcher.CoroutineLauncher;
import sms.app.messages.app.message.box.message.me.lists.KotlinSupport;
import sms.app.messages.app.message.box.message.me.presenter.msgcompose.activity.ComposeActivity;

public final class ComposeResumeCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ComposeActivity activity;

    public ComposeResumeCoroutine(ComposeActivity composeActivity, Continuation completion) {
        // Arity 2 matches the scope and continuation pair that invoke receives.
        super(2, completion);
        this.activity = composeActivity;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Each run gets a fresh instance bound to the same activity, while the value argument is
        // ignored.
        return new ComposeResumeCoroutine(this.activity, completion);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object completion) {
        return ((ComposeResumeCoroutine) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown here, so the update and launch below are skipped.
        KotlinSupport.throwOnFailure(result);
        ComposeActivity composeActivity = this.activity;
        // The update runs before the follow-up is launched, so that coroutine starts after the
        // controller has the id.
        composeActivity.getController().update(KotlinSupport.boxLong(new Long(ComposeActivity.getCurrentId(composeActivity))), false);
        // 3 is the default-argument mask of the launch call
        CoroutineLauncher.launch(CoroutineScopes.getScope(), null, new ComposeFollowUpCoroutine(composeActivity, null), 3);
        // Returning Unit rather than the suspension marker completes the coroutine at once.
        return Unit.INSTANCE;
    }
}
