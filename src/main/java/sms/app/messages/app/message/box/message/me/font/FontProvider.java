package sms.app.messages.app.message.box.message.me.font;

import android.content.Context;

/**
 * Holds the context fonts are loaded from; the DI component keeps one (SwitchingProvider case 38)
 * and hands it to FontRepository.
 */
public final class FontProvider {
    private final Context context;

    public FontProvider(Context context) {
        this.context = context;
    }
}
