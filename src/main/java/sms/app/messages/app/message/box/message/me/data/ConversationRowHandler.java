/*
 * Runs once per provider conversation row during the home sync and builds the Conversation the app
 * keeps. The source's ConversationQuery turns the row into a Conversation, and the app-side
 * settings are then copied from the stored conversation with the same id. Each recipient id
 * becomes a Recipient, whose address is read through ContactQuery and whose contact is looked up
 * in the synced contact list. The finished conversation is added to the shared conversations list
 * before onResult receives it.
 */
package sms.app.messages.app.message.box.message.me.data;

import android.database.Cursor;
import android.telephony.PhoneNumberUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import sms.app.messages.app.message.box.message.base_module.model.Contact;
import sms.app.messages.app.message.box.message.base_module.model.Conversation;
import sms.app.messages.app.message.box.message.base_module.model.PhoneNumber;
import sms.app.messages.app.message.box.message.base_module.model.Recipient;
import sms.app.messages.app.message.box.message.me.conversationcategory.ContactQuery;
import sms.app.messages.app.message.box.message.me.conversationcategory.ConversationQuery;

/**
 * Maps one row of the provider's conversations for the home sync: keeps what the app stored for
 * the conversation (flags, category, draft, name), gives each recipient its address and the
 * synced contact with that number, adds the conversation to the list and hands it to onResult.
 */
public final class ConversationRowHandler extends Lambda implements Function1 {
    private final DataSource source;
    /**
     * This list is shared with the sync, and every mapped row is appended to it.
     */
    private final List conversations;
    private final Function1 onResult;
    /**
     * Stored conversations keyed by id. A row whose id is absent here keeps the provider's values.
     */
    private final Map existing;
    /**
     * Synced Contact objects, searched in list order by contactFor.
     */
    private final List contacts;
    private final boolean firstRun;

    public ConversationRowHandler(DataSource source, List conversations, Function1 onResult, Map existing,
            List contacts, boolean firstRun) {
        // Arity 1, because it is invoked with a single cursor row.
        super(1);
        this.source = source;
        this.conversations = conversations;
        this.onResult = onResult;
        this.existing = existing;
        this.contacts = contacts;
        this.firstRun = firstRun;
    }

    @Override
    public final Object invoke(Object row) {
        Conversation conversation = (Conversation) ((ConversationQuery) DataSource.access$getConversationQuery$p(source)).toConversation(row);
        Conversation stored = (Conversation) existing.get(conversation.getId());
        // Only these seven fields come from the stored copy. Everything else, such as date and the
        // recipient ids, comes from the provider row.
        if (stored != null) {
            conversation.setArchived(stored.getArchived());
            conversation.setBlocked(stored.getBlocked());
            conversation.setPinned(stored.getPinned());
            conversation.setDraft(stored.getDraft());
            conversation.setMessageCatType(stored.getMessageCatType());
            conversation.setBlockReason(stored.getBlockReason());
            conversation.setName(stored.getName());
        }
        ArrayList<Recipient> recipients = new ArrayList<>();
        // Each recipient id costs one ContactQuery lookup, so a group with five members runs five
        // cursor queries.
        for (Long id : conversation.getRecipientsIds()) {
            Recipient recipient = new Recipient();
            recipient.setId(id);
            recipient.setAddress(address(id));
            recipient.setContact(contactFor(recipient.getAddress()));
            recipients.add(recipient);
        }
        conversation.setRecipients(recipients);
        conversations.add(conversation);
        // The list is updated before onResult runs, so the callback already sees the conversation
        // in it.
        onResult.invoke(conversation);
        return conversation;
    }

    private String address(long recipientId) {
        Cursor cursor = ((ContactQuery) DataSource.access$getContactQuery$p(source)).queryRecipient(recipientId);
        // A null cursor, an empty cursor, or a NULL address all yield "", never null.
        if (cursor == null) {
            return "";
        }
        try {
            String address = cursor.moveToFirst() ? cursor.getString(cursor.getColumnIndexOrThrow("address")) : null;
            return address == null ? "" : address;
        } finally {
            // The cursor is closed in finally, including when getColumnIndexOrThrow throws for a
            // missing address column.
            cursor.close();
        }
    }

    private Contact contactFor(String address) {
        // Returns the first contact, in list order, that has any number PhoneNumberUtils.compare
        // treats as the same as address, or null when none matches.
        for (Object item : contacts) {
            Contact contact = (Contact) item;
            for (PhoneNumber number : contact.getNumbers()) {
                if (PhoneNumberUtils.compare(number.getContactAddress(), address)) {
                    return contact;
                }
            }
        }
        return null;
    }
}
