package sms.app.messages.app.message.box.message.me.base;

import android.database.Cursor;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

// The sync jobs' name for CursorUtils.mapCursor: every row through the mapper, cursor left open.
public final class CursorHelper {

    private CursorHelper() {
    }

    public static ArrayList mapAll(Cursor cursor, Function1 mapper) {
        return CursorUtils.mapCursor(cursor, mapper);
    }
}
