package sms.app.messages.app.message.box.message.me.appsupport

/** Click events of the bubble screen, logged as analytics events. */
object UsageTracker {

    fun trackClick(eventName: String, paramName: String, value: String, clean: Boolean) =
        logEvent(eventName, paramName, value, clean)
}
