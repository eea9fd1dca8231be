/*
 * A ViewModel for the backup screen. It exposes the repository's backup and restore progress
 * LiveData, the conversation list, and a last-backup text watched by at most one forever observer.
 * Deleting a downloaded file, copying messages and loading the backup list each start on
 * `CoroutineScopes.backgroundScope` through `CoroutineLauncher`, and each needs the repository to
 * be a BackupRestoreManager instance. The stop calls go straight to the repository.
 */
package sms.app.messages.app.message.box.message.me.presenter.backup.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import java.util.ArrayList
import sms.app.messages.app.message.box.message.me.appsupport.CoroutineScopes
import sms.app.messages.app.message.box.message.me.backup.BackupRepository
import sms.app.messages.app.message.box.message.me.backup.BackupRestoreManager
import sms.app.messages.app.message.box.message.me.backup.DeleteDownloadedFileCoroutine
import sms.app.messages.app.message.box.message.me.backup.LoadDownloadListCoroutine
import sms.app.messages.app.message.box.message.me.backup.CopyMessagesCoroutine
import sms.app.messages.app.message.box.message.me.backup.ProgressState
import sms.app.messages.app.message.box.message.me.backuplisteners.BackupListCallback
import sms.app.messages.app.message.box.message.me.launcher.CoroutineLauncher
import sms.app.messages.app.message.box.message.me.events.ResumeEvent
import org.greenrobot.eventbus.EventBus
import sms.app.messages.app.message.box.message.me.widgetloader.ConversationRepository

class BackupMessagesViewModel constructor(
    private val conversationRepository: ConversationRepository,
    private val backupRepository: BackupRepository
) : ViewModel() {
    /**
     * These are read once at construction, so every getter call returns the same LiveData
     * instances the repository held at that moment.
     */
    private val backupProgressLiveData = backupRepository.backupProgress
    private val restoreProgressLiveData = backupRepository.restoreProgress

    /** The last-backup text shown on the backup screen; one observer at a time, set by observeLastBackup. */
    private val lastBackupLiveData = MutableLiveData<String>()
    private var lastBackupObserver: Observer<String>? = null

    /**
     * `postValue` may be called from any thread; if several posts arrive before the main thread
     * runs, observers get only the last one.
     */
    fun setLastBackup(lastBackup: String) = lastBackupLiveData.postValue(lastBackup)

    fun observeLastBackup(onChange: (String) -> Unit) {
        // Removing the previous observer first keeps at most one; calling this twice leaves only
        // the second lambda active.
        lastBackupObserver?.let { lastBackupLiveData.removeObserver(it) }
        // `observeForever` ignores lifecycles, so the observer stays active until it is removed
        // here on the next call or in `onCleared`.
        lastBackupObserver = Observer(onChange).also { lastBackupLiveData.observeForever(it) }
    }

    override fun onCleared() {
        // Without this removal the forever observer, and whatever its lambda captures, would
        // outlive the ViewModel.
        lastBackupObserver?.let { lastBackupLiveData.removeObserver(it) }
    }

    fun getConversations(): ArrayList<*> {
        return conversationRepository.getConversations()
    }

    fun getBackupProgress(): LiveData<ProgressState> {
        return backupProgressLiveData
    }

    fun getRestoreProgress(): LiveData<ProgressState> {
        return restoreProgressLiveData
    }

    fun deleteDownloadedFile(filePath: String) {
        // This cast throws ClassCastException if the injected repository is any other
        // BackupRepository implementation.
        val manager = backupRepository as BackupRestoreManager
        CoroutineLauncher.launch(CoroutineScopes.backgroundScope, null, DeleteDownloadedFileCoroutine(manager, filePath, null), 3)
    }

    fun copyMessages() {
        val manager = backupRepository as BackupRestoreManager
        // The ResumeEvent is posted before the copy job is launched.
        EventBus.getDefault().post(ResumeEvent())
        CoroutineLauncher.launch(
            CoroutineScopes.backgroundScope, null,
            CopyMessagesCoroutine(manager, null), 3
        )
    }

    fun stopBackup() {
        backupRepository.stopBackup()
    }

    fun stopRestore() {
        // Restore is stopped with `stop()`, the same call the restore service makes when its task
        // is removed, while backup uses `stopBackup()`.
        backupRepository.stop()
    }

    fun loadBackupList(listener: BackupListCallback) {
        val manager = backupRepository as BackupRestoreManager
        // The listener is passed to the coroutine, and the results reach the caller through it
        // rather than through a return value.
        CoroutineLauncher.launch(CoroutineScopes.backgroundScope, null, LoadDownloadListCoroutine(manager, listener, null), 3)
    }
}
