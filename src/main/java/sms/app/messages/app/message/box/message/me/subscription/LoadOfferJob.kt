/*
 * Suspends until the billing client acknowledges a purchase with the given parameters, then
 * returns the client's BillingResult.
 */
package sms.app.messages.app.message.box.message.me.subscription

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingResult
import kotlinx.coroutines.CompletableDeferred

// Returns null when no billing client is available.
suspend fun loadOfferJob(billingClient: AcknowledgePurchaseParams): BillingResult? {
    val client = BillingManager.getBillingClient() ?: return null
    val deferred = CompletableDeferred<BillingResult>()
    // The listener completes the deferred, and await resumes with that result; if the listener
    // never fires, the coroutine stays suspended.
    client.acknowledgePurchase(billingClient, AcknowledgePurchaseResponseListener { deferred.complete(it) })
    return deferred.await()
}
