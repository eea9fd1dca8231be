/*
 * Runs a no-argument callback when a dialog is cancelled. For index 0 the callback must be
 * non-null; for any other index a null callback is skipped without error.
 */
package sms.app.messages.app.message.box.message.me.dialog;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function0;

import sms.app.messages.app.message.box.message.me.prompts.ContactDialog;
import kotlin.jvm.internal.Intrinsics;

public final class DialogCancelListener implements DialogInterface.OnCancelListener {
    public final int index;
    public final Function0 callback;

    public DialogCancelListener(Function0 function0, int i) {
        this.index = i;
        this.callback = function0;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        switch (this.index) {
            // A null callback here fails the check with an exception naming onDialogClose before
            // anything runs.
            case 0:
                Intrinsics.checkNotNullParameter(this.callback, "$onDialogClose");
                this.callback.invoke();
                return;
            default:
                int defaultTheme = ContactDialog.DEFAULT_THEME;
                Function0 function0 = this.callback;
                // This branch checks for null explicitly instead, so a missing callback simply
                // makes cancellation do nothing.
                if (function0 != null) {
                    function0.invoke();
                    return;
                }
                return;
        }
    }
}
