/*
 * Coroutine body that refreshes the contacts held in the data source's sync store. It resets the
 * store, and only when the store's sync count then reads zero does it query contacts. It maps each
 * row with SyncRowMapper in mode 0 into a list, passes that list to the progress callback, and
 * saves it to the store together with a copy of the pending items. The finish callback runs last,
 * after both store writes.
 */
package sms.app.messages.app.message.box.message.me.data;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import sms.app.messages.app.message.box.message.me.appsupport.AppUtilsKt;
import sms.app.messages.app.message.box.message.me.base.CursorHelper;
import kotlin.coroutines.Continuation;
import sms.app.messages.app.message.box.message.me.conversationcategory.ContactQuery;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import sms.app.messages.app.message.box.message.me.lists.ResultUtils;
import kotlinx.coroutines.CoroutineScope;

public final class ContactSyncJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DataSource this$0;
    public final Function1 $onProgress;
    public final Function0 $onFinish;

    /**
     * Captures the owning data source and the two callbacks so that create can copy them into each
     * new run.
     */
    public ContactSyncJob(DataSource dataSource, Function1 onProgress, Function0 onFinish, Continuation continuation) {
        super(2, continuation);
        this.this$0 = dataSource;
        this.$onProgress = onProgress;
        this.$onFinish = onFinish;
    }

    @Override
    public final Continuation create(Object o, Continuation continuation) {
        Function1 onProgress = this.$onProgress;
        Function0 onFinish = this.$onFinish;
        // Each start gets a fresh instance that shares the same data source and callbacks but has
        // its own continuation.
        return new ContactSyncJob(this.this$0, onProgress, onFinish, continuation);
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        return ((ContactSyncJob) create((CoroutineScope) o, (Continuation) o1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object o) {
        ResultUtils.throwOnFailure(o);
        DataSource dataSource = this.this$0;
        DataSource.access$getSyncStore$p(dataSource).reset();
        // The count is read right after reset, so the sync proceeds only if reset leaves it at
        // zero.
        if (DataSource.access$getSyncStore$p(dataSource).getSyncCount() == 0) {
            try {
                Cursor cursor = ((ContactQuery) DataSource.access$getContactQuery$p(dataSource)).queryContacts();
                // The pending items are copied into a new list, and that copy is both what the
                // mapper receives and what the store keeps as addresses.
                List pending = DataSource.access$getPendingItems$p(dataSource);
                ArrayList addresses = new ArrayList<>();
                addresses.addAll((Collection) pending);
                ArrayList contacts;
                if (cursor != null) {
                    contacts = CursorHelper.mapAll(cursor, new SyncRowMapper(dataSource, addresses, 0));
                } else {
                    contacts = null;
                }
                // A null cursor yields an empty list here and in setContacts below, so neither the
                // callback nor the store ever receives null.
                this.$onProgress.invoke(contacts == null ? new ArrayList<>() : contacts);
                DataSource.access$getSyncStore$p(dataSource).setContacts(contacts == null ? new ArrayList<>() : contacts);
                DataSource.access$getSyncStore$p(dataSource).setAddresses(addresses);
                this.$onFinish.invoke();
            } catch (Exception e) {
                // Any exception from the query, mapping, callback or store writes lands here; it
                // is only logged, and onFinish is skipped.
                AppUtilsKt.logEventDefaults("sync_contact_cr_2", "sync", e.toString(), false, 24);
            }
        }
        return Unit.INSTANCE;
    }
}
