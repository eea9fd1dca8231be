/*
 * Lazily creates one service-level component for a Service, built by ServiceComponentBuilder from
 * the application's component. The first call to generatedComponent builds and stores it, and
 * later calls return the stored object. The application must implement GeneratedComponentManager,
 * or the call throws IllegalStateException.
 */
package sms.app.messages.app.message.box.message.me.componentmanager;

import android.app.Application;
import android.app.Service;

import dagger.hilt.internal.GeneratedComponentManager;

import sms.app.messages.app.message.box.message.di.servicecomponent.ReceiverInjector;
import sms.app.messages.app.message.box.message.di.servicecomponent.ServiceComponentBuilder;

/** Builds the service's component from the application's component, once. */
public final class ComponentManager {
    private final Service service;
    private volatile Object component;
    private final Object componentLock = new Object();

    public ComponentManager(Service service) {
        this.service = service;
    }

    public Object generatedComponent() {
        // The volatile field and the second null check under the lock mean concurrent first calls
        // build the component just once. The unlocked check keeps later calls from taking the
        // lock.
        if (component == null) {
            synchronized (componentLock) {
                if (component == null) {
                    Application application = service.getApplication();
                    if (!(application instanceof GeneratedComponentManager)) {
                        throw new IllegalStateException("The service must be attached to MessagesApplication, found: " + application);
                    }
                    ReceiverInjector appComponent = (ReceiverInjector) ((GeneratedComponentManager<?>) application).generatedComponent();
                    component = new ServiceComponentBuilder(appComponent).setService(service).build();
                }
            }
        }
        return component;
    }
}
