/*
 * Moves the phone number table from schema version 1 to 2 by rebuilding it, carrying the old
 * address column over as contactAddress.
 */
package sms.app.messages.app.message.box.message.me.dao;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.room.migration.Migration;

public final class Migration1To2 extends Migration {

    public static final Migration1To2 INSTANCE = new Migration1To2();

    public Migration1To2() {
        super(1, 2);
    }

    @Override
    public final void migrate(SupportSQLiteDatabase database) {
        database.execSQL("CREATE TABLE IF NOT EXISTS `phone_number_table_new` (`isSelected` INTEGER NOT NULL, `contactAddress` TEXT NOT NULL, `isDefault` INTEGER NOT NULL, `id` INTEGER NOT NULL, `type` TEXT NOT NULL, `accountType` TEXT, PRIMARY KEY(`id`))");
        // The steps must run in this order: copy the rows first, then drop the old table, then
        // rename the new one into place. A NULL in any column now marked NOT NULL makes the copy
        // fail.
        database.execSQL("INSERT INTO phone_number_table_new (`isSelected`, `contactAddress`, `isDefault`, `id`, `type`, `accountType`) SELECT `isSelected`, `address`, `isDefault`, `id`, `type`, `accountType` FROM phone_number_table");
        database.execSQL("DROP TABLE phone_number_table");
        database.execSQL("ALTER TABLE phone_number_table_new RENAME TO phone_number_table");
    }
}
