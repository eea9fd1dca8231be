/*
 * Relays the thread repository's conversation list into a LiveData owned by this view model.
 * Observers of that LiveData get every update once observeConversations has been called with a
 * lifecycle owner, and until then it holds no value.
 */
package sms.app.messages.app.message.box.message.me.presenter.block.viewmodel

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import sms.app.messages.app.message.box.message.base_module.model.Conversation
import sms.app.messages.app.message.box.message.me.thread.ThreadRepository

class BlockViewModel(private val repository: ThreadRepository,
                     private val conversationRepository: sms.app.messages.app.message.box.message.me.widgetloader.ConversationRepository) : ViewModel() {
    private val _updatedConversations = MutableLiveData<List<Conversation>>()

    // Method to observe the conversations
    fun observeConversations(lifecycleOwner: LifecycleOwner) {
        // Each call registers another observer on what getConversations returns; the relay lives
        // only as long as lifecycleOwner.
        repository.getConversations().observe(lifecycleOwner, Observer<List<Conversation>> { conversations ->
            _updatedConversations.value = conversations // Update LiveData with the fetched list
        })
    }

    /**
     * Returns the mutable holder itself, so callers can also set its value.
     */
    fun getUpdatedConversations(): MutableLiveData<List<Conversation>> {
        return _updatedConversations
    }
}
