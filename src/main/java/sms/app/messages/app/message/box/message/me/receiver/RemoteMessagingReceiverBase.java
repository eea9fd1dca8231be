/*
 * Injects the RemoteMessagingReceiver subclass's dependencies on the first broadcast it receives.
 * A volatile flag checked both outside and inside a private lock means that concurrent first calls
 * inject exactly once.
 */
package sms.app.messages.app.message.box.message.me.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import sms.app.messages.app.message.box.message.data_module.receiver.RemoteMessagingReceiver;
import sms.app.messages.app.message.box.message.me.component.ReceiverComponent;
import sms.app.messages.app.message.box.message.me.injection.AppComponentLocator;

public abstract class RemoteMessagingReceiverBase extends BroadcastReceiver {

    private volatile boolean injected = false;
    private final Object injectedLock = new Object();
    private final boolean onReceiveBytecodeInjectionMarker;

    public RemoteMessagingReceiverBase() {
        onReceiveBytecodeInjectionMarker = false;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Inject dependencies once, on the first broadcast.
        if (!injected) {
            synchronized (injectedLock) {
                if (!injected) {
                    // The component is cast first to InjectorBase and then to ReceiverComponent;
                    // it must implement both.
                    InjectorBase component = (InjectorBase) AppComponentLocator.getComponent(context);
                    RemoteMessagingReceiver receiver = (RemoteMessagingReceiver) this;
                    ((ReceiverComponent) component).injectRemoteMessagingReceiver(receiver);
                    // The flag is written after injection, so threads reading it without the lock
                    // see a fully injected receiver once it is true.
                    injected = true;
                }
            }
        }
    }
}
