/*
 * Base class for the settings activity that injects its members only once, using a
 * context-available listener registered in the constructor.
 */
package sms.app.messages.app.message.box.message.me.settings;

import sms.app.messages.app.message.box.message.base_module.activity.MessageBaseActivity;
import sms.app.messages.app.message.box.message.me.delegate.ActivityCallback;
import sms.app.messages.app.message.box.message.di.servicecomponent.ActivityInjector;
import sms.app.messages.app.message.box.message.me.presenter.setting.SettingsActivity;

public abstract class InjectableSettingsActivity  extends MessageBaseActivity {
    private boolean injected = false;

    public InjectableSettingsActivity() {
        // The listener is added during construction, so it is in place before the activity gets
        // its context.
        addOnContextAvailableListener(new ActivityCallback(this, 13));
    }

    @Override
    public final void injectMembers() {
        // Later calls return here, so injection runs once per instance.
        if (injected) {
            return;
        }
        // The flag is set before the injector call, so an injection that throws is not retried;
        // the cast that follows requires the instance to be a SettingsActivity.
        injected = true;
        ((ActivityInjector) ((AutoDeleteMarker) generatedComponent())).injectActivity((SettingsActivity) this);
    }
}
