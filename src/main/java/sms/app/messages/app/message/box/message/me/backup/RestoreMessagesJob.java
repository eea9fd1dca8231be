/*
 * Does its whole work in one invokeSuspend pass without suspending. Messages are taken in list
 * order: each is skipped when the provider already has it, inserted otherwise, or counted in
 * failed when the insert gives no row. counter is shared by reference with the caller and rises
 * once per handled message, and each new value is posted to the main scope as a
 * StateUpdateCoroutine. transport and the message sync run after the loop, however it ended.
 */
package sms.app.messages.app.message.box.message.me.backup;

import android.content.ContentValues;
import android.net.Uri;
import android.provider.Telephony;
import android.util.Log;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref.IntRef;
import kotlinx.coroutines.CoroutineScope;
import sms.app.messages.app.message.box.message.base_module.model.Backup;
import sms.app.messages.app.message.box.message.me.appsupport.CoroutineScopes;
import sms.app.messages.app.message.box.message.me.launcher.CoroutineLauncher;
import sms.app.messages.app.message.box.message.me.lists.ResultUtils;
import sms.app.messages.app.message.box.message.me.model.BackupMessage;
import sms.app.messages.app.message.box.message.me.transport.MessageTransport;

/**
 * The write half of BackupRestoreManager.restoreBackup: every backup message that the telephony
 * provider does not hold yet is inserted there; counter counts the messages handled and each step
 * is published as restore progress (size, counter). A stop request ends the loop early. Then the
 * result goes to transport and a message sync brings the restored messages into the app's store.
 */
public final class RestoreMessagesJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Backup backup;
    public final BackupRestoreManager manager;
    public final String uniqueDeviceId;
    public final String androidId;
    /**
     * Counts skipped, inserted and failed messages alike, e.g. a stop before the fourth of ten
     * messages leaves it three above its start value.
     */
    public final IntRef counter;
    public final int size;
    public final MessageTransport transport;

    public RestoreMessagesJob(Backup backup, BackupRestoreManager manager, String uniqueDeviceId, String androidId,
            IntRef counter, int size, MessageTransport transport, Continuation continuation) {
        super(2, continuation);
        this.backup = backup;
        this.manager = manager;
        this.uniqueDeviceId = uniqueDeviceId;
        this.androidId = androidId;
        this.counter = counter;
        this.size = size;
        this.transport = transport;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new RestoreMessagesJob(backup, manager, uniqueDeviceId, androidId, counter, size, transport, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RestoreMessagesJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultUtils.throwOnFailure(result);
        // A null backup or list skips the loop, yet failed stays 0, so transport still gets true
        // and the sync still starts.
        List<BackupMessage> messages = backup != null ? backup.getMessages() : null;
        int failed = 0;
        if (messages != null) {
            Log.d("MessageAppLog", "restore: backup of device " + uniqueDeviceId + " on device " + androidId);
            for (BackupMessage message : messages) {
                // Checked before each message, so the message in hand when the stop arrives is
                // neither inserted nor counted; the flag is reset before leaving.
                if (BackupRestoreManager.isStopRequested(manager)) {
                    BackupRestoreManager.resetStopFlag(manager);
                    break;
                }
                // insert runs only for messages that isMessageInSystem reports missing; one
                // already present counts as handled, not failed.
                if (!BackupRestoreManager.isMessageInSystem(manager, message) && !insert(message)) {
                    failed++;
                }
                counter.element++;
                // counter.element is passed as an int, so the update carries the count at this
                // step, e.g. (size 10, 4) after the fourth message, whatever later increments do.
                CoroutineLauncher.launch(CoroutineScopes.getMainScope(), null,
                        new StateUpdateCoroutine(manager, size, counter.element, null), 3);
            }
        }
        if (failed > 0) {
            Log.e("MessageAppLog", "Failed to restore " + failed + '/' + size + " messages");
        }
        // True when no insert failed, including a stopped restore whose attempted inserts all
        // worked.
        transport.invoke(Boolean.valueOf(failed == 0));
        manager.startMessageSync();
        return Unit.INSTANCE;
    }

    private boolean insert(BackupMessage message) {
        ContentValues values = new ContentValues();
        values.put(Telephony.Sms.ADDRESS, message.getAddress());
        values.put(Telephony.Sms.BODY, message.getBody());
        values.put(Telephony.Sms.DATE, message.getDate());
        values.put(Telephony.Sms.DATE_SENT, message.getDateSent());
        values.put(Telephony.Sms.READ, message.isRead() ? 1 : 0);
        // SEEN is always 1, while READ and LOCKED turn their booleans into 1 or 0.
        values.put(Telephony.Sms.SEEN, 1);
        values.put(Telephony.Sms.TYPE, message.getType());
        values.put(Telephony.Sms.STATUS, message.getStatus());
        values.put(Telephony.Sms.LOCKED, message.isLocked() ? 1 : 0);
        values.put(Telephony.Sms.SUBSCRIPTION_ID, message.getSubId());
        try {
            Uri uri = BackupRestoreManager.getContext(manager).getContentResolver().insert(Telephony.Sms.CONTENT_URI, values);
            // A null Uri means the provider made no row; it counts as a failure, as a thrown
            // exception does.
            return uri != null;
        } catch (Exception e) {
            Log.e("MessageAppLog", "restore: " + e.getMessage());
            return false;
        }
    }
}
