/*
 * Coroutine body that looks up the address for the bubble activity's thread id and launches
 * SetMessageTextCoroutine with it into the scope from CoroutineScopes.mainScope(). The lookup runs
 * in whatever scope starts this block, and only the handoff goes through mainScope. create and
 * invoke follow the SuspendLambda pattern, so each launch runs invokeSuspend once on a fresh
 * instance.
 */
package sms.app.messages.app.message.box.message.me.actions;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sms.app.messages.app.message.box.message.me.appsupport.CoroutineScopes;
import sms.app.messages.app.message.box.message.me.launcher.CoroutineLauncher;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import sms.app.messages.app.message.box.message.me.lists.ResultUtils;
import sms.app.messages.app.message.box.message.me.presenter.bubble.MessagesBubbleActivity;
import kotlinx.coroutines.CoroutineScope;

public final class BubbleAddressLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MessagesBubbleActivity activity;

    /**
     * Arity 2 matches Function2, whose arguments are the scope and the continuation.
     */
    public BubbleAddressLoader(MessagesBubbleActivity msgBubbleActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = msgBubbleActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new BubbleAddressLoader(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BubbleAddressLoader) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The resumed value is checked before the lookup; the body never suspends, so this is the
        // only place it reads obj.
        ResultUtils.throwOnFailure(obj);
        MessagesBubbleActivity activity = this.activity;
        String address = activity.getAddressProvider().getAddress(MessagesBubbleActivity.getThreadId(activity));
        // The address is passed on unchanged together with the activity.
        CoroutineLauncher.launch(CoroutineScopes.mainScope(), null, new SetMessageTextCoroutine(address, null, activity), 3);
        return Unit.INSTANCE;
    }
}
