package sms.app.messages.app.message.box.message.me.ui;

import sms.app.messages.app.message.box.message.base_module.activity.MessageBaseActivity;
import sms.app.messages.app.message.box.message.di.servicecomponent.ActivityInjector;
import sms.app.messages.app.message.box.message.me.presenter.gallery.activity.MMSMediaActivity;

/**
 * Base of the MMS media gallery screen. Injection runs through MessageBaseActivity once the
 * context is available, then the gallery's own @Inject fields through ActivityInjector's overload.
 */
public abstract class BaseActivity extends MessageBaseActivity {
    @Override
    public void injectMembers() {
        super.injectMembers();
        ((ActivityInjector) generatedComponent()).injectActivity((MMSMediaActivity) this);
    }
}
