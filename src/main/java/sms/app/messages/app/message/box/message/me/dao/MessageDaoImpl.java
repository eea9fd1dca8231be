/*
 * Reads and writes the app's Room tables with raw SQL. Every read goes through query, which turns
 * each cursor row into a JsonObject and lets Gson build the entity. Every insert goes the other
 * way: the entity becomes a Gson tree, and only the fields that match the table's real columns are
 * copied into ContentValues. Each table's column list is read once and cached by columns().
 * Updates and deletes run through execute, and the LiveData methods wrap query so that Room's
 * invalidation tracker reruns it when the named table changes.
 */
package sms.app.messages.app.message.box.message.me.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import sms.app.messages.app.message.box.message.base_module.model.Contact;
import sms.app.messages.app.message.box.message.base_module.model.Conversation;
import sms.app.messages.app.message.box.message.base_module.model.Message;
import sms.app.messages.app.message.box.message.base_module.model.MmsPart;
import sms.app.messages.app.message.box.message.base_module.model.Recipient;
import sms.app.messages.app.message.box.message.base_module.model.ScheduledMessage;
import sms.app.messages.app.message.box.message.base_module.model.Starred;

/**
 * The DAO behind {@link MigrationMarker}, written on Room's runtime API as the generated
 * MessageDao_Impl would be. Rows map to the Room entities column by column: booleans are stored as
 * 1 or 0, lists and nested objects as JSON text (an absent nested object as ""). Writes run in a
 * Room transaction so that the LiveData built here see them.
 */
public final class MessageDaoImpl implements MigrationMarker {
    /**
     * Column names read back as booleans, where nonzero is true. The set is shared by every table,
     * so a column with one of these names is mapped this way whatever table it is in.
     */
    private static final Set<String> BOOLEANS = new HashSet<>(Arrays.asList("archived", "blocked", "pinned",
            "regExCheck", "unread", "shortCode", "seen", "read", "locked", "starred", "sendAsGroup"));
    /**
     * Columns holding JSON text that query parses back into trees for Gson. insert writes any
     * array or object field as JSON text, whether or not its name is listed here.
     */
    private static final Set<String> JSON = new HashSet<>(Arrays.asList("recipientsIds", "recipients", "lastMessage",
            "parts", "numbers", "contact", "recipientsListIds", "recipientsNameList", "attachmentsList", "recipientIds"));

    private final RoomDatabase database;
    private final Gson gson = new Gson();
    /**
     * Column names per table, filled lazily by columns() and kept for the life of this DAO. Access
     * is guarded by columns() being synchronized.
     */
    private final Map<String, Set<String>> columns = new HashMap<>();

    public MessageDaoImpl(RoomDatabase database) {
        this.database = database;
    }

    // Conversations.

    public List<Conversation> getAllConversations() {
        // Pinned rows come first, then rows with the higher date, the same order
        // observeConversations uses.
        return query(Conversation.class, "SELECT * FROM conversation_table ORDER BY pinned DESC, date DESC");
    }

    public List<Conversation> getConversations() {
        return getAllConversations();
    }

    public LiveData<List<Conversation>> observeConversations() {
        // Only rows with both archived and blocked at 0 are returned. The LiveData reruns after
        // writes to conversation_table and to no other table.
        return live("conversation_table", Conversation.class,
                "SELECT * FROM conversation_table WHERE archived = 0 AND blocked = 0 ORDER BY pinned DESC, date DESC");
    }

    public LiveData<List<Conversation>> getBlockedConversations() {
        // Blocked rows are returned whatever their archived flag, ordered by date alone with no
        // pinned ordering.
        return live("conversation_table", Conversation.class, "SELECT * FROM conversation_table WHERE blocked = 1 ORDER BY date DESC");
    }

    public Conversation getConversationById(long id) {
        // Returns the first matching row, or null when none matches.
        List<Conversation> rows = query(Conversation.class, "SELECT * FROM conversation_table WHERE id = ?", id);
        return rows.isEmpty() ? null : rows.get(0);
    }

    public void saveConversation(Conversation conversation) {
        // CONFLICT_REPLACE means saving an id that already exists replaces the whole row, so
        // fields the entity holds as null become NULL instead of keeping their old values.
        insert("conversation_table", conversation, "id");
    }

    /**
     * column is spliced into the SQL as written and must name a conversation_table column; only
     * the value and the id are bound. Each id gets its own UPDATE and transaction, so an empty
     * list changes nothing.
     */
    public void updateFlag(String column, List<Long> ids, boolean value) {
        for (Long id : ids) {
            execute("UPDATE conversation_table SET " + column + " = ? WHERE id = ?", value ? 1 : 0, id);
        }
    }

    public void updateConversationColumn(long id, String column, Object value) {
        // column is spliced in the same way, and value is bound as given, without the
        // boolean-to-1/0 mapping that updateFlag does.
        execute("UPDATE conversation_table SET " + column + " = ? WHERE id = ?", value, id);
    }

    /**
     * For each id, the conversation row is deleted first, then every message with that threadId.
     * The two statements commit in separate transactions.
     */
    public void deleteConversations(List<Long> ids) {
        for (Long id : ids) {
            execute("DELETE FROM conversation_table WHERE id = ?", id);
            execute("DELETE FROM messages_table WHERE threadId = ?", id);
        }
    }

    // Messages.

    public void saveMessage(Message message) {
        insert("messages_table", message, "id");
    }

    public List<Message> getMessages(long threadId) {
        // Messages come back oldest first, by ascending date.
        return query(Message.class, "SELECT * FROM messages_table WHERE threadId = ? ORDER BY date", threadId);
    }

    public List<Message> getMessagesByThreadId(long threadId) {
        return getMessages(threadId);
    }

    public void saveMmsPart(MmsPart part) {
        // With no autoKey, every column is written as the part holds it: an id of 0 is stored as 0
        // rather than assigned by SQLite, and a null id is written as NULL.
        insert("mms_part", part, null);
    }

    public void saveRecipient(Recipient recipient) {
        // Recipients are written the same way with no autoKey. A null contact is the one exception
        // and gets "" in insert.
        insert("recipient_table", recipient, null);
    }

    public void deleteMessagesBefore(long date) {
        // The comparison is strict less-than, so a message whose date equals the cutoff is kept.
        execute("DELETE FROM messages_table WHERE date < ?", date);
    }

    public Message getLastMessage(long threadId) {
        // Returns the thread's message with the highest date, or null for a thread with none.
        List<Message> rows = query(Message.class, "SELECT * FROM messages_table WHERE threadId = ? ORDER BY date DESC LIMIT 1", threadId);
        return rows.isEmpty() ? null : rows.get(0);
    }

    public Message getMessageByContentId(long contentId) {
        List<Message> rows = query(Message.class, "SELECT * FROM messages_table WHERE contentId = ?", contentId);
        return rows.isEmpty() ? null : rows.get(0);
    }

    public void updateMessageColumn(long contentId, String column, Object value) {
        // Rows are matched by contentId, not by row id, and column is spliced in as in
        // updateConversationColumn.
        execute("UPDATE messages_table SET " + column + " = ? WHERE contentId = ?", value, contentId);
    }

    public void deleteMessagesByContentId(List<? extends Number> contentIds) {
        for (Number id : contentIds) {
            // Each id is narrowed to long before binding, so Integer and Long lists behave the
            // same.
            execute("DELETE FROM messages_table WHERE contentId = ?", id.longValue());
        }
    }

    public void deleteThreadMessages(long threadId) {
        execute("DELETE FROM messages_table WHERE threadId = ?", threadId);
    }

    public void markThreadRead(long threadId, boolean read) {
        // With read true, seen and read become 1 and unread becomes 0. With read false, seen and
        // read become 0 and unread becomes 1, yet unReadMessageCount is set to 0 either way. The
        // two updates commit separately.
        execute("UPDATE messages_table SET seen = ?, read = ? WHERE threadId = ?", read ? 1 : 0, read ? 1 : 0, threadId);
        execute("UPDATE conversation_table SET unread = ?, unReadMessageCount = 0 WHERE id = ?", read ? 0 : 1, threadId);
    }

    /** The thread of the newest stored message with this address, or 0. */
    public long getThreadIdForAddress(String address) {
        try (Cursor cursor = database.query("SELECT threadId FROM messages_table WHERE address = ? ORDER BY date DESC LIMIT 1", new Object[]{address})) {
            // This is an exact string match on address, so the same number stored in another
            // format is not found.
            return cursor.moveToFirst() ? cursor.getLong(0) : 0L;
        }
    }

    public Recipient getRecipientByAddress(String address) {
        List<Recipient> rows = query(Recipient.class, "SELECT * FROM recipient_table WHERE address = ?", address);
        return rows.isEmpty() ? null : rows.get(0);
    }

    public Recipient getRecipientById(long id) {
        List<Recipient> rows = query(Recipient.class, "SELECT * FROM recipient_table WHERE id = ?", id);
        return rows.isEmpty() ? null : rows.get(0);
    }

    // Starred messages.

    public LiveData<List<Starred>> observeStarred() {
        // Newest starredTime comes first. Only writes to starred_table refresh this LiveData.
        return live("starred_table", Starred.class, "SELECT * FROM starred_table ORDER BY starredTime DESC");
    }

    public void saveStarred(Starred starred) {
        insert("starred_table", starred, "id");
        // Every message with that contentId is also marked starred; deleteStarred leaves that flag
        // as it is.
        execute("UPDATE messages_table SET starred = 1 WHERE contentId = ?", starred.getContentId());
    }

    public void deleteStarred(long contentId) {
        execute("DELETE FROM starred_table WHERE contentId = ?", contentId);
    }

    // Contacts.

    public ArrayList<Contact> getContacts(int offset, int limit) {
        // Arguments go limit first, then offset, to match the placeholders. For example, offset 20
        // and limit 10 return the 21st to 30th contact by name.
        return new ArrayList<>(query(Contact.class, "SELECT * FROM contact_table ORDER BY name LIMIT ? OFFSET ?", limit, offset));
    }

    public LiveData<List<Contact>> observeContacts() {
        return live("contact_table", Contact.class, "SELECT * FROM contact_table ORDER BY name");
    }

    public Contact getContact(String lookupKey) {
        List<Contact> rows = query(Contact.class, "SELECT * FROM contact_table WHERE lookupKey = ?", lookupKey);
        return rows.isEmpty() ? null : rows.get(0);
    }

    public void deleteContact(String lookupKey) {
        execute("DELETE FROM contact_table WHERE lookupKey = ?", lookupKey);
    }

    public void saveContact(Contact contact) {
        // lookupKey is a string, so insert's zero-key removal cannot apply. Naming it only keeps a
        // null lookupKey from being written as NULL.
        insert("contact_table", contact, "lookupKey");
    }

    public void setDefaultNumber(long numberId) {
        // Only this number's isDefault is set; the contact's other numbers keep whatever flag they
        // already have.
        execute("UPDATE phone_number_table SET isDefault = 1 WHERE id = ?", numberId);
    }

    // Scheduled messages.

    public ArrayList<ScheduledMessage> getScheduledMessages() {
        // Results come back by ascending date.
        return new ArrayList<>(query(ScheduledMessage.class, "SELECT * FROM schedule_message_table ORDER BY date"));
    }

    public LiveData<List<ScheduledMessage>> observeScheduledMessages() {
        return live("schedule_message_table", ScheduledMessage.class, "SELECT * FROM schedule_message_table ORDER BY date");
    }

    public ScheduledMessage getScheduledMessage(long id) {
        List<ScheduledMessage> rows = query(ScheduledMessage.class, "SELECT * FROM schedule_message_table WHERE id = ?", id);
        return rows.isEmpty() ? null : rows.get(0);
    }

    public long saveScheduledMessage(ScheduledMessage scheduledMessage) {
        // A new message with id 0 has its key dropped, so SQLite assigns the next row id. That id
        // is written back into the entity so that later updates and deletes hit the row. An
        // existing id replaces its row.
        long id = insert("schedule_message_table", scheduledMessage, "id");
        scheduledMessage.setId(id);
        return id;
    }

    public void deleteScheduledMessage(long id) {
        execute("DELETE FROM schedule_message_table WHERE id = ?", id);
    }

    // Row mapping.

    private <T> LiveData<List<T>> live(String table, Class<T> type, String sql, Object... args) {
        // Room reruns query with the same args whenever the tracker sees a write to table. Writes
        // to other tables do not refresh it.
        return database.getInvalidationTracker().createLiveData(new String[]{table}, false, () -> query(type, sql, args));
    }

    private <T> List<T> query(Class<T> type, String sql, Object... args) {
        List<T> result = new ArrayList<>();
        try (Cursor cursor = database.query(sql, args)) {
            while (cursor.moveToNext()) {
                JsonObject row = new JsonObject();
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    String name = cursor.getColumnName(i);
                    // NULL columns are left out of the row, so Gson keeps the field as the newly
                    // created object has it.
                    if (cursor.isNull(i)) {
                        continue;
                    }
                    if (BOOLEANS.contains(name)) {
                        row.addProperty(name, cursor.getLong(i) != 0);
                    } else if (JSON.contains(name) || (name.equals("address") && type == ScheduledMessage.class)) {
                        String text = cursor.getString(i);
                        // Empty text is what insert writes for an absent nested object. Skipping
                        // it leaves the field unset.
                        if (!text.isEmpty()) {
                            row.add(name, JsonParser.parseString(text));
                        }
                    } else if (cursor.getType(i) == Cursor.FIELD_TYPE_INTEGER) {
                        row.addProperty(name, cursor.getLong(i));
                    } else {
                        row.addProperty(name, cursor.getString(i));
                    }
                }
                // Gson matches row keys to the entity's field names, so a column with no matching
                // field is ignored.
                result.add(gson.fromJson(row, type));
            }
        }
        return result;
    }

    private long insert(String table, Object entity, String autoKey) {
        ContentValues values = new ContentValues();
        // Gson leaves null fields out of the tree by default, so tree.get returns null for them,
        // just as it does for columns the entity lacks.
        JsonObject tree = gson.toJsonTree(entity).getAsJsonObject();
        // Only the table's real columns are copied. Entity fields with no column are dropped.
        for (String column : columns(table)) {
            JsonElement value = tree.get(column);
            if (value == null || value.isJsonNull()) {
                // A missing value is written as NULL, with two exceptions: the auto key is left
                // out so that SQLite assigns it, and recipient_table's contact gets "" below.
                if (!column.equals(autoKey) && !(column.equals("contact") && table.equals("recipient_table"))) {
                    values.putNull(column);
                }
            } else if (value.isJsonArray() || value.isJsonObject()) {
                // Arrays and objects become their JSON text, which query parses back for the names
                // in JSON.
                values.put(column, value.toString());
            } else {
                JsonPrimitive primitive = value.getAsJsonPrimitive();
                if (primitive.isBoolean()) {
                    // Booleans become 1 or 0, matching how query reads BOOLEANS columns.
                    values.put(column, primitive.getAsBoolean() ? 1 : 0);
                } else if (primitive.isNumber()) {
                    values.put(column, primitive.getAsLong());
                } else {
                    values.put(column, primitive.getAsString());
                }
            }
        }
        // Example: a ScheduledMessage with id 0 gives key 0, so id is removed and SQLite assigns
        // one. conversation_table keeps an id of 0 as given. A string key such as lookupKey is not
        // a Number, so key stays null and nothing is removed.
        Long key = autoKey != null && values.get(autoKey) instanceof Number ? values.getAsLong(autoKey) : null;
        if (key != null && key == 0 && !table.equals("conversation_table")) {
            values.remove(autoKey);
        }
        // An absent nested object is stored as "", as the first commit's converters do.
        if (table.equals("conversation_table") && !values.containsKey("lastMessage")) {
            values.put("lastMessage", "");
        }
        if (table.equals("recipient_table") && !values.containsKey("contact")) {
            values.put("contact", "");
        }
        long[] id = new long[1];
        // The one-element array carries the row id that insert returns out of the lambda.
        database.runInTransaction(() -> id[0] = database.getOpenHelper().getWritableDatabase()
                .insert(table, SQLiteDatabase.CONFLICT_REPLACE, values));
        return id[0];
    }

    private void execute(String sql, Object... args) {
        // args are bound in order to the ? placeholders. Each call commits on its own, so methods
        // that call this several times get one transaction per statement.
        database.runInTransaction(() -> database.getOpenHelper().getWritableDatabase().execSQL(sql, args));
    }

    private synchronized Set<String> columns(String table) {
        Set<String> names = columns.get(table);
        if (names == null) {
            // LIMIT 0 returns no rows but still reports the column names. table is spliced in, so
            // it must be one of this DAO's table names.
            try (Cursor cursor = database.query("SELECT * FROM " + table + " LIMIT 0", null)) {
                names = new HashSet<>(Arrays.asList(cursor.getColumnNames()));
            }
            // The list is cached for the DAO's lifetime, so a column added while it lives is not
            // picked up.
            columns.put(table, names);
        }
        return names;
    }
}
