package sms.app.messages.app.message.box.message.me.repository2

import android.net.Uri
import android.view.InputEvent

/**
 * Forwards the URI and event to the service, from a coroutine.
 */
suspend fun InputRepository.inputEventSuspend(uri: Uri, event: InputEvent) {
    this.service.dispatch(uri, event)
}
