package sms.app.messages.app.message.box.message.me.conversationcategory;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import sms.app.messages.app.message.box.message.base_module.model.Contact;
import sms.app.messages.app.message.box.message.base_module.model.Conversation;
import sms.app.messages.app.message.box.message.base_module.model.Message;
import sms.app.messages.app.message.box.message.base_module.model.PhoneNumber;
import sms.app.messages.app.message.box.message.base_module.model.Recipient;
import sms.app.messages.app.message.box.message.me.lists.ResultUtils;
import sms.app.messages.app.message.box.message.me.io.CursorCloser;
import sms.app.messages.app.message.box.message.me.ui.ActionBarHelper;
import sms.app.messages.app.message.box.message.me.dispatch.DispatchCallback;
import sms.app.messages.app.message.box.message.me.base.CursorUtils;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import sms.app.messages.app.message.box.message.me.appsupport.AppUtilsKt;
import sms.app.messages.app.message.box.message.me.mappers.ConversationRowMapper;
import sms.app.messages.app.message.box.message.me.conversation.ActiveConversationManager;
import sms.app.messages.app.message.box.message.me.collections.CollectionUtils2;
import sms.app.messages.app.message.box.message.me.text.StringUtils;

/**
 * Coroutine body that rebuilds one stored conversation after a new message arrives, saves it with
 * its recipients and hands it to the callback. Nothing is saved and the callback is not called
 * when the conversation cannot be found.
 */
public final class ConversationRefreshJob extends SuspendLambda implements Function2<Object, Object, Object> {

    public final IncomingSmsHandler store;
    public final Function1 callback;
    public final Message message;
    public final long conversationId;

    public ConversationRefreshJob(IncomingSmsHandler store, long j, Message message, Function1 function1, Continuation continuation2) {
        super(2, continuation2);
        this.store = store;
        this.conversationId = j;
        this.message = message;
        this.callback = function1;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        // Each run gets a fresh instance carrying the same store, id, message and callback, so
        // runs never share state.
        return new ConversationRefreshJob(this.store, this.conversationId, this.message, this.callback, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Runs the body directly on a new instance and always returns Unit, whatever the body
        // produced.
        ConversationRefreshJob createVar = (ConversationRefreshJob) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        createVar.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object obj2;
        String str;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure carried in the resumed result before any work starts.
        ResultUtils.throwOnFailure(obj);
        IncomingSmsHandler smsHandler = this.store;
        // Every conversation is read and then filtered by id. A null cursor ends the job with no
        // callback.
        Cursor queryCursor = ((ConversationQuery) IncomingSmsHandler.getCursorToConversation(smsHandler)).queryConversations();
        if (queryCursor != null) {
            Iterator iterator = CursorUtils.mapRows(queryCursor, new ConversationRowMapper(IncomingSmsHandler.getCursorToConversation(smsHandler), 1)).iterator();
            queryCursor.close();
            while (true) {
                if (iterator.hasNext()) {
                    obj2 = iterator.next();
                    if (((Conversation) obj2).getId() == conversationId) {
                        break;
                    }
                } else {
                    obj2 = null;
                    break;
                }
            }
            // Null here means no conversation with this id, and the job ends silently.
            Conversation conversation2 = (Conversation) obj2;
            if (conversation2 != null) {
                List convList = new ArrayList();
                int skip = 0;

                // Contacts are loaded in pages of 300 until a short page is returned
                while (true) {
                    // Pages stop on an empty page, on a short page, or on any exception. Contacts
                    // gathered before an exception are kept. For example, 650 contacts take three
                    // calls (skip 0, 300, 600), and the third returns 50. Exactly 600 contacts
                    // take a third call that comes back empty.
                    try {
                        ArrayList contactPage = IncomingSmsHandler.getConvRepo(smsHandler).getContacts(skip);
                        if (contactPage.isEmpty()) {
                            break;
                        }
                        convList.addAll(new ArrayList(contactPage));
                        skip += 300;
                        if (contactPage.size() < 300) {
                            break;
                        }
                    } catch (Exception e2) {
                        break;
                    }
                }

                Iterable recipientIdsList = conversation2.getRecipientsIds();
                List<Cursor> cursors = new ArrayList<>(CollectionUtils2.collectionSizeOrDefault(recipientIdsList));
                // One cursor per recipient id, in the conversation's recipient order. Null cursors
                // are skipped below.
                for (Number recipientIdNum : (Iterable<Number>) recipientIdsList) {
                    cursors.add(((ContactQuery) IncomingSmsHandler.getContactQuery(smsHandler)).queryRecipient(recipientIdNum.longValue()));
                }

                List tempList = new ArrayList();

                for (Cursor nullableCursor : cursors) {
                    List mappedCursors;

                    if (nullableCursor != null) {
                        Throwable closeCause;
                        try {
                            int n = 17;
                            mappedCursors = CursorUtils.mapRows(nullableCursor, new DispatchCallback(n, smsHandler, nullableCursor));
                            closeCause = null;
                        } catch (Throwable e) {
                            closeCause = e;
                            try {
                                throw e;
                            } finally {
                                CursorCloser.closeFinally(nullableCursor, closeCause);
                            }
                        }
                        CursorCloser.closeFinally(nullableCursor, closeCause);
                    } else {
                        mappedCursors = null;
                    }

                    if (mappedCursors != null) {
                        tempList.add(mappedCursors);
                    }
                }

                List recipientList = CollectionUtils2.flatten(tempList);
                List additionalRecords = new ArrayList(CollectionUtils2.collectionSizeOrDefault(recipientList));

                // Attach the first contact having a number that matches the recipient's address
                for (Object recipientObj : recipientList) {
                    Recipient recipient = (Recipient) recipientObj;
                    Iterator contactIterator = convList.iterator();
                    Contact matchedContact = null;

                    while (true) {
                        if (!contactIterator.hasNext()) {
                            break;
                        }
                        Object contactObj = contactIterator.next();
                        Contact con = (Contact) contactObj;
                        boolean anyMatchFound2 = false;
                        for (PhoneNumber phoneNumber : con.getNumbers()) {
                            String contactAddress = phoneNumber.getContactAddress();
                            // A number with no address is compared as an empty string rather than
                            // skipped.
                            if (contactAddress == null) {
                                contactAddress = "";
                            }
                            if (IncomingSmsHandler.getPhoneNumberUtils(smsHandler).isSameNumber(recipient.getAddress(), contactAddress)) {
                                anyMatchFound2 = true;
                                break;
                            }
                        }
                        if (anyMatchFound2) {
                            matchedContact = con;
                            break;
                        }
                    }

                    // With no match, any contact the recipient held before is cleared to null.
                    recipient.setContact(matchedContact);
                    additionalRecords.add(recipient);
                }

                Message msgVar = this.message;
                if (msgVar.isMms()) {
                    try {
                        Context ctx = IncomingSmsHandler.getContext(smsHandler);
                        ContentResolver cr = ctx.getContentResolver();
                        // Only the last part row of the MMS decides the snippet. With no rows, the
                        // snippet keeps its earlier value.
                        Cursor cursor = cr.query(Uri.parse("content://mms/part"), null, "mid = " + msgVar.getContentId(), null, null);
                        if (cursor != null) {
                            try {
                            if (cursor.moveToLast()) {
                                String contentType = cursor.getString(cursor.getColumnIndexOrThrow("ct"));
                                if (Intrinsics.areEqual(contentType, "text/plain")) {
                                    str = msgVar.getBody();
                                } else if (Intrinsics.areEqual(contentType, "text/x-vCard")) {
                                    str = "Contact card";
                                } else {
                                    Intrinsics.checkNotNullExpressionValue(contentType, "type");
                                    // Any other content type containing "image" or "video" is
                                    // labelled by that substring. Every remaining type gives an
                                    // empty snippet.
                                    if (StringUtils.contains(contentType, "image")) {
                                        str = "Photo";
                                    } else if (StringUtils.contains(contentType, "video")) {
                                        str = "Video";
                                    } else {
                                        str = "";
                                    }
                                }
                                conversation2.setSnippet(str);
                            }
                            } finally {
                                cursor.close();
                            }
                        }
                    } catch (Exception e3) {
                        String msg = e3.getMessage();
                        System.out.print(msg);

                    }
                } else {
                    conversation2.setSnippet(msgVar.getBody());
                }

                Long activeThreadId = ((ActiveConversationManager) IncomingSmsHandler.getActiveConversationManager(smsHandler)).getThreadId();
                long msgThreadId = msgVar.getThreadId();

                // The conversation counts as unread unless it is the thread currently open. A null
                // thread id means none is open.
                conversation2.setUnread(activeThreadId == null || activeThreadId.longValue() != msgThreadId);
                conversation2.setLastMessage(msgVar);
                conversation2.setDate(msgVar.getDate());
                conversation2.setRecipients(new ArrayList(additionalRecords));
                conversation2.setShortCode(ActionBarHelper.isShortCode(msgVar));
                // This label only feeds the analytics event name. Type 1 gives "transaction", type
                // 2 gives "otps", and type 3 gives "personal" when any recipient's contact has a
                // non-empty name, else "offers". Any other type gives "personal" or "all" by the
                // same name test.
                CharSequence category;
                if (msgVar.getMessageCatType() == 1) {
                    category = "transaction";
                } else if (msgVar.getMessageCatType() == 2) {
                    category = "otps";
                } else if (msgVar.getMessageCatType() == 3) {
                    boolean anyHasName = false;
                    for (Recipient rec : conversation2.getRecipients()) {
                        Contact con = (Contact) rec.getContact();
                        if (con != null) {
                            String contName = con.getName();
                            if (contName != null) {
                                boolean hasName = contName.length() > 0;
                                if (hasName) {
                                    anyHasName = true;
                                }
                            }
                        }
                        if (anyHasName) break;
                    }

                    if (anyHasName) {
                        boolean anyHasName2 = false;
                        for (Recipient rec : conversation2.getRecipients()) {
                            Contact con = (Contact) rec.getContact();
                            if (con != null) {
                                String contName = con.getName();
                                if (contName != null) {
                                    boolean hasName = contName.length() > 0;
                                    if (hasName) {
                                        anyHasName2 = true;
                                    }
                                }
                            }
                            if (anyHasName2) break;
                        }
                        category = anyHasName2 ? "personal" : "all";
                    } else {
                        category = "offers";
                    }
                } else {
                    boolean anyHasName3 = false;
                    for (Recipient rec : conversation2.getRecipients()) {
                        Contact con = (Contact) rec.getContact();
                        if (con != null) {
                            String contName = con.getName();
                            if (contName != null) {
                                boolean hasName = contName.length() > 0;
                                if (hasName) {
                                    anyHasName3 = true;
                                }
                            }
                        }
                        if (anyHasName3) break;
                    }
                    category = anyHasName3 ? "personal" : "all";
                }

                // The root locale keeps lowercasing independent of the device language, such as
                // the Turkish dotted and dotless i.
                Locale rootLocale = Locale.ROOT;
                Intrinsics.checkNotNullExpressionValue(rootLocale, "ROOT");
                String categoryLower = ((String) category).toLowerCase(rootLocale);

                Intrinsics.checkNotNullExpressionValue(categoryLower, "this as java.lang.String).toLowerCase(locale)");

                String networkCountryIso = AppUtilsKt.getNetworkCountryIso2(IncomingSmsHandler.getContext(smsHandler));
                // An empty country code becomes "no_c", so the name never ends in an underscore.
                // For example: "received_otps_no_c".
                if (networkCountryIso.length() == 0) {
                    networkCountryIso = "no_c";
                }
                String eventName = "received_" + categoryLower + "_" + networkCountryIso;
                AppUtilsKt.logEvent(eventName, "received", "message", false);


                // Categorising is skipped for an empty snippet, so the type then comes from the
                // message alone.
                if (conversation2.getSnippet().length() > 0) {
                    SnippetCategorizer categorizer = new SnippetCategorizer(0, conversation2);
                    // The language comes back later, mostly after the save below: the category and
                    // code the categorizer gives are stored then too.
                    AppUtilsKt.identifyLanguage(conversation2.getSnippet(), language -> {
                        categorizer.invoke(language);
                        IncomingSmsHandler.getConvRepo(smsHandler).saveConversation(conversation2);
                        return Unit.INSTANCE;
                    });
                }

                // If the language callback has already run by this point, this assignment replaces
                // the type it set.
                conversation2.setMessageCatType(msgVar.getMessageCatType());

                // The unread count is looked up only for unread conversations, and a read one
                // always stores 0.
                conversation2.setUnReadMessageCount(conversation2.getUnread() ? AppUtilsKt.getUnreadCount(conversation2.getId(), IncomingSmsHandler.getContext(smsHandler)) : 0);
                // The conversation is saved before its recipients, and the callback gets the same
                // updated object.
                IncomingSmsHandler.getConvRepo(smsHandler).saveConversation(conversation2);
                IncomingSmsHandler.getConvRepo(smsHandler).updateRecipients((ArrayList) additionalRecords);

                this.callback.invoke(conversation2);
                return Unit.INSTANCE;
            }
        }
        return Unit.INSTANCE;
    }
}
