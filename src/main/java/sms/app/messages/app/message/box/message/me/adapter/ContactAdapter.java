package sms.app.messages.app.message.box.message.me.adapter;

import android.content.Context;

import sms.app.messages.app.message.box.message.adlist.callback.DateFormatter;

/**
 * The contact adapter that SwitchingProvider can build (case 30) from the application context and
 * the date formatter. No screen asks the component for it: ContactActivity builds its own
 * me.contactlisteners.ContactAdapter.
 */
public final class ContactAdapter {
    private final Context context;
    private final DateFormatter dateFormatter;

    public ContactAdapter(Context context, DateFormatter dateFormatter) {
        this.context = context;
        this.dateFormatter = dateFormatter;
    }

    /** Read by sending.ActionLambda to reach the PDU store. */
    public final Context getContext() {
        return context;
    }
}
