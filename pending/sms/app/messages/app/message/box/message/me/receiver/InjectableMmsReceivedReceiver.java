package sms.app.messages.app.message.box.message.me.receiver;

import android.content.Context;
import android.content.Intent;

import sms.app.messages.app.message.box.message.data_module.receiver.MmsReceivedReceiver;
import sms.app.messages.app.message.box.message.me.di.AppComponent;
import sms.app.messages.app.message.box.message.me.mms.ReceiverBase;
import sms.app.messages.app.message.box.message.me.injection.AppComponentLocator;

/**
 * Injects the MmsReceivedReceiver subclass once, using double-checked locking on a volatile flag
 * so concurrent first deliveries inject only once.
 */
public abstract class InjectableMmsReceivedReceiver extends ReceiverBase {
    private volatile boolean injected = false;
    private final Object injectedLock = new Object();

    @Override public void onReceive(Context context, Intent intent) {
        if (!injected) {
            synchronized (injectedLock) {
                if (!injected) {
                    MmsReceivedReceiverInjector injector =
                            (MmsReceivedReceiverInjector) AppComponentLocator.getComponent(context);
                    ((AppComponent) injector).injectMmsReceivedReceiver((MmsReceivedReceiver) this);
                    injected = true;
                }
            }
        }
        // Runs on every delivery, after injection, so the base handling sees injected fields.
        super.onReceive(context, intent);
    }

}
