package sms.app.messages.app.message.box.message.me.searchui

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import sms.app.messages.app.message.box.message.me.appsupport.CoroutineScopes
import sms.app.messages.app.message.box.message.me.binding.SearchActivityBinding
import sms.app.messages.app.message.box.message.me.launcher.CoroutineLauncher
import sms.app.messages.app.message.box.message.me.presenter.search.activity.SearchActivity
import sms.app.messages.app.message.box.message.me.search.SearchResultsUpdater
import sms.app.messages.app.message.box.message.me.search2.SearchFilter

/**
 * Runs the search for query (launched on the background scope) and shows the results on the main
 * scope; SearchResultsUpdater shows the recent list instead once the search text is empty again.
 */
class SearchSubmitLoader(
    private val query: String,
    private val activity: SearchActivity,
    private val binding: SearchActivityBinding,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {

    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        val onResult: (List<*>) -> Unit = { results ->
            CoroutineLauncher.launch(CoroutineScopes.main, null, SearchResultsUpdater(activity, results, binding, null), 3)
        }
        CoroutineLauncher.launch(scope, null, SearchFilter(SearchActivity.getSearchViewModel(activity), query, onResult, null), 3)
        return Unit
    }
}
