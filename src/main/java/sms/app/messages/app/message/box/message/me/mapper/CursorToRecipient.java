package sms.app.messages.app.message.box.message.me.mapper;

import android.content.Context;
import android.database.Cursor;

import sms.app.messages.app.message.box.message.base_module.model.Recipient;
import sms.app.messages.app.message.box.message.me.conversationcategory.ContactQuery;

/**
 * The recipient queries the senders and sync jobs are given (one per process, from the app
 * component): the contacts and the telephony provider's recipient addresses.
 */
public class CursorToRecipient extends ContactQuery {

    public CursorToRecipient(Context context) {
        super(context);
    }

    /** The recipient of one canonical-address row (see queryRecipient): its id and address, no contact yet. */
    public Recipient map(Cursor cursor) {
        Recipient recipient = new Recipient();
        recipient.setId(cursor.getLong(cursor.getColumnIndexOrThrow("_id")));
        String address = cursor.getString(cursor.getColumnIndexOrThrow("address"));
        recipient.setAddress(address != null ? address : "");
        return recipient;
    }
}
