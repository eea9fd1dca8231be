package sms.app.messages.app.message.box.message.me.adlist

import android.app.Activity
import sms.app.messages.app.message.box.message.adlist.callback.checkPaywallSupport

/**
 * Opens the pro (paywall) screen for `from`; the billing check in checkPaywallSupport decides
 * whether it is shown.
 */
fun openProScreen(activity: Activity, from: String, showPaywall: Boolean) {
    activity.checkPaywallSupport(from, showPaywall)
}
