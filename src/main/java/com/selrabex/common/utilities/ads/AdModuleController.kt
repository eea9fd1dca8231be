/*
 * Gives the app one shared entry point for configuring and driving its ads. The chained setters
 * write ad IDs, flags and callbacks into the shared AdModelRegistry and AdState objects, and the
 * banner, native, interstitial, reward and app-open loaders read that state. The load and show
 * methods mostly forward to those loaders, and callers learn the outcome through an
 * AdFinishListener or per-item callbacks. Several methods choose a branch by comparing an ad-type
 * code from getAdType or AdModelRegistry.getAdStatusCode with OPTION_AD_TYPE_* integer resources.
 * The usual order is: configure through the setters, call initializeMobileAdsNetwork once, preload
 * ads, then show them later.
 */
package com.selrabex.common.utilities.ads

import android.app.Activity
import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.annotation.Keep
import androidx.core.content.ContextCompat

import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.selrabex.common.utilities.ads.all_ads.interstitial.AdFinishListener
import com.selrabex.common.utilities.ads.model.AdDataModel
import com.selrabex.common.utilities.ads.model.AdIdModel
import com.selrabex.common.utilities.ads.utils.getAdType
import com.selrabex.common.utilities.ads.utils.hideView
import com.selrabex.common.utilities.ads.utils.showView

import java.util.concurrent.atomic.AtomicBoolean

import sms.app.messages.app.message.box.message.me.R
import sms.app.messages.app.message.box.message.me.banner.onBannerAdLoadChecker
import sms.app.messages.app.message.box.message.me.ads.AppOpenAdLoader
import sms.app.messages.app.message.box.message.me.ads.AppOpenFullScreenCallback
import sms.app.messages.app.message.box.message.me.ads2.ResetAdStateAction
import sms.app.messages.app.message.box.message.me.ads2.BannerAdLoader
import sms.app.messages.app.message.box.message.me.ads2.BannerAdLoader3
import sms.app.messages.app.message.box.message.me.reward.RewardInterstitialAdManager
import sms.app.messages.app.message.box.message.me.nativeads.NativeAdHelper
import sms.app.messages.app.message.box.message.me.nativeads.NativeAdPopulator
import sms.app.messages.app.message.box.message.me.nativeads.NativeAdLayout
import sms.app.messages.app.message.box.message.me.nativeads.NativeAdLoader
import sms.app.messages.app.message.box.message.me.adstate.AdState
import sms.app.messages.app.message.box.message.me.adconfig.AdModelRegistry
import com.facebook.shimmer.ShimmerFrameLayout
import sms.app.messages.app.message.box.message.me.nativeextra.nativeAdExtraObject
import sms.app.messages.app.message.box.message.me.nativeextra.nativeAdExtraTag
import sms.app.messages.app.message.box.message.me.interstitial.InterstitialAdManager
import sms.app.messages.app.message.box.message.me.rewardads.RewardAdManager

@Keep
class AdModuleController {

    @Keep
    companion object {
        /**
         * Created lazily on the first with() call. Every later call returns that same instance, so
         * the fields below act as process-wide state.
         */
        private val instance: AdModuleController by lazy { AdModuleController() }

        fun with(): AdModuleController = instance
    }

    /**
     * Starts false and becomes true only through setDataSet. Nothing in this class resets it, so
     * once set it stays true for the life of the instance.
     */
    private var dataSet = false
    /**
     * One-shot guard that lets only the first non-disabled call to initializeMobileAdsNetwork
     * reach MobileAds.initialize.
     */
    private val isMobileAdsInitializeCalled = AtomicBoolean(false)
    /**
     * Holds the loader created by the latest loadSplashOpenAd call. It is null until that call
     * runs with isAdEnable true, and until then showSplashOpenAd and isSplashOpenAdAvailable find
     * nothing to work with.
     */
    private var splashAppOpenManager: AppOpenAdLoader? = null
    /**
     * Ignores activity and reports only whether the item already carries a banner view. For
     * example, an item whose mAdView is null gives false.
     */
    fun bannerAvailable(activity: Activity, dataWithNativeAd: AdDataModel?): Boolean {
        return dataWithNativeAd?.mAdView != null
    }

    /**
     * Destroys the banner held by BannerAdLoader3 if there is one. Pair it with pauseOtherBannerAd
     * and resumeOtherBannerAd in the host's lifecycle callbacks.
     */
    fun destroyOtherBannerAd() {
        BannerAdLoader3.bannerView?.destroy()
    }

    /**
     * Destroys the shared splash banner view if one exists; when the view is null nothing happens.
     */
    fun destroySplashBannerAd() {
        sms.app.messages.app.message.box.message.me.ads2.splashBannerView?.destroy()
    }

    /**
     * Despite the name, returns a flag: true means no shared banner view is held in
     * BannerAdLoader.bannerAdView.
     */
    fun getExtraBannerAdView(): Boolean {
        return BannerAdLoader.bannerAdView==null
    }

    /**
     * Reads the shared nativeAdExtraObject. showNativeAdInList clears it once it has been shown
     * for the screen named in its oldActName.
     */
    fun getNativeAdExtraObject(): AdDataModel? {
        return nativeAdExtraObject
    }

    /**
     * Does nothing while the app is marked ad-free. Because that check comes before the guard is
     * set, a later call made after ads are enabled can still initialize. Repeat calls return
     * without invoking callBack.
     */
    fun initializeMobileAdsNetwork(activity: Activity, callBack: (Boolean) -> Unit) {
        if (AdModelRegistry.adsDisabled) return
        // getAndSet makes the check and the claim one atomic step, so two racing callers cannot
        // both start initialization.
        if (isMobileAdsInitializeCalled.getAndSet(true)) {
            return
        } else {
            MobileAds.initialize(activity) { initializationStatus ->
                val statusMap = initializationStatus.adapterStatusMap
                // Success here means the SDK reported at least one adapter status; an empty status
                // map is passed to callBack as false.
                val isInitialized = statusMap.isNotEmpty()
                // Test device IDs are applied here, before callBack runs, so requests that callBack
                // issues carry them. setDeviceTestAdIds must be called before
                // initializeMobileAdsNetwork to have any effect. An empty list leaves the request
                // configuration untouched.
                if (AdModelRegistry.pendingAdIds.isNotEmpty()) {
                    MobileAds.setRequestConfiguration(
                        RequestConfiguration.Builder().setTestDeviceIds(AdModelRegistry.pendingAdIds).build()
                    )
                }
                callBack(isInitialized)
            }
        }
    }

    /**
     * Returns false when the Application is not an AdModuleApplication or when its app-open
     * manager is null. Otherwise it reports whether that manager holds a usable ad.
     */
    fun isOpenAdLoaded(application: Application): Boolean {
        val appOpenApp = application as? AdModuleApplication
        return appOpenApp?.appOpenAdManager?.isAdAvailable() ?: false
    }

    /**
     * Forwards to NativeAdHelper under different parameter names: isAdEnable becomes
     * shouldAddBackId, isShimmerVisible becomes isPriority, nativeAdFailedCallBack becomes
     * onAdDisplayedCallback and nativeAdLoadCallBack becomes requestListener. Check this pairing
     * before changing callbacks.
     */
    fun loadAndShowNativeAdInList(
        activity: Activity,
        actName: String,
        isAdEnable: Boolean = true,
        isShimmerVisible: Boolean = true,
        nativeAdType: String,
        nativeAdFrameLayout: FrameLayout,
        dataItem: AdDataModel?,
        position: Int = -1,
        drawableDataList: ArrayList<Int>? = null,
        keyForAdIDFromNativeAdIdModelMap: String = activity.getString(R.string.ADLIB_CONST_APP),
        nativeAdFailedCallBack: (dataItem: AdDataModel?, position: Int) -> Unit = { _, _ -> },
        nativeAdLoadCallBack: (dataItem: AdDataModel?, position: Int) -> Unit = { _, _ -> },
        adFinishListener: AdFinishListener? = null
    ) {
        NativeAdHelper.loadAndShowNativeAdInList(
            activity = activity,
            actName = actName,
            shouldAddBackId = isAdEnable,
            isPriority = isShimmerVisible,
            adViewParent = nativeAdFrameLayout,
            listKey = nativeAdType,
            adDataModel = dataItem,
            index = position,
            layoutSequence = drawableDataList,
            nativeAdIdModelKey = keyForAdIDFromNativeAdIdModelMap,
            onAdDisplayedCallback = nativeAdFailedCallBack,
            requestListener = nativeAdLoadCallBack,
            adFinishListener = adFinishListener,
            isForSplashDialog = true
        )
    }

    /**
     * A banner load for list items. The dataItem and position pair is handed back unchanged to
     * loadCallback or failedCallback, so an adapter can tell which row finished.
     */
    fun loadBannerAdWithObject(
        activity: Activity,
        actName: String,
        bannerAdControl: String = activity.getString(R.string.ADLIB_CONST_ADAPTIVE_BANNER),
        isCollapsible: Boolean = false,
        isAdEnable: Boolean = true,
        isForExtraVariable: Boolean = false,
        bannerAdFrameLayout: FrameLayout,
        keyForAdIDFromBannerAdIdModelMap: String = activity.getString(R.string.ADLIB_CONST_APP),
        isShimmerVisible: Boolean = false,
        adLoadingCallback: AdFinishListener? = null,
        dataItem: AdDataModel? = null,
        position: Int = -1,
        loadCallback: ((dataItem: AdDataModel?, position: Int) -> Unit)? = null,
        failedCallback: ((dataItem: AdDataModel?, position: Int) -> Unit)? = null
    ) {
        // isAdEnable is passed as checkInternet and isForExtraVariable as loadBanner. The banner
        // is always requested with isFront true.
        BannerAdLoader.loadBannerWithCallbacks(
            activity = activity,
            isFront = true,
            screen = actName,
            placement = keyForAdIDFromBannerAdIdModelMap,
            loadedAdIdKey = bannerAdControl,
            collapsible = isCollapsible,
            checkInternet = isAdEnable,
            loadBanner = isForExtraVariable,
            containerLayout = bannerAdFrameLayout,
            showShimmerLayout = isShimmerVisible,
            adFinishListener = adLoadingCallback,
            adDataModel = dataItem,
            position = position,
            onLoadedCallback = loadCallback,
            onFailedCallback = failedCallback
        )
    }

    /**
     * Preloads a square banner into shared state without a container. A later loadPreBanner or
     * loadPreBannerWithoutRemove call is what places it on screen.
     */
    fun loadBannerAdview(
        activity: Activity,
        actName: String,
        isAdEnable: Boolean = true,
        keyForAdIDFromBannerAdIdModelMap: String = activity.getString(R.string.ADLIB_CONST_APP),
        adLoadingCallback: AdFinishListener? = null
    ) {
        BannerAdLoader.preloadSquareBannerAd(
            activity = activity,
            adFinishListener = adLoadingCallback,
            screen = actName,
            placement = keyForAdIDFromBannerAdIdModelMap,
            isFront = true,
            checkInternet = isAdEnable
        )
    }

    /**
     * Forwards an inline banner request with isInnerActivity fixed to true.
     * maxHeightIfInlineAdaptiveAd defaults to 50 and is passed on as heightDp.
     */
    fun loadInlineBannerAds(
        activity: Activity,
        actName: String,
        keyForAdIDFromBannerAdIdModelMap: String = activity.getString(R.string.ADLIB_CONST_APP),
        isAdEnable: Boolean = true,
        bannerAdFrameLayout: FrameLayout,
        maxHeightIfInlineAdaptiveAd: Int? = 50,
        isShimmerVisible: Boolean = false,
        adLoadingCallback: AdFinishListener? = null
    ) {
        sms.app.messages.app.message.box.message.me.ads2.loadBannerAd(
            activity = activity,
            isInnerActivity = true,
            actName = actName,
            keyForAdIDFromBannerAdIdModelMap = keyForAdIDFromBannerAdIdModelMap,
            isOnline = isAdEnable,
            bannerAdFrameLayout = bannerAdFrameLayout,
            heightDp = maxHeightIfInlineAdaptiveAd,
            showLoading = isShimmerVisible,
            callback = adLoadingCallback
        )
    }

    /**
     * Loads a native ad for one list row without showing it. The two callbacks are passed in the
     * same crossed pairing as in loadAndShowNativeAdInList.
     */
    fun loadNativeAdInList(
        activity: Activity,
        actName: String,
        isAdEnable: Boolean = true,
        dataWithNativeAd: AdDataModel?,
        position: Int,
        keyForAdIDFromNativeAdIdModelMap: String = activity.getString(R.string.ADLIB_CONST_APP),
        nativeAdFailedCallBack: (dataItem: AdDataModel?, position: Int) -> Unit = { _, _ -> },
        nativeAdLoadCallBack: (dataItem: AdDataModel?, position: Int) -> Unit = { _, _ -> },
        adFinishListener: AdFinishListener? = null
    ) {
        NativeAdHelper.loadNativeAdInList(
            activity = activity,
            actName = actName,
            isPriority = isAdEnable,
            adDataModel = dataWithNativeAd,
            index = position,
            nativeAdIdModelKey = keyForAdIDFromNativeAdIdModelMap,
            requestListener = nativeAdLoadCallBack,
            onAdDisplayedCallback = nativeAdFailedCallBack,
            adFinishListener = adFinishListener,
            isForSplashDialog = true
        )
    }

    /**
     * Starts an app-open load only when three conditions hold: the Application is an
     * AdModuleApplication, an open-ad ID model has been registered through setOpenAdIdModel, and
     * no loaded ad is waiting.
     */
    fun loadOpenAd(activity: Activity, application: Application) {

        val app = application as? AdModuleApplication ?: return

        val nativeAdId = AdModelRegistry.nativeAdModel
        if (nativeAdId == null) {
            return
        }

        val manager = app.appOpenAdManager
        // The condition covers both a missing manager and one without a usable ad. When the
        // manager itself is null, the safe call on the next line does nothing.
        if (manager == null || !manager.isAdAvailable()) {
            app.appOpenAdManager?.loadOpenAd(activity = activity)
        }
    }

    /**
     * Loads a banner through BannerAdLoader3 into the given container. That view is then
     * controlled by pauseOtherBannerAd, resumeOtherBannerAd and destroyOtherBannerAd.
     */
    fun loadOtherBanner(
        activity: Activity,
        actName: String,
        bannerAdControl: String = activity.getString(R.string.ADLIB_CONST_ADAPTIVE_BANNER),
        isAdEnable: Boolean = true,
        bannerAdFrameLayout: FrameLayout,
        keyForAdIDFromBannerAdIdModelMap: String = activity.getString(R.string.ADLIB_CONST_APP),
        adLoadingCallback: AdFinishListener? = null
    ) {
        BannerAdLoader3.loadBannerAd(
            activity = activity,
            firstItem = true,
            placement = actName,
            name = keyForAdIDFromBannerAdIdModelMap,
            size = bannerAdControl,
            enabled = isAdEnable,
            containerView = bannerAdFrameLayout,
            listener = adLoadingCallback
        )
    }

    /**
     * Moves the preloaded shared banner into flAd. It assumes loadBannerAdview or another load has
     * already filled BannerAdLoader.bannerAdView.
     */
    fun loadPreBanner(activity: Activity, flAd: FrameLayout) {
        flAd.removeAllViews()
        if (flAd.childCount > 0) {
            flAd.removeView(BannerAdLoader.bannerAdView)
        }
        flAd.addView(BannerAdLoader.bannerAdView)

        if (flAd.childCount > 0) {
            // post defers the load check until the layout has handled the newly added view. The
            // view is read again inside the runnable, so a banner cleared in the meantime is
            // skipped.
            flAd.post {
                val bannerView = BannerAdLoader.bannerAdView
                if (bannerView != null) {
                    onBannerAdLoadChecker(activity, bannerView, "", ResetAdStateAction.INSTANCE)
                }
            }
        }
    }

    /**
     * Same placement as loadPreBanner, but without the deferred load check. Any exception from
     * removing or adding views is swallowed, which can leave flAd empty.
     */
    fun loadPreBannerWithoutRemove(flAd: FrameLayout) {
        try {
            flAd.removeAllViews()
            flAd.addView(BannerAdLoader.bannerAdView)
        } catch (e: Exception) {
        }
    }

    /**
     * Forwards to the splash banner loader. The resulting view is the one controlled by the pause,
     * resume and destroy splash banner methods.
     */
    fun loadSplashBanner(
        activity: Activity,
        actName: String,
        bannerAdControl: String = activity.getString(R.string.ADLIB_CONST_ADAPTIVE_BANNER),
        isAdEnable: Boolean = true,
        bannerAdFrameLayout: FrameLayout,
        keyForAdIDFromBannerAdIdModelMap: String = activity.getString(R.string.ADLIB_CONST_APP),
        adLoadingCallback: AdFinishListener? = null
    ) {
        sms.app.messages.app.message.box.message.me.ads2.loadSplashBanner(
            activity = activity,
            isInnerActivity = true,
            categoryName = actName,
            bannerSize = bannerAdControl,
            actualKey = keyForAdIDFromBannerAdIdModelMap,
            isOnline = isAdEnable,
            bannerAdFrameLayout = bannerAdFrameLayout,
            callback = adLoadingCallback
        )
    }

    /**
     * Each enabled call replaces splashAppOpenManager with a fresh loader, dropping any earlier
     * one. Only the latest splash ad can then be checked or shown. With isAdEnable false the field
     * keeps its previous value.
     */
    fun loadSplashOpenAd(
        activity: Activity, actName: String, isAdEnable: Boolean = true,
        adFinishListener: AdFinishListener? = null
    ) {
        if (isAdEnable) {
            splashAppOpenManager = AppOpenAdLoader()
            splashAppOpenManager?.loadSplashOpenAd(
                context = activity,
                screen_name = actName,
                splash = true,
                listener = adFinishListener
            )
        }
    }

    /**
     * Detaches the app-open manager from the application. Afterwards isOpenAdLoaded returns false
     * and loadOpenAd cannot start a load until a manager is assigned again.
     */
    fun makeAppOpenManagerNull(activity: Activity) {
        val appOpenApp = activity.application as? AdModuleApplication
        appOpenApp?.appOpenAdManager = null
    }

    fun pauseOtherBannerAd() {
        BannerAdLoader3.bannerView?.pause()
    }

    fun pauseSplashBannerAd() {
        sms.app.messages.app.message.box.message.me.ads2.splashBannerView?.pause()
    }

    /**
     * The format comes from the registry's global status code, not from a per-call type.
     * Interstitial, reward and reward-interstitial each preload one kind. OPTION_AD_TYPE_BOTH
     * preloads a reward interstitial and then a reward ad. Any other code preloads nothing and
     * does not call adFinishListener.
     */
    fun preLoadFullScreenAd(
        activity: Activity,
        actName: String,
        keyForAdIDFromInterstitialAdIdModelMap: String = activity.getString(R.string.ADLIB_CONST_APP),
        wantToPreload: Boolean = true,
        adFinishListener: AdFinishListener? = null
    ) {
        val globalStatusCode = AdModelRegistry.getAdStatusCode(activity)

        when (globalStatusCode) {
            activity.resources.getInteger(R.integer.OPTION_AD_TYPE_INTERSTITIAL) -> {
                with(InterstitialAdManager) { activity.preloadInterstitialAd(
                    listener = adFinishListener,
                    actName = actName,
                    keyForAdIDFromInterstitialAdIdModelMap = keyForAdIDFromInterstitialAdIdModelMap,
                    fromHome = false,
                    backPressAd = wantToPreload
                ) }
            }

            activity.resources.getInteger(R.integer.OPTION_AD_TYPE_REWARD) -> {
                RewardAdManager.preloadRewardAd(
                    activity = activity,
                    actName = actName,
                    isFirstAd = true,
                    adFinishListener = adFinishListener
                )
            }

            activity.resources.getInteger(R.integer.OPTION_AD_TYPE_REWARD_INTERSTITIAL) -> {
                RewardInterstitialAdManager.preLoadRewardAd(
                    activity = activity,
                    placement = actName,
                    proceed = true, listener = adFinishListener
                )
            }

            // Both preloads share the same adFinishListener, so it can receive events from each of
            // the two loads.
            activity.resources.getInteger(R.integer.OPTION_AD_TYPE_BOTH) -> {
                RewardInterstitialAdManager.preLoadRewardAd(
                    activity = activity,
                    placement = actName,
                    proceed = true,
                    listener = adFinishListener
                )

                RewardAdManager.preloadRewardAd(
                    activity = activity,
                    actName = actName,
                    isFirstAd = true,
                    adFinishListener = adFinishListener
                )
            }
            else -> {}
        }
    }

    fun resumeOtherBannerAd() {
        BannerAdLoader3.bannerView?.resume()
    }

    fun resumeSplashBannerAd() {
        sms.app.messages.app.message.box.message.me.ads2.splashBannerView?.resume()
    }

    /**
     * Writes the flag into AdModelRegistry.adsEnabled, a shared registry value rather than
     * controller state.
     */
    fun setBackIdRequired(isBackIdRequired: Boolean): AdModuleController {
        AdModelRegistry.adsEnabled = isBackIdRequired
        return this
    }

    /**
     * Drops the shared reference used by loadPreBanner without destroying the view.
     * getExtraBannerAdView returns true afterwards.
     */
    fun setBannerAdExtraVariableAsNull() {
        BannerAdLoader.bannerAdView = null
    }

    /**
     * Each setter in this chain returns this so configuration can be written fluently. Each one
     * replaces the whole stored value rather than merging into it.
     */
    fun setBannerAdIdModelMap(map: Map<String, AdIdModel>): AdModuleController {
        AdModelRegistry.bannerAdModelMap = map
        return this
    }

    /**
     * Writes AdState.canShowAd, which the app-open flow reads elsewhere.
     */
    fun setCanShowOpenAd(valueOfOpenAd: Boolean): AdModuleController {
        AdState.canShowAd = valueOfOpenAd
        return this
    }

    /**
     * Only takes effect when called before initializeMobileAdsNetwork, because the IDs are read
     * inside that method's initialization callback.
     */
    fun setDeviceTestAdIds(testDeviceAdIDList: ArrayList<String>): AdModuleController {
        AdModelRegistry.pendingAdIds = testDeviceAdIDList
        return this
    }

    /**
     * Stores a five-string event callback in the registry for the loaders to report ad events
     * through.
     */
    fun setEvents(eventCallback: (String, String, String, String, String) -> Unit): AdModuleController {
        AdModelRegistry.fiveArgAction = eventCallback
        return this
    }

    /**
     * The Long and Int arguments of this six-argument event callback are nullable, so receivers
     * must handle missing values.
     */
    fun setEventsBundle(eventCallback: (String, String, Long?, String, Int?, String?) -> Unit): AdModuleController {
        AdModelRegistry.sixArgAction = eventCallback
        return this
    }

    /**
     * Replaces the registry's adModelMap with exactly three entries keyed by resource strings. The
     * debug flag is stored as a Boolean beside two strings.
     */
    fun setFaceBookAdData(
        context: Context,
        applicationId: String, clientToken: String,
        isDebugEnabled: Boolean
    ): AdModuleController {
        AdModelRegistry.adModelMap = mapOf(
            Pair(context.getString(R.string.ADLIB_CONST_FACEBOOK_APPLICATION_ID), applicationId),
            Pair(context.getString(R.string.ADLIB_CONST_FACEBOOK_CLIENT_TOKEN), clientToken),
            Pair(context.getString(R.string.ADLIB_CONST_IS_DEBUGGABLE), isDebugEnabled)
        )
        return this
    }

    /**
     * Every entry is written even when its value is null, so each key is present and readers get
     * null for any option the caller did not set.
     */
    fun setFullScreenAdDialogData(
        context: Context,
        dialogRootColor: Int? = null,
        textStyle: Int? = null,
        progressBarColor: Int? = null,
        drawableForVideoColor: Int? = null,
        drawableForVideoIcon: Int? = null
    ): AdModuleController {
        AdModelRegistry.rewardAdModelMap = mapOf(
            Pair(context.getString(R.string.ADLIB_CONST_DIALOG_TEXT_STYLE), textStyle),
            Pair(context.getString(R.string.ADLIB_CONST_DIALOG_ROOT_COLOR), dialogRootColor),
            Pair(context.getString(R.string.ADLIB_CONST_DIALOG_DRAWABLE_VIDEO), drawableForVideoIcon),
            Pair(context.getString(R.string.ADLIB_CONST_DIALOG_DRAWABLE_VIDEO_COLOR), drawableForVideoColor),
            Pair(context.getString(R.string.ADLIB_CONST_DIALOG_PROGRESSBAR_COLOR), progressBarColor)
        )
        return this
    }

    /**
     * Stored as AdModelRegistry.adTimeoutMillis. No unit conversion happens here, so the caller
     * must pass milliseconds.
     */
    fun setFullScreenTimeOutDuration(value: Long): AdModuleController {
        AdModelRegistry.adTimeoutMillis = value
        return this
    }

    fun setInterstitialAdIdModelMap(adIdModelMap: Map<String, AdIdModel>): AdModuleController {
        AdModelRegistry.interstitialAdModelMap = adIdModelMap
        return this
    }

    /**
     * Keeps the key in the map with a null value. setInterstitialAdNullAndRemoveKey removes the
     * key entirely.
     */
    fun setInterstitialAdNull(keyForAdIDFromInterstitialAdIdModelMap: String) {
        InterstitialAdManager.adDataModels[keyForAdIDFromInterstitialAdIdModelMap] = null
    }

    fun setInterstitialAdNullAndRemoveKey(keyForAdIDFromInterstitialAdIdModelMap: String) {
        InterstitialAdManager.adDataModels.remove(keyForAdIDFromInterstitialAdIdModelMap)
    }

    /**
     * Sets adsDisabled. initializeMobileAdsNetwork, loadOpenAd's callers, showBannerAdWithObjects,
     * showInlineBannerAdsInList, showNativeAdInList, showSplashOpenAd and
     * showInterstitialOrOpenAtSplash all check this flag.
     */
    fun setIsAppAdFree(isAppAdFree: Boolean): AdModuleController {
        AdModelRegistry.adsDisabled = isAppAdFree
        return this
    }

    /**
     * Writes the Facebook toggle into AdModelRegistry.adsInitialized.
     */
    fun setIsFaceBookAdsEnable(isFaceBookAdsEnable: Boolean): AdModuleController {
        AdModelRegistry.adsInitialized = isFaceBookAdsEnable
        return this
    }

    /**
     * Stored as showAds. In this class it only gates the error log in showNativeAdInList.
     */
    fun setIsProductionMode(value: Boolean): AdModuleController {
        AdModelRegistry.showAds = value
        return this
    }

    /**
     * Replaces the shared extra native object. Passing null clears it without touching
     * nativeAdExtraTag.
     */
    fun setNativeAdExtraObject(it: AdDataModel?) {
        nativeAdExtraObject = it
    }

    /**
     * Fonts are stored in appOpenAdModelMap. showNativeAdInList passes that map to NativeAdLayout.
     * Null IDs are stored as null entries.
     */
    fun setNativeAdFontFamilyMap(
        context: Context,
        titleFamilyFontResourceId: Int? = null,
        subTitleFamilyFontResourceId: Int? = null
    ): AdModuleController {
        AdModelRegistry.appOpenAdModelMap = mapOf(
            Pair(context.getString(R.string.ADLIB_CONST_NATIVE_TITLE_FONT), titleFamilyFontResourceId),
            Pair(context.getString(R.string.ADLIB_CONST_NATIVE_SUBTITLE_FONT), subTitleFamilyFontResourceId)
        )
        return this
    }

    fun setNativeAdIdModelMap(adIdModel: Map<String, AdIdModel>): AdModuleController {
        AdModelRegistry.nativeAdModelMap = adIdModel
        return this
    }

    /**
     * Cancels and clears the timeout timer only when a preloaded ad is present. If no ad is held,
     * any running timer is left alone.
     */
    fun setNativeAdObjectAsNullObject() {
        if (NativeAdLoader.preloadedNativeAd != null) {
            NativeAdLoader.preloadedNativeAd = null
            NativeAdLoader.timeoutTimer?.cancel()
            NativeAdLoader.timeoutTimer = null
        }
    }

    /**
     * Written to AdState.enabled, which governs whether an open ad is offered when the app
     * resumes.
     */
    fun setOpenAdEnableInOnResume(openAdEnableInOnResume: Boolean): AdModuleController {
        AdState.enabled = openAdEnableInOnResume
        return this
    }

    fun setOpenAdEventCallback(eventCallback: (String, String, Activity?, String?) -> Unit): AdModuleController {
        AdState.adEventTracker = eventCallback
        return this
    }

    /**
     * Stored as nativeAdModel. loadOpenAd checks this field and returns early while it is null.
     */
    fun setOpenAdIdModel(adIdModel: AdIdModel): AdModuleController {
        AdModelRegistry.nativeAdModel = adIdModel
        return this
    }

    /**
     * Activities in this list are stored in AdState.pendingActs for the open-ad logic to skip.
     */
    fun setOpenAdPreventedActivity(activityList: ArrayList<Class<*>>): AdModuleController {
        AdState.pendingActs = activityList
        return this
    }

    fun setOtherBannerAdIdModel(adIdModel: AdIdModel): AdModuleController {
        AdModelRegistry.bannerAdModel = adIdModel
        return this
    }

    fun setPreloadFullScreenAdName(preloadFullScreenAdName: String): AdModuleController {
        AdModelRegistry.adUnitKey = preloadFullScreenAdName
        return this
    }

    /**
     * Takes no argument and only ever sets adLoading to true; nothing in this class sets it back
     * to false.
     */
    fun setPreventOpenAdForSystemDialogAndShare(): AdModuleController {
        AdState.adLoading = true
        return this
    }

    fun setRewardAdIdModel(adIdModel: AdIdModel): AdModuleController {
        AdModelRegistry.rewardAdModel = adIdModel
        return this
    }

    fun setRewardIntAdIdModel(adIdModel: AdIdModel): AdModuleController {
        AdModelRegistry.rewardInterstitialAdModel = adIdModel
        return this
    }

    /**
     * Stored in the registry's appOpenAdModel field for the splash banner loader.
     */
    fun setSplashBannerAdIdModel(adIdModel: AdIdModel): AdModuleController {
        AdModelRegistry.appOpenAdModel = adIdModel
        return this
    }

    fun setSplashOpenAdIdModel(adIdModel: AdIdModel): AdModuleController {
        AdModelRegistry.splashOpenAdModel = adIdModel
        return this
    }

    /**
     * Stored as adsLoaded. showNativeAdInList passes it to NativeAdLayout as the system-font
     * option.
     */
    fun setSystemFontEnable(value: Boolean): AdModuleController {
        AdModelRegistry.adsLoaded = value
        return this
    }

    /**
     * Adds a ready banner view without detaching it from a previous parent. If that view is
     * already attached elsewhere, addView throws and the listener gets adFailed.
     */
    fun showBannerAdWithObjects(
        activity: Activity,
        actName: String,
        dataWithNativeAd: AdDataModel?,
        isAdEnable: Boolean,
        bannerAdFrameLayout: FrameLayout,
        adFinishListener: AdFinishListener?
    ) {
        try {
            if (!AdModelRegistry.adsDisabled && isAdEnable && dataWithNativeAd != null) {
                bannerAdFrameLayout.addView(dataWithNativeAd.mAdView)
            }
            // Runs whenever no exception occurred, including when ads are disabled or the item is
            // null and nothing was added.
            adFinishListener?.adLoaded()
        } catch (e: Exception) {
            adFinishListener?.adFailed()
        }
    }

    /**
     * The ad type is resolved from adControlType. An interstitial is shown at once if one is
     * cached under the key; otherwise one is loaded and shown from the wrapper's adFinished.
     * Reward and reward-interstitial are delegated directly. Any other code, including
     * OPTION_AD_TYPE_BOTH, matches no branch and adFinishListener is never called.
     */
    fun showFullScreenAd(
        activity: Activity,
        actName: String,
        keyForAdIDFromInterstitialAdIdModelMap: String = activity.getString(R.string.ADLIB_CONST_APP),
        adControlType: String,
        isAdEnable: Boolean = true,
        wantToPreload: Boolean = true,
        isLastAd: Boolean = false,
        adFinishListener: AdFinishListener
    ) {
        val adStatusCode = getAdType(activity = activity, adType = adControlType)
        when (adStatusCode) {
            activity.resources.getInteger(R.integer.OPTION_AD_TYPE_INTERSTITIAL) -> {
                if (InterstitialAdManager.hasLoadedAd(keyForAdIDFromInterstitialAdIdModelMap)) {
                    with(InterstitialAdManager) { activity.showInterstitialAd(
                        actName = actName,
                        keyForAdIDFromInterstitialAdIdModelMap = keyForAdIDFromInterstitialAdIdModelMap,
                        fromHome = false,
                        backPressAd = wantToPreload,
                        showInt = isAdEnable,
                        showLoadingBarDialog = isLastAd,
                        adFinishListener = adFinishListener
                    ) }
                } else {
                    // The wrapper passes adFailed, adException, adLoaded and adFreeOrDisabled
                    // straight through. Only adFinished is turned into a show call, and that show
                    // reports to the original listener.
                    val originalFinishListener = adFinishListener

                    // Shows the interstitial once the load started below has finished
                    val exactObjectListener = object : AdFinishListener() {
                        override fun adFailed() {
                            originalFinishListener.adFailed()
                        }

                        override fun adException() {
                            originalFinishListener.adException()
                        }

                        override fun adLoaded() {
                            originalFinishListener.adLoaded()
                        }

                        // Here adFinished means the preload completed, so the ad is shown now with
                        // backPressAd false. The original listener's own finish event then comes
                        // from that show call.
                        override fun adFinished() {
                            with(InterstitialAdManager) { activity.showInterstitialAd(
                                actName = actName,
                                keyForAdIDFromInterstitialAdIdModelMap = keyForAdIDFromInterstitialAdIdModelMap,
                                fromHome = false,
                                backPressAd = false,
                                showInt = isAdEnable,
                                showLoadingBarDialog = isLastAd,
                                adFinishListener = originalFinishListener
                            ) }
                        }

                        override fun adFreeOrDisabled() {
                            originalFinishListener.adFreeOrDisabled()
                        }
                    }

                    // wantToPreload is passed as backPressAd for this preload, while the show
                    // triggered from the wrapper always uses false.
                    with(InterstitialAdManager) { activity.preloadInterstitialAd(
                        listener = exactObjectListener,
                        actName = actName,
                        keyForAdIDFromInterstitialAdIdModelMap = keyForAdIDFromInterstitialAdIdModelMap,
                        fromHome = false,
                        backPressAd = wantToPreload
                    ) }
                }
            }

            // The reward ad is shown with isFirstAd true, and wantToPreload is passed as retry.
            activity.resources.getInteger(R.integer.OPTION_AD_TYPE_REWARD) -> {
                RewardAdManager.showRewardAd(
                    activity = activity,
                    listener = adFinishListener,
                    actName = actName,
                    isEnable = isAdEnable,
                    retry = wantToPreload,
                    isFirstAd = true
                )
            }

            // Goes through loadRewardAd, which takes care of both loading and showing: isAdEnable
            // is passed as showFirst and wantToPreload as shouldShow.
            activity.resources.getInteger(R.integer.OPTION_AD_TYPE_REWARD_INTERSTITIAL) -> {
                RewardInterstitialAdManager.loadRewardAd(
                    activity = activity,
                    listener = adFinishListener,
                    placement = actName,
                    showFirst = isAdEnable,
                    shouldShow = wantToPreload,
                    proceed = true
                )
            }
        }
    }

    /**
     * Shows an already loaded inline banner in a list cell, optionally behind a shimmer
     * placeholder. adLoaded fires whenever no exception occurs, even if no ad view was added.
     * Exceptions are reported as adFailed.
     */
    fun showInlineBannerAdsInList(
        activity: Activity,
        dataWithNativeAd: AdDataModel?,
        isAdEnable: Boolean = true,
        bannerAdFrameLayout: FrameLayout,
        isShimmerVisible: Boolean = true,
        maxHeightIfInlineAdaptiveAd: Int?,
        adFinishListener: AdFinishListener? = null
    ) {
        try {
            var shimmerLayout: ShimmerFrameLayout? = null

            if (isShimmerVisible) {
                // A null max height falls back to 50 dp for the placeholder.
                val shimmerHeightDp = maxHeightIfInlineAdaptiveAd ?: 50

                shimmerLayout = ShimmerFrameLayout(activity).apply {
                    layoutParams = FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    ).apply { gravity = Gravity.CENTER_HORIZONTAL }
                }

                // Placeholder height from maxHeightIfInlineAdaptiveAd
                val placeholderHeightPx = (shimmerHeightDp * activity.resources.displayMetrics.density).toInt()
                // Worked example: 50 dp on a screen with density 3.0 gives a placeholder 150 px
                // tall, at full width.
                val dummyView = View(activity).apply {
                    layoutParams = FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        placeholderHeightPx
                    ).apply { gravity = Gravity.CENTER_HORIZONTAL }
                    setBackgroundColor(ContextCompat.getColor(activity, R.color.ads_lib_shimmer_placeholder))
                }

                shimmerLayout.addView(dummyView)

                // The container is cleared only on the shimmer path. Without shimmer, an ad view
                // is added beside any views already there.
                bannerAdFrameLayout.removeAllViews()
                bannerAdFrameLayout.addView(shimmerLayout)

                shimmerLayout.startShimmer()
            }

            // --- Ad Load Logic ---
            if (!AdModelRegistry.adsDisabled && isAdEnable) {
                dataWithNativeAd?.mAdView?.let { adView ->
                    if (adView.parent != null) {
                        (adView.parent as ViewGroup).removeView(adView)
                    }

                    // The parent check above is needed because a View can have only one parent.
                    // Recycled list cells often pass a view still attached to an old cell, and
                    // addView would then throw.
                    bannerAdFrameLayout.addView(adView)

                    // The shimmer stays in the container but is stopped and hidden, so only the ad
                    // shows.
                    if (isShimmerVisible) {
                        shimmerLayout?.stopShimmer()
                        shimmerLayout?.hideView()
                    }
                }
            }

            adFinishListener?.adLoaded()
        } catch (e: Exception) {
            adFinishListener?.adFailed()
        }
    }

    /**
     * Splash sequence: go straight to adFinished after delayTimeIfAdIsNotEnable when offline or
     * ad-free. Otherwise load a banner (except for app-open), start the interstitial or app-open
     * load, and after delayTime show whatever has loaded. Must be called on a thread that has a
     * Looper.
     */
    fun showInterstitialOrOpenAtSplash(
        activity: Activity,
        actName: String,
        delayTime: Long,
        splashAdType: String,
        isBannerEnable: Boolean = true,
        keyForAdIDFromInterstitialAndBannerAdIdModelMap: String,
        bannerAdFrameLayout: FrameLayout?,
        delayTimeIfAdIsNotEnable: Long = 2000,
        adFinishListener: AdFinishListener
    ) {

        val connectivityManager = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Only Wi-Fi or cellular transports count as connected. Null capabilities, or a network
        // with neither transport, give false.
        val isConnected = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)?.let { capabilities ->
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || capabilities.hasTransport(
                NetworkCapabilities.TRANSPORT_CELLULAR
            )
        } ?: false

        if (!isConnected || AdModelRegistry.adsDisabled) {
            // With the default 2000, adFinished arrives two seconds later on the calling thread's
            // looper. myLooper()!! throws on a thread without a looper.
            Handler(Looper.myLooper()!!).postDelayed({ adFinishListener.adFinished() }, delayTimeIfAdIsNotEnable)
            return
        }

        val adStatusCode = getAdType(activity = activity, adType = splashAdType)

        // Every splash type except app-open also gets a banner, and only when a container was
        // supplied.
        if (adStatusCode != activity.resources.getInteger(R.integer.OPTION_AD_TYPE_APPOPEN)) {
            bannerAdFrameLayout?.let {
                loadBanner(
                    activity = activity,
                    actName = actName,
                    bannerAdControl = activity.getString(R.string.ADLIB_CONST_ADAPTIVE_BANNER),
                    bannerAdFrameLayout = it,
                    keyForAdIDFromBannerAdIdModelMap = keyForAdIDFromInterstitialAndBannerAdIdModelMap,
                    isAdEnable = isBannerEnable,
                    isCollapsible = false,
                    adLoadingCallback = null,
                    isForExtraVariable = false
                )
            }
        }

        when (adStatusCode) {
            activity.resources.getInteger(R.integer.OPTION_AD_TYPE_INTERSTITIAL) -> {
                // The preload is given no listener. Its outcome is observed only through the show
                // in onFinish, which reports to adFinishListener.
                loadInterstitialAd(
                    activity = activity,
                    actName = actName,
                    keyForAdIDFromInterstitialAdIdModelMap = keyForAdIDFromInterstitialAndBannerAdIdModelMap,
                    isFromSplash = true,
                    wantToLoadBackId = true,
                    isAdEnable = true,
                    adFinishListener = null
                )
            }

            activity.resources.getInteger(R.integer.OPTION_AD_TYPE_APPOPEN) -> {
                // Creates splashAppOpenManager, which showSplashOpenAd reads in onFinish. The
                // banner container is hidden because no banner is loaded for this type.
                loadSplashOpenAd(activity, actName)
                bannerAdFrameLayout?.hideView()
            }
        }

        // With interval equal to the total time, the ticks do nothing useful and only onFinish
        // matters. For example, delayTime 5000 tries to show the ad five seconds after the call,
        // whether or not loading has completed.
        object : CountDownTimer(delayTime, delayTime) {
            override fun onTick(millisUntilFinished: Long) {}

            override fun onFinish() {
                when (adStatusCode) {
                    activity.resources.getInteger(R.integer.OPTION_AD_TYPE_INTERSTITIAL) -> {
                        showInterstitialAd(
                            activity = activity,
                            actName = actName,
                            keyForAdIDFromInterstitialAdIdModelMap = keyForAdIDFromInterstitialAndBannerAdIdModelMap,
                            isFromSplash = true,
                            adFinishListener = adFinishListener
                        )
                    }

                    activity.resources.getInteger(R.integer.OPTION_AD_TYPE_APPOPEN) -> {
                        showSplashOpenAd(
                            activity = activity,
                            actName = actName,
                            openAdFinishCallback = adFinishListener
                        )
                    }

                    else -> {
                        // Splash types other than interstitial and app-open show nothing and
                        // finish right away when the timer ends.
                        adFinishListener.adFinished()
                    }
                }
            }
        }.start()
    }

    /**
     * Builds a native layout into the container and fills it from the item's ad, or shows a
     * shimmer when the ad is absent. adLoaded fires in both cases. When disabled, the container is
     * hidden and adFreeOrDisabled is called. Exceptions hide the container and report adException.
     */
    fun showNativeAdInList(
        activity: Activity,
        actName: String,
        dataWithNativeAd: AdDataModel?,
        isAdEnable: Boolean = true,
        isShimmerVisible: Boolean = true,
        drawableDataList: ArrayList<Int>? = null,
        nativeAdType: String = activity.getString(R.string.ADLIB_CONST_APP),
        nativeAdFrameLayout: FrameLayout,
        adFinishListener: AdFinishListener? = null
    ) {
        try {
            if (!AdModelRegistry.adsDisabled && isAdEnable) {
                // The layout gets the system-font flag and the font map stored by
                // setSystemFontEnable and setNativeAdFontFamilyMap.
                val binding = NativeAdLayout(
                    activity, nativeAdType, isShimmerVisible, AdModelRegistry.adsLoaded,
                    drawableDataList,
                    AdModelRegistry.appOpenAdModelMap
                )
                nativeAdFrameLayout.showView()
                nativeAdFrameLayout.removeAllViews()
                // The asset views are assigned to the native ad view before the populator runs, so
                // it finds headline, body, media and other slots already registered.
                binding.mainNativeAdView?.headlineView = binding.titleTextView
                binding.mainNativeAdView?.bodyView = binding.descriptionTextView
                binding.mainNativeAdView?.callToActionView = binding.callToActionButton
                binding.mainNativeAdView?.mediaView = binding.mediaView
                binding.mainNativeAdView?.iconView = binding.iconImageView
                binding.mainNativeAdView?.storeView = binding.storeTextView
                binding.mainNativeAdView?.starRatingView = binding.starRatingTextView
                binding.mainNativeAdView?.advertiserView = binding.advertiserTextView
                binding.mainNativeAdView?.priceView = binding.priceTextView
                nativeAdFrameLayout.addView(binding)

                val nativeAd = dataWithNativeAd?.mNativeAd
                when {
                    nativeAd == null -> {
                        // A row whose ad has not arrived keeps showing the shimmer, and adLoaded
                        // is still reported below.
                        binding.showShimmer()
                    }

                    else -> {
                        binding.hideShimmer()
                        NativeAdPopulator.populateNativeAdView(activity, nativeAd, binding)
                    }
                }
                adFinishListener?.adLoaded()

                // The shared extra object and its tag are cleared only when they were stored for
                // this same screen name. Otherwise they remain for their own screen.
                if (nativeAdExtraObject?.oldActName == actName) {
                    nativeAdExtraObject = null
                    nativeAdExtraTag = null
                }
            } else {
                nativeAdFrameLayout.hideView()
                adFinishListener?.adFreeOrDisabled()
            }
        } catch (e: Exception) {
            nativeAdFrameLayout.hideView()
            val msg = "showNativeAdInList : " + e.message
            // The error is logged only when production mode was set true through
            // setIsProductionMode.
            if (AdModelRegistry.showAds) {
                Log.e("AdLibrary_error", msg)
            }
            adFinishListener?.adException()
        }
    }

    /**
     * isAdEnable false finishes at once with adFinished. Otherwise it needs the loader from
     * loadSplashOpenAd: without an available ad, or when ads are disabled, it reports
     * adFreeOrDisabled. Exceptions report adException.
     */
    fun showSplashOpenAd(
        activity: Activity,
        isAdEnable: Boolean = true, actName: String,
        openAdFinishCallback: AdFinishListener
    ) {
        if (isAdEnable) {
            splashAppOpenManager?.let {
                try {
                    if (!AdModelRegistry.adsDisabled && it.isAdAvailable()) {
                        // The callback is attached before show() so that events from this showing,
                        // such as dismissal or failure, reach openAdFinishCallback through
                        // AppOpenFullScreenCallback.
                        it.appOpenAd?.fullScreenContentCallback =
                            AppOpenFullScreenCallback(
                                it,
                                actName,
                                openAdFinishCallback
                            )
                        it.appOpenAd?.show(activity)
                    } else {
                        openAdFinishCallback.adFreeOrDisabled()
                    }
                } catch (e: Exception) {
                    openAdFinishCallback.adException()
                }
            }
        } else {
            openAdFinishCallback.adFinished()
        }
    }

    /**
     * True only when the item already holds a loaded native ad object.
     */
    fun getNativeADItemIsLoaded(item: AdDataModel): Boolean {
        if (item.mNativeAd != null) return true
        return false
    }


    fun isDataSet(): Boolean {
        return dataSet
    }

    /**
     * Reports whether InterstitialAdManager holds a ready ad under this key. showFullScreenAd runs
     * the same check to decide between showing now and loading first.
     */
    fun isInterstitialAdLoaded(keyForAdIDFromInterstitialAdIdModelMap: String): Boolean {
        return InterstitialAdManager.hasLoadedAd(keyForAdIDFromInterstitialAdIdModelMap)
    }

    /**
     * False both when no splash loader exists and when the loader has no usable ad.
     */
    fun isSplashOpenAdAvailable(): Boolean = splashAppOpenManager?.isAdAvailable() == true

    /**
     * Direct banner load into a container. showInterstitialOrOpenAtSplash also uses it, with
     * adaptive size and no callback.
     */
    fun loadBanner(
        activity: Activity,
        actName: String,
        bannerAdControl: String = activity.getString(R.string.ADLIB_CONST_ADAPTIVE_BANNER),
        isCollapsible: Boolean = false,
        isAdEnable: Boolean = true,
        isForExtraVariable: Boolean = false,
        bannerAdFrameLayout: FrameLayout,
        keyForAdIDFromBannerAdIdModelMap: String = activity.getString(R.string.ADLIB_CONST_APP),
        isShimmerVisible: Boolean = false,
        adLoadingCallback: AdFinishListener? = null
    ) {
        with(BannerAdLoader) { activity.loadBannerAd(
            actName = actName,
            bannerAdControl = bannerAdControl,
            collapsible = isCollapsible,
            checkInternet = isAdEnable,
            loadBanner = isForExtraVariable,
            bannerAdFrameLayout = bannerAdFrameLayout,
            keyForAdIDFromBannerAdIdModelMap = keyForAdIDFromBannerAdIdModelMap,
            showShimmerLayout = isShimmerVisible,
            adFinishListener = adLoadingCallback
        ) }
    }

    /**
     * Loads an inline banner into a list item. position is passed as viewType, loadCallback as
     * typeCallback and failedCallback as listCallback.
     */
    fun loadInlineBannerAdsInList(
        activity: Activity,
        actName: String,
        keyForAdIDFromBannerAdIdModelMap: String = activity.getString(R.string.ADLIB_CONST_APP),
        isAdEnable: Boolean = true,
        adLoadingCallback: AdFinishListener? = null,
        dataWithBannerInlineAd: AdDataModel? = null,
        position: Int = -1,
        maxHeightIfInlineAdaptiveAd: Int?,
        loadCallback: ((dataItem: AdDataModel?, position: Int) -> Unit)? = null,
        failedCallback: ((dataItem: AdDataModel?, position: Int) -> Unit)? = null
    ) {
        sms.app.messages.app.message.box.message.me.ads2.loadInlineBannerAd(
            activity = activity,
            actName = actName,
            keyForAdIDFromBannerAdIdModelMap = keyForAdIDFromBannerAdIdModelMap,
            isOnline = isAdEnable,
            isInnerActivity = true,
            callback = adLoadingCallback,
            adDataModel = dataWithBannerInlineAd,
            viewType = position,
            heightDp = maxHeightIfInlineAdaptiveAd,
            typeCallback = loadCallback,
            listCallback = failedCallback
        )
    }

    /**
     * With isAdEnable false it returns before loading, so adFinishListener is never called.
     */
    fun loadInterstitialAd(
        activity: Activity,
        actName: String,
        keyForAdIDFromInterstitialAdIdModelMap: String = activity.getString(R.string.ADLIB_CONST_APP),
        isFromSplash: Boolean = false,
        wantToLoadBackId: Boolean = true,
        isAdEnable: Boolean = true,
        adFinishListener: AdFinishListener? = null
    ) {

        if (!isAdEnable) return

        with(InterstitialAdManager) { activity.preloadInterstitialAd(
            listener = adFinishListener,
            actName = actName,
            keyForAdIDFromInterstitialAdIdModelMap = keyForAdIDFromInterstitialAdIdModelMap,
            fromHome = isFromSplash,
            backPressAd = wantToLoadBackId
        ) }
    }

    /**
     * Preloads a native ad into NativeAdLoader. showNative and showBannerOrNativeAd can use it
     * when their preload flag is true, and setNativeAdObjectAsNullObject discards it.
     */
    fun preLoadNative(
        activity: Activity,
        actName: String,
        keyForAdIDFromNativeAdIdModelMap: String = activity.getString(R.string.ADLIB_CONST_APP),
        wantToPreload: Boolean = true,
        adFinishListener: AdFinishListener? = null
    ) {
        NativeAdLoader.preloadNativeAd(
            activity = activity,
            actName = actName,
            keyForAdIDFromNativeAdIdModelMap = keyForAdIDFromNativeAdIdModelMap,
            fromPreload = wantToPreload,
            onNativeAdFinished = adFinishListener
        )
    }

    fun setDataSet(): AdModuleController {
        dataSet = true
        return this
    }

    /**
     * The code resolved from adType selects a banner load for the four banner codes or a native
     * show for the three native codes. Any other code does nothing and no callback runs. For
     * banners, adType itself is passed as the banner size control.
     */
    fun showBannerOrNativeAd(
        activity: Activity,
        actName: String,
        adType: String,
        isCollapsible: Boolean = false,
        isAdEnable: Boolean = true,
        isForOtherVariable: Boolean = false,
        wantedToUsePreload: Boolean = true,
        nativeAdType: String,
        bannerAdFrameLayout: FrameLayout,
        drawableDataList: ArrayList<Int>? = null,
        keyForAdIDFromBannerAndNativeAdIdModelMap: String = activity.getString(R.string.ADLIB_CONST_APP),
        isShimmerVisible: Boolean = false,
        adLoadingCallback: AdFinishListener? = null
    ) {
        val adStatusCode = getAdType(activity = activity, adType = adType)
        when (adStatusCode) {
            activity.resources.getInteger(R.integer.OPTION_AD_TYPE_BANNER),
            activity.resources.getInteger(R.integer.OPTION_AD_TYPE_ADAPTIVE_BANNER),
            activity.resources.getInteger(R.integer.OPTION_AD_TYPE_LARGE_BANNER),
            activity.resources.getInteger(R.integer.OPTION_AD_TYPE_SQUARE_BANNER) -> {
                with(BannerAdLoader) { activity.loadBannerAd(
                    actName = actName,
                    bannerAdControl = adType,
                    collapsible = isCollapsible,
                    checkInternet = isAdEnable,
                    loadBanner = isForOtherVariable,
                    bannerAdFrameLayout = bannerAdFrameLayout,
                    keyForAdIDFromBannerAdIdModelMap = keyForAdIDFromBannerAndNativeAdIdModelMap,
                    showShimmerLayout = isShimmerVisible,
                    adFinishListener = adLoadingCallback
                ) }
            }

            // The same container receives the native ad, and wantedToUsePreload decides whether a
            // preloaded ad from preLoadNative may be used.
            activity.resources.getInteger(R.integer.OPTION_AD_TYPE_BIG_NATIVE),
            activity.resources.getInteger(R.integer.OPTION_AD_TYPE_MEDIUM_NATIVE),
            activity.resources.getInteger(R.integer.OPTION_AD_TYPE_SMALL_NATIVE) -> {
                NativeAdLoader.showNativeAd(
                    activity = activity,
                    actName = actName,
                    isNetworkConnected = isAdEnable,
                    loadingShimmeredNativeAd = isShimmerVisible,
                    showPreloadedNativeAd = wantedToUsePreload,
                    nativeAdFrameLayout = bannerAdFrameLayout,
                    onNativeAdFinished = adLoadingCallback,
                    nativeAdType = nativeAdType,
                    certainNativeAdXmlList = drawableDataList,
                    keyForAdIDFromNativeAdIdModelMap = keyForAdIDFromBannerAndNativeAdIdModelMap
                )
            }
        }
    }

    /**
     * Shows a cached interstitial. isFromSplash is passed as fromHome and isLastAd decides whether
     * a loading dialog is shown.
     */
    fun showInterstitialAd(
        activity: Activity,
        actName: String,
        keyForAdIDFromInterstitialAdIdModelMap: String = activity.getString(R.string.ADLIB_CONST_APP),
        isFromSplash: Boolean = false,
        wantToLoadBackId: Boolean = true,
        isAdEnable: Boolean = true,
        isLastAd: Boolean = false,
        adFinishListener: AdFinishListener
    ) {
        with(InterstitialAdManager) { activity.showInterstitialAd(
            actName = actName,
            keyForAdIDFromInterstitialAdIdModelMap = keyForAdIDFromInterstitialAdIdModelMap,
            fromHome = isFromSplash,
            backPressAd = wantToLoadBackId,
            showInt = isAdEnable,
            showLoadingBarDialog = isLastAd,
            adFinishListener = adFinishListener
        ) }
    }

    /**
     * Thin forward to NativeAdLoader.showNativeAd. isAdEnable is passed as the network-connected
     * flag and wantToUsePreloaded controls use of an ad from preLoadNative.
     */
    fun showNative(
        activity: Activity,
        actName: String,
        isAdEnable: Boolean = true,
        isShimmerVisible: Boolean = true,
        wantToUsePreloaded: Boolean = true,
        nativeAdType: String,
        drawableDataList: ArrayList<Int>? = null,
        nativeAdFrameLayout: FrameLayout,
        adFinishListener: AdFinishListener? = null,
        keyForAdIDFromNativeAdIdModelMap: String = activity.getString(R.string.ADLIB_CONST_APP)
    ) {
        NativeAdLoader.showNativeAd(
            activity = activity,
            actName = actName,
            isNetworkConnected = isAdEnable,
            loadingShimmeredNativeAd = isShimmerVisible,
            showPreloadedNativeAd = wantToUsePreloaded,
            keyForAdIDFromNativeAdIdModelMap = keyForAdIDFromNativeAdIdModelMap,
            certainNativeAdXmlList = drawableDataList,
            nativeAdFrameLayout = nativeAdFrameLayout,
            onNativeAdFinished = adFinishListener,
            nativeAdType = nativeAdType
        )
    }
}
