package sms.app.messages.app.message.box.message.me.notification

import android.app.Notification
import android.content.Context
import androidx.core.app.NotificationCompat

/**
 * A notification builder whose progress bar is given through [max], [progress] and
 * [indeterminate] and applied when the notification is built. A max of 0 with indeterminate
 * false shows no bar.
 */
class ProgressNotification(context: Context, channelId: String) : NotificationCompat.Builder(context, channelId) {
    @JvmField var max = 0
    @JvmField var progress = 0
    @JvmField var indeterminate = false

    fun setText(text: CharSequence?): ProgressNotification {
        setContentText(text)
        return this
    }

    override fun build(): Notification {
        setProgress(max, progress, indeterminate)
        return super.build()
    }
}
