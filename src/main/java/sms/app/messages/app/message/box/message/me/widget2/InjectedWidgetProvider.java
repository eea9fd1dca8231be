/*
 * Base for the widget provider that injects dependencies on the first broadcast it receives,
 * before the standard AppWidgetProvider dispatch handles that broadcast.
 */
package sms.app.messages.app.message.box.message.me.widget2;

import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;

import sms.app.messages.app.message.box.message.me.injection.AppComponentLocator;
import sms.app.messages.app.message.box.message.di.servicecomponent.ReceiverInjector;
import sms.app.messages.app.message.box.message.me.presenter.setting.widget.WidgetProvider;

public abstract class InjectedWidgetProvider extends AppWidgetProvider {
    private volatile boolean injected = false;
    private final Object injectedLock = new Object();

    @Override // android.appwidget.AppWidgetProvider, android.content.BroadcastReceiver
    public void onReceive(Context context, Intent intent) {
        // Double-checked flag: the volatile read skips the lock after injection, and the recheck
        // inside the lock keeps concurrent broadcasts from injecting twice.
        if (!this.injected) {
            synchronized (this.injectedLock) {
                if (!this.injected) {
                    WidgetProviderInjector injector = (WidgetProviderInjector) AppComponentLocator.getComponent(context);
                    WidgetProvider provider = (WidgetProvider) this;
                    ((ReceiverInjector) injector).injectWidgetProvider();
                    // The flag is set only after injection returns, so an injection that throws
                    // leaves it false.
                    this.injected = true;
                }
            }
        }
        super.onReceive(context, intent);
    }
}
