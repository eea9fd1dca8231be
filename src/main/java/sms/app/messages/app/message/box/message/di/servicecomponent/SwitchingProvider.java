/*
 * Builds one dependency per integer id on demand, so the shared ReceiverInjector can hand out many
 * different objects through a single Provider class. Each instance is fixed to one id when it is
 * constructed, and every call to get runs the matching case. That case pulls its inputs from
 * helper methods on ReceiverInjector or from other providers the injector exposes. Some cases
 * build on each other's kinds of output through those providers: one builds a Room database, one
 * takes the DAO from the database provider, and several wrap the DAO provider's result in
 * repositories. Cases that call a constructor create a new object on every call, while the rest
 * return whatever the injector's helper or provider gives.
 */
package sms.app.messages.app.message.box.message.di.servicecomponent;

import kotlin.jvm.internal.Intrinsics;
import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.Objects;

import sms.app.messages.app.message.box.message.data_module.database.SmsDatabase;
import sms.app.messages.app.message.box.message.me.adapter.ContactAdapter;
import sms.app.messages.app.message.box.message.me.backup.BackupRestoreManager;
import sms.app.messages.app.message.box.message.me.repository.StarredMessagesRepository;
import sms.app.messages.app.message.box.message.me.contacts.ContactRepository;
import sms.app.messages.app.message.box.message.me.widgetloader.ConversationRepository;
import sms.app.messages.app.message.box.message.me.conversationcategory.ContactQuery;
import sms.app.messages.app.message.box.message.me.conversationcategory.ConversationCategories;
import sms.app.messages.app.message.box.message.me.conversationcategory.ConversationQuery;
import sms.app.messages.app.message.box.message.me.conversationcategory.ConversationStore;
import sms.app.messages.app.message.box.message.me.conversationcategory.CursorProvider;
import sms.app.messages.app.message.box.message.me.conversationcategory.MessageQuery;
import sms.app.messages.app.message.box.message.me.conversationcategory.ThemeHelper;
import sms.app.messages.app.message.box.message.me.copy.CopyHelper;
import sms.app.messages.app.message.box.message.me.dao.Migration1To2;
import sms.app.messages.app.message.box.message.me.dao.Migration2To3;
import sms.app.messages.app.message.box.message.me.dao.Migration3To4;
import sms.app.messages.app.message.box.message.me.dao.MigrationMarker;
import androidx.room.RoomDatabase.Builder;
import androidx.room.Room;
import sms.app.messages.app.message.box.message.me.defaultsms.DefaultSmsHelper;
import sms.app.messages.app.message.box.message.me.font.FontProvider;
import sms.app.messages.app.message.box.message.me.font.FontRepository;
import sms.app.messages.app.message.box.message.adlist.callback.DateFormatter;
import sms.app.messages.app.message.box.message.me.messageactions.AddressHelper;
import sms.app.messages.app.message.box.message.me.messageactions.ChannelStore;
import sms.app.messages.app.message.box.message.me.messageactions.ContactCache;
import sms.app.messages.app.message.box.message.me.messageactions.MessageActionHandler;
import sms.app.messages.app.message.box.message.me.messageactions.MessageHandler;
import sms.app.messages.app.message.box.message.me.messageactions.MessageResender;
import sms.app.messages.app.message.box.message.me.messageactions.PackageHelper;
import sms.app.messages.app.message.box.message.me.messages.MessagesRepository;
import sms.app.messages.app.message.box.message.me.module.Guard;
import sms.app.messages.app.message.box.message.me.permission.AndroidPermissionChecker;
import sms.app.messages.app.message.box.message.me.permission.PermissionChecker;
import sms.app.messages.app.message.box.message.me.permissionui.PermissionRequester;
import sms.app.messages.app.message.box.message.me.preferences.PreferenceStore;
import sms.app.messages.app.message.box.message.me.presenter.contact.viewmodel.ContactViewModel;
import sms.app.messages.app.message.box.message.me.presenter.home.viewmodel.HomeViewModel;
import javax.inject.Provider;
import sms.app.messages.app.message.box.message.me.schedule.ScheduledMessageStore;
import sms.app.messages.app.message.box.message.me.scheduled.ScheduledMessageDao;
import sms.app.messages.app.message.box.message.me.scheduler.MessageScheduler;
import sms.app.messages.app.message.box.message.me.scheduling.ScheduleRepository;
import sms.app.messages.app.message.box.message.me.prefs.AppPreference;
import sms.app.messages.app.message.box.message.me.settingsrepository.SettingsRepository;
import sms.app.messages.app.message.box.message.me.sms.SmsRepository;
import sms.app.messages.app.message.box.message.me.swipe.SnackbarHelper;
import sms.app.messages.app.message.box.message.me.thread.ThreadRepository;
import sms.app.messages.app.message.box.message.me.widget2.DatasetChangeNotifier;

/**
 * Implements the raw Provider type, so get returns Object and each caller has to cast the result
 * to the type its id yields. A caller that pairs an id with the wrong cast fails with
 * ClassCastException on its own side.
 */
public final class SwitchingProvider implements Provider {
    /**
     * Every case reads its inputs from this injector. The field is final, so a provider stays
     * bound to the injector it was created with.
     */
    private final ReceiverInjector singletonCImpl;
    /**
     * Chooses the case in get. Values 0 through 40 have a case, and any other value makes get
     * throw AssertionError.
     */
    private final int id;

    /**
     * The id is not range-checked here, so an id with no case only fails on the first call to get.
     */
    public SwitchingProvider(ReceiverInjector singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
    }

    @Override
    public final Object get() {
        // The Objects.requireNonNull calls that carry the message about @Provides methods turn a
        // null from the context module or the database into a NullPointerException. The
        // Intrinsics.checkNotNullParameter calls throw NullPointerException naming the given
        // parameter, such as smsDAO or context, so a null input is reported under that name.
        switch (id) {
            // The handler is fetched before the guard check, so it is obtained even when that
            // check then fails.
            case 0: {
                Guard guard = ReceiverInjector.guard(singletonCImpl);
                MessageActionHandler messageActionHandler = ReceiverInjector.messageActionHandler(singletonCImpl);
                Objects.requireNonNull(guard);
                return messageActionHandler;
            }

            // Takes the context straight from the application context module rather than through
            // contextProvider, and rejects a null with the @Provides message.
            case 1: {
                Guard guard = ReceiverInjector.guard(singletonCImpl);
                Context context = ReceiverInjector.applicationContextModule(singletonCImpl).provideContext();
                Objects.requireNonNull(context, "Cannot return null from a non-@Nullable @Provides method");
                Objects.requireNonNull(guard);
                return context;
            }

            // Builds a new ConversationRepository on every call from the injector's context and
            // the DAO from smsDaoProvider. The DAO is checked under the name smsDAO before it is
            // passed on.
            case 2: {
                Guard guard = ReceiverInjector.guard(singletonCImpl);
                MigrationMarker smsDao = (MigrationMarker) ReceiverInjector.smsDaoProvider(singletonCImpl).get();
                Objects.requireNonNull(guard);
                Intrinsics.checkNotNullParameter(smsDao, "smsDAO");
                return new ConversationRepository(singletonCImpl.context(), smsDao);
            }

            // Reads the DAO off whatever smsDatabaseProvider returns. The cast requires that
            // provider to yield an SmsDatabase, and a null DAO from the database fails with the
            // @Provides message.
            case 3: {
                Guard guard = ReceiverInjector.guard(singletonCImpl);
                SmsDatabase db = (SmsDatabase) ReceiverInjector.smsDatabaseProvider(singletonCImpl).get();
                Objects.requireNonNull(guard);
                Intrinsics.checkNotNullParameter(db, "db");
                MigrationMarker smsDao = db.smsDao();
                Objects.requireNonNull(smsDao, "Cannot return null from a non-@Nullable @Provides method");
                return smsDao;
            }

            // Creates a Room database stored under the name MessageAppDb. allowMainThreadQueries
            // stops Room from throwing IllegalStateException when callers query on the main
            // thread. The three registered migrations let Room step an existing database across
            // the versions they declare instead of failing when it finds an older schema. Each
            // call builds a separate database object.
            case 4: {
                Guard guard = ReceiverInjector.guard(singletonCImpl);
                Context ctx = ReceiverInjector.applicationContextModule(singletonCImpl).provideContext();
                Objects.requireNonNull(ctx, "Cannot return null from a non-@Nullable @Provides method");
                Objects.requireNonNull(guard);
                Builder builder = Room.databaseBuilder(ctx, SmsDatabase.class, "MessageAppDb");
                builder.allowMainThreadQueries();
                builder.addMigrations(Migration1To2.INSTANCE, Migration2To3.INSTANCE, Migration3To4.INSTANCE);
                return (SmsDatabase) builder.build();
            }

            // Cases 5 and 6 only forward an object made by a ReceiverInjector helper. The guard
            // check is the only work done here.
            case 5: {
                Guard guard = ReceiverInjector.guard(singletonCImpl);
                CopyHelper copyHelper = ReceiverInjector.copyHelper(singletonCImpl);
                Objects.requireNonNull(guard);
                return copyHelper;
            }

            case 6: {
                Guard guard = ReceiverInjector.guard(singletonCImpl);
                AndroidPermissionChecker permissionChecker = ReceiverInjector.androidPermissionChecker(singletonCImpl);
                Objects.requireNonNull(guard);
                return permissionChecker;
            }

            // Creates a fresh ConversationCategories before the guard check, so one instance is
            // made even when that check fails.
            case 7: {
                Guard guard = ReceiverInjector.guard(singletonCImpl);
                ConversationCategories categories = new ConversationCategories();
                Objects.requireNonNull(guard);
                return categories;
            }

            // Follows the same DAO-plus-context pattern as case 2, but here the context comes from
            // contextProvider and both inputs are null-checked by name. MessagesRepository
            // receives the context first and the DAO second.
            case 8: {
                Guard guard = ReceiverInjector.guard(singletonCImpl);
                MigrationMarker smsDAO = (MigrationMarker) ReceiverInjector.smsDaoProvider(singletonCImpl).get();
                Context ctx2 = (Context) ReceiverInjector.contextProvider(singletonCImpl).get();
                Objects.requireNonNull(guard);
                Intrinsics.checkNotNullParameter(smsDAO, "smsDAO");
                Intrinsics.checkNotNullParameter(ctx2, "context");
                return new MessagesRepository(ctx2, smsDAO);
            }

            // Forwards the injector's ScheduledMessageDao unchanged.
            case 9: {
                Guard guard = ReceiverInjector.guard(singletonCImpl);
                ScheduledMessageDao scheduledMessageDao = ReceiverInjector.scheduledMessageDao(singletonCImpl);
                Objects.requireNonNull(guard);
                return scheduledMessageDao;
            }

            // Returns the ContentResolver of the context from contextProvider.
            // checkNotNullExpressionValue turns a null resolver into a NullPointerException rather
            // than handing null to the caller.
            case 10: {
                Guard guard = ReceiverInjector.guard(singletonCImpl);
                Context ctx3 = (Context) ReceiverInjector.contextProvider(singletonCImpl).get();
                Objects.requireNonNull(guard);
                Intrinsics.checkNotNullParameter(ctx3, "context");
                ContentResolver contentResolver = ctx3.getContentResolver();
                Intrinsics.checkNotNullExpressionValue(contentResolver, "context.contentResolver");
                return contentResolver;
            }

            // Cases 11 through 20 each forward one object made by a ReceiverInjector helper, with
            // only the guard check added.
            case 11: {
                Guard guard = ReceiverInjector.guard(singletonCImpl);
                MessageQuery mq = ReceiverInjector.messageQuery(singletonCImpl);
                Objects.requireNonNull(guard);
                return mq;
            }

            case 12: {
                Guard guard = ReceiverInjector.guard(singletonCImpl);
                ThemeHelper th = ReceiverInjector.themeHelper(singletonCImpl);
                Objects.requireNonNull(guard);
                return th;
            }

            case 13: {
                Guard guard = ReceiverInjector.guard(singletonCImpl);
                CursorProvider conv = ReceiverInjector.cursorProvider(singletonCImpl);
                Objects.requireNonNull(guard);
                return conv;
            }

            case 14: {
                Guard guard = ReceiverInjector.guard(singletonCImpl);
                ConversationQuery convQ = ReceiverInjector.conversationQuery(singletonCImpl);
                Objects.requireNonNull(guard);
                return convQ;
            }

            case 15: {
                Guard guard = ReceiverInjector.guard(singletonCImpl);
                ContactQuery contQ = ReceiverInjector.contactQuery(singletonCImpl);
                Objects.requireNonNull(guard);
                return contQ;
            }

            case 16: {
                Guard guard = ReceiverInjector.guard(singletonCImpl);
                ConversationStore cs = ReceiverInjector.conversationStore(singletonCImpl);
                Objects.requireNonNull(guard);
                return cs;
            }

            case 17: {
                Guard guard = ReceiverInjector.guard(singletonCImpl);
                ContactCache ccache = ReceiverInjector.contactCache(singletonCImpl);
                Objects.requireNonNull(guard);
                return ccache;
            }

            case 18: {
                Guard guard = ReceiverInjector.guard(singletonCImpl);
                DatasetChangeNotifier dsrc = ReceiverInjector.datasetChangeNotifier(singletonCImpl);
                Objects.requireNonNull(guard);
                return dsrc;
            }

            case 19: {
                Guard guard = ReceiverInjector.guard(singletonCImpl);
                MessageHandler handler = ReceiverInjector.messageHandler(singletonCImpl);
                Objects.requireNonNull(guard);
                return handler;
            }

            case 20: {
                Guard guard = ReceiverInjector.guard(singletonCImpl);
                AddressHelper address = ReceiverInjector.addressHelper(singletonCImpl);
                Objects.requireNonNull(guard);
                return address;
            }

            // Combines the module context with the PermissionChecker from
            // permissionCheckerProvider. The context gets the @Provides null check, and the
            // checker is checked under the name permissionManager.
            case 21: {
                Guard guard = ReceiverInjector.guard(singletonCImpl);
                Context ctx4 = ReceiverInjector.applicationContextModule(singletonCImpl).provideContext();
                Objects.requireNonNull(ctx4, "Cannot return null from a non-@Nullable @Provides method");
                PermissionChecker pc = (PermissionChecker) ReceiverInjector.permissionCheckerProvider(singletonCImpl).get();
                Objects.requireNonNull(guard);
                Intrinsics.checkNotNullParameter(pc, "permissionManager");
                return new PermissionRequester(ctx4, pc);
            }

            // Cases 22 and 23 each wrap the DAO from smsDaoProvider in a new object, after
            // checking it under the name smsDAO.
            case 22: {
                Guard guard = ReceiverInjector.guard(singletonCImpl);
                MigrationMarker schedSmsDao = (MigrationMarker) ReceiverInjector.smsDaoProvider(singletonCImpl).get();
                Objects.requireNonNull(guard);
                Intrinsics.checkNotNullParameter(schedSmsDao, "smsDAO");
                return new ScheduledMessageStore(schedSmsDao);
            }

            case 23: {
                Guard guard = ReceiverInjector.guard(singletonCImpl);
                MigrationMarker adapterSmsDao = (MigrationMarker) ReceiverInjector.smsDaoProvider(singletonCImpl).get();
                Objects.requireNonNull(guard);
                Intrinsics.checkNotNullParameter(adapterSmsDao, "smsDAO");
                return new ThreadRepository(adapterSmsDao);
            }

            // Cases 24 and 25 forward helper results with only the guard check.
            case 24: {
                Guard guard = ReceiverInjector.guard(singletonCImpl);
                ChannelStore dao = ReceiverInjector.channelStore(singletonCImpl);
                Objects.requireNonNull(guard);
                return dao;
            }

            case 25: {
                Guard guard = ReceiverInjector.guard(singletonCImpl);
                PackageHelper depsObj = ReceiverInjector.packageHelper(singletonCImpl);
                Objects.requireNonNull(guard);
                return depsObj;
            }

            // Unlike most cases, this one fetches and checks no guard. The PreferenceStore from
            // preferenceStoreProvider goes into a new SettingsRepository with no null check here.
            case 26:
                return new SettingsRepository((PreferenceStore) ReceiverInjector.preferenceStoreProvider(singletonCImpl).get());

            // Wraps the SharedPreferences from sharedPreferencesProvider in a new PreferenceStore,
            // after checking it under the name preferences.
            case 27: {
                Guard guard = ReceiverInjector.guard(singletonCImpl);
                SharedPreferences prefs = (SharedPreferences) ReceiverInjector.sharedPreferencesProvider(singletonCImpl).get();
                Objects.requireNonNull(guard);
                Intrinsics.checkNotNullParameter(prefs, "preferences");
                return new PreferenceStore(prefs);
            }

            // Returns the default SharedPreferences for the context from contextProvider. Android
            // hands out one SharedPreferences object per preferences name, so repeated calls yield
            // the same instance even though this case runs again each time.
            case 28: {
                Guard guard = ReceiverInjector.guard(singletonCImpl);
                Context ctx5 = (Context) ReceiverInjector.contextProvider(singletonCImpl).get();
                Objects.requireNonNull(guard);
                Intrinsics.checkNotNullParameter(ctx5, "context");
                SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(ctx5);
                Intrinsics.checkNotNullExpressionValue(defaultSharedPreferences, "getDefaultSharedPreferences(context)");
                return defaultSharedPreferences;
            }

            // Forwards the injector's MessageResender.
            case 29: {
                Guard guard = ReceiverInjector.guard(singletonCImpl);
                MessageResender resender = ReceiverInjector.messageResender(singletonCImpl);
                Objects.requireNonNull(guard);
                return resender;
            }

            // Builds a new ContactAdapter on each call from the module context and the injector's
            // DateFormatter. Only the context is null-checked.
            case 30: {
                Guard guard = ReceiverInjector.guard(singletonCImpl);
                Context adapterCtx = ReceiverInjector.applicationContextModule(singletonCImpl).provideContext();
                Objects.requireNonNull(adapterCtx, "Cannot return null from a non-@Nullable @Provides method");
                DateFormatter df = ReceiverInjector.dateFormatter(singletonCImpl);
                Objects.requireNonNull(guard);
                return new ContactAdapter(adapterCtx, df);
            }

            // Each call wraps the injector's ContactRepository in a separate new ContactViewModel.
            case 31: {
                Guard guard = ReceiverInjector.guard(singletonCImpl);
                ContactRepository contactRepo = ReceiverInjector.contactRepository(singletonCImpl);
                Objects.requireNonNull(guard);
                return new ContactViewModel(contactRepo);
            }

            // Forwards the injector's BackupRestoreManager.
            case 32: {
                Guard guard = ReceiverInjector.guard(singletonCImpl);
                BackupRestoreManager backupRestoreManager = ReceiverInjector.backupRestoreManager(singletonCImpl);
                Objects.requireNonNull(guard);
                return backupRestoreManager;
            }

            // Takes the conversation and messages repositories from their providers, casting each
            // one, and the schedule repository from a helper. The two provider results are checked
            // under conversationRepository and messagesRepository before HomeViewModel is built.
            case 33: {
                Guard guard = ReceiverInjector.guard(singletonCImpl);
                ConversationRepository homeConvRepo = (ConversationRepository) ReceiverInjector.conversationRepositoryProvider(singletonCImpl).get();
                MessagesRepository homeMsgRepo = (MessagesRepository) ReceiverInjector.messagesRepositoryProvider(singletonCImpl).get();
                ScheduleRepository homeSchedRepo = ReceiverInjector.scheduleRepository(singletonCImpl);
                Objects.requireNonNull(guard);
                Intrinsics.checkNotNullParameter(homeConvRepo, "conversationRepository");
                Intrinsics.checkNotNullParameter(homeMsgRepo, "messagesRepository");
                return new HomeViewModel(homeConvRepo, homeMsgRepo, homeSchedRepo);
            }

            // Forwards the injector's DefaultSmsHelper.
            case 34: {
                Guard guard = ReceiverInjector.guard(singletonCImpl);
                DefaultSmsHelper scm = ReceiverInjector.defaultSmsHelper(singletonCImpl);
                Objects.requireNonNull(guard);
                return scm;
            }

            // Reads AppPreference through an instance method on the injector, unlike the static
            // helpers elsewhere. The context is checked by name before SnackbarHelper is built.
            case 35: {
                Guard guard = ReceiverInjector.guard(singletonCImpl);
                Context helperCtx = (Context) ReceiverInjector.contextProvider(singletonCImpl).get();
                AppPreference pref = singletonCImpl.appPreference();
                Objects.requireNonNull(guard);
                Intrinsics.checkNotNullParameter(helperCtx, "context");
                return new SnackbarHelper(helperCtx, pref);
            }

            // Gathers four inputs for a new MessageScheduler: the context, both repositories from
            // their providers, and the injector's AppPreference. The first three are checked by
            // name.
            case 36: {
                Guard guard = ReceiverInjector.guard(singletonCImpl);
                Context schedulerCtx = (Context) ReceiverInjector.contextProvider(singletonCImpl).get();
                ConversationRepository convRepo = (ConversationRepository) ReceiverInjector.conversationRepositoryProvider(singletonCImpl).get();
                MessagesRepository msgRepo = (MessagesRepository) ReceiverInjector.messagesRepositoryProvider(singletonCImpl).get();
                AppPreference scheduler = singletonCImpl.appPreference();
                Objects.requireNonNull(guard);
                Intrinsics.checkNotNullParameter(schedulerCtx, "context");
                Intrinsics.checkNotNullParameter(convRepo, "conversationRepo");
                Intrinsics.checkNotNullParameter(msgRepo, "messageRepo");
                return new MessageScheduler(schedulerCtx, convRepo, msgRepo, scheduler);
            }

            // Builds a new FontRepository from the injector's AppPreference and the FontProvider
            // from fontProviderProvider. Only the provider is checked, under the name
            // fontProvider.
            case 37: {
                Guard guard = ReceiverInjector.guard(singletonCImpl);
                AppPreference fontPref = singletonCImpl.appPreference();
                FontProvider provider = (FontProvider) ReceiverInjector.fontProviderProvider(singletonCImpl).get();
                Objects.requireNonNull(guard);
                Intrinsics.checkNotNullParameter(provider, "fontProvider");
                return new FontRepository(fontPref, provider);
            }

            // Skips the guard step and passes the context provider's result straight into a new
            // FontProvider with no null check.
            case 38:
                return new FontProvider((Context) ReceiverInjector.contextProvider(singletonCImpl).get());

            // Cases 39 and 40 each wrap the DAO from smsDaoProvider in a new repository, after
            // checking it under the name smsDAO.
            case 39: {
                Guard guard = ReceiverInjector.guard(singletonCImpl);
                MigrationMarker smsRepoSmsDao = (MigrationMarker) ReceiverInjector.smsDaoProvider(singletonCImpl).get();
                Objects.requireNonNull(guard);
                Intrinsics.checkNotNullParameter(smsRepoSmsDao, "smsDAO");
                return new SmsRepository(smsRepoSmsDao);
            }

            case 40: {
                Guard guard = ReceiverInjector.guard(singletonCImpl);
                MigrationMarker convRepoSmsDao = (MigrationMarker) ReceiverInjector.smsDaoProvider(singletonCImpl).get();
                Objects.requireNonNull(guard);
                Intrinsics.checkNotNullParameter(convRepoSmsDao, "smsDAO");
                return new StarredMessagesRepository(convRepoSmsDao);
            }

            // Any id without a case ends here, and the AssertionError carries the id as its
            // detail. For example, id 41 throws AssertionError with the message 41.
            default:
                throw new AssertionError(id);
        }
    }
}
