/*
 * Coroutine body that lays out the search screen after a search completes. It picks one of three
 * states from the activity's current query length and the result list captured at construction.
 * With a query and results, only the results list is shown, and the search adapter receives a copy
 * of the results. With a query but no results, the recent section returns with a no-match message.
 * With no query, the recent section returns with the idle message, the same state
 * EmptyStateUpdater sets up.
 */
package sms.app.messages.app.message.box.message.me.search;

import android.view.View;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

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
import sms.app.messages.app.message.box.message.me.search3.SearchResultsAdapter;
import sms.app.messages.app.message.box.message.me.searchresult.SearchResult;
import sms.app.messages.app.message.box.message.me.presenter.search.activity.SearchActivity;

public final class SearchResultsUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SearchActivity activity;
    public final SearchActivityBinding binding;
    /**
     * Results for this single update; create passes the same list to each new instance, and it is
     * only read here.
     */
    public final List list;

    public SearchResultsUpdater(SearchActivity activity, List list, SearchActivityBinding binding, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
        this.list = list;
        this.binding = binding;
    }

    @Override
    public final Continuation create(final Object o, final Continuation continuation) {
        return new SearchResultsUpdater(this.activity, this.list, this.binding, continuation);
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        // create drops the scope argument; each invocation runs a fresh copy carrying the same
        // activity, list and binding.
        return ((SearchResultsUpdater)create((CoroutineScope)o, (Continuation)o2)).invokeSuspend(Unit.INSTANCE);
    }

    // Shows the results while a query is typed, otherwise the recent conversations.
    @Override
    public final Object invokeSuspend(final Object o) {
        CoroutineSingletons suspendedMarker = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(o);
        // The length is read from the activity when this body runs, not when the list was
        // produced, so text typed or cleared in between decides which state is shown.
        if (SearchActivity.getSearchTextLength(this.activity) != 0) {
            final List list = this.list;
            if (!list.isEmpty()) {
                // Each branch sets all four views, so no view keeps its state from the previous
                // layout; 8 is View.GONE and 0 is View.VISIBLE.
                final View empty = this.binding.empty;
                NullChecks.checkExpressionNotNull(empty, "empty");
                if (empty.getVisibility() != 8) {
                    empty.setVisibility(8);
                }
                final View txtRecent = this.binding.txtRecent;
                NullChecks.checkExpressionNotNull(txtRecent, "txtRecent");
                if (txtRecent.getVisibility() != 8) {
                    txtRecent.setVisibility(8);
                }
                final View recentView = this.binding.recentView;
                NullChecks.checkExpressionNotNull(recentView, "recentView");
                if (recentView.getVisibility() != 8) {
                    recentView.setVisibility(8);
                }
                final View recyclerView1 = this.binding.recyclerView1;
                NullChecks.checkExpressionNotNull(recyclerView1, "recyclerView1");
                if (recyclerView1.getVisibility() != 0) {
                    recyclerView1.setVisibility(0);
                }
                final SearchResultsAdapter searchAdapter = SearchActivity.getSearchAdapter(this.activity);
                if (searchAdapter != null) {
                    // A new ArrayList is built from the captured list, so the adapter holds its
                    // own list of the same element references.
                    searchAdapter.setResults(new ArrayList<SearchResult>((Collection<? extends SearchResult>)list));
                }
                else {
                    // An uninitialized searchAdapter ends in this error after the views have
                    // already been switched to the results layout.
                    NullChecks.throwUninitializedProperty("searchAdapter");
                    throw null;
                }
            }
            else {
                // Example: the query "xyz" with an empty list lands here, which brings back the
                // recent section and shows inbox_search_empty_text in place of results.
                final View txtRecent = this.binding.txtRecent;
                NullChecks.checkExpressionNotNull(txtRecent, "txtRecent");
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
                // The message is set before the empty view is made visible, so the text is in
                // place when the view appears.
                this.binding.empty.setText(this.activity.getResources().getString(R.string.inbox_search_empty_text));
                final View empty2 = this.binding.empty;
                NullChecks.checkExpressionNotNull(empty2, "empty");
                if (empty2.getVisibility() != 0) {
                    empty2.setVisibility(0);
                }
            }
        }
        else {
            final View txtRecent2 = this.binding.txtRecent;
            NullChecks.checkExpressionNotNull(txtRecent2, "txtRecent");
            if (txtRecent2.getVisibility() != 0) {
                txtRecent2.setVisibility(0);
            }
            final View recentView2 = this.binding.recentView;
            NullChecks.checkExpressionNotNull(recentView2, "recentView");
            if (recentView2.getVisibility() != 0) {
                recentView2.setVisibility(0);
            }
            final View recyclerView2 = this.binding.recyclerView1;
            NullChecks.checkExpressionNotNull(recyclerView2, "recyclerView1");
            if (recyclerView2.getVisibility() != 8) {
                recyclerView2.setVisibility(8);
            }
            // Example: once the query is cleared the length is 0, so this branch restores the idle
            // layout with the your_conversations_will_appear_here text.
            this.binding.empty.setText(this.activity.getResources().getString(R.string.your_conversations_will_appear_here));
            final View empty3 = this.binding.empty;
            NullChecks.checkExpressionNotNull(empty3, "empty");
            if (empty3.getVisibility() != 0) {
                empty3.setVisibility(0);
            }
        }
        return Unit.INSTANCE;
    }
}
