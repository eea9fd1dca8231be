package sms.app.messages.app.message.box.message.me.receiver;

import android.content.Context;

import sms.app.messages.app.message.box.message.data_module.receiver.MmsReceivedReceiver;
import sms.app.messages.app.message.box.message.me.di.AppComponent;
import sms.app.messages.app.message.box.message.me.injection.AppComponentLocator;

/**
 * Injects the MmsReceivedReceiver subclass once, using double-checked locking on a volatile flag
 * so concurrent first deliveries inject only once.
 * The library's onReceive is final (it persists the downloaded MMS off the main thread and then calls
 * onMessageReceived or onError), so the subclass calls inject at the start of those callbacks.
 */
public abstract class InjectableMmsReceivedReceiver extends com.klinker.android.send_message.MmsReceivedReceiver {
    private volatile boolean injected = false;
    private final Object injectedLock = new Object();

    protected final void inject(Context context) {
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
    }

}
