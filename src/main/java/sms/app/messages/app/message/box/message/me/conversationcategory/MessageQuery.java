/*
 * Reads the combined SMS and MMS message stream from the mms-sms complete-conversations provider
 * and maps each row into a Message. queryMessages returns a cursor ordered by normalized_date,
 * newest first. toMessage is then applied per row together with a ColumnIndexes object resolved
 * for that cursor. Whether sub id columns may be requested is decided by a check whose result is
 * stored under the "canUseSubId" preference, and a query with the sim-aware projection falls back
 * to the plain one if the provider rejects it. MMS rows need a second provider query per message
 * to find an address.
 */
package sms.app.messages.app.message.box.message.me.conversationcategory;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.Telephony;

import kotlin.Unit;

import sms.app.messages.app.message.box.message.base_module.model.Message;
import sms.app.messages.app.message.box.message.me.appsupport.CoroutineScopes;
import sms.app.messages.app.message.box.message.me.backpress.ElseBranchException;
import kotlin.jvm.internal.Intrinsics;
import sms.app.messages.app.message.box.message.me.collections.ArrayCopier;
import sms.app.messages.app.message.box.message.me.io.CursorCloser;
import sms.app.messages.app.message.box.message.me.lambdas.MultiLambda;
import sms.app.messages.app.message.box.message.me.mms.EncodedText;
import sms.app.messages.app.message.box.message.me.mms.TextBytes;
import sms.app.messages.app.message.box.message.me.permission.AndroidPermissionChecker;
import sms.app.messages.app.message.box.message.me.permission.PermissionChecker;
import sms.app.messages.app.message.box.message.me.prefs.AppPreference;
import sms.app.messages.app.message.box.message.me.provider.ColumnIndexes;
import sms.app.messages.app.message.box.message.me.repository.MessageSource;
import sms.app.messages.app.message.box.message.me.text.StringUtils;
import kotlin.Pair;

public final class MessageQuery implements MessageSource {
    private final Context context;
    private final AppPreference appPreference;
    private final PermissionChecker permissionManager;
    private final Uri uri;
    private final String[] projection;
    private final String[] projectionSim;

    public MessageQuery(Context context, AppPreference appPreference, PermissionChecker permissionManager) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(permissionManager, "permissionManager");
        this.context = context;
        this.appPreference = appPreference;
        this.permissionManager = permissionManager;
        this.uri = Uri.parse("content://mms-sms/complete-conversations");
        this.projection = new String[]{
                "transport_type", "_id", "date", "date_sent", "read", "thread_id", "locked", "address", "body", "seen", "type", "status", "error_code", "sub", "sub_cs", "seen",
                "m_type", "msg_box", "d_rpt", "rr", "err_type", "st"
        };
        // projectionSim differs from projection only by the extra _data and sim_id columns; it is
        // the first projection queryMessages tries.
        this.projectionSim = new String[]{
                "transport_type", "_id", "date", "date_sent", "read", "thread_id", "locked", "_data", "address", "body", "seen", "type", "status", "error_code", "sim_id", "sub",
                "sub_cs", "seen", "m_type", "msg_box", "d_rpt", "rr", "err_type", "st"
        };
    }

    // Static accessors for the context and the content URI.
    public static final Context getContext(MessageQuery messageQuery) {
        return messageQuery.context;
    }

    public static final Uri getUri(MessageQuery messageQuery) {
        return messageQuery.uri;
    }

    /**
     * Expects a Pair of a Cursor already positioned on a row and the ColumnIndexes indexes
     * for that cursor. Returns a Message whose fields not used by its transport are filled with
     * empty strings, 0 or -1.
     */
    public final Object toMessage(Object value) {
        Message message;
        ColumnIndexes columns;
        int subId;
        {
            Pair classInputInfo = (Pair) value;
            Cursor from = (Cursor) classInputInfo.getFirst();
            columns = (ColumnIndexes) classInputInfo.getSecond();
            // The transport comes from transport_type when that column exists. Otherwise a sub
            // column marks MMS and an address column marks SMS: a cursor with address but neither
            // transport_type nor sub yields "sms", and one with none of the three yields
            // "unknown".
            String type = from.getColumnIndex("transport_type") != -1 ? from.getString(columns.getMsgType()) : from.getColumnIndex("sub") != -1 ? "mms" : from.getColumnIndex("address") != -1 ? "sms" : "unknown";
            long id = from.getLong(columns.getMsgId());
            long threadId = from.getLong(columns.getThreadId());
            long date = from.getLong(columns.getDate());
            long dateSent = from.getLong(columns.getDateSent());
            boolean read = from.getInt(columns.getRead()) != 0;
            boolean locked = from.getInt(columns.getLocked()) != 0;
            // A ColumnIndexes entry of -1 means the column is absent and gives a sub id of -1. So
            // sub 0 with no sim_id column ends as -1, while sub 3 stays 3.
            int subId2 = columns.getSubId() != -1 ? from.getInt(columns.getSubId()) : -1;
            // A sub id of 0 falls back to the sim_id column
            subId = subId2 == 0 ? (columns.getSimId() != -1 ? from.getInt(columns.getSimId()) : -1) : subId2;
            boolean seen;
            int errorCode;
            int deliveryStatus;
            String body;
            String numberRecipients;
            int typeMessage;
            int errorType;
            int messageType;
            int mmsStatus;
            String deliveryReport;
            String readReport;
            String subject;
            // For SMS, the address, body, error code and delivery status come from the row, and a
            // null address or body becomes an empty string. Every MMS-only field is set to 0 or an
            // empty string.
            if (Intrinsics.areEqual(type, "sms")) {
                String addr = from.getString(columns.getSmsAddress());
                if (addr == null) addr = "";
                int typeMessage2 = from.getInt(columns.getSmsType());
                seen = from.getInt(columns.getSmsSeen()) != 0;
                Number bodyColumn = columns.getSmsBody();
                Number bodyColumnVal = bodyColumn.intValue() != -1 ? bodyColumn : null;
                String bodyText = bodyColumnVal != null ? from.getString(bodyColumnVal.intValue()) : null;
                body = bodyText == null ? "" : bodyText;
                errorCode = from.getInt(columns.getSmsErrorCode());
                deliveryStatus = from.getInt(columns.getSmsStatus());
                errorType = 0;
                messageType = 0;
                mmsStatus = 0;
                deliveryReport = "";
                readReport = "";
                subject = "";
                numberRecipients = addr;
                typeMessage = typeMessage2;
            } else if (Intrinsics.areEqual(type, "mms")) {
                // The sender is looked up under the message id (content://mms/<id>/addr).
                Uri uri = Telephony.Mms.CONTENT_URI.buildUpon().appendPath(String.valueOf(id)).appendPath("addr").build();
                String[] projection = {"address", "charset"};
                // Only the first matching address row is used; with no rows or a null cursor the
                // recipient is an empty string.
                Cursor addrRspns = context.getContentResolver().query(uri, projection, "type = 137", null, null);
                if (addrRspns != null) {
                    try {
                        if (addrRspns.moveToFirst()) {
                            String string = addrRspns.getString(0);
                            numberRecipients = string != null ? string : "";
                        } else {
                            Unit unit = Unit.INSTANCE;
                            numberRecipients = "";
                        }
                    } catch (Throwable e) {
                        // On any failure the cursor is closed with the exception passed along and
                        // the exception is rethrown. On success it is closed after the try, so it
                        // is closed exactly once either way.
                        try {
                            throw e;
                        } finally {
                            CursorCloser.closeFinally(addrRspns, e);
                        }
                    }
                    CursorCloser.closeFinally(addrRspns, null);
                } else {
                    numberRecipients = "";
                }
                typeMessage = from.getInt(columns.getMmsMessageBox());
                // MMS dates are converted to milliseconds
                date = date * 1000;
                // Both stamps are scaled by 1000, so a stored 5 becomes 5000, while the SMS branch
                // keeps its values unchanged.
                dateSent = dateSent * 1000;
                seen = from.getInt(columns.getMmsSeen()) != 0;
                String string2 = from.getString(columns.getMmsDeliveryReport());
                deliveryReport = string2 == null ? "" : string2;
                errorType = columns.getMmsErrorType() != -1 ? from.getInt(columns.getMmsErrorType()) : 0;
                String string3 = from.getString(columns.getMmsReadReport());
                readReport = string3 == null ? "" : string3;
                messageType = from.getInt(columns.getMmsMessageType());
                mmsStatus = from.getInt(columns.getMmsStatus());
                int subCharset = from.getInt(columns.getMmsSubjectCharset());
                String subjectText = from.getString(columns.getMmsSubject());
                String decodedSubject = null;
                // A non-blank subject is turned into bytes and decoded with the charset read from
                // the subject charset column. A null or blank subject, or a null result from
                // either step, leaves an empty string.
                if (subjectText != null && !StringUtils.isBlank(subjectText)) {
                    byte[] blobSubject = TextBytes.toBytes(subjectText);
                    if (blobSubject != null) {
                        decodedSubject = new EncodedText(subCharset, blobSubject).getText();
                    }
                }
                subject = decodedSubject == null ? "" : decodedSubject;
                // The MMS branch does not read these from the row: it leaves body empty, sets
                // errorCode to 0 and sets deliveryStatus to -1.
                errorCode = 0;
                deliveryStatus = -1;
                body = "";
            } else {
                // Unknown transports get only defaults here, but the id, thread id, dates, read,
                // locked and sub id read above are still kept.
                body = "";
                deliveryReport = "";
                readReport = "";
                subject = "";
                seen = false;
                errorCode = 0;
                deliveryStatus = -1;
                errorType = 0;
                messageType = 0;
                mmsStatus = 0;
                numberRecipients = "";
                typeMessage = 0;
            }
            Intrinsics.checkNotNullExpressionValue(type, "type");
            // Arguments are positional and must follow the Message constructor's parameter order;
            // the type string is stored as detected, so it may be "sms", "mms", "unknown" or the
            // provider's own transport_type value.
            message = new Message(threadId, id, numberRecipients, typeMessage, type, date, dateSent, seen, read, locked, subId, false, body, errorCode, deliveryStatus, deliveryReport, readReport, errorType, 0, messageType, 0, mmsStatus,
                    subject, "", new java.util.ArrayList<>(), null);
        }
        return message;
    }

    public final Cursor queryMessages() {
        String[] selectProjection;
        String[] simProjection;
        Cursor cursor = null;
        // The check runs on every call while the stored flag is false. A true result is therefore
        // cached, while a false result, or a null from tryOrNull stored as false, means the check
        // is repeated next time.
        if (!appPreference.getBoolean("canUseSubId")) {
            Boolean checkResult = (Boolean) CoroutineScopes.tryOrNull(true, new MultiLambda(this, 17));
            appPreference.putBoolean("canUseSubId", checkResult != null ? checkResult.booleanValue() : false);
        }
        boolean canUseSubId = appPreference.getBoolean("canUseSubId");
        if (canUseSubId) {
            // When the flag is set, copies of the instance arrays are passed to the query;
            // otherwise the arrays themselves are used, with the same column list either way.
            selectProjection = (String[]) ArrayCopier.copyArray(projection);
        } else {
            if (canUseSubId) {
                throw new ElseBranchException((Object) null);
            }
            selectProjection = projection;
        }
        boolean canUseSubIdSim = appPreference.getBoolean("canUseSubId");
        if (canUseSubIdSim) {
            simProjection = (String[]) ArrayCopier.copyArray(projectionSim);
        } else {
            if (canUseSubIdSim) {
                throw new ElseBranchException((Object) null);
            }
            simProjection = projectionSim;
        }
        // Without SMS read access as reported by the checker, no query is made and null is
        // returned.
        boolean hasPermission = ((AndroidPermissionChecker) permissionManager).hasReadSms();
        if (hasPermission) {
            try {
                Context context2 = context;
                Uri uri2 = uri;
                Intrinsics.checkNotNullExpressionValue(uri2, "uri");
                // The sim-aware query goes first, and any exception from it triggers the
                // plain-projection retry. If that also throws, the method returns null, so callers
                // must handle null and close any cursor returned.
                cursor = context2.getContentResolver().query(uri2, simProjection, null, null, "normalized_date desc");
            } catch (Exception exception) {
                // Retry without the sim columns
                try {
                    Context context3 = context;
                    Uri uri3 = uri;
                    Intrinsics.checkNotNullExpressionValue(uri3, "uri");
                    cursor = context3.getContentResolver().query(uri3, selectProjection, null, null, "normalized_date desc");
                } catch (Exception retryException) {
                }
            }
        } else if (hasPermission) {
            throw new ElseBranchException((Object) null);
        }
        return cursor;
    }
}
