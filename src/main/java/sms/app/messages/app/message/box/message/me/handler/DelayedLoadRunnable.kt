package sms.app.messages.app.message.box.message.me.handler

import sms.app.messages.app.message.box.message.me.presenter.msgcompose.activity.ComposeActivity

/**
 * Loads a thread into the compose screen when run; ComposeActivity posts it one second after a
 * new thread is created with attachments pending. Kind 2 is that load (the only kind posted).
 */
class DelayedLoadRunnable(
    private val activity: ComposeActivity,
    private val threadId: Long,
    private val kind: Int
) : Runnable {
    override fun run() {
        ComposeActivity.loadMessages(activity, threadId, false, false, false, false, null, 0)
    }
}
