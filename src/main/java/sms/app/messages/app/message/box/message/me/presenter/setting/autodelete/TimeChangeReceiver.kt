/*
 * Reacts to clock, time-zone and date-change broadcasts by queuing a one-shot persisted job for
 * TimeChangeJobService, which in turn re-registers the daily auto-delete job.
 */
package sms.app.messages.app.message.box.message.me.presenter.setting.autodelete

import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent

class TimeChangeReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // Any other action is ignored.
        if (intent.action == "android.intent.action.TIME_SET" || intent.action == "android.intent.action.TIMEZONE_CHANGED" || intent.action == "android.intent.action.DATE_CHANGED") {
            val service = context.getSystemService("jobscheduler")
            val scheduler = service as JobScheduler
            val serviceName = ComponentName(context, TimeChangeJobService::class.java)
            // This ID differs from the auto-delete job's ID, so the one-shot job sits beside the
            // daily job. Zero latency with a 1 ms deadline makes it run as soon as possible.
            val jobInfo = JobInfo.Builder(8111235, serviceName)
                .setMinimumLatency(0L)
                .setOverrideDeadline(1L)
                .setPersisted(true)
                .build()
            scheduler.schedule(jobInfo)
        }
    }
}
