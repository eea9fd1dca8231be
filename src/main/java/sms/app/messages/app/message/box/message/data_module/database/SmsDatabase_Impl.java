/*
 * Opens the app's Room database at schema version 4. The open helper's delegate creates the eight
 * tables on a fresh file, drops them by name when Room rebuilds the file, and starts the
 * invalidation tracker on every open. Both DAO accessors hand out one lazily built MessageDaoImpl.
 * TABLES is the single list that dropAllTables, the invalidation tracker and clearAllTables share,
 * so a table added to createAllTables must also be added there to be dropped, observed and
 * cleared.
 */
package sms.app.messages.app.message.box.message.data_module.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import sms.app.messages.app.message.box.message.me.dao.MessageDaoImpl;
import sms.app.messages.app.message.box.message.me.dao.MigrationMarker;

/**
 * What Room's annotation processor would generate for {@link SmsDatabase}: the version 4 tables
 * (column lists as in the insert statements of me.dao) and the one DAO.
 */
public final class SmsDatabase_Impl extends SmsDatabase {
    /**
     * The names must match the CREATE TABLE statements exactly, because the tracker and
     * performClear use them as given.
     */
    static final String[] TABLES = {"messages_table", "mms_part", "conversation_table", "recipient_table",
            "phone_number_table", "contact_table", "starred_table", "schedule_message_table"};

    /**
     * Volatile, so the double-checked lock in messageDao publishes a fully built DAO to other
     * threads.
     */
    private volatile MessageDaoImpl dao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // Room compares the 4 with the file's version. The two strings after the delegate are the
        // identity hash and the legacy hash that Room records for this schema and checks when it
        // opens the file.
        RoomOpenHelper callback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(4) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // AUTOINCREMENT on id means SQLite never reuses the id of a deleted message.
                // messageLanguage is the only column here with a SQL default ('en').
                db.execSQL("CREATE TABLE IF NOT EXISTS `messages_table` (`threadId` INTEGER NOT NULL, `contentId` INTEGER NOT NULL, `address` TEXT NOT NULL, `boxId` INTEGER NOT NULL, `type` TEXT NOT NULL, `date` INTEGER NOT NULL, `dateSent` INTEGER NOT NULL, `seen` INTEGER NOT NULL, `read` INTEGER NOT NULL, `locked` INTEGER NOT NULL, `subId` INTEGER NOT NULL, `starred` INTEGER NOT NULL, `body` TEXT NOT NULL, `errorCode` INTEGER NOT NULL, `deliveryStatus` INTEGER NOT NULL, `mmsDeliveryStatusString` TEXT, `readReportString` TEXT, `errorType` INTEGER NOT NULL, `messageSize` INTEGER NOT NULL, `messageType` INTEGER NOT NULL, `messageCatType` INTEGER NOT NULL, `mmsStatus` INTEGER NOT NULL, `subject` TEXT NOT NULL, `otpCode` TEXT, `parts` TEXT NOT NULL, `messageLanguage` TEXT DEFAULT 'en', `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `mms_part` (`id` INTEGER NOT NULL, `messageId` INTEGER NOT NULL, `type` TEXT, `seq` INTEGER NOT NULL, `name` TEXT, `text` TEXT, `data` TEXT, PRIMARY KEY(`id`))");
                // The DEFAULT 0 on unReadMessageCount and regExCheck lets a row inserted without
                // them still meet NOT NULL.
                db.execSQL("CREATE TABLE IF NOT EXISTS `conversation_table` (`id` INTEGER NOT NULL, `archived` INTEGER NOT NULL, `blocked` INTEGER NOT NULL, `pinned` INTEGER NOT NULL, `recipientsIds` TEXT NOT NULL, `recipients` TEXT NOT NULL, `date` INTEGER NOT NULL, `snippet` TEXT NOT NULL, `unReadMessageCount` INTEGER NOT NULL DEFAULT 0, `regExCheck` INTEGER NOT NULL DEFAULT 0, `lastMessage` TEXT, `unread` INTEGER NOT NULL, `draft` TEXT NOT NULL, `messageCatType` INTEGER NOT NULL, `messageCount` INTEGER NOT NULL, `otpCode` TEXT, `blockReason` TEXT, `name` TEXT NOT NULL, `shortCode` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `recipient_table` (`id` INTEGER NOT NULL, `address` TEXT NOT NULL, `contact` TEXT, `lastUpdate` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `phone_number_table` (`id` INTEGER NOT NULL, `accountType` TEXT, `contactAddress` TEXT NOT NULL, `type` TEXT NOT NULL, `isSelected` INTEGER NOT NULL, `isDefault` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // Contacts are keyed by the text lookupKey, not by a numeric id.
                db.execSQL("CREATE TABLE IF NOT EXISTS `contact_table` (`lookupKey` TEXT NOT NULL, `numbers` TEXT NOT NULL, `name` TEXT NOT NULL, `photoUri` TEXT, `starred` INTEGER NOT NULL, `lastUpdate` INTEGER NOT NULL, PRIMARY KEY(`lookupKey`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `starred_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `threadId` INTEGER NOT NULL, `contentId` INTEGER NOT NULL, `address` TEXT, `recipientIds` TEXT NOT NULL, `date` INTEGER NOT NULL, `starredTime` INTEGER NOT NULL, `type` TEXT, `body` TEXT, `subject` TEXT, `parts` TEXT NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `schedule_message_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `date` INTEGER NOT NULL, `subId` INTEGER NOT NULL, `recipientsListIds` TEXT NOT NULL, `address` TEXT, `recipientsNameList` TEXT, `name` TEXT NOT NULL DEFAULT '', `sendAsGroup` INTEGER NOT NULL, `body` TEXT, `attachmentsList` TEXT, `threadId` INTEGER NOT NULL)");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                // IF EXISTS keeps the drop harmless when a table was never created, for example on
                // a file from an older schema.
                for (String table : TABLES) {
                    db.execSQL("DROP TABLE IF EXISTS `" + table + "`");
                }
            }

            // Nothing is seeded when the file is first created.
            @Override
            public void onCreate(SupportSQLiteDatabase db) {
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // Runs on every open, so the tracker is bound to this connection before any
                // observed query runs.
                internalInitInvalidationTracker(db);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // Treats any existing schema as valid, so Room does not compare the file's columns
                // with createAllTables.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "0d3f1c5e8a7b4c2e9f6a1b3d5c7e9f01", "5a2c4e6f8b0d1f3a5c7e9b1d3f5a7c9e");
        // The file name and the open-helper factory both come from the builder's
        // DatabaseConfiguration; the factory wraps the callback built above.
        SupportSQLiteOpenHelper.Configuration configuration = SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name).callback(callback).build();
        return config.sqliteOpenHelperFactory.create(configuration);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Watches the same TABLES, so observed queries on any of these tables are invalidated
        // after writes to them.
        return new InvalidationTracker(this, TABLES);
    }

    @Override
    public void clearAllTables() {
        // false: no foreign-key handling is needed. performClear deletes the rows of every table
        // in TABLES and keeps the schema.
        performClear(false, TABLES);
    }

    @Override
    public MigrationMarker smsDao() {
        // Both accessors return the same instance, since MessageDaoImpl also serves as the
        // MigrationMarker.
        return messageDao();
    }

    @Override
    public MessageDaoImpl messageDao() {
        // Double-checked locking: the unsynchronized read is the fast path, and the second check
        // inside the lock stops two threads that both saw null from building two DAOs.
        if (dao == null) {
            synchronized (this) {
                if (dao == null) {
                    dao = new MessageDaoImpl(this);
                }
            }
        }
        return dao;
    }
}
