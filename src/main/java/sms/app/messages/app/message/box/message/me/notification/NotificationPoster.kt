package sms.app.messages.app.message.box.message.me.notification

import android.annotation.SuppressLint
import android.app.Notification
import android.content.Context
import androidx.core.app.NotificationManagerCompat

/**
 * Posts the restore progress notification under [NOTIFICATION_ID], the id RestoreBackupService
 * runs in the foreground with. Callers check POST_NOTIFICATIONS before posting.
 */
class NotificationPoster(context: Context) {
    private val manager = NotificationManagerCompat.from(context)

    @SuppressLint("MissingPermission")
    fun post(notification: Notification) {
        manager.notify(NOTIFICATION_ID, notification)
    }

    fun cancel(id: Int) {
        manager.cancel(id)
    }

    companion object {
        const val NOTIFICATION_ID = -1
    }
}
