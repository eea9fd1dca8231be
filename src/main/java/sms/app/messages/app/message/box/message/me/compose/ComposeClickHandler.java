/*
 * One class serves several compose-screen callbacks, chosen by the action code given at
 * construction. Click codes reach onClick through invoke. There, code 0 logs a schedule click
 * event and starts the exact-alarm permission check. Every other code goes to attachment picking,
 * which is gated first by storage permission and then by a cap on the number of attachments.
 */
package sms.app.messages.app.message.box.message.me.compose;

import sms.app.messages.app.message.box.message.adlist.callback.AppHelpers;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import sms.app.messages.app.message.box.message.me.R;
import sms.app.messages.app.message.box.message.me.appsupport.AppUtilsKt;
import sms.app.messages.app.message.box.message.me.appsupport.UiPreferences;
import sms.app.messages.app.message.box.message.me.common.customviews.MessagesEditText;
import sms.app.messages.app.message.box.message.me.dialog.AlertDialogHelper;
import sms.app.messages.app.message.box.message.adlist.callback.ActivityHelpersKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import sms.app.messages.app.message.box.message.me.extensions.ViewExtensionsKt;
import sms.app.messages.app.message.box.message.me.permission.AndroidPermissionChecker;
import androidx.core.app.ActivityCompat;
import sms.app.messages.app.message.box.message.me.presenter.msgcompose.activity.ComposeActivity;

public final class ComposeClickHandler extends Lambda implements Function1 {
    /**
     * Fixed for each instance; it picks the branch in both invoke and onClick.
     */
    public final int $action;
    public final ComposeActivity this$0;

    public ComposeClickHandler(ComposeActivity composeActivity, int action) {
        super(1);
        this.$action = action;
        this.this$0 = composeActivity;
    }

    /**
     * Through invoke, only codes 0 and 1 reach here, so the default branch serves code 1; the view
     * must be non-null.
     */
    public final void onClick(View it) {
        ComposeActivity composeActivity = this.this$0;
        switch (this.$action) {
            case 0:
                Intrinsics.checkNotNullParameter(it, "it");
                // The event name gets the pro suffix only when ads are not removed and "sched" is
                // on the pro feature list; an ads-free user always logs "schedule", whatever the
                // list holds.
                boolean isProRemove = !new UiPreferences(composeActivity).isAdsFree() && AppHelpers.getProFeatureList().contains("sched");
                String entryPoint = isProRemove ? "schedule_pro" : "schedule";
                AppUtilsKt.logEvent(entryPoint, "click", "compose", false);
                // Reached for both event names, and only after the event has been logged.
                composeActivity.checkExactAlarmPermission();
                return;
            default:
                Intrinsics.checkNotNullParameter(it, "it");
                // Without storage permission, this click only asks for it (request code 1) and
                // drops the keyboard and focus; the picker is not opened, so picking needs another
                // tap.
                if (!new AndroidPermissionChecker(composeActivity).hasStoragePermission()) {
                    ActivityCompat.requestPermissions(composeActivity, new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, 1);
                    MessagesEditText message = composeActivity.getBinding().message;
                    Intrinsics.checkNotNullExpressionValue(message, "binding.message");
                    ViewExtensionsKt.hideKeyboard(message);
                    composeActivity.getBinding().message.clearFocus();
                } else if (ComposeActivity.getAttachmentsList(composeActivity).size() < 10) {
                    ComposeActivity.pickAttachment(composeActivity);
                } else {
                    AlertDialogHelper dialogHelper = new AlertDialogHelper(composeActivity);
                    String title = composeActivity.getResources().getString(R.string.attachment_limit);
                    Intrinsics.checkNotNullExpressionValue(title, "resources.getString(R.string.attachment_limit)");
                    String messageText = composeActivity.getResources().getString(R.string.attachment_limit_msg);
                    Intrinsics.checkNotNullExpressionValue(messageText, "resources.getString(R.string.attachment_limit_msg)");
                    String buttonText = composeActivity.getResources().getString(R.string.ok);
                    Intrinsics.checkNotNullExpressionValue(buttonText, "resources.getString(R.string.ok)");
                    AlertDialogHelper.show(dialogHelper, composeActivity, title, messageText, buttonText);
                }
                return;
        }
    }

    // Actions 0 and 1 handle view clicks, 2 opens the schedule picker, any other updates the sending state.
    @Override
    public final Object invoke(Object p1) {
        switch (this.$action) {
            case 0:
                onClick((View)p1);
                return Unit.INSTANCE;
            case 1:
                onClick((View)p1);
                return Unit.INSTANCE;
            case 2:
                this.this$0.launchScheduleDatePicker();
                return Unit.INSTANCE;
            default:
                // The argument must be a Boolean; any other type fails the cast with a
                // ClassCastException.
                ComposeActivity.setSendingState(this.this$0, (Boolean)p1);
                return Unit.INSTANCE;
        }
    }
}
