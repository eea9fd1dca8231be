/*
 * Relays the repository's starred-message LiveData into a LiveData owned by this view model.
 * Nothing arrives until observeStarredConv is called with a lifecycle owner. From then on, each
 * list the repository emits is re-posted with postValue onto updateStarredConv while that owner is
 * active.
 */
package sms.app.messages.app.message.box.message.me.presenter.starred.viewmodel

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import sms.app.messages.app.message.box.message.base_module.model.Starred
import sms.app.messages.app.message.box.message.me.repository.StarredMessagesRepository

class StarredMessagesViewModel(
    private val starredMessagesRepository: StarredMessagesRepository
) : ViewModel() {
    private val _updateStarredConv = MutableLiveData<List<Starred>>()
    val updateStarredConv: MutableLiveData<List<Starred>>
        get() = _updateStarredConv

    fun observeStarredConv(lifecycleOwner: LifecycleOwner) {
        starredMessagesRepository.getStarredMessages().observe(lifecycleOwner) {
            _updateStarredConv.postValue(it)
        }
    }
}
