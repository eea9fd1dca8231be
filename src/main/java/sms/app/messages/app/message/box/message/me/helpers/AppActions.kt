package sms.app.messages.app.message.box.message.me.helpers

/** The analytics calls of the settings screen. */
object AppActions {
    fun logEvent(eventName: String, paramName: String, value: String, clean: Boolean) =
        sms.app.messages.app.message.box.message.me.appsupport.logEvent(eventName, paramName, value, clean)
}
