/*
 * Provides a single-argument callback for BackupActivity whose meaning depends on the index. Index
 * 0 deletes one backup file and index 1 asks the user to confirm restoring one. Any other index
 * receives a fresh list of backup files and rebuilds the activity's list, adapter state and
 * last-backup text, then hides the progress dialog. The file list, adapter and dialog are shared
 * activity state, read through BackupActivity's static accessors.
 */
package sms.app.messages.app.message.box.message.me.backuplisteners;

import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import sms.app.messages.app.message.box.message.base_module.model.BackupFile;
import sms.app.messages.app.message.box.message.me.R;
import android.app.Dialog;
import sms.app.messages.app.message.box.message.me.sorting.ConversationMapping;
import sms.app.messages.app.message.box.message.me.collections.CollectionUtils;
import kotlin.jvm.internal.Intrinsics;
import sms.app.messages.app.message.box.message.me.appsupport.AppUtilsKt;
import sms.app.messages.app.message.box.message.sending.ActionLambda;
import sms.app.messages.app.message.box.message.me.dialog.AlertDialogHelper;
import sms.app.messages.app.message.box.message.me.dialog.ProgressDialogHelper;
import sms.app.messages.app.message.box.message.adlist.callback.DateFormatter;
import sms.app.messages.app.message.box.message.me.adapters.BackupFilesAdapter;
import kotlin.jvm.internal.Lambda;
import sms.app.messages.app.message.box.message.me.presenter.backup.activity.BackupActivity;

public final class BackupListCallback extends Lambda implements Function1 {
   public final int index;
   public final BackupActivity activity;

   public BackupListCallback(BackupActivity activity, int index) {
      super(1);
      this.index = index;
      this.activity = activity;
   }

   /**
    * Handles the per-file actions. invoke routes both index 0 and index 1 here, and index 1 lands
    * in the default branch.
    */
   public final void onBackupFileAction(BackupFile file) {
      BackupActivity activity = this.activity;
      switch(this.index) {
      case 0:
         Intrinsics.checkNotNullParameter(file, "deleteFile");
         AppUtilsKt.logEvent("delete_backup", "click", "bckup_rest", false);
         // Finds the file by equality. If it is absent (-1), the list and adapter stay as they
         // are, but the file is still deleted and the list refreshed below.
         int position = BackupActivity.getBackupFileList(activity).indexOf(file);
         if (position != -1) {
            BackupActivity.getBackupFileList(activity).remove(position);
            BackupFilesAdapter adapter = BackupActivity.getBackupAdapter(activity);
            // A null adapter raises Kotlin's uninitialized-property exception, so the throw null
            // after it is never reached.
            if (adapter == null) {
               Intrinsics.throwUninitializedPropertyAccessException("backupAdapter");
               throw null;
            }

            // The adapter is notified after the removal, so it sees a list already one item
            // shorter at that position.
            adapter.notifyItemRemoved(position);
         }

         // The stored file is deleted by its path after the in-memory list is updated, and
         // refreshList then reloads the list.
         activity.getBackupMessagesViewModel().deleteDownloadedFile(file.getPath());
         activity.refreshList();
         return;
      default:
         Intrinsics.checkNotNullParameter(file, "restoreFile");
         // Any open backup dialog is dismissed before the confirmation appears, so the two are not
         // shown together.
         Dialog dialog = BackupActivity.getBackupDialog(activity);
         if (dialog != null) {
            dialog.dismiss();
         }

         AlertDialogHelper dialogHelper = new AlertDialogHelper(activity);
         String title = activity.getResources().getString(R.string.backup_restore_confirm_title);
         Intrinsics.checkNotNullExpressionValue(title, "resources.getString(R.st…up_restore_confirm_title)");
         String message = activity.getResources().getString(R.string.backup_restore_confirm_message);
         Intrinsics.checkNotNullExpressionValue(message, "resources.getString(\n   …age\n                    )");
         String positiveText = activity.getResources().getString(R.string.backup_restore_title);
         Intrinsics.checkNotNullExpressionValue(positiveText, "resources.getString(R.string.backup_restore_title)");
         String cancelText = activity.getResources().getString(R.string.button_cancel);
         Intrinsics.checkNotNullExpressionValue(cancelText, "resources.getString(R.string.button_cancel)");
         // The chosen file is handed to the positive-button action; this branch itself restores
         // nothing.
         AlertDialogHelper.show(dialogHelper, activity, title, message, positiveText, cancelText, new ActionLambda(3, activity, file), null, null, 1920);
      }
   }

   @Override
   public final Object invoke(Object value) {
      switch(this.index) {
      case 0:
         this.onBackupFileAction((BackupFile)value);
         return Unit.INSTANCE;
      case 1:
         this.onBackupFileAction((BackupFile)value);
         return Unit.INSTANCE;
      default:
         // The default branch receives the whole list of backup files instead of a single file.
         List backupFiles = (List)value;
         Intrinsics.checkNotNullParameter(backupFiles, "backupFiles");
         BackupActivity activity = this.activity;
         // The activity's list is cleared and refilled in place rather than replaced. Each input
         // item passes through ConversationMapping(17) before being added.
         BackupActivity.getBackupFileList(activity).clear();
         BackupActivity.getBackupFileList(activity).addAll((Collection)CollectionUtils.map((Iterable)backupFiles, new ConversationMapping(17)));
         // The last-backup date comes from the first element after mapping, and an empty list
         // leaves it null.
         BackupFile latest = (BackupFile)CollectionUtils.firstOrNull(BackupActivity.getBackupFileList(activity));
         Long lastBackup;
         if (latest != null) {
            lastBackup = latest.getDate();
         } else {
            lastBackup = null;
         }

         String lastBackupText;
         // An empty list, or a first entry whose date is null, gives the backup_never text.
         // Otherwise the formatter turns that date into the displayed string.
         if (lastBackup == null) {
            lastBackupText = activity.getResources().getString(R.string.backup_never);
         } else {
            DateFormatter dateFormatter = activity.dateFormatter;
            if (dateFormatter == null) {
               Intrinsics.throwUninitializedPropertyAccessException("dateFormatter");
               throw null;
            }

            lastBackupText = dateFormatter.format(lastBackup);
         }

         Intrinsics.checkNotNullExpressionValue(lastBackupText, "when (val lastBackup = s…Backup)\n                }");
         BackupFilesAdapter adapter = BackupActivity.getBackupAdapter(activity);
         if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("backupAdapter");
            throw null;
         }

         adapter.notifyDataSetChanged();
         // When no files remain, the backup dialog is closed because there is nothing left to
         // choose from.
         if (BackupActivity.getBackupFileList(activity).isEmpty()) {
            Dialog dialog = BackupActivity.getBackupDialog(activity);
            if (dialog != null) {
               dialog.dismiss();
            }
         }

         // The text is saved under LAST_BACKUP and also shown on screen, so the stored and visible
         // values agree.
         activity.getPrefs().putString("LAST_BACKUP", lastBackupText);
         activity.setLastBackupText(lastBackupText);
         // Hides any progress dialog shown while backups were being fetched, such as the one the
         // folder-pick listener opens.
         ProgressDialogHelper.dismissProgress();
         return Unit.INSTANCE;
      }
   }
}
