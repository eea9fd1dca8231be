/*
 * Injects dependencies into the ActionCallReceiver subclass when the first broadcast arrives. It
 * uses a volatile flag that is checked before and after taking a private lock, so concurrent first
 * broadcasts inject only once. The application component is obtained from AppComponentLocator for
 * the incoming context.
 */
package sms.app.messages.app.message.box.message.me.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import sms.app.messages.app.message.box.message.data_module.receiver.ActionCallReceiver;
import sms.app.messages.app.message.box.message.me.component.ReceiverComponent;
import sms.app.messages.app.message.box.message.me.injection.AppComponentLocator;

public abstract class ActionCallReceiverBase extends BroadcastReceiver {

    private volatile boolean injected = false;
    private final Object injectedLock = new Object();
    private final boolean onReceiveBytecodeInjectionMarker;

    public ActionCallReceiverBase() {
        onReceiveBytecodeInjectionMarker = false;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Inject dependencies once, on the first broadcast.
        if (!injected) {
            // The second check inside the lock stops a thread that was waiting here from injecting
            // again after another thread has finished.
            synchronized (injectedLock) {
                if (!injected) {
                    ActionCallReceiverInjector component = (ActionCallReceiverInjector) AppComponentLocator.getComponent(context);
                    // This cast succeeds only when the concrete receiver is an ActionCallReceiver;
                    // any other subclass fails with ClassCastException.
                    ActionCallReceiver receiver = (ActionCallReceiver) this;
                    ((ReceiverComponent) component).injectActionCallReceiver(receiver);
                    injected = true;
                }
            }
        }
    }
}
