/*
 * Fills the injected fields of each activity from the app-wide ReceiverInjector. Most entry points
 * first run injectActivity(MessageBaseActivity) to set rxPref and appPrefs, then set that screen's
 * own fields; MessagesReplyActivity and MMSMediaActivity skip that base step. Each call builds new
 * RxPreference, MessageDetailsFormatter, DialogProvider, LegacyPreferences,
 * ConversationBatchAction, ScheduledMessageStore and PhoneNumberSelectAdapter objects, while the
 * other values come from ReceiverInjector's accessors and providers. activityRetainedComponent is
 * read only by getViewModelComponent.
 */
package sms.app.messages.app.message.box.message.di.servicecomponent;

import sms.app.messages.app.message.box.message.sending.MessageSendingService;
import android.app.Activity;

import dagger.hilt.internal.GeneratedComponent;

import sms.app.messages.app.message.box.message.base_module.activity.MessageBaseActivity;
import sms.app.messages.app.message.box.message.me.legacyprefs.LegacyPreferences;
import sms.app.messages.app.message.box.message.me.rxprefs.RxPreference;
import sms.app.messages.app.message.box.message.me.activity.ComponentMarker;
import sms.app.messages.app.message.box.message.me.backuplisteners.BackupActivityInjector;
import sms.app.messages.app.message.box.message.me.blocking.BlockingComponent;
import sms.app.messages.app.message.box.message.me.compose.ComposeActivityInjector;
import sms.app.messages.app.message.box.message.me.contact.search.ContactComponent;
import sms.app.messages.app.message.box.message.me.defaultsim.ActivityInjectable;
import sms.app.messages.app.message.box.message.me.dialogs.DialogProvider;
import sms.app.messages.app.message.box.message.me.entry.ViewModelEntryPoint;
import sms.app.messages.app.message.box.message.me.helper.MessageDetailsFormatter;
import sms.app.messages.app.message.box.message.me.home.HomeActivityInjector;
import sms.app.messages.app.message.box.message.me.messageactions.ConversationBatchAction;
import sms.app.messages.app.message.box.message.me.notificationcoroutines.NotificationSettingsComponent;
import sms.app.messages.app.message.box.message.me.presenter.backup.activity.BackupActivity;
import sms.app.messages.app.message.box.message.me.presenter.block.activity.BlockingActivity;
import sms.app.messages.app.message.box.message.me.presenter.bubble.MessagesBubbleActivity;
import sms.app.messages.app.message.box.message.me.presenter.contact.activity.ContactActivity;
import sms.app.messages.app.message.box.message.me.presenter.contact.viewmodel.ContactViewModel;
import sms.app.messages.app.message.box.message.me.presenter.gallery.activity.MMSMediaActivity;
import sms.app.messages.app.message.box.message.me.presenter.home.activity.HomeActivity;
import sms.app.messages.app.message.box.message.me.permission.AndroidPermissionChecker;
import sms.app.messages.app.message.box.message.me.presenter.messagereply.MessagesReplyActivity;
import sms.app.messages.app.message.box.message.me.presenter.msgcompose.activity.ComposeActivity;
import sms.app.messages.app.message.box.message.me.presenter.search.activity.SearchActivity;
import sms.app.messages.app.message.box.message.me.presenter.setting.SettingsActivity;
import sms.app.messages.app.message.box.message.me.presenter.setting.defaultsim.DefaultSimActivity;
import sms.app.messages.app.message.box.message.me.presenter.setting.notification.NotificationSettingsActivity;
import sms.app.messages.app.message.box.message.me.presenter.setting.swipe.SwipeSettingsActivity;
import sms.app.messages.app.message.box.message.me.presenter.splash.SplashActivity;
import sms.app.messages.app.message.box.message.me.presenter.starred.activity.StarredActivity;
import sms.app.messages.app.message.box.message.me.search.SearchActivityComponent;
import sms.app.messages.app.message.box.message.me.settings.AutoDeleteMarker;
import sms.app.messages.app.message.box.message.me.splash.SplashInjector;
import sms.app.messages.app.message.box.message.me.swipe.SnackbarHelper;
import sms.app.messages.app.message.box.message.me.swipe.SwipeComponent;

/** One activity's component: injects the activity's fields from the app component. */
public final class ActivityInjector implements GeneratedComponent, ComponentMarker, ViewModelEntryPoint, SplashInjector,
        ActivityInjectable, BackupActivityInjector, SwipeComponent, BlockingComponent, AutoDeleteMarker,
        NotificationSettingsComponent, ContactComponent, HomeActivityInjector, ComposeActivityInjector,
        SearchActivityComponent {
    /**
     * The app-wide injector that every field value on this component is drawn from.
     */
    private final ReceiverInjector singletonInjector;
    /**
     * Passed on to each ViewModelFactorySource that getViewModelComponent builds.
     */
    private final ActivityRetainedComponent activityRetainedComponent;
    private final Activity activity;

    public ActivityInjector(ReceiverInjector singletonInjector, ActivityRetainedComponent activityRetainedComponent, Activity activity) {
        this.singletonInjector = singletonInjector;
        this.activityRetainedComponent = activityRetainedComponent;
        this.activity = activity;
    }

    /**
     * Builds a new source on every call; nothing is cached here.
     */
    public ViewModelFactorySource getViewModelComponent() {
        return new ViewModelFactorySource(singletonInjector, activityRetainedComponent);
    }

    /**
     * The base step the other entry points call first; each call creates a new RxPreference over
     * the app context.
     */
    public void injectActivity(MessageBaseActivity activity) {
        activity.rxPref = new RxPreference(singletonInjector.context());
        activity.appPrefs = singletonInjector.appPreference();
    }

    public void injectActivity(ComposeActivity activity) {
        // The cast selects the MessageBaseActivity overload; without it, Java would resolve this
        // call back to this same method and recurse.
        injectActivity((MessageBaseActivity) activity);
        activity.dateFormatter = ReceiverInjector.dateFormatter(singletonInjector);
        activity.conversationRepository = singletonInjector.conversationRepository();
        activity.phoneNumberUtils = singletonInjector.phoneNumberNormalizer();
        activity.permissionManager = singletonInjector.permissionChecker();
        activity.preferences = singletonInjector.appPreference();
        activity.messageMarker = singletonInjector.notificationHelper();
        // Both subscriptionManagerCompat and simCardHelper are set from simCardHelper().
        activity.subscriptionManagerCompat = singletonInjector.simCardHelper();
        activity.simCardHelper = singletonInjector.simCardHelper();
        activity.activeConversationManager = singletonInjector.activeConversationManager();
        activity.contactRepository = ReceiverInjector.contactRepository(singletonInjector);
        // The formatter is built for each activity from the app context and the date formatter.
        activity.messageDetailsFormatter = new MessageDetailsFormatter(singletonInjector.context(), ReceiverInjector.dateFormatter(singletonInjector));
    }

    /**
     * The base step, then the SIM helper and date formatter that the blocking screen reads.
     */
    public void injectActivity(BlockingActivity activity) {
        injectActivity((MessageBaseActivity) activity);
        activity.subscriptionManagerCompat = singletonInjector.simCardHelper();
        activity.dateFormatter = ReceiverInjector.dateFormatter(singletonInjector);
    }

    /**
     * Like the compose screen, with the message repository and syncMarker added.
     */
    public void injectActivity(MessagesBubbleActivity activity) {
        injectActivity((MessageBaseActivity) activity);
        activity.conversationRepository = singletonInjector.conversationRepository();
        activity.messageRepository = singletonInjector.messagesRepository();
        activity.subscriptionManagerCompat = singletonInjector.simCardHelper();
        activity.dateFormatter = ReceiverInjector.dateFormatter(singletonInjector);
        activity.phoneNumberUtils = singletonInjector.phoneNumberNormalizer();
        activity.permissionManager = singletonInjector.permissionChecker();
        activity.syncRepository = singletonInjector.syncMarker();
        activity.messageDetailsFormatter = new MessageDetailsFormatter(singletonInjector.context(), ReceiverInjector.dateFormatter(singletonInjector));
        activity.activeConversationManager = singletonInjector.activeConversationManager();
    }

    /**
     * No base step, so this injector leaves rxPref and appPrefs unset on this activity.
     */
    public void injectActivity(MessagesReplyActivity activity) {
        activity.preferences = singletonInjector.conversationRepository();
        activity.smsRepository = singletonInjector.messagesRepository();
        activity.dateFormatter = ReceiverInjector.dateFormatter(singletonInjector);
        activity.subscriptionManagerCompat = singletonInjector.simCardHelper();
        activity.phoneNumberUtils = singletonInjector.phoneNumberNormalizer();
        activity.permissionManager = singletonInjector.permissionChecker();
        // Wraps the app's conversation repository in a ConversationBatchAction built over the app
        // context.
        activity.conversationRepository = new ConversationBatchAction(singletonInjector.context(), singletonInjector.conversationRepository());
    }

    public void injectActivity(SettingsActivity activity) {
        injectActivity((MessageBaseActivity) activity);
        // The field takes the concrete class, so this cast throws ClassCastException if
        // permissionChecker() returns a different implementation.
        activity.permissionManager = (AndroidPermissionChecker) singletonInjector.permissionChecker();
        activity.syncRepository = singletonInjector.syncMarker();
        activity.subscriptionManagerCompat = singletonInjector.simCardHelper();
        // A new DialogProvider for each activity.
        activity.dialogProvider = new DialogProvider();
    }

    /**
     * No base step: only these two fields are set.
     */
    public void injectActivity(MMSMediaActivity activity) {
        activity.mediaHelper = ReceiverInjector.dateFormatter(singletonInjector);
        activity.actionBarHelper = singletonInjector.conversationRepository();
    }

    public void injectSplashActivity(SplashActivity activity) {
        injectActivity((MessageBaseActivity) activity);
        activity.notificationManager = singletonInjector.notificationHelper();
        activity.permissionManager = singletonInjector.permissionChecker();
        // The same provider and cast as HomeActivity and SwipeSettingsActivity use; the result is
        // cast to SnackbarHelper.
        activity.swipeCallback = (SnackbarHelper) ReceiverInjector.snackbarHelperProvider(singletonInjector).get();
        // Built here over the app context, not taken from the app component.
        activity.oldPreference = new LegacyPreferences(singletonInjector.context());
    }

    /**
     * The base step plus the date formatter.
     */
    public void injectSearchActivity(SearchActivity activity) {
        injectActivity((MessageBaseActivity) activity);
        activity.dateFormatter = ReceiverInjector.dateFormatter(singletonInjector);
    }

    public void injectNotificationSettingsActivity(NotificationSettingsActivity activity) {
        injectActivity((MessageBaseActivity) activity);
        // Also set from appPreference(), which the base step has already stored in appPrefs.
        activity.appPref = singletonInjector.appPreference();
        activity.notificationManager = singletonInjector.notificationHelper();
    }

    public void injectHomeActivity(HomeActivity activity) {
        injectActivity((MessageBaseActivity) activity);
        activity.dateFormatter = ReceiverInjector.dateFormatter(singletonInjector);
        activity.syncRepository = singletonInjector.syncMarker();
        // The ContactViewModel comes from a provider on ReceiverInjector, not from
        // getViewModelComponent.
        activity.contactViewModel = (ContactViewModel) ReceiverInjector.contactViewModelProvider(singletonInjector).get();
        activity.notificationManager = singletonInjector.notificationHelper();
        activity.swipeCallback = (SnackbarHelper) ReceiverInjector.snackbarHelperProvider(singletonInjector).get();
        activity.messageSender = singletonInjector.messageSender();
    }

    public void injectContactActivity(ContactActivity activity) {
        injectActivity((MessageBaseActivity) activity);
        activity.syncMarker = singletonInjector.syncMarker();
        activity.conversationRepository = singletonInjector.conversationRepository();
        activity.contactViewModel = (ContactViewModel) ReceiverInjector.contactViewModelProvider(singletonInjector).get();
        // The adapter receives the activity itself, so it is built for each activity and never
        // shared.
        activity.phoneNumberPickerAdapter = new sms.app.messages.app.message.box.message.me.contactlisteners.PhoneNumberSelectAdapter(activity, singletonInjector.appPreference());
    }

    public void injectScheduleActivity(sms.app.messages.app.message.box.message.me.presenter.schedule.activity.ScheduleActivity activity) {
        injectActivity((MessageBaseActivity) activity);
        // Must be set first, because the next statement reads dataPresenter to reach the
        // scheduled-message repository that ScheduledMessageStore wraps.
        activity.dataPresenter = singletonInjector.getSendScheduledMessage();
        activity.eventTracker = new sms.app.messages.app.message.box.message.sending.ScheduledMessageStore(
                MessageSendingService.getScheduledMessageRepo(activity.dataPresenter));
        activity.dateFormatter = ReceiverInjector.dateFormatter(singletonInjector);
        activity.itemListener = singletonInjector.permissionChecker();
    }

    /**
     * The base step plus the date formatter.
     */
    public void injectStarredActivity(StarredActivity activity) {
        injectActivity((MessageBaseActivity) activity);
        activity.dateFormatter = ReceiverInjector.dateFormatter(singletonInjector);
    }

    /**
     * The base step, then the permission checker and the date formatter.
     */
    public void injectBackupActivity(BackupActivity activity) {
        injectActivity((MessageBaseActivity) activity);
        activity.permissionManager = singletonInjector.permissionChecker();
        activity.dateFormatter = ReceiverInjector.dateFormatter(singletonInjector);
    }

    /**
     * The base step, then the SIM helper the default-SIM screen reads.
     */
    public void injectDefaultSimActivity(DefaultSimActivity activity) {
        injectActivity((MessageBaseActivity) activity);
        activity.subscriptionManagerCompat = singletonInjector.simCardHelper();
    }

    /**
     * Injects SwipeSettingsActivity: the base step, then swipePresenter from the snackbar-helper
     * provider.
     */
    public void setName(SwipeSettingsActivity activity) {
        injectActivity((MessageBaseActivity) activity);
        activity.swipePresenter = (SnackbarHelper) ReceiverInjector.snackbarHelperProvider(singletonInjector).get();
    }
}
