package sms.app.messages.app.message.box.message.me.mms;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Base of the MMS-received receiver. Its subclass injects its fields first and then calls
 * super.onReceive on every delivery; the handling of the received MMS itself is the receiver
 * subclass's own, so nothing more happens here.
 */
public abstract class ReceiverBase extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
