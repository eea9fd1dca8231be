/*
 * Runs one auto-delete pass inside invokeSuspend, with no suspension point. It reads the retention
 * in days from preferences and asks the message repository for messages older than that window.
 * For each returned item it deletes, then reads the thread's last message and either rewrites the
 * matching conversation from it or, when none remains, deletes the conversation. Every thread id
 * with its last message is then posted on the default EventBus.
 */
package sms.app.messages.app.message.box.message.me.autodelete;

import android.database.Cursor;
import android.net.Uri;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import sms.app.messages.app.message.box.message.base_module.model.Conversation;
import sms.app.messages.app.message.box.message.base_module.model.Message;
import sms.app.messages.app.message.box.message.base_module.model.MessageAutoDelete;
import sms.app.messages.app.message.box.message.me.lists.ResultUtils;
import kotlin.Pair;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import org.greenrobot.eventbus.EventBus;
import sms.app.messages.app.message.box.message.me.events.ThreadLastMessagesEvent;
import sms.app.messages.app.message.box.message.me.prefs.AppPreference;
import sms.app.messages.app.message.box.message.me.text.StringUtils;
import sms.app.messages.app.message.box.message.me.widgetloader.ConversationRepository;

public final class AutoDeleteCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final AutoDeleteDependencies service;

    public AutoDeleteCoroutine(AutoDeleteDependencies dependencies, Continuation continuation) {
        super(2, continuation);
        this.service = dependencies;
    }

    @NotNull
    @Override
    public final Continuation create(@Nullable Object value, @NotNull Continuation completion) {
        return new AutoDeleteCoroutine (this.service, completion);
    }

    @Nullable
    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((AutoDeleteCoroutine) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Nullable
    @Override
    public final Object invokeSuspend(@NotNull Object result) {
        CoroutineSingletons coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
        // The incoming result goes through ResultUtils.throwOnFailure before any work starts.
        ResultUtils.throwOnFailure(result);

        // The "autoDelete" preference defaults to 0; zero or a negative value makes the pass
        // return Unit without touching any repository.
        Integer days1 = AutoDeleteDependencies.getPrefs(this.service).getInt(0,"autoDelete");
        int days = days1;
        boolean positive = days > 0;
        Object value = days1;
        if (!positive) {
            value = null;
        }

        days1 = (Integer)value;
        if (days1 != null) {
            days = days1;
            long time = System.currentTimeMillis();
            TimeUnit $this$toMillis$iv = TimeUnit.DAYS;

            // Window length in milliseconds: for 7 days, 7 × 86,400,000 = 604,800,000.
            long offset = $this$toMillis$iv.toMillis((long) days);
            // The current time and the window go to the repository separately; each returned
            // MessageAutoDelete names a thread to repair.
            List pairs = AutoDeleteDependencies.getMessageRepo(this.service).getMessagesToDelete(time, offset);
            List autoDeletedList1 = (List)(new ArrayList());
            ArrayList autoDeletedList3 = new ArrayList();
            AppPreference prefs = AutoDeleteDependencies.getPrefs(this.service);
            // Writes false under "autoDeleteServiceStop" before the loop, even when no items are
            // returned.
            prefs.putBoolean("autoDeleteServiceStop",false);
            Iterator i = ((Iterable)pairs).iterator();

            while(i.hasNext()) {
                Object element$iv = i.next();
                MessageAutoDelete item = (MessageAutoDelete) element$iv;
                long threadId = item.getThreadId();
                autoDeletedList1.add(new Long(threadId));
                // The delete call runs before the thread's last message is read, so the message
                // read below is taken after it.
                AutoDeleteDependencies.getMessageRepo(this.service).deleteOlderThan(time, offset);
                Message oldLastMessage = AutoDeleteDependencies.getConversationRepo(this.service).getLastMessage(item.getThreadId());
                // Every thread is recorded with its last message, null when nothing remains; this
                // list is what the event carries.
                autoDeletedList3.add(new Pair(item.getThreadId(), oldLastMessage));
                Conversation newLastConversation = AutoDeleteDependencies.getConversationRepo(this.service).getConversation(item.getThreadId());
                if (oldLastMessage != null) {
                    // The conversation is only updated when it exists and its id equals the last
                    // message's thread id, which also keeps newLastConversation non-null below.
                    boolean sameThread = newLastConversation != null && newLastConversation.getId() ==oldLastMessage.getThreadId();
                    if (sameThread) {

                        if(oldLastMessage.isMms()) {
                            try {
                                // For MMS the snippet comes from the message parts: rows whose mid
                                // equals the message's content id are queried and the last row's
                                // ct content type decides the text.
                                Cursor cursor = AutoDeleteDependencies.getContext(this.service).getContentResolver().query(Uri.parse("content://mms/part"), null, "mid = " + oldLastMessage.getContentId(), null, null);

                                if (cursor != null) {
                                    if (cursor.moveToLast()) {
                                        String type = cursor.getString(cursor.getColumnIndexOrThrow("ct"));
                                        String body;
                                        // text/plain keeps the message body, text/x-vCard becomes
                                        // "Contact card", a type containing "image" becomes
                                        // "Photo", one containing "video" becomes "Video",
                                        // anything else an empty snippet; with no rows the snippet
                                        // is left unchanged.
                                        if (Intrinsics.areEqual(type, "text/plain")) {
                                            body = oldLastMessage.getBody();
                                        } else if (Intrinsics.areEqual(type, "text/x-vCard")) {
                                            body = "Contact card";
                                        } else {
                                            Intrinsics.checkNotNullExpressionValue(type, "type");
                                            body = StringUtils.contains(type, "image") ? "Photo"
                                                    : StringUtils.contains(type, "video") ? "Video" : "";
                                        }
                                        newLastConversation.setSnippet(body);
                                    }

                                    cursor.close();
                                }
                            }catch (Exception e){
                                String errorMessage = e.getMessage();
                                System.out.print(errorMessage);
                            }
                        }else {
                            newLastConversation.setSnippet(oldLastMessage.getBody());
                        }

                        newLastConversation.setDate(oldLastMessage.getDate());
                        newLastConversation.setLastMessage(oldLastMessage);
                        // The repaired conversation is stored as read.
                        newLastConversation.setUnread(false);
                        AutoDeleteDependencies.getConversationRepo(this.service).updateConversation(newLastConversation);
                    }
                } else {
                    // Nothing is left in the thread, so its conversation is removed, passed as a
                    // one-element list.
                    ConversationRepository conversationRepo = AutoDeleteDependencies.getConversationRepo(this.service);
                    long deletedThreadId = item.getThreadId();
                    conversationRepo.deleteConversations(ResultUtils.listOf(new Long(deletedThreadId)));
                }
            }

            // Posted once after the loop, even when the list is empty.
            EventBus.getDefault().post(new ThreadLastMessagesEvent(autoDeletedList3));
            return Unit.INSTANCE;
        }

        return Unit.INSTANCE;
    }
}
