/*
 * Forwards a click on either ContactDialog button to that dialog's static handler. The handler is
 * picked by a code that the button's setter fixes at construction: setPositiveButton passes 0 and
 * setNegativeButton passes 1. The handler then runs the stored listener, or dismisses the dialog
 * when none is set.
 */
package sms.app.messages.app.message.box.message.me.prompts;

import android.view.View;

public final class ContactDialogClickListener implements View.OnClickListener {
    public final int action;
    public final ContactDialog dialog;

    public ContactDialogClickListener(ContactDialog contactDialog, int i) {
        this.action = i;
        this.dialog = contactDialog;
    }

    @Override
    public final void onClick(View view) {
        // 0 handles the positive button, anything else the negative one
        switch (this.action) {
            case 0:
                ContactDialog.onPositiveClick(this.dialog);
                return;
            default:
                ContactDialog.onNegativeClick(this.dialog);
                return;
        }
    }
}
