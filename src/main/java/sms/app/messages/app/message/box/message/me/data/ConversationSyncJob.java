/*
 * Coroutine body that rebuilds the conversation list and reports sync statistics. It opens four
 * cursors: contacts, the conversation store, conversations and messages. It indexes the store's
 * saved conversations by id and maps the contacts with SyncRowMapper in mode 1. It then passes
 * each conversation row, together with that index and the contacts, to ConversationRowHandler.
 * After the handler finishes, it calls onDone, posts a CancelEvent, counts the conversations by
 * category and by named recipients, and sends the figures to trackHomeSync and an analytics event.
 * It closes the cursors at the end.
 */
package sms.app.messages.app.message.box.message.me.data;

import android.database.Cursor;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import sms.app.messages.app.message.box.message.base_module.model.Contact;
import sms.app.messages.app.message.box.message.base_module.model.Conversation;
import sms.app.messages.app.message.box.message.base_module.model.Recipient;
import sms.app.messages.app.message.box.message.me.appsupport.AppUtilsKt;
import sms.app.messages.app.message.box.message.me.base.CursorHelper;
import sms.app.messages.app.message.box.message.me.checks.RuntimeChecks;
import sms.app.messages.app.message.box.message.me.io.CursorCloser;
import sms.app.messages.app.message.box.message.me.collections.CollectionUtils2;
import sms.app.messages.app.message.box.message.me.collections.MapCapacity;
import sms.app.messages.app.message.box.message.me.collections.Maps;
import kotlin.coroutines.Continuation;
import sms.app.messages.app.message.box.message.me.conversationcategory.ContactQuery;
import sms.app.messages.app.message.box.message.me.conversationcategory.ConversationQuery;
import sms.app.messages.app.message.box.message.me.conversationcategory.ConversationStore;
import sms.app.messages.app.message.box.message.me.conversationcategory.MessageQuery;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import org.greenrobot.eventbus.EventBus;
import sms.app.messages.app.message.box.message.me.events.CancelEvent;
import sms.app.messages.app.message.box.message.me.lists.ResultUtils;
import kotlinx.coroutines.CoroutineScope;

public final class ConversationSyncJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DataSource this$0;
    public final Function0 $onDone;
    public final Function1 $onResult;
    /**
     * Passed unchanged to ConversationRowHandler for every row.
     */
    public final boolean $firstRun;

    public ConversationSyncJob(DataSource dataSource, Function0 onDone, Function1 onResult, boolean firstRun, Continuation continuation) {
        super(2, continuation);
        this.this$0 = dataSource;
        this.$onDone = onDone;
        this.$onResult = onResult;
        this.$firstRun = firstRun;
    }

    @Override
    public final Continuation create(Object o, Continuation continuation) {
        return new ConversationSyncJob(this.this$0, this.$onDone, this.$onResult, this.$firstRun, continuation);
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        return ((ConversationSyncJob) create((CoroutineScope) o, (Continuation) o1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object o) {
        ResultUtils.throwOnFailure(o);
        DataSource dataSource = this.this$0;
        Cursor contactCursor = ((ContactQuery) DataSource.access$getContactQuery$p(dataSource)).queryContacts();
        Cursor storedContactCursor = ((ConversationStore) DataSource.access$getConversationStore$p(dataSource)).queryAll();
        Cursor conversationCursor = ((ConversationQuery) DataSource.access$getConversationQuery$p(dataSource)).queryConversations();
        Cursor messageCursor = ((MessageQuery) DataSource.access$getMessageQuery$p(dataSource)).queryMessages();
        ArrayList contacts = new ArrayList<>();
        ArrayList conversations = new ArrayList<>();
        // The timer starts before the store read and the contact mapping, so the reported duration
        // covers them too.
        long startMillis = System.currentTimeMillis();
        ArrayList stored = DataSource.access$getSyncStore$p(dataSource).getConversations();
        int capacity = MapCapacity.forSize(CollectionUtils2.sizeOrDefault(stored));
        // The map capacity never drops below 16; if forSize returns 5 the map is built with 16,
        // and if it returns 40 it keeps 40.
        int initialCapacity = capacity < 16 ? 16 : capacity;
        Map byId = new LinkedHashMap<>(initialCapacity);
        for (Object item : stored) {
            long id = ((Conversation) item).getId();
            // If two stored conversations share an id, the later one replaces the earlier value,
            // while the key keeps its first insertion position.
            byId.put(new Long(id), item);
        }
        LinkedHashMap existing = Maps.toLinkedMap(byId);
        List pending = DataSource.access$getPendingItems$p(dataSource);
        ArrayList addresses = new ArrayList<>();
        // The mapper receives a copy of the pending items, not the data source's own list.
        addresses.addAll((Collection) pending);
        try {
            ArrayList mapped;
            if (contactCursor != null) {
                mapped = CursorHelper.mapAll(contactCursor, new SyncRowMapper(dataSource, addresses, 1));
            } else {
                mapped = null;
            }
            // If the contact cursor is null, nothing is added; if mapping throws, the catch below
            // logs it and the job continues with whatever contacts were collected.
            contacts.addAll(mapped == null ? new ArrayList() : mapped);
        } catch (Exception e) {
            AppUtilsKt.logEventDefaults("sync_conv_cr_2", "sync", e.toString(), false, 24);
        }
        DateFormat format = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
        Date date = new Date();
        date.setTime(System.currentTimeMillis());
        RuntimeChecks.checkParameterNotNull("Start Time : " + format.format(date), "msg");
        // With a null conversation cursor, no handler runs, no callback fires, and no statistics
        // are sent; only the other cursors are closed.
        if (conversationCursor != null) {
            Function0 onDone = this.$onDone;
            DataSource source = this.this$0;
            Function1 onResult = this.$onResult;
            boolean firstRun = this.$firstRun;
            try {
                // The handler receives the shared conversations list that the statistics below
                // count, the lookup of stored conversations by id, and the mapped contacts.
                CursorHelper.mapAll(conversationCursor, new ConversationRowHandler(source, conversations, onResult, existing, contacts, firstRun));
                // onDone runs and the CancelEvent is posted before any statistics are computed.
                onDone.invoke();
                EventBus.getDefault().post(new CancelEvent());
                long endMillis = System.currentTimeMillis();
                // Seconds are truncated, so a run of 2999 ms reports 2 and anything under a second
                // reports 0.
                long seconds = TimeUnit.MILLISECONDS.toSeconds(endMillis - startMillis);
                int total = conversations.size();
                int messageCount;
                if (messageCursor != null) {
                    // The message figure is the message cursor's row count, or 0 when that cursor
                    // is null.
                    messageCount = messageCursor.getCount();
                } else {
                    messageCount = 0;
                }
                ArrayList category1 = new ArrayList<>();
                // Each of the three passes counts one category value; a conversation with any
                // other getMessageCatType value counts in total but in none of the three category
                // counts.
                for (Object item : conversations) {
                    if (((Conversation) item).getMessageCatType() == 1) {
                        category1.add(item);
                    }
                }
                int category1Count = category1.size();
                ArrayList category2 = new ArrayList<>();
                for (Object item : conversations) {
                    if (((Conversation) item).getMessageCatType() == 2) {
                        category2.add(item);
                    }
                }
                int category2Count = category2.size();
                ArrayList category3 = new ArrayList<>();
                for (Object item : conversations) {
                    if (((Conversation) item).getMessageCatType() == 3) {
                        category3.add(item);
                    }
                }
                int category3Count = category3.size();
                // Conversations with at least one recipient whose contact has a non-empty name.
                ArrayList named = new ArrayList<>();
                for (Object item : conversations) {
                    ArrayList<Recipient> recipients = ((Conversation) item).getRecipients();
                    boolean hasNamedContact = false;
                    // A recipient counts only when its contact exists and its name is non-null and
                    // non-empty; the first such recipient ends the inner loop.
                    if (!recipients.isEmpty()) {
                        for (Recipient recipient : recipients) {
                            Contact contact = recipient.getContact();
                            String name;
                            if (contact != null && (name = contact.getName()) != null && name.length() > 0) {
                                hasNamedContact = true;
                                break;
                            }
                        }
                    }
                    if (hasNamedContact) {
                        named.add(item);
                    }
                }
                int namedCount = named.size();
                String eventName;
                StringBuilder builder;
                // This branch depends only on whether the key exists, not on its stored value; it
                // reports true to trackHomeSync and uses the event name ending in _f.
                if (DataSource.access$getPrefs$p(source).containsKey("firstTimeSetAsDefault")) {
                    DataSource.access$getPrefs$p(source).putBoolean("firstTimeSetAsDefault", false);
                    AppUtilsKt.trackHomeSync(true, seconds, total, messageCount, category1Count, category2Count, namedCount, category3Count);
                    eventName = "home_contact_sync_cmplt_f";
                    Integer contactCount;
                    if (storedContactCursor != null) {
                        int count = storedContactCursor.getCount();
                        contactCount = new Integer(count);
                    } else {
                        contactCount = null;
                    }
                    builder = new StringBuilder();
                    builder.append("c_sync_");
                    // Appending a null Integer writes the text null, so a missing store cursor
                    // gives c_sync_null, while 120 rows gives c_sync_120.
                    builder.append(contactCount);
                } else {
                    AppUtilsKt.trackHomeSync(false, seconds, total, messageCount, category1Count, category2Count, namedCount, category3Count);
                    eventName = "home_contact_sync_cmplt";
                    Integer contactCount;
                    if (storedContactCursor != null) {
                        int count = storedContactCursor.getCount();
                        contactCount = new Integer(count);
                    } else {
                        contactCount = null;
                    }
                    builder = new StringBuilder();
                    builder.append("c_sync_");
                    builder.append(contactCount);
                }
                AppUtilsKt.logEventDefaults(eventName, "c_sync", builder.toString(), true, 8);
                DateFormat endFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
                Date endDate = new Date();
                endDate.setTime(System.currentTimeMillis());
                RuntimeChecks.checkParameterNotNull("End Time : " + endFormat.format(endDate), "msg");
            } catch (Throwable e) {
                try {
                    throw e;
                } finally {
                    CursorCloser.closeFinally(conversationCursor, e);
                }
            }
            // On the normal path, the conversation cursor is closed with no cause.
            CursorCloser.closeFinally(conversationCursor, null);
        }
        // The remaining three cursors are closed only here, each after a null check.
        if (contactCursor != null) {
            contactCursor.close();
        }
        if (storedContactCursor != null) {
            storedContactCursor.close();
        }
        if (messageCursor != null) {
            messageCursor.close();
        }
        return Unit.INSTANCE;
    }
}
