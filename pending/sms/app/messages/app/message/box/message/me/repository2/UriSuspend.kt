package sms.app.messages.app.message.box.message.me.repository2

import android.net.Uri

/**
 * Forwards the URI to the service's openUri, from a coroutine.
 */
suspend fun InputRepository.uriSuspend(uri: Uri) {
    this.service.openUri(uri)
}
