package sms.app.messages.app.message.box.message.me.handlers;

import android.os.Handler;

/** Owns the Handler its delayed runnables are posted to. */
public interface DelayedTaskOwner {
    Handler getHandler();

    static Handler handler(DelayedTaskOwner owner) {
        return owner.getHandler();
    }
}
