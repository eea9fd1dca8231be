package sms.app.messages.app.message.box.message.me.conversationcategory;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import sms.app.messages.app.message.box.message.base_module.model.MmsPart;

/**
 * Reads the parts of an MMS message from the telephony provider and turns each row into an
 * MmsPart.
 */
public class CursorProvider {
    private static final Uri PART_URI = Uri.parse("content://mms/part");

    private final Context context;

    public CursorProvider(Context context) {
        this.context = context;
    }

    public static Uri partUri() {
        return PART_URI;
    }

    /** The parts of the MMS message with this id, in their order in the message. */
    public Cursor queryParts(long messageId) {
        return context.getContentResolver().query(PART_URI, null, "mid = ?",
                new String[]{String.valueOf(messageId)}, "seq");
    }

    public Cursor query(long messageId) {
        return queryParts(messageId);
    }

    public MmsPart mapPart(Cursor cursor) {
        MmsPart part = new MmsPart();
        part.setId(cursor.getLong(cursor.getColumnIndexOrThrow("_id")));
        part.setMessageId(cursor.getLong(cursor.getColumnIndexOrThrow("mid")));
        part.setType(string(cursor, "ct"));
        part.setSeq(cursor.getInt(cursor.getColumnIndexOrThrow("seq")));
        part.setName(string(cursor, "name"));
        part.setText(string(cursor, "text"));
        part.setData(string(cursor, "_data"));
        return part;
    }

    public MmsPart fromCursor(Cursor cursor) {
        return mapPart(cursor);
    }

    private static String string(Cursor cursor, String column) {
        int index = cursor.getColumnIndex(column);
        return index < 0 || cursor.isNull(index) ? null : cursor.getString(index);
    }
}
