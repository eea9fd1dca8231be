package sms.app.messages.app.message.box.message.me.messageactions;

import android.content.Context;

/**
 * The package helper the DI component hands out (SwitchingProvider case 25). No caller uses a
 * member of it yet.
 */
public final class PackageHelper {
    private final Context context;

    public PackageHelper(Context context) {
        this.context = context;
    }
}
