/*
 * Turns a tap on one of the dialog's four preset rows into a call to selectDuration with that
 * row's number of days.
 */
package sms.app.messages.app.message.box.message.me.autodelete;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class AutoDeleteOptionClickListener implements View.OnClickListener {

    public final AutoDeleteDialog dialog;

    /**
     * Option 0 selects 1 day, 1 selects 7, 2 selects 30, and any other value 365.
     */
    public final int option;

    public AutoDeleteOptionClickListener(AutoDeleteDialog dialog, int option) {
        this.option = option;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Every branch only fills the field and activates the matching icon; none saves.
        switch (option){

            case 0:
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                dialog.selectDuration(1);
                return;
            case 1:
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                dialog.selectDuration(7);
                return;
            case 2:
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                dialog.selectDuration(30);
                return;
            default:
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                dialog.selectDuration(365);
                return;

        }
    }
}
