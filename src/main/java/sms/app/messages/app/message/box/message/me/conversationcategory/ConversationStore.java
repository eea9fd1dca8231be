/*
 * Maps rows of the device contacts query to Contact objects. queryAll delegates to ContactQuery,
 * which queries with the PROJECTION defined here. Each row becomes one Contact holding a single
 * PhoneNumber.
 */
package sms.app.messages.app.message.box.message.me.conversationcategory;

import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract.CommonDataKinds.Phone;

import java.util.ArrayList;

import sms.app.messages.app.message.box.message.base_module.model.Contact;
import sms.app.messages.app.message.box.message.base_module.model.PhoneNumber;

/**
 * Reads the device's contacts, one row per phone number, and turns a row into a Contact holding
 * that number.
 */
public class ConversationStore {
    /**
     * toContact reads columns by index 0 to 9 in this order. Reordering or inserting columns here
     * breaks every read there.
     */
    static final String[] PROJECTION = {
            Phone._ID, Phone.LOOKUP_KEY, Phone.ACCOUNT_TYPE_AND_DATA_SET, Phone.NUMBER, Phone.TYPE,
            Phone.LABEL, Phone.DISPLAY_NAME, Phone.PHOTO_URI, Phone.STARRED, Phone.CONTACT_LAST_UPDATED_TIMESTAMP
    };

    private final Context context;

    public ConversationStore(Context context) {
        this.context = context;
    }

    /**
     * Returns null when READ_CONTACTS is not granted, so callers must check before iterating.
     */
    public Cursor queryAll() {
        return new ContactQuery(context).queryContacts();
    }

    public Contact toContact(Cursor cursor) {
        PhoneNumber number = new PhoneNumber();
        number.setId(cursor.getLong(0));
        number.setAccountType(cursor.getString(2));
        number.setContactAddress(orEmpty(cursor.getString(3)));
        // The platform turns the numeric type and the custom label into display text. For example,
        // a custom-type row shows its label column.
        number.setType(orEmpty(Phone.getTypeLabel(context.getResources(), cursor.getInt(4), cursor.getString(5)).toString()));
        ArrayList<PhoneNumber> numbers = new ArrayList<>();
        numbers.add(number);
        Contact contact = new Contact();
        contact.setLookupKey(orEmpty(cursor.getString(1)));
        contact.setNumbers(numbers);
        contact.setName(orEmpty(cursor.getString(6)));
        contact.setPhotoUri(cursor.getString(7));
        contact.setStarred(cursor.getInt(8) != 0);
        contact.setLastUpdate(cursor.getLong(9));
        return contact;
    }

    private static String orEmpty(String value) {
        return value == null ? "" : value;
    }
}
