/*
 * Coroutine body that dials an address from the compose screen. create copies the captured address
 * and activity into a fresh instance for each start, and invoke runs that copy's invokeSuspend at
 * once. The body never suspends, so it finishes in a single step.
 */
package sms.app.messages.app.message.box.message.me.compose;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import sms.app.messages.app.message.box.message.me.lists.ResultUtils;
import sms.app.messages.app.message.box.message.me.presenter.msgcompose.activity.ComposeActivity;

/**
 * Calls the resolved address from the compose screen (see dialCall); launched on the main scope
 * by AddressResolver.
 */
public final class DialCallCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation, Object> {
    public final String $address;
    public final ComposeActivity this$0;

    public DialCallCoroutine(String address, Continuation continuation, ComposeActivity composeActivity) {
        super(2, continuation);
        this.$address = address;
        this.this$0 = composeActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new DialCallCoroutine(this.$address, continuation, this.this$0);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation continuation) {
        return ((DialCallCoroutine) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failure value handed in on resume is rethrown here, so dialCall is skipped in that
        // case.
        ResultUtils.throwOnFailure(obj);
        DialCallCoroutineKt.dialCall(this.this$0, this.$address);
        return Unit.INSTANCE;
    }
}
