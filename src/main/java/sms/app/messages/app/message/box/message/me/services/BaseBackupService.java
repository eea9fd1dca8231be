package sms.app.messages.app.message.box.message.me.services;

import androidx.lifecycle.LifecycleService;

import sms.app.messages.app.message.box.message.di.servicecomponent.AutoDeleteServiceInjector;
import sms.app.messages.app.message.box.message.me.componentmanager.ComponentManager;
import sms.app.messages.app.message.box.message.me.presenter.backup.service.RestoreBackupService;

/**
 * Base of the restore service: a LifecycleService, so the service itself can be the lifecycle
 * owner that observes the restore progress while it runs. Its members are injected in onCreate.
 */
public abstract class BaseBackupService extends LifecycleService {
    @Override
    public void onCreate() {
        ((AutoDeleteServiceInjector) new ComponentManager(this).generatedComponent()).inject((RestoreBackupService) this);
        super.onCreate();
    }
}
