/*
 * Gives the auto-delete job service its injected dependencies before it starts. A ComponentManager
 * is created lazily and shared by all callers of generatedComponent, and onCreate injects the
 * service from that component once, before JobService.onCreate runs.
 */
package sms.app.messages.app.message.box.message.me.autodelete;

import android.app.job.JobService;

import sms.app.messages.app.message.box.message.me.componentmanager.ComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import sms.app.messages.app.message.box.message.di.servicecomponent.AutoDeleteServiceInjector;
import sms.app.messages.app.message.box.message.me.presenter.setting.autodelete.AutoDeleteService;

public abstract class AutoDeleteJobServiceBase extends JobService implements GeneratedComponentManager {

    /**
     * The component manager.
     */
    private volatile ComponentManager componentManager;

    /**
     * Lock used to guard the component manager.
     */
    private final Object componentManagerLock = new Object();

    private boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets the unlocked read see a fully built
        // manager, and the second check under the lock stops two threads from each creating one.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new ComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }


    @Override
    public final void onCreate() {
        if (!injected) {
            injected = true;
            AutoDeleteServiceComponent component = (AutoDeleteServiceComponent) generatedComponent();
            // The cast requires the running instance to be AutoDeleteService; any other subclass
            // fails here with ClassCastException.
            AutoDeleteService service = (AutoDeleteService) this;
            ((AutoDeleteServiceInjector) component).inject(service);
        }
        super.onCreate();
    }

}
