/*
 * Runs the auto-delete work as a periodic JobScheduler job: start registers a daily persisted job
 * that points at this service, and each run launches AutoDeleteCoroutine on a background scope.
 * The appPrefs flag "autoDeleteServiceStop" is written true when the service is destroyed and
 * false when the system stops the job.
 */
package sms.app.messages.app.message.box.message.me.presenter.setting.autodelete

import android.app.job.JobInfo
import android.app.job.JobParameters
import android.app.job.JobScheduler
import android.content.ComponentName
import android.content.Context
import java.util.concurrent.TimeUnit
import sms.app.messages.app.message.box.message.me.appsupport.CoroutineScopes
import sms.app.messages.app.message.box.message.me.launcher.CoroutineLauncher
import sms.app.messages.app.message.box.message.me.dialog.ProgressDialogHelper
import sms.app.messages.app.message.box.message.me.autodelete.AutoDeleteCoroutine
import sms.app.messages.app.message.box.message.me.autodelete.AutoDeleteDependencies
import sms.app.messages.app.message.box.message.me.autodelete.AutoDeleteJobServiceBase
import sms.app.messages.app.message.box.message.me.prefs.AppPreference

class AutoDeleteService : AutoDeleteJobServiceBase() {

    /**
     * Both lateinit fields must be assigned before onStartJob, onStopJob or onDestroy runs, or
     * reading them throws UninitializedPropertyAccessException.
     */
    lateinit var deleteOldMessages: AutoDeleteDependencies
    lateinit var appPrefs: AppPreference

    override fun onDestroy() {
        super.onDestroy()
        appPrefs.putBoolean("autoDeleteServiceStop", true)
    }

    override fun onStartJob(params: JobParameters?): Boolean {
        val scope = CoroutineScopes.getBackgroundScope()
        val autoDeleteCoroutine = AutoDeleteCoroutine(deleteOldMessages, null)
        CoroutineLauncher.launch(scope, null, autoDeleteCoroutine, 3)
        // jobFinished is called right after the launch, without waiting for the coroutine, and
        // false asks the system not to retry this run.
        jobFinished(params, false)
        return true
    }

    override fun onStopJob(params: JobParameters?): Boolean {
        ProgressDialogHelper.dismissProgress()
        appPrefs.putBoolean("autoDeleteServiceStop", false)
        return true
    }

    companion object {
        /**
         * TimeChangeJobService schedules the same ID literal, so its schedule replaces this one
         * rather than adding a second job.
         */
        private const val JobId = 8120235

        /** Schedules this service once a day (persisted across reboot), replacing any earlier schedule. */
        @JvmStatic
        fun start(context: Context) {
            val jobInfo = JobInfo.Builder(JobId, ComponentName(context, AutoDeleteService::class.java))
                .setPeriodic(TimeUnit.DAYS.toMillis(1))
                .setPersisted(true)
                .build()
            // If getSystemService returns null, nothing is scheduled and no error is raised.
            context.getSystemService(JobScheduler::class.java)?.schedule(jobInfo)
        }
    }
}
