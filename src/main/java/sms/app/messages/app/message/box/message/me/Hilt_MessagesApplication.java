package sms.app.messages.app.message.box.message.me;

import android.app.Application;

import dagger.hilt.internal.GeneratedComponentManager;

import sms.app.messages.app.message.box.message.di.servicecomponent.ApplicationContextModule;
import sms.app.messages.app.message.box.message.di.servicecomponent.ReceiverInjector;

/**
 * Creates the app component (ReceiverInjector) once per process and injects the application in
 * onCreate. Activities, receivers and services find the component through this class.
 */
public abstract class Hilt_MessagesApplication extends com.selrabex.common.utilities.ads.AdModuleApplication implements GeneratedComponentManager<Object> {
    private volatile ReceiverInjector component;
    private final Object componentLock = new Object();
    private boolean injected = false;

    @Override
    public final Object generatedComponent() {
        if (component == null) {
            synchronized (componentLock) {
                if (component == null) {
                    component = new ReceiverInjector(new ApplicationContextModule(this));
                }
            }
        }
        return component;
    }

    @Override
    public void onCreate() {
        // Injected before the subclass's onCreate body runs, so its fields are ready there.
        if (!injected) {
            injected = true;
            ((ReceiverInjector) generatedComponent()).injectMessagesApplication((MessagesApplication) this);
        }
        super.onCreate();
    }
}
