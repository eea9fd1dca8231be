package sms.app.messages.app.message.box.message.me.messages;

import android.app.Activity;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.Telephony;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import sms.app.messages.app.message.box.message.base_module.model.Message;
import sms.app.messages.app.message.box.message.base_module.model.MessageAutoDelete;
import sms.app.messages.app.message.box.message.base_module.model.Starred;
import sms.app.messages.app.message.box.message.me.dao.MessageDaoImpl;
import sms.app.messages.app.message.box.message.me.dao.MigrationMarker;

/**
 * Messages as the telephony provider holds them (content://sms), with the app's copy in
 * messages_table kept in step where a message changes.
 */
public final class MessagesRepository {
    private static final int PAGE_SIZE = 300;

    private final Context context;
    private final MigrationMarker smsDao;

    public MessagesRepository(Context context, MigrationMarker smsDao) {
        this.context = context;
        this.smsDao = smsDao;
    }

    /** One page of up to 300 SMS of the thread, starting at offset, and on the first its MMS; oldest first. */
    public final ArrayList<Message> getMessages(long threadId, int offset) {
        ArrayList<Message> page = query(Telephony.Sms.CONTENT_URI, "thread_id = ?", new String[]{String.valueOf(threadId)},
                "date ASC LIMIT " + PAGE_SIZE + " OFFSET " + offset);
        // The thread's MMS, with their parts, as the sync stored them in the app's copy (the first page holds them).
        for (Message message : offset == 0 ? dao().getMessages(threadId) : new ArrayList<Message>()) {
            if (message.isMms()) page.add(message);
        }
        page.sort((a, b) -> Long.compare(a.getDate(), b.getDate()));
        return page;
    }

    /** Every SMS of the thread, oldest first. */
    public final ArrayList<Message> getMessages(long threadId) {
        return query(Telephony.Sms.CONTENT_URI, "thread_id = ?", new String[]{String.valueOf(threadId)}, "date ASC");
    }

    /** The provider ids of the thread's messages. */
    public final ArrayList<Number> getMessageIds(long threadId) {
        ArrayList<Number> ids = new ArrayList<>();
        for (Message message : getMessages(threadId)) {
            ids.add(message.getContentId());
        }
        return ids;
    }

    /** Removes the app's copies of these messages (by provider id). */
    public final void deleteMessages(List<? extends Number> ids) {
        dao().deleteMessagesByContentId(ids);
    }

    /** Removes the app's copies of the thread's messages. */
    public final void clearThread(long threadId) {
        dao().deleteThreadMessages(threadId);
    }

    /** Deletes the threads from the provider and their conversations from the app's tables. */
    public final void deleteThreads(List<Long> threadIds) {
        for (Long threadId : threadIds) {
            context.getContentResolver().delete(ContentUris.withAppendedId(Telephony.Threads.CONTENT_URI, threadId), null, null);
        }
        dao().deleteConversations(threadIds);
    }

    /** Frees the content id of any starred copy, so that the next addStarred holds the only one. */
    public final void reserveContent(long contentId) {
        dao().deleteStarred(contentId);
    }

    public final void addStarred(Starred starred) {
        dao().saveStarred(starred);
    }

    /** Keeps the app's copy of a message that was just sent. */
    public final void updateMessage(long threadId, Message message) {
        message.setThreadId(threadId);
        dao().saveMessage(message);
    }

    /**
     * Records a send result: RESULT_OK moves the message to the sent box, any other code to the
     * failed box with that code as its error.
     */
    public final void updateMsgBoxAndErrorCode(int resultCode, long id) {
        boolean sent = resultCode == Activity.RESULT_OK;
        int box = sent ? Telephony.Sms.MESSAGE_TYPE_SENT : Telephony.Sms.MESSAGE_TYPE_FAILED;
        int errorCode = sent ? 0 : resultCode;
        ContentValues values = new ContentValues();
        values.put(Telephony.Sms.TYPE, box);
        values.put(Telephony.Sms.ERROR_CODE, errorCode);
        context.getContentResolver().update(ContentUris.withAppendedId(Telephony.Sms.CONTENT_URI, id), values, null, null);
        dao().updateMessageColumn(id, "errorCode", errorCode);
        dao().updateMessageColumn(id, "boxId", box);
    }

    /** Puts a message back in the outbox while it is sent again; the provider row is updated by the caller. */
    public final void markSending(long id) {
        dao().updateMessageColumn(id, "boxId", Telephony.Sms.MESSAGE_TYPE_OUTBOX);
        dao().updateMessageColumn(id, "errorCode", 0);
    }

    /** Marks the app's copy of a message read; the provider row is updated by the caller. */
    public final void markRead(long id) {
        dao().updateMessageColumn(id, "read", 1);
    }

    /** Deletes every unlocked message dated before time - offset, in the provider and here. */
    public final void deleteOlderThan(long time, long offset) {
        long before = time - offset;
        context.getContentResolver().delete(Telephony.Sms.CONTENT_URI, "date < ? AND locked = 0", new String[]{String.valueOf(before)});
        dao().deleteMessagesBefore(before);
    }

    /** Per thread, how many unlocked messages deleteOlderThan(time, offset) would remove. */
    public final List<MessageAutoDelete> getMessagesToDelete(long time, long offset) {
        Map<Long, MessageAutoDelete> byThread = new LinkedHashMap<>();
        try (Cursor cursor = context.getContentResolver().query(Telephony.Sms.CONTENT_URI, new String[]{Telephony.Sms.THREAD_ID},
                "date < ? AND locked = 0", new String[]{String.valueOf(time - offset)}, null)) {
            while (cursor != null && cursor.moveToNext()) {
                long threadId = cursor.getLong(0);
                MessageAutoDelete item = byThread.get(threadId);
                if (item == null) {
                    item = new MessageAutoDelete(threadId, 0);
                    byThread.put(threadId, item);
                }
                item.setCount(item.getCount() + 1);
            }
        }
        return new ArrayList<>(byThread.values());
    }

    public final Message findMessage(long id) {
        ArrayList<Message> list = query(ContentUris.withAppendedId(Telephony.Sms.CONTENT_URI, id), null, null, null);
        return list.isEmpty() ? null : list.get(0);
    }

    public final Message getMessageById(long id) {
        return findMessage(id);
    }

    /**
     * Records a delivery report on the provider row (uri, or the id's row when null) and on the
     * app's copy: the status (Telephony.Sms.STATUS_COMPLETE or STATUS_FAILED), the report time as
     * the sent date, and the message as read.
     */
    public final void updateDeliveryStatus(long id, Uri uri, int status) {
        long now = System.currentTimeMillis();
        ContentValues values = new ContentValues();
        values.put(Telephony.Sms.STATUS, status);
        values.put(Telephony.Sms.DATE_SENT, now);
        values.put(Telephony.Sms.READ, 1);
        context.getContentResolver().update(uri != null ? uri : ContentUris.withAppendedId(Telephony.Sms.CONTENT_URI, id), values, null, null);
        dao().updateMessageColumn(id, "deliveryStatus", status);
        dao().updateMessageColumn(id, "dateSent", now);
        dao().updateMessageColumn(id, "read", 1);
    }

    /** Clears a failed message's error so it can be sent again. */
    public final void clearError(long id) {
        ContentValues values = new ContentValues();
        values.put(Telephony.Sms.ERROR_CODE, 0);
        context.getContentResolver().update(ContentUris.withAppendedId(Telephony.Sms.CONTENT_URI, id), values, null, null);
        dao().updateMessageColumn(id, "errorCode", 0);
    }

    private MessageDaoImpl dao() {
        return (MessageDaoImpl) smsDao;
    }

    private ArrayList<Message> query(Uri uri, String selection, String[] args, String order) {
        ArrayList<Message> list = new ArrayList<>();
        try (Cursor cursor = context.getContentResolver().query(uri, null, selection, args, order)) {
            while (cursor != null && cursor.moveToNext()) {
                Message message = new Message();
                message.setType("sms");
                message.setContentId(cursor.getLong(cursor.getColumnIndexOrThrow(Telephony.Sms._ID)));
                message.setThreadId(cursor.getLong(cursor.getColumnIndexOrThrow(Telephony.Sms.THREAD_ID)));
                message.setAddress(string(cursor, Telephony.Sms.ADDRESS));
                message.setBody(string(cursor, Telephony.Sms.BODY));
                message.setBoxId(integer(cursor, Telephony.Sms.TYPE));
                message.setDate(cursor.getLong(cursor.getColumnIndexOrThrow(Telephony.Sms.DATE)));
                message.setDateSent(cursor.getLong(cursor.getColumnIndexOrThrow(Telephony.Sms.DATE_SENT)));
                message.setRead(integer(cursor, Telephony.Sms.READ) != 0);
                message.setSeen(integer(cursor, Telephony.Sms.SEEN) != 0);
                message.setLocked(integer(cursor, Telephony.Sms.LOCKED) != 0);
                message.setErrorCode(integer(cursor, Telephony.Sms.ERROR_CODE));
                message.setDeliveryStatus(integer(cursor, Telephony.Sms.STATUS));
                message.setSubId(integer(cursor, Telephony.Sms.SUBSCRIPTION_ID));
                // The star is kept on the app's copy only (updateStarred), the provider has no such column.
                Message stored = dao().getMessageByContentId(message.getContentId());
                message.setStarred(stored != null && stored.getStarred());
                list.add(message);
            }
        }
        return list;
    }

    private static String string(Cursor cursor, String column) {
        int index = cursor.getColumnIndex(column);
        String value = index < 0 ? null : cursor.getString(index);
        return value != null ? value : "";
    }

    private static int integer(Cursor cursor, String column) {
        int index = cursor.getColumnIndex(column);
        return index < 0 ? 0 : cursor.getInt(index);
    }
}
