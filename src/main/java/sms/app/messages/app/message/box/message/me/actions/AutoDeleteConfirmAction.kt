package sms.app.messages.app.message.box.message.me.actions

import android.app.Activity
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

/**
 * The confirm outcome of the auto-delete warning for [count] old messages: the period is already
 * saved, so confirming only resumes the suspended caller, once.
 */
class AutoDeleteConfirmAction(
    @Suppress("unused") private val count: Int,
    @Suppress("unused") private val activity: Activity,
    private val cont: CancellableContinuation<Unit>,
) : () -> Unit {
    override fun invoke() {
        if (cont.isActive) cont.resume(Unit)
    }
}
