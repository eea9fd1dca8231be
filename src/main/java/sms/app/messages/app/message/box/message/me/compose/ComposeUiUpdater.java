/*
 * Hands the compose activity's message processing a MessageListHandler carrying this coroutine's
 * thread id, flags, recipients and regex switch. The coroutine body does no waiting of its own.
 * What happens to the message list is decided by the handler when processMessages calls it. create
 * and invoke follow the same fresh-copy pattern as the other coroutine bodies in this package.
 */
package sms.app.messages.app.message.box.message.me.compose;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import sms.app.messages.app.message.box.message.me.presenter.msgcompose.activity.ComposeActivity;
import sms.app.messages.app.message.box.message.me.lists.ResultUtils;
import kotlinx.coroutines.CoroutineScope;

public final class ComposeUiUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ComposeActivity $activity;
    /**
     * Passed on to the handler, where it decides whether the current conversation's regex flag is
     * consulted before choosing between sending and only refreshing.
     */
    public final boolean $checkRegex;
    public final long $threadId;
    public final boolean $isGroup;
    public final boolean $isMms;
    public final boolean $isSilent;
    public final List $recipients;

    public ComposeUiUpdater(ComposeActivity composeActivity, boolean z, long j, boolean z2, boolean z3, boolean z4, List list, Continuation Continuation) {
        super(2, Continuation);
        this.$activity = composeActivity;
        this.$checkRegex = z;
        this.$threadId = j;
        this.$isGroup = z2;
        this.$isMms = z3;
        this.$isSilent = z4;
        this.$recipients = list;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(obj);
        ComposeActivity composeActivity = this.$activity;
        // The same activity goes both to processMessages and into the handler, which uses it to
        // read the current conversation and to launch the follow-up coroutine.
        ComposeActivity.processMessages(composeActivity, new MessageListHandler(this.$checkRegex, composeActivity, this.$threadId, this.$isGroup, this.$isMms, this.$isSilent, this.$recipients));
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return (Continuation)new ComposeUiUpdater(this.$activity, this.$checkRegex, this.$threadId, this.$isGroup, this.$isMms, this.$isSilent, this.$recipients, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((ComposeUiUpdater)this.create((CoroutineScope)p1, (Continuation)p2)).invokeSuspend(Unit.INSTANCE);
    }
}
