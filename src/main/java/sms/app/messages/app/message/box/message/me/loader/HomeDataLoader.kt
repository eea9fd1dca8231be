package sms.app.messages.app.message.box.message.me.loader

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import sms.app.messages.app.message.box.message.me.appsupport.CoroutineScopes
import kotlinx.coroutines.launch
import sms.app.messages.app.message.box.message.me.presenter.home.activity.HomeActivity
import sms.app.messages.app.message.box.message.me.presenter.home.viewmodel.HomeViewModel

/**
 * Loads the home screen's conversations where it is launched (the background scope) and shows
 * them on the main scope as the activity's list.
 */
class HomeDataLoader(
    private val viewModel: HomeViewModel,
    private val activity: HomeActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {

    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        val conversations = viewModel.loadConversations(activity)
        CoroutineScopes.main.launch {
            activity.conversationList = conversations
            activity.updateConversationList()
        }
        return Unit
    }
}
