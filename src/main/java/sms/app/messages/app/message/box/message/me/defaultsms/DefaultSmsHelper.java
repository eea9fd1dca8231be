package sms.app.messages.app.message.box.message.me.defaultsms;

import android.content.Context;

/**
 * The default-SMS-app helper the DI component hands out (SwitchingProvider case 34). No caller
 * uses a member of it yet.
 */
public final class DefaultSmsHelper {
    private final Context context;

    public DefaultSmsHelper(Context context) {
        this.context = context;
    }
}
