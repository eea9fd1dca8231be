package sms.app.messages.app.message.box.message.me.tasks

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import sms.app.messages.app.message.box.message.me.presenter.msgcompose.viewmodel.ComposeMessageViewModel

/**
 * The coroutine body ComposeActivity launches on pause: keeps [draft] as the thread's draft ("" clears
 * it). [completion] is the launcher's continuation slot; callers pass null.
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun saveDraft(
    threadId: Long,
    draft: String,
    viewModel: ComposeMessageViewModel,
    completion: Continuation<Unit>?
): Function2<CoroutineScope, Continuation<Unit>, Any?> {
    val body: suspend CoroutineScope.() -> Unit = { viewModel.saveDraft(threadId, draft) }
    return body as Function2<CoroutineScope, Continuation<Unit>, Any?>
}
