package sms.app.messages.app.message.box.message.me.runnables;

import android.app.NotificationChannel;
import android.app.NotificationManager;

/**
 * The notification channels the app registers (API 26 and up). Android keeps a channel's
 * importance fixed once it is registered.
 */
public abstract class NotificationChannelHelper {
    /** The channel of notifications that belong to no conversation. */
    public static NotificationChannel createDefaultChannel() {
        return new NotificationChannel("notifications_default", "Default", NotificationManager.IMPORTANCE_HIGH);
    }

    /** One channel per conversation, named after its first recipient (the name may be null). */
    public static NotificationChannel createConversationChannel(String channelId, String name) {
        return new NotificationChannel(channelId, name, NotificationManager.IMPORTANCE_HIGH);
    }

    /** The restore progress notification is silent, so its channel has low importance. */
    public static NotificationChannel createBackupChannel(String name) {
        return new NotificationChannel("notifications_backup_restore", name, NotificationManager.IMPORTANCE_LOW);
    }

    /** The channel of pushed (Firebase) notifications, whose builder uses channel id "1". */
    public static NotificationChannel createChannel() {
        return new NotificationChannel("1", "Notifications", NotificationManager.IMPORTANCE_HIGH);
    }

    public static void configureChannel(NotificationChannel channel) {
        channel.enableLights(true);
    }
}
