package sms.app.messages.app.message.box.message.me.listeners;

import android.content.DialogInterface;

/** A dialog's cancel button (kind 4): closes the dialog and keeps what was there. */
public final class CancelClickListener implements DialogInterface.OnClickListener {
    public final Object value;
    public final int kind;

    public CancelClickListener(Object obj, int i) {
        this.value = obj;
        this.kind = i;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
