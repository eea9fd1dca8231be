package sms.app.messages.app.message.box.message.me.messageactions;

import android.content.Context;

/**
 * The address helper the DI component hands out (SwitchingProvider case 20). No caller uses a
 * member of it yet.
 */
public final class AddressHelper {
    private final Context context;

    public AddressHelper(Context context) {
        this.context = context;
    }
}
