/*
 * Builds a JSON backup of SMS messages and writes it to a timestamped file, reporting progress
 * through the manager's progress LiveData along the way. Before the write, a handler on the
 * calling thread's looper posts a stop check (code 22) one second later. The check and the write
 * share the file reference and the boolean flag. If the flag is already set, the function returns
 * right away. Otherwise, after the write, a main-looper handler posts a finish runnable (code 23)
 * five seconds later, on success and on failure alike.
 */
package sms.app.messages.app.message.box.message.me.backup

import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.util.Log
import java.io.File
import java.text.Format
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import sms.app.messages.app.message.box.message.base_module.model.Backup
import sms.app.messages.app.message.box.message.base_module.utils.gson
import sms.app.messages.app.message.box.message.me.appsupport.logEvent
import sms.app.messages.app.message.box.message.me.model.BackupMessage
import sms.app.messages.app.message.box.message.me.runnable.BackupRunnable

/**
 * Reports progress for every item, serializes the backup to JSON and writes it
 * to a timestamped file on the IO dispatcher. Progress reports success only when
 * the write succeeded.
 */
suspend fun performBackup(
    data: List<BackupMessage>,
    manager: BackupRestoreManager,
    list: List<Any?>,
    encrypted: Ref.ObjectRef<File>,
    backupHolder: Ref.BooleanRef
) {
    // Each item publishes ProgressInfo with list.size as the total and its index as the position,
    // before any serialization happens. The last value posted for three items is (3, 2).
    data.forEachIndexed { index, item ->
        BackupRestoreManager.getBackupProgressLiveData(manager).value = ProgressInfo(list.size, index)
    }
    BackupRestoreManager.getBackupProgressLiveData(manager).value =
        RunningIndeterminateState()

    // A null Android ID is replaced before it is stored in the Backup model.
    val androidId = Settings.Secure.getString(BackupRestoreManager.getContext(manager).contentResolver, "android_id")
    val manager2 = Backup(list.size, androidId ?: "", data)
    val json = gson().toJson(manager2)
    val builder = json.toByteArray(Charsets.UTF_8)


    var written = false
    try {
        val intVal = BackupRestoreManager.INITIAL_INDEX
        val exportsRoot = BackupRestoreManager.getBackupDirectory()
        val folder = File(exportsRoot)
        folder.mkdirs()

        // Names resolve to the second. Because the file is written with appendBytes, a second
        // backup started in the same second would add to the same file.
        val dateFormat: Format = SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault())
        val fileName = "backup-${dateFormat.format(System.currentTimeMillis())}.json"
        encrypted.element = File(folder, fileName)


        val looper = Looper.myLooper()
        // Throws if the calling thread has no looper. The catch below then handles it, so no file
        // is written and no success is reported.
        val loopera = looper!!
        BackupRestoreManager.setStopHandler(manager, Handler(loopera))
        BackupRestoreManager.getStopHandler(manager)?.postDelayed(
            BackupRunnable(
                manager,
                encrypted,
                backupHolder,
                22
            ), 1000L)

        // Returning here skips both the success state and the finish handler below.
        if (backupHolder.element) {
            return
        }

        withContext(Dispatchers.IO) {
            // appendBytes creates the file if it does not exist yet, and this blocking call is
            // kept off the caller's dispatcher.
            encrypted.element.appendBytes(builder)
        }
        written = true
    } catch (e: Exception) {
        logEvent("backup_fail", "click", "bckup_rest", false)
        Log.e(
            "MessageAppLog",
            "performBackup: ${e.message}"
        )

    }

    // Reached after a successful write and also after a caught exception; observers see success
    // only when the write completed.
    if (written) {
        BackupRestoreManager.getBackupProgressLiveData(manager).value = ProgressSuccess()
    }
    // This runs whether or not the write succeeded, so the finish runnable is always scheduled on
    // the main thread.
    BackupRestoreManager.setFinishHandler(manager, Handler(Looper.getMainLooper()))
    BackupRestoreManager.getFinishHandler(manager)?.let { handler ->
        handler.postDelayed(
            BackupRunnable(
                manager,
                backupHolder,
                handler,
                23
            ), 5000L)
    }
}
