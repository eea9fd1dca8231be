/*
 * Base for the widget's RemoteViewsService that lazily builds one component manager per service
 * and injects the concrete widget service in onCreate before the platform's own creation logic
 * runs.
 */
package sms.app.messages.app.message.box.message.me.widget2;

import android.widget.RemoteViewsService;

import sms.app.messages.app.message.box.message.me.componentmanager.ComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import sms.app.messages.app.message.box.message.di.servicecomponent.AutoDeleteServiceInjector;
import sms.app.messages.app.message.box.message.me.presenter.setting.widget.WidgetService;

public abstract class InjectedRemoteViewsService extends RemoteViewsService implements GeneratedComponentManager {
    private volatile ComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    @Override // sms.app.messages.app.message.box.message.me.component.ComponentProvider
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets readers skip the lock once it is set,
        // and the second check inside the lock stops two threads from both creating a manager.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override // android.app.Service
    public final void onCreate() {
        // The flag stays true after the first pass, so a repeated onCreate does not inject again.
        if (!this.injected) {
            this.injected = true;
            ((AutoDeleteServiceInjector) ((WidgetServiceInjector) generatedComponent())).injectService((WidgetService) this);
        }
        super.onCreate();
    }
}
