package sms.app.messages.app.message.box.message.me.runnable

import android.os.Handler
import java.io.File
import kotlin.jvm.internal.Ref
import org.greenrobot.eventbus.EventBus
import sms.app.messages.app.message.box.message.me.backup.BackupRestoreManager
import sms.app.messages.app.message.box.message.me.backup.IndeterminateProgressState
import sms.app.messages.app.message.box.message.me.events.ExitEvent

/**
 * The two delayed steps of performBackup, chosen by kind.
 * 22: the stop check. A stop asked for meanwhile (stopBackup) clears the flag, marks the backup as
 *     stopped in [second] and removes the partly written file held by [first].
 * 23: the finish step. Puts the progress back to its idle state, drops the handler's pending
 *     callbacks and, unless the backup was stopped, tells the Backup screen it has ended; [first]
 *     is the stopped mark, [second] the finish handler.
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
                // An open Backup screen redraws its idle layout (ExitEvent -> loadLastBackup); a
                // stopped backup's screen has done so at the cancel tap.
                if (!(first as Ref.BooleanRef).element) EventBus.getDefault().post(ExitEvent())
            }
        }
    }
}
