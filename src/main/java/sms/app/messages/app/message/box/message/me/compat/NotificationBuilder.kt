package sms.app.messages.app.message.box.message.me.compat

import android.app.Notification
import android.content.Context
import androidx.core.app.NotificationCompat

/**
 * A NotificationCompat.Builder whose [getNotification] is a notification to fill in directly (not a
 * built copy): its icon, tickerText and the flags given to [setFlag] are carried into build().
 */
class NotificationBuilder(context: Context, channelId: String) : NotificationCompat.Builder(context, channelId) {
    private val fields = Notification()
    private var touchedFlags = 0

    /** The channel the notification goes to; setting it hands on to setChannelId. */
    @set:JvmName("updateChannelId")
    var channelId: String = channelId
        set(value) {
            field = value
            setChannelId(value)
        }

    /** Fields set on it are applied by build(), which makes the notification to post. */
    override fun getNotification(): Notification = fields

    /** Sets or clears [mask] in the built notification's flags. */
    fun setFlag(mask: Int, value: Boolean) {
        touchedFlags = touchedFlags or mask
        fields.flags = if (value) fields.flags or mask else fields.flags and mask.inv()
    }

    override fun build(): Notification {
        if (fields.icon != 0) setSmallIcon(fields.icon)
        if (fields.tickerText != null) setTicker(fields.tickerText)
        val notification = super.build()
        notification.flags = (notification.flags and touchedFlags.inv()) or fields.flags
        return notification
    }

    companion object {
        private const val MAX_CHARSEQUENCE_LENGTH = 5 * 1024

        /** Cuts a text to the 5120 characters a notification keeps (Kotlin callers; Java sees the inherited one). */
        fun limitCharSequenceLength(cs: CharSequence?): CharSequence? =
            if (cs != null && cs.length > MAX_CHARSEQUENCE_LENGTH) cs.subSequence(0, MAX_CHARSEQUENCE_LENGTH) else cs
    }
}
