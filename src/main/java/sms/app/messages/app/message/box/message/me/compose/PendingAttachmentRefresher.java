/*
 * Swaps the compose activity's message list for a supplied list, then refreshes the compose screen
 * with the captured thread id, group, MMS and silent flags, and recipients. The body never
 * suspends, so it all runs in one call. create builds a fresh instance tied to the given
 * completion, and invoke runs that instance immediately with Unit.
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

public final class PendingAttachmentRefresher extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ComposeActivity $activity;
    /**
     * Held by reference; its items are copied into the activity's list when the body runs.
     */
    public final ArrayList $attachmentList;
    public final long $threadId;
    public final boolean $isGroup;
    public final boolean $isMms;
    public final boolean $isSilent;
    public final List $recipients;

    public PendingAttachmentRefresher(ComposeActivity composeActivity, ArrayList arrayList, long j, boolean z, boolean z2, boolean z3, List list, Continuation Continuation) {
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
        // Order matters here. Calling addAll before clear would leave the list empty, and skipping
        // the clear would append to the old items, so 4 old plus 2 new would give 6.
        ComposeActivity.getMessageList(composeActivity).clear();
        ComposeActivity.getMessageList(composeActivity).addAll(this.$attachmentList);
        // Comes last, so the refresh works with the new list contents.
        ComposeActivity.refreshCompose(this.$activity, this.$threadId, this.$isGroup, this.$isMms, this.$isSilent, this.$recipients);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return (Continuation)new PendingAttachmentRefresher(this.$activity, this.$attachmentList, this.$threadId, this.$isGroup, this.$isMms, this.$isSilent, this.$recipients, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Any scope passed as p1 is ignored by create; only the completion carries over.
        return ((PendingAttachmentRefresher)this.create((CoroutineScope)p1, (Continuation)p2)).invokeSuspend(Unit.INSTANCE);
    }
}
