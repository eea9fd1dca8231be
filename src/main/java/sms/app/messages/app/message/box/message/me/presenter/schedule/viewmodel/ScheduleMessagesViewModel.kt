/*
 * Forwards every list the scheduled-message store publishes on its cursor LiveData into a LiveData
 * owned by this ViewModel, which the UI reads through updatedScheduleMessage. Nothing flows until
 * observeScheduleMessages is called with a lifecycle owner, and updates stop when that owner is
 * destroyed.
 */
package sms.app.messages.app.message.box.message.me.presenter.schedule.viewmodel

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import sms.app.messages.app.message.box.message.base_module.model.ScheduledMessage
import sms.app.messages.app.message.box.message.me.widgetloader.ConversationRepository
import sms.app.messages.app.message.box.message.me.schedule.ScheduledMessageStore
import androidx.lifecycle.Observer

class ScheduleMessagesViewModel(
    private val scheduleMessageRepository: ScheduledMessageStore,
    private val conversationRepository: ConversationRepository
) :
    ViewModel() {

    companion object {
        // Read by the recipient-loading coroutines (me/schedule2).
        @JvmStatic
        fun getConversationRepository(viewModel: ScheduleMessagesViewModel) = viewModel.conversationRepository

        @JvmStatic
        fun getUpdatedScheduleMessage(viewModel: ScheduleMessagesViewModel) = viewModel._updatedScheduleMessage
    }

    /**
     * The public getter hands out this same mutable instance, so any holder of the ViewModel can
     * also write to it.
     */
    private val _updatedScheduleMessage: MutableLiveData<List<ScheduledMessage>> =
        MutableLiveData<List<ScheduledMessage>>()

    val updatedScheduleMessage: MutableLiveData<List<ScheduledMessage>>
        get() = _updatedScheduleMessage

    /**
     * Each call registers a new observer. Two calls mean each cursor emission is copied in twice,
     * with the same result.
     */
    fun observeScheduleMessages(lifecycleOwner: LifecycleOwner) {
        scheduleMessageRepository.cursor.observe(
            lifecycleOwner,
            Observer<List<ScheduledMessage>> { messages -> _updatedScheduleMessage.value = messages }
        )

    }
}
