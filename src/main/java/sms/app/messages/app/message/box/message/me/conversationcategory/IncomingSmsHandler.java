/*
 * Turns a received multi-part SMS into a stored and displayed message. It normalizes the sender
 * address, joins the parts' bodies and gets a telephony thread id. It marks the message read when
 * its thread is open, then writes it to the SMS inbox provider and the app's own repository. A
 * known conversation is updated in place, with snippet, date and unread state. Otherwise a
 * background ConversationRefreshJob builds the conversation and calls back into
 * onConversationSaved, which notifies and refreshes the badge the same way the known-conversation
 * path does.
 */
package sms.app.messages.app.message.box.message.me.conversationcategory;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.Telephony;
import android.telephony.SmsMessage;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

import sms.app.messages.app.message.box.message.base_module.model.Conversation;
import sms.app.messages.app.message.box.message.base_module.model.Message;
import sms.app.messages.app.message.box.message.me.support.ActionFunction;
import sms.app.messages.app.message.box.message.me.badge.BadgeUpdater;
import sms.app.messages.app.message.box.message.me.notification.NotificationHelper;
import sms.app.messages.app.message.box.message.me.thread.ThreadRepository;
import sms.app.messages.app.message.box.message.me.messageactions.ContactCache;
import sms.app.messages.app.message.box.message.me.callbacks5.MessageMarker;
import sms.app.messages.app.message.box.message.me.launcher.CoroutineLauncher;
import sms.app.messages.app.message.box.message.me.conversation.ActiveConversationManager;
import sms.app.messages.app.message.box.message.me.repository.ConversationSource;
import sms.app.messages.app.message.box.message.me.mapper.CursorToRecipient;
import sms.app.messages.app.message.box.message.me.events.NewMessageEvent;
import sms.app.messages.app.message.box.message.me.holders.AdHolder;
import kotlin.Pair;
import kotlin.Unit;
import sms.app.messages.app.message.box.message.me.sync.MessageSyncJob;
import sms.app.messages.app.message.box.message.me.sync.SyncRepositoryImpl;
import sms.app.messages.app.message.box.message.base_module.model.Recipient;
import org.greenrobot.eventbus.EventBus;
import sms.app.messages.app.message.box.message.me.permission.AndroidPermissionChecker;
import sms.app.messages.app.message.box.message.me.phone.PhoneNumberNormalizer;
import sms.app.messages.app.message.box.message.me.prefs.AppPreference;
import sms.app.messages.app.message.box.message.me.widgetloader.ConversationRepository;
import sms.app.messages.app.message.box.message.me.strings.StringConcat;
import sms.app.messages.app.message.box.message.me.text.StringUtils;
import sms.app.messages.app.message.box.message.me.appsupport.AppUtilsKt;
import sms.app.messages.app.message.box.message.me.appsupport.CoroutineScopes;
import sms.app.messages.app.message.box.message.me.views.AppComponentLocator;

public final class IncomingSmsHandler {
    private final ActiveConversationManager activeConversationManager;
    /**
     * Not final, because handleIncomingSms replaces it with a fresh AppPreference on every call;
     * the "drop" and "canUseSubId" reads later in that call depend on this.
     */
    private AppPreference appPreference;
    /**
     * Only asked whether a thread is blocked; together with the "drop" preference, that decides
     * whether the message is stored and notified.
     */
    private final ThreadRepository blockingConversationRepository;
    private final Context context;
    private final ConversationRepository convRepo;
    private final ConversationSource cursorToConversation;
    private final CursorToRecipient cursorToRecipient;
    /**
     * Declared as MessageMarker but cast to NotificationHelper wherever a notification is shown,
     * so the injected object must be both.
     */
    private final MessageMarker notificationManager;
    private final PhoneNumberNormalizer phoneNumberUtils;
    /**
     * Cast to ContactCache for refresh() after each non-blocked message; the same object must
     * therefore implement both types.
     */
    private final BadgeUpdater updateBadge;

    public IncomingSmsHandler(Context context, ConversationRepository convRepo, ThreadRepository blockingConversationRepository, ActiveConversationManager activeConversationManager, ConversationSource cursorToConversation, CursorToRecipient cursorToRecipient, MessageMarker notificationManager, PhoneNumberNormalizer phoneNumberUtils, BadgeUpdater updateBadge) {
        this.context = context;
        this.convRepo = convRepo;
        this.blockingConversationRepository = blockingConversationRepository;
        this.activeConversationManager = activeConversationManager;
        this.cursorToConversation = cursorToConversation;
        this.cursorToRecipient = cursorToRecipient;
        this.notificationManager = notificationManager;
        this.phoneNumberUtils = phoneNumberUtils;
        this.updateBadge = updateBadge;
    }

    // Field reads for ConversationRefreshJob, which runs this handler's refresh off the main thread.
    public static ConversationSource getCursorToConversation(IncomingSmsHandler handler) { return handler.cursorToConversation; }
    public static ConversationRepository getConvRepo(IncomingSmsHandler handler) { return handler.convRepo; }
    public static CursorToRecipient getContactQuery(IncomingSmsHandler handler) { return handler.cursorToRecipient; }
    public static PhoneNumberNormalizer getPhoneNumberUtils(IncomingSmsHandler handler) { return handler.phoneNumberUtils; }
    public static Context getContext(IncomingSmsHandler handler) { return handler.context; }
    public static ActiveConversationManager getActiveConversationManager(IncomingSmsHandler handler) { return handler.activeConversationManager; }
    public static MessageMarker getNotifier(IncomingSmsHandler handler) { return handler.notificationManager; }
    /**
     * Despite its name, returns updateBadge, the object that is refreshed after a message.
     */
    public static BadgeUpdater getContactCache(IncomingSmsHandler handler) { return handler.updateBadge; }

    /**
     * Expects a non-empty message array: address and timestamp come from the first part, and an
     * empty array fails on messages[0]. The steps run in order: normalize, join, thread id, read
     * state, store, then update or create the conversation.
     */
    public final void handleIncomingSms(IncomingSms incomingSms) {
        this.appPreference = new AppPreference(this.context);
        SmsMessage[] messages = incomingSms.getMessages();
        AdHolder AdHolder = new AdHolder();
        AdHolder.address = messages[0].getDisplayOriginatingAddress();
        // Addresses that already start with "+" or contain non-digits (such as alphanumeric sender
        // names) are left exactly as received.
        boolean startsWith = StringUtils.startsWith((String) AdHolder.address, "+");
        String body = "";
        if (!startsWith) {
            if (TextUtils.isDigitsOnly((CharSequence) AdHolder.address)) {
                PhoneNumberNormalizer phoneNumberNormalizer = this.phoneNumberUtils;
                String normalizeNumber = phoneNumberNormalizer.normalizeNumber((String) AdHolder.address);
                String normalizedAddress = normalizeNumber;
                // If removing the normalized form from the raw address leaves just "0", the
                // normalized form is kept as is. For example, if the normalizer turned "0123" into
                // "123", the leftover is "0" and "123" is used. Otherwise the raw address is used
                // unchanged when it equals the normalized form, and prefixed with "+" when it
                // differs.
                if (!Objects.equals(StringUtils.trim(StringUtils.replace((String) AdHolder.address, normalizeNumber, "")).toString(), "0")) {
                    if (Objects.equals(AdHolder.address, normalizeNumber)) {
                        normalizedAddress = (String) AdHolder.address;
                    } else {
                        StringBuilder sb = new StringBuilder();
                        sb.append('+');
                        sb.append(AdHolder.address);
                        normalizedAddress = sb.toString();
                    }
                }
                AdHolder.address = normalizedAddress;
            }
        }
        // Sent time comes from the first part only; the receive time is set separately from the
        // device clock.
        long timestampMillis = messages[0].getTimestampMillis();
        ArrayList bodies = new ArrayList();
        // Parts with a null display body are skipped, and the next loop also drops empty strings,
        // so neither adds to the joined text.
        for (SmsMessage smsMessage : messages) {
            String displayMessageBody = smsMessage.getDisplayMessageBody();
            if (displayMessageBody != null) {
                bodies.add(displayMessageBody);
            }
        }
        ArrayList nonEmptyBodies = new ArrayList();
        for (Object next : bodies) {
            boolean isNotEmpty;
            if (((String) next).length() > 0) {
                isNotEmpty = true;
            } else {
                isNotEmpty = false;
            }
            if (isNotEmpty) {
                nonEmptyBodies.add(next);
            }
        }
        // Joins the remaining bodies in arrival order, pairwise through StringConcat.concatenate.
        // Because emptiness is checked first, the iterator always has a first element. If every
        // part was empty or null, body stays "".
        if (!nonEmptyBodies.isEmpty()) {
            Iterator it = nonEmptyBodies.iterator();
            if (it.hasNext()) {
                Object joined = it.next();
                while (it.hasNext()) {
                    joined = StringConcat.concatenate((String) joined, (String) it.next());
                }
                body = (String) joined;
            } else {
                throw new UnsupportedOperationException("Empty collection can't be reduced.");
            }
        }
        // Logs whether the received body ended up empty.
        AppUtilsKt.logBoolParam("receive_sms", body.length() == 0);
        boolean unread = true;
        Message message = new Message();
        message.setAddress((String) AdHolder.address);
        message.setBody(body);
        message.setDateSent(timestampMillis);
        message.setDate(System.currentTimeMillis());
        message.setSubId(incomingSms.getSubId());
        Context appContext = this.context;
        String address = (String) AdHolder.address;
        long threadId;
        // When the provider cannot give a thread id, 0 is used. Later lookups, the read state and
        // notifications all key on that value.
        try {
            threadId = Telephony.Threads.getOrCreateThreadId(appContext, address);
        } catch (Exception unused) {
            threadId = 0;
        }
        message.setThreadId(threadId);
        // Box 1 and type "sms" mark this as an incoming SMS in the app's model.
        message.setBoxId(1);
        message.setType("sms");
        // A message arriving in the conversation that is open right now counts as read and seen
        message.setRead(Objects.equals(((ThreadIdHolder) this.activeConversationManager).getThreadId(), Long.valueOf(message.getThreadId())));
        message.setSeen(Objects.equals(((ThreadIdHolder) this.activeConversationManager).getThreadId(), Long.valueOf(message.getThreadId())));
        // For an open thread, the app repository is updated and the list refreshed before the
        // provider write. The provider update is limited to rows with read = 0, so rows already
        // read are left alone.
        if (message.getRead()) {
            this.convRepo.markRead(message.getThreadId(), true);
            this.convRepo.updateFlags(message.getThreadId(), message.getSeen(), message.getRead());
            CoroutineScopes.refreshConversations();
            long[] threadIds = {message.getThreadId()};
            ContentValues contentValues = new ContentValues();
            Boolean flagValue = Boolean.valueOf(true);
            contentValues.put("seen", flagValue);
            contentValues.put("read", flagValue);
            long readThreadId = threadIds[0];
            try {
                Uri withAppendedId = ContentUris.withAppendedId(Telephony.MmsSms.CONTENT_CONVERSATIONS_URI, readThreadId);
                this.context.getContentResolver().update(withAppendedId, contentValues, "read = 0", null);
            } catch (Exception e) {
                // A failed update leaves the provider's read flags unchanged
            }
        }
        // Runs in the background with the body, the address holder and the message; it is queued
        // before the blocked check and runs even when the message is then dropped.
        CoroutineScopes.runSafely(true, new ActionFunction(body, AdHolder, message, 4));
        boolean isConversationBlocked = this.blockingConversationRepository.isConversationBlocked(message.getThreadId());
        AppPreference preference = this.appPreference;
        boolean dropBlocked = preference.getBoolean("drop");
        // A blocked thread with "drop" enabled ends here. Nothing is written to the inbox provider
        // or the repository, and no notification is shown. The earlier read-marking and the queued
        // background action have already happened.
        if (isConversationBlocked && dropBlocked) {
            return;
        }
        // Provider row for the inbox. Read and seen are stored as 1/0 from the flags worked out
        // above, so a message for the open thread lands already read.
        ContentValues values = AppComponentLocator.contentValuesOf(new Pair[]{new Pair("address", AdHolder.address), new Pair("body", body), new Pair("date_sent", Long.valueOf(timestampMillis))});
        values.put("read", Integer.valueOf(message.getRead() ? 1 : 0));
        values.put("seen", Integer.valueOf(message.getSeen() ? 1 : 0));
        // The subscription id is only sent when the "canUseSubId" preference allows it.
        if (this.appPreference.getBoolean("canUseSubId")) {
            values.put("sub_id", Integer.valueOf(message.getSubId()));
        }
        try {
            Uri insert = this.context.getContentResolver().insert(Telephony.Sms.Inbox.CONTENT_URI, values);
            if (insert != null) {
                String lastPathSegment = insert.getLastPathSegment();
                if (lastPathSegment != null) {
                    // The provider's row id is the last segment of the returned URI. It is kept as
                    // the message's content id, which the MMS part query below filters on.
                    message.setContentId(Long.parseLong(lastPathSegment));
                }
            }
        } catch (Exception unused2) {
            // Retry without the subscription id, which some providers reject
            try {
                values.remove("sub_id");
                Uri retryInsert = this.context.getContentResolver().insert(Telephony.Sms.Inbox.CONTENT_URI, values);
                if (retryInsert != null) {
                    String retryPathSegment = retryInsert.getLastPathSegment();
                    if (retryPathSegment != null) {
                        message.setContentId(Long.parseLong(retryPathSegment));
                    }
                }
            } catch (Exception unused3) {
            }
        }
        // Saved to the app's repository even if both provider inserts failed, in which case the
        // content id is left as it was.
        this.convRepo.saveMessage(message);
        Long activeThreadId = ((ThreadIdHolder) this.activeConversationManager).getThreadId();
        // Tells an open view of this thread to show the new message; other threads get no event.
        if (activeThreadId != null && activeThreadId.longValue() == message.getThreadId()) {
            EventBus.getDefault().post(new NewMessageEvent(message.getThreadId(), true));
        }
        Conversation conversation = this.convRepo.getConversation(message.getThreadId());
        boolean conversationMatches = true;
        // A conversation that is missing, or whose id differs from the message's thread id, sends
        // control to the background creation path at the end.
        if (conversation == null || conversation.getId() != message.getThreadId()) {
            conversationMatches = false;
        }
        if (conversationMatches) {
            if (message.isMms()) {
                try {
                    // Reads the parts whose mid equals the stored content id, and takes only the
                    // last part to build the snippet.
                    Cursor query = this.context.getContentResolver().query(Uri.parse("content://mms/part"), null, "mid = " + message.getContentId(), null, null);
                    if (query != null) {
                        if (query.moveToLast()) {
                            // Snippet for the last MMS part, chosen by its content type
                            String type = query.getString(query.getColumnIndexOrThrow("ct"));
                            String data = query.getString(query.getColumnIndexOrThrow("_data"));
                            String snippet;
                            if (Objects.equals(type, "text/plain")) {
                                // A plain-text part whose _data column is set is read from the
                                // part stream; otherwise its inline "text" column is used.
                                snippet = data != null ? readMmsPartText(query.getString(query.getColumnIndexOrThrow("_id"))) : query.getString(query.getColumnIndexOrThrow("text"));
                            } else if (Objects.equals(type, "text/x-vCard")) {
                                snippet = "Contact card";
                            } else {
                                if (StringUtils.startsWith(type, "image")) {
                                    snippet = "Photo";
                                } else if (StringUtils.startsWith(type, "video")) {
                                    snippet = "Video";
                                } else if (StringUtils.startsWith(type, "audio")) {
                                    snippet = "Audio clip";
                                } else if (StringUtils.startsWith(type, "application/text")) {
                                    snippet = readMmsPartText(query.getString(query.getColumnIndexOrThrow("_id")));
                                } else if (StringUtils.startsWith(type, "application/pdf")) {
                                    snippet = "Pdf";
                                } else if (StringUtils.startsWith(type, "application/msword") || StringUtils.startsWith(type, "application/vnd.openxmlformats-officedocument.wordprocessingml.document")) {
                                    snippet = "Doc";
                                } else if (StringUtils.startsWith(type, "application/vnd.ms-powerpoint") || StringUtils.startsWith(type, "application/vnd.openxmlformats-officedocument.presentationml.presentation")) {
                                    snippet = "Presentation";
                                } else if (StringUtils.startsWith(type, "application/vnd.ms-excel") || StringUtils.startsWith(type, "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet")) {
                                    snippet = "Sheet";
                                } else if (Objects.equals(type, "binary/octet-stream")) {
                                    snippet = "APK";
                                } else if (Objects.equals(type, "application/html")) {
                                    snippet = "HTML";
                                } else {
                                    // Any content type not listed above falls back to the message
                                    // body as the snippet.
                                    snippet = message.getBody();
                                }
                            }
                            conversation.setSnippet(snippet);
                        }
                        query.close();
                    }
                } catch (Exception e) {
                    // A failed part lookup only prints the error; the conversation keeps its
                    // previous snippet and the update continues.
                    System.out.print((Object) e.getMessage());
                }
            } else {
                conversation.setSnippet(message.getBody());
            }
            // Runs in the background; when categorizing finishes, the callback writes the
            // conversation to the repository again with whatever the job changed.
            MessageSyncJob categorize = new MessageSyncJob(message, conversation, body, AdHolder, 1);
            categorize.onCategorized = categorized -> { this.convRepo.updateConversation(conversation); return Unit.INSTANCE; };
            CoroutineScopes.runSafely(true, categorize);
            conversation.setDate(message.getDate());
            conversation.setLastMessage(message);
            // The conversation stays unread unless its thread is the one open right now, matching
            // the read flag set on the message earlier.
            Long currentThreadId = ((ThreadIdHolder) this.activeConversationManager).getThreadId();
            if (currentThreadId != null && currentThreadId.longValue() == message.getThreadId()) {
                unread = false;
            }
            conversation.setUnread(unread);
            // The unread count is only queried when the conversation is unread; an open thread is
            // set straight to 0.
            conversation.setUnReadMessageCount(conversation.getUnread() ? AppUtilsKt.getUnreadCount(conversation.getId(), this.context) : 0);
            this.convRepo.updateConversation(conversation);
            // A blocked thread that was not dropped is still stored and updated, but gets no
            // notification, badge refresh or list update.
            if (!isConversationBlocked) {
                Long openThreadId = ((ThreadIdHolder) this.activeConversationManager).getThreadId();
                // No notification is shown for the thread the user is currently viewing.
                if (openThreadId == null || openThreadId.longValue() != message.getThreadId()) {
                    ((NotificationHelper) this.notificationManager).showMessageNotification(message.getThreadId(), false, false);
                }
                ((ContactCache) this.updateBadge).refresh();
                CoroutineScopes.updateConversation(conversation);
            }
            return;
        }
        // Without the receive-SMS permission, the new conversation is not built, and only the
        // message saved above remains.
        AndroidPermissionChecker permissionChecker = new AndroidPermissionChecker(this.context);
        if (permissionChecker.hasReceiveSmsPermission()) {
            long newThreadId = message.getThreadId();
            // The refresh job gets this handler, the thread id and the message.
            // ConversationUpdateAction carries the blocked flag through to onConversationSaved
            // once the conversation exists.
            CoroutineLauncher.launch(CoroutineScopes.getBackgroundScope(), null, new ConversationRefreshJob(this, newThreadId, message, new ConversationUpdateAction(isConversationBlocked, this, message), null), 3);
        }
    }

    /**
     * Runs once a conversation created for a new message is saved (ConversationUpdateAction): as for
     * a known conversation, a blocked one gets nothing more; otherwise the message is notified
     * unless its thread is open, and the badge and the conversation list are refreshed.
     */
    final void onConversationSaved(Conversation conversation, Message message, boolean isConversationBlocked) {
        // The sync's contact step (SyncRepositoryImpl.syncContacts): a recipient the app's own
        // contacts did not name gets the phone's contact, so that the row shows the name.
        for (Recipient recipient : conversation.getRecipients()) {
            if (recipient.getContact() == null) {
                recipient.setContact(SyncRepositoryImpl.lookupContact(this.context, recipient.getAddress()));
            }
        }
        // Recipients are written before the conversation itself, so the saved conversation can
        // point to recipients that already carry their contacts.
        this.convRepo.updateRecipients(conversation.getRecipients());
        this.convRepo.saveConversation(conversation);
        if (!isConversationBlocked) {
            Long openThreadId = ((ThreadIdHolder) this.activeConversationManager).getThreadId();
            // Same rule as for a known conversation: a notification is shown only when this thread
            // is not the one open.
            if (openThreadId == null || openThreadId.longValue() != message.getThreadId()) {
                ((NotificationHelper) this.notificationManager).showMessageNotification(message.getThreadId(), false, false);
            }
            ((ContactCache) this.updateBadge).refresh();
            CoroutineScopes.updateConversation(conversation);
        }
    }

    public final String readMmsPartText(String partId) {
        // The part id is appended to the MMS part URI, and the part's content is read through the
        // content resolver.
        Uri parse = Uri.parse("content://mms/part/".concat(partId));
        StringBuilder sb = new StringBuilder();
        InputStream inputStream = null;
        try {
            inputStream = this.context.getContentResolver().openInputStream(parse);
            if (inputStream != null) {
                // The stream is decoded as UTF-8 line by line. readLine strips line terminators
                // and nothing is added back, so the lines "a" and "b" come back as "ab".
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
                while (true) {
                    String readLine = bufferedReader.readLine();
                    if (readLine == null) {
                        break;
                    }
                    sb.append(readLine);
                }
            }
        } catch (IOException unused) {
            // Whatever was read before the failure is returned
        } finally {
            // The stream is closed on every path, including after a read failure; an error while
            // closing is ignored.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException ignored) {
                }
            }
        }
        // Returns "" when the stream could not be opened or held no text.
        return sb.toString();
    }
}
