package sms.app.messages.app.message.box.message.me.mapper;

import android.content.Context;

import sms.app.messages.app.message.box.message.me.conversationcategory.ContactQuery;

/**
 * The recipient queries the senders and sync jobs are given (one per process, from the app
 * component): the contacts and the telephony provider's recipient addresses.
 */
public class CursorToRecipient extends ContactQuery {

    public CursorToRecipient(Context context) {
        super(context);
    }
}
