package sms.app.messages.app.message.box.message.me.callback

/** An action run with no argument and no result; MultiTaskCallback answers it by raising its flag. */
fun interface ActionListener {
    fun invoke()
}
