/*
 * Base class for HomeActivity that registers a context-available listener in its constructor and
 * performs member injection through the generated component. injectMembers runs the injection at
 * most once for each instance.
 */
package sms.app.messages.app.message.box.message.me.home;

import sms.app.messages.app.message.box.message.base_module.activity.MessageBaseActivity;
import sms.app.messages.app.message.box.message.me.delegate.ActivityCallback;
import sms.app.messages.app.message.box.message.di.servicecomponent.ActivityInjector;
import sms.app.messages.app.message.box.message.me.presenter.home.activity.HomeActivity;

public abstract class InjectableHomeActivity extends MessageBaseActivity {
    private boolean injected = false;

    public InjectableHomeActivity() {
        addOnContextAvailableListener(new ActivityCallback(this, 8));
    }

    // Injects the activity's dependencies only once
    @Override
    public final void injectMembers() {
        // After the first call the flag turns later calls into no-ops, so repeated triggers do not
        // inject twice.
        if (!injected) {
            injected = true;
            HomeActivityInjector injector = (HomeActivityInjector) generatedComponent();
            // The casts require generatedComponent to return a HomeActivityInjector and this
            // instance to be a HomeActivity; otherwise they throw ClassCastException.
            HomeActivity activity = (HomeActivity) this;
            ((ActivityInjector) injector).injectHomeActivity(activity);
        }
    }

}
