/*
 * Handles a click on the contact screen: mode 0 delegates to ContactActivity.handleClick, and any
 * other mode empties the search field.
 */
package sms.app.messages.app.message.box.message.me.contact.search;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import sms.app.messages.app.message.box.message.me.presenter.contact.activity.ContactActivity;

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
                Intrinsics.checkNotNullParameter(activity, "this$0");
                int flag = ContactActivity.CONTACT_FLAG;
                // setText fires the field's TextWatchers as typing would, so anything reacting to
                // the query runs again with no text.
                activity.getBinding().search.setText("");
                break;
            }
        }
    }
}
