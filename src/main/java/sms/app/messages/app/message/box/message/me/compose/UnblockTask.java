/*
 * Coroutine body behind the block banner's unblock action, run in one step. invokeSuspend rethrows
 * a failed resume value and writes blocked = false for the screen's current thread through the
 * conversation repository. It then launches UnblockAlertCoroutine on the main scope and returns
 * without waiting for it. create gives each start its own instance bound to the same activity.
 */
package sms.app.messages.app.message.box.message.me.compose;

import java.util.Collections;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import sms.app.messages.app.message.box.message.me.appsupport.CoroutineScopes;
import sms.app.messages.app.message.box.message.me.launcher.CoroutineLauncher;
import sms.app.messages.app.message.box.message.me.lists.ResultUtils;
import sms.app.messages.app.message.box.message.me.presenter.msgcompose.activity.ComposeActivity;

/**
 * The unblock button of the compose screen's block banner: clears the thread's blocked flag, then
 * UnblockAlertCoroutine (on the main scope) posts the unblock event and hides the banner.
 */
public final class UnblockTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ComposeActivity activity;

    public UnblockTask(ComposeActivity composeActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = composeActivity;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(obj);
        // The flag is written before the main-scope launch, so the UI follow-up starts only after
        // the thread is unblocked. If this write throws, no follow-up is launched.
        activity.getConversationRepository().setBlocked(Collections.singletonList(ComposeActivity.getThreadId(activity)), false);
        CoroutineLauncher.launch(CoroutineScopes.getMainScope(), null, new UnblockAlertCoroutine(activity, null), 3);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new UnblockTask(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // invoke takes untyped arguments. The casts assume a CoroutineScope and a Continuation and
        // throw ClassCastException for anything else.
        return ((UnblockTask) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
