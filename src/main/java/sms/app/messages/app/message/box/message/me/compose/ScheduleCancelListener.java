/*
 * Cancel listener for the scheduling dialogs that closes the schedule activity when a dialog is
 * cancelled. The action code is stored, but both switch branches do the same thing, so any value
 * finishes the activity.
 */
package sms.app.messages.app.message.box.message.me.compose;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;
import sms.app.messages.app.message.box.message.me.presenter.msgcompose.activity.ScheduleDatePickerDialogActivity;

public final class ScheduleCancelListener implements DialogInterface.OnCancelListener {
    public final ScheduleDatePickerDialogActivity activity;
    /**
     * DatePickerSetListener passes 1 for the time picker; case 0 and the default branch both end
     * in finish().
     */
    public final int action;

    public ScheduleCancelListener(ScheduleDatePickerDialogActivity scheduleDatePickerDialogActivity, int i) {
        this.action = i;
        this.activity = scheduleDatePickerDialogActivity;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        int i = this.action;
        ScheduleDatePickerDialogActivity scheduleDatePickerDialogActivity = this.activity;
        switch (i) {
            case 0:
                int i2 = ScheduleDatePickerDialogActivity.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(scheduleDatePickerDialogActivity, "this$0");
                // No result is set here, so unless one was set earlier, the caller gets the
                // activity's default canceled result and no time.
                scheduleDatePickerDialogActivity.finish();
                return;
            default:
                int i3 = ScheduleDatePickerDialogActivity.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(scheduleDatePickerDialogActivity, "this$0");
                scheduleDatePickerDialogActivity.finish();
                return;
        }
    }
}
