/*
 * Broadcast receiver base whose onReceive asks the application's component to inject this instance
 * as an SmsSentReceiver. It uses double-checked locking: the volatile injected flag skips the lock
 * once set, and the lock stops two concurrent broadcasts from injecting twice.
 */
package sms.app.messages.app.message.box.message.me.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import sms.app.messages.app.message.box.message.data_module.receiver.SmsSentReceiver;
import sms.app.messages.app.message.box.message.di.servicecomponent.ReceiverInjector;
import sms.app.messages.app.message.box.message.me.injection.AppComponentLocator;

// Injects the receiver's dependencies once, on the first broadcast.
public abstract class SmsSentReceiverBase extends BroadcastReceiver {
   private final boolean onReceiveBytecodeInjectionMarker;
   private final Object injectedLock;
   private volatile boolean injected = false;

   public SmsSentReceiverBase() {
      this.injectedLock = new Object();
      this.onReceiveBytecodeInjectionMarker = false;
   }

   @Override
   public void onReceive(Context context, Intent intent) {
      if (!this.injected) {
         synchronized(this.injectedLock) {
            if (!this.injected) {
               SmsSentReceiverInjector injector = (SmsSentReceiverInjector) AppComponentLocator.getComponent(context);
               // The cast requires the concrete subclass to be an SmsSentReceiver; otherwise the
               // first broadcast fails with ClassCastException.
               SmsSentReceiver receiver = (SmsSentReceiver)this;
               ((ReceiverInjector) injector).injectSmsSent(receiver);
               this.injected = true;
            }
         }
      }

   }
}
