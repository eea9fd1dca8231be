/*
 * Performs a one-time dependency injection into the CopyOtpReceiver subclass on its first
 * broadcast. A volatile flag is tested once without the lock and once under it, so simultaneous
 * first deliveries inject a single time.
 */
package sms.app.messages.app.message.box.message.me.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import sms.app.messages.app.message.box.message.data_module.receiver.CopyOtpReceiver;
import sms.app.messages.app.message.box.message.me.component.ReceiverComponent;
import sms.app.messages.app.message.box.message.me.injection.AppComponentLocator;

public abstract class CopyOtpReceiverBase extends BroadcastReceiver {
    private volatile boolean injected = false;
    private final Object injectedLock = new Object();
    private final boolean onReceiveBytecodeInjectionMarker;

    public CopyOtpReceiverBase() {
        onReceiveBytecodeInjectionMarker = false;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Inject dependencies once, on the first broadcast.
        if (!injected) {
            synchronized (injectedLock) {
                if (!injected) {
                    // The located component must implement both CopyOtpReceiverInjector and
                    // ReceiverComponent, or one of the two casts throws.
                    CopyOtpReceiverInjector component = (CopyOtpReceiverInjector) AppComponentLocator.getComponent(context);
                    CopyOtpReceiver receiver = (CopyOtpReceiver) this;
                    ((ReceiverComponent) component).injectCopyOtpReceiver(receiver);
                    // The flag is written only after injection completes, so a thread that reads
                    // true without the lock also sees the injected fields.
                    injected = true;
                }
            }
        }
    }
}
