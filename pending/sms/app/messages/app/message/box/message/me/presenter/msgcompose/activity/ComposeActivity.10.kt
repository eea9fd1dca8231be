package sms.app.messages.app.message.box.message.me.presenter.msgcompose.activity

import android.content.Intent
import android.view.View
import sms.app.messages.app.message.box.message.base_module.model.Conversation
import sms.app.messages.app.message.box.message.me.activeconversation.ActiveConversationManager
import sms.app.messages.app.message.box.message.me.activeconversationimpl.ActiveConversationManagerImpl
import sms.app.messages.app.message.box.message.me.adapter.AttachmentCallback
import sms.app.messages.app.message.box.message.me.appsupport.CoroutineScopes
import sms.app.messages.app.message.box.message.me.compose.BaseComposeActivity
import sms.app.messages.app.message.box.message.me.compose.ConversationLoader
import sms.app.messages.app.message.box.message.me.launcher.CoroutineLauncher

class ComposeActivity : BaseComposeActivity(), AttachmentCallback {

    /**
     * Must be assigned before the first onResume, which reads it.
     */
    lateinit var activeConversationManager: ActiveConversationManager


    private var conversationData: Conversation? = null
    private var isGroup: Boolean = false


    private var threadId = 0L

    private var isNativeAdLoaded = false


    override fun onResume() {
        // After the base resume, the active thread is set to this conversation's id, or null when
        // none is loaded; the cast fails unless the manager is an ActiveConversationManagerImpl.
        super.onResume()
        (activeConversationManager as ActiveConversationManagerImpl).setThreadId(conversationData?.id)

        // The background loader runs only for a loaded one-to-one conversation.
        if (conversationData != null && !isGroup) {
            CoroutineLauncher.launch(
                CoroutineScopes.getBackgroundScope(),
                coroutine = ConversationLoader(this, null)
            )
        } else {
            // Group or unknown conversation: the unblock alert does not apply
            binding.cvUnblockAlert.apply {
                if (visibility != View.GONE) visibility = View.GONE
            }
        }
        viewModel.loadConversation(threadId, this)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Set before setupFromIntent so the new intent is handled with the flag already true.
        isNativeAdLoaded = true
        setupFromIntent(intent)
    }


}
