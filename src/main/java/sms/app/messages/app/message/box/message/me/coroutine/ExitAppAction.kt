package sms.app.messages.app.message.box.message.me.coroutine

/**
 * Wraps a callback (an ad's close or reward, a cancelled subscription, the redirect dialog's exit)
 * as a no-argument action that runs it. kind tells the call sites apart; every kind runs the
 * callback the same way.
 */
class ExitAppAction(private val callback: Function0<*>, @Suppress("unused") private val kind: Int) : Function0<Unit> {
    override fun invoke() {
        callback.invoke()
    }
}
