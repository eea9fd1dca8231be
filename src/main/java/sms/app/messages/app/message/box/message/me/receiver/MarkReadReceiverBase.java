/*
 * Injects the MarkReadReceiver subclass's dependencies lazily on the first broadcast.
 * Double-checked locking on a volatile flag and a per-instance lock object ensures the injection
 * call runs once even if broadcasts overlap.
 */
package sms.app.messages.app.message.box.message.me.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import sms.app.messages.app.message.box.message.data_module.receiver.MarkReadReceiver;
import sms.app.messages.app.message.box.message.me.component.ReceiverComponent;
import sms.app.messages.app.message.box.message.me.injection.AppComponentLocator;

public abstract class MarkReadReceiverBase extends BroadcastReceiver {

    private volatile boolean injected = false;
    private final Object injectedLock = new Object();
    private final boolean onReceiveBytecodeInjectionMarker;

    public MarkReadReceiverBase() {
        onReceiveBytecodeInjectionMarker = false;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Inject dependencies once, on the first broadcast.
        if (!injected) {
            // Threads that lost the race block here and then see the flag already set, so they
            // skip injection.
            synchronized (injectedLock) {
                if (!injected) {
                    MarkReadReceiverInjector component = (MarkReadReceiverInjector) AppComponentLocator.getComponent(context);
                    // The concrete instance must be a MarkReadReceiver, or this cast throws before
                    // anything is injected.
                    MarkReadReceiver receiver = (MarkReadReceiver) this;
                    ((ReceiverComponent) component).injectMarkReadReceiver(receiver);
                    injected = true;
                }
            }
        }
    }
}
