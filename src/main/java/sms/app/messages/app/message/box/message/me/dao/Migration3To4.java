/*
 * Moves the schema from version 3 to 4 by adding two integer columns to the conversation table and
 * a language column to the messages table. Existing conversations get 0 in both new columns, and
 * existing messages get 'en'.
 */
package sms.app.messages.app.message.box.message.me.dao;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.room.migration.Migration;

public final class Migration3To4 extends Migration {

    public static final Migration3To4 INSTANCE = new Migration3To4();

    public Migration3To4() {
        super(3, 4);
    }

    @Override
    public final void migrate(SupportSQLiteDatabase database) {
        database.execSQL("ALTER TABLE conversation_table ADD COLUMN unReadMessageCount INTEGER NOT NULL DEFAULT 0");
        database.execSQL("ALTER TABLE conversation_table ADD COLUMN regExCheck INTEGER NOT NULL DEFAULT 0");
        database.execSQL("ALTER TABLE messages_table ADD COLUMN messageLanguage TEXT NOT NULL DEFAULT 'en'");
    }
}
