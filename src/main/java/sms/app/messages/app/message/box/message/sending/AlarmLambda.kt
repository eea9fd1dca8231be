/*
 * Works as a one-argument callback: it notifies an AdCallback with the stored id, then schedules
 * an exact alarm that fires the send PendingIntent for the given message.
 */
package sms.app.messages.app.message.box.message.sending

import android.app.AlarmManager
import android.content.Context
import kotlin.jvm.internal.Lambda
import sms.app.messages.app.message.box.message.base_module.model.Message
import sms.app.messages.app.message.box.message.me.paywall.AdCallback

/**
 * Notifies [callback] and schedules an exact alarm for the given message.
 */
class AlarmLambda(
    val callback: AdCallback,
    val id: Long,
    val context: MessageSender,
    val requestCode: Int,
    val triggerTime: Long,
    val kind: Int,

) : Lambda<Any?>(1), Function1<Message, Any?> {

    fun scheduleSend(message: Message) {
        callback.invoke(this.id);
        // The PendingIntent is keyed by the message's contentId together with requestCode.
        val intent = MessageSender.getSendPendingIntent(context, message.contentId, this.requestCode);
        val alarmManager = (MessageSender.getContext(context)
            .getSystemService(Context.ALARM_SERVICE)) as AlarmManager;
        // Type 0 is RTC_WAKEUP, so triggerTime is a wall-clock time in milliseconds, and the alarm
        // fires even while the device is idle.
        alarmManager.setExactAndAllowWhileIdle(0, triggerTime, intent);
    }

    override fun invoke(message: Message): Any? {
        scheduleSend(message);
        return Unit;
    }
}
