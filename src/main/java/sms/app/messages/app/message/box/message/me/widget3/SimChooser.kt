package sms.app.messages.app.message.box.message.me.widget3

/**
 * A SIM picker a screen may hold open besides its SIM dialog; SimSelectHandler closes it once a
 * SIM is picked.
 */
fun interface SimChooser {
    fun close()
}
