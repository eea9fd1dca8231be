package sms.app.messages.app.message.box.message.me.callbacks

/** Completion of a bubble-screen resend: nothing more to do once the message is queued again. */
object ResendCallback : () -> Unit {
    override fun invoke() {}
}
