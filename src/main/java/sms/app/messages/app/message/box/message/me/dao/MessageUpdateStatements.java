/*
 * Maps an integer selector to one fixed SQL statement that Room's shared-statement mechanism
 * compiles and reuses, covering updates and deletes on the messages, conversation, phone number,
 * contact, starred and schedule tables. The caller chooses the statement by passing its kind at
 * construction. It then binds the ? placeholders in the order they appear in the returned text.
 */
package sms.app.messages.app.message.box.message.me.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class MessageUpdateStatements extends SharedSQLiteStatement {
    /**
     * Selector read by createQuery; being final, a given instance always produces the same SQL.
     */
    public final int kind;

    public MessageUpdateStatements(final RoomDatabase appDatabase, final int kind) {
        // The superclass compiles the text returned by createQuery against this database.
        super(appDatabase);
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        switch (this.kind) {
            // Any kind outside 0 to 20, including negatives, lands here and removes every row of
            // messages_table, since this DELETE has no WHERE clause.
            default: {
                return "DELETE FROM messages_table";
            }
            case 0: {
                return "UPDATE conversation_table SET messageCatType = ? WHERE id = ?";
            }
            case 1: {
                return "UPDATE messages_table SET seen = ?, read = ? WHERE threadId = ?";
            }
            case 2: {
                // unReadMessageCount is reset to 0 in the same statement, so only unread and id
                // are bound.
                return "UPDATE conversation_table SET unread = ?, unReadMessageCount = 0 WHERE id = ?";
            }
            case 3: {
                return "UPDATE conversation_table SET lastMessage = ? WHERE id = ?";
            }
            case 4: {
                return "UPDATE conversation_table SET date = ?, lastMessage = ?, messageCatType = ? WHERE id = ?";
            }
            case 5: {
                return "UPDATE conversation_table SET snippet = ?, date = ?, messageCatType = ? WHERE id = ?";
            }
            case 6: {
                return "UPDATE messages_table SET starred = ? WHERE contentId = ?";
            }
            case 7: {
                // Only the id is bound; lastMessage is written as a literal NULL.
                return "UPDATE conversation_table SET lastMessage = null WHERE id = ?";
            }
            case 8: {
                return "UPDATE conversation_table SET draft = ? WHERE id = ?";
            }
            case 9: {
                return "UPDATE messages_table SET errorCode = ?, boxId = ? WHERE contentId = ?";
            }
            case 10: {
                return "UPDATE messages_table SET boxId = ? WHERE contentId = ?";
            }
            case 11: {
                return "UPDATE messages_table SET deliveryStatus = ?, dateSent = ?, read = ? WHERE contentId = ?";
            }
            case 12: {
                return "UPDATE messages_table SET deliveryStatus = ?, dateSent = ?, read = ?, errorCode = ? WHERE contentId = ?";
            }
            case 13: {
                return "UPDATE conversation_table SET name = ? WHERE id = ?";
            }
            case 14: {
                // Only the matched row changes, and other rows keep their isDefault value.
                return "UPDATE phone_number_table SET isDefault = 1 WHERE id=?";
            }
            case 15: {
                return "UPDATE conversation_table SET recipients = ? WHERE id = ?";
            }
            case 16: {
                return "UPDATE conversation_table SET regExCheck = ? WHERE id = ?";
            }
            case 17: {
                return "UPDATE messages_table SET otpCode = ?, messageLanguage = ?, messageCatType = ? WHERE contentId = ?";
            }
            case 18: {
                // Like the default case, this takes no parameters and has no WHERE clause, so it
                // clears every contact row.
                return "DELETE FROM contact_table";
            }
            case 19: {
                return "DELETE FROM starred_table WHERE contentId = ?";
            }
            case 20: {
                return "DELETE FROM schedule_message_table WHERE id = ?";
            }
        }
    }
}
