package sms.app.messages.app.message.box.message.me.subscription

import sms.app.messages.app.message.box.message.me.common.AdImpressionLogger
import android.app.Activity
import android.content.Context
import android.util.Log
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import sms.app.messages.app.message.box.message.me.paywall.BillingPrefs
import sms.app.messages.app.message.box.message.me.paywall.PaywallConfig
import kotlin.coroutines.resume

/**
 * Google Play Billing: connection, product details, purchase flow, and the owned state stored per
 * product type ("inapp", "subs") in BillingPrefs' preferences. Only what the store reports counts:
 * with no store reachable nothing is owned.
 */
object BillingManager {
    private const val TAG = "BillingManager"

    private var billingClient: BillingClient? = null
    private var processRunning = false
    private val scope = CoroutineScope(Dispatchers.IO)

    /** Product ids of the subscriptions and of the one-time (lifetime) products, from the app's config. */
    private val subscriptionKeyList = ArrayList<String>()
    private val lifetimeProductKeyList = ArrayList<String>()
    private val visibleSubscriptions = ArrayList<ProductDetails>()
    private val visibleInAppProducts = ArrayList<ProductDetails>()

    /** Consumable products are consumed after being acknowledged, so they can be bought again. */
    @JvmStatic
    var isConsumable = false

    @JvmStatic
    fun getSubscriptionKeyList(): List<String> = subscriptionKeyList

    @JvmStatic
    fun getLifetimeProductKeyList(): List<String> = lifetimeProductKeyList

    @JvmStatic
    fun getVisibleSubscriptions(): List<ProductDetails> = visibleSubscriptions

    @JvmStatic
    fun getVisibleInAppProducts(): List<ProductDetails> = visibleInAppProducts

    @JvmStatic
    fun getBillingClient(): BillingClient? = billingClient

    @JvmStatic
    fun resetProcessRunning() {
        processRunning = false
    }

    @JvmStatic
    fun logBillingResult(billingResult: BillingResult, prefix: String) {
        Log.d(TAG, prefix + BillingOffers.describeBillingResult(billingResult))
    }

    @JvmStatic
    fun reportBillingError(billingResult: BillingResult, prefix: String) {
        Log.e(TAG, prefix + BillingOffers.describeBillingResult(billingResult))
    }

    /** Connects (SetupListener stores the outcome and restores purchases), then loads the products. */
    @JvmStatic
    suspend fun initSubscription(context: Context, onComplete: Function0<*>) {
        val client = connect(context)
        if (client != null) {
            visibleSubscriptions.clear()
            visibleSubscriptions.addAll(queryProducts(client, subscriptionKeyList, BillingClient.ProductType.SUBS))
            visibleInAppProducts.clear()
            visibleInAppProducts.addAll(queryProducts(client, lifetimeProductKeyList, BillingClient.ProductType.INAPP))
        }
        withContext(Dispatchers.Main) { onComplete.invoke() }
    }

    /** Re-reads the owned one-time products from the store, then runs onComplete. */
    @JvmStatic
    fun restoreInAppPurchases(context: Context, onComplete: Function0<*>) {
        queryOwned(context, listOf(BillingClient.ProductType.INAPP), onComplete)
    }

    /** Re-reads owned subscriptions and one-time products, then runs onComplete. */
    @JvmStatic
    fun refreshSubscriptions(context: Context?, onComplete: Function0<*>) {
        queryOwned(context, listOf(BillingClient.ProductType.SUBS, BillingClient.ProductType.INAPP), onComplete)
    }

    private fun queryOwned(context: Context?, types: List<String>, onComplete: Function0<*>) {
        val client = billingClient
        if (context == null || client == null || !client.isReady) {
            onComplete.invoke()
            return
        }
        val type = types.first()
        val params = QueryPurchasesParams.newBuilder().setProductType(type).build()
        // AdImpressionLogger's purchase-query kind stores the owned state, then the next type is queried.
        val result = AdImpressionLogger(type, context, "queryPurchases", {
            if (types.size > 1) queryOwned(context, types.drop(1), onComplete) else onComplete.invoke()
        })
        client.queryPurchasesAsync(params) { billingResult, purchaseList -> result.onPurchasesResult(billingResult, purchaseList) }
    }

    /** Stores whether a purchased item of this type is owned, and acknowledges the new ones. */
    @JvmStatic
    fun handlePurchases(context: Context, productType: String, purchaseList: List<*>) {
        val owned = purchaseList.filterIsInstance<Purchase>().filter { it.purchaseState == Purchase.PurchaseState.PURCHASED }
        context.getSharedPreferences(BillingPrefs.getPrefsName(), Context.MODE_PRIVATE).edit()
            .putBoolean(productType, owned.isNotEmpty()).apply()
        owned.filter { !it.isAcknowledged }.forEach { scope.launch { acknowledgePurchaseJob(it) } }
    }

    @JvmStatic
    fun handleNoPurchases(context: Context, productType: String) {
        context.getSharedPreferences(BillingPrefs.getPrefsName(), Context.MODE_PRIVATE).edit()
            .putBoolean(productType, false).apply()
    }

    /** Purchase history is only logged; the owned state comes from queryPurchases. */
    @JvmStatic
    fun onPurchaseHistory(context: Context, billingResult: BillingResult?, list: List<*>?) {
        if (billingResult == null) return
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            logBillingResult(billingResult, "onPurchaseHistory(" + (list?.size ?: 0) + "): ")
        } else {
            reportBillingError(billingResult, "onPurchaseHistory: ")
        }
    }

    @JvmStatic
    suspend fun acknowledgePurchase(purchase: Purchase) {
        val client = billingClient ?: return
        if (purchase.isAcknowledged) return
        val params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
        val result = suspendCancellableCoroutine<BillingResult> { cont ->
            client.acknowledgePurchase(params) { if (cont.isActive) cont.resume(it) }
        }
        logBillingResult(result, "acknowledgePurchase: ")
    }

    @JvmStatic
    suspend fun consumePurchase(purchase: Purchase) {
        val client = billingClient ?: return
        val params = ConsumeParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
        val result = suspendCancellableCoroutine<BillingResult> { cont ->
            client.consumeAsync(params) { billingResult, _ -> if (cont.isActive) cont.resume(billingResult) }
        }
        logBillingResult(result, "consumePurchase: ")
    }

    /**
     * Opens the store's purchase sheet for productId (of productType; basePlanId picks the
     * subscription offer). Without a ready store it only shows the "not ready" toast.
     */
    @JvmStatic
    suspend fun launchPurchase(
        context: Context?, methodName: String, activity: Activity?, productId: String?, basePlanId: String?,
        productKeyList: List<String>, productType: String,
    ) {
        val client = if (context != null) connect(context) else null
        if (client == null || activity == null || productId == null) {
            if (activity != null) {
                @Suppress("UNCHECKED_CAST")
                withContext(Dispatchers.Main, ShowNotReadyToastCoroutine(activity, context, null) as suspend CoroutineScope.() -> Any?)
            }
            return
        }
        val ids = if (productId in productKeyList) productKeyList else productKeyList + productId
        val details = queryProducts(client, ids, productType).firstOrNull { it.productId == productId }
        if (details == null) {
            Log.e(TAG, "$methodName: product $productId not found")
            return
        }
        val productParams = BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(details)
        if (productType == BillingClient.ProductType.SUBS) {
            val offer = details.subscriptionOfferDetails?.firstOrNull { basePlanId == null || it.basePlanId == basePlanId }
            if (offer == null) {
                Log.e(TAG, "$methodName: no offer for $productId/$basePlanId")
                return
            }
            productParams.setOfferToken(offer.offerToken)
        }
        val flowParams = BillingFlowParams.newBuilder().setProductDetailsParamsList(listOf(productParams.build())).build()
        val result = withContext(Dispatchers.Main) { client.launchBillingFlow(activity, flowParams) }
        logBillingResult(result, "$methodName: ")
    }

    private suspend fun queryProducts(client: BillingClient, ids: List<String>, productType: String): List<ProductDetails> {
        if (ids.isEmpty()) return emptyList()
        val products = ids.map { QueryProductDetailsParams.Product.newBuilder().setProductId(it).setProductType(productType).build() }
        val params = QueryProductDetailsParams.newBuilder().setProductList(products).build()
        return suspendCancellableCoroutine { cont ->
            client.queryProductDetailsAsync(params) { billingResult, result ->
                if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) reportBillingError(billingResult, "queryProductDetails: ")
                if (cont.isActive) cont.resume(result.productDetailsList)
            }
        }
    }

    /** Returns a ready client, connecting first when needed; null when the store can't be reached. */
    private suspend fun connect(context: Context): BillingClient? {
        billingClient?.let { if (it.isReady) return it }
        val appContext = context.applicationContext ?: context
        val client = BillingClient.newBuilder(appContext)
            .setListener(purchasesUpdatedListener(appContext))
            .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
            .build()
        billingClient = client
        processRunning = true
        val setupListener = SetupListener(appContext)
        val result = suspendCancellableCoroutine<BillingResult> { cont ->
            client.startConnection(object : BillingClientStateListener {
                override fun onBillingSetupFinished(billingResult: BillingResult) {
                    setupListener.onBillingSetupFinished(billingResult)
                    if (cont.isActive) cont.resume(billingResult)
                }

                override fun onBillingServiceDisconnected() {
                    setupListener.onBillingServiceDisconnected()
                    if (cont.isActive) {
                        cont.resume(BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.SERVICE_DISCONNECTED).build())
                    }
                }
            })
        }
        return if (result.responseCode == BillingClient.BillingResponseCode.OK) client else null
    }

    private fun purchasesUpdatedListener(context: Context) = PurchasesUpdatedListener { billingResult, purchases ->
        val listener = PaywallConfig.getPurchaseListener()
        when (billingResult.responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                refreshSubscriptions(context) {}
                purchases?.filter { it.purchaseState == Purchase.PurchaseState.PURCHASED }?.forEach { listener?.onPurchased(it) }
            }
            BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> refreshSubscriptions(context) {}
            BillingClient.BillingResponseCode.USER_CANCELED -> listener?.onPurchaseCancelled(BillingOffers.describeBillingResult(billingResult))
            else -> {
                reportBillingError(billingResult, "onPurchasesUpdated: ")
                listener?.onPurchaseError(BillingOffers.describeBillingResult(billingResult))
            }
        }
    }
}
