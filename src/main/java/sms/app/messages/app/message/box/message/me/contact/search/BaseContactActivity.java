/*
 * Base for the contact screen that injects its members once, with injection triggered by a
 * listener added in the constructor.
 */
package sms.app.messages.app.message.box.message.me.contact.search;

import sms.app.messages.app.message.box.message.base_module.activity.MessageBaseActivity;
import sms.app.messages.app.message.box.message.me.delegate.ActivityCallback;
import sms.app.messages.app.message.box.message.di.servicecomponent.ActivityInjector;
import sms.app.messages.app.message.box.message.me.presenter.contact.activity.ContactActivity;

public abstract class BaseContactActivity extends MessageBaseActivity {
    private boolean injected = false;

    public BaseContactActivity() {
        addOnContextAvailableListener(new ActivityCallback(this, 5));
    }

    // Runs the member injection only once
    @Override
    public final void injectMembers() {
        if (this.injected) {
            return;
        }
        // The casts below need this instance to be a ContactActivity and the generated component
        // to implement both interfaces, or a ClassCastException is thrown.
        this.injected = true;
        ((ActivityInjector) ((ContactComponent) generatedComponent())).injectContactActivity((ContactActivity) this);
    }
}
