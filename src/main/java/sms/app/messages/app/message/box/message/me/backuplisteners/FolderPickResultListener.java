/*
 * Receives activity results for BackupActivity. Index 0 forwards the result to handleFolderResult.
 * Any other index handles a folder chosen from the document tree: on success it keeps a
 * persistable read/write grant on the tree URI and checks that the folder is named Backups and its
 * URI contains messages. If both hold, it saves the URI under downloadUri, shows a progress dialog
 * and refreshes the backup list. A wrong folder produces a toast, and a result other than success
 * is only logged.
 */
package sms.app.messages.app.message.box.message.me.backuplisteners;

import android.content.ContentResolver;
import android.content.Intent;
import android.net.Uri;
import android.provider.DocumentsContract;

import androidx.activity.result.ActivityResult;

import androidx.activity.result.ActivityResultCallback;
import sms.app.messages.app.message.box.message.me.documents.TreeDocument;
import sms.app.messages.app.message.box.message.me.R;
import kotlin.jvm.internal.Intrinsics;
import sms.app.messages.app.message.box.message.me.appsupport.AppUtilsKt;
import sms.app.messages.app.message.box.message.me.dialog.ProgressDialogHelper;
import sms.app.messages.app.message.box.message.me.text.StringUtils;
import sms.app.messages.app.message.box.message.adlist.callback.AppHelpers;
import sms.app.messages.app.message.box.message.me.presenter.backup.activity.BackupActivity;

public final class FolderPickResultListener implements ActivityResultCallback {
   public final int index;
   public final BackupActivity activity;

   public FolderPickResultListener(BackupActivity activity, int index) {
      this.index = index;
      this.activity = activity;
   }

   @Override
   public final void onActivityResult(Object value) {
      ActivityResult result;
      switch(this.index) {
      case 0:
         result = (ActivityResult)value;
         BackupActivity.handleFolderResult(this.activity, result);
         return;
      default:
         result = (ActivityResult)value;
         BackupActivity activity = this.activity;
         int initialState = BackupActivity.initialState;
         Intrinsics.checkNotNullParameter(activity, "this$0");

         // -1 is Activity.RESULT_OK; any other code is treated as access not granted.
         if (result.getResultCode() == -1) {
            AppUtilsKt.logEvent("allow_perm_access_media", "click", "bckup_rest", false);
            Intent intent = result.getData();
            // A successful result with no intent ends here, with no further log entry or message.
            if (intent != null) {
               Uri uri = intent.getData();
               // Keep only the read/write grant flags
               int flags = intent.getFlags() & 3;
               ContentResolver contentResolver = activity.getContentResolver();
               Intrinsics.checkNotNull(uri);
               // The persistable grant is taken before the folder is checked, so it is kept even
               // when the folder is then rejected.
               contentResolver.takePersistableUriPermission(uri, flags);
               // Builds the URI of the tree's root document so that its display name can be
               // compared.
               TreeDocument document = new TreeDocument(null, activity, DocumentsContract.buildDocumentUriUsingTree(uri, DocumentsContract.getTreeDocumentId(uri)));
               // Both the name check and the URI check must pass; a folder named Backups whose URI
               // lacks messages is still rejected.
               if (Intrinsics.areEqual(document.getName(), "Backups")) {
                  String uriText = uri.toString();
                  Intrinsics.checkNotNullExpressionValue(uriText, "uri.toString()");
                  if (StringUtils.contains(uriText, "messages", false)) {
                     ProgressDialogHelper.showProgress(activity, activity.getResources().getString(R.string.fetch_backup_file));
                     // The URI is saved under downloadUri before refreshList runs. The progress
                     // dialog stays up until ProgressDialogHelper.dismissProgress is called, as
                     // the list callback does.
                     activity.getPrefs().putString("downloadUri", uri.toString());
                     activity.refreshList();
                     return;
                  }
               }

               // Reached when either folder check fails: the grant has already been taken, but the
               // URI is not saved.
               AppUtilsKt.logEvent("dont_allow_perm_access_media", "click", "bckup_rest", false);
               String message = activity.getString(R.string.select_correct_restore_folder);
               Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.select_correct_restore_folder)");
               AppHelpers.showToast(activity, message);
            }
         } else {
            AppUtilsKt.logEvent("perm_access_media", "havent_allowed", "bckup_rest", false);
         }

         return;
      }
   }
}
