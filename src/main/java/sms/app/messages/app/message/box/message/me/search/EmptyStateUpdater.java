/*
 * Coroutine body that puts the search screen into its idle state. It shows the recent-conversation
 * header and list, removes the results list from layout, and shows the empty view with the
 * your_conversations_will_appear_here text. The binding and activity are captured at construction
 * and carried into every copy that create makes.
 */
package sms.app.messages.app.message.box.message.me.search;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sms.app.messages.app.message.box.message.me.R;
import sms.app.messages.app.message.box.message.me.checks.NullChecks;
import sms.app.messages.app.message.box.message.me.lists.ResultUtils;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;
import sms.app.messages.app.message.box.message.me.binding.SearchActivityBinding;
import sms.app.messages.app.message.box.message.me.presenter.search.activity.SearchActivity;

public final class EmptyStateUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SearchActivityBinding binding;
    public final SearchActivity activity;

    public EmptyStateUpdater(SearchActivityBinding searchActivityBinding, SearchActivity searchActivity,
            Continuation continuation) {
        super(2, continuation);
        this.binding = searchActivityBinding;
        this.activity = searchActivity;
    }

    @Override
    public final Continuation create(final Object o, final Continuation continuation) {
        // The scope argument is ignored; each run works on a fresh instance that shares the same
        // binding and activity.
        return new EmptyStateUpdater(this.binding, this.activity, continuation);
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        return ((EmptyStateUpdater)create((CoroutineScope)o, (Continuation)o2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        CoroutineSingletons suspendedMarker = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Checks the value the coroutine resumed with before any view is touched.
        ResultUtils.throwOnFailure(o);
        final View txtRecent = this.binding.txtRecent;
        NullChecks.checkExpressionNotNull(txtRecent, "txtRecent");
        // 0 is View.VISIBLE and 8 is View.GONE; each view is changed only when it is not already
        // in the target state.
        if (txtRecent.getVisibility() != 0) {
            txtRecent.setVisibility(0);
        }
        final View recentView = this.binding.recentView;
        NullChecks.checkExpressionNotNull(recentView, "recentView");
        if (recentView.getVisibility() != 0) {
            recentView.setVisibility(0);
        }
        final View recyclerView1 = this.binding.recyclerView1;
        NullChecks.checkExpressionNotNull(recyclerView1, "recyclerView1");
        if (recyclerView1.getVisibility() != 8) {
            recyclerView1.setVisibility(8);
        }
        // The text is set before the empty view is made visible, so it is already in place when
        // the view appears.
        this.binding.empty.setText(this.activity.getResources().getString(R.string.your_conversations_will_appear_here));
        final View empty = this.binding.empty;
        NullChecks.checkExpressionNotNull(empty, "empty");
        if (empty.getVisibility() != 0) {
            empty.setVisibility(0);
        }
        return Unit.INSTANCE;
    }
}
