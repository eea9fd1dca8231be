/*
 * Replaces the compose activity's message list with a given list and then refreshes the compose
 * screen, as a coroutine body that finishes without suspending. The constructor captures
 * everything the refresh needs. create copies those captured values into a new instance bound to a
 * fresh completion, and invoke runs that copy straight away with Unit as its resume value.
 */
package sms.app.messages.app.message.box.message.me.compose;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import sms.app.messages.app.message.box.message.me.presenter.msgcompose.activity.ComposeActivity;
import sms.app.messages.app.message.box.message.me.lists.ResultUtils;
import kotlinx.coroutines.CoroutineScope;

public final class AttachmentListRefresher extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ComposeActivity $activity;
    /**
     * Items that become the whole content of the activity's message list; the constructor stores
     * this reference as given.
     */
    public final ArrayList $attachmentList;
    public final long $threadId;
    public final boolean $isGroup;
    public final boolean $isMms;
    public final boolean $isSilent;
    public final List $recipients;

    public AttachmentListRefresher(ComposeActivity composeActivity, ArrayList arrayList, long j, boolean z, boolean z2, boolean z3, List list, Continuation Continuation) {
        super(2, Continuation);
        this.$activity = composeActivity;
        this.$attachmentList = arrayList;
        this.$threadId = j;
        this.$isGroup = z;
        this.$isMms = z2;
        this.$isSilent = z3;
        this.$recipients = list;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(obj);
        ComposeActivity composeActivity = this.$activity;
        // Clearing first makes this a replacement: with 3 old items and 2 new ones, the list ends
        // with exactly the 2 new ones, not 5.
        ComposeActivity.getMessageList(composeActivity).clear();
        ComposeActivity.getMessageList(composeActivity).addAll(this.$attachmentList);
        // Runs only after the list holds the new items, so the refresh sees them; the thread id,
        // flags and recipients pass through unchanged.
        ComposeActivity.refreshCompose(this.$activity, this.$threadId, this.$isGroup, this.$isMms, this.$isSilent, this.$recipients);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return (Continuation)new AttachmentListRefresher(this.$activity, this.$attachmentList, this.$threadId, this.$isGroup, this.$isMms, this.$isSilent, this.$recipients, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // p1 is cast to CoroutineScope, but create ignores it; the new instance is what runs,
        // never this one.
        return ((AttachmentListRefresher)this.create((CoroutineScope)p1, (Continuation)p2)).invokeSuspend(Unit.INSTANCE);
    }
}
