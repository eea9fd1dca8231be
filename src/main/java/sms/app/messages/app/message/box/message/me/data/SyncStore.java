package sms.app.messages.app.message.box.message.me.data;

import java.util.ArrayList;
import java.util.List;

import sms.app.messages.app.message.box.message.base_module.model.Contact;
import sms.app.messages.app.message.box.message.base_module.model.Conversation;
import sms.app.messages.app.message.box.message.me.widgetloader.ConversationRepository;

/**
 * What the contact and conversation syncs keep: the contacts and addresses read by the last
 * contact sync (in memory), and the synced conversations (stored through the repository).
 */
public final class SyncStore {
    private final ConversationRepository repository;
    private List<Contact> contacts = new ArrayList<>();
    private List<String> addresses = new ArrayList<>();

    public SyncStore(ConversationRepository repository) {
        this.repository = repository;
    }

    /** Forgets the contacts and addresses of the last contact sync. */
    public void reset() {
        contacts = new ArrayList<>();
        addresses = new ArrayList<>();
    }

    /** How many contacts the last contact sync left; 0 after a reset. */
    public int getSyncCount() {
        return contacts.size();
    }

    public void setContacts(List<Contact> contacts) {
        this.contacts = contacts;
    }

    public void setAddresses(List<String> addresses) {
        this.addresses = addresses;
    }

    public void saveConversations(List<Conversation> conversations) {
        for (Conversation conversation : conversations) {
            repository.saveConversation(conversation);
        }
    }

    public ArrayList<Conversation> getConversations() {
        return repository.getConversations();
    }
}
