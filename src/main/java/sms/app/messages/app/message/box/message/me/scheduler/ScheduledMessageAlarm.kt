/*
 * Builds the broadcast PendingIntent that hands a scheduled message id to
 * SendScheduledMessageReceiver, and sets an exact wake-up alarm for such an intent. The id doubles
 * as the request code, so each message gets its own alarm slot.
 */
package sms.app.messages.app.message.box.message.me.scheduler

import android.annotation.SuppressLint
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Log

import sms.app.messages.app.message.box.message.data_module.receiver.SendScheduledMessageReceiver

class ScheduledMessageAlarm(private val context: Context) : AlarmScheduler {


    /**
     * Ids outside Int range are truncated by toInt, so two ids can map to one request code and
     * share a PendingIntent.
     */
    fun getScheduledMessageIntent(messageId: Long): PendingIntent {
        Log.e("SCHEDULE_MESSAGE", "getScheduledMessageIntent: ---------$messageId")
        val intent = Intent(context, SendScheduledMessageReceiver::class.java).putExtra("id", messageId)
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            Log.e("SCHEDULE_MESSAGE", "getScheduledMessageIntent: if---------$messageId")
            PendingIntent.getBroadcast(context, messageId.toInt(), intent,  PendingIntent.FLAG_IMMUTABLE)
        } else {
            // FLAG_UPDATE_CURRENT replaces the extras of a matching existing intent, so the id
            // extra stays current.
            PendingIntent.getBroadcast(context, messageId.toInt(), intent, PendingIntent.FLAG_UPDATE_CURRENT)
        }
    }



    /**
     * contextState is the trigger time in wall-clock milliseconds, since RTC_WAKEUP uses
     * System.currentTimeMillis; the alarm wakes the device and fires even in Doze.
     */
    @SuppressLint("ScheduleExactAlarm")
    override fun scheduleAlarm(contextState: Long, pendingIntent: PendingIntent) {
        val manager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        manager.setExactAndAllowWhileIdle(
            AlarmManager.RTC_WAKEUP,
            contextState,
            pendingIntent)
        Log.e("SCHEDULE_MESSAGE", "setAlarm: ---------$manager")
    }

}
