/*
 * Keeps one Play Billing client and the product lists around it, and writes each product type's
 * owned flag to shared preferences. initSubscription and launchPurchase go through
 * queryProductDetails, which connects when no client is ready, adds the requested ids to that
 * type's key list and refills that type's visible ProductDetails list. launchPurchase then picks
 * the details and offer and opens the purchase sheet. Purchase results reach the client's
 * PurchasesUpdatedListener, which re-reads owned purchases through refreshSubscriptions.
 * handlePurchases turns a query result into the stored flag and acknowledges new purchases.
 */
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
import android.os.Handler
import android.os.Looper
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.resume

/**
 * Google Play Billing: connection, product details, purchase flow, and the owned state stored per
 * product type ("inapp", "subs") in BillingPrefs' preferences. Only what the store reports counts:
 * with no store reachable nothing is owned.
 */
object BillingManager {
    private const val TAG = "BillingManager"

    /**
     * Replaced by connect on each new connection and used as the shared client everywhere else; it
     * can be set but not yet ready.
     */
    private var billingClient: BillingClient? = null
    private var processRunning = false
    /**
     * Acknowledgements launched by handlePurchases run here, off the main thread.
     */
    private val scope = CoroutineScope(Dispatchers.IO)

    /** Product ids of the subscriptions and of the one-time (lifetime) products, from the app's config. */
    private val subscriptionKeyList = ArrayList<String>()
    private val lifetimeProductKeyList = ArrayList<String>()
    /**
     * Filled only by queryProductDetails, which replaces the whole list of one type each time;
     * launchPurchase searches both lists.
     */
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
        // The one-time products are loaded only when the subscription load returned a client;
        // onComplete runs on the main thread either way.
        if (loadDetails(context, "initSubscription", subscriptionKeyList, BillingClient.ProductType.SUBS) != null) {
            loadDetails(context, "initSubscription", lifetimeProductKeyList, BillingClient.ProductType.INAPP)
        }
        withContext(Dispatchers.Main) { onComplete.invoke() }
    }

    /**
     * Runs queryProductDetails with this coroutine's continuation, no extra ids and no not-ready
     * callback; its answer is the ready client or null.
     */
    private suspend fun loadDetails(context: Context, methodName: String, ids: List<String>, productType: String) =
        suspendCoroutineUninterceptedOrReturn<Any?> { queryProductDetails(context, null, methodName, ids, productType, it) } as BillingClient?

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
        // With no context or no ready client, the stored flags stay as they are and onComplete
        // runs at once on the calling thread.
        if (context == null || client == null || !client.isReady) {
            onComplete.invoke()
            return
        }
        // types must not be empty, since first() throws on an empty list.
        val type = types.first()
        val params = QueryPurchasesParams.newBuilder().setProductType(type).build()
        // AdImpressionLogger's purchase-query kind stores the owned state, then the next type is queried.
        val result = AdImpressionLogger(type, context, "queryPurchases", {
            // Types are queried one after another: for [SUBS, INAPP] the subs result is stored,
            // INAPP is then queried with [INAPP], and only after that does onComplete run.
            if (types.size > 1) queryOwned(context, types.drop(1), onComplete) else onComplete.invoke()
        })
        client.queryPurchasesAsync(params) { billingResult, purchaseList -> result.onPurchasesResult(billingResult, purchaseList) }
    }

    /** Stores whether a purchased item of this type is owned, and acknowledges the new ones. */
    @JvmStatic
    fun handlePurchases(context: Context, productType: String, purchaseList: List<*>) {
        // Pending purchases are left out, so a type counts as owned only when it has at least one
        // completed purchase.
        val owned = purchaseList.filterIsInstance<Purchase>().filter { it.purchaseState == Purchase.PurchaseState.PURCHASED }
        // Keyed by the product type string: "subs" is true when a subscription is purchased, and
        // false when the filtered list is empty.
        context.getSharedPreferences(BillingPrefs.getPrefsName(), Context.MODE_PRIVATE).edit()
            .putBoolean(productType, owned.isNotEmpty()).apply()
        // Each unacknowledged completed purchase gets its own coroutine on the IO scope; this
        // method returns without waiting for them.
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
        // Returns without doing anything when no client exists or the purchase is already
        // acknowledged.
        val client = billingClient ?: return
        if (purchase.isAcknowledged) return
        val params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
        // Suspends until the store answers; the isActive check skips resuming a coroutine that was
        // cancelled while waiting. The result is only logged, whether or not it succeeded.
        val result = suspendCancellableCoroutine<BillingResult> { cont ->
            client.acknowledgePurchase(params) { if (cont.isActive) cont.resume(it) }
        }
        logBillingResult(result, "acknowledgePurchase: ")
    }

    @JvmStatic
    suspend fun consumePurchase(purchase: Purchase) {
        val client = billingClient ?: return
        // No acknowledgement check is made here, and the outcome is only logged.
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
        // A missing context, activity or product id ends the attempt; the toast is shown only when
        // an activity exists.
        if (context == null || activity == null || productId == null) {
            if (activity != null) {
                @Suppress("UNCHECKED_CAST")
                withContext(Dispatchers.Main, ShowNotReadyToastCoroutine(activity, context, null) as suspend CoroutineScope.() -> Any?)
            }
            return
        }
        // The product joins its type's key list first, so it stays among the ids loaded by later
        // detail queries.
        addKeys(productType, productKeyList)
        suspendCoroutineUninterceptedOrReturn<Any?> {
            // A client that exists but is not ready counts as none, so the state machine connects
            // again.
            launchPurchase(this, activity, methodName, productId, basePlanId, productType, null, billingClient?.takeIf { c -> c.isReady }, it)
        }
    }

    /**
     * Any type other than "subs", null included, selects the one-time list.
     */
    private fun keyList(productType: String?) =
        if (productType == BillingClient.ProductType.SUBS) subscriptionKeyList else lifetimeProductKeyList

    private fun addKeys(productType: String?, ids: List<*>?) {
        val keys = keyList(productType)
        // Only new ids are added, each once, and non-strings are dropped: keys [a] with ids [a, b,
        // b, 3] become [a, b].
        keys.addAll(ids.orEmpty().filterIsInstance<String>().filter { it !in keys }.distinct())
    }

    /**
     * The purchase attempt, resumed through LaunchPurchaseContinuation: with no ready client it
     * connects and loads the product first (queryProductDetails); no store gives the "not ready"
     * toast. offerToken names the subscription offer to buy; null takes basePlanId's first offer.
     */
    @JvmStatic
    fun launchPurchase(
        manager: BillingManager, activity: Activity?, methodName: String?, productId: String?, basePlanId: String?,
        productType: String?, offerToken: String?, client: BillingClient?, completion: Continuation<Any?>,
    ): Any? {
        val cont = completion as? LaunchPurchaseContinuation
        // A continuation of this kind whose label has the sign bit set is reused with the bit
        // cleared and carries the resumed result; any other completion is wrapped in a new state.
        val state = if (cont != null && cont.label and Int.MIN_VALUE != 0) cont.apply { label -= Int.MIN_VALUE }
            else LaunchPurchaseContinuation(manager, completion)
        var result: Any? = state.result
        if (state.label == 0) {
            // The arguments are kept in the state's slots, because the steps after a suspension
            // read them from there.
            state.`L$0` = methodName; state.`L$1` = activity; state.`L$2` = productId; state.`L$3` = basePlanId
            state.`L$4` = offerToken; state.`L$5` = client
            state.label = 1
            // With a client given, the flow goes straight to step 1; otherwise queryProductDetails
            // connects and loads this product, using the activity as context and no not-ready
            // callback.
            result = client ?: manager.queryProductDetails(activity, null, methodName, listOf(productId), productType, state)
            if (result === COROUTINE_SUSPENDED) return result
        }
        val act = state.`L$1`
        if (state.label == 1) {
            // A null client means no store answered; the toast is launched on the main thread
            // through the IO scope, without waiting for it.
            val ready = result as BillingClient?
            if (ready == null || act == null) {
                if (act != null) {
                    @Suppress("UNCHECKED_CAST")
                    scope.launch(Dispatchers.Main, block = ShowNotReadyToastCoroutine(act, act, null) as suspend CoroutineScope.() -> Unit)
                }
                return Unit
            }
            state.`L$5` = ready
            // Subscriptions are searched before one-time products; a product whose details were
            // never loaded ends the attempt with only an error log.
            val details = (visibleSubscriptions + visibleInAppProducts).firstOrNull { it.productId == state.`L$2` }
            if (details == null) {
                Log.e(TAG, "${state.`L$0`}: product ${state.`L$2`} not found")
                return Unit
            }
            val productParams = BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(details)
            if (details.productType == BillingClient.ProductType.SUBS) {
                // An explicit offer token wins. Otherwise it takes the first offer on the matching
                // base plan, or the first offer of all when basePlanId is null. For example,
                // basePlanId "yearly" skips the "monthly" offers and takes the first "yearly" one.
                val token = state.`L$4` ?: details.subscriptionOfferDetails
                    ?.firstOrNull { state.`L$3` == null || it.basePlanId == state.`L$3` }?.offerToken
                if (token == null) {
                    Log.e(TAG, "${state.`L$0`}: no offer for ${state.`L$2`}/${state.`L$3`}")
                    return Unit
                }
                productParams.setOfferToken(token)
            }
            val flowParams = BillingFlowParams.newBuilder().setProductDetailsParamsList(listOf(productParams.build())).build()
            // The label is set before posting, so the resumption with launchBillingFlow's result
            // skips steps 0 and 1 and only logs it.
            state.label = 2
            // The store's sheet opens from the main thread.
            Handler(Looper.getMainLooper()).post { state.resumeWith(Result.success(ready.launchBillingFlow(act, flowParams))) }
            return COROUTINE_SUSPENDED
        }
        // Step 2 logs the result of opening the sheet; the purchase outcome arrives later through
        // the client's listener.
        logBillingResult(result as BillingResult, "${state.`L$0`}: ")
        return Unit
    }

    /**
     * Connects (or takes the ready client), then loads the store's details of the known products
     * of productType, productIds added to them, into the visible list of that type; answers the
     * ready client, or null, after onNotReady, when no store answers. Resumed through
     * ConnectBillingContinuation.
     */
    fun queryProductDetails(
        context: Context?, onNotReady: Function0<*>?, methodName: String?, productIds: List<*>?, productType: String?,
        completion: Continuation<Any?>,
    ): Any? {
        val cont = completion as? ConnectBillingContinuation
        val state = if (cont != null && cont.label and Int.MIN_VALUE != 0) cont.apply { label -= Int.MIN_VALUE }
            else ConnectBillingContinuation(this, completion)
        var result: Any? = state.result
        if (state.label == 0) {
            // Ids are added before connecting, so they are part of the query even when the
            // connection comes later.
            addKeys(productType, productIds)
            state.`L$0` = context; state.`L$1` = methodName; state.`L$2` = onNotReady; state.`L$3` = productType
            state.label = 1
            val ready = billingClient?.takeIf { it.isReady }
            if (ready == null) {
                // context must be non-null here, since !! throws otherwise. The client from
                // connect, or null, resumes this state through its dispatcher at step 1.
                connect(context!!) { state.intercepted().resumeWith(Result.success(it)) }
                return COROUTINE_SUSPENDED
            }
            result = ready
        }
        if (state.label == 1) {
            val client = result as BillingClient?
            if (client == null) {
                // With no client, the not-ready callback runs, the visible lists are left
                // untouched and null is the answer.
                state.`L$2`?.invoke()
                return null
            }
            state.`L$4` = client
            state.label = 2
            // A copy of the type's whole key list is queried, so one request covers every product
            // of that type known so far.
            val ids = keyList(state.`L$3`).toList()
            if (ids.isEmpty()) {
                // With no known ids, no request is sent and the type's visible list is emptied
                // below.
                result = emptyList<ProductDetails>()
            } else {
                val products = ids.map { QueryProductDetailsParams.Product.newBuilder().setProductId(it).setProductType(state.`L$3`!!).build() }
                client.queryProductDetailsAsync(QueryProductDetailsParams.newBuilder().setProductList(products).build()) { billingResult, details ->
                    if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) reportBillingError(billingResult, "${state.`L$1`}: ")
                    state.intercepted().resumeWith(Result.success(details.productDetailsList))
                }
                return COROUTINE_SUSPENDED
            }
        }
        val visible = if (state.`L$3` == BillingClient.ProductType.SUBS) visibleSubscriptions else visibleInAppProducts
        // The type's visible list is replaced, not merged, with what the store returned.
        visible.clear()
        @Suppress("UNCHECKED_CAST")
        visible.addAll(result as List<ProductDetails>)
        return state.`L$4`
    }

    /** Connects a new client; onResult gets it once ready, or null when the store can't be reached. */
    private fun connect(context: Context, onResult: (BillingClient?) -> Unit) {
        // Prefers the application context and falls back to the given one when it is null.
        val appContext = context.applicationContext ?: context
        val client = BillingClient.newBuilder(appContext)
            .setListener(purchasesUpdatedListener(appContext))
            .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
            .build()
        // The new client is stored before it is ready, so isReady checks elsewhere fail until
        // setup finishes.
        billingClient = client
        processRunning = true
        val setupListener = SetupListener(appContext)
        // onResult is called once, by whichever comes first of setup finished or disconnected;
        // later callbacks still go to SetupListener.
        var answered = false
        client.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                setupListener.onBillingSetupFinished(billingResult)
                if (!answered) onResult(if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) client else null)
                answered = true
            }

            override fun onBillingServiceDisconnected() {
                setupListener.onBillingServiceDisconnected()
                if (!answered) onResult(null)
                answered = true
            }
        })
    }

    private fun purchasesUpdatedListener(context: Context) = PurchasesUpdatedListener { billingResult, purchases ->
        val listener = PaywallConfig.getPurchaseListener()
        when (billingResult.responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                // OK re-reads the owned flags of both types, then tells the paywall listener about
                // each completed purchase; pending purchases are not reported.
                refreshSubscriptions(context) {}
                purchases?.filter { it.purchaseState == Purchase.PurchaseState.PURCHASED }?.forEach { listener?.onPurchased(it) }
            }
            // An item that is already owned only refreshes the stored flags, with no listener
            // call.
            BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> refreshSubscriptions(context) {}
            BillingClient.BillingResponseCode.USER_CANCELED -> listener?.onPurchaseCancelled(BillingOffers.describeBillingResult(billingResult))
            else -> {
                reportBillingError(billingResult, "onPurchasesUpdated: ")
                listener?.onPurchaseError(BillingOffers.describeBillingResult(billingResult))
            }
        }
    }
}
