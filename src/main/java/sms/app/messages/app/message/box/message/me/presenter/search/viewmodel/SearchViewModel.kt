/*
 * Gives a callback the repository's conversations, cut to a limit, and keeps an optional
 * conversation category filter that only the companion getter reads. The companion's @JvmStatic
 * getters let Java callers read both constructor values from an instance.
 */
package sms.app.messages.app.message.box.message.me.presenter.search.viewmodel

import androidx.lifecycle.ViewModel
import sms.app.messages.app.message.box.message.base_module.model.Conversation
import sms.app.messages.app.message.box.message.me.conversationcategory.ConversationCategories
import sms.app.messages.app.message.box.message.me.search.SearchRepository

class SearchViewModel(
    private val searchRepository: SearchRepository,
    private val conversationFilter: ConversationCategories?
) : ViewModel() {

    /** Hands onLoaded the repository's conversations, at most limit of them, for the recent list. */
    fun loadRecentConversations(limit: Int, onLoaded: (List<Conversation>) -> Unit) {
        // take returns the whole list when it is shorter than limit, and throws
        // IllegalArgumentException for a negative limit.
        onLoaded(searchRepository.getConversations().take(limit))
    }

    companion object {
        @JvmStatic
        fun getSearchRepository(viewModel: SearchViewModel): SearchRepository = viewModel.searchRepository

        @JvmStatic
        fun getConversationFilter(viewModel: SearchViewModel): ConversationCategories? = viewModel.conversationFilter
    }
}
