package sms.app.messages.app.message.box.message.me.messageactions;

import android.content.Context;

/**
 * The message handler the DI component hands out (SwitchingProvider case 19). No caller uses a
 * member of it yet.
 */
public final class MessageHandler {
    private final Context context;

    public MessageHandler(Context context) {
        this.context = context;
    }
}
