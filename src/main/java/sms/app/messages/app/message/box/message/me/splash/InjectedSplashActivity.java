/*
 * Base for the splash screen that injects dependencies into the concrete splash activity, once per
 * instance, when the activity's context becomes available.
 */
package sms.app.messages.app.message.box.message.me.splash;

import sms.app.messages.app.message.box.message.base_module.activity.MessageBaseActivity;
import sms.app.messages.app.message.box.message.me.delegate.ActivityCallback;
import sms.app.messages.app.message.box.message.di.servicecomponent.ActivityInjector;
import sms.app.messages.app.message.box.message.me.presenter.splash.SplashActivity;

public abstract class InjectedSplashActivity extends MessageBaseActivity {
    private boolean injected = false;

    public InjectedSplashActivity() {
        // Registering the listener in the constructor puts it in place before the
        // context-available event fires.
        contextAwareHelper.addOnContextAvailableListener(new ActivityCallback(this, 17));
    }

    @Override // sms.app.messages.app.message.box.message.base_module.activity.MessageBaseActivity
    public final void injectMembers() {
        // The flag turns later calls into no-ops, so injection happens at most once per activity.
        if (!this.injected) {
            this.injected = true;
            ((ActivityInjector) ((SplashInjector) generatedComponent())).injectSplashActivity((SplashActivity) this);
        }
    }
}
