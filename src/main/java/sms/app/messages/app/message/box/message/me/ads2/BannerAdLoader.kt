/*
 * Loads Google Mobile Ads banners and relays their lifecycle events. All three loaders follow the
 * same path. They stop early when AdModelRegistry.adsDisabled is set, when the active network has
 * neither Wi-Fi nor cellular transport, or when checkInternet is false. Otherwise they derive an
 * event name from the placement, choose front or back action labels and an ad unit id from
 * bannerAdModelMap, then build and load a fresh AdView. Its listener forwards each event to
 * AdModelRegistry.fiveArgAction and the AdFinishListener. preloadSquareBannerAd keeps the loaded
 * view only in the shared bannerAdView field; the other two place it in a caller's FrameLayout,
 * optionally behind a shimmer placeholder.
 */
package sms.app.messages.app.message.box.message.me.ads2

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.FrameLayout

import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.selrabex.common.utilities.ads.all_ads.interstitial.AdFinishListener
import com.selrabex.common.utilities.ads.model.AdDataModel
import com.selrabex.common.utilities.ads.model.AdIdModel
import com.selrabex.common.utilities.ads.utils.resolveBannerSize
import com.selrabex.common.utilities.ads.utils.hidAds

import sms.app.messages.app.message.box.message.me.R
import sms.app.messages.app.message.box.message.me.adconfig.AdModelRegistry
import sms.app.messages.app.message.box.message.me.adutils.AdViewHelper
import androidx.core.content.ContextCompat
import com.facebook.shimmer.ShimmerFrameLayout

/**
 * The only state kept here is bannerAdView. Every loader reads AdModelRegistry at call time, so
 * registry changes between calls apply to the next load.
 */
object BannerAdLoader {
    /**
     * Holds the most recent AdView stored by a loader. preloadSquareBannerAd stores it only after
     * a successful load. The other two store it whenever loadBanner is true, right when loadAd is
     * called, before any result. Each later call that stores a view replaces the reference.
     */
    @JvmField
    var bannerAdView: AdView? = null


    // Loads a square banner without placing it in a layout.
    @JvmStatic
    fun preloadSquareBannerAd(
        activity: Activity,
        adFinishListener: AdFinishListener?,
        screen: String,
        placement: String,
        isFront: Boolean,
        checkInternet: Boolean
    ) {
        // Exceptions thrown synchronously during setup (resource lookup, system service, AdView
        // creation) are caught below and become adException. Load errors arrive later through the
        // AdListener and are not caught here.
        try {

            // The disabled check runs first, so no connectivity lookup or event is made while ads
            // are off.
            if (AdModelRegistry.adsDisabled) {
                adFinishListener?.adFreeOrDisabled()
                return
            }

            // If getSystemService returned null, the cast to a non-null ConnectivityManager
            // throws, and the catch reports adException.
            val connectivityManager =
                activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // activeNetwork is null when there is no default network, and getNetworkCapabilities
            // then gives null.
            val networkCapabilities =
                connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)

            // Only Wi-Fi and cellular count. Null capabilities, or a network with only another
            // transport such as Ethernet, yield false.
            val internetAvailable = networkCapabilities?.let { capabilities ->
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
            } ?: false

            // A missing connection and checkInternet == false end the same way, with
            // adFreeOrDisabled. Example: on Wi-Fi with checkInternet = false, no request is made
            // and adFreeOrDisabled is called.
            if (!internetAvailable || !checkInternet) {
                adFinishListener?.adFreeOrDisabled()
                return
            }

            // Example: placement "home" gives "ads_banner_home". A placement equal to the
            // ADLIB_CONST_NONE or ADLIB_CONST_APP string resource gives plain "ads_banner".
            val adEventName: String =
                if (placement != activity.resources.getString(R.string.ADLIB_CONST_NONE) && placement != activity.resources.getString(
                        R.string.ADLIB_CONST_APP
                    )
                ) {
                    "ads_banner_$placement"
                } else {
                    "ads_banner"
                }


            // The placement is the map key. An unknown key gives a null model, which leads to the
            // missing-id branch below.
            val idModel: AdIdModel? = AdModelRegistry.bannerAdModelMap[placement]

            // These vals are assigned exactly once in each arm of the isFront branch, so the
            // compiler checks that every label is set before use.
            val bannerAdRequest: String
            val bannerAdFetched: String
            val bannerAdFailed: String
            val bannerAdOpen: String
            val bannerAdClose: String
            val bannerAdImpression: String
            val bannerAdClick: String
            val bannerAdId: String?

            if (isFront) {
                // Front case: all seven labels use the f_ prefix, and the unit id comes from
                // firstId.
                bannerAdRequest = "f_request"
                bannerAdFetched = "f_load"
                bannerAdFailed = "f_ftl"
                bannerAdOpen = "f_open"
                bannerAdClose = "f_close"
                bannerAdImpression = "f_impr"
                bannerAdClick = "f_click"
                bannerAdId = idModel?.firstId
            } else {
                // Back case: b_ labels and backId. A model that has only firstId set ends up in
                // the missing-id branch when isFront is false.
                bannerAdRequest = "b_request"
                bannerAdFetched = "b_load"
                bannerAdFailed = "b_ftl"
                bannerAdOpen = "b_open"
                bannerAdClose = "b_close"
                bannerAdImpression = "b_impr"
                bannerAdClick = "b_click"
                bannerAdId = idModel?.backId
            }

            // A missing model, a null id and an empty id string all take the else branch.
            if (!bannerAdId.isNullOrEmpty()) {
                // The request event is sent before the AdView is built, so it is already reported
                // if creation throws afterwards.
                AdModelRegistry.fiveArgAction.invoke(
                    adEventName,
                    bannerAdRequest,
                    screen,
                    null,
                    null
                )

                // A new AdView is built on every call; an earlier bannerAdView is never reused.
                val adView = AdView(activity)

                // The size comes from the fixed square-banner resource string, resolved by
                // resolveBannerSize and then AdViewHelper.getAdSize. Placement has no effect on
                // size here.
                adView.setAdSize(
                    AdViewHelper.getAdSize(
                        activity,
                        resolveBannerSize(
                            activity, activity.resources.getString(
                                R.string.ADLIB_CONST_SQUARE_BANNER
                            )
                        )
                    )
                )

                adView.setAdUnitId(bannerAdId)

                // This loader never adds collapsible extras.
                val adRequest = AdRequest.Builder().build()

                adView.loadAd(adRequest)

                // Every callback sends the same event name and screen with two nulls; only the
                // action label differs.
                adView.adListener = object : AdListener() {
                    override fun onAdLoaded() {
                        // bannerAdView is set here only after a successful load. A failed preload
                        // leaves the field as it was.
                        bannerAdView = adView

                        AdModelRegistry.fiveArgAction.invoke(
                            adEventName, bannerAdFetched, screen, null, null
                        )
                        // The fetched event is sent before the listener hears adLoaded.
                        adFinishListener?.adLoaded()
                    }

                    override fun onAdClicked() {
                        AdModelRegistry.fiveArgAction.invoke(
                            adEventName, bannerAdClick, screen, null, null
                        )
                    }

                    override fun onAdImpression() {
                        AdModelRegistry.fiveArgAction.invoke(
                            adEventName,
                            bannerAdImpression,
                            screen,
                            null,
                            null
                        )

                    }

                    override fun onAdOpened() {
                        AdModelRegistry.fiveArgAction.invoke(
                            adEventName, bannerAdOpen, screen, null, null
                        )
                    }

                    override fun onAdClosed() {
                        AdModelRegistry.fiveArgAction.invoke(
                            adEventName, bannerAdClose, screen, null, null
                        )
                    }

                    // The details in adError are dropped; callers only learn of the failure
                    // through adFailed.
                    override fun onAdFailedToLoad(adError: LoadAdError) {
                        AdModelRegistry.fiveArgAction.invoke(
                            adEventName, bannerAdFailed, screen, null, null
                        )
                        adFinishListener?.adFailed()
                    }
                }
            } else {
                // Logging happens only when AdModelRegistry.showAds is true. The listener is
                // notified either way.
                val message = "loadBannerAds: Ad id not found for $placement"
                if (AdModelRegistry.showAds) {
                    Log.e("AdLibrary_error", message)
                }
                // A missing id is reported as adFailed, as loadBannerIntoView does; bannerAdView
                // stays unchanged.
                adFinishListener?.adFailed()
            }
        } catch (e: Exception) {
            // e.message can be null, and the log text then ends with "null".
            val message = "loadBannerAds: $placement ${e.message}"
            if (AdModelRegistry.showAds) {
                Log.e("AdLibrary_error", message)
            }
            // Synchronous exceptions use adException, which keeps them apart from the adFailed
            // used for load failures and missing ids.
            adFinishListener?.adException()
        }
    }


    /**
     * Follows the same flow as loadBannerIntoView and adds two item callbacks. Each receives
     * adDataModel and position, so the caller can tell which item a result belongs to. The AdView
     * is added to the container as soon as loading starts, not only on success.
     */
    @JvmStatic
    fun loadBannerWithCallbacks(
        activity: Activity,
        isFront: Boolean,
        screen: String,
        placement: String,
        loadedAdIdKey: String,
        collapsible: Boolean,
        checkInternet: Boolean,
        loadBanner: Boolean,
        containerLayout: FrameLayout,
        showShimmerLayout: Boolean,
        adFinishListener: AdFinishListener?,
        adDataModel: AdDataModel?,
        position: Int,
        onLoadedCallback: ((AdDataModel?, Int) -> Unit)?,
        onFailedCallback: ((AdDataModel?, Int) -> Unit)?
    ) {
        try {

            // Stays null unless showShimmerLayout is true. Later steps use a nullable cast with
            // let, so without a shimmer they do nothing.
            var bannerShimmer: View? = null

            if (showShimmerLayout) {
                // The same loadedAdIdKey goes to createShimmerLayout and, further down, to
                // resolveBannerSize.
                bannerShimmer = AdViewHelper.createShimmerLayout(activity, loadedAdIdKey)
                // Clearing first leaves the shimmer as the container's only child.
                containerLayout.removeAllViews()
                containerLayout.addView(bannerShimmer)
                (bannerShimmer as ShimmerFrameLayout).startShimmer()
            }


            // On this path the shimmer is stopped and hidden, then the container is emptied and
            // passed to hidAds, so no earlier ad stays on screen.
            if (AdModelRegistry.adsDisabled) {

                if (showShimmerLayout) {
                    (bannerShimmer as ShimmerFrameLayout?)?.let {
                        it.stopShimmer()
                        hidAds(it)
                    }
                }
                containerLayout.removeAllViews()
                hidAds(containerLayout)
                adFinishListener?.adFreeOrDisabled()
                return
            }

            // The connectivity check and its early return match preloadSquareBannerAd, plus
            // clean-up of the container.
            val connectivityManager =
                activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val networkCapabilities =
                connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)

            val internetAvailable = networkCapabilities?.let { capabilities ->
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
            } ?: false

            // checkInternet == false is handled here exactly like having no connection.
            if (!internetAvailable || !checkInternet) {
                if (showShimmerLayout) {
                    (bannerShimmer as ShimmerFrameLayout?)?.let {
                        it.stopShimmer()
                        hidAds(it)
                    }
                }
                containerLayout.removeAllViews()
                hidAds(containerLayout)
                adFinishListener?.adFreeOrDisabled()
                return
            }

            val adEventName: String =
                if (placement != activity.resources.getString(R.string.ADLIB_CONST_NONE) && placement != activity.resources.getString(
                        R.string.ADLIB_CONST_APP
                    )
                ) {
                    "ads_banner_$placement"
                } else {
                    "ads_banner"
                }


            // Unknown placements give a null model and so the missing-id branch.
            val idModel: AdIdModel? = AdModelRegistry.bannerAdModelMap[placement]

            val bannerAdRequest: String
            val bannerAdFetched: String
            val bannerAdFailed: String
            val bannerAdOpen: String
            val bannerAdClose: String
            val bannerAdImpression: String
            val bannerAdClick: String
            val bannerAdId: String?

            if (isFront) {
                bannerAdRequest = "f_request"
                bannerAdFetched = "f_load"
                bannerAdFailed = "f_ftl"
                bannerAdOpen = "f_open"
                bannerAdClose = "f_close"
                bannerAdImpression = "f_impr"
                bannerAdClick = "f_click"
                bannerAdId = idModel?.firstId
            } else {
                bannerAdRequest = "b_request"
                bannerAdFetched = "b_load"
                bannerAdFailed = "b_ftl"
                bannerAdOpen = "b_open"
                bannerAdClose = "b_close"
                bannerAdImpression = "b_impr"
                bannerAdClick = "b_click"
                bannerAdId = idModel?.backId
            }

            // The id rules match preloadSquareBannerAd: null and empty are both treated as
            // missing.
            if (!bannerAdId.isNullOrEmpty()) {
                AdModelRegistry.fiveArgAction.invoke(
                    adEventName,
                    bannerAdRequest,
                    screen,
                    null,
                    null
                )

                val adView = AdView(activity)

                // The size is resolved from loadedAdIdKey, unlike the fixed square size used by
                // preloadSquareBannerAd.
                adView.setAdSize(
                        AdViewHelper.getAdSize(
                            activity,
                            resolveBannerSize(activity, loadedAdIdKey)
                        )
                    )

                adView.setAdUnitId(bannerAdId)

                // When collapsible is true, the "collapsible" = "bottom" extra is passed to the
                // AdMob adapter, and the view gets the ads_lib_white background. Otherwise a plain
                // request is built.
                val adRequest = if (!collapsible) {
                    AdRequest.Builder().build()
                } else {
                    val extras = Bundle()
                    extras.putString("collapsible", "bottom")
                    adView.setBackgroundColor(
                        ContextCompat.getColor(
                            activity,
                            R.color.ads_lib_white
                        )
                    )

                    AdRequest.Builder()
                        .addNetworkExtrasBundle(AdMobAdapter::class.java, extras)
                        .build()
                }

                adView.loadAd(adRequest)

                // From here until a result arrives, the container holds both the shimmer (if any)
                // and the loading AdView.
                containerLayout.addView(adView)

                // Set whatever the load's outcome; on failure the field still refers to this view.
                if (loadBanner) {
                    bannerAdView = adView
                }

                adView.adListener = object : AdListener() {
                    // Order on success: stop the shimmer, call onLoadedCallback, rebuild the
                    // container with only the ad, then send the event and call adLoaded.
                    override fun onAdLoaded() {
                        if (showShimmerLayout) {
                            (bannerShimmer as ShimmerFrameLayout?)?.let {
                                it.stopShimmer()
                                hidAds(it)
                            }
                        }
                        onLoadedCallback?.invoke(adDataModel, position)

                        adView.visibility = View.VISIBLE
                        // removeAllViews also detaches adView, which was added earlier. Re-adding
                        // a view that still has a parent would throw IllegalStateException, so the
                        // clear must come first.
                        containerLayout.removeAllViews()
                        hidAds(containerLayout)
                        containerLayout.addView(adView)
                        // Set after hidAds, so the container ends up visible whatever hidAds
                        // changed.
                        containerLayout.visibility = View.VISIBLE

                        AdModelRegistry.fiveArgAction.invoke(
                            adEventName, bannerAdFetched, screen, null, null
                        )

                        adFinishListener?.adLoaded()
                    }

                    override fun onAdClicked() {
                        AdModelRegistry.fiveArgAction.invoke(
                            adEventName, bannerAdClick, screen, null, null
                        )
                    }

                    override fun onAdImpression() {
                        AdModelRegistry.fiveArgAction.invoke(
                            adEventName,
                            bannerAdImpression,
                            screen,
                            null,
                            null
                        )

                    }

                    override fun onAdOpened() {
                        AdModelRegistry.fiveArgAction.invoke(
                            adEventName, bannerAdOpen, screen, null, null
                        )
                    }

                    override fun onAdClosed() {
                        AdModelRegistry.fiveArgAction.invoke(
                            adEventName, bannerAdClose, screen, null, null
                        )
                    }

                    // On failure the item's onFailedCallback runs before the container is emptied
                    // and passed to hidAds.
                    override fun onAdFailedToLoad(adError: LoadAdError) {
                        if (showShimmerLayout) {
                            (bannerShimmer as ShimmerFrameLayout?)?.let {
                                it.stopShimmer()
                                hidAds(it)
                            }
                        }
                        onFailedCallback?.invoke(adDataModel, position)

                        containerLayout.removeAllViews()
                        hidAds(containerLayout)

                        AdModelRegistry.fiveArgAction.invoke(
                            adEventName, bannerAdFailed, screen, null, null
                        )
                        adFinishListener?.adFailed()
                    }
                }
            } else {
                // With a shimmer, only the shimmer is stopped and hidden and the container is not
                // cleared. Without one, the container is emptied and passed to hidAds.
                val message = "loadBannerAds: Ad id not found for $placement"
                if (AdModelRegistry.showAds) {
                    Log.e("AdLibrary_error", message)
                }
                if (showShimmerLayout) {
                    (bannerShimmer as ShimmerFrameLayout?)?.let {
                        it.stopShimmer()
                        hidAds(it)
                    }
                } else {
                    containerLayout.removeAllViews()
                    hidAds(containerLayout)
                }
                // As in preloadSquareBannerAd, a missing id is reported as adFailed.
                adFinishListener?.adFailed()
            }
        } catch (e: Exception) {
            // The exception path calls neither onLoadedCallback nor onFailedCallback.
            val message = "loadBannerAds: $placement ${e.message}"
            if (AdModelRegistry.showAds) {
                Log.e("AdLibrary_error", message)
            }
            adFinishListener?.adException()
        }
    }


    /**
     * Forwards to loadBannerIntoView with isFront fixed to true, so only firstId is ever used.
     * actName becomes screen, bannerAdControl becomes loadedAdIdKey, and
     * keyForAdIDFromBannerAdIdModelMap becomes placement.
     */
    fun Activity.loadBannerAd(
        actName: String,
        bannerAdControl: String,
        collapsible: Boolean,
        checkInternet: Boolean,
        loadBanner: Boolean,
        bannerAdFrameLayout: FrameLayout,
        keyForAdIDFromBannerAdIdModelMap: String,
        showShimmerLayout: Boolean,
        adFinishListener: AdFinishListener?
    ) {
        loadBannerIntoView(
            activity = this,
            isFront = true,
            screen = actName,
            placement = keyForAdIDFromBannerAdIdModelMap,
            loadedAdIdKey = bannerAdControl,
            collapsible = collapsible,
            checkInternet = checkInternet,
            loadBanner = loadBanner,
            containerLayout = bannerAdFrameLayout,
            showShimmerLayout = showShimmerLayout,
            adFinishListener = adFinishListener
        )
    }

    /**
     * Unlike loadBannerWithCallbacks, this loader puts the AdView into containerLayout only in
     * onAdLoaded. Until then, only the shimmer, if requested, is shown.
     */
    @JvmStatic
    fun loadBannerIntoView(
        activity: Activity,
        isFront: Boolean,
        screen: String,
        placement: String,
        loadedAdIdKey: String,
        collapsible: Boolean,
        checkInternet: Boolean,
        loadBanner: Boolean,
        containerLayout: FrameLayout,
        showShimmerLayout: Boolean,
        adFinishListener: AdFinishListener?
    ) {
        try {
            // Null unless showShimmerLayout is true. Every later shimmer step is skipped through
            // the nullable cast.
            var bannerShimmer: View? = null

            if (showShimmerLayout) {
                // The shimmer is chosen by the same loadedAdIdKey that later sets the banner size.
                bannerShimmer = AdViewHelper.createShimmerLayout(activity, loadedAdIdKey)
                containerLayout.removeAllViews()
                containerLayout.addView(bannerShimmer)
                (bannerShimmer as ShimmerFrameLayout).startShimmer()
            }

            // Ads disabled: the shimmer and container are cleaned up and adFreeOrDisabled is
            // called, with no events sent.
            if (AdModelRegistry.adsDisabled) {

                if (showShimmerLayout) {
                    (bannerShimmer as ShimmerFrameLayout?)?.let {
                        it.stopShimmer()
                        hidAds(it)
                    }
                }
                containerLayout.removeAllViews()
                hidAds(containerLayout)
                adFinishListener?.adFreeOrDisabled()
                return
            }


            val connectivityManager =
                activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val networkCapabilities =
                connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)

            val internetAvailable = networkCapabilities?.let { capabilities ->
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
            } ?: false

            // Same early exit as the other loaders. checkInternet == false also stops here.
            if (!internetAvailable || !checkInternet) {

                if (showShimmerLayout) {
                    (bannerShimmer as ShimmerFrameLayout?)?.let {
                        it.stopShimmer()
                        hidAds(it)
                    }
                }
                containerLayout.removeAllViews()
                hidAds(containerLayout)
                adFinishListener?.adFreeOrDisabled()
                return
            }

            // Example: placement "chat" gives "ads_banner_chat"; the NONE or APP constants give
            // "ads_banner".
            val adEventName: String =
                if (placement != activity.resources.getString(R.string.ADLIB_CONST_NONE) && placement != activity.resources.getString(
                        R.string.ADLIB_CONST_APP
                    )
                ) {
                    "ads_banner_$placement"
                } else {
                    "ads_banner"
                }

            // A null model or empty id leads to the else branch further down.
            val idModel: AdIdModel? = AdModelRegistry.bannerAdModelMap[placement]

            val bannerAdRequest: String
            val bannerAdFetched: String
            val bannerAdFailed: String
            val bannerAdOpen: String
            val bannerAdClose: String
            val bannerAdImpression: String
            val bannerAdClick: String
            val bannerAdId: String?

            if (isFront) {
                bannerAdRequest = "f_request"
                bannerAdFetched = "f_load"
                bannerAdFailed = "f_ftl"
                bannerAdOpen = "f_open"
                bannerAdClose = "f_close"
                bannerAdImpression = "f_impr"
                bannerAdClick = "f_click"
                bannerAdId = idModel?.firstId
            } else {
                bannerAdRequest = "b_request"
                bannerAdFetched = "b_load"
                bannerAdFailed = "b_ftl"
                bannerAdOpen = "b_open"
                bannerAdClose = "b_close"
                bannerAdImpression = "b_impr"
                bannerAdClick = "b_click"
                bannerAdId = idModel?.backId
            }

            // The request event is sent before the view is built.
            if (!bannerAdId.isNullOrEmpty()) {
                AdModelRegistry.fiveArgAction.invoke(
                    adEventName,
                    bannerAdRequest,
                    screen,
                    null,
                    null
                )

                val adView = AdView(activity)

                // The size comes from loadedAdIdKey through resolveBannerSize and
                // AdViewHelper.getAdSize.
                adView.setAdSize(
                    AdViewHelper.getAdSize(
                        activity,
                        resolveBannerSize(activity, loadedAdIdKey)
                    )
                )

                adView.setAdUnitId(bannerAdId)

                // The collapsible case adds the "collapsible" = "bottom" network extra for the
                // AdMob adapter and a white background.
                val adRequest = if (!collapsible) {
                    AdRequest.Builder().build()
                } else {
                    val extras = Bundle()
                    extras.putString("collapsible", "bottom")
                    adView.setBackgroundColor(
                        ContextCompat.getColor(
                            activity,
                            R.color.ads_lib_white
                        )
                    )

                    AdRequest.Builder()
                        .addNetworkExtrasBundle(AdMobAdapter::class.java, extras)
                        .build()
                }

                // The listener is attached before loadAd is called further down.
                adView.adListener = object : AdListener() {
                    // Order on success: hide the shimmer, put only the AdView in the container and
                    // show it, store bannerAdView if asked, then send the event and call adLoaded.
                    override fun onAdLoaded() {

                        if (showShimmerLayout) {
                            (bannerShimmer as ShimmerFrameLayout?)?.let {
                                it.stopShimmer()
                                hidAds(it)
                            }
                        }

                        adView.visibility = View.VISIBLE
                        // The container is cleared first so the shimmer is removed and the AdView
                        // becomes the only child.
                        containerLayout.removeAllViews()
                        hidAds(containerLayout)
                        containerLayout.addView(adView)
                        containerLayout.visibility = View.VISIBLE

                        // This assigns the same view already stored after loadAd, so bannerAdView
                        // still points to it after loading.
                        if (loadBanner) {
                            bannerAdView = adView
                        }

                        AdModelRegistry.fiveArgAction.invoke(
                            adEventName, bannerAdFetched, screen, null, null
                        )
                        adFinishListener?.adLoaded()
                    }

                    override fun onAdClicked() {
                        AdModelRegistry.fiveArgAction.invoke(
                            adEventName, bannerAdClick, screen, null, null
                        )
                    }

                    override fun onAdImpression() {
                        AdModelRegistry.fiveArgAction.invoke(
                            adEventName,
                            bannerAdImpression,
                            screen,
                            null,
                            null
                        )

                    }

                    override fun onAdOpened() {
                        AdModelRegistry.fiveArgAction.invoke(
                            adEventName, bannerAdOpen, screen, null, null
                        )
                    }

                    override fun onAdClosed() {
                        AdModelRegistry.fiveArgAction.invoke(
                            adEventName, bannerAdClose, screen, null, null
                        )
                    }

                    // On failure the container is emptied and passed to hidAds. bannerAdView may
                    // still hold this view if loadBanner was true.
                    override fun onAdFailedToLoad(adError: LoadAdError) {

                        if (showShimmerLayout) {
                            (bannerShimmer as ShimmerFrameLayout?)?.let {
                                it.stopShimmer()
                                hidAds(it)
                            }
                        }

                        containerLayout.removeAllViews()
                        hidAds(containerLayout)

                        AdModelRegistry.fiveArgAction.invoke(
                            adEventName, bannerAdFailed, screen, null, null
                        )
                        adFinishListener?.adFailed()
                    }
                }


                // Loading starts only after the listener is in place, so no callback can be
                // missed.
                adView.loadAd(adRequest)

                // Set as soon as loading starts. Callers reading bannerAdView may get a view that
                // has not finished loading yet.
                if (loadBanner) {
                    bannerAdView = adView
                }

            } else {
                val message = "loadBannerAds: Ad id not found for $placement"
                if (AdModelRegistry.showAds) {
                    Log.e("AdLibrary_error", message)
                }

                // With a shimmer, only the shimmer is stopped and hidden. Without one, the
                // container is emptied and passed to hidAds.
                if (showShimmerLayout) {
                    (bannerShimmer as ShimmerFrameLayout?)?.let {
                        it.stopShimmer()
                        hidAds(it)
                    }
                } else {
                    containerLayout.removeAllViews()
                    hidAds(containerLayout)
                }
                // As in the other two loaders, a missing id is reported as adFailed.
                adFinishListener?.adFailed()
            }
        } catch (e: Exception) {
            // Reported like the other loaders: logged when showAds is true, then adException.
            val message = "loadBannerAds: $placement ${e.message}"
            if (AdModelRegistry.showAds) {
                Log.e("AdLibrary_error", message)
            }
            adFinishListener?.adException()
        }
    }
}
