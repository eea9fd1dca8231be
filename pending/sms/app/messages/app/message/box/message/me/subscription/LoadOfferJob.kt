package sms.app.messages.app.message.box.message.me.subscription

import sms.app.messages.app.message.box.message.billing.HISPj7KHQ7
import sms.app.messages.app.message.box.message.billing.OooOO0O
import sms.app.messages.app.message.box.message.billing.cWbN6pumKk

// Returns null when no billing client is available.
suspend fun loadOfferJob(billingClient: HISPj7KHQ7): OooOO0O? {
    // Returns null before any request is made when BillingManager has no client.
    val client = BillingManager.getBillingClient() ?: return null
    val params = sms.app.messages.app.message.box.message.billing.HISPj7KHQ7()
    val deferred = sms.app.messages.app.message.box.message.me.o00oOO.BsUTWEAMAI.eyd3OXAZgV()
    sms.app.messages.app.message.box.message.billing.HISPj7KHQ7(params, cWbN6pumKk(deferred))
    // Throws ClassCastException if the result is not an OooOO0O.
    return deferred.OooO0oo() as OooOO0O
}
