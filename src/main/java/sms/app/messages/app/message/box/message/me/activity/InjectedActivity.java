/*
 * Connects the base message activity to Hilt's generated-component contract. The constructor
 * registers an ActivityCallback that runs once a context is available. injectMembers gets the
 * component through generatedComponent, which creates a single ComponentManager2 on first use, and
 * passes this activity to injectActivity, at most once per instance.
 * getDefaultViewModelProviderFactory takes the platform default factory and hands it to a view
 * model component that it finds through an entry-point lookup on this activity.
 */
package sms.app.messages.app.message.box.message.me.activity;

import androidx.lifecycle.ViewModelProvider;

import sms.app.messages.app.message.box.message.base_module.activity.MessageBaseActivity;
import sms.app.messages.app.message.box.message.me.delegate.ActivityCallback;
import sms.app.messages.app.message.box.message.me.delegate.BaseActivity;
import sms.app.messages.app.message.box.message.me.platform.ComponentManager2;
import dagger.hilt.internal.GeneratedComponentManager;
import sms.app.messages.app.message.box.message.me.entry.ViewModelEntryPoint;
import sms.app.messages.app.message.box.message.di.servicecomponent.ActivityInjector;
import sms.app.messages.app.message.box.message.me.lookup.EntryPointLookup;

public abstract class InjectedActivity extends BaseActivity implements GeneratedComponentManager {
    /**
     * Volatile, so a thread that sees a non-null manager on the unlocked first check also sees it
     * fully built.
     */
    private volatile ComponentManager2 componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Set before the component call, so a second call to injectMembers does nothing.
     */
    private boolean injected = false;

    public InjectedActivity() {
        ActivityCallback callback = new ActivityCallback(this, 1);
        contextAwareHelper.addOnContextAvailableListener(callback);
    }

    public void injectMembers() {
        if (!this.injected) {
            this.injected = true;
            ComponentMarker component = (ComponentMarker) generatedComponent();
            // Every concrete subclass must be a MessageBaseActivity, or this cast throws
            // ClassCastException.
            MessageBaseActivity activity = (MessageBaseActivity) this;
            ((ActivityInjector) component).injectActivity(activity);
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the fast path skips the lock once the manager exists. The second
        // check stops two racing threads from each building a manager.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ComponentManager2(this);
                }
            }
        }
        return this.componentManager.getComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory defaultViewModelProviderFactory = super.getDefaultViewModelProviderFactory();
        ViewModelEntryPoint viewModelEntryPoint = (ViewModelEntryPoint) EntryPointLookup.lookup(ViewModelEntryPoint.class, this);
        // The lookup result must also implement ActivityInjector. The default factory is passed to
        // withValue, and its result becomes this activity's factory.
        return ((ActivityInjector) viewModelEntryPoint).getViewModelComponent().withValue(defaultViewModelProviderFactory);
    }
}
