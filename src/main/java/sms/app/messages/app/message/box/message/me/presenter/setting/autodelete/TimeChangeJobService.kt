/*
 * Runs once, re-registers AutoDeleteService's daily persisted job, and then marks itself finished
 * at once without a retry.
 */
package sms.app.messages.app.message.box.message.me.presenter.setting.autodelete

import android.app.job.JobInfo
import android.app.job.JobParameters
import android.app.job.JobService
import android.content.ComponentName
import android.app.job.JobScheduler
import java.util.concurrent.TimeUnit

class TimeChangeJobService : JobService() {
    override fun onStartJob(params: JobParameters?): Boolean {
        val context = getApplicationContext()
        val serviceName = ComponentName(context, AutoDeleteService::class.java)
        val period = TimeUnit.DAYS.toMillis(1)
        // This ID matches AutoDeleteService.JobId, so scheduling replaces the existing daily job
        // instead of adding another, and the one-day period is counted again from this point.
        val jobInfo = JobInfo.Builder(8120235, serviceName)
            .setPeriodic(period)
            .setPersisted(true)
            .build()
        val scheduler = context.getSystemService(JobScheduler::class.java)
        scheduler?.schedule(jobInfo)
        jobFinished(params, false)
        return true
    }

    override fun onStopJob(params: JobParameters?): Boolean = true
}
