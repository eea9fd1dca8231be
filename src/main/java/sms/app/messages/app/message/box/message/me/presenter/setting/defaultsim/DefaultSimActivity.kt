/*
 * Lists the active SIM subscriptions that have an operator name, plus a final "ask every time"
 * row, in a RecyclerView, and either fills or hides an ad area. onCreate caches the active
 * subscriptions, builds the adapter over defaultSimList, fills that list, and then either loads
 * ads or hides the ad frame. When a StateEvent arrives, handleEvents drops the cache and rebuilds
 * the list, and it closes the screen if the list ends up empty. Back press and toolbar navigation
 * both just finish the activity.
 */
package sms.app.messages.app.message.box.message.me.presenter.setting.defaultsim

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.recyclerview.widget.LinearLayoutManager
import sms.app.messages.app.message.box.message.base_module.model.SubscriptionInfoCompat
import sms.app.messages.app.message.box.message.me.R
import sms.app.messages.app.message.box.message.me.ads3.buildNativeAdTemplate
import sms.app.messages.app.message.box.message.me.ads3.loadBanner
import sms.app.messages.app.message.box.message.me.ads3.loadInterstitialAd
import sms.app.messages.app.message.box.message.me.ads3.showNativeAdDefault
import sms.app.messages.app.message.box.message.me.ads.AdsInitializer
import sms.app.messages.app.message.box.message.me.appsupport.SimCardHelper
import sms.app.messages.app.message.box.message.me.appsupport.UiPreferences
import sms.app.messages.app.message.box.message.me.binding.ActivityDefaultSimBinding
import androidx.core.content.ContextCompat
import sms.app.messages.app.message.box.message.me.extensions.getSimColor
import sms.app.messages.app.message.box.message.me.events.MessageEvent
import sms.app.messages.app.message.box.message.me.events.StateEvent
import sms.app.messages.app.message.box.message.me.analytics.FirebaseManager
import sms.app.messages.app.message.box.message.me.model.SimInfo
import sms.app.messages.app.message.box.message.me.firebase.FirebaseBootstrap
import sms.app.messages.app.message.box.message.adlist.callback.AppHelpers
import sms.app.messages.app.message.box.message.me.defaultsim.BaseDefaultSimActivity
import sms.app.messages.app.message.box.message.me.defaultsim.DefaultSimAdapter
import sms.app.messages.app.message.box.message.me.defaultsim.DefaultSimBindingLambda

class DefaultSimActivity : BaseDefaultSimActivity() {

    /**
     * onCreate and populateSimList read this field directly, so it must be assigned before
     * onCreate runs.
     */
    lateinit var subscriptionManagerCompat: SimCardHelper

    private var simAdapter: DefaultSimAdapter? = null
    /**
     * The binding is built on first access through DefaultSimBindingLambda. In onCreate,
     * setContentView(binding.root) is that first access.
     */
    val binding: ActivityDefaultSimBinding by lazy(DefaultSimBindingLambda(this, 0) as () -> ActivityDefaultSimBinding)
    /**
     * This same list object is given to the adapter in onCreate. populateSimList and handleEvents
     * clear it and refill it in place before the adapter is notified.
     */
    private val defaultSimList = ArrayList<SimInfo>()
    /**
     * Holds the cached active subscriptions. When it is null, populateSimList fetches them again.
     */
    private var subs: List<SubscriptionInfoCompat>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)
        subs = subscriptionManagerCompat.getActiveSubscriptions()

        onBackPressedDispatcher.addCallback(this, onBackPressedCallback)

        val toolbar = binding.toolbarContainer
        setSupportActionBar(toolbar.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        val title = resources.getString(R.string.toolbar_sim_cards)
        toolbar.toolbarTitle.text = title
        toolbar.toolbarTitle.setTextColor(ContextCompat.getColor(this, R.color.black_color))

        val uiPreferences = UiPreferences(this)
        val backIcon = UiPreferences.getBackIconResId()
        val toolbarWidget = toolbar.toolbar
        toolbarWidget.setNavigationIcon(backIcon)
        toolbarWidget.setNavigationOnClickListener { onBackPressedCallback.handleOnBackPressed() }

        // The adapter is created while the list is still empty; populateSimList fills it below.
        simAdapter = DefaultSimAdapter(this, defaultSimList, appPrefs)
        binding.rvDefaultSim.layoutManager = LinearLayoutManager(this)
        binding.rvDefaultSim.setAdapter(simAdapter)

        // The list is filled before any ad work, so it shows no matter what happens with the ads.
        populateSimList()
        val adsEnabled = UiPreferences(this)
        // Ads load only when the app is not ads-free and the active network has a validated
        // connection. Otherwise control falls through to the code that hides the ad frame.
        if (!adsEnabled.isAdsFree()) {
            val ctx = getSystemService("connectivity") as ConnectivityManager
            val net = ctx.activeNetwork
            val caps: NetworkCapabilities? = ctx.getNetworkCapabilities(net)
            if (caps?.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) == true) {

                val screenName = AppHelpers.getScreenName(this)

                AdsInitializer.initialize()
                // This remote config flag is passed to the interstitial as isCounted.
                val firebaseBackPress = FirebaseManager.getFirebaseConfigBoolean("enable_set_default_sim_backpress_interstitial")

                loadInterstitialAd(
                    this,
                    screenName,
                    isCounted = firebaseBackPress
                )


                val height = AppHelpers.getScreenHeight(this)
                // For heights above 1280, the "big_native_ad_type" config string picks a native ad
                // or a square banner. Any other value loads nothing but still returns, which
                // leaves the ad frame visible.
                if (height > 1280) {
                    val bigNativeAdType = FirebaseBootstrap.getConfigString("big_native_ad_type")
                    when (bigNativeAdType) {
                        "big_native" -> {
                            AdsInitializer.initialize()

                            // The enable_native_ad flag decides isAdaptive for the native ad.
                            val enabled = FirebaseManager.getFirebaseConfigBoolean("enable_native_ad")

                            val template = buildNativeAdTemplate()

                            val container = binding.adsLay

                            showNativeAdDefault(
                                activity = this,
                                categoryId = "theme_mode",
                                isAdaptive = enabled,
                                isVideoOption = false,
                                layoutName = template,
                                frameLayout = container,
                            )
                        }
                        "square_banner" -> {
                            // The square banner uses a fixed ad unit from resources, laid out
                            // horizontally and not adaptive.
                            val squareBannerId = R.string.ADLIB_CONST_SQUARE_BANNER
                            val adUnit = resources.getString(squareBannerId)
                            val container = binding.adsLay

                            loadBanner(
                                activity = this,
                                activityName = "theme_mode",
                                bannerAdControl = adUnit,
                                isAdaptive = false,
                                bannerAdFrameLayout = container,
                                isAddHorizontally = true,
                                isParallel = false,
                            )
                        }
                    }
                } else {
                    // Heights of 1280 or less get a standard banner. Its failure and finish
                    // callbacks run DefaultSimBindingLambda with arguments 1 and 2.
                    val bannerScreenName = AppHelpers.getScreenName(this)

                    AdsInitializer.initialize()
                    val bannerEnabled = FirebaseManager.getFirebaseConfigBoolean("enable_banner_ad")

                    loadBanner(
                        activity = this,
                        activityName = bannerScreenName,
                        isAdaptive = bannerEnabled,
                        bannerAdFrameLayout = binding.adsLay,
                        isAddHorizontally = false,
                        isParallel = false,
                        adFailedListener = { DefaultSimBindingLambda(this, 1).invoke() },
                        adFinishListener = { DefaultSimBindingLambda(this, 2).invoke() }
                    )
                }
                // Returning here skips the code that hides the ad frame, so the frame stays in
                // place for whatever was loaded.
                return
            }
        }

        val adFrame = binding.adsLay
        // 8 is View.GONE. The frame is hidden whenever ads are off or there is no validated
        // network.
        if (adFrame.visibility != 8) {
            adFrame.visibility = 8
        }


    }



    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            finish()
        }
    }

    override fun handleEvents(event: MessageEvent) {
        if (event is StateEvent) {
            // Clearing the cache makes populateSimList read the subscriptions again.
            subs = null
            defaultSimList.clear()
            populateSimList()
            // The list stays empty when fewer than two subscriptions are active, because
            // populateSimList then adds nothing, not even the ask row. In that case the screen
            // closes.
            if (defaultSimList.isEmpty()) {
                finish()
            } else {
                simAdapter?.notifyDataSetChanged()
            }
        }
    }

    /**
     * With more than one active subscription, this adds one SimInfo for each subscription whose
     * operator name is not empty, then a final entry with ID 0 and slot "?". For example, two
     * subscriptions in slots 0 and 1, both with operator names, give three rows with slots "1",
     * "2" and "?". With zero or one subscription the list is left as it is.
     */
    private fun populateSimList() {
        // forces the lazy binding to be created
        binding
        if (subs == null) {
            subs = subscriptionManagerCompat.getActiveSubscriptions()
        }
        val localSubs = subs
        if (localSubs != null && localSubs.size > 1) {
            // Clearing first keeps repeated calls from piling up duplicates.
            defaultSimList.clear()
            // index counts every subscription, skipped ones included, so the color and the ID
            // lookup follow the position in subs, not the position in the list.
            var index = 0
            for (sub in localSubs) {
                val simOperator = sub.simOperator
                if (simOperator.length > 0) {
                    val operatorName = (sub.simOperator?.toString() ?: "")
                    // Slots are shown 1-based, so simSlotIndex 0 becomes "1".
                    val slot = (sub.simSlotIndex + 1).toString()
                    val color = getSimColor(index)
                    if (operatorName.isNotEmpty()) {
                        val id = localSubs.get(index)
                        val info = SimInfo(color, id.subscriptionId, operatorName, slot)
                        defaultSimList.add(info)
                    }
                }
                index++
            }
            val askText = resources.getString(R.string.ask_every_time)
            val askColor = ContextCompat.getColor(this, R.color.color_sim_default)
            // This entry carries subscription ID 0 and the label "?" in place of a slot number.
            val askInfo = SimInfo(askColor, 0, askText, "?")
            defaultSimList.add(askInfo)
        }
    }
}
