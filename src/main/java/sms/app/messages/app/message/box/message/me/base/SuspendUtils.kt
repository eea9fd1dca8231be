package sms.app.messages.app.message.box.message.me.base

import kotlinx.coroutines.delay

/** The wait between two checks of a polling loop (e.g. for the overlay permission to be granted). */
object SuspendUtils {
    private const val POLL_INTERVAL_MS = 1000L

    suspend fun pause() = delay(POLL_INTERVAL_MS)
}
