/*
 * Base activity that registers a context-available listener when it is constructed and performs
 * member injection at most once. It injects by casting its generated component first to
 * BackupActivityInjector and then to ActivityInjector, and passes itself, cast to BackupActivity,
 * to injectBackupActivity.
 */
package sms.app.messages.app.message.box.message.me.backuplisteners;

import sms.app.messages.app.message.box.message.base_module.activity.MessageBaseActivity;
import sms.app.messages.app.message.box.message.me.delegate.ActivityCallback;
import sms.app.messages.app.message.box.message.di.servicecomponent.ActivityInjector;
import sms.app.messages.app.message.box.message.me.presenter.backup.activity.BackupActivity;

public abstract class InjectableActivity extends MessageBaseActivity {
    /**
     * Guards against repeat injection; it is set before the injection call, so a nested call to
     * injectMembers during injection returns without doing anything.
     */
    private boolean injected = false;

    public InjectableActivity() {
        addOnContextAvailableListener(
                new ActivityCallback(this, 2));
    }

    @Override
    public final void injectMembers() {
        if (!injected) {
            injected = true;
            // The later cast of this to BackupActivity throws ClassCastException for any subclass
            // that is not a BackupActivity, so only that activity can safely extend this class.
            BackupActivityInjector injector = (BackupActivityInjector) generatedComponent();
            ((ActivityInjector) injector).injectBackupActivity((BackupActivity) this);
        }
    }
}
