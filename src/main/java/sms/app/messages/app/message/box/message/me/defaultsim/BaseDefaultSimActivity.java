/*
 * Base class for the default-SIM screen that injects its members at most once per instance. It
 * does this by casting the generated component to ActivityInjector and handing itself over as a
 * DefaultSimActivity.
 */
package sms.app.messages.app.message.box.message.me.defaultsim;

import sms.app.messages.app.message.box.message.base_module.activity.MessageBaseActivity;
import sms.app.messages.app.message.box.message.me.delegate.ActivityCallback;
import sms.app.messages.app.message.box.message.di.servicecomponent.ActivityInjector;
import sms.app.messages.app.message.box.message.me.presenter.setting.defaultsim.DefaultSimActivity;

public abstract class BaseDefaultSimActivity extends MessageBaseActivity {
    private boolean injected = false;

    public BaseDefaultSimActivity() {
        addOnContextAvailableListener(new ActivityCallback(this, 14));
    }

    @Override
    public final void injectMembers() {
        // The flag is set before injecting, so later calls return at once and injection runs a
        // single time.
        if (!this.injected) {
            this.injected = true;
            ActivityInjectable injectable = (ActivityInjectable) generatedComponent();
            ((ActivityInjector) injectable).injectDefaultSimActivity((DefaultSimActivity) this);
        }
    }
}
