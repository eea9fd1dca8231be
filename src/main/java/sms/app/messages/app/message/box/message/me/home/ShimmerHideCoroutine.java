/*
 * Ends the home screen's loading placeholder and refreshes the conversation list, as a suspend
 * lambda that runs in one step. It hides the shimmer layout from the activity binding, stops its
 * animation, and then reapplies the current search query to the conversation adapter's filter.
 * create and invoke give each continuation a fresh instance and run its body at once with Unit.
 */
package sms.app.messages.app.message.box.message.me.home;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sms.app.messages.app.message.box.message.me.lists.ResultUtils;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import sms.app.messages.app.message.box.message.me.adapters.ConversationListAdapter;
import sms.app.messages.app.message.box.message.me.presenter.home.activity.HomeActivity;

public final class ShimmerHideCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final HomeActivity activity;

    public ShimmerHideCoroutine(HomeActivity homeActivity, Continuation continuation2) {
        super(2, continuation2);
        this.activity = homeActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        return new ShimmerHideCoroutine(this.activity, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ShimmerHideCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(obj);
        HomeActivity homeActivity = this.activity;
        View view = homeActivity.getBinding().main.shimmerLayout;
        Intrinsics.checkNotNullExpressionValue(view, "binding.main.shimmerLayout");
        // 8 is View.GONE; the visibility is written only when it differs, so a layout that is
        // already hidden is left as it is.
        if (view.getVisibility() != 8) {
            view.setVisibility(8);
        }
        // stopShimmer runs whether or not the layout was already hidden.
        homeActivity.getBinding().main.shimmerLayout.stopShimmer();
        ConversationListAdapter conversationListAdapter = HomeActivity.getConversationNewAdapter(homeActivity);
        // A missing adapter throws UninitializedPropertyAccessException, but only after the
        // shimmer has already been hidden and stopped.
        if (conversationListAdapter != null) {
            conversationListAdapter.getFilter().filter(String.valueOf(HomeActivity.getSearchQuery(homeActivity)));
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("conversationNewAdapter");
        throw null;
    }
}
