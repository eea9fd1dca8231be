package sms.app.messages.app.message.box.message.me.subscription

import com.android.billingclient.api.BillingClient
import sms.app.messages.app.message.box.message.billing.cWbN6pumKk
import sms.app.messages.app.message.box.message.billing.o0OOO0o

/**
 * The deferred is made before the request and passed to it wrapped in cWbN6pumKk, then its result
 * is returned.
 */
suspend fun loadProductsJob(billingClient: BillingClient, billingResult: o0OOO0o): Any? {
    val deferred = sms.app.messages.app.message.box.message.me.o00oOO.BsUTWEAMAI.eyd3OXAZgV()
    billingClient.R7N8DF4OVS(billingResult, cWbN6pumKk(deferred))
    return deferred.OooO0oo()
}
