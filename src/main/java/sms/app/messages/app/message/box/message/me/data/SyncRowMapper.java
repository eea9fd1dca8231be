package sms.app.messages.app.message.box.message.me.data;

import android.database.Cursor;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import sms.app.messages.app.message.box.message.base_module.model.Contact;
import sms.app.messages.app.message.box.message.base_module.model.PhoneNumber;
import sms.app.messages.app.message.box.message.me.conversationcategory.ConversationStore;

/**
 * Maps a row of the device's contact numbers to a Contact, for the contact sync (kind 0) and the
 * home conversation sync (kind 1) alike, and adds the row's number to the sync's address list
 * once.
 */
public final class SyncRowMapper extends Lambda implements Function1 {
    private final DataSource dataSource;
    private final List addresses;
    private final int kind;

    public SyncRowMapper(DataSource dataSource, List addresses, int kind) {
        super(1);
        this.dataSource = dataSource;
        this.addresses = addresses;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object row) {
        Contact contact = ((ConversationStore) DataSource.access$getConversationStore$p(dataSource)).toContact((Cursor) row);
        for (PhoneNumber number : contact.getNumbers()) {
            String address = number.getContactAddress();
            if (!addresses.contains(address)) {
                addresses.add(address);
            }
        }
        return contact;
    }
}
