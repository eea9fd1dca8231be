/*
 * Sends clicks from the redirect dialog's buttons to one of three outcomes, chosen by an int fixed
 * at construction. Codes 0 and 1 hand off to RedirectDialog's static launch methods, and every
 * other code just dismisses the dialog.
 */
package sms.app.messages.app.message.box.message.me.redirector;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class RedirectDialogClickListener implements View.OnClickListener {
    /**
     * Fixed once for each button when onCreate attaches the listeners.
     */
    public final int action;
    public final RedirectDialog dialog;

    public RedirectDialogClickListener(RedirectDialog redirectDialog, int action) {
        this.action = action;
        this.dialog = redirectDialog;
    }

    // 0: flexible button, 1: immediate button, anything else: cancel button
    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                RedirectDialog.launchRedirect(this.dialog);
                return;
            case 1:
                RedirectDialog.launchRedirectAndExit(this.dialog);
                return;
            default:
                // Fails fast on a null dialog before dismissing it.
                Intrinsics.checkNotNullParameter(this.dialog, "this$0");
                this.dialog.dismiss();
                return;
        }
    }
}
