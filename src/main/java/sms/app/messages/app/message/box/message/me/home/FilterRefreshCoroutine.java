/*
 * Reapplies the current search query to the conversation list adapter's filter and then dismisses
 * the shared progress dialog, as a suspend lambda that completes in one step. The query comes from
 * HomeActivity.getSearchQuery and is turned into text with String.valueOf, so a null query is
 * filtered as the string "null". create and invoke give each continuation its own instance and run
 * its body at once.
 */
package sms.app.messages.app.message.box.message.me.home;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sms.app.messages.app.message.box.message.me.lists.ResultUtils;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import sms.app.messages.app.message.box.message.me.dialog.ProgressDialogHelper;
import sms.app.messages.app.message.box.message.me.adapters.ConversationListAdapter;
import sms.app.messages.app.message.box.message.me.presenter.home.activity.HomeActivity;

public final class FilterRefreshCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final HomeActivity activity;

    public FilterRefreshCoroutine(HomeActivity homeActivity, Continuation continuation2) {
        super(2, continuation2);
        this.activity = homeActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        return new FilterRefreshCoroutine(this.activity, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FilterRefreshCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(obj);
        HomeActivity homeActivity = this.activity;
        // If the adapter has not been created, the body throws
        // UninitializedPropertyAccessException before filtering, and the progress dialog stays
        // open.
        ConversationListAdapter conversationListAdapter = HomeActivity.getConversationNewAdapter(homeActivity);
        if (conversationListAdapter != null) {
            conversationListAdapter.getFilter().filter(String.valueOf(HomeActivity.getSearchQuery(homeActivity)));
            // Android's Filter does its filtering asynchronously, so the dialog can close before
            // the filtered results reach the list.
            ProgressDialogHelper.dismissProgress();
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("conversationNewAdapter");
        throw null;
    }
}
