/*
 * Runs ActiveNotificationRecipientsTask for subId on the IO dispatcher as a child of the caller's
 * scope. It suspends until that task finishes and returns its result untyped, leaving callers to
 * cast it.
 */
package sms.app.messages.app.message.box.message.me.notification

import sms.app.messages.app.message.box.message.me.launcher.CoroutineLauncher
import sms.app.messages.app.message.box.message.me.coroutines.CoroutineDispatchers
import kotlinx.coroutines.CoroutineScope

class BackupQueryTask(
    private val controller: NotificationHelper,
    private val subId: Int
) {
    suspend fun run(scope: CoroutineScope): Any? {
        val task = ActiveNotificationRecipientsTask(controller, subId, null)
        val deferred = CoroutineLauncher.async(scope, CoroutineDispatchers.io(), task)
        return deferred.await()
    }
}
