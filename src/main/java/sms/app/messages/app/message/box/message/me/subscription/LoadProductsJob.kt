package sms.app.messages.app.message.box.message.me.subscription

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryProductDetailsResult
import kotlinx.coroutines.CompletableDeferred

/**
 * The deferred is made before the request and passed to it wrapped in the response listener, then its result
 * is returned.
 */
suspend fun loadProductsJob(billingClient: BillingClient, billingResult: QueryProductDetailsParams): Any? {
    val deferred = CompletableDeferred<QueryProductDetailsResult>()
    billingClient.queryProductDetailsAsync(billingResult, ProductDetailsResponseListener { _, result -> deferred.complete(result) })
    return deferred.await()
}
