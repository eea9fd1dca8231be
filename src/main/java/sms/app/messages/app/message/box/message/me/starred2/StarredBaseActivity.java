package sms.app.messages.app.message.box.message.me.starred2;

import sms.app.messages.app.message.box.message.base_module.activity.MessageBaseActivity;
import sms.app.messages.app.message.box.message.me.delegate.ActivityCallback;
import sms.app.messages.app.message.box.message.di.servicecomponent.ActivityInjector;
import sms.app.messages.app.message.box.message.me.presenter.starred.activity.StarredActivity;

/**
 * Injection base of StarredActivity, like the other screens' bases: the members are injected once,
 * when the context becomes available. Subclasses must be StarredActivity instances.
 */
public abstract class StarredBaseActivity extends MessageBaseActivity {
    private boolean injected = false;

    public StarredBaseActivity() {
        addOnContextAvailableListener(new ActivityCallback(this, 4));
    }

    @Override
    public final void injectMembers() {
        if (!injected) {
            injected = true;
            ((ActivityInjector) generatedComponent()).injectStarredActivity((StarredActivity) this);
        }
    }
}
