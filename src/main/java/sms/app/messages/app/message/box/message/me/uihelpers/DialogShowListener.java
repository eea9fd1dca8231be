/*
 * Runs once a FieldDialog is shown and tints its three buttons with the app theme colour. It holds
 * the dialog and the activity that supplies the colour resource.
 */
package sms.app.messages.app.message.box.message.me.uihelpers;

import android.app.Activity;
import android.content.DialogInterface;

import sms.app.messages.app.message.box.message.base_module.activity.MessageBaseActivity;
import sms.app.messages.app.message.box.message.me.R;
import sms.app.messages.app.message.box.message.me.checks.NullChecks;
import androidx.core.content.ContextCompat;

public final class DialogShowListener implements DialogInterface.OnShowListener {
    public final Activity activity;
    public final FieldDialog dialog;

    public DialogShowListener(FieldDialog fieldDialog, MessageBaseActivity messageBaseActivity) {
        this.dialog = fieldDialog;
        this.activity = messageBaseActivity;
    }

    @Override // android.content.DialogInterface.OnShowListener
    public final void onShow(DialogInterface dialogInterface) {
        FieldDialog fieldDialog = this.dialog;
        NullChecks.checkParameter(fieldDialog, "this$0");
        Activity activity = this.activity;
        NullChecks.checkParameter(activity, "$context");
        // -1, -2 and -3 are AlertDialog's positive, negative and neutral buttons. getButton only
        // returns them after the dialog is shown, which is why this runs in onShow. FieldDialog
        // sets all three, so none is null here.
        fieldDialog.getButton(-1).setTextColor(ContextCompat.getColor(activity, R.color.color_app_theme));
        fieldDialog.getButton(-2).setTextColor(ContextCompat.getColor(activity, R.color.color_app_theme));
        fieldDialog.getButton(-3).setTextColor(ContextCompat.getColor(activity, R.color.color_app_theme));
    }
}
