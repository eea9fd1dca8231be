/*
 * Static helpers for notification channels and menu items. createChannel builds a new
 * high-importance channel, and each of the other methods sets one property on an existing channel
 * or menu item.
 */
package sms.app.messages.app.message.box.message.me.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.res.ColorStateList;
import android.view.MenuItem;

public abstract class NotificationChannelUtils {
    public static void enableLight(NotificationChannel channel) {
        channel.setLightColor(-1);
    }

    public static void setMenuIconTint(MenuItem item, ColorStateList foregroundColors) {
        item.setIconTintList(foregroundColors);
    }

    public static void setLockscreenPublic(NotificationChannel channel) {
        // Public visibility lets the notification's full content show on a secure lock screen.
        channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
    }

    public static NotificationChannel createChannel(String channelId, String name) {
        // The importance passed here must be set before the channel is registered, because the app
        // cannot change it afterwards.
        return new NotificationChannel(
                channelId,
                name,
                NotificationManager.IMPORTANCE_HIGH);
    }

    public static void enableVibration(NotificationChannel channel) {
        channel.enableVibration(true);
    }
}
