package sms.app.messages.app.message.box.message.me.runnable

import android.os.Handler
import java.io.File
import kotlin.jvm.internal.Ref
import sms.app.messages.app.message.box.message.me.backup.BackupRestoreManager
import sms.app.messages.app.message.box.message.me.backup.IndeterminateProgressState

/**
 * The two delayed steps of performBackup, chosen by kind.
 * 22: the stop check. A stop asked for meanwhile (stopBackup) clears the flag, marks the backup as
 *     stopped in [second] and removes the partly written file held by [first].
 * 23: the finish step. Puts the progress back to its idle state and drops the handler's pending
 *     callbacks; [first] is the stopped mark, [second] the finish handler.
 */
class BackupRunnable(
    private val manager: BackupRestoreManager,
    private val first: Any,
    private val second: Any,
    private val kind: Int
) : Runnable {

    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (kind) {
            22 -> {
                if (BackupRestoreManager.isStopBackupRequested(manager)) {
                    BackupRestoreManager.resetStopBackupFlag(manager)
                    (second as Ref.BooleanRef).element = true
                    val file = (first as Ref.ObjectRef<File?>).element
                    if (file != null && file.exists()) file.delete()
                    BackupRestoreManager.getBackupProgressLiveData(manager).value = IndeterminateProgressState()
                }
            }
            else -> {
                BackupRestoreManager.getBackupProgressLiveData(manager).value = IndeterminateProgressState()
                (second as Handler).removeCallbacksAndMessages(null)
            }
        }
    }
}
