/*
 * Stand-in for Android's telephony provider (authorities "sms", "mms", "mms-sms"), which Robolectric does not
 * serve: a small SQLite-backed ContentProvider with the tables, columns and URIs the app queries, inserts,
 * updates and deletes. The app never registers it; the start command and the tests do, for each of the three
 * authorities (all instances share one database, so each creates the tables only if another has not yet), as a
 * phone's system would.
 */
package com.android.providers.telephony;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import java.util.List;

public class TelephonyProvider extends ContentProvider {
    private static final String DB = "telephony-stand-in.db";
    private SQLiteOpenHelper helper;

    public static final String[] AUTHORITIES = {"sms", "mms", "mms-sms"};

    @Override
    public boolean onCreate() {
        helper = new SQLiteOpenHelper(getContext(), DB, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE IF NOT EXISTS sms (_id INTEGER PRIMARY KEY AUTOINCREMENT, thread_id INTEGER, address TEXT,"
                        + " person INTEGER, date INTEGER DEFAULT 0, date_sent INTEGER DEFAULT 0, read INTEGER DEFAULT 0,"
                        + " seen INTEGER DEFAULT 0, status INTEGER DEFAULT -1, type INTEGER DEFAULT 1, body TEXT,"
                        + " subject TEXT, service_center TEXT, locked INTEGER DEFAULT 0, error_code INTEGER DEFAULT 0,"
                        + " sub_id INTEGER DEFAULT -1, creator TEXT, protocol INTEGER, reply_path_present INTEGER)");
                db.execSQL("CREATE TABLE IF NOT EXISTS pdu (_id INTEGER PRIMARY KEY AUTOINCREMENT, thread_id INTEGER,"
                        + " date INTEGER DEFAULT 0, date_sent INTEGER DEFAULT 0, msg_box INTEGER DEFAULT 1,"
                        + " read INTEGER DEFAULT 0, seen INTEGER DEFAULT 0, sub TEXT, sub_cs INTEGER, ct_t TEXT,"
                        + " m_type INTEGER, v INTEGER, m_id TEXT, tr_id TEXT, st INTEGER, resp_st INTEGER, retr_st INTEGER,"
                        + " m_size INTEGER, exp INTEGER, locked INTEGER DEFAULT 0, sub_id INTEGER DEFAULT -1,"
                        + " text_only INTEGER DEFAULT 0, creator TEXT, ct_l TEXT, pri INTEGER, d_rpt INTEGER, rr INTEGER,"
                        + " m_cls TEXT, rpt_a INTEGER, retr_txt TEXT, retr_txt_cs INTEGER, read_status INTEGER, ct_cls INTEGER,"
                        + " resp_txt TEXT, d_tm INTEGER)");
                db.execSQL("CREATE TABLE IF NOT EXISTS part (_id INTEGER PRIMARY KEY AUTOINCREMENT, mid INTEGER, seq INTEGER DEFAULT 0,"
                        + " ct TEXT, name TEXT, chset INTEGER, cd TEXT, fn TEXT, cid TEXT, cl TEXT, ctt_s INTEGER,"
                        + " ctt_t TEXT, _data TEXT, text TEXT)");
                db.execSQL("CREATE TABLE IF NOT EXISTS addr (_id INTEGER PRIMARY KEY AUTOINCREMENT, msg_id INTEGER,"
                        + " contact_id INTEGER, address TEXT, type INTEGER, charset INTEGER)");
                db.execSQL("CREATE TABLE IF NOT EXISTS canonical_addresses (_id INTEGER PRIMARY KEY AUTOINCREMENT, address TEXT)");
                db.execSQL("CREATE TABLE IF NOT EXISTS threads (_id INTEGER PRIMARY KEY AUTOINCREMENT, date INTEGER DEFAULT 0,"
                        + " message_count INTEGER DEFAULT 0, recipient_ids TEXT, snippet TEXT, snippet_cs INTEGER DEFAULT 0,"
                        + " read INTEGER DEFAULT 1, archived INTEGER DEFAULT 0, type INTEGER DEFAULT 0,"
                        + " error INTEGER DEFAULT 0, has_attachment INTEGER DEFAULT 0)");
                db.execSQL("CREATE TABLE IF NOT EXISTS pending_msgs (_id INTEGER PRIMARY KEY AUTOINCREMENT, proto_type INTEGER,"
                        + " msg_id INTEGER, msg_type INTEGER, err_type INTEGER, err_code INTEGER, retry_index INTEGER,"
                        + " due_time INTEGER, last_try INTEGER, sub_id INTEGER)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        return true;
    }

    /** The table a URI names and, for ".../N" URIs, the row id it adds to the selection. */
    private static final class Target {
        String table;
        String where;
        Integer box;
    }

    private static Target target(Uri uri) {
        Target t = new Target();
        List<String> seg = uri.getPathSegments();
        String authority = uri.getAuthority();
        String first = seg.isEmpty() ? "" : seg.get(0);
        if ("sms".equals(authority)) {
            t.table = "sms";
            t.box = smsBox(first);
            if (t.box != null && t.box > 0) t.where = "type = " + t.box;
            String last = seg.isEmpty() ? "" : seg.get(seg.size() - 1);
            if (last.matches("\\d+")) t.where = "_id = " + last;
        } else if ("mms".equals(authority)) {
            if (first.equals("part")) {
                t.table = "part";
                if (seg.size() > 1) t.where = "_id = " + seg.get(1);
            } else if (first.matches("\\d+") && seg.size() > 1) {
                t.table = seg.get(1).equals("addr") ? "addr" : "part";
                t.where = (t.table.equals("addr") ? "msg_id = " : "mid = ") + first;
            } else {
                t.table = "pdu";
                t.box = mmsBox(first);
                if (t.box != null && t.box > 0) t.where = "msg_box = " + t.box;
                String last = seg.isEmpty() ? "" : seg.get(seg.size() - 1);
                if (last.matches("\\d+")) t.where = "_id = " + last;
            }
        } else {
            if (first.equals("canonical-addresses")) {
                t.table = "canonical_addresses";
            } else if (first.equals("canonical-address")) {
                t.table = "canonical_addresses";
                t.where = "_id = " + seg.get(1);
            } else if (first.equals("pending")) {
                t.table = "pending_msgs";
            } else {
                t.table = "threads";
                if (seg.size() > 1 && seg.get(1).matches("\\d+")) t.where = "_id = " + seg.get(1);
            }
        }
        return t;
    }

    private static Integer smsBox(String segment) {
        switch (segment) {
            case "inbox": return 1;
            case "sent": return 2;
            case "draft": return 3;
            case "outbox": return 4;
            case "failed": return 5;
            case "queued": return 6;
            default: return null;
        }
    }

    private static Integer mmsBox(String segment) {
        switch (segment) {
            case "inbox": return 1;
            case "sent": return 2;
            case "drafts": return 3;
            case "outbox": return 4;
            default: return null;
        }
    }

    private static String and(String a, String b) {
        if (a == null || a.isEmpty()) return b;
        if (b == null || b.isEmpty()) return a;
        return "(" + a + ") AND (" + b + ")";
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        SQLiteDatabase db = helper.getWritableDatabase();
        List<String> seg = uri.getPathSegments();
        if ("mms-sms".equals(uri.getAuthority()) && !seg.isEmpty() && seg.get(0).equals("threadID")) {
            MatrixCursor cursor = new MatrixCursor(new String[] {"_id"});
            cursor.addRow(new Object[] {threadFor(db, uri.getQueryParameters("recipient"))});
            return cursor;
        }
        // Unlike Android's provider, which honours projection here, this stub ignores it and
        // always returns these twelve union columns.
        if ("mms-sms".equals(uri.getAuthority()) && !seg.isEmpty() && seg.get(0).equals("conversations")
                && seg.size() > 1) {
            // The messages of one thread, SMS and MMS together, as the platform's union view gives them.
            String union = "SELECT _id, thread_id, address, body, date, date_sent, read, type, status, 'sms' AS"
                    + " transport_type, NULL AS msg_box, sub_id FROM sms WHERE thread_id = " + Long.parseLong(seg.get(1))
                    + " UNION ALL SELECT _id, thread_id, NULL, NULL, date * 1000, date_sent, read, NULL, st, 'mms',"
                    + " msg_box, sub_id FROM pdu WHERE thread_id = " + Long.parseLong(seg.get(1));
            return db.rawQuery("SELECT * FROM (" + union + ")" + (selection != null ? " WHERE " + selection : "")
                    + " ORDER BY " + (sortOrder != null ? sortOrder : "date"), selectionArgs);
        }
        Target t = target(uri);
        return db.query(t.table, projection, and(t.where, selection), selectionArgs, null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        SQLiteDatabase db = helper.getWritableDatabase();
        Target t = target(uri);
        ContentValues row = new ContentValues(values);
        if (t.table.equals("sms")) {
            if (t.box != null && t.box > 0 && !row.containsKey("type")) row.put("type", t.box);
            if (!row.containsKey("date")) row.put("date", System.currentTimeMillis());
            Long thread = row.getAsLong("thread_id");
            if (thread == null || thread <= 0) {
                row.put("thread_id", threadFor(db, java.util.Collections.singletonList(row.getAsString("address"))));
            }
        } else if (t.table.equals("pdu")) {
            if (t.box != null && t.box > 0 && !row.containsKey("msg_box")) row.put("msg_box", t.box);
        } else if (t.table.equals("part") && t.where != null && t.where.startsWith("mid = ")) {
            row.put("mid", Long.parseLong(t.where.substring(6)));
            // A part other than text keeps its data in a file (_data), written through openFile.
            String ct = row.getAsString("ct");
            if (!"text/plain".equals(ct) && !"application/smil".equals(ct)) {
                java.io.File parts = new java.io.File(getContext().getFilesDir(), "parts");
                parts.mkdirs();
                row.put("_data", new java.io.File(parts, "PART_" + System.nanoTime()).getPath());
            }
        } else if (t.table.equals("addr") && t.where != null) {
            row.put("msg_id", Long.parseLong(t.where.substring(t.where.indexOf('=') + 2)));
        }
        long id = db.insert(t.table, null, row);
        if (t.table.equals("sms") || t.table.equals("pdu")) refreshThreads(db);
        notifyChange(uri);
        // As the platform answers, a part is named content://mms/part/N whatever URI inserted it.
        if (t.table.equals("part")) return ContentUris.withAppendedId(Uri.parse("content://mms/part"), id);
        return ContentUris.withAppendedId(uri, id);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        SQLiteDatabase db = helper.getWritableDatabase();
        Target t = target(uri);
        int count = db.update(t.table, values, and(t.where, selection), selectionArgs);
        if (t.table.equals("sms") || t.table.equals("pdu")) refreshThreads(db);
        notifyChange(uri);
        return count;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        SQLiteDatabase db = helper.getWritableDatabase();
        Target t = target(uri);
        int count;
        if (t.table.equals("threads")) {
            // Deleting a conversation deletes its messages; the thread row goes with its last message.
            String threads = "SELECT _id FROM threads WHERE " + (and(t.where, selection) != null ? and(t.where, selection) : "1");
            count = db.delete("sms", "thread_id IN (" + threads + ")", selectionArgs)
                    + db.delete("pdu", "thread_id IN (" + threads + ")", selectionArgs);
            db.execSQL("DELETE FROM threads WHERE _id NOT IN (SELECT thread_id FROM sms)"
                    + " AND _id NOT IN (SELECT thread_id FROM pdu)");
        } else {
            count = db.delete(t.table, and(t.where, selection), selectionArgs);
        }
        refreshThreads(db);
        notifyChange(uri);
        return count;
    }

    /** A part's data file (its _data column), as ContentResolver.openInputStream/openOutputStream reach it. */
    @Override
    public android.os.ParcelFileDescriptor openFile(Uri uri, String mode) throws java.io.FileNotFoundException {
        return openFileHelper(uri, mode);
    }

    @Override
    public String getType(Uri uri) {
        // Gives null for every URI in this stub, whereas Android's telephony provider answers its
        // SMS and MMS URIs with MIME types.
        return null;
    }

    private void notifyChange(Uri uri) {
        Context context = getContext();
        if (context != null) context.getContentResolver().notifyChange(uri, null);
    }

    /** The thread of exactly these recipients, made if there is none (Telephony.Threads.getOrCreateThreadId); one caller at a time, as on a phone. */
    private static synchronized long threadFor(SQLiteDatabase db, List<String> recipients) {
        StringBuilder ids = new StringBuilder();
        for (String address : recipients) {
            long id;
            try (Cursor c = db.query("canonical_addresses", new String[] {"_id"}, "address = ?", new String[] {address},
                    null, null, null)) {
                if (c.moveToFirst()) {
                    id = c.getLong(0);
                } else {
                    ContentValues v = new ContentValues();
                    v.put("address", address);
                    id = db.insert("canonical_addresses", null, v);
                }
            }
            if (ids.length() > 0) ids.append(' ');
            ids.append(id);
        }
        try (Cursor c = db.query("threads", new String[] {"_id"}, "recipient_ids = ?", new String[] {ids.toString()},
                null, null, null)) {
            if (c.moveToFirst()) return c.getLong(0);
        }
        ContentValues v = new ContentValues();
        v.put("recipient_ids", ids.toString());
        v.put("date", System.currentTimeMillis());
        return db.insert("threads", null, v);
    }

    /** Keeps each thread's date, snippet, count and read flag in step with its messages, as the platform does. */
    private static void refreshThreads(SQLiteDatabase db) {
        db.execSQL("UPDATE threads SET"
                + " message_count = (SELECT COUNT(*) FROM sms WHERE thread_id = threads._id)"
                + " + (SELECT COUNT(*) FROM pdu WHERE thread_id = threads._id),"
                + " date = COALESCE((SELECT MAX(date) FROM sms WHERE thread_id = threads._id), date),"
                + " snippet = (SELECT body FROM sms WHERE thread_id = threads._id ORDER BY date DESC LIMIT 1),"
                + " read = CASE WHEN EXISTS (SELECT 1 FROM sms WHERE thread_id = threads._id AND read = 0)"
                + " OR EXISTS (SELECT 1 FROM pdu WHERE thread_id = threads._id AND read = 0) THEN 0 ELSE 1 END");
    }
}
