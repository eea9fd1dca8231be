/*
 * Loads one page of search results from the view model's search repository for the stored page
 * index. It then launches a SearchResultDelivery on the main scope, which passes the loaded list
 * to onResult. Loading happens in whatever context runs this body, while the callback runs through
 * the main scope.
 */
package sms.app.messages.app.message.box.message.me.search2;

import sms.app.messages.app.message.box.message.me.launcher.CoroutineLauncher;
import kotlin.ResultKt;
import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import sms.app.messages.app.message.box.message.me.appsupport.CoroutineScopes;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import sms.app.messages.app.message.box.message.me.presenter.search.viewmodel.SearchViewModel;

public final class SearchLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function1 onResult;
    public final SearchViewModel viewModel;
    /**
     * Passed unchanged to the repository's loadPage and carried into every instance that create
     * builds.
     */
    public final int pageIndex;

    public SearchLoader(SearchViewModel searchviewmodel, int i, Function1 function1, Continuation continuation2) {
        super(2, continuation2);
        this.viewModel = searchviewmodel;
        this.pageIndex = i;
        this.onResult = function1;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        return new SearchLoader(this.viewModel, this.pageIndex, this.onResult, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a fresh instance for each call and runs it with Unit, so each invoke loads the
        // page again.
        return ((SearchLoader) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure resume value is rethrown, so no page is loaded and no delivery is launched.
        ResultKt.throwOnFailure(obj);
        ArrayList list = SearchViewModel.getSearchRepository(this.viewModel).loadPage(this.pageIndex);
        // The list is handed to a new SearchResultDelivery launched on the main scope, so onResult
        // runs there rather than in the loading context.
        CoroutineLauncher.launch(CoroutineScopes.getMainScope(), null, new SearchResultDelivery(this.onResult, list, null), 3);
        return Unit.INSTANCE;
    }
}
