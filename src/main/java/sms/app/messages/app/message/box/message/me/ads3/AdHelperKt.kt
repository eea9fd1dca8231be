/*
 * Configures one ad library controller and wraps its load and show calls for the app's screens.
 * initAdIds fills the controller's ad-unit ids and maps from remote config, using string resources
 * as fallbacks. setupAdModule sets the ad-free state, the activities where open ads are blocked,
 * the event sinks and the third-party ad data. Each wrapper turns AdFinishListener events into a
 * true or false result through loadResultListener or showResultListener, then calls the caller's
 * plain callbacks. The two network guards and the two JSON template builders work on their own and
 * share no state besides the controller.
 */
@file:JvmName("AdHelperKt")

package sms.app.messages.app.message.box.message.me.ads3

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import android.widget.FrameLayout
import com.selrabex.common.utilities.ads.AdModuleController
import com.selrabex.common.utilities.ads.model.AdDataModel
import com.selrabex.common.utilities.ads.model.AdIdModel
import com.selrabex.common.utilities.subscription.activity.PayWallActivity
import sms.app.messages.app.message.box.message.base_module.ads_prefix.AdInListDataModel
import sms.app.messages.app.message.box.message.me.R
import sms.app.messages.app.message.box.message.me.appsupport.UiPreferences
import com.selrabex.common.utilities.ads.all_ads.interstitial.AdFinishListener
import androidx.core.content.ContextCompat
import sms.app.messages.app.message.box.message.me.analytics.FirebaseManager
import kotlin.Pair
import sms.app.messages.app.message.box.message.me.maps.MapFactory
import sms.app.messages.app.message.box.message.me.firebase.FirebaseBootstrap
import sms.app.messages.app.message.box.message.me.ads.AdsInitializer

/**
 * Builds every AdIdModel from remote config strings. Each firstId falls back through ifEmpty to a
 * string resource when the config value is empty, and most backIds come from AdIdResolver. The map
 * keys are the lookup keys that later calls pass as their "from" or keyFor... argument: "spl",
 * "inl", "exit", "home", "compose" and the ADLIB_CONST_APP resource. For example, both list
 * loaders pass "inl", so renaming a key here breaks every lookup that uses it.
 */
fun Context.initAdIds() {
    // Any exception while reading or converting the config value drops to 10000, for example text
    // that is not a whole number. The result is applied by setFullScreenTimeOutDuration as the
    // last step of the chain.
    val timeout = try {
        FirebaseBootstrap.getConfigString("reward_ad_timeout").toLong()
    } catch (e: Exception) {
        10000L
    }

    // Open Ads
    getAdModuleController()
        .setBackIdRequired(run {
            // Builder arguments are evaluated in chain order, so AdsInitializer.initialize() runs
            // before this flag is read. The same call runs again before the flag at the
            // setOpenAdEnableInOnResume step.
            AdsInitializer.initialize()
            FirebaseManager.getFirebaseConfigBoolean("app_back_id_required")
        })
        .setOpenAdIdModel(
            AdIdModel(
                firstId = FirebaseBootstrap.getConfigString("adid_app_open").ifEmpty { getString(R.string.adid_app_open) },
                backId = AdIdResolver.getAppOpenBackAdId(this)
            )
        )
        .setOpenAdEnableInOnResume(run {
            AdsInitializer.initialize()
            FirebaseManager.getFirebaseConfigBoolean("enable_appopen_on_resume")
        })
        .setBannerAdIdModelMap(
            MapFactory.createMap(
                Pair("spl", AdIdModel(
                    firstId = FirebaseBootstrap.getConfigString("adid_banner_splash").ifEmpty { getString(R.string.adid_banner_splash) },
                    backId = AdIdResolver.getBannerBackAdId(this)
                )),
                Pair(resources.getString(R.string.ADLIB_CONST_APP), AdIdModel(
                    firstId = FirebaseBootstrap.getConfigString("adid_banner").ifEmpty { getString(R.string.adid_banner) },
                    backId = AdIdResolver.getBannerBackAdId(this)
                )),
                Pair("exit", AdIdModel(
                    firstId = FirebaseBootstrap.getConfigString("adid_banner_exit").ifEmpty { getString(R.string.adid_native_exit) },
                    backId = AdIdResolver.getBannerBackAdId(this)
                )),
                Pair("home", AdIdModel(
                    firstId = FirebaseBootstrap.getConfigString("adid_home_banner").ifEmpty { getString(R.string.adid_home_banner) },
                    backId = AdIdResolver.getBannerBackAdId(this)
                )),
                Pair("inl", AdIdModel(
                    firstId = FirebaseBootstrap.getConfigString("adid_banner_inline").ifEmpty { getString(R.string.adid_banner_inline) },
                    backId = AdIdResolver.getBannerBackAdId(this)
                )),
            )
        )
        .setInterstitialAdIdModelMap(
            MapFactory.createMap(
                Pair(resources.getString(R.string.ADLIB_CONST_APP), AdIdModel(
                    firstId = FirebaseBootstrap.getConfigString("adid_interstitial").ifEmpty { getString(R.string.admob_interestial) },
                    backId = AdIdResolver.getInterstitialBackAdId(this)
                )),
                Pair("spl", AdIdModel(
                    firstId = FirebaseBootstrap.getConfigString("adid_interstitial_splash").ifEmpty { getString(R.string.admob_interestial_splash) },
                    backId = AdIdResolver.getInterstitialBackAdId(this)
                )),
                Pair("capp", AdIdModel(
                    firstId = FirebaseBootstrap.getConfigString("adid_interstitial_capping").ifEmpty { getString(R.string.adid_interstitial_capping) },
                    backId = ""
                )),
            )
        )
        .setSplashOpenAdIdModel(
            AdIdModel(
                firstId = FirebaseBootstrap.getConfigString("adid_app_open_splash").ifEmpty { getString(R.string.admob_app_open_splash) },
                backId = AdIdResolver.getAppOpenBackAdId(this)
            )
        )
        .setNativeAdIdModelMap(
            MapFactory.createMap(
                Pair(resources.getString(R.string.ADLIB_CONST_APP), AdIdModel(
                    firstId = FirebaseBootstrap.getConfigString("adid_native").ifEmpty { getString(R.string.adid_native) },
                    backId = AdIdResolver.getNativeBackAdId(this)
                )),
                Pair("inl", AdIdModel(
                    firstId = FirebaseBootstrap.getConfigString("adid_native_list").ifEmpty { getString(R.string.adid_native_list) },
                    backId = AdIdResolver.getNativeBackAdId(this)
                )),
                Pair("exit", AdIdModel(
                    firstId = FirebaseBootstrap.getConfigString("adid_native_exit").ifEmpty { getString(R.string.adid_native_exit) },
                    backId = AdIdResolver.getNativeBackAdId(this)
                )),
                Pair("compose", AdIdModel(
                    firstId = FirebaseBootstrap.getConfigString("adid_compose_native").ifEmpty { getString(R.string.adid_compose_native) },
                    backId = AdIdResolver.getNativeBackAdId(this)
                )),
            )
        )
        .setRewardAdIdModel(
            AdIdModel(
                firstId = FirebaseBootstrap.getConfigString("adid_reward").ifEmpty { getString(R.string.adid_reward) },
                backId = FirebaseBootstrap.getConfigString("back_adid_reward").ifEmpty { getString(R.string.back_adid_reward) }
            )
        )
        .setFullScreenTimeOutDuration(timeout)
}

// AdModuleController with controls
fun getAdModuleController(): AdModuleController = AdModuleController.with()

/** Reports a banner or native ad call as shown (adLoaded) or not (failed, exception, ad-free or disabled). */
private fun loadResultListener(onResult: (Boolean) -> Unit) = object : AdFinishListener() {
    // Only adLoaded counts as shown, and the three failure events all report false. Any event not
    // overridden here keeps AdFinishListener's own behaviour.
    override fun adLoaded() = onResult(true)
    override fun adFailed() = onResult(false)
    override fun adException() = onResult(false)
    override fun adFreeOrDisabled() = onResult(false)
}

/** Reports a full-screen ad call as shown once it finished (adFinished) or not (failed, exception, ad-free or disabled). */
private fun showResultListener(onResult: (Boolean) -> Unit) = object : AdFinishListener() {
    // Differs from loadResultListener in one way: success is reported on adFinished instead of
    // adLoaded. The same three events still report false.
    override fun adFinished() = onResult(true)
    override fun adFailed() = onResult(false)
    override fun adException() = onResult(false)
    override fun adFreeOrDisabled() = onResult(false)
}

// Ads banner loading
fun loadBanner(
    activity: Activity, activityName: String?, bannerAdControl: String = activity.resources.getString(R.string.ADLIB_CONST_ADAPTIVE_BANNER),
    isAdaptive: Boolean = true, bannerAdFrameLayout: FrameLayout, isAddHorizontally: Boolean = false,
    bannerAdFrom: String = activity.resources.getString(R.string.ADLIB_CONST_APP), isParallel: Boolean = false,
    adFailedListener: () -> Unit = {}, adFinishListener: () -> Unit = {},
) {
    // Arguments are mapped onto differently named controller parameters: isAdaptive goes to
    // isAdEnable and isAddHorizontally goes to isShimmerVisible. A null activityName becomes an
    // empty string, and isCollapsible is always false. When isParallel is true, adFinishListener
    // runs whether or not the banner showed. So adFailedListener runs only when isParallel is
    // false and the load did not succeed.
    getAdModuleController().loadBanner(
        activity = activity, actName = activityName.orEmpty(), bannerAdControl = bannerAdControl,
        isCollapsible = false, isAdEnable = isAdaptive, bannerAdFrameLayout = bannerAdFrameLayout,
        keyForAdIDFromBannerAdIdModelMap = bannerAdFrom, isShimmerVisible = isAddHorizontally,
        adLoadingCallback = loadResultListener { isAdShown ->
            if (isAdShown || isParallel) adFinishListener() else adFailedListener()
        }
    )
}

// Ads inline banner in list
fun showInlineBannerInList(
    activity: Activity, adDataModel: AdDataModel?, onViewChanged: Boolean = true, showAlternate: Boolean = false,
    frameLayout: FrameLayout?, defaultLayout: Int? = 50, adItemCallback: AdFinishListener? = null,
) {
    // A null frameLayout makes the Elvis return leave the function before the controller is
    // called. Nothing is shown and adItemCallback is never invoked.
    getAdModuleController().showInlineBannerAdsInList(
        activity, adDataModel, onViewChanged, frameLayout ?: return, showAlternate, defaultLayout, adItemCallback
    )
}

/** The form the Java list adapters call: the frame and listener come before the banner height. */
fun showInlineBannerInList(
    activity: Activity, adDataModel: AdDataModel?, onViewChanged: Boolean, frameLayout: FrameLayout?,
    adItemCallback: AdFinishListener?, defaultLayout: Int,
) = showInlineBannerInList(activity, adDataModel, onViewChanged, false, frameLayout, defaultLayout, adItemCallback)

// Inline banner in list load
fun loadInlineBannerInList(
    activity: Activity, actName: String, isAdaptive: Boolean, adDataModel: AdInListDataModel?, position: Int,
    onAdStatus: ((AdInListDataModel, Int) -> Any?)?, onAdBannerBindCallback: ((AdInListDataModel, Int) -> Any?)?,
) {
    // Always reads the "inl" banner entry registered in initAdIds and caps the inline adaptive
    // height at 50. A null adDataModel is passed on as null. Each item the library returns is
    // wrapped in a new AdInListDataModel before it reaches a callback, and a null item skips the
    // callback. Load success goes to onAdBannerBindCallback and failure goes to onAdStatus.
    getAdModuleController().loadInlineBannerAdsInList(
        activity = activity, actName = actName,
        keyForAdIDFromBannerAdIdModelMap = "inl", isAdEnable = isAdaptive, dataWithBannerInlineAd = adDataModel?.adDataModel, position = position,
        maxHeightIfInlineAdaptiveAd = 50, loadCallback = { dataItem, index -> dataItem?.let { onAdBannerBindCallback?.invoke(AdInListDataModel(it), index) } },
        failedCallback = { dataItem, index -> dataItem?.let { onAdStatus?.invoke(AdInListDataModel(it), index) } }
    )
}

// Inline Native ads in list
fun showNativeInList(
    activity: Activity, categoryId: String?, adDataModel: AdInListDataModel?, nativeAdType: String, frameLayout: FrameLayout?,
) {
    // This callback does nothing, so whatever loadResultListener reports, the caller of
    // showNativeInList gets no notice of the outcome.
    val adFinishCallback: () -> Unit = {}
    // Ads are always enabled, shimmer is always on and no drawable list is passed. As in
    // showInlineBannerInList, a null frameLayout returns before the controller is called.
    getAdModuleController().showNativeAdInList(
        activity, categoryId.orEmpty(), adDataModel?.adDataModel, isAdEnable = true, isShimmerVisible = true,
        drawableDataList = null, nativeAdType = nativeAdType, nativeAdFrameLayout = frameLayout ?: return,
        adFinishListener = loadResultListener { adFinishCallback() }
    )
}

/**
 * Native counterpart of loadInlineBannerInList, using the same "inl" key, this time looked up in
 * the native map from initAdIds. It uses the same null-skipping rewrap. Failure goes to onAdStatus
 * and load goes to onAdNativeBindCallback.
 */
fun loadNativeInList(
    activity: Activity, actName: String, isAdaptive: Boolean, adDataModel: AdInListDataModel?, position: Int,
    onAdStatus: ((AdInListDataModel, Int) -> Any?)?, onAdNativeBindCallback: ((AdInListDataModel, Int) -> Any?)?,
) {
    getAdModuleController().loadNativeAdInList(
        activity = activity, actName = actName, isAdEnable = isAdaptive,
        dataWithNativeAd = adDataModel?.adDataModel, position = position,
        keyForAdIDFromNativeAdIdModelMap = "inl",
        nativeAdFailedCallBack = { dataItem, index -> dataItem?.let { onAdStatus?.invoke(AdInListDataModel(it), index) } },
        nativeAdLoadCallBack = { dataItem, index -> dataItem?.let { onAdNativeBindCallback?.invoke(AdInListDataModel(it), index) } }
    )
}

// Simple interstitial ad
fun showInterstitial(
    activity: Activity, categoryId: String?,
    adFrom: String = activity.resources.getString(R.string.ADLIB_CONST_APP), isForceReload: Boolean = false,
    forShowOnLoad: Boolean = true, isResume: Boolean = false,
    isPriority: Boolean = false, isCounted: Boolean = true, onAdClicked: (() -> Unit)?, failedCallback: () -> Unit = {},
) {
    // Arguments are positional, and the controller takes isCounted before forShowOnLoad, the
    // reverse of this function's parameter order. Reordering either side would silently swap the
    // two flags. When isPriority is true, onAdClicked runs even after a failure or an ad-free
    // skip, so failedCallback runs only when isPriority is false and no ad finished.
    getAdModuleController().showInterstitialAd(
        activity, categoryId.orEmpty(), adFrom, isForceReload, isCounted, forShowOnLoad, isResume,
        showResultListener { isAdShown ->
            if (isAdShown || isPriority) onAdClicked?.invoke() else failedCallback()
        }
    )
}

fun loadInterstitialAd(
    activity: Activity, categoryId: String?,
    adFrom: String = activity.resources.getString(R.string.ADLIB_CONST_APP), isCounted: Boolean = true,
    isPriority: Boolean = true,
) {
    // The fourth argument is always false. isPriority defaults to true here, unlike
    // showInterstitial, where it defaults to false, so a bare call from each function behaves
    // differently.
    getAdModuleController().loadInterstitialAd(activity, categoryId.orEmpty(), adFrom, false, isPriority, isCounted)
}

// Native ad with default options
fun showNativeAdDefault(
    activity: Activity, categoryId: String?, isAdaptive: Boolean = true, isVideoOption: Boolean = true,
    layoutName: String, screenName: String = activity.resources.getString(R.string.ADLIB_CONST_APP), frameLayout: FrameLayout,
    adFinishCallback: () -> Unit = {}, adFailedCallback: () -> Unit = {},
) {
    // Forwards with showAdOnLoaded true and a null list for showNative2's frameLayout parameter.
    // layoutName becomes nativeAdType and screenName becomes adFrom.
    showNative2(
        activity, categoryId, isAdaptive, isVideoOption, layoutName, true,
        screenName, null, frameLayout, adFinishCallback, adFailedCallback
    )
}

fun showNative2(
    activity: Activity, categoryId: String?, isAdaptive: Boolean, isVideoOption: Boolean,
    nativeAdType: String, showAdOnLoaded: Boolean, adFrom: String, frameLayout: ArrayList<Int>?,
    nativeAdFrameLayout: FrameLayout, adFinishCallback: () -> Unit, adFailedCallback: () -> Unit,
) {
    // The controller takes adFrom as its last positional argument, after the listener. A shown ad
    // calls adFinishCallback; every other reported event calls adFailedCallback.
    getAdModuleController().showNative(
        activity, categoryId.orEmpty(), isAdaptive, showAdOnLoaded, isVideoOption,
        nativeAdType, frameLayout, nativeAdFrameLayout,
        loadResultListener { isAdShown ->
            if (isAdShown) adFinishCallback() else adFailedCallback()
        },
        adFrom
    )
}

fun disableOpenAdOnActiveNetwork(context: Context) {
    // The ad-free flag is read fresh from UiPreferences on each call. Ad-free users skip the
    // network check, and the open-ad setting is left as it was.
    val appPrefs = UiPreferences(context)
    val isAppAdFree = appPrefs.isAdsFree()
    if (!isAppAdFree) {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        val activeNetwork = connectivityManager.activeNetwork
        // With no active network, or no capabilities for it, the safe call yields null, and null
        // == true is false, so open ads stay allowed. Only a network that the system has marked
        // NET_CAPABILITY_VALIDATED switches them off.
        val capabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
        if (capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) == true) {
            getAdModuleController().setCanShowOpenAd(false)
        }
    }
}

fun preventOpenAdOnSystemDialog(context: Context) {
    // Uses the same ad-free and validated-network gate as disableOpenAdOnActiveNetwork. On success
    // it calls setPreventOpenAdForSystemDialogAndShare instead of setCanShowOpenAd(false).
    val appPrefs = UiPreferences(context)
    val isAppAdFree = appPrefs.isAdsFree()
    if (!isAppAdFree) {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        val activeNetwork = connectivityManager.activeNetwork
        val capabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
        if (capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) == true) {
            getAdModuleController().setPreventOpenAdForSystemDialogAndShare()
        }
    }
}

// Properly format Ad data(native models) property. [AdHelperKt]
fun Activity.buildNativeAdTemplate(): String {
    // Integer.toHexString prints the ARGB int without leading zeros. An opaque color such as
    // 0xFF112233 becomes "#ff112233" with alpha first, while a color whose alpha is under 0x10
    // yields fewer than eight hex digits.
    val appBgForAds = "#" + Integer.toHexString(ContextCompat.getColor(this, R.color.app_background))
    val bgPrimary = "#" + Integer.toHexString(ContextCompat.getColor(this, R.color.black_color))
    val bgSecondary = "#" + Integer.toHexString(ContextCompat.getColor(this, R.color.ad_desc_color))
    // Returns one JSON object. The root holds the background, size, screen size, margins and
    // radius, and nativeData lists the media, icon, title, description, button, AD label and
    // rating elements. Each element carries its type, sub_type, position and style. The three
    // theme colors are spliced in as the root background, the title, label and rating text colors,
    // and the description text color.
    return "{\"background\":\"$appBgForAds\",\"width\":352,\"height\":319," +
            "\"screenwidth\":375,\"screenheight\":812,\"margintop\":10,\"marginbottom\":30," +
            "\"marginleft\":0,\"marginright\":0,\"elevation\":0,\"radius\":10," +
            "\"nativeData\":[{\"type\":\"image\",\"sub_type\":\"media\",\"text_size\":0,\"width\":352," +
            "\"height\":204,\"radius\":0,\"x\":0,\"elevation\":0,\"y\":0,\"text_color\":\"" +
            "\",\"bg_color\":\"#FFFFFF\",\"is_media_blur\":true,\"is_text_bold\":false,\"is_stroke\":false," +
            "\"is_visible\":true},{\"type\":\"image\",\"sub_type\":\"icon\",\"text\":\"\",\"text_size\":0," +
            "\"width\":50,\"height\":50,\"radius\":25,\"x\":10,\"y\":210,\"text_color\":\"" +
            "\",\"bg_color\":\"#FFFFFF\",\"text_stroke_color\":\"\",\"is_text_bold\":false,\"is_stroke\":false," +
            "\"is_visible\":true},{\"type\":\"text\",\"sub_type\":\"title\",\"text\":\"\",\"text_size\":14," +
            "\"width\":200,\"radius\":0,\"height\":0,\"x\":70,\"y\":210,\"text_color\":\"$bgPrimary" +
            "\",\"text_stroke_color\":\"\",\"text_max_lines\":1,\"is_text_bold\":true,\"is_stroke\":false," +
            "\"is_visible\":true},{\"type\":\"text\",\"sub_type\":\"description\",\"text\":\"\"," +
            "\"text_size\":11,\"width\":272,\"height\":0,\"radius\":0,\"x\":70,\"y\":227,\"text_color\":\"$bgSecondary" +
            "\",\"text_stroke_color\":\"" +
            "\",\"text_max_lines\":1,\"is_text_bold\":false,\"is_stroke\":false,\"is_visible\":true},{\"type\":\"button\"," +
            "\"sub_type\":\"\",\"text\":\"INSTALL\",\"text_size\":16,\"width\":337,\"radius\":20,\"height\":44,\"x\":10,\"y\":265," +
            "\"text_color\":\"#FFFFFF\",\"bg_color\":\"#4C88F7\",\"text_stroke_color\":\"\"," +
            "\"text_max_lines\":0,\"is_text_bold\":true,\"is_stroke\":false,\"is_visible\":true}," +
            "{\"type\":\"text\",\"sub_type\":\"AD\",\"text\":\"AD\",\"text_size\":9," +
            "\"width\":0,\"height\":0,\"radius\":0,\"x\":70,\"y\":245,\"text_color\":\"$bgPrimary" +
            "\",\"text_stroke_color\":\"" + bgPrimary + "\"," +
            "\"text_max_lines\":2,\"is_text_bold\":false,\"is_stroke\":true," +
            "\"is_visible\":true},{\"type\":\"text\",\"sub_type\":\"rating\",\"text\":\"\"," +
            "\"text_size\":11,\"width\":0,\"height\":0,\"radius\":0,\"x\":100,\"y\":245," +
            "\"text_color\":\"" + bgPrimary + "\",\"text_stroke_color\":\"\",\"text_max_lines\":2," +
            "\"is_text_bold\":false,\"is_stroke\":false,\"is_visible\":true}]}"
}

fun Activity.buildCompactNativeAdTemplate(isTransparent: Boolean): String {
    val appBgForAds = "#" + Integer.toHexString(ContextCompat.getColor(this, R.color.app_background))
    // iconColor is used only for the "Ad" label's text and stroke colors in the compact layout.
    val iconColor = "#" + Integer.toHexString(ContextCompat.getColor(this, R.color.ad_icon_color))
    val bgPrimary = "#" + Integer.toHexString(ContextCompat.getColor(this, R.color.black_color))
    val bgSecondary = "#" + Integer.toHexString(ContextCompat.getColor(this, R.color.ad_desc_color))
    // The value stays an Int? so it can be appended directly into the JSON text below.
    val bgChange = if (isTransparent) R.drawable.ads_round_corner else null
    return StringBuilder().apply {

        // StringBuilder.append with a null Int? writes the text null. So backgroundDrawable
        // becomes a JSON null when isTransparent is false and the drawable's integer resource id
        // when it is true. Everything after that is one fixed string with the colors interpolated
        // into the title, description, Ad label and store elements.
        append("{\"background\":\"").append(appBgForAds).append("\", \"backgroundDrawable\":").append(bgChange).append(
            ",\"width\":360,\"height\":70,\"screenwidth\":375,\"screenheight\":812,\"nativeData\":[" +
                    "{\"type\":\"image\",\"sub_type\":\"icon\",\"bg_color\":\"#000000\",\"width\":45,\"height\":45,\"radius\":23,\"x\":8,\"y\":15," +
                    "\"is_visible\":true},{\"type\":\"text\",\"sub_type\":\"title\",\"text\":\"\"," +
                    "\"text_size\":16," +
                    "\"width\":200,\"height\":0,\"x\":70,\"y\":9," +
                    "\"text_color\":\"$bgPrimary\",\"text_max_lines\":1," +
                    "\"is_text_bold\":true,\"is_visible\":true},{\"type\":\"text\",\"sub_type\":\"description\"," +
                    "\"text_size\":12," +
                    "\"width\":200,\"x\":70,\"y\":28,\"text_color\":\"$bgSecondary\"," +
                    "\"text_max_lines\":1,\"is_text_bold\":false,\"is_stroke\":false," +
                    "\"is_visible\":true},{\"type\":\"button\",\"sub_type\":\"\",\"text\":\"INSTALL\"," +
                    "\"text_size\":12," +
                    "\"width\":64,\"radius\":5,\"height\":0,\"x\":285,\"y\":30,\"text_color\":\"#FFFFFF\"," +
                    "\"bg_color\":\"#4C88F7\",\"text_max_lines\":2," +
                    "\"is_visible\":true},{\"type\":\"text\",\"sub_type\":\"AD\",\"text\":\"Ad\"," +
                    "\"text_size\":9," +
                    "\"width\":0,\"height\":0,\"radius\":0,\"x\":70,\"y\":48," +
                    "\"text_color\":\"$iconColor\",\"text_stroke_color\":\"$iconColor\"," +
                    "\"text_max_lines\":1,\"is_text_bold\":true,\"is_stroke\":true," +
                    "\"is_visible\":true},{\"type\":\"text\",\"sub_type\":\"store\"," +
                    "\"text_size\":13," +
                    "\"width\":100,\"x\":95,\"y\":45,\"text_color\":\"$bgSecondary\"," +
                    "\"text_max_lines\":1,\"is_text_bold\":false,\"is_stroke\":false," +
                    "\"is_visible\":true}]}"
        )
    }.toString()
}

/**
 * Applies the app-wide settings to the controller in one chain. The ad-free state is read once
 * from UiPreferences at call time, so a later change needs another call or a separate
 * setIsAppAdFree. It also sets the activities where open ads are prevented, the event and revenue
 * sinks, an open-ad event hook, and the third-party ad data from the facebook_app_id and
 * facebook_client_token resources, with production mode on.
 */
fun Context.setupAdModule(openPreventedActivity: ArrayList<Class<*>>, isPreventSharingInterstitial: ((String) -> Unit)?) {

    // also returns the same list after adding PayWallActivity, so the caller's own list is
    // changed. Calling this twice with one list adds the class twice.
    val shareablePreventOpenActivity : ArrayList<Class<*>> = openPreventedActivity.also { it.add(PayWallActivity::class.java) }

    // The open-ad event callback forwards only its second argument, event, to
    // isPreventSharingInterstitial. When that lambda is null the event is dropped.
    getAdModuleController()
        .setIsAppAdFree(UiPreferences(this).isAdsFree())
        .setOpenAdPreventedActivity(shareablePreventOpenActivity)
        .setEvents(AnalyticsEventLogger.INSTANCE::invoke).setEventsBundle(AdRevenueLogger.INSTANCE::invoke)
        .setOpenAdEventCallback { _, event, _, _ -> isPreventSharingInterstitial?.invoke(event) }
        .setIsFaceBookAdsEnable(true)
        .setFaceBookAdData(this, getString(R.string.facebook_app_id), getString(R.string.facebook_client_token), false)
        .setIsProductionMode(true)
}
