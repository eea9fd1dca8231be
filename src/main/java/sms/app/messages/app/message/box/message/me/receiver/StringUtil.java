/*
 * Sets up an MmsUpdatedReceiver on its first broadcast by assigning two fields from the app
 * component directly, with no inject method: mmsUpdateHandler from messageSync and appPreference
 * from messageStore. A volatile flag, rechecked under a private lock, keeps this to one run.
 */
package sms.app.messages.app.message.box.message.me.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import sms.app.messages.app.message.box.message.data_module.receiver.MmsUpdatedReceiver;
import sms.app.messages.app.message.box.message.me.di.AppComponent;
import sms.app.messages.app.message.box.message.me.injection.AppComponentLocator;

public abstract class StringUtil extends BroadcastReceiver {
    private volatile boolean injected = false;
    private final Object injectedLock = new Object();
    private final boolean onReceiveBytecodeInjectionMarker;

    public StringUtil() {
        onReceiveBytecodeInjectionMarker = false;
    }

    @Override public void onReceive(Context context, Intent intent) {
        if (!injected) {
            synchronized (injectedLock) {
                if (!injected) {
                    MmsUpdatedReceiverInjector injector =
                            (MmsUpdatedReceiverInjector) AppComponentLocator.getComponent(context);
                    MmsUpdatedReceiver receiver = (MmsUpdatedReceiver) this;
                    AppComponent component = (AppComponent) injector;
                    // Both fields are written before the volatile flag, so any thread that later
                    // reads injected as true also sees these values.
                    receiver.mmsUpdateHandler = component.messageSync();
                    receiver.appPreference = component.messageStore();
                    injected = true;
                }
            }
        }
    }

}
