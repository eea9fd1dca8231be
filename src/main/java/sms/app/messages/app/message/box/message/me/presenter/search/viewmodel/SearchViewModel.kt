package sms.app.messages.app.message.box.message.me.presenter.search.viewmodel

import androidx.lifecycle.ViewModel
import sms.app.messages.app.message.box.message.me.conversationcategory.ConversationCategories
import sms.app.messages.app.message.box.message.me.search.SearchRepository

/**
 * conversationFilter is nullable, so the model can be built without any filter.
 */
class SearchViewModel(
    private val searchRepository: SearchRepository,
    private val conversationFilter: ConversationCategories?
) : ViewModel()
