package sms.app.messages.app.message.box.message.me.paywall

import android.app.Activity
import android.content.Intent
import android.widget.Toast
import com.selrabex.common.utilities.subscription.activity.PayWallActivity
import sms.app.messages.app.message.box.message.me.R

/**
 * Receives from checkPaywallSupport whether Google Play Billing could be set up on this device,
 * and opens the paywall for `from` (the "source" the paywall's events name). Without billing
 * nothing can be bought there, so the user is told instead; only a paywall that is part of the
 * launch flow (showPaywall, "def_launch") opens anyway, as the launch goes on from it.
 */
class PaywallResultCallback(
    private val activity: Activity,
    private val from: String,
    private val showPaywall: Boolean
) : (Boolean) -> Unit {

    override fun invoke(billingReady: Boolean) {
        if (activity.isFinishing || activity.isDestroyed) return
        if (billingReady || showPaywall) {
            activity.startActivity(Intent(activity, PayWallActivity::class.java).putExtra("source", from))
        } else {
            Toast.makeText(activity, R.string.billing_not_supported, Toast.LENGTH_SHORT).show()
        }
    }
}
