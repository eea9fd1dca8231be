/*
 * Base for the quick-reply activity. It registers an ActivityCallback as a context-available
 * listener when constructed, and injectMembers runs dependency injection through the generated
 * component. The component treats the instance as a MessagesReplyActivity, so any other subclass
 * fails with a ClassCastException there.
 */
package sms.app.messages.app.message.box.message.me.reply;

import sms.app.messages.app.message.box.message.base_module.activity.MessageBaseActivity;
import sms.app.messages.app.message.box.message.me.delegate.ActivityCallback;
import sms.app.messages.app.message.box.message.di.servicecomponent.ActivityInjector;
import sms.app.messages.app.message.box.message.me.presenter.messagereply.MessagesReplyActivity;

public abstract class BaseActivity extends MessageBaseActivity {
    private boolean injected = false;

    public BaseActivity() {
        addOnContextAvailableListener(new ActivityCallback(this, 9));
    }

    @Override
    public final void injectMembers() {
        // The flag turns every call after the first into a no-op, so injection runs at most once
        // per instance.
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((ActivityInjector) generatedComponent()).injectActivity((MessagesReplyActivity) this);
    }
}
