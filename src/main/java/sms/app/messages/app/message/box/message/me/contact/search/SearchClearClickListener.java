package sms.app.messages.app.message.box.message.me.contact.search;

import android.view.View;

import sms.app.messages.app.message.box.message.me.o0OOooO0.oo0O;
import sms.app.messages.app.message.box.message.me.presenter.contact.activity.ContactActivity;

/**
 * Mode 0 hands the click to ContactActivity.handleClick. Every other mode empties the search
 * field.
 */
public final class SearchClearClickListener implements View.OnClickListener {
    public final int mode;
    public final ContactActivity activity;

    public SearchClearClickListener(ContactActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        ContactActivity activity = this.activity;
        switch (mode) {
            case 0: {
                ContactActivity.handleClick(activity);
                break;
            }
            default: {
                oo0O.OooO0o0(activity, "this$0");
                int flag = ContactActivity.CONTACT_FLAG;
                activity.getBinding().search.setText("");
                break;
            }
        }
    }
}
