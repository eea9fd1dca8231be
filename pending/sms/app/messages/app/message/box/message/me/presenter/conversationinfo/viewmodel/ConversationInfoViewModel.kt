package sms.app.messages.app.message.box.message.me.presenter.conversationinfo.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import sms.app.messages.app.message.box.message.base_module.model.Recipient
import sms.app.messages.app.message.box.message.me.appsupport.CoroutineScopes
import sms.app.messages.app.message.box.message.me.collections.CollectionHelpers
import sms.app.messages.app.message.box.message.me.launcher.CoroutineLauncher
import sms.app.messages.app.message.box.message.me.jobs.SelectionUpdateJob
import sms.app.messages.app.message.box.message.me.conversationinfo.ConversationInfoRepository

class ConversationInfoViewModel(
    private val context: Context,
    val conversationInfoRepository: ConversationInfoRepository
) : ViewModel() {

    fun getRecipients(conversationId: Long): ArrayList<Recipient> {
        // The repository takes a list of ids, so the single conversation id is wrapped in one.
        return conversationInfoRepository.getRecipients(CollectionHelpers.singleIdList(conversationId))
    }

    fun setSelection(selectedItems: List<Long>, isLast: Boolean) {
        conversationInfoRepository.updateSelection(selectedItems, isLast)
    }

    fun applySelection(
        selectedIdList: List<Number>,
        archive: Boolean,
    ) {
        // Runs the selection update on the background scope
        CoroutineLauncher.launchJob(CoroutineScopes.getBackgroundScope(), null, SelectionUpdateJob(this, archive, selectedIdList, null), 3)
    }

    companion object {
        @JvmStatic
        fun deleteConversations(viewModel: ConversationInfoViewModel, value: List<Number>) {
            // Runs on the caller's thread. It deletes conversations first, then their messages,
            // then each thread one id at a time.
            viewModel.conversationInfoRepository.deleteConversations(value)
            viewModel.conversationInfoRepository.deleteMessages(value)
            // Ids arrive as Number and are narrowed with toLong(), so a fractional value is
            // truncated.
            value.forEach { threadId: Number -> viewModel.conversationInfoRepository.deleteThread(threadId.toLong()) }
        }
    }
}
