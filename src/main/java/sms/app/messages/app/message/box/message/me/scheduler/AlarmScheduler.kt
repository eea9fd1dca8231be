package sms.app.messages.app.message.box.message.me.scheduler

import android.app.PendingIntent

/** Sets the alarm that sends a scheduled message. */
interface AlarmScheduler {
    /** Fires [pendingIntent] at [contextState], a wall-clock time in milliseconds. */
    fun scheduleAlarm(contextState: Long, pendingIntent: PendingIntent)
}
