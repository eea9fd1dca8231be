package sms.app.messages.app.message.box.message.me.conversationcategory;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;

import androidx.core.content.ContextCompat;

/**
 * Queries the device's contacts and the telephony provider's recipient addresses. Without the
 * needed permission a query gives null instead of failing.
 */
public class ContactQuery {
    private static final Uri RECIPIENT_URI = Uri.parse("content://mms-sms/canonical-address");

    private final Context context;

    public ContactQuery(Context context) {
        this.context = context;
    }

    /** Every phone number of every contact, one row each. */
    public Cursor queryContacts() {
        if (ContextCompat.checkSelfPermission(context, "android.permission.READ_CONTACTS") != 0) {
            return null;
        }
        return context.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                ConversationStore.PROJECTION, null, null, null);
    }

    /** The address row of one recipient id of a conversation. */
    public Cursor queryRecipient(long recipientId) {
        if (ContextCompat.checkSelfPermission(context, "android.permission.READ_SMS") != 0) {
            return null;
        }
        return context.getContentResolver().query(ContentUris.withAppendedId(RECIPIENT_URI, recipientId),
                null, null, null, null);
    }

    public Cursor queryContact(long recipientId) {
        return queryRecipient(recipientId);
    }

    public Cursor queryById(long recipientId) {
        return queryRecipient(recipientId);
    }
}
