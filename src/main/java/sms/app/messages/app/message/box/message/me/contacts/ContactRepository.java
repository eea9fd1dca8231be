/*
 * Contact and conversation access on top of the message DAO. Every call goes through dao(), which
 * casts the injected MigrationMarker to MessageDaoImpl. Any other implementation therefore fails
 * with ClassCastException on first use. Lookups and deletes are by lookup key, and blocking is by
 * conversation id.
 */
package sms.app.messages.app.message.box.message.me.contacts;

import androidx.lifecycle.LiveData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import sms.app.messages.app.message.box.message.base_module.model.Contact;
import sms.app.messages.app.message.box.message.base_module.model.Conversation;
import sms.app.messages.app.message.box.message.me.dao.MessageDaoImpl;
import sms.app.messages.app.message.box.message.me.dao.MigrationMarker;

/**
 * The contacts the app keeps in contact_table, keyed by lookup key.
 */
public final class ContactRepository {
    private final MigrationMarker smsDao;

    public ContactRepository(MigrationMarker smsDao) {
        this.smsDao = smsDao;
    }

    private MessageDaoImpl dao() {
        return (MessageDaoImpl) smsDao;
    }

    public final LiveData<List<Contact>> getContactsLiveData() {
        return dao().observeContacts();
    }

    public final ArrayList<Contact> getContactList() {
        return dao().getContacts(0, Integer.MAX_VALUE);
    }

    public final ArrayList<Conversation> getConversations() {
        // Copied into a fresh ArrayList, so changes made by the caller do not reach the list the
        // DAO returned.
        return new ArrayList<>(dao().getAllConversations());
    }

    /** Null when no contact has this lookup key. */
    public final Contact findContact(String lookupKey) {
        return dao().getContact(lookupKey);
    }

    public final void deleteContact(Contact contact) {
        dao().deleteContact(contact.getLookupKey());
    }

    /** Blocks the conversation with this id. */
    public final void blockContactById(long id) {
        // Uses the generic flag update with a one-element id list. The same call with other ids
        // blocks several conversations at once.
        dao().updateFlag("blocked", Collections.singletonList(id), true);
    }
}
