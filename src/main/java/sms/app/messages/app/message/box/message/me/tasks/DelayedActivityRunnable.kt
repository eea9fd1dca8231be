package sms.app.messages.app.message.box.message.me.tasks

import android.app.Activity

/**
 * Posted 6 s after a full-screen guide opens (kind 15): finishes the guide screen; its onDestroy
 * then closes a guide dialog still showing.
 */
class DelayedActivityRunnable(private val activity: Activity, @Suppress("unused") private val kind: Int) : Runnable {
    override fun run() {
        activity.finish()
    }
}
