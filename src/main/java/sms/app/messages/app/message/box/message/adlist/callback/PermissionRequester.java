/*
 * Checks a fixed list of runtime permissions for an activity and, when one is missing, either
 * shows an explanatory dialog or goes through the system permission request and the app's details
 * settings screen. The activity, permission list and request code are fixed at construction and
 * shared by both methods. showPermissionDialog decides whether anything is missing and builds the
 * dialog with a ListMergeCallback made from this requester. requestOrOpenSettings is static and
 * takes the requester explicitly.
 */
package sms.app.messages.app.message.box.message.adlist.callback;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import sms.app.messages.app.message.box.message.me.R;
import sms.app.messages.app.message.box.message.me.checks.NullChecks;
import androidx.core.content.ContextCompat;
import sms.app.messages.app.message.box.message.me.dialog.AlertDialogHelper;
import sms.app.messages.app.message.box.message.me.permission.PermissionHelper;
import sms.app.messages.app.message.box.message.me.util2.InteropUtils;

public final class PermissionRequester {
    private final Activity activity;
    private final List<String> list;
    private final int code;

    public PermissionRequester(Activity activity, List<String> list, int i) {
        NullChecks.checkNotNullParameter(activity, "activity");
        NullChecks.checkNotNullParameter(list, "list");
        this.activity = activity;
        this.list = list;
        this.code = i;
    }

    // Finds the first denied permission, requests all permissions unless a rationale
    // should be shown for it, then opens the app's details settings screen.
    public static final void requestOrOpenSettings(PermissionRequester requester) {
        String str = "";
        Iterator<String> it = requester.list.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            String next = it.next();
            // -1 is PERMISSION_DENIED. Only the first denied permission is kept, and if none is
            // denied str keeps its initial value.
            if (ContextCompat.checkSelfPermission(requester.activity, next) == -1) {
                str = next;
                break;
            }
        }
        Activity activity = requester.activity;
        // The request covers the whole list, not only the denied entry, and carries code so the
        // result can be matched in the activity's result callback.
        if (!PermissionHelper.shouldShowRationale(activity, str)) {
            Activity activity2 = requester.activity;
            PermissionHelper.requestPermissions(activity2, (String[]) ((Collection) requester.list).toArray(new String[0]), requester.code);
        }
        // Runs whether or not the request was made, so every call ends by opening the settings
        // screen.
        Intent intent = new Intent();
        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        intent.addCategory("android.intent.category.DEFAULT");
        intent.setData(Uri.parse("package:" + requester.activity.getPackageName()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // NO_HISTORY and EXCLUDE_FROM_RECENTS keep the settings screen out of the back stack and
        // the recent tasks once the user leaves it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        requester.activity.startActivity(intent);
    }

    public final void showPermissionDialog(boolean otherPermission) {
        String label;
        // checkSelfPermission returns -1 for a denied permission, so a non-zero sum means one is missing
        int hasPermissions = 0;
        Iterator<String> iterator = this.list.iterator();
        while (iterator.hasNext()) {
            String permission = (String) iterator.next();
            // With two permissions, one granted (0) and one denied (-1), the sum is -1 and the
            // dialog is shown. With both granted the sum is 0 and the method returns.
            hasPermissions += ContextCompat.checkSelfPermission(this.activity, permission);
        }
        if (hasPermissions == 0) {
            return;
        }
        // otherPermission only selects which description string becomes the dialog message.
        if (otherPermission) {
            label = this.activity.getResources().getString(R.string.permission_dialog_description1);
        } else {
            label = this.activity.getResources().getString(R.string.permission_dialog_description);
        }
        NullChecks.checkNotNullExpressionValue(label, "if (otherPermission) {\n \u2026og_description)\n        }");

        AlertDialogHelper alertDialogBuilder = new AlertDialogHelper(this.activity);
        // Title, OK and cancel labels come from string resources, and a ListMergeCallback built
        // with this requester and 0 is passed after them together with the two nulls and 896 as
        // given.
        AlertDialogHelper.show(alertDialogBuilder, this.activity, InteropUtils.getResourceString(this.activity, R.string.permission_dialog_title, "activity.resources.getSt….permission_dialog_title)"),
                label,
                InteropUtils.getResourceString(this.activity, R.string.ok, "activity.resources.getString(R.string.ok)"),
                InteropUtils.getResourceString(this.activity, R.string.button_cancel, "activity.resources.getSt…g(R.string.button_cancel)"),
                new ListMergeCallback(this, 0), null, null, 896);
    }
}
