/*
 * Injects dependencies into a DeleteMessagesReceiver on its first broadcast. A volatile flag is
 * checked, then rechecked under a private lock, so concurrent first deliveries inject only once;
 * the component comes from AppComponentLocator for the received context.
 */
package sms.app.messages.app.message.box.message.me.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import sms.app.messages.app.message.box.message.data_module.receiver.DeleteMessagesReceiver;
import sms.app.messages.app.message.box.message.me.di.AppComponent;
import sms.app.messages.app.message.box.message.me.injection.AppComponentLocator;

public abstract class InjectableDeleteMessagesReceiver extends BroadcastReceiver {
    private volatile boolean injected = false;
    private final Object injectedLock = new Object();
    private final boolean onReceiveBytecodeInjectionMarker;

    public InjectableDeleteMessagesReceiver() {
        onReceiveBytecodeInjectionMarker = false;
    }

    /**
     * The cast requires this object to be a DeleteMessagesReceiver. injected is set only after
     * injection returns, so an injection that throws is tried again on the next broadcast.
     */
    @Override public void onReceive(Context context, Intent intent) {
        if (!injected) {
            synchronized (injectedLock) {
                if (!injected) {
                    DeleteMessagesReceiverInjector injector =
                            (DeleteMessagesReceiverInjector) AppComponentLocator.getComponent(context);
                    ((AppComponent) injector).injectDeleteMessagesReceiver((DeleteMessagesReceiver) this);
                    injected = true;
                }
            }
        }
    }

}
