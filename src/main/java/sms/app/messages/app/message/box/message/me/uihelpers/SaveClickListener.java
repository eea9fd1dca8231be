/*
 * Positive-button handler for FieldDialog that forwards to FieldDialog.onSaveClick with the
 * dialog, callback, activity and hint it was built with. The which-button argument is ignored,
 * since it is only registered for Save.
 */
package sms.app.messages.app.message.box.message.me.uihelpers;

import android.app.Activity;
import android.content.DialogInterface;

import kotlin.jvm.functions.Function1;

import sms.app.messages.app.message.box.message.base_module.activity.MessageBaseActivity;

public final class SaveClickListener implements DialogInterface.OnClickListener {
    public final Function1 listener;
    public final Activity activity;
    public final FieldDialog dialog;
    public final String hint;

    public SaveClickListener(FieldDialog fieldDialog, Function1 listener, MessageBaseActivity messageBaseActivity, String hint) {
        this.dialog = fieldDialog;
        this.listener = listener;
        this.activity = messageBaseActivity;
        this.hint = hint;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // All work, such as trimming, calling the listener and logging, happens in onSaveClick.
        FieldDialog.onSaveClick(this.dialog, this.listener, this.activity, this.hint);
    }
}
