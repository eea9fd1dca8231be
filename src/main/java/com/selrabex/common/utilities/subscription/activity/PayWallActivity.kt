/*
 * Runs a subscription screen. It builds a feature slider from remote JSON, fills a plan list from
 * the product details BillingManager already holds, and starts the store purchase for the chosen
 * plan. If BillingManager has no products yet, onCreate shows a loading view and asks
 * BillingManager to initialise, with showProducts as the callback. The same request is also stored
 * in loadDataIfInternetWasGoneFromStart, so whatever calls that hook repeats it, and onDestroy
 * resets the hook to a no-op. The selected plan, plan key and tracking strings live in fields that
 * outside helpers read and write through the companion, and slider auto-scroll is a runnable that
 * reschedules itself while the activity is resumed.
 */
package com.selrabex.common.utilities.subscription.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.selrabex.common.utilities.subscription.easycountdowntimer.EasyCountDownTextview
import com.selrabex.common.utilities.subscription.purchase.ProductInfo
import com.selrabex.common.utilities.subscription.purchase.PurchasePlan
import com.selrabex.common.utilities.subscription.slider.SliderData
import kotlinx.coroutines.launch
import sms.app.messages.app.message.box.message.me.R
import sms.app.messages.app.message.box.message.me.databinding.PayWallBinding
import sms.app.messages.app.message.box.message.me.paywall.PaywallConfig
import sms.app.messages.app.message.box.message.me.paywallui.PayWallBillingListener
import sms.app.messages.app.message.box.message.me.paywallui.PayWallClickHandler
import sms.app.messages.app.message.box.message.me.paywallui.PayWallPageCallback
import sms.app.messages.app.message.box.message.me.paywallui.PayWallTask
import sms.app.messages.app.message.box.message.me.purchase.PurchaseAdapter
import sms.app.messages.app.message.box.message.me.purchase.SliderAdapter
import sms.app.messages.app.message.box.message.me.purchase.SpecialOfferAdapter
import sms.app.messages.app.message.box.message.me.subscription.BillingManager
import sms.app.messages.app.message.box.message.me.subscription.purchaseProductJob
import sms.app.messages.app.message.box.message.me.subscription.subscribeProductJob
import sms.app.messages.app.message.box.message.me.utils.loadDataIfInternetWasGoneFromStart

/**
 * Subscription screen: a slider of the app's features, the plans the store offers and a buy
 * button. Every purchase goes through BillingManager (Google Play Billing); the owned state is
 * only what the store reports, so nothing here grants access by itself.
 *
 * Event names come from the launching intent (extras "source", "event_label"); the helpers in
 * me.paywallui and me.purchase reach the state through the static accessors of the companion.
 */
class PayWallActivity : AppCompatActivity() {

    lateinit var binding: PayWallBinding

    /**
     * One listener instance is shared by the slider adapter and the plan adapter, and it is
     * registered with PaywallConfig in onCreate.
     */
    private val billingListener = PayWallBillingListener(this)
    private var adapter: PurchaseAdapter? = null
    private var sliderAdapter: SliderAdapter? = null
    private var specialOfferAdapter: SpecialOfferAdapter? = null
    /**
     * The PurchaseAdapter keeps this exact list, so showProducts clears and refills it in place;
     * assigning a new list would leave the adapter showing the old one.
     */
    private val plans = ArrayList<ProductInfo>()
    private val specialOfferPlans = ArrayList<ProductInfo>()

    /** The plan the buy button acts on; the last one tapped, else the first plan. */
    private var selectedProduct: ProductInfo? = null
    private var purchasePlan: ProductInfo? = null
    /**
     * Set through setSelectedProductKey or setPlanKey and empty until then; it is reported as the
     * purchase event parameter and as the tracking label.
     */
    private var planKey = ""
    private var trackingSource = ""
    private var eventLabel = ""

    /**
     * Public and starts at -1; nothing in this class reads or changes it.
     */
    var lastSelectedPosition = -1

    /**
     * The handler is tied to the main looper, so every scroll step runs on the UI thread where
     * pager changes are allowed. Both fields are set here and never reassigned, so their ?. calls
     * always take the non-null path.
     */
    private val autoScrollHandler: Handler? = Handler(Looper.getMainLooper())
    private val autoScrollRunnable: Runnable? = PayWallTask(this, 1)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PayWallBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Falls back from the intent extra to PaywallConfig's launch source and then to an empty
        // string, so trackingSource is never null.
        trackingSource = intent.getStringExtra("source") ?: PaywallConfig.getLaunchFrom() ?: ""
        eventLabel = intent.getStringExtra("event_label") ?: ""
        // Registered before any purchase can start, so the store's results for this screen reach
        // billingListener.
        PaywallConfig.setInternalPurchaseListener(billingListener)
        // Keeps a way to reload from the network later; each call launches a fresh initialisation
        // tied to this activity's lifecycle.
        loadDataIfInternetWasGoneFromStart = {
            lifecycleScope.launch { BillingManager.initSubscription(this@PayWallActivity) { showProducts() } }
        }

        // An empty list here gives a slider with no pages, and runDelayedTask then skips scrolling
        // because the item count is not above 1.
        val slides = sliderData()
        sliderAdapter = SliderAdapter(this, ArrayList(slides), "", billingListener)
        binding.viewPager.adapter = sliderAdapter
        binding.viewPager.registerOnPageChangeCallback(PayWallPageCallback(slides, this, ""))

        adapter = PurchaseAdapter(this, plans, billingListener)
        binding.planList.layoutManager = LinearLayoutManager(this)
        binding.planList.adapter = adapter

        binding.backButton.setOnClickListener { PayWallClickHandler(this, 0).invoke(it) }
        binding.purchaseButton.setOnClickListener { PayWallClickHandler(this, 1).invoke(it) }
        binding.retryButton.setOnClickListener { PayWallClickHandler(this, 2).invoke(it) }
        binding.termsText.setOnClickListener { PayWallClickHandler(this, 3).invoke(it) }

        // The loading view appears only when both product lists are empty. If either list already
        // has items, for example after an earlier visit, the plans show at once with no store
        // call.
        if (BillingManager.getVisibleSubscriptions().isEmpty() && BillingManager.getVisibleInAppProducts().isEmpty()) {
            binding.loadingLayout.visibility = View.VISIBLE
            lifecycleScope.launch { BillingManager.initSubscription(this@PayWallActivity) { showProducts() } }
        } else {
            showProducts()
        }
    }

    override fun onResume() {
        super.onResume()
        // The first step comes after AUTO_SCROLL_DELAY, and each step then posts the next one;
        // onPause removes whatever step is pending, so the slider does not scroll while the screen
        // is hidden.
        autoScrollRunnable?.let { autoScrollHandler?.postDelayed(it, AUTO_SCROLL_DELAY) }
    }

    override fun onPause() {
        super.onPause()
        autoScrollRunnable?.let { autoScrollHandler?.removeCallbacks(it) }
    }

    override fun onDestroy() {
        super.onDestroy()
        PayWallTask(this, 0).run()
        // Resetting the hook stops it from reaching this destroyed activity and calling
        // showProducts on its views.
        loadDataIfInternetWasGoneFromStart = {}
    }

    private fun sliderData(): ArrayList<SliderData> {
        val json = PaywallConfig.getJsonSliderData()
        if (json.isNullOrEmpty()) return ArrayList()
        // Any parse failure gives an empty slider, including malformed JSON and a null array from
        // Gson hitting a NullPointerException in toCollection.
        return try {
            com.google.gson.Gson().fromJson(json, Array<SliderData>::class.java).toCollection(ArrayList())
        } catch (e: Exception) {
            ArrayList()
        }
    }

    /** Lists the plans the store returned; with none (no store, no network) shows the retry view. */
    fun showProducts() {
        plans.clear()
        // Subscriptions are added before in-app products, so when any subscription offer exists,
        // plans[0] is a subscription. One subscription can add several rows, one per offer.
        for (details in BillingManager.getVisibleSubscriptions()) plans.addAll(toProductInfo(details))
        for (details in BillingManager.getVisibleInAppProducts()) plans.addAll(toProductInfo(details))
        // The loading view is hidden on both outcomes, so a failed load shows the retry view and
        // not a spinner.
        binding.loadingLayout.visibility = View.GONE
        if (plans.isEmpty()) {
            showNoNetwork(true)
            return
        }
        showNoNetwork(false)
        // The first row is marked selected and becomes the buy target, so the buy button works
        // before any tap. Each call builds new ProductInfo objects, so flags from an earlier call
        // do not carry over.
        plans[0].purchasePlan?.is_selected = 1
        selectedProduct = plans[0]
        adapter?.notifyDataSetChanged()
    }

    private fun toProductInfo(details: ProductDetails): List<ProductInfo> {
        if (details.productType == BillingClient.ProductType.INAPP) {
            // An in-app product without one-time offer details produces no row.
            val offer = details.oneTimePurchaseOfferDetails ?: return emptyList()
            return listOf(
                ProductInfo(details.productId, details.productType, "", details.productId, offer.formattedPrice,
                    offer.priceCurrencyCode, "", "", 0f, plan(details.productId), null)
            )
        }
        // Gives one row per subscription offer. The last pricing phase is the recurring price, and
        // the trial is the first free phase. For example, phases [P1W at 0 micros, P1M at 4.99]
        // give price 4.99, billing period "P1M" and trial "P1W"; with no free phase the trial is
        // "".
        return details.subscriptionOfferDetails.orEmpty().map { offer ->
            val phases = offer.pricingPhases.pricingPhaseList
            val paid = phases.last()
            val trial = phases.firstOrNull { it.priceAmountMicros == 0L }?.billingPeriod ?: ""
            // The plan key joins the product and base plan ids, so "premium" with base plan
            // "monthly" becomes "premium_monthly"; in-app rows use the product id alone.
            ProductInfo(details.productId, details.productType, offer.basePlanId, details.productId, paid.formattedPrice,
                paid.priceCurrencyCode, paid.billingPeriod, trial, 0f, plan(details.productId + "_" + offer.basePlanId), null)
        }
    }

    /**
     * The remote labels are left empty and is_selected starts at 0; showProducts sets it on the
     * first row.
     */
    private fun plan(key: String) = PurchasePlan(key, "", "", 0)

    fun showNoNetwork(show: Boolean) {
        // The retry view and the content are always opposite, so exactly one of them is visible.
        binding.noInternetLayout.visibility = if (show) View.VISIBLE else View.GONE
        binding.contentLayout.visibility = if (show) View.GONE else View.VISIBLE
    }

    /**
     * This getter and getSelectedPlan both return selectedProduct, while purchasePlan is kept in
     * its own field.
     */
    fun getSelectedProduct(): ProductInfo? = selectedProduct

    fun getSelectedPlan(): ProductInfo? = selectedProduct

    fun setPurchasePlan(plan: ProductInfo?) {
        purchasePlan = plan
    }

    fun setSelectedProductKey(key: String) {
        planKey = key
    }

    fun onPlanSelected(plan: ProductInfo) {
        selectedProduct = plan
    }

    /** Opens the store's purchase sheet; the outcome comes back through PayWallBillingListener. */
    fun purchaseProduct(product: ProductInfo) {
        // The coroutine belongs to the activity's lifecycle. In-app products need only the product
        // id, while subscriptions also pass basePlanId to pick the offer.
        lifecycleScope.launch {
            if (product.type == BillingClient.ProductType.INAPP) {
                purchaseProductJob(this@PayWallActivity, product.id)
            } else {
                subscribeProductJob(this@PayWallActivity, product.id, product.basePlanId)
            }
        }
    }

    /**
     * Only makes the timer visible; it starts counting only when a caller sets its targetTime.
     */
    fun setupCountDown(view: EasyCountDownTextview) {
        view.visibility = View.VISIBLE
    }

    fun getAnalyticsContext(): Context = this

    fun getPurchaseEventName() = "paywall_purchase_click"

    fun getPurchaseEventParam() = planKey

    fun getLinkEventName() = "paywall_privacy_click"

    fun getLinkEventParam() = trackingSource

    /**
     * A missing privacy policy URL becomes an empty string.
     */
    fun getLinkUrl(): String = PaywallConfig.getPrivacyPolicyUrl() ?: ""

    fun openUri(context: Context, uri: Uri) {
        context.startActivity(Intent(Intent.ACTION_VIEW, uri))
    }

    companion object {
        /**
         * Milliseconds between two slider steps.
         */
        private const val AUTO_SCROLL_DELAY = 3000L

        @JvmStatic
        fun getBinding(activity: PayWallActivity): PayWallBinding = activity.binding

        @JvmStatic
        fun getSelectedProduct(activity: PayWallActivity): ProductInfo? = activity.selectedProduct

        @JvmStatic
        fun getActivePlan(activity: PayWallActivity): ProductInfo? = activity.selectedProduct

        @JvmStatic
        fun setClickedPlan(activity: PayWallActivity, plan: ProductInfo) {
            activity.selectedProduct = plan
        }

        @JvmStatic
        fun setPendingPlan(activity: PayWallActivity, plan: ProductInfo) {
            activity.purchasePlan = plan
        }

        @JvmStatic
        fun setPlanKey(activity: PayWallActivity, key: String) {
            activity.planKey = key
        }

        @JvmStatic
        fun showPlanDetails(activity: PayWallActivity, plan: ProductInfo) {
            // The buy button shows the price of the plan passed in, not a fixed label.
            activity.binding.purchaseButton.text = plan.formattedPrice
        }

        @JvmStatic
        fun getAdapter(activity: PayWallActivity): PurchaseAdapter? = activity.adapter

        @JvmStatic
        fun getPlanAdapter(activity: PayWallActivity): PurchaseAdapter? = activity.adapter

        @JvmStatic
        fun getSliderAdapter(activity: PayWallActivity): SliderAdapter? = activity.sliderAdapter

        @JvmStatic
        fun getSpecialOfferAdapter(activity: PayWallActivity): SpecialOfferAdapter? = activity.specialOfferAdapter

        @JvmStatic
        fun getSpecialOfferPlans(activity: PayWallActivity): ArrayList<ProductInfo> = activity.specialOfferPlans

        @JvmStatic
        fun getTrackingSource(activity: PayWallActivity): String = activity.trackingSource

        @JvmStatic
        fun getTrackingContext(activity: PayWallActivity): String = activity.trackingSource

        @JvmStatic
        fun getEventLabel(activity: PayWallActivity): String = activity.eventLabel

        @JvmStatic
        fun getTrackingLabel(activity: PayWallActivity): String = activity.planKey

        @JvmStatic
        fun getTrackingEvent(activity: PayWallActivity): String = "paywall_plan_click"

        @JvmStatic
        fun getSuccessEventName(activity: PayWallActivity): String = "paywall_purchase_success"

        @JvmStatic
        fun getCancelEventName(activity: PayWallActivity): String = "paywall_purchase_cancel"

        @JvmStatic
        fun getErrorEventName(activity: PayWallActivity): String = "paywall_purchase_error"

        /**
         * A purchase the store reported as bought: acknowledged (and consumed for consumables)
         * through BillingManager, then the paywall closes.
         */
        @JvmStatic
        fun handlePurchase(activity: PayWallActivity, purchase: Purchase) {
            // Acknowledge, the optional consume, and finish run in order inside one coroutine, so
            // the screen closes only after both billing calls have returned.
            activity.lifecycleScope.launch {
                BillingManager.acknowledgePurchase(purchase)
                if (BillingManager.isConsumable) BillingManager.consumePurchase(purchase)
                activity.finish()
            }
        }

        @JvmStatic
        fun getAutoScrollHandler(activity: PayWallActivity): Handler? = activity.autoScrollHandler

        @JvmStatic
        fun getAutoScrollRunnable(activity: PayWallActivity): Runnable? = activity.autoScrollRunnable

        /** One auto-scroll step of the slider, then the next one is scheduled. */
        @JvmStatic
        fun runDelayedTask(activity: PayWallActivity) {
            // Stops the chain once the activity is finishing, so no further step is posted.
            if (activity.isFinishing) return
            val pager = activity.binding.viewPager
            val count = pager.adapter?.itemCount ?: 0
            // The page index wraps around: with 4 pages, page 3 moves to 0. With one page or none
            // the pager stays put, but the next step is still scheduled.
            if (count > 1) pager.currentItem = (pager.currentItem + 1) % count
            activity.autoScrollRunnable?.let { activity.autoScrollHandler?.postDelayed(it, AUTO_SCROLL_DELAY) }
        }

        @JvmStatic
        fun showMessage(activity: Activity, message: String) {
            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
        }
    }
}
