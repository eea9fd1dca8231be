/*
 * Updates the conversation for threadId after a sent message, creating a telephony thread first
 * when none is found. When findConversation returns nothing, it gets or creates a thread id for
 * the message's address, sets it on the message, inserts the message, looks the conversation up
 * again and posts a ThreadIdEvent with the new id. With a conversation in hand it reloads
 * recipient ids and recipients for the message's thread, then sets snippet, read state, last
 * message, date, short code and category. It writes the conversation and recipients, then passes
 * the conversation to callback; the body has no suspension point.
 */
package sms.app.messages.app.message.box.message.sending;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.Telephony;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import sms.app.messages.app.message.box.message.base_module.model.Contact;
import sms.app.messages.app.message.box.message.base_module.model.Conversation;
import sms.app.messages.app.message.box.message.base_module.model.Message;
import sms.app.messages.app.message.box.message.base_module.model.Recipient;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import org.greenrobot.eventbus.EventBus;
import sms.app.messages.app.message.box.message.me.events.ThreadIdEvent;
import sms.app.messages.app.message.box.message.me.helper.ActionBarHelper;
import sms.app.messages.app.message.box.message.me.lists.ResultUtils;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import sms.app.messages.app.message.box.message.me.text.StringUtils;

public final class ConversationUpdate extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MessageSender messageSender;
    public final long threadId;
    public final Message message;
    /**
     * Optional contact; when not null it is set on every recipient, overriding the contacts that
     * getRecipientsWithContacts attached.
     */
    public final Contact contact;
    /**
     * Called with the updated conversation after both writes; skipped when no conversation is
     * found even after thread creation.
     */
    public final Function1 callback;

    public ConversationUpdate(MessageSender messageSender, long j, Message message, Contact contact, Function1 function1, Continuation continuation) {
        super(2, continuation);
        this.messageSender = messageSender;
        this.threadId = j;
        this.message = message;
        this.contact = contact;
        this.callback = function1;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ConversationUpdate(this.messageSender, this.threadId, this.message, this.contact, this.callback, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ConversationUpdate) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        String substring;
        ConversationUpdate conversationUpdate = this;
        Object obj2 = obj;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(obj2);
        Conversation conversation = MessageSender.findConversation(conversationUpdate.messageSender, conversationUpdate.threadId);
        Message message;
        if (conversation == null) {
            message = conversationUpdate.message;
            MessageSender messageSender = conversationUpdate.messageSender;
            Context context = MessageSender.getContext(messageSender);
            String address = message.getAddress();
            // Both values must be non-null; these checks throw before any thread is created.
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(address, "address");
            // If getOrCreateThreadId throws, nothing is stored or posted and the callback never
            // runs.
            long j = 0;
            try {
                j = Telephony.Threads.getOrCreateThreadId(context, address);
            } catch (Exception unused) {
                System.out.print(String.valueOf(unused.getMessage()));
                return Unit.INSTANCE;
            }
            // From here the message carries the new id, which the recipient lookups below read
            // through getThreadId.
            message.setThreadId(j);
            MessageSender.getConversationRepository(messageSender).insertMessage(message);
            conversation = MessageSender.findConversation(messageSender, j);
            // The event is posted even if the second lookup found no conversation, in which case
            // nothing else is updated.
            EventBus.getDefault().post(new ThreadIdEvent(j));
        }
        if (conversation != null) {
            message = conversationUpdate.message;
            MessageSender messageSender2 = conversationUpdate.messageSender;
            // Recipient ids and recipients are read by the message's thread id rather than the
            // threadId field.
            conversation.setRecipientsIds(MessageSender.getRecipientIds(messageSender2, message.getThreadId()));
            ArrayList recipientsWithContacts = MessageSender.getRecipientsWithContacts(messageSender2, message.getThreadId());
            Contact contact = conversationUpdate.contact;
            if (contact != null) {
                Iterator it = recipientsWithContacts.iterator();
                while (it.hasNext()) {
                    ((Recipient) it.next()).setContact(contact);
                }
            }
            conversation.setRecipients(new ArrayList(recipientsWithContacts));
            Message message2 = message;
            // For MMS the snippet follows the content type of the last part row: text/plain uses
            // the message body, a vCard gives Contact card, image and video types give Photo or
            // Video, and any other type gives an empty snippet.
            if (message.isMms()) {
                try {
                    // Parts are selected by mid equal to the content id; with no rows, or on an
                    // exception printed to stdout, the snippet is left unchanged.
                    Cursor query = MessageSender.getContext(messageSender2).getContentResolver().query(Uri.parse("content://mms/part"), null, "mid = " + message2.getContentId(), null, null);
                    if (query != null) {
                        try {
                        if (query.moveToLast()) {
                            String string = query.getString(query.getColumnIndexOrThrow("ct"));
                            if (Intrinsics.areEqual(string, "text/plain")) {
                                substring = message2.getBody();
                            } else if (Intrinsics.areEqual(string, "text/x-vCard")) {
                                substring = "Contact card";
                            } else {
                                Intrinsics.checkNotNullExpressionValue(string, "type");
                                substring = StringUtils.contains(string, "image") ? "Photo" : StringUtils.contains(string, "video") ? "Video" : "";
                            }
                            conversation.setSnippet(substring);
                        }
                        } finally {
                            query.close();
                        }
                    }
                } catch (Exception e) {
                    String valueOf = String.valueOf(e.getMessage());
                    System.out.print(valueOf);
                }
            } else {
                conversation.setSnippet(message2.getBody());
            }
            // Always marked read, whichever conversation is open.
            conversation.setUnread(false);
            conversation.setLastMessage(message2);
            conversation.setDate(message2.getDate());
            conversation.setShortCode(ActionBarHelper.getShortCode(message2));
            // Also copies the message's category, which ConversationRebuild does not set.
            conversation.setMessageCatType(message2.getMessageCatType());
            MessageSender.getConversationRepository(messageSender2).updateConversation(conversation);
            MessageSender.getConversationRepository(messageSender2).updateRecipients(recipientsWithContacts);
            conversationUpdate.callback.invoke(conversation);
        }
        return Unit.INSTANCE;
    }
}
