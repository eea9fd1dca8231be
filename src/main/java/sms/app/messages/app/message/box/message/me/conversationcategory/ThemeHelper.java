package sms.app.messages.app.message.box.message.me.conversationcategory;

import android.content.Context;

/**
 * The application-wide theme helper the DI component hands out (SwitchingProvider case 12). No
 * caller uses a member of it yet.
 */
public final class ThemeHelper {
    private final Context context;

    public ThemeHelper(Context context) {
        this.context = context;
    }
}
