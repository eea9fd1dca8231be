package sms.app.messages.app.message.box.message.me.backup;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

/**
 * What the backup screen and the restore service need from the backup store
 * (BackupRestoreManager): the two progress values, the restore start and the two stop requests.
 */
public interface BackupRepository {
    MutableLiveData<ProgressState> getBackupProgress();

    MutableLiveData<ProgressState> getRestoreProgress();

    void restoreBackup(String backupLocation, LifecycleOwner lifecycleOwner);

    /** Asks a running backup to stop. */
    void stopBackup();

    /** Asks a running restore to stop. */
    void stop();
}
