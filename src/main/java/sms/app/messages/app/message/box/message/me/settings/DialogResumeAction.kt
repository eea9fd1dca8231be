package sms.app.messages.app.message.box.message.me.settings

import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

/**
 * The cancel (code 0) and dismiss (code 1) outcomes of the auto-delete warning: either one only
 * resumes the suspended caller, once.
 */
class DialogResumeAction(
    private val cont: CancellableContinuation<Unit>,
    @Suppress("unused") private val code: Int,
) : () -> Unit {
    override fun invoke() {
        if (cont.isActive) cont.resume(Unit)
    }
}
