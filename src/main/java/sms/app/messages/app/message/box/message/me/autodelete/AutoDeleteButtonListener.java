/*
 * Routes a click on one of the auto-delete dialog's three buttons back into the dialog, choosing
 * the handler by the action code fixed at construction.
 */
package sms.app.messages.app.message.box.message.me.autodelete;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;

public final class AutoDeleteButtonListener implements DialogInterface.OnClickListener {

    public final AutoDeleteDialog dialog;

    /**
     * Action code: 0 clears the option icons, 1 reports zero days and clears them, and any other
     * value saves the typed days.
     */
    public final int action;

    public AutoDeleteButtonListener(AutoDeleteDialog dialog,int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
       switch (action){

           case 0:
               Intrinsics.checkNotNullParameter(dialog, "this$0");
                dialog.resetOptionSelection();
               return;
           case 1:
               AutoDeleteDialog.dismissWithCancel(dialog);
               return;
           default:
               AutoDeleteDialog.onSaveClicked(dialog);
               return;

       }
    }
}
