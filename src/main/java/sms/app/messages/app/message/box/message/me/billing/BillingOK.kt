package sms.app.messages.app.message.box.message.me.billing

import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import sms.app.messages.app.message.box.message.me.subscription.purchaseProductJob

/**
 * Purchase entry points for Java callers. The purchase itself is Google Play Billing's, through
 * BillingManager: nothing here grants anything.
 */
object BillingOK {

    /** Starts the one-time (in-app) purchase of productId while the activity lives. */
    @JvmStatic
    fun purchaseInApp(activity: ComponentActivity, productId: String?) {
        activity.lifecycleScope.launch { purchaseProductJob(activity, productId) }
    }
}
