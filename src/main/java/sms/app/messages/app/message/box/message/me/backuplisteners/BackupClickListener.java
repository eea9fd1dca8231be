/*
 * Lets one click-listener class serve several BackupActivity buttons, with the constructor index
 * choosing the action. 0 and 1 forward to the activity's backup and restore handlers, and 2 starts
 * LoadBackupsCoroutine on the background scope. 3 asks the view model to copy messages, and any
 * other value goes to the cancel handler. The clicked view itself is never read.
 */
package sms.app.messages.app.message.box.message.me.backuplisteners;

import android.view.View;

import sms.app.messages.app.message.box.message.me.appsupport.CoroutineScopes;
import sms.app.messages.app.message.box.message.me.launcher.CoroutineLauncher;
import kotlin.jvm.internal.Intrinsics;
import sms.app.messages.app.message.box.message.me.presenter.backup.activity.BackupActivity;

public final class BackupClickListener implements View.OnClickListener {
   public final int index;
   public final BackupActivity activity;

   public BackupClickListener(BackupActivity activity, int index) {
      this.index = index;
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      switch(this.index) {
      case 0:
         BackupActivity.onBackupClick(this.activity);
         return;
      case 1:
         BackupActivity.onRestoreClick(this.activity);
         return;
      case 2:
         BackupActivity activity = this.activity;
         int initialState = BackupActivity.initialState;
         // Checks the activity reference before it is captured by the coroutine started below.
         Intrinsics.checkNotNullParameter(activity, "this$0");
         // Loads the backup list off the main thread
         CoroutineLauncher.launch(CoroutineScopes.getBackgroundScope(), null, new LoadBackupsCoroutine(activity, null), 3);
         return;
      case 3:
         activity = this.activity;
         initialState = BackupActivity.initialState;
         Intrinsics.checkNotNullParameter(activity, "this$0");
         // Copying runs through the activity's view model; this listener neither waits for it nor
         // reads a result.
         activity.getBackupMessagesViewModel().copyMessages();
         return;
      default:
         BackupActivity.onCancelClick(this.activity);
      }
   }
}
