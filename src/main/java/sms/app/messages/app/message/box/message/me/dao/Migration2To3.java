/*
 * Moves the schema from version 2 to 3 by adding a required name column to the scheduled message
 * table; existing rows receive an empty string.
 */
package sms.app.messages.app.message.box.message.me.dao;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.room.migration.Migration;

public final class Migration2To3 extends Migration {

    public static final Migration2To3 INSTANCE = new Migration2To3();

    public Migration2To3() {
        super(2, 3);
    }

    @Override
    public final void migrate(SupportSQLiteDatabase database) {
        database.execSQL("ALTER TABLE schedule_message_table ADD COLUMN name TEXT NOT NULL DEFAULT ''");
    }
}
