package sms.app.messages.app.message.box.message.me.subscription

import sms.app.messages.app.message.box.message.billing.HISPj7KHQ7
import com.android.billingclient.api.BillingResult
import sms.app.messages.app.message.box.message.billing.cWbN6pumKk

// Returns null when no billing client is available.
suspend fun loadOfferJob(billingClient: HISPj7KHQ7): BillingResult? {
    // Returns null before any request is made when BillingManager has no client.
    val client = BillingManager.getBillingClient() ?: return null
    val params = sms.app.messages.app.message.box.message.billing.HISPj7KHQ7()
    val deferred = sms.app.messages.app.message.box.message.me.o00oOO.BsUTWEAMAI.eyd3OXAZgV()
    sms.app.messages.app.message.box.message.billing.HISPj7KHQ7(params, cWbN6pumKk(deferred))
    // Throws ClassCastException if the result is not an BillingResult.
    return deferred.OooO0oo() as BillingResult
}
