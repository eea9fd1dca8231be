/*
 * Coroutine body that refreshes the compose screen after a message change, taking one of three
 * paths set by constructor flags. When the activity has typed text, it first recomputes the
 * pending index and pending count, updates the search subtitle and posts an EmptyRecordD event. It
 * then either inserts one message fetched by id, removes the given pending messages and schedules
 * a delayed follow-up, or reloads the whole list, resets the ad slot and scrolls to the end. Every
 * path ends by calling updateEmptyState with scrollToEnd.
 */
package sms.app.messages.app.message.box.message.me.compose;

import android.os.Handler;
import android.os.Looper;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sms.app.messages.app.message.box.message.base_module.model.Message;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import org.greenrobot.eventbus.EventBus;
import sms.app.messages.app.message.box.message.me.events.EmptyRecordD;
import sms.app.messages.app.message.box.message.me.adapter.AdAdapter;
import sms.app.messages.app.message.box.message.me.adapter.MessageListAdapter;
import sms.app.messages.app.message.box.message.me.lists.ResultUtils;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;
import sms.app.messages.app.message.box.message.me.snap.BaseAdapter;
import sms.app.messages.app.message.box.message.me.presenter.msgcompose.activity.ComposeActivity;

public final class SendMessageCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ComposeActivity activity;
    /**
     * Used two ways: as the id for findPendingIndex, and as the message id for getMessageById when
     * updateExisting is set.
     */
    public final long conversationId;
    public final boolean scrollToEnd;
    public final boolean showPendingList;
    public final boolean updateExisting;
    /**
     * Ids to drop from the list adapter; read only when showPendingList is true and updateExisting
     * is false.
     */
    public final List pendingMessages;

    public SendMessageCoroutine(ComposeActivity composeActivity, long j, boolean z, boolean z2, List list, boolean z3, Continuation continuation) {
        super(2, continuation);
        this.activity = composeActivity;
        this.conversationId = j;
        this.updateExisting = z;
        this.showPendingList = z2;
        this.pendingMessages = list;
        this.scrollToEnd = z3;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(obj);
        ComposeActivity composeActivity = this.activity;
        // This block runs only while the message text is non-empty; with empty text, checkState,
        // the counters, the subtitle and the event are all left as they are.
        if (ComposeActivity.getMessageText(composeActivity).length() > 0) {
            composeActivity.getBinding().checkState.setClickable(false);
            ComposeActivity.setPendingIndex(composeActivity, ComposeActivity.findPendingIndex(composeActivity, this.conversationId, ComposeActivity.getMessageList(composeActivity)));
            // An empty pending list sets the count to 0 and also calls clearPendingCount;
            // otherwise the count is the list size, so 3 pending messages give 3.
            if (ComposeActivity.getPendingMessages(composeActivity).size() == 0) {
                ComposeActivity.setPendingCount(composeActivity, 0);
                ComposeActivity.clearPendingCount(composeActivity, 0);
            } else {
                ComposeActivity.setPendingCount(composeActivity, ComposeActivity.getPendingMessages(composeActivity).size());
            }
            composeActivity.updateSearchSubtitle();
            EventBus.getDefault().post(new EmptyRecordD());
        }
        // The three branches exclude each other: updateExisting takes priority over
        // showPendingList, and the pending branch also needs a non-empty list.
        if (this.updateExisting) {
            Message messageById = composeActivity.getConversationRepository().getMessageById(this.conversationId);
            if (messageById != null) {
                MessageListAdapter messageListAdapter = ComposeActivity.getMessageListAdapter(composeActivity);
                if (messageListAdapter != null) {
                    // A message not found by id adds nothing, but scrollToSearchResult still runs.
                    messageListAdapter.addMessage(messageById, false);
                }
            }
            composeActivity.scrollToSearchResult();
        } else {
            if (this.showPendingList && (!this.pendingMessages.isEmpty())) {
                MessageListAdapter messageListAdapter2 = ComposeActivity.getMessageListAdapter(composeActivity);
                if (messageListAdapter2 != null) {
                    messageListAdapter2.removeMessagesById(this.pendingMessages);
                }
                // ComposeRunnable with action 5 runs on the main looper after 2000 ms; this branch
                // returns early after its own updateEmptyState call, so the shared call at the end
                // does not run a second time.
                new Handler(Looper.getMainLooper()).postDelayed(new ComposeRunnable(composeActivity, 5), 2000);
                composeActivity.updateEmptyState(this.scrollToEnd);
                return Unit.INSTANCE;
            } else {
                MessageListAdapter messageListAdapter3 = ComposeActivity.getMessageListAdapter(composeActivity);
                if (messageListAdapter3 != null) {
                    messageListAdapter3.setMessageList(ComposeActivity.getMessageList(composeActivity));
                }
                // When ads are shown, the ad slot at adapter position 0 is marked unloaded and
                // reported removed before notifyAdsChanged runs.
                if (ComposeActivity.shouldShowAds(composeActivity)) {
                    AdAdapter adsAdapter = ComposeActivity.getAdsAdapter(composeActivity);
                    if (adsAdapter != null) {
                        adsAdapter.setAdLoaded(false);
                    }
                    BaseAdapter adsAdapter2 = ComposeActivity.getAdsAdapter(composeActivity);
                    if (adsAdapter2 != null) {
                        adsAdapter2.notifyItemRemoved(0);
                    }
                    ComposeActivity.notifyAdsChanged(composeActivity);
                }
                // Scrolls to the last item: 10 messages give position 9, and an empty list gives
                // -1.
                composeActivity.getBinding().rvMessageList.scrollToPosition(ComposeActivity.getMessageList(composeActivity).size() - 1);
                Looper myLooper = Looper.myLooper();
                // Looper.myLooper() is null on a thread without a looper, so this check throws
                // there; otherwise ComposeRunnable action 0 runs on the current thread's looper
                // after 1000 ms.
                Intrinsics.checkNotNull(myLooper);
                new Handler(myLooper).postDelayed(new ComposeRunnable(composeActivity, 0), 1000);
            }
        }
        composeActivity.updateEmptyState(this.scrollToEnd);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SendMessageCoroutine(this.activity, this.conversationId, this.updateExisting, this.showPendingList, this.pendingMessages, this.scrollToEnd, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation2) {
        return ((SendMessageCoroutine) create((CoroutineScope) obj, (Continuation) continuation2)).invokeSuspend(Unit.INSTANCE);
    }
}
