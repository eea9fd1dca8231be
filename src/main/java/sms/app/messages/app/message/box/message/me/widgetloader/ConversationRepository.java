package sms.app.messages.app.message.box.message.me.widgetloader;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;

import java.util.ArrayList;
import java.util.List;

import sms.app.messages.app.message.box.message.base_module.model.Contact;
import sms.app.messages.app.message.box.message.base_module.model.Conversation;
import sms.app.messages.app.message.box.message.base_module.model.Message;
import sms.app.messages.app.message.box.message.base_module.model.MmsPart;
import sms.app.messages.app.message.box.message.base_module.model.PhoneNumber;
import sms.app.messages.app.message.box.message.base_module.model.Recipient;
import sms.app.messages.app.message.box.message.me.dao.MessageDaoImpl;
import sms.app.messages.app.message.box.message.me.dao.MigrationMarker;

/**
 * Conversations and their messages as the app keeps them in conversation_table and
 * messages_table: flags (archived, pinned, blocked), read state, last message, category.
 */
public final class ConversationRepository {
    private final MigrationMarker smsDao;
    private Context context;

    public ConversationRepository(MigrationMarker smsDao) {
        this.smsDao = smsDao;
    }

    public ConversationRepository(Context context, MigrationMarker smsDao) {
        this(smsDao);
        this.context = context.getApplicationContext();
    }

    private MessageDaoImpl dao() {
        return (MessageDaoImpl) smsDao;
    }

    public final MessageDaoImpl getMessageDao() {
        return dao();
    }

    public final ArrayList<Conversation> getConversations() {
        return new ArrayList<>(dao().getAllConversations());
    }

    public final ArrayList<Conversation> getAllConversations() {
        return new ArrayList<>(dao().getAllConversations());
    }

    public final Conversation getConversation(long threadId) {
        return dao().getConversationById(threadId);
    }

    public final Conversation getConversationById(long threadId) {
        return dao().getConversationById(threadId);
    }

    public final Conversation findConversation(long threadId) {
        return dao().getConversationById(threadId);
    }

    public final void saveConversation(Conversation conversation) {
        dao().saveConversation(conversation);
    }

    public final void updateConversation(Conversation conversation) {
        dao().saveConversation(conversation);
    }

    public final void saveMessage(Message message) {
        dao().saveMessage(message);
    }

    public final void insertMessage(Message message) {
        dao().saveMessage(message);
    }

    public final void updateMessage(Message message) {
        dao().saveMessage(message);
    }

    public final void insertPart(MmsPart part) {
        dao().saveMmsPart(part);
    }

    public final Message findMessageByContentId(long contentId) {
        return dao().getMessageByContentId(contentId);
    }

    public final void updateRecipients(ArrayList<Recipient> recipients) {
        for (Recipient recipient : recipients) {
            dao().saveRecipient(recipient);
        }
    }

    /** The stored recipients with these ids, in order; unknown ids add none. */
    public final ArrayList<Recipient> getRecipientsByIds(List<Long> ids) {
        ArrayList<Recipient> recipients = new ArrayList<>();
        for (Long id : ids) {
            Recipient recipient = dao().getRecipientById(id);
            if (recipient != null) recipients.add(recipient);
        }
        return recipients;
    }

    public final void updateArchived(List<Long> ids, boolean archived) {
        dao().updateFlag("archived", ids, archived);
    }

    public final void updatePinned(List<Long> ids, boolean pinned) {
        dao().updateFlag("pinned", ids, pinned);
    }

    public final void updateBlocked(List<Long> ids, boolean blocked) {
        dao().updateFlag("blocked", ids, blocked);
    }

    public final void setBlocked(List<Long> ids, boolean blocked) {
        dao().updateFlag("blocked", ids, blocked);
    }

    public final void deleteConversations(List<Long> ids) {
        dao().deleteConversations(ids);
    }

    /** The newest message of the thread, or null. */
    public final Message getLastMessage(long threadId) {
        return dao().getLastMessage(threadId);
    }

    public final Message getMessage(long threadId) {
        return dao().getLastMessage(threadId);
    }

    public final Message getMessageById(long contentId) {
        return dao().getMessageByContentId(contentId);
    }

    /** A null message clears the conversation's last message. */
    public final void updateLastMessage(long threadId, Message message) {
        Conversation conversation = dao().getConversationById(threadId);
        if (conversation == null) {
            return;
        }
        conversation.setLastMessage(message);
        if (message != null) {
            conversation.setDate(message.getDate());
            conversation.setSnippet(message.getBody());
        }
        dao().saveConversation(conversation);
    }

    /** Marks the conversation unread or read; the unread count goes back to 0. */
    public final void updateReadState(long threadId, boolean unread) {
        dao().updateConversationColumn(threadId, "unread", unread ? 1 : 0);
        dao().updateConversationColumn(threadId, "unReadMessageCount", 0);
    }

    /** Read and seen of every message of the thread take the same value. */
    public final void markThreadRead(long threadId, boolean sendReadReceipt, boolean read) {
        dao().markThreadRead(threadId, read);
    }

    public final void setUnread(long threadId, boolean unread) {
        updateReadState(threadId, unread);
    }

    /** Seen and read of the thread's messages, and the conversation's unread flag. */
    public final void updateThreadRead(long threadId, boolean seen, boolean read) {
        dao().markThreadRead(threadId, seen && read);
    }

    public final void markRead(long threadId, boolean read) {
        dao().markThreadRead(threadId, read);
    }

    public final void updateFlags(long threadId, boolean seen, boolean read) {
        dao().markThreadRead(threadId, seen && read);
    }

    /** The stored thread for this address, or 0 when none is known yet. */
    public final long getThreadIdForAddress(String address) {
        return dao().getThreadIdForAddress(address);
    }

    public final long getIdFor(String address) {
        return dao().getThreadIdForAddress(address);
    }

    /** The contact stored with the recipient of this address, or null. */
    public final Contact getContactByAddress(String address) {
        Recipient recipient = dao().getRecipientByAddress(address);
        return recipient != null ? recipient.getContact() : null;
    }

    /** One page of up to 300 stored contacts, by name, starting at offset. */
    public final ArrayList<Contact> getContacts(int offset) {
        return dao().getContacts(offset, 300);
    }

    public final ArrayList<Contact> getContactsPage(int offset) {
        return dao().getContacts(offset, 300);
    }

    /** Keeps the chosen number as the contact's default. */
    public final void updateSelectedNumber(Contact contact, PhoneNumber selectedNumber) {
        dao().saveContact(contact);
        dao().setDefaultNumber(selectedNumber.getId());
    }

    /** Stores the category on the message and, when it is the conversation's newest, on the conversation. */
    public final void updateMessageCategory(long date, Message message, long threadId, int category) {
        message.setMessageCatType(category);
        dao().updateMessageColumn(message.getContentId(), "messageCatType", category);
        Conversation conversation = dao().getConversationById(threadId);
        if (conversation != null && conversation.getDate() <= date) {
            dao().updateConversationColumn(threadId, "messageCatType", category);
        }
    }

    /** Writes the conversation's snippet, date and category (conversation_table, row id). */
    public final void updateSnippet(String snippet, long date, int category, long id) {
        dao().updateConversationColumn(id, "snippet", snippet);
        dao().updateConversationColumn(id, "date", date);
        dao().updateConversationColumn(id, "messageCatType", category);
    }

    /** Writes the conversation's category only. */
    public final void updateCategory(int category, long id) {
        dao().updateConversationColumn(id, "messageCatType", category);
    }

    /** The contact names of the comma separated addresses, joined by ", "; an unknown address stands for itself. */
    public final String findContactNames(String addresses) {
        List<String> list = new ArrayList<>();
        for (String address : addresses.split(",")) {
            if (!address.trim().isEmpty()) {
                list.add(address.trim());
            }
        }
        return findByAddresses(list);
    }

    /** The contact names of the addresses, joined by ", "; an unknown address stands for itself. */
    public final String findByAddresses(List<String> addresses) {
        StringBuilder names = new StringBuilder();
        for (String address : addresses) {
            if (names.length() > 0) {
                names.append(", ");
            }
            String name = lookupName(address);
            names.append(name != null && !name.isEmpty() ? name : address);
        }
        return names.toString();
    }

    /** The display name ContactsContract.PhoneLookup gives for the address, else the stored contact's name, else null. */
    private String lookupName(String address) {
        if (context != null && !address.isEmpty()) {
            Uri uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(address));
            try (Cursor cursor = context.getContentResolver().query(uri, new String[]{ContactsContract.PhoneLookup.DISPLAY_NAME}, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    return cursor.getString(0);
                }
            } catch (RuntimeException e) {
                // No contacts permission or provider: fall back to the stored contact.
            }
        }
        Contact contact = getContactByAddress(address);
        return contact != null ? contact.getName() : null;
    }
}
