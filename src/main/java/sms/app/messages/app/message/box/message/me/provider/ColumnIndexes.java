/*
 * Resolves message column names to cursor positions once, so code that reads many rows can use the
 * stored ints instead of a name lookup per row. Each getter only returns its stored index. Callers
 * must test for -1 before reading a column, because one cursor may carry only SMS columns or only
 * MMS columns.
 */
package sms.app.messages.app.message.box.message.me.provider;

import android.database.Cursor;

/**
 * The indexes of the message columns in one cursor (SMS, MMS or both, as content://mms-sms gives
 * them), looked up once. A column the cursor lacks has index -1.
 */
public final class ColumnIndexes {
    /**
     * Each field holds what Cursor.getColumnIndex gave for one column name when the object was
     * built, or -1 if the cursor has no such column.
     */
    private final int msgType;
    private final int msgId;
    private final int date;
    private final int dateSent;
    private final int read;
    private final int threadId;
    private final int locked;
    private final int subId;
    private final int simId;
    private final int smsAddress;
    private final int smsBody;
    private final int smsSeen;
    private final int smsType;
    private final int smsStatus;
    private final int smsErrorCode;
    private final int mmsSubject;
    private final int mmsSubjectCharset;
    private final int mmsSeen;
    private final int mmsMessageType;
    private final int mmsMessageBox;
    private final int mmsDeliveryReport;
    private final int mmsReadReport;
    private final int mmsErrorType;
    private final int mmsStatus;

    /**
     * The indexes hold only for this cursor's column set. Reusing the object with a cursor that
     * has another projection would read the wrong columns.
     */
    public ColumnIndexes(Cursor cursor) {
        // transport_type appears on mms-sms conversation cursors, where it tells whether a row is
        // SMS or MMS. On a plain SMS or MMS cursor it resolves to -1.
        msgType = cursor.getColumnIndex("transport_type");
        msgId = cursor.getColumnIndex("_id");
        date = cursor.getColumnIndex("date");
        dateSent = cursor.getColumnIndex("date_sent");
        read = cursor.getColumnIndex("read");
        threadId = cursor.getColumnIndex("thread_id");
        locked = cursor.getColumnIndex("locked");
        subId = cursor.getColumnIndex("sub_id");
        simId = cursor.getColumnIndex("sim_id");
        smsAddress = cursor.getColumnIndex("address");
        smsBody = cursor.getColumnIndex("body");
        // smsSeen and mmsSeen look up the same name, seen, so they always hold the same index.
        smsSeen = cursor.getColumnIndex("seen");
        smsType = cursor.getColumnIndex("type");
        smsStatus = cursor.getColumnIndex("status");
        smsErrorCode = cursor.getColumnIndex("error_code");
        // The MMS columns use the telephony short names. For example, sub resolves to -1 on an
        // SMS-only cursor, while an MMS cursor gives its position.
        mmsSubject = cursor.getColumnIndex("sub");
        mmsSubjectCharset = cursor.getColumnIndex("sub_cs");
        mmsSeen = cursor.getColumnIndex("seen");
        mmsMessageType = cursor.getColumnIndex("m_type");
        mmsMessageBox = cursor.getColumnIndex("msg_box");
        mmsDeliveryReport = cursor.getColumnIndex("d_rpt");
        mmsReadReport = cursor.getColumnIndex("rr");
        mmsErrorType = cursor.getColumnIndex("err_type");
        mmsStatus = cursor.getColumnIndex("st");
    }

    public int getMsgType() { return msgType; }
    public int getMsgId() { return msgId; }
    public int getDate() { return date; }
    public int getDateSent() { return dateSent; }
    public int getRead() { return read; }
    public int getThreadId() { return threadId; }
    public int getLocked() { return locked; }
    public int getSubId() { return subId; }
    public int getSimId() { return simId; }
    public int getSmsAddress() { return smsAddress; }
    public int getSmsBody() { return smsBody; }
    public int getSmsSeen() { return smsSeen; }
    public int getSmsType() { return smsType; }
    public int getSmsStatus() { return smsStatus; }
    public int getSmsErrorCode() { return smsErrorCode; }
    public int getMmsSubject() { return mmsSubject; }
    public int getMmsSubjectCharset() { return mmsSubjectCharset; }
    public int getMmsSeen() { return mmsSeen; }
    public int getMmsMessageType() { return mmsMessageType; }
    public int getMmsMessageBox() { return mmsMessageBox; }
    public int getMmsDeliveryReport() { return mmsDeliveryReport; }
    public int getMmsReadReport() { return mmsReadReport; }
    public int getMmsErrorType() { return mmsErrorType; }
    public int getMmsStatus() { return mmsStatus; }
}
