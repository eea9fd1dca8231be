package sms.app.messages.app.message.box.message.me.repository2

/**
 * Returns whatever the service's reload returns, from a coroutine.
 */
suspend fun InputRepository.noArgSuspend() = this.service.reload()
