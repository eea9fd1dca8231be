/*
 * Coroutine body that loads a single message and hands it to a callback. It first obtains an id by
 * running a MultiLambda built from the given uri through runSafely. It then queries the MMS or SMS
 * provider for that id and maps the first row with the message query. For MMS it also loads the
 * parts with CursorMapper and joins the members into the address. The callback receives the
 * message, or null when no message is found.
 */
package sms.app.messages.app.message.box.message.me.data;

import android.content.ContentUris;
import android.database.Cursor;
import android.net.Uri;
import android.provider.Telephony;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import sms.app.messages.app.message.box.message.base_module.model.Message;
import sms.app.messages.app.message.box.message.me.appsupport.CoroutineScopes;
import sms.app.messages.app.message.box.message.me.base.CursorHelper;
import kotlin.Pair;
import sms.app.messages.app.message.box.message.me.checks.RuntimeChecks;
import sms.app.messages.app.message.box.message.me.io.CursorCloser;
import sms.app.messages.app.message.box.message.me.collections.CollectionUtils;
import kotlin.coroutines.Continuation;
import sms.app.messages.app.message.box.message.me.conversationcategory.CursorProvider;
import sms.app.messages.app.message.box.message.me.conversationcategory.MessageQuery;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import sms.app.messages.app.message.box.message.me.lambdas.MultiLambda;
import sms.app.messages.app.message.box.message.me.lists.ResultUtils;
import sms.app.messages.app.message.box.message.me.provider.ColumnIndexes;
import sms.app.messages.app.message.box.message.me.repository.MessageSource;
import kotlinx.coroutines.CoroutineScope;

public final class MessageLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function1 $callback;
    public final String $type;
    public final DataSource this$0;
    public final Uri $uri;
    /**
     * Joined into the message address, but only for MMS messages whose parts cursor is non-null.
     */
    public final List $members;

    public MessageLoader(Function1 callback, String type, DataSource dataSource, Uri uri, List members, Continuation continuation) {
        super(2, continuation);
        this.$callback = callback;
        this.$type = type;
        this.this$0 = dataSource;
        this.$uri = uri;
        this.$members = members;
    }

    @Override
    public final Continuation create(Object o, Continuation continuation) {
        return new MessageLoader(this.$callback, this.$type, this.this$0, this.$uri, this.$members, continuation);
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        return ((MessageLoader) create((CoroutineScope) o, (Continuation) o1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object o) {
        ResultUtils.throwOnFailure(o);
        // A null id skips the whole lookup, and the callback then receives null.
        Long id = (Long) CoroutineScopes.runSafely(false, new MultiLambda(this.$uri, 20));
        Message message = null;
        if (id != null) {
            String type = this.$type;
            Uri uri = ContentUris.withAppendedId(RuntimeChecks.areEqual(type, "mms") ? Telephony.Mms.CONTENT_URI
                    : Telephony.Sms.CONTENT_URI, id);
            DataSource dataSource = this.this$0;
            // A null projection asks for every column, which ColumnIndexes then indexes for
            // toMessage.
            Cursor cursor = DataSource.access$getContentResolver$p(dataSource).query(uri, null, null, null, null);
            if (cursor != null) {
                List members = this.$members;
                try {
                    // An empty result leaves the message null rather than failing.
                    if (!cursor.moveToFirst()) {
                        message = null;
                    } else {
                        ColumnIndexes columns = new ColumnIndexes(cursor);
                        MessageSource messageSource = DataSource.access$getMessageQuery$p(dataSource);
                        Pair row = new Pair(cursor, columns);
                        Message loaded = (Message) ((MessageQuery) messageSource).toMessage(row);
                        if (loaded.isMms()) {
                            // The type string is stored on the message only on this MMS path.
                            loaded.setContentId(loaded.getContentId());
                            loaded.setType(type);
                            CursorProvider partProvider = DataSource.access$getPartProvider$p(dataSource);
                            long contentId = loaded.getContentId();
                            Long boxedContentId = new Long(contentId);
                            // Parts are looked up by the message's content id.
                            Cursor partsCursor = ((CursorProvider) partProvider).queryParts(boxedContentId);
                            if (partsCursor != null) {
                                // Mode 2 maps every part row through the part provider; a null
                                // parts cursor leaves the parts and the address unset.
                                ArrayList parts = CursorHelper.mapAll(partsCursor, new CursorMapper(dataSource, 2));
                                ArrayList partList = new ArrayList<>();
                                partList.addAll(parts);
                                loaded.setParts(partList);
                                // The members are joined with a comma separator into a single
                                // address string.
                                loaded.setAddress(CollectionUtils.joinToString((Iterable) members, ",", null, null, null, 62));
                            }
                        }
                        message = loaded;
                    }
                } catch (Throwable e) {
                    try {
                        throw e;
                    } finally {
                        CursorCloser.closeFinally(cursor, e);
                    }
                }
                CursorCloser.closeFinally(cursor, null);
            }
        }
        // Reached on every non-throwing path, so the callback gets null when the id, the cursor,
        // or the first row is missing.
        this.$callback.invoke(message);
        return Unit.INSTANCE;
    }
}
