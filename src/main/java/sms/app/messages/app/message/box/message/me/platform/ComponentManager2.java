/*
 * Builds the activity's component on first request and caches it, using double-checked locking.
 * getComponent is the only entry point. createComponent takes the application's generated
 * component, wraps it in an ActivityRetainedFactory, and asks that for an activity component bound
 * to this activity.
 */
package sms.app.messages.app.message.box.message.me.platform;

import android.app.Activity;
import android.app.Application;

import dagger.hilt.internal.GeneratedComponentManager;

import sms.app.messages.app.message.box.message.di.servicecomponent.ActivityRetainedFactory;
import sms.app.messages.app.message.box.message.di.servicecomponent.ReceiverInjector;

/** Builds the activity's component from the application's component, once. */
public final class ComponentManager2 {
    private final Activity activity;
    /**
     * volatile lets another thread's unlocked read see the fully assigned reference, which
     * double-checked locking relies on.
     */
    private volatile Object component;
    private final Object componentLock = new Object();

    public ComponentManager2(Activity activity) {
        this.activity = activity;
    }

    public Object getComponent() {
        // The fast path skips the lock once the component exists.
        if (component == null) {
            synchronized (componentLock) {
                // The second check matters because another thread may have built the component
                // while this one waited for the lock.
                if (component == null) {
                    component = createComponent();
                }
            }
        }
        return component;
    }

    private Object createComponent() {
        Application application = activity.getApplication();
        // If the application is not a GeneratedComponentManager, this throws, and component stays
        // null, so a later call tries again.
        if (!(application instanceof GeneratedComponentManager)) {
            throw new IllegalStateException("The activity must be attached to MessagesApplication, found: " + application);
        }
        ReceiverInjector appComponent = (ReceiverInjector) ((GeneratedComponentManager<?>) application).generatedComponent();
        // The retained component is created here and used only to make the activity component.
        return new ActivityRetainedFactory(appComponent).newActivityRetainedComponent().newActivityComponent(activity);
    }
}
