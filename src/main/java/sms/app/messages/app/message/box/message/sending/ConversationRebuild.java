/*
 * Rebuilds one conversation's cached state after a message arrives, as a coroutine body that runs
 * to completion in a single call with no suspension point. It scans all conversations from the
 * query cursor for the one whose id equals threadId, loads the full contact list, resolves each
 * recipient id to Recipient rows and attaches the first contact whose number matches. It then
 * derives the snippet from the message (from the last MMS part for MMS) and sets unread, last
 * message, date, recipients and short code. The conversation and recipients are stored through the
 * repository, and the conversation is handed to callback. If no conversation matches, nothing is
 * stored and callback is not called.
 */
package sms.app.messages.app.message.box.message.sending;

import android.database.Cursor;
import android.net.Uri;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import sms.app.messages.app.message.box.message.base_module.model.Contact;
import sms.app.messages.app.message.box.message.base_module.model.Conversation;
import sms.app.messages.app.message.box.message.base_module.model.Message;
import sms.app.messages.app.message.box.message.base_module.model.PhoneNumber;
import sms.app.messages.app.message.box.message.base_module.model.Recipient;
import sms.app.messages.app.message.box.message.me.base.CursorUtils;
import kotlin.jvm.internal.Intrinsics;
import sms.app.messages.app.message.box.message.me.io.CursorCloser;
import sms.app.messages.app.message.box.message.me.collections.CollectionUtils2;
import kotlin.coroutines.Continuation;
import sms.app.messages.app.message.box.message.me.conversationcategory.ContactQuery;
import sms.app.messages.app.message.box.message.me.conversationcategory.ConversationQuery;
import sms.app.messages.app.message.box.message.me.conversationcategory.ThreadIdHolder;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import sms.app.messages.app.message.box.message.me.managed.CursorFilterLambda;
import sms.app.messages.app.message.box.message.me.dispatch.DispatchCallback;
import sms.app.messages.app.message.box.message.me.helper.ActionBarHelper;
import sms.app.messages.app.message.box.message.me.lists.ResultUtils;
import sms.app.messages.app.message.box.message.me.phone.PhoneNumberNormalizer;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import sms.app.messages.app.message.box.message.me.text.StringUtils;

public final class ConversationRebuild extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ConversationSyncManager syncManager;
    /**
     * Id of the conversation to rebuild, compared with each Conversation's getId; unread is judged
     * against the message's own thread id instead.
     */
    public final long threadId;
    public final Message message;
    /**
     * Receives the updated conversation once both repository writes finish; not called when no
     * conversation matches or the query cursor is null.
     */
    public final Function1 callback;

    public ConversationRebuild(ConversationSyncManager conversationSyncManager, long j, Message message, Function1 function1, Continuation continuation) {
        super(2, continuation);
        this.syncManager = conversationSyncManager;
        this.threadId = j;
        this.message = message;
        this.callback = function1;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ConversationRebuild(this.syncManager, this.threadId, this.message, this.callback, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ConversationRebuild) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ConversationRebuild conversationRebuild = this;
        Object obj2 = obj;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resume value carries a failure, so a failed start never reaches the
        // queries.
        ResultUtils.throwOnFailure(obj2);
        // A null cursor ends the body with no work and no callback.
        Cursor cursor = (Cursor) ((ConversationQuery) ConversationSyncManager.getCursorToConversation(conversationRebuild.syncManager)).queryConversations();
        if (cursor != null) {
            Conversation conversation;
            Iterator it3;
            try {
                // mapCursor returns a list, so every row is converted before the finally closes
                // the cursor and the iterator stays usable afterwards; if mapping throws, the
                // cursor is still closed and the exception propagates.
                it3 = CursorUtils.mapCursor(cursor, new CursorFilterLambda(ConversationSyncManager.getCursorToConversation(conversationRebuild.syncManager), 5)).iterator();
            } finally {
                cursor.close();
            }
            // Linear scan keeping the first conversation whose id equals threadId; conversation is
            // reset to null before each test, so running off the end leaves it null.
            while (true) {
                conversation = null;
                if (it3.hasNext()) {
                    Conversation next2 = (Conversation) it3.next();
                    if (next2.getId() == conversationRebuild.threadId) {
                        conversation = next2;
                        break;
                    }
                } else {
                    break;
                }
            }
            Conversation conversation2 = conversation;
            if (conversation2 != null) {
                ArrayList arrayList = new ArrayList();
                boolean isEmpty;
                // Any exception while paging is swallowed, keeping the pages already added, so
                // matching below may see a partial or empty contact list.
                try {
                    // Contacts are loaded page by page, 300 at a time
                    int i = 0;
                    // Each pass hands i to getContactsPage and adds the page; the loop stops on an
                    // empty page or one shorter than 300. With 650 contacts the pages hold 300,
                    // 300 and 50, and the short third page ends it; with exactly 600 a fourth,
                    // empty page is fetched.
                    while (true) {
                        ArrayList contactsPage = ConversationSyncManager.getConversationRepository(conversationRebuild.syncManager).getContactsPage(i);
                        isEmpty = contactsPage.isEmpty();
                        if (!isEmpty) {
                            arrayList.addAll(new ArrayList(contactsPage));
                            i += 300;
                            if (contactsPage.size() >= 300) {
                                continue;
                            }
                        }
                        break;
                    }
                } catch (Exception unused) {
                }
                Iterable recipientsIds = conversation2.getRecipientsIds();
                // One cursor per recipient id, in the same order; a null cursor is kept here and
                // skipped below.
                ArrayList arrayList2 = new ArrayList(CollectionUtils2.collectionSizeOrDefault(recipientsIds));
                for (Number longValue : (Iterable<Number>) recipientsIds) {
                    arrayList2.add(((ContactQuery) ConversationSyncManager.getCursorToRecipient(conversationRebuild.syncManager)).queryById(longValue.longValue()));
                }
                ArrayList arrayList3 = new ArrayList();
                Iterator it4 = arrayList2.iterator();
                while (it4.hasNext()) {
                    Cursor recipientCursor = (Cursor) it4.next();
                    ArrayList mapped;
                    // The cursor is closed on both paths: on failure closeFinally gets the thrown
                    // error, which is then rethrown; on success it gets null.
                    if (recipientCursor != null) {
                        try {
                            final ConversationSyncManager conversationSyncManager = conversationRebuild.syncManager;
                            mapped = CursorUtils.mapCursor(recipientCursor, new DispatchCallback(23, conversationSyncManager, recipientCursor));
                        } catch (Throwable th) {
                            // Close the cursor and rethrow the original failure
                            try {
                                throw th;
                            } finally {
                                CursorCloser.closeFinally(recipientCursor, th);
                            }
                        }
                        CursorCloser.closeFinally(recipientCursor, null);
                    } else {
                        mapped = null;
                    }
                    if (mapped != null) {
                        arrayList3.add(mapped);
                    }
                }
                // Flattens the per-id lists into one recipient list; ids whose cursor was null
                // contribute nothing.
                ArrayList recipients = CollectionUtils2.flatten(arrayList3);
                ArrayList arrayList4 = new ArrayList(CollectionUtils2.collectionSizeOrDefault(recipients));
                it3 = recipients.iterator();
                // Each recipient gets the first contact, in paging order, with any number the
                // normalizer judges equal to the recipient's address; with no match its contact is
                // set to null, replacing any earlier value.
                while (it3.hasNext()) {
                    Recipient recipient = (Recipient) it3.next();
                    Contact contact = null;
                    Iterator it6 = arrayList.iterator();
                    while (it6.hasNext()) {
                        Contact contact2 = (Contact) it6.next();
                        ArrayList<PhoneNumber> numbers = contact2.getNumbers();
                        boolean isSameNumber = false;
                        // A contact with an empty number list is skipped, leaving isSameNumber
                        // false.
                        if (!(numbers instanceof Collection) || !numbers.isEmpty()) {
                            Iterator<PhoneNumber> it2 = numbers.iterator();
                            while (it2.hasNext()) {
                                PhoneNumber next = it2.next();
                                PhoneNumberNormalizer normalizer = ConversationSyncManager.getPhoneNumberUtils(conversationRebuild.syncManager);
                                String address2 = recipient.getAddress();
                                String address = next.getContactAddress();
                                // When a number has no contact address, the recipient's own
                                // address is used in its place.
                                if (address == null) {
                                    address = recipient.getAddress();
                                }
                                isSameNumber = normalizer.isSameNumber(address2, address);
                                if (isSameNumber) {
                                    break;
                                }
                            }
                        }
                        if (isSameNumber) {
                            contact = contact2;
                            break;
                        }
                    }
                    recipient.setContact(contact);
                    arrayList4.add(recipient);
                }
                Message message = conversationRebuild.message;
                // For MMS the snippet comes from the last row of the message's parts; for SMS it
                // is simply the body.
                if (message.isMms()) {
                    try {
                        // Parts are selected by mid equal to the message's content id; with no
                        // rows, or on any exception (printed to stdout), the snippet keeps its old
                        // value.
                        Cursor query = ConversationSyncManager.getContext(conversationRebuild.syncManager).getContentResolver().query(Uri.parse("content://mms/part"), null, "mid = " + message.getContentId(), null, null);
                        if (query != null) {
                            try {
                            if (query.moveToLast()) {
                                String string = query.getString(query.getColumnIndexOrThrow("ct"));
                                String data = query.getString(query.getColumnIndexOrThrow("_data"));
                                String substring;
                                // Plain text is read from the part's stored data through
                                // readMmsPartText when _data is set, otherwise from the inline
                                // text column.
                                if (Intrinsics.areEqual(string, "text/plain")) {
                                    if (data != null) {
                                        String partId = query.getString(query.getColumnIndexOrThrow("_id"));
                                        Intrinsics.checkNotNullExpressionValue(partId, "query.getString(\n       …                        )");
                                        substring = ConversationSyncManager.readMmsPartText(conversationRebuild.syncManager, partId);
                                    } else {
                                        substring = query.getString(query.getColumnIndexOrThrow("text"));
                                    }
                                    Intrinsics.checkNotNullExpressionValue(substring, "if (data != null) {\n    …                        }");
                                } else if (Intrinsics.areEqual(string, "text/x-vCard")) {
                                    substring = "Contact card";
                                } else {
                                    Intrinsics.checkNotNullExpressionValue(string, "type");
                                    // Checks run in order on substrings of the content type, so
                                    // the first match wins: image/jpeg gives Photo, a docx type
                                    // gives Doc, application/text is read like a plain part, and
                                    // an unmatched type keeps the current snippet.
                                    substring = StringUtils.contains(string, "image") ? "Photo" : StringUtils.contains(string, "video") ? "Video" : StringUtils.contains(string, "audio") ? "Audio clip" : StringUtils.contains(string, "application/text") ? ConversationSyncManager.readMmsPartText(conversationRebuild.syncManager, query.getString(query.getColumnIndexOrThrow("_id"))) : StringUtils.contains(string, "application/pdf") ? "Pdf" : (StringUtils.contains(string, "application/msword") || StringUtils.contains(string, "application/vnd.openxmlformats-officedocument.wordprocessingml.document")) ? "Doc" : (StringUtils.contains(string, "application/vnd.ms-powerpoint") || StringUtils.contains(string, "application/vnd.openxmlformats-officedocument.presentationml.presentation")) ? "Presentation" : (StringUtils.contains(string, "application/vnd.ms-excel") || StringUtils.contains(string, "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet")) ? "Sheet" : Intrinsics.areEqual(string, "binary/octet-stream") ? "APK" : Intrinsics.areEqual(string, "application/html") ? "HTML" : conversation2.getSnippet();
                                }
                                conversation2.setSnippet(substring);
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
                    conversation2.setSnippet(message.getBody());
                }
                // getThreadId gives null when no conversation is open, which marks this one
                // unread.
                Long threadId = ((ThreadIdHolder) ConversationSyncManager.getActiveConversationManager(conversationRebuild.syncManager)).getThreadId();
                long threadId2 = conversationRebuild.message.getThreadId();
                // The conversation stays read only while it is the one currently open
                conversation2.setUnread(threadId == null || threadId.longValue() != threadId2);
                conversation2.setLastMessage(conversationRebuild.message);
                conversation2.setDate(conversationRebuild.message.getDate());
                // The conversation gets a copy of the recipient list, while the list itself is
                // passed to updateRecipients.
                conversation2.setRecipients(new ArrayList(arrayList4));
                conversation2.setShortCode(ActionBarHelper.getShortCode(conversationRebuild.message));
                // The conversation is written before the recipients, and callback runs only after
                // both writes.
                ConversationSyncManager.getConversationRepository(conversationRebuild.syncManager).updateConversation(conversation2);
                ConversationSyncManager.getConversationRepository(conversationRebuild.syncManager).updateRecipients(arrayList4);
                conversationRebuild.callback.invoke(conversation2);
            }
        }
        return Unit.INSTANCE;
    }
}
