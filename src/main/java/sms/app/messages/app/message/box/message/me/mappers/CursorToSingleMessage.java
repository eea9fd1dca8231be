package sms.app.messages.app.message.box.message.me.mappers;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import kotlin.Pair;

import sms.app.messages.app.message.box.message.base_module.model.Message;
import sms.app.messages.app.message.box.message.me.conversationcategory.MessageQuery;
import sms.app.messages.app.message.box.message.me.permission.AndroidPermissionChecker;
import sms.app.messages.app.message.box.message.me.prefs.AppPreference;
import sms.app.messages.app.message.box.message.me.provider.ColumnIndexes;

/**
 * Reads one message from a row of the system's message cursor; the DI component builds it for
 * BackupRestoreManager, which reloads a conversation's newest message through it.
 */
public final class CursorToSingleMessage {
    private final Context context;

    public CursorToSingleMessage(Context context) {
        this.context = context;
    }

    /**
     * The messages of one thread, SMS and MMS together, newest first; null when the query fails.
     * The caller closes it.
     */
    public final Cursor lastMessageCursor(long threadId) {
        Uri uri = Uri.parse("content://mms-sms/conversations/" + threadId);
        return context.getContentResolver().query(uri, null, null, null, "date desc");
    }

    /** The message of the cursor's current row, read as the message query reads its rows. */
    public final Message readMessage(Cursor cursor, ColumnIndexes columns) {
        MessageQuery query = new MessageQuery(context, new AppPreference(context), new AndroidPermissionChecker(context));
        return (Message) query.toMessage(new Pair(cursor, columns));
    }
}
