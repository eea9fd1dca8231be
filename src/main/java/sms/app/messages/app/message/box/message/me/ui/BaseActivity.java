package sms.app.messages.app.message.box.message.me.ui;

import sms.app.messages.app.message.box.message.base_module.activity.MessageBaseActivity;

/**
 * Base of the MMS media gallery screen. Injection runs through MessageBaseActivity once the
 * context is available; the gallery's own @Inject fields still need an injectActivity overload
 * in ActivityInjector.
 */
public abstract class BaseActivity extends MessageBaseActivity {
}
