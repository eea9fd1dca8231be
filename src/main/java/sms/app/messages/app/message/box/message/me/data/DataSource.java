package sms.app.messages.app.message.box.message.me.data;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import sms.app.messages.app.message.box.message.base_module.model.Conversation;
import sms.app.messages.app.message.box.message.base_module.model.Message;
import sms.app.messages.app.message.box.message.base_module.model.Recipient;
import sms.app.messages.app.message.box.message.me.appsupport.CoroutineScopes;
import sms.app.messages.app.message.box.message.me.launcher.CoroutineLauncher;
import sms.app.messages.app.message.box.message.me.conversationcategory.ContactQuery;
import sms.app.messages.app.message.box.message.me.conversationcategory.ConversationStore;
import sms.app.messages.app.message.box.message.me.conversationcategory.CursorProvider;
import sms.app.messages.app.message.box.message.me.messages.MessagesRepository;
import sms.app.messages.app.message.box.message.me.prefs.AppPreference;
import sms.app.messages.app.message.box.message.me.repository.ConversationSource;
import sms.app.messages.app.message.box.message.me.repository.MessageSource;
import sms.app.messages.app.message.box.message.me.sync.SyncRepositoryImpl;
import sms.app.messages.app.message.box.message.me.widgetloader.ConversationRepository;

/**
 * The app's sync repository as the DI graph hands it out (as a {@link SyncMarker}): the whole
 * sync of {@link SyncRepositoryImpl}, plus the sync of one message that was just sent or received.
 */
public final class DataSource extends SyncRepositoryImpl {

    private final ContactQuery contactQuery;
    private final ConversationStore conversationStore;
    private final CursorProvider partProvider;
    private final AppPreference prefs;
    private final SyncStore syncStore;
    // Addresses waiting to be matched with a contact; each sync seeds its address list from them.
    private final List<String> pendingItems = new ArrayList<>();
    private final ConversationSource conversationQuery;
    private final MessageSource messageQuery;

    /** Without the telephony readers: the sync jobs that read through them cannot run. */
    public DataSource(Context context, ConversationRepository conversationRepository, MessagesRepository messagesRepository) {
        this(context, conversationRepository, messagesRepository, null, null);
    }

    /** conversationQuery and messageQuery are the DI graph's ConversationQuery and MessageQuery. */
    public DataSource(Context context, ConversationRepository conversationRepository, MessagesRepository messagesRepository,
            ConversationSource conversationQuery, MessageSource messageQuery) {
        super(context, conversationRepository, messagesRepository);
        this.conversationQuery = conversationQuery;
        this.messageQuery = messageQuery;
        syncStore = new SyncStore(conversationRepository);
        contactQuery = new ContactQuery(this.context);
        conversationStore = new ConversationStore(this.context);
        partProvider = new CursorProvider(this.context);
        prefs = new AppPreference(this.context);
    }

    // Accessors the sync jobs of this package and of me.sync read the parts of the sync through.

    public static ContentResolver access$getContentResolver$p(DataSource source) {
        return source.context.getContentResolver();
    }

    /** The device's contacts (ContactsContract). */
    public static ContactQuery access$getContactQuery$p(DataSource source) {
        return source.contactQuery;
    }

    /** The contacts the app stored, and a row of them as a Contact. */
    public static ConversationStore access$getConversationStore$p(DataSource source) {
        return source.conversationStore;
    }

    /** The parts of an MMS (content://mms/part). */
    public static CursorProvider access$getPartProvider$p(DataSource source) {
        return source.partProvider;
    }

    public static CursorProvider mmsQueryProvider(DataSource source) {
        return source.partProvider;
    }

    public static AppPreference access$getPrefs$p(DataSource source) {
        return source.prefs;
    }

    public static SyncStore access$getSyncStore$p(DataSource source) {
        return source.syncStore;
    }

    public static List<String> access$getPendingItems$p(DataSource source) {
        return source.pendingItems;
    }

    /** The provider's conversations (a ConversationQuery). */
    public static ConversationSource access$getConversationQuery$p(DataSource source) {
        return source.conversationQuery;
    }

    /** The provider's messages (a MessageQuery). */
    public static MessageSource access$getMessageQuery$p(DataSource source) {
        return source.messageQuery;
    }

    public static MessageSource createDao(DataSource source) {
        return source.messageQuery;
    }

    /** Where the synced messages are stored (messages_table), found by their content id. */
    public static ConversationRepository repository(DataSource source) {
        return source.conversationRepository;
    }

    /**
     * Copies the SMS at uri (content://sms/N) into messages_table and refreshes its conversation
     * (created from the provider's thread, or from addresses when the provider has none); the
     * callback then gets that conversation on the main thread. Nothing is called back when the
     * message is gone.
     */
    public final void sync(Uri uri, List<String> addresses, Function1<? super Conversation, Unit> callback) {
        runInBackground(() -> {
            Message message = messagesRepository.findMessage(ContentUris.parseId(uri));
            if (message == null) {
                return;
            }
            long threadId = message.getThreadId();
            Conversation conversation = readThread(threadId);
            if (conversation == null) {
                conversation = conversationRepository.getConversation(threadId);
            }
            if (conversation == null) {
                conversation = new Conversation();
                conversation.setId(threadId);
                ArrayList<Recipient> recipients = new ArrayList<>();
                for (String address : addresses) {
                    Recipient recipient = new Recipient();
                    recipient.setAddress(address);
                    recipient.setContact(lookupContact(address));
                    recipients.add(recipient);
                }
                conversation.setRecipients(recipients);
            }
            Message stored = conversationRepository.findMessageByContentId(message.getContentId());
            if (stored != null) {
                message.setId(stored.getId());
                message.setStarred(stored.getStarred());
                message.setMessageCatType(stored.getMessageCatType());
            }
            conversationRepository.saveConversation(conversation);
            conversationRepository.saveMessage(message);
            conversationRepository.updateLastMessage(threadId, message);
            Conversation synced = conversationRepository.getConversation(threadId);
            if (callback != null && synced != null) {
                post(() -> {
                    callback.invoke(synced);
                    return Unit.INSTANCE;
                });
            }
        });
    }

    /**
     * Loads the message at uri (an "mms" type reads the MMS table, with its parts and the addresses
     * joined as its address) on the background scope and hands it to callback (null when gone).
     */
    public final void syncMessage(Uri uri, String type, List<String> addresses, Function1<? super Message, Unit> callback) {
        CoroutineLauncher.launch(CoroutineScopes.getBackgroundScope(), null, new MessageLoader(callback, type, this, uri, addresses, null), 3);
    }
}
