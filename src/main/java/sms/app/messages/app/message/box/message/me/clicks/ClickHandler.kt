package sms.app.messages.app.message.box.message.me.clicks

import android.app.Activity
import android.view.View
import sms.app.messages.app.message.box.message.adlist.callback.showPaywall

/**
 * Click listener whose kind picks the action. 19: "Unlock now" on the custom list ad, which opens
 * the paywall from the list ad (the billing check in checkPaywallSupport decides whether it shows).
 */
class ClickHandler(private val activity: Activity, private val kind: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            19 -> showPaywall(activity, "list_custom", false)
            else -> throw IllegalStateException("Unknown click kind $kind")
        }
    }
}
