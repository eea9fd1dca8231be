package sms.app.messages.app.message.box.message.me.copy;

import android.content.Context;

/**
 * The application-wide copy helper the DI component hands out (SwitchingProvider case 5). No
 * caller uses a member of it yet.
 */
public final class CopyHelper {
    private final Context context;

    public CopyHelper(Context context) {
        this.context = context;
    }
}
