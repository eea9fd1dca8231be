/*
 * Routes the activity results of the bubble messaging screen, with the int `type` fixed at
 * construction choosing the branch. Type 0 runs after returning from the exact-alarm settings: on
 * API 31 and up it calls the activity back only once exact alarms can be scheduled. Type 1 reads a
 * picked contact's display name and number and appends them to the message field. Types 2 to 4 and
 * every other value hand the raw `ActivityResult` to static handlers on `MessagesBubbleActivity`.
 * One instance serves one launcher, so the `type` must match the contract that launcher was
 * registered with.
 */
package sms.app.messages.app.message.box.message.me.actions;

import android.app.AlarmManager;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;

import androidx.activity.result.ActivityResult;

import sms.app.messages.app.message.box.message.me.R;
import kotlin.jvm.internal.Intrinsics;
import androidx.core.content.ContextCompat;
import sms.app.messages.app.message.box.message.adlist.callback.AppHelpers;
import sms.app.messages.app.message.box.message.me.io.CursorCloser;
import sms.app.messages.app.message.box.message.me.presenter.bubble.MessagesBubbleActivity;
import androidx.activity.result.ActivityResultCallback;
import sms.app.messages.app.message.box.message.me.text.StringUtils;

/**
 * Implements the raw `ActivityResultCallback`, so `value` arrives as `Object` and each branch
 * casts it to `ActivityResult`.
 */
public final class ActivityResultHandler implements ActivityResultCallback {
   /**
    * Selects the branch in `onActivityResult`: 0 to 4 have their own cases, and any other value
    * falls to the permission handler.
    */
   public final int type;
   public final MessagesBubbleActivity activity;

   public ActivityResultHandler(MessagesBubbleActivity activity, int type) {
      this.type = type;
      this.activity = activity;
   }

   @Override
   public final void onActivityResult(Object value) {
      int type = this.type;
      MessagesBubbleActivity activity = this.activity;
      ActivityResult result;
      switch(type) {
         case 0:
            result = (ActivityResult)value;
            Intrinsics.checkNotNullParameter(activity, "this$0");
            // `canScheduleExactAlarms` exists only from API 31. Below that, this branch returns
            // without calling the activity.
            if (Build.VERSION.SDK_INT >= 31) {
               AlarmManager alarmManager = ContextCompat.getSystemService(activity, AlarmManager.class);
               boolean notAllowed = false;
               boolean canSchedule = notAllowed;
               // A missing `AlarmManager` leaves `canSchedule` false, so the grant callback is not
               // fired.
               if (alarmManager != null) {
                  canSchedule = notAllowed;
                  if (alarmManager.canScheduleExactAlarms()) {
                     canSchedule = true;
                  }
               }

               if (canSchedule) {
                  activity.onExactAlarmPermissionGranted();
               }
            }

            return;
         case 1:
            result = (ActivityResult)value;
            Intrinsics.checkNotNullParameter(activity, "this$0");
            // -1 is `Activity.RESULT_OK`. A cancelled or failed pick leaves the message field
            // untouched and shows no error.
            if (result.getResultCode() == -1) {
               Intent intent = result.getData();
               Uri data;
               if (intent != null) {
                  data = intent.getData();
               } else {
                  data = null;
               }

               if (data != null) {
                  // The null projection asks for all columns. A null cursor skips the whole branch
                  // without a toast.
                  Cursor cursor = activity.getContentResolver().query(data, null, null, null, null);
                  if (cursor != null) {
                     try {
                        // `getColumnIndex` returns -1 for an absent column. If either column is
                        // missing, the else branch shows an error toast and clears the field.
                        int nameIndex = cursor.getColumnIndex("display_name");
                        int numberIndex = cursor.getColumnIndex("data1");
                        String error;
                        if (nameIndex != -1 && numberIndex != -1) {
                           // Only the first row is read. An empty cursor makes `moveToFirst`
                           // false, and nothing happens, with no toast.
                           if (cursor.moveToFirst()) {
                              String current = activity.getBinding().message.getText().toString();
                              String number = cursor.getString(numberIndex);
                              String name = cursor.getString(nameIndex);
                              if (number != null && name != null) {
                                 // Appends the picked contact's name and number to the typed message
                                 String text = StringUtils.trim(current + " \n[Name:] " + name + "\n[Number:] " + number).toString();
                                 // The result of `StringUtils.trim` over the old text plus the
                                 // labelled name and number replaces the whole field. It does not
                                 // insert at the cursor.
                                 activity.getBinding().message.setText(text);
                                 // Moving the selection to the text's length puts the cursor after
                                 // the appended contact.
                                 activity.getBinding().message.setSelection(text.length());
                              } else {
                                 // A null name or number counts as a failed pick: the user sees
                                 // the retry-later toast and the field is emptied.
                                 error = activity.getResources().getString(R.string.error_try_again_later);
                                 Intrinsics.checkNotNullExpressionValue(error, "resources.getString(R.st…ng.error_try_again_later)");
                                 AppHelpers.showToast(activity, error);
                                 activity.getBinding().message.setText("");
                              }
                           }
                        } else {
                           error = activity.getResources().getString(R.string.error_try_again_later);
                           Intrinsics.checkNotNullExpressionValue(error, "resources.getString(R.st…ng.error_try_again_later)");
                           AppHelpers.showToast(activity, error);
                           activity.getBinding().message.setText("");
                        }
                     } catch (Throwable e) {
                        // Rethrowing inside try/finally closes the cursor with the caught
                        // throwable before it propagates. On that path the close below is never
                        // reached, so each path closes the cursor exactly once.
                        try {
                           throw e;
                        } finally {
                           CursorCloser.closeFinally(cursor, e);
                        }
                     }

                     // This is the normal-path close, reached only when the try block finished
                     // without throwing.
                     CursorCloser.closeFinally(cursor, null);
                  }
               }
            }

            return;
         case 2:
            // Types 2, 3 and 4 delegate to static helpers on the activity, passing the result
            // through unchanged.
            MessagesBubbleActivity.onAttachmentResult(activity, (ActivityResult)value);
            return;
         case 3:
            MessagesBubbleActivity.onCaptureResult(activity, (ActivityResult)value);
            return;
         case 4:
            MessagesBubbleActivity.onSettingsResult(activity, (ActivityResult)value);
            return;
         default:
            // The default covers every type other than 0 to 4, so a mistyped launcher silently
            // lands here.
            MessagesBubbleActivity.onPermissionResult(activity, (ActivityResult)value);
      }
   }
}
