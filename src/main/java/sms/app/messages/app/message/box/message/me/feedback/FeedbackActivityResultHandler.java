/*
 * Receives activity results for a FeedBackActivity and routes them by a kind id that is fixed when
 * the handler is constructed. Kind 0 treats the result as the return from a storage-permission
 * request. It checks the permission again and either continues the activity's flow or shows a
 * message. Every other kind hands the result to the activity's general result handler.
 */
package sms.app.messages.app.message.box.message.me.feedback;

import androidx.activity.result.ActivityResult;

import com.selrabex.common.utilities.feedback.presentation.feedback.view.activity.FeedBackActivity;

import androidx.activity.result.ActivityResultCallback;
import sms.app.messages.app.message.box.message.me.R;
import sms.app.messages.app.message.box.message.me.ssync.PermissionUtils;
import kotlin.jvm.internal.Intrinsics;

public final class FeedbackActivityResultHandler implements ActivityResultCallback<ActivityResult> {
    public final FeedBackActivity activity;
    /**
     * Only 0 is handled on its own; any other value, including negative ones, takes the general
     * path.
     */
    public final int switchId;

    public FeedbackActivityResultHandler(FeedBackActivity activity, int i) {
        this.switchId = i;
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        switch (this.switchId) {
            case 0:
                ActivityResult activityResult = (ActivityResult) result;
                int i = FeedBackActivity.classInit;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                // The ActivityResult itself is ignored on this path and the permission state is
                // read fresh, so the flow continues whenever the permission is now held, whatever
                // result code came back.
                if (PermissionUtils.hasStoragePermission(this.activity)) {
                    this.activity.onStoragePermissionGranted();
                    return;
                }
                // Without the permission, the user sees the localized storage-permission text and
                // nothing is retried.
                String string = this.activity.getResources().getString(R.string.lib_storage_permission);
                Intrinsics.checkNotNullExpressionValue(string, "resources.getString(R.st\u2026g.lib_storage_permission)");
                FeedBackActivity.showMessage(this.activity, string);
                return;
            default:
                FeedBackActivity.handleActivityResult(this.activity, (ActivityResult) result);
                return;
        }
    }
}
