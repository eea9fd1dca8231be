package sms.app.messages.app.message.box.message.me.base

import kotlinx.coroutines.delay

/** Suspension helpers for the permission polling loops. */
object SuspendUtils {
    /** One wait between two checks of a loop that polls for a permission. */
    suspend fun pause() = delay(500)
}
