/*
 * Binds one entity's fields into a Room UPDATE statement for one of three tables, chosen by the
 * type given at construction. createQuery returns the SQL for that type, and bind fills its
 * numbered placeholders. The placeholder numbers in bind must therefore match the column order in
 * the query string exactly, or values land in the wrong columns. EntityDeletionOrUpdateAdapter
 * compiles the statement from createQuery and calls bind for each entity. For the contact and
 * message types, bind casts payload to MessageDaoImpl.
 */
package sms.app.messages.app.message.box.message.me.dao;

import androidx.work.impl.model.WorkSpec;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import sms.app.messages.app.message.box.message.base_module.model.Contact;
import sms.app.messages.app.message.box.message.base_module.model.Message;
import sms.app.messages.app.message.box.message.base_module.model.MmsPart;
import sms.app.messages.app.message.box.message.base_module.model.PhoneNumber;
import androidx.room.RoomDatabase;
import androidx.room.EntityDeletionOrUpdateAdapter;
import sms.app.messages.app.message.box.message.me.work.BackoffMode;
import sms.app.messages.app.message.box.message.me.work.DataSerializer;
import sms.app.messages.app.message.box.message.me.work.WorkConstraints;
import sms.app.messages.app.message.box.message.me.work.QuotaPolicy;
import sms.app.messages.app.message.box.message.me.checks.RuntimeUtils;
import sms.app.messages.app.message.box.message.me.backpress.ElseBranchException;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class MultiTypeUpdateAdapter extends EntityDeletionOrUpdateAdapter {

    // 0: contact_table, 1: messages_table, anything else: WorkSpec
    public final int type;
    /**
     * This is the owning DAO. For types 0 and 1, bind casts it to MessageDaoImpl, so any other
     * object here throws ClassCastException when a contact or message is bound; the WorkSpec
     * branch never reads it.
     */
    public final Object payload;

    public MultiTypeUpdateAdapter(Object payload, RoomDatabase db, int type) {
        super(db);
        this.type = type;
        this.payload = payload;
    }

    /**
     * The entity must be of the class that matches type (Contact, Message or WorkSpec), because
     * each branch casts it without a check. Booleans are stored as the longs 1 or 0, and null
     * strings are bound with bindNull.
     */
    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        int typeKind = type;
        int flag = 1;
        Object owner = payload;
        switch (typeKind) {
            case 0: {
                Contact value = (Contact) entity;
                // lookupKey fills both the first SET placeholder and the WHERE placeholder 7. The
                // row is found by its current key, and the key is written back with the same
                // value.
                if (value.getLookupKey() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getLookupKey());
                }
                JsonConverters converters = MessageDaoImpl.getConverters$static((MessageDaoImpl) owner);
                ArrayList<PhoneNumber> numbers = value.getNumbers();
                // The numbers list is serialised with Gson directly and passed through the
                // non-null check before it is bound to placeholder 2.
                String numbersJson = new Gson().toJson(numbers);
                RuntimeUtils.checkExpressionNotNull(numbersJson, "Gson().toJson(numbers)");
                statement.bindString(2, numbersJson);
                if (value.getName() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getName());
                }
                if (value.getPhotoUri() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getPhotoUri());
                }
                statement.bindLong(5, (long) (value.getStarred() ? 1 : 0));
                statement.bindLong(6, value.getLastUpdate());
                if (value.getLookupKey() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, value.getLookupKey());
                }
                return;
            }
            case 1: {
                Message value = (Message) entity;
                statement.bindLong(1, value.getThreadId());
                statement.bindLong(2, value.getContentId());
                if (value.getAddress() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getAddress());
                }
                statement.bindLong(4, value.getBoxId());
                if (value.getType() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.getType());
                }
                statement.bindLong(6, value.getDate());
                statement.bindLong(7, value.getDateSent());
                statement.bindLong(8, (long) (value.getSeen() ? 1 : 0));
                statement.bindLong(9, (long) (value.getRead() ? 1 : 0));
                statement.bindLong(10, (long) (value.getLocked() ? 1 : 0));
                statement.bindLong(11, value.getSubId());
                statement.bindLong(12, (long) (value.getStarred() ? 1 : 0));
                if (value.getBody() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, value.getBody());
                }
                statement.bindLong(14, value.getErrorCode());
                statement.bindLong(15, value.getDeliveryStatus());
                if (value.getMmsDeliveryStatusString() == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, value.getMmsDeliveryStatusString());
                }
                if (value.getReadReportString() == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindString(17, value.getReadReportString());
                }
                statement.bindLong(18, value.getErrorType());
                statement.bindLong(19, value.getMessageSize());
                statement.bindLong(20, value.getMessageType());
                statement.bindLong(21, value.getMessageCatType());
                statement.bindLong(22, value.getMmsStatus());
                if (value.getSubject() == null) {
                    statement.bindNull(23);
                } else {
                    statement.bindString(23, value.getSubject());
                }
                if (value.getOtpCode() == null) {
                    statement.bindNull(24);
                } else {
                    statement.bindString(24, value.getOtpCode());
                }
                JsonConverters converters = MessageDaoImpl.getConverters$static((MessageDaoImpl) owner);
                List<MmsPart> parts = value.getParts();
                // Parts go through JsonConverters.mmsPartsToJson, so the parts column holds the
                // same JSON array shape that jsonToMmsParts reads back.
                statement.bindString(25, JsonConverters.mmsPartsToJson(parts));
                if (value.getMessageLanguage() == null) {
                    statement.bindNull(26);
                } else {
                    statement.bindString(26, value.getMessageLanguage());
                }
                // The id is bound twice: placeholder 27 sets the id column and placeholder 28 is
                // the WHERE key, so each message keeps its own id.
                statement.bindLong(27, value.getId());
                statement.bindLong(28, value.getId());
                return;
            }
            default: {
                WorkSpec value = (WorkSpec) entity;
                String id = value.id;
                if (id == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, id);
                }
                // WorkSpec enum fields are stored as integers, either through RuntimeUtils helpers
                // or by the ordinal mapping below. The Data input and output are stored as blobs,
                // and a null byte array is bound as null.
                statement.bindLong(2, RuntimeUtils.stateToInt(value.state));
                String workerName = value.workerClassName;
                if (workerName == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, workerName);
                }
                String mergerName = value.inputMergerClassName;
                if (mergerName == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, mergerName);
                }
                byte[] inputBytes = DataSerializer.toByteArray(value.input);
                if (inputBytes == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindBlob(5, inputBytes);
                }
                byte[] outputBytes = DataSerializer.toByteArray(value.output);
                if (outputBytes == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindBlob(6, outputBytes);
                }
                statement.bindLong(7, value.initialDelay);
                statement.bindLong(8, value.intervalDuration);
                statement.bindLong(9, value.flexDuration);
                statement.bindLong(10, value.runAttemptCount);
                BackoffMode backoffPolicy = value.backoffPolicy;
                RuntimeUtils.checkParameterNotNull(backoffPolicy, "backoffPolicy");
                // Ordinal 0 maps to 0 and ordinal 1 maps to 1. Any other ordinal throws
                // ElseBranchException before the statement is fully bound, so only these two
                // BackoffMode constants can be written.
                int backoffOrdinal = backoffPolicy.ordinal();
                int backoffValue;
                if (backoffOrdinal != 0) {
                    if (backoffOrdinal != 1) {
                        throw new ElseBranchException((Object) null);
                    }

                    backoffValue = 1;
                } else {
                    backoffValue = 0;
                }

                statement.bindLong(11, backoffValue);
                statement.bindLong(12, value.backoffDelayDuration);
                statement.bindLong(13, value.lastEnqueueTime);
                statement.bindLong(14, value.minimumRetentionDuration);
                statement.bindLong(15, value.scheduleRequestedAt);
                // The expedited flag goes into the run_in_foreground column, which is the
                // sixteenth SET column in the query.
                statement.bindLong(16, (long) (value.expedited ? 1 : 0));
                QuotaPolicy outOfQuotaPolicy = value.outOfQuotaPolicy;
                RuntimeUtils.checkParameterNotNull(outOfQuotaPolicy, "policy");
                // This uses the same mapping as the backoff policy: ordinal 0 gives 0, ordinal 1
                // gives flag (which holds 1), and any other ordinal throws.
                int quotaOrdinal = outOfQuotaPolicy.ordinal();
                int quotaValue;
                if (quotaOrdinal != 0) {
                    if (quotaOrdinal != 1) {
                        throw new ElseBranchException((Object) null);
                    }

                    quotaValue = flag;
                } else {
                    quotaValue = 0;
                }

                statement.bindLong(17, quotaValue);
                statement.bindLong(18, value.getPeriodCount());
                statement.bindLong(19, value.getGeneration());
                WorkConstraints constraints = value.constraints;
                // When there is no constraints object, all eight constraint columns, 20 through
                // 27, are bound to null together.
                if (constraints != null) {
                    statement.bindLong(20, RuntimeUtils.networkTypeToInt(constraints.getRequiredNetworkType()));
                    statement.bindLong(21, (long) (constraints.requiresCharging() ? 1 : 0));
                    statement.bindLong(22, (long) (constraints.requiresDeviceIdle() ? 1 : 0));
                    statement.bindLong(23, (long) (constraints.requiresBatteryNotLow() ? 1 : 0));
                    statement.bindLong(24, (long) (constraints.requiresStorageNotLow() ? 1 : 0));
                    statement.bindLong(25, constraints.getContentTriggerUpdateDelayMillis());
                    statement.bindLong(26, constraints.getContentTriggerMaxDelayMillis());
                    statement.bindBlob(27, RuntimeUtils.triggersToByteArray(constraints.getContentUriTriggers()));
                } else {
                    statement.bindNull(20);
                    statement.bindNull(21);
                    statement.bindNull(22);
                    statement.bindNull(23);
                    statement.bindNull(24);
                    statement.bindNull(25);
                    statement.bindNull(26);
                    statement.bindNull(27);
                }

                // The id is read again for placeholder 28, the WHERE key, so the row is matched by
                // the same id that the first SET placeholder writes.
                String id2 = value.id;
                if (id2 == null) {
                    statement.bindNull(28);
                } else {
                    statement.bindString(28, id2);
                }

                return;
            }
        }
    }

    /**
     * Each query has one more placeholder than it has SET columns: 7 for contacts (6 SET plus the
     * lookupKey key), and 28 each for messages and for WorkSpec (27 SET plus the id key).
     */
    @Override
    public final String createQuery() {
        switch (this.type) {
            case 0:
                return "UPDATE OR ABORT `contact_table` SET `lookupKey` = ?,`numbers` = ?,`name` = ?,`photoUri` = ?,`starred` = ?,`lastUpdate` = ? WHERE `lookupKey` = ?";
            case 1:
                // The two other queries use OR ABORT, which stops the statement on a
                // unique-constraint conflict. OR REPLACE here instead makes SQLite delete the
                // conflicting rows and carry on with the update.
                return "UPDATE OR REPLACE `messages_table` SET `threadId` = ?,`contentId` = ?,`address` = ?,`boxId` = ?,`type` = ?,`date` = ?,`dateSent` = ?,`seen` = ?,`read` = ?,`locked` = ?,`subId` = ?,`starred` = ?,`body` = ?,`errorCode` = ?,`deliveryStatus` = ?,`mmsDeliveryStatusString` = ?,`readReportString` = ?,`errorType` = ?,`messageSize` = ?,`messageType` = ?,`messageCatType` = ?,`mmsStatus` = ?,`subject` = ?,`otpCode` = ?,`parts` = ?,`messageLanguage` = ?,`id` = ? WHERE `id` = ?";
            default:
                return "UPDATE OR ABORT `WorkSpec` SET `id` = ?,`state` = ?,`worker_class_name` = ?,`input_merger_class_name` = ?,`input` = ?,`output` = ?,`initial_delay` = ?,`interval_duration` = ?,`flex_duration` = ?,`run_attempt_count` = ?,`backoff_policy` = ?,`backoff_delay_duration` = ?,`last_enqueue_time` = ?,`minimum_retention_duration` = ?,`schedule_requested_at` = ?,`run_in_foreground` = ?,`out_of_quota_policy` = ?,`period_count` = ?,`generation` = ?,`required_network_type` = ?,`requires_charging` = ?,`requires_device_idle` = ?,`requires_battery_not_low` = ?,`requires_storage_not_low` = ?,`trigger_content_update_delay` = ?,`trigger_max_content_delay` = ?,`content_uri_triggers` = ? WHERE `id` = ?";
        }
    }
}
