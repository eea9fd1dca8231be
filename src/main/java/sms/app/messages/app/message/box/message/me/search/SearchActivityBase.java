/*
 * Base for the search activity: it registers a context-available callback and injects dependencies
 * through the generated component. Injection casts this activity to SearchActivity, so any other
 * subclass would fail that cast.
 */
package sms.app.messages.app.message.box.message.me.search;

import sms.app.messages.app.message.box.message.base_module.activity.MessageBaseActivity;
import sms.app.messages.app.message.box.message.me.delegate.ActivityCallback;
import sms.app.messages.app.message.box.message.di.servicecomponent.ActivityInjector;
import sms.app.messages.app.message.box.message.me.presenter.search.activity.SearchActivity;

public abstract class SearchActivityBase extends MessageBaseActivity {
    private boolean injected = false;

    public SearchActivityBase() {
        // Registered in the constructor so the callback is in place before the activity's context
        // becomes available.
        contextAwareHelper.addOnContextAvailableListener(new ActivityCallback(this, 12));
    }

    // Injects the activity's dependencies only once.
    @Override
    public final void injectMembers() {
        if (!injected) {
            injected = true;
            ((ActivityInjector)((SearchActivityComponent)generatedComponent())).injectSearchActivity((SearchActivity)this);
        }
    }
}
