/*
 * Sets up the SendScheduledMessageReceiver subclass on its first broadcast using double-checked
 * locking on a volatile flag. Unlike the other receiver bases, it fetches the sendScheduledMessage
 * instance from the component and assigns it directly to the subclass field, rather than calling
 * an inject method.
 */
package sms.app.messages.app.message.box.message.me.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import sms.app.messages.app.message.box.message.data_module.receiver.SendScheduledMessageReceiver;
import sms.app.messages.app.message.box.message.me.component.ReceiverComponent;
import sms.app.messages.app.message.box.message.me.injection.AppComponentLocator;

public abstract class ScheduledSendReceiverBase extends BroadcastReceiver {

    private volatile boolean injected = false;
    private final Object injectedLock = new Object();
    private final boolean onReceiveBytecodeInjectionMarker;

    public ScheduledSendReceiverBase() {
        onReceiveBytecodeInjectionMarker = false;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Inject dependencies once, on the first broadcast.
        if (!injected) {
            // Only one thread at a time enters; the inner recheck keeps the field from being
            // assigned twice.
            synchronized (injectedLock) {
                if (!injected) {
                    // The component must implement ScheduledSendComponent and ReceiverComponent,
                    // and the instance must be a SendScheduledMessageReceiver, or a cast throws.
                    ScheduledSendComponent component = (ScheduledSendComponent) AppComponentLocator.getComponent(context);
                    ((SendScheduledMessageReceiver) this).sendScheduledMessage = ((ReceiverComponent) component)
                            .getSendScheduledMessage();
                    injected = true;
                }
            }
        }
    }
}
