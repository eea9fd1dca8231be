package sms.app.messages.app.message.box.message.me.utils

import android.content.Context
import sms.app.messages.app.message.box.message.me.appsupport.logEvent

/**
 * Reloads the paywall's plans after the screen opened without a network; the open paywall sets it,
 * its retry button runs it. Does nothing until set.
 */
var loadDataIfInternetWasGoneFromStart: () -> Unit = {}

/** One analytics event with one value, logged under paramName (under "value" when null). */
fun Context.trackEvent(eventName: String, value: String, paramName: String?) {
    logEvent(eventName, paramName ?: "value", value)
}
