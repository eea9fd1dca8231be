package sms.app.messages.app.message.box.message.me.callback

import sms.app.messages.app.message.box.message.me.presenter.msgcompose.activity.ComposeActivity

/**
 * Send callback of the compose screen when a message to [recipients] goes out one address at a
 * time (one instance per address): each send runs [function], then empties the composer and the
 * selection, as the other sends' callbacks do. Kind 11 is the only one ComposeActivity builds.
 */
class RecipientListCallback(
    private val function: () -> Unit,
    private val activity: ComposeActivity,
    private val recipients: List<String>,
    private val kind: Int
) : (Long) -> Unit {
    override fun invoke(threadId: Long) {
        function()
        activity.clearDraft()
        ComposeActivity.setSending(activity, true)
        ComposeActivity.getSelectedMessages(activity).clear()
    }
}
