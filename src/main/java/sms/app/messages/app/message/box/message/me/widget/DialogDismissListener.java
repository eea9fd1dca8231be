/*
 * One dismiss listener covers five dialogs, with kind choosing the behaviour and target cast to
 * the class that kind expects. The constructor pairs the two, and a mismatched pair throws
 * ClassCastException only when the dialog is actually dismissed.
 */
package sms.app.messages.app.message.box.message.me.widget;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;
import sms.app.messages.app.message.box.message.me.dialog2.ExitDialog;
import sms.app.messages.app.message.box.message.me.dialog2.RateUsExitDialog;
import sms.app.messages.app.message.box.message.me.presenter.home.activity.DateRangePickerDialogActivity;
import sms.app.messages.app.message.box.message.me.presenter.msgcompose.activity.ScheduleDatePickerDialogActivity;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    /**
     * 0 means a LoadingAdDialog, 1 a DateRangePickerDialogActivity, 2 a
     * ScheduleDatePickerDialogActivity, 3 an ExitDialog and any other value a RateUsExitDialog.
     */
    public final int kind;
    public final Object target;

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                LoadingAdDialog loadingAdDialog = (LoadingAdDialog) obj;
                Intrinsics.checkNotNullParameter(loadingAdDialog, "this$0");
                // The flag makes onCloseCallback run at most once; a repeat dismiss, or a flag
                // already set elsewhere, skips it.
                if (!loadingAdDialog.cancelledFlag) {
                    loadingAdDialog.cancelledFlag = true;
                    loadingAdDialog.onCloseCallback.invoke();
                    return;
                }
                return;
            case 1:
                DateRangePickerDialogActivity dateRangePickerDialogActivity = (DateRangePickerDialogActivity) obj;
                int i2 = DateRangePickerDialogActivity.STABILITY;
                Intrinsics.checkNotNullParameter(dateRangePickerDialogActivity, "this$0");
                // Any dismissal, including back press or an outside touch, also finishes the
                // hosting activity.
                dateRangePickerDialogActivity.finish();
                return;
            case 2:
                ScheduleDatePickerDialogActivity scheduleDatePickerDialogActivity = (ScheduleDatePickerDialogActivity) obj;
                int i3 = ScheduleDatePickerDialogActivity.STABILITY;
                Intrinsics.checkNotNullParameter(scheduleDatePickerDialogActivity, "this$0");
                scheduleDatePickerDialogActivity.finish();
                return;
            case 3:
                // Delegates to ExitDialog's own static handler, passing the dialog in.
                ExitDialog.onDismissed((ExitDialog) obj);
                return;
            default:
                ((RateUsExitDialog) obj).invokeDismissCallback();
                return;
        }
    }

    /**
     * Target comes first and kind second, the reverse of the field order.
     */
    public DialogDismissListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }
}
