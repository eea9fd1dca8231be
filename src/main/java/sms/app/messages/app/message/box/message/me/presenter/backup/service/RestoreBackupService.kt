/*
 * Runs a backup restore as a foreground service. An ACTION_START intent attaches a PendingIntent
 * for BackupActivity to the progress notification, passes the file path to `restoreBackup`, and
 * observes `restoreProgress` with this service as lifecycle owner, forwarding updates through a
 * DispatchCallback that holds a NotificationPoster. ACTION_STOP drops the foreground notification
 * and stops the service. When the app's task is removed, the repository is stopped, a preference
 * flag and an analytics event are written, and the notification is cancelled.
 */
package sms.app.messages.app.message.box.message.me.presenter.backup.service

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import javax.inject.Inject
import sms.app.messages.app.message.box.message.me.appsupport.logEventDefaults
import sms.app.messages.app.message.box.message.me.backup.BackupRepository
import sms.app.messages.app.message.box.message.me.callbacks5.MessageMarker
import sms.app.messages.app.message.box.message.me.dispatch.DispatchCallback
import sms.app.messages.app.message.box.message.me.lambdas.MultiLambda
import sms.app.messages.app.message.box.message.me.notification.NotificationPoster
import sms.app.messages.app.message.box.message.me.notification.ProgressNotification
import sms.app.messages.app.message.box.message.me.prefs.AppPreference
import sms.app.messages.app.message.box.message.me.presenter.backup.activity.BackupActivity
import sms.app.messages.app.message.box.message.me.services.BaseBackupService
import sms.app.messages.app.message.box.message.me.schedule3.LiveDataObserver

class RestoreBackupService : BaseBackupService() {
    @Inject
    lateinit var backupRepo: BackupRepository
    @Inject lateinit var appPrefs: AppPreference
    @Inject
    lateinit var notificationManager: MessageMarker
    @Inject lateinit var context: Context

    val notification: ProgressNotification by lazy { MultiLambda(this, 23).invoke() as ProgressNotification }


    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)

        // A null intent, which START_STICKY allows when the system restarts the service, makes the
        // call do nothing.
        intent?.let {
            when (it.action) {
                ACTION_START -> {
                    // FLAG_IMMUTABLE is required for PendingIntents when targeting Android 12 and
                    // later.
                    val contentIntent = PendingIntent.getActivity(
                        this, 0,
                        Intent(this, BackupActivity::class.java),
                        PendingIntent.FLAG_IMMUTABLE
                    )
                    notification.setContentIntent(contentIntent)

                    val conversationNavigator = NotificationPoster(this)
                    // A start intent without the file-path extra throws NullPointerException here,
                    // before the restore begins.
                    val filePath = it.getStringExtra(EXTRA_FILE_PATH)!!

                    backupRepo.restoreBackup(filePath,this)
                    // The observer is tied to this service's lifecycle, so it stops receiving
                    // progress when the service is destroyed.
                    backupRepo.restoreProgress.observe(this, LiveDataObserver(
                        DispatchCallback(26, this, conversationNavigator)))
                }
                ACTION_STOP -> {
                    stopForeground(true)
                    stopSelf()
                }
            }
        }

        // START_STICKY asks the system to recreate the service after it is killed, possibly with a
        // null intent.
        return START_STICKY
    }

    companion object {
        private const val ACTION_START = "sms.app.messages.app.message.box.message.me.ACTION_START"
        private const val ACTION_STOP = "sms.app.messages.app.message.box.message.me.ACTION_STOP"
        private const val EXTRA_FILE_PATH = "sms.app.messages.app.message.box.message.me.EXTRA_FILE_PATH"
        private const val NOTIFICATION_ID = -1
        @JvmField
        val runState = 0
    }

    override fun onTaskRemoved(rootIntent: Intent?) {
        super.onTaskRemoved(rootIntent)
        // The restore is halted first, so no further progress arrives after the notification below
        // is cancelled.
        backupRepo.stop()
        appPrefs.putBoolean("restoreServiceStopped", true)
        logEventDefaults("service_stopped", "restore_service", "bckup_rest")
        NotificationPoster(this).cancel(NOTIFICATION_ID)
    }
}
