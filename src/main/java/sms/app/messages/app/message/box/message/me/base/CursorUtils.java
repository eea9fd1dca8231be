package sms.app.messages.app.message.box.message.me.base;

import android.database.Cursor;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

// Maps every row of a cursor through a function; the cursor is not closed here.
public final class CursorUtils {

    private CursorUtils() {
    }

    /**
     * Reads the rows from the first one on, whatever the cursor's position was, and gives the
     * mapped values in row order.
     */
    public static ArrayList mapCursor(Cursor cursor, Function1 mapper) {
        ArrayList result = new ArrayList(cursor.getCount());
        cursor.moveToPosition(-1);
        while (cursor.moveToNext()) {
            result.add(mapper.invoke(cursor));
        }
        return result;
    }

    public static ArrayList mapRows(Cursor cursor, Function1 mapper) {
        return mapCursor(cursor, mapper);
    }
}
