/*
 * Handles results coming back from activities that the compose screen launched, and the int id
 * picks how the result object is treated. Most ids cast the object to ActivityResult and pass it
 * to a ComposeActivity handler. Id 1 ignores the object and re-checks exact-alarm permission
 * before opening the schedule date picker. Id 5 reads a picked contact and appends it to the
 * message draft, and the default updates the toolbar title and may bring the keyboard back. The id
 * must match the launcher it was registered with, because the cases cast obj without checking its
 * type.
 */
package sms.app.messages.app.message.box.message.me.compose;

import android.app.AlarmManager;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import androidx.activity.result.ActivityResult;

import sms.app.messages.app.message.box.message.me.R;
import androidx.core.content.ContextCompat;
import sms.app.messages.app.message.box.message.me.io.CursorCloser;
import sms.app.messages.app.message.box.message.me.presenter.conversationinfo.activity.ConversationInfoActivity;
import sms.app.messages.app.message.box.message.me.presenter.msgcompose.activity.ComposeActivity;
import androidx.activity.result.ActivityResultCallback;
import sms.app.messages.app.message.box.message.me.text.CharSequenceUtils;
import sms.app.messages.app.message.box.message.me.utils.ToastsKt;

public final class ComposeResultCallback implements ActivityResultCallback {
    /**
     * Fixed at construction; one callback instance always handles one kind of result.
     */
    public final int id;
    public final ComposeActivity activity;

    public ComposeResultCallback(ComposeActivity activity, int i) {
        this.id = i;
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(Object obj) {
        ComposeActivity composeActivity = this.activity;
        switch (this.id) {
            case 0:
                ComposeActivity.onImagePickResult(composeActivity, (ActivityResult) obj);
                return;
            case 1:
                // canScheduleExactAlarms only exists from API 31, so on older versions this case
                // returns without opening the date picker. The picker opens only if the permission
                // is granted after the user returns.
                if (Build.VERSION.SDK_INT >= 31) {
                    AlarmManager alarmManager = ContextCompat.getSystemService(composeActivity, AlarmManager.class);
                    if (alarmManager != null && alarmManager.canScheduleExactAlarms()) {
                        composeActivity.launchScheduleDatePicker();
                    }
                }
                return;
            case 2:
                ComposeActivity.onCameraResult(composeActivity, (ActivityResult) obj);
                return;
            case 3:
                ComposeActivity.onFilePickResult(composeActivity, (ActivityResult) obj);
                return;
            case 4:
                ComposeActivity.onMediaPickResult(composeActivity, (ActivityResult) obj);
                return;
            case 5: {
                ActivityResult result = (ActivityResult) obj;
                // -1 is Activity.RESULT_OK, so a cancelled pick leaves the draft unchanged.
                if (result.getResultCode() == -1) {
                    Intent intent = result.getData();
                    Uri data = intent != null ? intent.getData() : null;
                    if (data != null) {
                        // A null projection returns every column, which the getColumnIndex lookups
                        // below rely on.
                        Cursor cursor = composeActivity.getContentResolver().query(data, null, null, null, null);
                        if (cursor != null) {
                            try {
                                // These are contacts provider columns, and data1 holds the number.
                                // If either column is missing, the user gets a toast and the
                                // message is left as it was.
                                int nameIndex = cursor.getColumnIndex("display_name");
                                int numberIndex = cursor.getColumnIndex("data1");
                                if (nameIndex != -1 && numberIndex != -1) {
                                    // An empty cursor changes nothing and shows no toast, unlike
                                    // the missing-column and null-value paths.
                                    if (cursor.moveToFirst()) {
                                        String currentText = composeActivity.getBinding().message.getText().toString();
                                        String number = cursor.getString(numberIndex);
                                        String name = cursor.getString(nameIndex);
                                        if (number != null && name != null) {
                                            // Example: draft "Hi", name "Ann" and number "555"
                                            // build "Hi \n[Name:] Ann\n[Number:] 555" before the
                                            // trim call, and the trimmed result replaces the whole
                                            // draft.
                                            String contactText = CharSequenceUtils.trim(currentText + " \n[Name:] "
                                                    + name + "\n[Number:] " + number).toString();
                                            composeActivity.getBinding().message.setText(contactText);
                                            // Puts the cursor after the inserted card so typing
                                            // continues at the end.
                                            composeActivity.getBinding().message.setSelection(contactText.length());
                                        } else {
                                            String error = composeActivity.getResources()
                                                    .getString(R.string.error_try_again_later);
                                            ToastsKt.showToast(composeActivity, error);
                                        }
                                    }
                                } else {
                                    String error = composeActivity.getResources().getString(R.string.error_try_again_later);
                                    ToastsKt.showToast(composeActivity, error);
                                }
                            } catch (Throwable e) {
                                try {
                                    throw e;
                                } finally {
                                    CursorCloser.closeFinally(cursor, e);
                                }
                            }
                            // Only the non-throwing path reaches this close, so the cursor is
                            // closed exactly once on either path.
                            CursorCloser.closeFinally(cursor, null);
                        }
                    }
                }
                return;
            }
            case 6:
                ComposeActivity.onDefaultAppResult(composeActivity, (ActivityResult) obj);
                return;
            // Handles ids 7 and above, which here means returning from a screen that may send back
            // a new conversation title.
            default: {
                ActivityResult result = (ActivityResult) obj;
                if (result.getResultCode() == -1) {
                    View composeBar = composeActivity.getBinding().composeBar;
                    // Nothing is updated unless the compose bar is showing.
                    if (composeBar.getVisibility() == View.VISIBLE) {
                        String title = null;
                        Intent intent = result.getData();
                        if (intent != null) {
                            title = intent.getStringExtra("title");
                        }
                        // A missing or empty title extra keeps the current toolbar title.
                        if (!(title == null || title.length() == 0)) {
                            composeActivity.getBinding().toolbarTitle.setText(title);
                        }
                        // The request flag is cleared before the keyboard is posted, so later
                        // results don't open it again. After 200 ms, ComposeRunnable id 1 shows
                        // the keyboard on the message field.
                        if (ConversationInfoActivity.isKeyboardRequested()) {
                            ConversationInfoActivity.clearKeyboardRequest();
                            composeActivity.getBinding().message.postDelayed(new ComposeRunnable(composeActivity, 1), 200L);
                        }
                    }
                }
                return;
            }
        }
    }
}
