package sms.app.messages.app.message.box.message.me.navigation;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

/**
 * Clears the app's message notifications: when quick reply is turned off (as the settings screen
 * does) and at launch unless conversations may show as bubbles.
 */
public final class ConversationNavigator {
    private final Context context;

    public ConversationNavigator(Context context) {
        this.context = context;
    }

    public void navigate() {
        NotificationManagerCompat.from(this.context).cancelAll();
    }
}
