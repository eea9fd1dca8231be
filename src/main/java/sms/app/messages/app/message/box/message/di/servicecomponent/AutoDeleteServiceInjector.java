/*
 * Fills the injected fields of three services from the app-wide ReceiverInjector. The constructor
 * stores that component, and each inject method pulls fresh or shared objects from its accessors.
 * Everything this class hands out comes from that one component, so a new dependency must first be
 * reachable there. Preferences come from appPreference(), so every service gets the same
 * process-wide instance.
 */
package sms.app.messages.app.message.box.message.di.servicecomponent;

import dagger.hilt.internal.GeneratedComponent;

import sms.app.messages.app.message.box.message.me.autodelete.AutoDeleteDependencies;
import sms.app.messages.app.message.box.message.me.autodelete.AutoDeleteServiceComponent;
import sms.app.messages.app.message.box.message.me.presenter.setting.autodelete.AutoDeleteService;
import sms.app.messages.app.message.box.message.me.presenter.setting.widget.WidgetService;
import sms.app.messages.app.message.box.message.me.backup.BackupRepository;
import sms.app.messages.app.message.box.message.me.presenter.backup.service.RestoreBackupService;
import sms.app.messages.app.message.box.message.me.widget2.WidgetServiceInjector;

/** One service's component: injects the auto-delete job, the widget's list service and the restore service. */
public final class AutoDeleteServiceInjector implements GeneratedComponent, AutoDeleteServiceComponent, WidgetServiceInjector {
    private final ReceiverInjector singletonInjector;

    public AutoDeleteServiceInjector(ReceiverInjector singletonInjector) {
        this.singletonInjector = singletonInjector;
    }

    /**
     * Builds a new AutoDeleteDependencies on every injection. It shares the repositories and the
     * preferences object that the service also receives through appPrefs.
     */
    public void inject(AutoDeleteService service) {
        service.deleteOldMessages = new AutoDeleteDependencies(singletonInjector.context(), singletonInjector.conversationRepository(),
                singletonInjector.messagesRepository(), singletonInjector.appPreference());
        service.appPrefs = singletonInjector.appPreference();
    }

    /**
     * The dateFormatter accessor is static and builds a new DateFormatter on each call. The other
     * two fields come from the shared repository provider and the process-wide preferences.
     */
    public void injectService(WidgetService service) {
        service.conversationRepository = singletonInjector.conversationRepository();
        service.dateFormatter = ReceiverInjector.dateFormatter(singletonInjector);
        service.appPreference = singletonInjector.appPreference();
    }

    public void inject(RestoreBackupService service) {
        // The cached object behind progressMarkerProvider is cast to BackupRepository here. If
        // that provider's id in SwitchingProvider ever yields another type, this line throws
        // ClassCastException.
        service.backupRepo = (BackupRepository) ReceiverInjector.progressMarkerProvider(singletonInjector).get();
        service.appPrefs = singletonInjector.appPreference();
        // notificationHelper() builds a new NotificationHelper for each injection. Like every
        // other helper, it shares the process-wide preferences and active-conversation manager.
        service.notificationManager = singletonInjector.notificationHelper();
        service.context = singletonInjector.context();
    }
}
