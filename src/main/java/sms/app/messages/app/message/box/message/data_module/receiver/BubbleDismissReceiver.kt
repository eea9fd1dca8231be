package sms.app.messages.app.message.box.message.data_module.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import org.greenrobot.eventbus.EventBus
import sms.app.messages.app.message.box.message.me.events.BubbleDismissEvent

/**
 * Target of a conversation bubble's delete intent (action "BUBBLE_DISMISS", extra "isBubbleDismiss"
 * set by NotificationHelper): tells the app through a BubbleDismissEvent that the bubble was
 * dismissed.
 */
class BubbleDismissReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        EventBus.getDefault().post(BubbleDismissEvent(intent?.getBooleanExtra("isBubbleDismiss", false) ?: false))
    }
}
