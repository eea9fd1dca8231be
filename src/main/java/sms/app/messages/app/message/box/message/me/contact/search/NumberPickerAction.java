/*
 * Runs the button actions for the number picker dialog built by ContactActivityAction: mode 0
 * commits the pick as ALWAYS and any other mode as JUST_ONCE. Both paths first require a selected
 * number in the activity's number adapter. With one, the choice is stored, the dialog's contact is
 * passed to onContactSelected and the picker is marked hidden. Without one, a toast repeats the
 * picker title and no state changes.
 */
package sms.app.messages.app.message.box.message.me.contact.search;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import sms.app.messages.app.message.box.message.base_module.model.ContactItem;
import sms.app.messages.app.message.box.message.me.R;
import kotlin.jvm.internal.Lambda;
import sms.app.messages.app.message.box.message.adlist.callback.AppHelpers;
import sms.app.messages.app.message.box.message.me.prompts.ConfirmChoice;
import sms.app.messages.app.message.box.message.me.prompts.ContactDialog;
import sms.app.messages.app.message.box.message.me.presenter.contact.activity.ContactActivity;

public final class NumberPickerAction extends Lambda implements Function0 {
    public final int mode;
    public final ContactActivity activity;
    /**
     * Supplies, through getContact, the contact handed on once the user confirms.
     */
    public final ContactDialog picker;

    public NumberPickerAction(ContactActivity activity, ContactDialog contactDialog, int mode) {
        super(0);
        this.mode = mode;
        this.activity = activity;
        this.picker = contactDialog;
    }

    public final void applyChoice() {
        switch (mode) {
            case 0: {
                ContactActivity contactActivity = this.activity;
                ContactDialog contactDialog = this.picker;
                // With no number selected the activity state is left untouched, so the picker
                // stays open and the user can pick and press again.
                if (contactActivity.getNumberAdapter().hasSelection()) {
                    // Both branches keep the same order: store the choice, pass on the contact,
                    // then clear the showing flag.
                    ContactActivity.setPickerChoice(contactActivity, ConfirmChoice.ALWAYS);
                    ContactItem item = contactDialog.getContact();
                    // A dialog without a contact still records the choice and hides the picker;
                    // only the onContactSelected call is skipped.
                    if (item != null) {
                        contactActivity.onContactSelected(item);
                    }
                    ContactActivity.setPickerShowing(contactActivity, false);
                } else {
                    String string = contactActivity.getResources().getString(R.string.compose_number_picker_title);
                    Intrinsics.checkNotNullExpressionValue(string, "resources.getString(R.st\u2026pose_number_picker_title)");
                    AppHelpers.showToast(contactActivity, string);
                }
                break;
            }
            // Same steps as mode 0, with JUST_ONCE as the recorded choice.
            default: {
                ContactActivity contactActivity = this.activity;
                ContactDialog contactDialog = this.picker;
                if (contactActivity.getNumberAdapter().hasSelection()) {
                    ContactActivity.setPickerChoice(contactActivity, ConfirmChoice.JUST_ONCE);
                    ContactItem item = contactDialog.getContact();
                    if (item != null) {
                        contactActivity.onContactSelected(item);
                    }
                    ContactActivity.setPickerShowing(contactActivity, false);
                } else {
                    String string = contactActivity.getResources().getString(R.string.compose_number_picker_title);
                    Intrinsics.checkNotNullExpressionValue(string, "resources.getString(R.st\u2026pose_number_picker_title)");
                    AppHelpers.showToast(contactActivity, string);
                }
                break;
            }
        }
    }

    @Override
    public final Object invoke() {
        // Both branches run applyChoice, which does its own switch on mode.
        switch (this.mode) {
            case 0:
        applyChoice();
        return Unit.INSTANCE;
            default:
        applyChoice();
        return Unit.INSTANCE;
        }
    }
}
