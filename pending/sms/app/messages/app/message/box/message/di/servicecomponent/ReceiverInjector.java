package sms.app.messages.app.message.box.message.di.servicecomponent;

import android.content.Context;

import javax.inject.Provider;

import dagger.hilt.internal.GeneratedComponent;

import sms.app.messages.app.message.box.message.me.MessagesApplication;
import sms.app.messages.app.message.box.message.me.component.ReceiverComponent;
import sms.app.messages.app.message.box.message.me.di.AppComponent;
import sms.app.messages.app.message.box.message.me.di.CachedProvider;
import sms.app.messages.app.message.box.message.me.module.Guard;
import sms.app.messages.app.message.box.message.me.receiver.*;

/**
 * The application-wide component. MessagesApplication creates it once; SwitchingProvider builds
 * each dependency by id, and the database, its DAO and the preferences are kept as singletons.
 */
public final class ReceiverInjector implements GeneratedComponent, AppComponent, ReceiverComponent,
        SmsBroadcastReceiverInjector, SendSmsReceiverInjector, SmsSentReceiverInjector, SmsDeliveredReceiverInjector,
        DeleteMessagesReceiverInjector, MmsUpdatedReceiverInjector, QuickReplyCallReceiverInjector,
        MmsReceivedReceiverInjector, ActionCallReceiverInjector, CopyOtpReceiverInjector, MarkReadReceiverInjector,
        MmsSendReceiverInjector, NotifyFailedComponent, ScheduledSendComponent, InjectorBase {
    private final ApplicationContextModule applicationContextModule;
    private final Guard guard = Guard.INSTANCE;

    private final Provider<Object> contextProvider = provider(1);
    private final Provider<Object> conversationRepositoryProvider = provider(2);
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
    private final Provider<Object> progressMarkerProvider = provider(32);
    private final Provider<Object> homeViewModelProvider = provider(33);
    private final Provider<Object> fontRepositoryProvider = CachedProvider.of(provider(37));
    private final Provider<Object> fontProviderProvider = CachedProvider.of(provider(38));
    private final Provider<Object> clipboardHelperProvider = provider(40);

    public ReceiverInjector(ApplicationContextModule applicationContextModule) {
        this.applicationContextModule = applicationContextModule;
    }

    private Provider<Object> provider(int id) {
        return new SwitchingProvider(this, id);
    }

    // Accessors SwitchingProvider, ViewModelProvider2, ViewModelComponent and ViewInjector use.
    public static Guard guard(ReceiverInjector c) { return c.guard; }
    public static ApplicationContextModule applicationContextModule(ReceiverInjector c) { return c.applicationContextModule; }
    public static Provider<Object> contextProvider(ReceiverInjector c) { return c.contextProvider; }
    public static Provider<Object> smsDaoProvider(ReceiverInjector c) { return c.smsDaoProvider; }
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
    public static Provider<Object> progressMarkerProvider(ReceiverInjector c) { return c.progressMarkerProvider; }
    public static Provider<Object> fontRepositoryProvider(ReceiverInjector c) { return c.fontRepositoryProvider; }
    public static Provider<Object> fontProviderProvider(ReceiverInjector c) { return c.fontProviderProvider; }
    public static Provider<Object> clipboardHelperProvider(ReceiverInjector c) { return c.clipboardHelperProvider; }

    // Application and receivers.
    public void injectMessagesApplication(MessagesApplication application) {
        // The application's preferences are created by its start-up coroutine.
    }

}
