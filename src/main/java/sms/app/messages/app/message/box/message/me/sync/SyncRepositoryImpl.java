/*
 * Mirrors the telephony provider into the app's conversation and message repositories on one
 * single-thread executor, and reports back on the main looper. Each of the four sync methods
 * queues exactly one task on worker, and tasks run one at a time in the order they were queued. So
 * a syncConversations queued before syncMessages has stored the threads by the time syncMessages
 * reads them back through getAllConversations. Results reach the main thread through post, which
 * skips null callbacks; progressCallback is the only field that changes after construction.
 */
package sms.app.messages.app.message.box.message.me.sync;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.BlockedNumberContract;
import android.provider.ContactsContract;
import android.provider.Telephony;
import android.telephony.PhoneNumberUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import sms.app.messages.app.message.box.message.base_module.model.Contact;
import sms.app.messages.app.message.box.message.base_module.model.Conversation;
import sms.app.messages.app.message.box.message.base_module.model.Message;
import sms.app.messages.app.message.box.message.base_module.model.Recipient;
import sms.app.messages.app.message.box.message.me.messages.MessagesRepository;
import sms.app.messages.app.message.box.message.me.widgetloader.ConversationRepository;

/**
 * The sync behind {@link SyncRepository}: threads from content://mms-sms/conversations become
 * conversation_table rows (keeping the app's own flags: archived, pinned, blocked, category), their
 * SMS become messages_table rows, recipients get their contact through PhoneLookup, and threads
 * of numbers in the system block list are marked blocked. One worker thread runs the steps in
 * the order they were asked for.
 */
public class SyncRepositoryImpl implements SyncRepository {
    /**
     * With simple=true each row is a thread, and its recipient_ids column holds space-separated
     * canonical address ids; readThreads resolves those ids through ADDRESSES_URI.
     */
    private static final Uri THREADS_URI = Uri.parse("content://mms-sms/conversations?simple=true");
    private static final Uri ADDRESSES_URI = Uri.parse("content://mms-sms/canonical-addresses");

    protected final Context context;
    protected final ConversationRepository conversationRepository;
    protected final MessagesRepository messagesRepository;
    /**
     * A single thread is what gives the ordering: a step never starts before the step queued ahead
     * of it has finished.
     */
    private final ExecutorService worker = Executors.newSingleThreadExecutor();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Volatile because it is set from the caller's thread but read on the worker while a message
     * sync runs.
     */
    private volatile Function0<Unit> progressCallback;

    public SyncRepositoryImpl(Context context, ConversationRepository conversationRepository, MessagesRepository messagesRepository) {
        // The application context, so a repository that outlives a screen keeps no activity alive.
        this.context = context.getApplicationContext();
        this.conversationRepository = conversationRepository;
        this.messagesRepository = messagesRepository;
    }

    /** The first sync after the app became the default SMS app: threads first, then the rest as asked. */
    public final void startSync() {
        // Clears any progress callback left from an earlier sync; the null onDone is skipped by
        // post, so nothing is reported when the threads are stored.
        prepareSync();
        syncConversations(null);
    }

    @Override
    public void prepareSync() {
        clearCallbacks();
    }

    @Override
    public void clearCallbacks() {
        // Only the progress callback is held here; onDone and onConversation are captured by the
        // queued lambdas and still fire after this call.
        progressCallback = null;
    }

    @Override
    public void setProgressCallback(Function0<Unit> progressCallback) {
        this.progressCallback = progressCallback;
    }

    @Override
    public void syncConversations(Function0<Unit> onDone) {
        worker.execute(() -> {
            for (Conversation conversation : readThreads()) {
                conversationRepository.saveConversation(conversation);
            }
            // Posted only after every thread has been saved, so onDone sees the complete table.
            post(onDone);
        });
    }

    @Override
    public void syncMessages() {
        // Both callbacks are null, so post and the onConversation check skip them and the sync
        // runs silently.
        syncMessages(false, null, null);
    }

    /** fullSync first clears each thread's stored messages, so that deleted ones go too. */
    @Override
    public void syncMessages(boolean fullSync, Function1<? super Conversation, Unit> onConversation, Function0<Unit> onDone) {
        worker.execute(() -> {
            // Iterates the stored conversations, not the provider's threads, so a thread that
            // syncConversations has not yet saved gets no messages here.
            for (Conversation conversation : conversationRepository.getAllConversations()) {
                long threadId = conversation.getId();
                if (fullSync) {
                    // Must run before getMessages, so that messages deleted from the provider do
                    // not survive in the app's table.
                    messagesRepository.clearThread(threadId);
                }
                ArrayList<Message> messages = messagesRepository.getMessages(threadId);
                for (Message message : messages) {
                    // Matching by content id lets a re-synced message keep its stored id, star and
                    // category instead of the fresh values from getMessages.
                    Message stored = conversationRepository.findMessageByContentId(message.getContentId());
                    if (stored != null) {
                        message.setId(stored.getId());
                        message.setStarred(stored.getStarred());
                        message.setMessageCatType(stored.getMessageCatType());
                    }
                    conversationRepository.saveMessage(message);
                }
                if (!messages.isEmpty()) {
                    // The element at the end of the list becomes the thread's last message; a
                    // thread with no messages keeps whatever last message it had before.
                    conversationRepository.updateLastMessage(threadId, messages.get(messages.size() - 1));
                }
                // Re-read after updateLastMessage, so the callback gets the conversation with its
                // new last message.
                Conversation synced = conversationRepository.getConversation(threadId);
                if (onConversation != null && synced != null) {
                    mainHandler.post(() -> onConversation.invoke(synced));
                }
                // Read again for each conversation, so a callback set or cleared partway through
                // takes effect from the next thread on.
                post(progressCallback);
            }
            post(onDone);
        });
    }

    @Override
    public void syncContacts(Function0<Unit> onProgress, Function0<Unit> onDone) {
        worker.execute(() -> {
            for (Conversation conversation : conversationRepository.getAllConversations()) {
                for (Recipient recipient : conversation.getRecipients()) {
                    // A recipient whose address no longer matches a contact gets null here, so a
                    // contact that was removed is cleared; the timestamp is set either way.
                    recipient.setContact(lookupContact(recipient.getAddress()));
                    recipient.setLastUpdate(System.currentTimeMillis());
                }
                // Recipients are written before the conversation that lists them.
                conversationRepository.updateRecipients(conversation.getRecipients());
                conversationRepository.saveConversation(conversation);
                post(onProgress);
            }
            post(onDone);
        });
    }

    /** Only the default SMS app may read the system block list; without it nothing changes. */
    @Override
    public void syncBlockedNumbers(Function0<Unit> onDone) {
        worker.execute(() -> {
            List<String> blocked = new ArrayList<>();
            try (Cursor cursor = context.getContentResolver().query(BlockedNumberContract.BlockedNumbers.CONTENT_URI,
                    new String[]{BlockedNumberContract.BlockedNumbers.COLUMN_ORIGINAL_NUMBER}, null, null, null)) {
                // A null cursor, or a query that throws, leaves the list empty, and then no
                // conversation is marked.
                while (cursor != null && cursor.moveToNext()) {
                    blocked.add(cursor.getString(0));
                }
            } catch (RuntimeException e) {
                // Not the default SMS app, or no block list on this device.
            }
            List<Long> ids = new ArrayList<>();
            for (Conversation conversation : conversationRepository.getAllConversations()) {
                // Conversations that are already blocked are skipped, so the update touches only
                // new matches; nothing is ever unblocked here.
                if (!conversation.getBlocked() && anyBlocked(conversation, blocked)) {
                    ids.add(conversation.getId());
                }
            }
            // Skips the repository call when nothing new matched.
            if (!ids.isEmpty()) {
                conversationRepository.updateBlocked(ids, true);
            }
            post(onDone);
        });
    }

    /** Runs a step on the sync worker, after the steps asked for before it. */
    protected final void runInBackground(Runnable step) {
        // Uses the same worker as the syncs, so a step runs only after every sync queued before
        // it.
        worker.execute(step);
    }

    protected final void post(Function0<Unit> callback) {
        if (callback != null) {
            mainHandler.post(callback::invoke);
        }
    }

    /**
     * The provider's thread with this id as a conversation, keeping what the app stored for it
     * (flags, category, draft), or null when the provider has no such thread.
     */
    protected final Conversation readThread(long threadId) {
        // Reads every thread from the provider and scans for the id, so one lookup costs a full
        // thread query.
        for (Conversation conversation : readThreads()) {
            if (conversation.getId() == threadId) {
                return conversation;
            }
        }
        return null;
    }

    private List<Conversation> readThreads() {
        List<Conversation> conversations = new ArrayList<>();
        // Sorted by date DESC, so the list and the save order run newest thread first.
        try (Cursor cursor = context.getContentResolver().query(THREADS_URI, null, null, null, "date DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                long id = cursor.getLong(cursor.getColumnIndexOrThrow(Telephony.Threads._ID));
                // Starting from the stored conversation is what keeps its flags and category; only
                // the provider's fields are overwritten below.
                Conversation conversation = conversationRepository.getConversation(id);
                if (conversation == null) {
                    conversation = new Conversation();
                    conversation.setId(id);
                }
                conversation.setDate(longValue(cursor, Telephony.Threads.DATE));
                conversation.setMessageCount((int) longValue(cursor, Telephony.Threads.MESSAGE_COUNT));
                String snippet = stringValue(cursor, Telephony.Threads.SNIPPET);
                conversation.setSnippet(snippet != null ? snippet : "");
                // A thread counts as unread when READ is 0.
                conversation.setUnread(longValue(cursor, Telephony.Threads.READ) == 0);
                ArrayList<Recipient> recipients = new ArrayList<>();
                ArrayList<Long> recipientIds = new ArrayList<>();
                String ids = stringValue(cursor, Telephony.Threads.RECIPIENT_IDS);
                // For example "12 15" gives ids 12 and 15; an empty or null column splits to one
                // empty token, and doubled spaces give empty tokens, all dropped by the digit
                // check.
                for (String recipientId : (ids != null ? ids : "").trim().split(" ")) {
                    if (!recipientId.matches("\\d+")) {
                        continue;
                    }
                    Recipient recipient = new Recipient();
                    recipient.setId(Long.parseLong(recipientId));
                    String address = address(recipient.getId());
                    recipient.setAddress(address != null ? address : "");
                    // The contact is carried over from the stored recipient with the same id; a
                    // new recipient has none until syncContacts runs.
                    Recipient known = findRecipient(conversation, recipient.getId());
                    recipient.setContact(known != null ? known.getContact() : null);
                    recipients.add(recipient);
                    recipientIds.add(recipient.getId());
                }
                conversation.setRecipients(recipients);
                conversation.setRecipientsIds(recipientIds);
                conversations.add(conversation);
            }
        }
        return conversations;
    }

    private static Recipient findRecipient(Conversation conversation, long id) {
        for (Recipient recipient : conversation.getRecipients()) {
            if (recipient.getId() == id) {
                return recipient;
            }
        }
        return null;
    }

    private String address(long recipientId) {
        try (Cursor cursor = context.getContentResolver().query(ADDRESSES_URI, new String[]{"address"},
                "_id = ?", new String[]{String.valueOf(recipientId)}, null)) {
            // Null when no canonical address row has this id; readThreads then stores an empty
            // address.
            return cursor != null && cursor.moveToFirst() ? cursor.getString(0) : null;
        }
    }

    /** The contact PhoneLookup finds for the address, or null (also without contacts permission). */
    protected final Contact lookupContact(String address) {
        return lookupContact(context, address);
    }

    /** The same lookup for the arrival path, which has no sync repository. */
    public static Contact lookupContact(Context context, String address) {
        // Null or empty addresses return at once without querying.
        if (address == null || address.isEmpty()) {
            return null;
        }
        // Uri.encode escapes characters such as spaces and '+' so the number stays one path
        // segment.
        Uri uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(address));
        String[] projection = {ContactsContract.PhoneLookup.LOOKUP_KEY, ContactsContract.PhoneLookup.DISPLAY_NAME,
                ContactsContract.PhoneLookup.PHOTO_URI, ContactsContract.PhoneLookup.STARRED};
        try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
            // Only the first matching row is used when several contacts share the number.
            if (cursor == null || !cursor.moveToFirst()) {
                return null;
            }
            Contact contact = new Contact();
            contact.setLookupKey(cursor.getString(0) != null ? cursor.getString(0) : "");
            contact.setName(cursor.getString(1) != null ? cursor.getString(1) : "");
            contact.setPhotoUri(cursor.getString(2));
            // STARRED is read as an int, where any non-zero value means starred.
            contact.setStarred(cursor.getInt(3) != 0);
            contact.setLastUpdate(System.currentTimeMillis());
            return contact;
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static boolean anyBlocked(Conversation conversation, List<String> blocked) {
        for (Recipient recipient : conversation.getRecipients()) {
            for (String number : blocked) {
                // PhoneNumberUtils.compare matches numbers that differ only in formatting such as
                // spaces or dashes; null entries from the block list are skipped.
                if (number != null && PhoneNumberUtils.compare(recipient.getAddress(), number)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static long longValue(Cursor cursor, String column) {
        int index = cursor.getColumnIndex(column);
        // A missing column reads as 0; for READ that means the thread shows as unread.
        return index < 0 ? 0 : cursor.getLong(index);
    }

    private static String stringValue(Cursor cursor, String column) {
        int index = cursor.getColumnIndex(column);
        // A missing column reads as null, which callers turn into "" or skip.
        return index < 0 ? null : cursor.getString(index);
    }
}
