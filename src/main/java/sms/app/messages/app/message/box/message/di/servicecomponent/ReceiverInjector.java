/*
 * Builds and connects the app's shared objects for the application, the broadcast receivers and
 * the lower components. Each request is answered either by an id-based provider field or by
 * constructing the object directly from those providers. The static typed accessors and most
 * instance accessors create a new object on every call. appPreference and
 * activeConversationManager are created once under a lock, and syncMarker is created once on its
 * first call. The public static accessors take the component as a parameter, so other classes in
 * the package can reach its private providers.
 */
package sms.app.messages.app.message.box.message.di.servicecomponent;

import sms.app.messages.app.message.box.message.data_module.receiver.MarkReadReceiver;
import sms.app.messages.app.message.box.message.data_module.receiver.ActionCallReceiver;
import sms.app.messages.app.message.box.message.data_module.receiver.CopyOtpReceiver;
import sms.app.messages.app.message.box.message.me.messageactions.MessageDeleter;
import sms.app.messages.app.message.box.message.data_module.receiver.DeleteMessagesReceiver;
import sms.app.messages.app.message.box.message.data_module.receiver.RemoteMessagingReceiver;
import sms.app.messages.app.message.box.message.me.sync.SyncRepository;
import sms.app.messages.app.message.box.message.me.data.DataSource;
import android.content.ContentResolver;
import android.content.Context;

import javax.inject.Provider;

import dagger.hilt.internal.GeneratedComponent;

import sms.app.messages.app.message.box.message.adlist.callback.DateFormatter;
import sms.app.messages.app.message.box.message.data_module.database.SmsDatabase;
import sms.app.messages.app.message.box.message.data_module.receiver.MmsReceivedReceiver;
import sms.app.messages.app.message.box.message.data_module.receiver.MmsSendReceiver;
import sms.app.messages.app.message.box.message.data_module.receiver.NotifyFailedReceiver;
import sms.app.messages.app.message.box.message.data_module.receiver.QuickReplyCallReceiver;
import sms.app.messages.app.message.box.message.data_module.receiver.SendSmsReceiver;
import sms.app.messages.app.message.box.message.data_module.receiver.SmsBroadcastReceiver;
import sms.app.messages.app.message.box.message.data_module.receiver.SmsDeliveredReceiver;
import sms.app.messages.app.message.box.message.data_module.receiver.SmsSentReceiver;
import sms.app.messages.app.message.box.message.me.MessagesApplication;
import sms.app.messages.app.message.box.message.me.appsupport.SimCardHelper;
import sms.app.messages.app.message.box.message.me.backup.BackupRestoreManager;
import sms.app.messages.app.message.box.message.me.thread.ThreadRepository;
import sms.app.messages.app.message.box.message.me.conversationcategory.ThreadIdHolder;
import sms.app.messages.app.message.box.message.me.component.ReceiverComponent;
import sms.app.messages.app.message.box.message.me.contacts.ContactRepository;
import sms.app.messages.app.message.box.message.me.conversation.ActiveConversationManager;
import sms.app.messages.app.message.box.message.me.widgetloader.ConversationRepository;
import sms.app.messages.app.message.box.message.me.conversationcategory.ContactQuery;
import sms.app.messages.app.message.box.message.me.conversationcategory.ConversationQuery;
import sms.app.messages.app.message.box.message.me.conversationcategory.ConversationStore;
import sms.app.messages.app.message.box.message.me.conversationcategory.CursorProvider;
import sms.app.messages.app.message.box.message.me.conversationcategory.IncomingSmsHandler;
import sms.app.messages.app.message.box.message.me.conversationcategory.MessageQuery;
import sms.app.messages.app.message.box.message.me.conversationcategory.ThemeHelper;
import sms.app.messages.app.message.box.message.me.copy.CopyHelper;
import sms.app.messages.app.message.box.message.me.dao.MigrationMarker;
import sms.app.messages.app.message.box.message.me.data.SyncMarker;
import sms.app.messages.app.message.box.message.me.defaultsms.DefaultSmsHelper;
import sms.app.messages.app.message.box.message.me.di.AppComponent;
import sms.app.messages.app.message.box.message.me.di.CachedProvider;
import sms.app.messages.app.message.box.message.me.mapper.CursorToRecipient;
import sms.app.messages.app.message.box.message.me.mappers.CursorToSingleMessage;
import sms.app.messages.app.message.box.message.me.messageactions.AddressHelper;
import sms.app.messages.app.message.box.message.me.messageactions.ChannelStore;
import sms.app.messages.app.message.box.message.me.messageactions.ContactCache;
import sms.app.messages.app.message.box.message.me.messageactions.MessageActionDeps;
import sms.app.messages.app.message.box.message.me.messageactions.MessageActionHandler;
import sms.app.messages.app.message.box.message.me.messageactions.MessageAddressAction;
import sms.app.messages.app.message.box.message.me.messageactions.MessageHandler;
import sms.app.messages.app.message.box.message.me.messageactions.MessageResender;
import sms.app.messages.app.message.box.message.me.messageactions.PackageHelper;
import sms.app.messages.app.message.box.message.me.messages.MessagesRepository;
import sms.app.messages.app.message.box.message.me.module.Guard;
import sms.app.messages.app.message.box.message.me.notification.NotificationHelper;
import sms.app.messages.app.message.box.message.me.permission.AndroidPermissionChecker;
import sms.app.messages.app.message.box.message.me.permission.PermissionChecker;
import sms.app.messages.app.message.box.message.me.phone.PhoneNumberNormalizer;
import sms.app.messages.app.message.box.message.me.prefs.AppPreference;
import sms.app.messages.app.message.box.message.me.receiver.*;
import sms.app.messages.app.message.box.message.me.schedule.ScheduledMessageStore;
import sms.app.messages.app.message.box.message.me.scheduled.ScheduledMessageDao;
import sms.app.messages.app.message.box.message.me.scheduling.ScheduleRepository;
import sms.app.messages.app.message.box.message.me.widget2.DatasetChangeNotifier;
import sms.app.messages.app.message.box.message.me.widget2.WidgetProviderInjector;
import sms.app.messages.app.message.box.message.sending.ConversationSyncManager;
import sms.app.messages.app.message.box.message.sending.MessageSender;
import sms.app.messages.app.message.box.message.sending.MessageSendingService;

/**
 * The application-wide component. MessagesApplication creates it once; SwitchingProvider builds
 * each dependency by id, and the database, its DAO and the preferences are kept as singletons.
 */
public final class ReceiverInjector implements GeneratedComponent, AppComponent, ReceiverComponent,
        SmsBroadcastReceiverInjector, SendSmsReceiverInjector, SmsSentReceiverInjector, SmsDeliveredReceiverInjector,
        DeleteMessagesReceiverInjector, MmsUpdatedReceiverInjector, QuickReplyCallReceiverInjector,
        MmsReceivedReceiverInjector, ActionCallReceiverInjector, CopyOtpReceiverInjector, MarkReadReceiverInjector,
        MmsSendReceiverInjector, NotifyFailedComponent, ScheduledSendComponent, InjectorBase, WidgetProviderInjector {
    private final ApplicationContextModule applicationContextModule;
    /**
     * Only the static guard() accessor reads this field; no other method in this component uses
     * it.
     */
    private final Guard guard = Guard.INSTANCE;

    /**
     * Field initializers run before the constructor body, so these providers are created while
     * applicationContextModule is still null. Each one only records this component and its id
     * until get() is called.
     */
    private final Provider<Object> contextProvider = provider(1);
    private final Provider<Object> conversationRepositoryProvider = provider(2);
    /**
     * Ids 3, 4, 27, 28, 32, 37 and 38 are wrapped in CachedProvider. Every other provider passes
     * each get() straight to its own SwitchingProvider.
     */
    private final Provider<Object> smsDaoProvider = CachedProvider.of(provider(3));
    private final Provider<Object> smsDatabaseProvider = CachedProvider.of(provider(4));
    private final Provider<Object> permissionCheckerProvider = provider(6);
    private final Provider<Object> conversationFilterProvider = provider(7);
    private final Provider<Object> messagesRepositoryProvider = provider(8);
    private final Provider<Object> scheduledMessageStoreProvider = provider(22);
    private final Provider<Object> blockRepositoryProvider = provider(23);
    private final Provider<Object> preferenceStoreProvider = CachedProvider.of(provider(27));
    private final Provider<Object> sharedPreferencesProvider = CachedProvider.of(provider(28));
    private final Provider<Object> contactViewModelProvider = provider(31);
    private final Provider<Object> progressMarkerProvider = CachedProvider.of(provider(32));
    private final Provider<Object> homeViewModelProvider = provider(33);
    private final Provider<Object> fontRepositoryProvider = CachedProvider.of(provider(37));
    private final Provider<Object> fontProviderProvider = CachedProvider.of(provider(38));
    private final Provider<Object> clipboardHelperProvider = provider(40);
    private final Provider<Object> snackbarHelperProvider = provider(35);
    /**
     * Both fields are volatile for the double-checked locking in their accessors. Without
     * volatile, another thread could see a reference to an object that is not yet fully built.
     */
    private volatile AppPreference appPreference;
    private volatile ActiveConversationManager activeConversationManager;
    /**
     * Set only by syncMarker(), on its first call. After that, later calls return the same
     * DataSource.
     */
    private SyncRepository syncMarker;

    public ReceiverInjector(ApplicationContextModule applicationContextModule) {
        this.applicationContextModule = applicationContextModule;
    }

    /**
     * Each call creates a separate SwitchingProvider bound to this component. The id alone decides
     * which object that provider builds.
     */
    private Provider<Object> provider(int id) {
        return new SwitchingProvider(this, id);
    }

    // Accessors SwitchingProvider, ViewModelProvider2, ViewModelComponent and ViewInjector use.
    public static Guard guard(ReceiverInjector c) { return c.guard; }
    public static ApplicationContextModule applicationContextModule(ReceiverInjector c) { return c.applicationContextModule; }
    public static Provider<Object> contextProvider(ReceiverInjector c) { return c.contextProvider; }
    public static Provider<Object> smsDaoProvider(ReceiverInjector c) { return c.smsDaoProvider; }
    /**
     * Returns the very same provider as smsDaoProvider. Callers cast its result to
     * MigrationMarker, the same cast used by searchStorage, contactRepository and
     * scheduleRepository.
     */
    public static Provider<Object> migrationMarkerProvider(ReceiverInjector c) { return c.smsDaoProvider; }
    public static Provider<Object> smsDatabaseProvider(ReceiverInjector c) { return c.smsDatabaseProvider; }
    public static Provider<Object> permissionCheckerProvider(ReceiverInjector c) { return c.permissionCheckerProvider; }
    public static Provider<Object> conversationRepositoryProvider(ReceiverInjector c) { return c.conversationRepositoryProvider; }
    public static Provider<Object> messagesRepositoryProvider(ReceiverInjector c) { return c.messagesRepositoryProvider; }
    public static Provider<Object> conversationFilterProvider(ReceiverInjector c) { return c.conversationFilterProvider; }
    public static Provider<Object> scheduledMessageStoreProvider(ReceiverInjector c) { return c.scheduledMessageStoreProvider; }
    public static Provider<Object> blockRepositoryProvider(ReceiverInjector c) { return c.blockRepositoryProvider; }
    public static Provider<Object> preferenceStoreProvider(ReceiverInjector c) { return c.preferenceStoreProvider; }
    public static Provider<Object> sharedPreferencesProvider(ReceiverInjector c) { return c.sharedPreferencesProvider; }
    public static Provider<Object> contactViewModelProvider(ReceiverInjector c) { return c.contactViewModelProvider; }
    public static Provider<Object> homeViewModelProvider(ReceiverInjector c) { return c.homeViewModelProvider; }
    /**
     * AutoDeleteServiceInjector casts this provider's result to BackupRepository when it injects
     * RestoreBackupService.
     */
    public static Provider<Object> progressMarkerProvider(ReceiverInjector c) { return c.progressMarkerProvider; }
    public static Provider<Object> fontRepositoryProvider(ReceiverInjector c) { return c.fontRepositoryProvider; }
    public static Provider<Object> fontProviderProvider(ReceiverInjector c) { return c.fontProviderProvider; }
    public static Provider<Object> clipboardHelperProvider(ReceiverInjector c) { return c.clipboardHelperProvider; }
    public static Provider<Object> snackbarHelperProvider(ReceiverInjector c) { return c.snackbarHelperProvider; }

    // Typed accessors: each builds its object directly from the application context and the
    // shared providers above.
    public static MessageActionHandler messageActionHandler(ReceiverInjector c) {
        // notificationHelper() builds a new NotificationHelper here, so each handler gets its own
        // helper. messageSender() and the sent-message receivers use this handler to mark
        // failures.
        return new MessageActionHandler(c.context(), c.messagesRepository(), c.notificationHelper());
    }
    public static CopyHelper copyHelper(ReceiverInjector c) { return new CopyHelper(c.context()); }
    public static AndroidPermissionChecker androidPermissionChecker(ReceiverInjector c) { return new AndroidPermissionChecker(c.context()); }
    public static ScheduledMessageDao scheduledMessageDao(ReceiverInjector c) { return new ScheduledMessageDao(c.context()); }
    public static MessageQuery messageQuery(ReceiverInjector c) {
        return new MessageQuery(c.context(), c.appPreference(), c.permissionChecker());
    }
    public static ThemeHelper themeHelper(ReceiverInjector c) { return new ThemeHelper(c.context()); }
    public static CursorProvider cursorProvider(ReceiverInjector c) { return new CursorProvider(c.context()); }
    public static ConversationQuery conversationQuery(ReceiverInjector c) { return new ConversationQuery(c.context(), c.permissionChecker()); }
    public static ContactQuery contactQuery(ReceiverInjector c) { return new ContactQuery(c.context()); }
    public static ConversationStore conversationStore(ReceiverInjector c) { return new ConversationStore(c.context()); }
    /**
     * A new DatasetChangeNotifier is created for each cache, so no two caches share a notifier.
     */
    public static ContactCache contactCache(ReceiverInjector c) { return new ContactCache(datasetChangeNotifier(c)); }
    public static DatasetChangeNotifier datasetChangeNotifier(ReceiverInjector c) { return new DatasetChangeNotifier(c.context()); }
    public static MessageHandler messageHandler(ReceiverInjector c) { return new MessageHandler(c.context()); }
    public static AddressHelper addressHelper(ReceiverInjector c) { return new AddressHelper(c.context()); }
    public static ChannelStore channelStore(ReceiverInjector c) { return new ChannelStore(c.context()); }
    public static PackageHelper packageHelper(ReceiverInjector c) { return new PackageHelper(c.context()); }
    /**
     * messageSender() builds the whole sender graph again for every resender. That graph includes
     * its own MessageActionHandler and NotificationHelper.
     */
    public static MessageResender messageResender(ReceiverInjector c) { return new MessageResender(c.context(), c.messagesRepository(), c.simCardHelper(), c.appPreference(), c.messageSender()); }
    public static DateFormatter dateFormatter(ReceiverInjector c) { return new DateFormatter(c.context()); }
    /**
     * The cast depends on the DAO provider yielding a MigrationMarker. If it yields another type,
     * this throws ClassCastException at the call.
     */
    public static ContactRepository contactRepository(ReceiverInjector c) { return new ContactRepository((MigrationMarker) c.smsDaoProvider.get()); }
    public static BackupRestoreManager backupRestoreManager(ReceiverInjector c) {
        Context context = c.context();
        ContentResolver contentResolver = context.getContentResolver();
        // The content resolver comes from the same context passed alongside it. c.syncMarker()
        // creates the shared DataSource if no earlier call has.
        BackupRestoreManager manager = new BackupRestoreManager(context, contentResolver, c.conversationRepository(), c.syncMarker(),
                c.messagesRepository(), new CursorToSingleMessage(context));
        // Preferences are assigned to the field after construction, not passed as a constructor
        // argument. A caller that reads the manager before this line would find the field unset.
        manager.appPreference = c.appPreference();
        return manager;
    }
    public static ScheduleRepository scheduleRepository(ReceiverInjector c) { return new ScheduleRepository((MigrationMarker) c.smsDaoProvider.get()); }
    public static DefaultSmsHelper defaultSmsHelper(ReceiverInjector c) { return new DefaultSmsHelper(c.context()); }

    // Instance accessors for the components below this one and for the receivers.
    Context context() {
        // Each instance accessor casts what its provider returns. A provider id that yields
        // another type fails here with ClassCastException.
        return (Context) contextProvider.get();
    }

    ConversationRepository conversationRepository() {
        return (ConversationRepository) conversationRepositoryProvider.get();
    }

    MessagesRepository messagesRepository() {
        return (MessagesRepository) messagesRepositoryProvider.get();
    }

    PermissionChecker permissionChecker() {
        return (PermissionChecker) permissionCheckerProvider.get();
    }

    SyncRepository syncMarker() {
        // The first call builds a DataSource from new ConversationQuery and MessageQuery objects;
        // every later call returns that same object. There is no lock and the field is not
        // volatile.
        if (syncMarker == null) {
            syncMarker = new DataSource(context(), conversationRepository(), messagesRepository(), conversationQuery(this), messageQuery(this));
        }
        return syncMarker;
    }

    /** One AppPreference for the whole process, created on first use. */
    public AppPreference appPreference() {
        // Double-checked locking: the unlocked read keeps the lock off every call once the object
        // exists. Copying to a local avoids a second volatile read. The check inside the lock
        // stops two threads that both saw null from each creating an AppPreference.
        AppPreference result = appPreference;
        if (result == null) {
            // Locks on the component itself, the same monitor activeConversationManager() uses, so
            // the two first creations never overlap.
            synchronized (this) {
                result = appPreference;
                if (result == null) {
                    result = new AppPreference(context());
                    appPreference = result;
                }
            }
        }
        return result;
    }

    /**
     * Like messageStore(), returns the same process-wide instance as appPreference().
     */
    public AppPreference preferences() {
        return appPreference();
    }

    /** One ActiveConversationManager for the whole process: it remembers the conversation on screen. */
    ActiveConversationManager activeConversationManager() {
        // Uses the same double-checked locking as appPreference(). ThreadIdHolder is the
        // implementation kept for the whole process.
        ActiveConversationManager result = activeConversationManager;
        if (result == null) {
            synchronized (this) {
                result = activeConversationManager;
                if (result == null) {
                    result = new ThreadIdHolder();
                    activeConversationManager = result;
                }
            }
        }
        return result;
    }

    PhoneNumberNormalizer phoneNumberNormalizer() {
        // Not cached: each call creates a new normalizer, and the same holds for simCardHelper()
        // and cursorToRecipient().
        return new PhoneNumberNormalizer(context());
    }

    SimCardHelper simCardHelper() {
        return new SimCardHelper(context());
    }

    CursorToRecipient cursorToRecipient() {
        return new CursorToRecipient(context());
    }

    NotificationHelper notificationHelper() {
        // Each call builds a new helper, but every helper shares the single AppPreference and the
        // single ActiveConversationManager.
        return new NotificationHelper(context(), conversationRepository(), appPreference(), phoneNumberNormalizer(),
                permissionChecker(), activeConversationManager());
    }

    public MigrationMarker searchStorage() {
        // Goes through the same cached DAO provider that ContactRepository, ScheduleRepository and
        // ThreadRepository are built on.
        return (MigrationMarker) smsDaoProvider.get();
    }

    public MessageSender messageSender() {
        // Each call builds a new sender with its own ConversationQuery, CursorToRecipient,
        // PhoneNumberNormalizer and SimCardHelper.
        MessageSender sender = new MessageSender(context(), conversationRepository(), conversationQuery(this), cursorToRecipient(),
                phoneNumberNormalizer(), permissionChecker());
        // Its injected members, as Dagger's factory sets them after the constructor.
        sender.appPreference = appPreference();
        // messageActionHandler(this) creates another NotificationHelper, so every sender also
        // carries its own helper.
        sender.markFailedHandler = messageActionHandler(this);
        sender.subscriptionManagerCompat = simCardHelper();
        return sender;
    }

    public ConversationSyncManager messageSync() {
        // Each call builds a new sync manager. The syncMarker, preferences-free
        // active-conversation manager and shared repository are common to all of them, while the
        // ContactCache and the queries are new.
        return new ConversationSyncManager(context(), conversationRepository(), syncMarker(), conversationQuery(this),
                cursorToRecipient(), phoneNumberNormalizer(), activeConversationManager(), contactCache(this));
    }

    /**
     * Returns the process-wide AppPreference, the same object preferences() and appPreference()
     * return.
     */
    public AppPreference messageStore() {
        return appPreference();
    }

    public MessageSendingService getSendScheduledMessage() {
        // Casts the object from provider id 22 to ScheduledMessageStore and pairs it with a
        // freshly built MessageSender.
        return new MessageSendingService(context(), (ScheduledMessageStore) scheduledMessageStoreProvider.get(), messageSender());
    }

    // Application and receivers.
    public void injectMessagesApplication(MessagesApplication application) {
        // The application receives the same AppPreference that every receiver and service gets.
        application.appPrefs = appPreference();
    }

    public void injectSmsBroadcast(SmsBroadcastReceiver receiver) {
        // Builds a full IncomingSmsHandler on every injection. Its ThreadRepository sits on the
        // cached DAO, and it shares the process-wide active-conversation manager.
        receiver.smsReceivedHandler = new IncomingSmsHandler(context(), conversationRepository(),
                new ThreadRepository((MigrationMarker) smsDaoProvider.get()), activeConversationManager(),
                conversationQuery(this), cursorToRecipient(), notificationHelper(), phoneNumberNormalizer(), contactCache(this));
    }

    public void injectSendSms(SendSmsReceiver receiver) {
        receiver.messagesRepository = messagesRepository();
        // Each injected receiver gets its own MessageSender graph.
        receiver.sendMessage = messageSender();
    }

    public void injectSmsSent(SmsSentReceiver receiver) {
        receiver.markSent = new MessageAddressAction(context(), messagesRepository());
        // The failure handler is built separately from the one inside any MessageSender, so each
        // has its own NotificationHelper.
        receiver.markFailed = messageActionHandler(this);
        receiver.subscriptionManagerCompat = simCardHelper();
    }

    public void injectSmsDelivered(SmsDeliveredReceiver receiver) {
        receiver.markDelivered = new MessageActionDeps(context(), messagesRepository());
        // channelStore builds a new ChannelStore from the context on each injection.
        receiver.markDeliveryFailed = channelStore(this);
    }

    @Override
    public void injectNotifyFailedReceiver(NotifyFailedReceiver receiver) {
        // Receives its own NotificationHelper, which still shares the process-wide preferences.
        receiver.notificationManager = notificationHelper();
    }

    @Override
    public void injectMmsSendReceiver(MmsSendReceiver receiver) {
        receiver.markSent = new MessageAddressAction(context(), messagesRepository());
        receiver.markFailed = messageActionHandler(this);
        receiver.subscriptionManagerCompat = simCardHelper();
        receiver.appPreference = appPreference();
        // messageSync() gives this receiver its own ConversationSyncManager. Its SyncRepository is
        // the shared DataSource.
        receiver.deliveryFailureMarker = messageSync();
    }

    @Override
    public void injectMmsReceivedReceiver(MmsReceivedReceiver receiver) {
        // The sync manager and the notification helper are both built new for this receiver.
        receiver.syncManager = messageSync();
        receiver.notificationManager = notificationHelper();
    }

    @Override
    public void injectQuickReplyCallReceiver(QuickReplyCallReceiver receiver) {
        receiver.quickReplySender = messageSender();
        // The shared ConversationRepository from the provider fills the callStateHandler field.
        receiver.callStateHandler = conversationRepository();
    }

    @Override
    public void injectRemoteMessagingReceiver(RemoteMessagingReceiver receiver) {
        receiver.notificationManager = notificationHelper();
        // The notification helper and the sender are separate new objects. The sender's failure
        // handler holds yet another NotificationHelper.
        receiver.messageSender = messageSender();
    }

    @Override
    public void injectMarkReadReceiver(MarkReadReceiver receiver) {
        // A new NotificationHelper fills the marker field, and the shared repository fills the
        // repository field.
        receiver.marker = notificationHelper();
        receiver.conversationRepository = conversationRepository();
    }

    @Override
    public void injectActionCallReceiver(ActionCallReceiver receiver) {
        receiver.conversationRepository = conversationRepository();
    }

    @Override
    public void injectCopyOtpReceiver(CopyOtpReceiver receiver) {
        receiver.conversationRepository = conversationRepository();
    }

    @Override
    public void injectDeleteMessagesReceiver(DeleteMessagesReceiver receiver) {
        // Each notificationHelper() call builds its own instance, so the deleter and the receiver
        // hold different NotificationHelper objects. Both share the process-wide preferences and
        // active-conversation manager.
        receiver.deleteMessages = new MessageDeleter(context(), messagesRepository(), conversationRepository(), notificationHelper());
        receiver.notificationManager = notificationHelper();
    }

    /** WidgetProvider declares no injected fields: nothing to set. */
    public void injectWidgetProvider() {
    }

}
