package sms.app.messages.app.message.box.message.data_module.database;

import androidx.room.RoomDatabase;

import sms.app.messages.app.message.box.message.me.dao.MessageDaoImpl;
import sms.app.messages.app.message.box.message.me.dao.MigrationMarker;

/**
 * The app's Room database "MessageAppDb", schema version 4. No annotation processor runs, so
 * {@link SmsDatabase_Impl} is written by hand the way Room would generate it.
 */
public abstract class SmsDatabase extends RoomDatabase {

    public abstract MigrationMarker smsDao();

    public abstract MessageDaoImpl messageDao();
}
