package sms.app.messages.app.message.box.message.me.queries;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;

/**
 * Provider queries that may fail on some devices (a column such as "sub_id" that the telephony
 * provider does not know): a failure gives a null cursor, not an exception.
 */
public final class CursorQueries {

    private CursorQueries() {
    }

    public static Cursor query(Context context, Uri uri, String[] projection, String selection) {
        try {
            return context.getContentResolver().query(uri, projection, selection, null, null);
        } catch (Exception e) {
            Log.e("MessageAppLog", "query failed for " + uri + ": " + e.getMessage());
            return null;
        }
    }
}
