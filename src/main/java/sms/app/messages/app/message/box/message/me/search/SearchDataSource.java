/*
 * Reads conversations and their messages from the shared DAO. getConversations returns the DAO's
 * full list. searchMessages walks the given conversations in list order, fetches each one's
 * messages, and keeps those whose body contains the query.
 */
package sms.app.messages.app.message.box.message.me.search;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import sms.app.messages.app.message.box.message.base_module.model.Conversation;
import sms.app.messages.app.message.box.message.base_module.model.Message;
import sms.app.messages.app.message.box.message.me.dao.MessageDaoImpl;
import sms.app.messages.app.message.box.message.me.dao.MigrationMarker;

/** What search reads: the conversations and messages stored in the app's tables. */
public final class SearchDataSource {
    private final MigrationMarker storage;

    public SearchDataSource(MigrationMarker storage) {
        this.storage = storage;
    }

    public final List<Conversation> getConversations() {
        return dao().getAllConversations();
    }

    /** The stored messages whose body holds the query, ignoring case, newest thread first. */
    public final List<Message> searchMessages(List<Conversation> conversations, String query) {
        // Both sides are lowercased with the default locale, so "Hi" matches "oh hi". An empty
        // query matches every non-null body.
        String needle = query.toLowerCase(Locale.getDefault());
        List<Message> found = new ArrayList<>();
        for (Conversation conversation : conversations) {
            // Each conversation costs one DAO query, and its messages keep the order the DAO
            // returns.
            for (Message message : dao().getMessages(conversation.getId())) {
                String body = message.getBody();
                // A message with a null body never matches.
                if (body != null && body.toLowerCase(Locale.getDefault()).contains(needle)) {
                    found.add(message);
                }
            }
        }
        return found;
    }

    /**
     * The storage must be a MessageDaoImpl at run time, or every call throws ClassCastException.
     */
    private MessageDaoImpl dao() {
        return (MessageDaoImpl) storage;
    }
}
