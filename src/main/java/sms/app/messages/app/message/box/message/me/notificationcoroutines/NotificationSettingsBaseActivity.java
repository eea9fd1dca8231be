/*
 * Serves as the base of the notification settings screen and injects its dependencies once. The
 * constructor registers a context-available callback. injectMembers casts the generated component
 * to ActivityInjector and passes it this activity, so the instance must be a
 * NotificationSettingsActivity or the cast fails.
 */
package sms.app.messages.app.message.box.message.me.notificationcoroutines;

import sms.app.messages.app.message.box.message.base_module.activity.MessageBaseActivity;
import sms.app.messages.app.message.box.message.me.delegate.ActivityCallback;
import sms.app.messages.app.message.box.message.di.servicecomponent.ActivityInjector;
import sms.app.messages.app.message.box.message.me.presenter.setting.notification.NotificationSettingsActivity;

public abstract class NotificationSettingsBaseActivity extends MessageBaseActivity {
    private boolean injected = false;

    public NotificationSettingsBaseActivity() {
        contextAwareHelper.addOnContextAvailableListener(new ActivityCallback(this, 15));
    }

    @Override
    public final void injectMembers() {
        // Repeat calls return early, so the injector runs at most once for each instance.
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((ActivityInjector) ((NotificationSettingsComponent) generatedComponent())).injectNotificationSettingsActivity((NotificationSettingsActivity) this);
    }
}
