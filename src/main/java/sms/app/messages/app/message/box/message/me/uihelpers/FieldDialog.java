/*
 * A single-field input dialog with its hint, title and three buttons supplied by the caller. The
 * constructor inflates field_dialog, requires its field view and wires Cancel, Delete and Save. It
 * also attaches a show listener that colours the buttons. Save goes through SaveClickListener to
 * onSaveClick, which trims the typed text, passes it to the caller's listener and logs an event
 * when the hint is the signature hint. setFieldText pre-fills the field and puts the cursor at the
 * end.
 */
package sms.app.messages.app.message.box.message.me.uihelpers;

import android.app.Activity;
import android.text.Editable;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;

import kotlin.jvm.functions.Function1;

import sms.app.messages.app.message.box.message.base_module.activity.MessageBaseActivity;
import sms.app.messages.app.message.box.message.me.R;
import sms.app.messages.app.message.box.message.me.adapter.DialogClickListener;
import sms.app.messages.app.message.box.message.me.appsupport.AppUtilsKt;
import sms.app.messages.app.message.box.message.me.binding.FieldDialogBinding;
import sms.app.messages.app.message.box.message.me.checks.NullChecks;
import sms.app.messages.app.message.box.message.me.common.customviews.MessagesEditText;
import androidx.appcompat.app.AlertDialog;
import sms.app.messages.app.message.box.message.me.listeners.CancelClickListener;
import kotlin.text.Regex;
import sms.app.messages.app.message.box.message.me.views.ViewFinder;

public final class FieldDialog extends AlertDialog {
    private final FieldDialogBinding binding;
    public static final int DEFAULT_INDEX = 0;

    public FieldDialog(final MessageBaseActivity messageBaseActivity, String title, final String hint, final Function1 listener) {
        super(messageBaseActivity, R.style.FieldTheme);
        NullChecks.checkParameter(messageBaseActivity, "context");
        // Inflated with the dialog's own inflater and no parent, then set as the dialog's content
        // view.
        View inflate = getLayoutInflater().inflate(R.layout.field_dialog, null, false);
        MessagesEditText messagesEditText = (MessagesEditText) ViewFinder.findChildView(inflate, R.id.field);
        if (messagesEditText == null) {
            // The layout must contain R.id.field; without it the dialog cannot be built, and the
            // message carries that view's resource name.
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.field)));
        }
        this.binding = new FieldDialogBinding((LinearLayoutCompat) inflate, messagesEditText);
        messagesEditText.setHint(hint);
        LinearLayoutCompat root = this.binding.getRoot();
        setView(root);
        setTitle(title);
        // Button slots: neutral (-3) is Cancel, negative (-2) is Delete and positive (-1) is Save.
        // The listener passed in is shared by Delete and Save.
        setButton(-3, messageBaseActivity.getString(R.string.button_cancel), new CancelClickListener(hint, 4));
        setButton(-2, messageBaseActivity.getString(R.string.button_delete), new DialogClickListener(messageBaseActivity, hint, listener));
        setButton(-1, messageBaseActivity.getString(R.string.button_save), new SaveClickListener(this, listener, messageBaseActivity, hint));
        setOnShowListener(new DialogShowListener(this, messageBaseActivity));
    }

    /**
     * Static, with the dialog passed in, so SaveClickListener can call it with the values it
     * captured.
     */
    public static void onSaveClick(FieldDialog fieldDialog, Function1 listener, Activity activity, String hint) {
        NullChecks.checkParameter(fieldDialog, "this$0");
        NullChecks.checkParameter(listener, "$listener");
        NullChecks.checkParameter(activity, "$context");
        NullChecks.checkParameter(hint, "$hint");
        // For example, "  hello  " reaches the listener as "hello", and all-blank input as an
        // empty string.
        Editable text = fieldDialog.binding.field.getText();
        NullChecks.checkExpression(text, "binding.field.text");
        // Trim leading and trailing whitespace before passing the value on
        listener.invoke(new Regex("^\\s+|\\s+$").replace(text, ""));
        // The check compares the dialog's hint with the localized signature hint string, so the
        // event fires only for the dialog opened with exactly that hint.
        if (NullChecks.areEqual(activity.getResources().getString(R.string.settings_signature_hint), hint)) {
            AppUtilsKt.logEvent("gen_sign_save", "click", "sett", false);
        }
    }

    /**
     * For "abc", the text is set and the cursor is placed at position 3, after the last character.
     * Any exception is printed and not passed on.
     */
    public final void setFieldText(String text) {
        NullChecks.checkParameter(text, "text");
        try {
            this.binding.field.setText(text);
            this.binding.field.setSelection(text.length());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
