/*
 * Turns eight kinds of app entity into SQLite insert statements for a Room database. createQuery
 * supplies the SQL text for the table chosen by kind, and bind fills that statement's placeholders
 * from one entity object. Both methods switch on the same final kind field, so one instance always
 * pairs one table with one binding layout. Scalar fields are bound directly, booleans become 1 or
 * 0, and list or nested-object fields are flattened to JSON text. That JSON comes either from
 * static JsonConverters methods, reached through the MessageDaoImpl passed in, or from Gson called
 * inline.
 */
package sms.app.messages.app.message.box.message.me.dao;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import sms.app.messages.app.message.box.message.base_module.model.Contact;
import sms.app.messages.app.message.box.message.base_module.model.Conversation;
import sms.app.messages.app.message.box.message.base_module.model.Message;
import sms.app.messages.app.message.box.message.base_module.model.MmsPart;
import sms.app.messages.app.message.box.message.base_module.model.PhoneNumber;
import sms.app.messages.app.message.box.message.base_module.model.Recipient;
import sms.app.messages.app.message.box.message.base_module.model.ScheduledMessage;
import sms.app.messages.app.message.box.message.base_module.model.Starred;
import kotlin.jvm.internal.Intrinsics;
import androidx.room.RoomDatabase;

/**
 * Writes one of eight entity types into its own table, chosen by kind: 0 Message, 1 MmsPart, 2
 * Conversation, 3 Recipient, 4 PhoneNumber, 5 Contact, 6 Starred, and any other value
 * ScheduledMessage. For every kind, bind and createQuery must list the same columns in the same
 * order.
 */
public final class MessageInsertionAdapter extends sms.app.messages.app.message.box.message.me.database.EntityInsertionAdapter {
    // Selects which entity table this adapter binds and inserts into.
    public final int kind;
    /**
     * Used only to reach the shared JsonConverters when a column holds a list or a nested object.
     */
    public final MessageDaoImpl database;

    /**
     * Accepts any int for kind without checking it. Values 0 to 6 pick a specific table, and every
     * other value, such as 7 or -1, selects the scheduled-message table in both bind and
     * createQuery. appDatabase goes only to the superclass. The dao is kept only so that bind can
     * fetch the converters.
     */
    public MessageInsertionAdapter(final MessageDaoImpl database, final RoomDatabase appDatabase, final int kind) {
        super(appDatabase);
        this.kind = kind;
        this.database = database;
    }

    /**
     * Fills the statement built by createQuery for this kind. Indices start at 1 and follow that
     * query's column order. The entity is cast without a check, so an entity that does not match
     * kind throws ClassCastException. Nullable strings get bindNull, booleans are stored as 1 or
     * 0, and lists and nested objects are stored as JSON text.
     */
    @Override
    public final void bind(final sms.app.messages.app.message.box.message.me.sqlite.SqliteStatement ggSqliteStatement, Object entity) {
        // Reads the field once into a local, so the switch and every converter lookup below use
        // the same kind and dao.
        final int kind = this.kind;
        final MessageDaoImpl messageDaoImpl = this.database;
        // Every case ends by returning or by reaching the end of the switch, so there is no
        // fall-through between kinds. Indices inside each case run from 1 up to that table's
        // placeholder count with no gaps.
        switch (kind) {
            // The column order puts id last, at index 27, to match the nullif(?, 0) placeholder at
            // the end of the messages query.
            case 0: {
                final Message message = (Message) entity;
                // Index 1 is threadId, not id, because the messages query lists id last. Binding
                // id here would shift every later column by one.
                ggSqliteStatement.bindLong(1, message.getThreadId());
                ggSqliteStatement.bindLong(2, message.getContentId());
                // A null address is written as SQL NULL rather than as empty text. The other
                // nullable strings below follow the same pattern.
                if (message.getAddress() == null) {
                    ggSqliteStatement.bindNull(3);
                } else {
                    ggSqliteStatement.bindString(3, message.getAddress());
                }
                ggSqliteStatement.bindLong(4, message.getBoxId());
                if (message.getType() == null) {
                    ggSqliteStatement.bindNull(5);
                } else {
                    ggSqliteStatement.bindString(5, message.getType());
                }
                ggSqliteStatement.bindLong(6, message.getDate());
                ggSqliteStatement.bindLong(7, message.getDateSent());
                // Example: seen true is stored as 1 and false as 0. read, locked and starred at
                // indices 9, 10 and 12 use the same mapping.
                ggSqliteStatement.bindLong(8, message.getSeen() ? 1 : 0);
                ggSqliteStatement.bindLong(9, message.getRead() ? 1 : 0);
                ggSqliteStatement.bindLong(10, message.getLocked() ? 1 : 0);
                ggSqliteStatement.bindLong(11, message.getSubId());
                ggSqliteStatement.bindLong(12, message.getStarred() ? 1 : 0);
                if (message.getBody() == null) {
                    ggSqliteStatement.bindNull(13);
                } else {
                    ggSqliteStatement.bindString(13, message.getBody());
                }
                ggSqliteStatement.bindLong(14, message.getErrorCode());
                ggSqliteStatement.bindLong(15, message.getDeliveryStatus());
                if (message.getMmsDeliveryStatusString() == null) {
                    ggSqliteStatement.bindNull(16);
                } else {
                    ggSqliteStatement.bindString(16, message.getMmsDeliveryStatusString());
                }
                if (message.getReadReportString() == null) {
                    ggSqliteStatement.bindNull(17);
                } else {
                    ggSqliteStatement.bindString(17, message.getReadReportString());
                }
                ggSqliteStatement.bindLong(18, message.getErrorType());
                ggSqliteStatement.bindLong(19, message.getMessageSize());
                ggSqliteStatement.bindLong(20, message.getMessageType());
                ggSqliteStatement.bindLong(21, message.getMessageCatType());
                ggSqliteStatement.bindLong(22, message.getMmsStatus());
                if (message.getSubject() == null) {
                    ggSqliteStatement.bindNull(23);
                } else {
                    ggSqliteStatement.bindString(23, message.getSubject());
                }
                if (message.getOtpCode() == null) {
                    ggSqliteStatement.bindNull(24);
                } else {
                    ggSqliteStatement.bindString(24, message.getOtpCode());
                }
                // The converters are looked up through a static accessor on MessageDaoImpl, with
                // this adapter's dao passed in.
                final JsonConverters converters = MessageDaoImpl.getConverters(messageDaoImpl);
                final List<MmsPart> parts = message.getParts();
                // Throws NullPointerException if no converters instance is available. The
                // conversion is a static call and does not use the instance. The same pattern
                // repeats in the cases below.
                converters.getClass();
                // The parts list is bound with bindString, so column 25 is filled from whatever
                // text mmsPartsToJson returns.
                ggSqliteStatement.bindString(25, JsonConverters.mmsPartsToJson(parts));
                if (message.getMessageLanguage() == null) {
                    ggSqliteStatement.bindNull(26);
                } else {
                    ggSqliteStatement.bindString(26, message.getMessageLanguage());
                }
                // An id of 0 reaches the table as NULL through nullif(?, 0), not as 0.
                ggSqliteStatement.bindLong(27, message.getId());
                // Returns here so that control does not reach the other cases.
                return;
            }
            case 1: {
                final MmsPart mmsPart = (MmsPart) entity;
                // Unlike messages, starred and scheduled messages, the part id is bound without
                // nullif. An id of 0 is therefore stored as the number 0, and any id goes into the
                // table exactly as the caller set it.
                ggSqliteStatement.bindLong(1, mmsPart.getId());
                ggSqliteStatement.bindLong(2, mmsPart.getMessageId());
                if (mmsPart.getType() == null) {
                    ggSqliteStatement.bindNull(3);
                } else {
                    ggSqliteStatement.bindString(3, mmsPart.getType());
                }
                ggSqliteStatement.bindLong(4, mmsPart.getSeq());
                if (mmsPart.getName() == null) {
                    ggSqliteStatement.bindNull(5);
                } else {
                    ggSqliteStatement.bindString(5, mmsPart.getName());
                }
                if (mmsPart.getText() == null) {
                    ggSqliteStatement.bindNull(6);
                } else {
                    ggSqliteStatement.bindString(6, mmsPart.getText());
                }
                // data is the last of the seven columns, so both branches return as soon as it is
                // bound.
                if (mmsPart.getData() == null) {
                    ggSqliteStatement.bindNull(7);
                    return;
                } else {
                    ggSqliteStatement.bindString(7, mmsPart.getData());
                    return;
                }
            }
            case 2: {
                final Conversation conversation = (Conversation) entity;
                // The conversation id is bound as given, with no nullif wrapper. Under OR REPLACE,
                // a conversation whose id collides with an existing row's key replaces that row.
                ggSqliteStatement.bindLong(1, conversation.getId());
                ggSqliteStatement.bindLong(2, conversation.getArchived() ? 1 : 0);
                ggSqliteStatement.bindLong(3, conversation.getBlocked() ? 1 : 0);
                ggSqliteStatement.bindLong(4, conversation.getPinned() ? 1 : 0);
                final JsonConverters converters2 = MessageDaoImpl.getConverters(messageDaoImpl);
                // recipientsIds are serialized with the same recipientIdsToJson converter used for
                // starred and scheduled rows, so all three tables share one JSON layout for id
                // lists.
                final ArrayList<Long> recipientsIds = conversation.getRecipientsIds();
                converters2.getClass();
                ggSqliteStatement.bindString(5, JsonConverters.recipientIdsToJson(recipientsIds));
                final JsonConverters recipientConverters = MessageDaoImpl.getConverters(messageDaoImpl);
                final ArrayList<Recipient> recipients = conversation.getRecipients();
                recipientConverters.getClass();
                // A null recipients list is rejected with an exception before any JSON is built,
                // so the recipients column never receives Gson's output for null.
                Intrinsics.checkNotNullParameter(recipients, "recipientList");
                // Serialized with Gson directly, so an empty recipient list is stored as "[]".
                final String recipientsJson = new Gson().toJson(recipients);
                Intrinsics.checkNotNullExpressionValue(recipientsJson, "Gson().toJson(recipientList)");
                ggSqliteStatement.bindString(6, recipientsJson);
                ggSqliteStatement.bindLong(7, conversation.getDate());
                if (conversation.getSnippet() == null) {
                    ggSqliteStatement.bindNull(8);
                } else {
                    ggSqliteStatement.bindString(8, conversation.getSnippet());
                }
                // unReadMessageCount is stored as a number, separately from the unread flag bound
                // at index 12.
                ggSqliteStatement.bindLong(9, conversation.getUnReadMessageCount());
                ggSqliteStatement.bindLong(10, conversation.getRegExCheck() ? 1 : 0);
                final JsonConverters converters3 = MessageDaoImpl.getConverters(messageDaoImpl);
                final Message lastMessage = conversation.getLastMessage();
                converters3.getClass();
                // The whole last message is stored as JSON text in this row, so it is a separate
                // copy from any row for the same message in messages_table.
                ggSqliteStatement.bindString(11, JsonConverters.messageToJson(lastMessage));
                ggSqliteStatement.bindLong(12, conversation.getUnread() ? 1 : 0);
                if (conversation.getDraft() == null) {
                    ggSqliteStatement.bindNull(13);
                } else {
                    ggSqliteStatement.bindString(13, conversation.getDraft());
                }
                ggSqliteStatement.bindLong(14, conversation.getMessageCatType());
                ggSqliteStatement.bindLong(15, conversation.getMessageCount());
                if (conversation.getOtpCode() == null) {
                    ggSqliteStatement.bindNull(16);
                } else {
                    ggSqliteStatement.bindString(16, conversation.getOtpCode());
                }
                if (conversation.getBlockReason() == null) {
                    ggSqliteStatement.bindNull(17);
                } else {
                    ggSqliteStatement.bindString(17, conversation.getBlockReason());
                }
                if (conversation.getName() == null) {
                    ggSqliteStatement.bindNull(18);
                } else {
                    ggSqliteStatement.bindString(18, conversation.getName());
                }
                // shortCode is the 19th and final column, which matches the 19 placeholders in the
                // conversation query.
                ggSqliteStatement.bindLong(19, conversation.getShortCode() ? 1 : 0);
                return;
            }
            case 3: {
                final Recipient recipient = (Recipient) entity;
                // The recipient id is bound as given, with no nullif, so 0 is stored as 0.
                ggSqliteStatement.bindLong(1, recipient.getId());
                if (recipient.getAddress() == null) {
                    ggSqliteStatement.bindNull(2);
                } else {
                    ggSqliteStatement.bindString(2, recipient.getAddress());
                }
                final JsonConverters converters4 = MessageDaoImpl.getConverters(messageDaoImpl);
                final Contact contact = recipient.getContact();
                // Only the null check on the converters is kept from this object. The contact JSON
                // itself is built inline with Gson.
                converters4.getClass();
                String json;
                // A missing contact is stored as an empty string, not NULL. Readers of this column
                // must treat "" as no contact.
                if (contact != null) {
                    json = new Gson().toJson(contact);
                    Intrinsics.checkNotNullExpressionValue(json, "Gson().toJson(contact)");
                } else {
                    json = "";
                }
                // Column 3 always gets a string: either the contact's JSON or the empty string
                // chosen above.
                ggSqliteStatement.bindString(3, json);
                // lastUpdate is stored as a plain long.
                ggSqliteStatement.bindLong(4, recipient.getLastUpdate());
                return;
            }
            case 4: {
                final PhoneNumber phoneNumber = (PhoneNumber) entity;
                // Phone-number ids are bound as given, with no nullif wrapper.
                ggSqliteStatement.bindLong(1, phoneNumber.getId());
                if (phoneNumber.getAccountType() == null) {
                    ggSqliteStatement.bindNull(2);
                } else {
                    ggSqliteStatement.bindString(2, phoneNumber.getAccountType());
                }
                if (phoneNumber.getContactAddress() == null) {
                    ggSqliteStatement.bindNull(3);
                } else {
                    ggSqliteStatement.bindString(3, phoneNumber.getContactAddress());
                }
                if (phoneNumber.getType() == null) {
                    ggSqliteStatement.bindNull(4);
                } else {
                    ggSqliteStatement.bindString(4, phoneNumber.getType());
                }
                // isSelected and isDefault are stored as 1 or 0 in the last two columns, which
                // matches the six placeholders in the phone number query.
                ggSqliteStatement.bindLong(5, phoneNumber.isSelected() ? 1 : 0);
                ggSqliteStatement.bindLong(6, phoneNumber.isDefault() ? 1 : 0);
                return;
            }
            case 5: {
                // This table's column list starts with the lookup key rather than a numeric id.
                final Contact contact2 = (Contact) entity;
                // A null lookup key is bound as NULL, even though this is the table's first
                // column.
                if (contact2.getLookupKey() == null) {
                    ggSqliteStatement.bindNull(1);
                } else {
                    ggSqliteStatement.bindString(1, contact2.getLookupKey());
                }
                final JsonConverters converters5 = MessageDaoImpl.getConverters(messageDaoImpl);
                final ArrayList<PhoneNumber> numbers = contact2.getNumbers();
                converters5.getClass();
                // A null numbers list is rejected with an exception rather than being stored as
                // NULL.
                Intrinsics.checkNotNullParameter(numbers, "numbers");
                // An empty numbers list is stored as "[]".
                final String json2 = new Gson().toJson(numbers);
                Intrinsics.checkNotNullExpressionValue(json2, "Gson().toJson(numbers)");
                ggSqliteStatement.bindString(2, json2);
                if (contact2.getName() == null) {
                    ggSqliteStatement.bindNull(3);
                } else {
                    ggSqliteStatement.bindString(3, contact2.getName());
                }
                if (contact2.getPhotoUri() == null) {
                    ggSqliteStatement.bindNull(4);
                } else {
                    ggSqliteStatement.bindString(4, contact2.getPhotoUri());
                }
                // starred is stored as 1 or 0, and lastUpdate fills the sixth and last
                // placeholder.
                ggSqliteStatement.bindLong(5, contact2.getStarred() ? 1 : 0);
                ggSqliteStatement.bindLong(6, contact2.getLastUpdate());
                return;
            }
            case 6: {
                final Starred starred = (Starred) entity;
                // Bound to the nullif(?, 0) placeholder, so an id of 0 is stored as NULL.
                ggSqliteStatement.bindLong(1, starred.getId());
                // threadId and contentId are bound as plain longs, without nullif.
                ggSqliteStatement.bindLong(2, starred.getThreadId());
                ggSqliteStatement.bindLong(3, starred.getContentId());
                if (starred.getAddress() == null) {
                    ggSqliteStatement.bindNull(4);
                } else {
                    ggSqliteStatement.bindString(4, starred.getAddress());
                }
                final JsonConverters converters6 = MessageDaoImpl.getConverters(messageDaoImpl);
                final ArrayList<Long> recipientIds = starred.getRecipientIds();
                converters6.getClass();
                // Uses the same recipient-id converter as conversations, so this column's JSON has
                // the same format as conversation_table's recipientsIds.
                ggSqliteStatement.bindString(5, JsonConverters.recipientIdsToJson(recipientIds));
                ggSqliteStatement.bindLong(6, starred.getDate());
                ggSqliteStatement.bindLong(7, starred.getStarredTime());
                if (starred.getType() == null) {
                    ggSqliteStatement.bindNull(8);
                } else {
                    ggSqliteStatement.bindString(8, starred.getType());
                }
                if (starred.getBody() == null) {
                    ggSqliteStatement.bindNull(9);
                } else {
                    ggSqliteStatement.bindString(9, starred.getBody());
                }
                if (starred.getSubject() == null) {
                    ggSqliteStatement.bindNull(10);
                } else {
                    ggSqliteStatement.bindString(10, starred.getSubject());
                }
                final JsonConverters converters7 = MessageDaoImpl.getConverters(messageDaoImpl);
                final List<MmsPart> parts2 = starred.getParts();
                converters7.getClass();
                // Uses the same parts converter as messages, so starred_table.parts and
                // messages_table.parts hold the same JSON shape. This closes the 11 starred
                // placeholders.
                ggSqliteStatement.bindString(11, JsonConverters.mmsPartsToJson(parts2));
                return;
            }
            // Any kind other than 0 to 6 lands here and is treated as a ScheduledMessage.
            default: {
                // The cast fails with ClassCastException when a non-ScheduledMessage entity
                // reaches this branch, for example when a bad kind such as 9 is paired with a
                // Message.
                final ScheduledMessage scheduledMessage = (ScheduledMessage) entity;
                // Follows the same nullif(?, 0) rule as the starred id: 0 is stored as NULL.
                ggSqliteStatement.bindLong(1, scheduledMessage.getId());
                // date and subId are bound as plain longs at indices 2 and 3.
                ggSqliteStatement.bindLong(2, scheduledMessage.getDate());
                ggSqliteStatement.bindLong(3, scheduledMessage.getSubId());
                final JsonConverters converters8 = MessageDaoImpl.getConverters(messageDaoImpl);
                final ArrayList<Long> recipientsListIds = scheduledMessage.getRecipientsListIds();
                converters8.getClass();
                // The recipient id list is serialized with the shared converter, as in the
                // conversation and starred cases.
                ggSqliteStatement.bindString(4, JsonConverters.recipientIdsToJson(recipientsListIds));
                final JsonConverters converters9 = MessageDaoImpl.getConverters(messageDaoImpl);
                final List<String> address = scheduledMessage.getAddress();
                converters9.getClass();
                // Gson writes a null list as the text "null" and an empty one as "[]". Both are
                // bound as strings.
                final String json3 = new Gson().toJson(address);
                if (json3 == null) {
                    ggSqliteStatement.bindNull(5);
                } else {
                    ggSqliteStatement.bindString(5, json3);
                }
                final JsonConverters converters10 = MessageDaoImpl.getConverters(messageDaoImpl);
                final List<String> recipientsNameList = scheduledMessage.getRecipientsNameList();
                converters10.getClass();
                // recipientsNameList follows the same Gson-then-null-check steps as address, and
                // fills column 6.
                final String json4 = new Gson().toJson(recipientsNameList);
                if (json4 == null) {
                    ggSqliteStatement.bindNull(6);
                } else {
                    ggSqliteStatement.bindString(6, json4);
                }
                if (scheduledMessage.getName() == null) {
                    ggSqliteStatement.bindNull(7);
                } else {
                    ggSqliteStatement.bindString(7, scheduledMessage.getName());
                }
                // sendAsGroup is stored as 1 or 0.
                ggSqliteStatement.bindLong(8, scheduledMessage.getSendAsGroup() ? 1 : 0);
                if (scheduledMessage.getBody() == null) {
                    ggSqliteStatement.bindNull(9);
                } else {
                    ggSqliteStatement.bindString(9, scheduledMessage.getBody());
                }
                final JsonConverters converters11 = MessageDaoImpl.getConverters(messageDaoImpl);
                final List<String> attachmentsList = scheduledMessage.getAttachmentsList();
                converters11.getClass();
                // The attachments list is encoded the same way as the two string lists above, and
                // fills column 10.
                final String json5 = new Gson().toJson(attachmentsList);
                if (json5 == null) {
                    ggSqliteStatement.bindNull(10);
                } else {
                    ggSqliteStatement.bindString(10, json5);
                }
                // threadId is the 11th and last placeholder of the schedule query. There is no
                // return, because nothing follows the switch.
                ggSqliteStatement.bindLong(11, scheduledMessage.getThreadId());
            }
        }
    }

    /**
     * Every kind uses INSERT OR REPLACE, so a row that collides with an existing key replaces the
     * old row instead of failing. Placeholder counts must match bind: 27 for messages, 7 for
     * parts, 19 for conversations, 4 for recipients, 6 for phone numbers, 6 for contacts, 11 for
     * starred and 11 for scheduled messages.
     */
    @Override
    public final String createQuery() {
        // Switches on the same field as bind, and the default branch again means scheduled
        // messages. Changing a case here requires the matching change in bind.
        switch (this.kind) {
            case 0: {
                // Only the last placeholder, id, is wrapped in nullif. That is why bind writes id
                // at index 27.
                return "INSERT OR REPLACE INTO `messages_table` (`threadId`,`contentId`,`address`,`boxId`,`type`,`date`,`dateSent`,`seen`,`read`,`locked`,`subId`,`starred`,`body`,`errorCode`,`deliveryStatus`,`mmsDeliveryStatusString`,`readReportString`,`errorType`,`messageSize`,`messageType`,`messageCatType`,`mmsStatus`,`subject`,`otpCode`,`parts`,`messageLanguage`,`id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,nullif(?, 0))";
            }
            case 1: {
                // Seven plain placeholders, with no nullif, so a part id of 0 is inserted as 0.
                return "INSERT OR REPLACE INTO `mms_part` (`id`,`messageId`,`type`,`seq`,`name`,`text`,`data`) VALUES (?,?,?,?,?,?,?)";
            }
            case 2: {
                // All 19 placeholders are plain, so the conversation id is inserted exactly as
                // bound.
                return "INSERT OR REPLACE INTO `conversation_table` (`id`,`archived`,`blocked`,`pinned`,`recipientsIds`,`recipients`,`date`,`snippet`,`unReadMessageCount`,`regExCheck`,`lastMessage`,`unread`,`draft`,`messageCatType`,`messageCount`,`otpCode`,`blockReason`,`name`,`shortCode`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
            case 3: {
                // The contact column receives either JSON or the empty string, never NULL.
                return "INSERT OR REPLACE INTO `recipient_table` (`id`,`address`,`contact`,`lastUpdate`) VALUES (?,?,?,?)";
            }
            case 4: {
                // isSelected and isDefault come last and hold 1 or 0 from bind.
                return "INSERT OR REPLACE INTO `phone_number_table` (`id`,`accountType`,`contactAddress`,`type`,`isSelected`,`isDefault`) VALUES (?,?,?,?,?,?)";
            }
            case 5: {
                // lookupKey is the first column and no id column is listed for this table.
                return "INSERT OR REPLACE INTO `contact_table` (`lookupKey`,`numbers`,`name`,`photoUri`,`starred`,`lastUpdate`) VALUES (?,?,?,?,?,?)";
            }
            case 6: {
                // The first placeholder, id, is wrapped in nullif, matching bind index 1.
                return "INSERT OR REPLACE INTO `starred_table` (`id`,`threadId`,`contentId`,`address`,`recipientIds`,`date`,`starredTime`,`type`,`body`,`subject`,`parts`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
            }
            default: {
                // As with starred rows, nullif turns an id of 0 into NULL while any other id, such
                // as 42, is stored unchanged as 42.
                return "INSERT OR REPLACE INTO `schedule_message_table` (`id`,`date`,`subId`,`recipientsListIds`,`address`,`recipientsNameList`,`name`,`sendAsGroup`,`body`,`attachmentsList`,`threadId`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
            }
        }
    }
}
