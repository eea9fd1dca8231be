/*
 * Click listener for one row of PhoneNumberSelectAdapter: a tap makes its stored number the
 * selected one through selectNumber, which also saves the number's id and refreshes the list. Type
 * 0 is attached to the row and 1 to its radio button, and both lead to selectNumber.
 */
package sms.app.messages.app.message.box.message.me.contactlisteners;

import android.view.View;

import sms.app.messages.app.message.box.message.base_module.model.PhoneNumber;
import sms.app.messages.app.message.box.message.me.checks.NullChecks;

public final class PhoneNumberClickListener implements View.OnClickListener {

    public final int actionType;
    public final PhoneNumberSelectAdapter presenter;
    public final PhoneNumber number;

    public PhoneNumberClickListener(PhoneNumberSelectAdapter phoneNumberSelectAdapter, PhoneNumber phoneNumber, int i) {
        this.actionType = i;
        this.presenter = phoneNumberSelectAdapter;
        this.number = phoneNumber;

    }

    @Override
    public final void onClick(View view) {

        switch (this.actionType) {
            case 0:
                NullChecks.checkNotNullParameter(this.presenter, "this$0");
                NullChecks.checkNotNullParameter(this.number, "$phoneNumber");
                // The presenter and number are checked before selectNumber uses them.
                this.presenter.selectNumber(this.number);
                break;
            default:
                NullChecks.checkNotNullParameter(this.presenter, "this$0");
                NullChecks.checkNotNullParameter(this.number, "$phoneNumber");
                this.presenter.selectNumber(this.number);
                break;
        }


    }
}
