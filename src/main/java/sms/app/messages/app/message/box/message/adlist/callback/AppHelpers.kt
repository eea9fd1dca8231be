/*
 * Top-level helpers shared across activities and views: toasts, keyboard hiding and detection,
 * clipboard copy, screen geometry, and mapping a context's class to a short screen label. The pro
 * and ad getters read JSON strings from FirebaseBootstrap.getConfigString and parse them with
 * org.json on every call, so nothing is cached and a missing key or malformed config throws
 * JSONException to the caller. requestConsentIfRequired decides from the network country whether
 * to run requestConsent, which starts a consent info update, or to call the callback directly. A
 * file-private flag is shared only through isAdsDataLoaded and setAdsDataLoaded, and nothing here
 * resets it once set.
 */
package sms.app.messages.app.message.box.message.adlist.callback

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.ClipData
import android.content.ClipboardManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Build
import android.telephony.TelephonyManager
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowInsets
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.Toast

import androidx.appcompat.widget.AppCompatImageView

import com.bumptech.glide.Glide
import com.google.android.gms.ads.AdActivity
import com.google.android.ump.UserMessagingPlatform
import com.selrabex.common.utilities.ads.AdModuleApplication
import com.selrabex.common.utilities.feedback.presentation.feedback.view.activity.FeedBackActivity

import java.util.Locale

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

import sms.app.messages.app.message.box.message.me.MessagesApplication
import androidx.core.content.ContextCompat
import sms.app.messages.app.message.box.message.me.R
import sms.app.messages.app.message.box.message.me.common.customviews.MessagesEditText
import sms.app.messages.app.message.box.message.me.feature.DeepLinkRedirectActivity
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import sms.app.messages.app.message.box.message.me.clicks.ClickHandler
import sms.app.messages.app.message.box.message.me.adevents.PaidEventListener
import com.google.android.ump.ConsentRequestParameters.Builder
import com.google.android.ump.ConsentRequestParameters
import sms.app.messages.app.message.box.message.me.callbacks.CallbackDispatcher
import sms.app.messages.app.message.box.message.me.collections.ArrayCopier
import sms.app.messages.app.message.box.message.me.model.CategoryItem
import sms.app.messages.app.message.box.message.me.firebase.FirebaseBootstrap
import sms.app.messages.app.message.box.message.me.appsupport.UiPreferences
import sms.app.messages.app.message.box.message.me.analytics.FirebaseManager
import sms.app.messages.app.message.box.message.me.ads.AdsInitializer
import sms.app.messages.app.message.box.message.me.databinding.ListCustomAdsBinding
import sms.app.messages.app.message.box.message.me.presenter.about.AboutActivity
import sms.app.messages.app.message.box.message.me.presenter.backup.activity.BackupActivity
import sms.app.messages.app.message.box.message.me.presenter.block.activity.BlockingActivity
import sms.app.messages.app.message.box.message.me.presenter.bubble.MessagesBubbleActivity
import sms.app.messages.app.message.box.message.me.presenter.contact.activity.ContactActivity
import sms.app.messages.app.message.box.message.me.presenter.conversationinfo.activity.ConversationInfoActivity
import sms.app.messages.app.message.box.message.me.presenter.firebasenotifications.FirebaseNotificationActivity
import sms.app.messages.app.message.box.message.me.presenter.gallery.activity.MMSMediaActivity
import sms.app.messages.app.message.box.message.me.presenter.home.activity.DateRangePickerDialogActivity
import sms.app.messages.app.message.box.message.me.presenter.home.activity.HomeActivity
import sms.app.messages.app.message.box.message.me.presenter.locale.activity.AppLanguageActivity
import sms.app.messages.app.message.box.message.me.presenter.messagereply.MessagesReplyActivity
import sms.app.messages.app.message.box.message.me.presenter.msgcompose.activity.ComposeActivity
import sms.app.messages.app.message.box.message.me.presenter.msgcompose.activity.ScheduleDatePickerDialogActivity
import sms.app.messages.app.message.box.message.me.presenter.onboarding.activity.OnBoardingActivity
import sms.app.messages.app.message.box.message.me.presenter.schedule.activity.ScheduleActivity
import sms.app.messages.app.message.box.message.me.presenter.search.activity.SearchActivity
import sms.app.messages.app.message.box.message.me.presenter.setting.SettingsActivity
import sms.app.messages.app.message.box.message.me.presenter.setting.defaultsim.DefaultSimActivity
import sms.app.messages.app.message.box.message.me.presenter.setting.notification.NotificationSettingsActivity
import sms.app.messages.app.message.box.message.me.presenter.setting.swipe.SwipeSettingsActivity
import sms.app.messages.app.message.box.message.me.presenter.setting.widget.WidgetActivity
import sms.app.messages.app.message.box.message.me.presenter.setting.widget.WidgetProvider
import sms.app.messages.app.message.box.message.me.presenter.splash.SetAsDefaultScreenActivity
import sms.app.messages.app.message.box.message.me.presenter.starred.activity.StarredActivity
import sms.app.messages.app.message.box.message.me.presenter.thememode.ThemeModeActivity

/**
 * Always uses LENGTH_SHORT, and the message is passed through unfiltered, including null.
 */
fun Context.showToast(message: String?) = Toast.makeText(this, message, Toast.LENGTH_SHORT).show()

/**
 * Uses the window token of whichever view currently has focus; if nothing has focus, nothing is
 * hidden even when the keyboard is showing.
 */
fun Activity.hideKeyboard() {
    val view = window.currentFocus
    if (view != null) {
        // Flag 0 means hiding is requested with no extra conditions.
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }
}

/**
 * Replaces whatever primary clip is present with a plain-text clip labelled "SMS".
 */
fun copyToClipboard(context: Context, string: String) {
    val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    val clipData = ClipData.newPlainText("SMS", string)
    clipboard.setPrimaryClip(clipData)
}

/**
 * Builds the view's bounds in absolute screen coordinates; for example, a 200x50 view whose
 * top-left is at screen (100, 400) gives Rect(100, 400, 300, 450). Before layout, width and height
 * are 0, so the rect is empty.
 */
fun View.getViewRect(): Rect {
    val location = IntArray(2)
    getLocationOnScreen(location)
    val rect = Rect()
    rect.left = location[0]
    rect.top = location[1]
    rect.right = rect.left + width
    rect.bottom = rect.top + height

    return rect
}

fun Activity.getScreenHeight(): Int {
    // On API 30 and above, the top and bottom system bar insets are subtracted from the window
    // height; for example, bounds 2400 with insets 80 and 48 give 2272.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        val metrics = windowManager.currentWindowMetrics
        val insets = metrics.windowInsets.getInsets(WindowInsets.Type.systemBars())
        metrics.bounds.height() - insets.bottom - insets.top
    } else {
        // The older path returns the default display's heightPixels as reported, with no inset
        // subtraction.
        val displayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        displayMetrics.heightPixels
    }
}

/**
 * Keyboard heuristic: whatever the visible display frame loses at the bottom, compared with the
 * root view's height, counts as keyboard. For example, with root 2000 and r.bottom 1200 the gap is
 * 800, above 300 (15%), so the result is true; r.bottom 1900 leaves 100 and gives false.
 */
fun MessagesEditText.isKeyboardOpen(): Boolean {
    val r = Rect()

    getWindowVisibleDisplayFrame(r)

    val screenHeight = this.rootView.height

    val keypadHeight = screenHeight - r.bottom

    return keypadHeight > screenHeight * 0.15
}

// Returns the string unless it is null, blank or the literal "null"; otherwise an empty string.
fun String?.trimString(): String {
    // Trimming with it <= ' ' strips spaces and control characters. The "null" check is
    // case-sensitive, so "NULL" is kept. A kept string is returned untrimmed: "  hi " stays "  hi
    // ", while " null " gives "".
    return if (!this.isNullOrEmpty() && !this.trim { it <= ' ' }.equals("null") && this.trim { it <= ' ' }.isNotEmpty()) {
        this
    } else ""
}

/**
 * Calls AdsInitializer.getPrimaryAppConfig and FirebaseManager.mixpanelIdentify before the request
 * starts.
 */
fun Activity.requestConsent(onSuccess: () -> Unit) {
    AdsInitializer.getPrimaryAppConfig()

    FirebaseManager.mixpanelIdentify("consent_start_time")

    // The builder is passed on without any settings applied.
    val consentState = Builder()

    val consentInformation = UserMessagingPlatform.getConsentInformation(this)
    // onSuccess goes to both the success listener and the failure listener objects; those objects
    // decide when it runs.
    consentInformation.requestConsentInfoUpdate(
        this,
        ConsentRequestParameters(consentState),
        PaidEventListener(consentInformation, this, onSuccess, 14),
        CallbackDispatcher(11, this, onSuccess)
    )
}

/**
 * getString throws JSONException when "icon_url" is absent; nothing here catches it.
 */
fun getIconUrl(): String {
    val config = getProFeatures()
    return config.getString("icon_url")
}

fun getProIconUrl(): String {
    val config = getProFeatures()
    return config.getString("pro_icon_url")
}

/**
 * Copies the array in index order; an empty array yields an empty list, and a missing key throws.
 */
fun getProFeatureList(): ArrayList<String> {
    val config = getProFeatures()
    val jsonArray: JSONArray = config.getJSONArray("pro_feature_list")
    val list = ArrayList<String>()
    var i = 0
    val n = jsonArray.length()
    while (i < n) {
        val feature = jsonArray.getString(i)
        list.add(feature)
        ++i
    }
    return list
}

/**
 * Parses the "pro_features" config string afresh on each call; an empty or malformed string throws
 * JSONException, which every getter here passes on.
 */
@Throws(JSONException::class)
fun getProFeatures(): JSONObject {
    val config = FirebaseBootstrap.getConfigString("pro_features")
    val jsonObject = JSONObject(config)
    return jsonObject
}

fun showToProUser(): Boolean {
    val config = getProFeatures()
    return config.getBoolean("show_to_pro_user")
}

fun showToUser(): Boolean {
    val config = getProFeatures()
    return config.getBoolean("show_to_user")
}

/**
 * Parses a separate config key and returns its two fields in the order CategoryItem takes them:
 * enabled flag, then ad type.
 */
fun getListNativeAdControl(): CategoryItem {
    val config = JSONObject(FirebaseBootstrap.getConfigString("list_native_ad_control"))
    val is_list_native_ad_enabled = config.getBoolean("is_list_native_ad_enabled")
    val native_ad_type = config.getString("native_ad_type")
    return CategoryItem(is_list_native_ad_enabled,native_ad_type)
}

fun isAdsDataLoaded(): Boolean {
    return adsDataLoaded
}

fun setAdsDataLoaded() {
    adsDataLoaded = true
}

/**
 * Starts false for the process, and setAdsDataLoaded only ever sets it to true.
 */
private var adsDataLoaded = false

fun Context.loadProIcon(iv: AppCompatImageView) {
    // Ad-free users get icon_url, but only when show_to_user is true. Users who are not ad-free
    // get pro_icon_url. In either case an empty URL leaves null. Each condition re-reads the
    // config and builds a new UiPreferences.
    val url = if (showToUser() && getIconUrl().isNotEmpty() && UiPreferences(this).isAdsFree()) {
        getIconUrl()
    } else if (getProIconUrl().isNotEmpty() && !UiPreferences(this).isAdsFree()) {
        getProIconUrl()
    } else {
        null
    }

    // A null or empty URL falls back to the bundled pro drawable.
    if (!url.isNullOrEmpty()) {
        // Loads with automatic disk caching and memory caching enabled, and attaches
        // PlaceholderImageTarget as the request listener.
        Glide.with(this).load(url)
            .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC))
            .skipMemoryCache(false)
            .listener(PlaceholderImageTarget(this, iv))
            .into(iv)
    } else {
        iv.setImageDrawable(
            ContextCompat.getDrawable(
            this,
            R.drawable.pro
        ))
    }
}

/**
 * Inflates a fresh binding on every call.
 */
fun inflateCustomAd(activity: Activity, layout: FrameLayout) {
    val binding = ListCustomAdsBinding.inflate(activity.layoutInflater)
    // Clearing the container first stops repeated calls from stacking ad views.
    layout.removeAllViews()
    layout.addView(binding.root)

    // The unlock button's click is handled by a ClickHandler built from the activity and 19.
    binding.btnUnlockNow.setOnClickListener(
        ClickHandler(
            activity,
            19
        )
    )
}

// Asks every installed widget to refresh itself.
fun Activity.updateWidgets() {
    // Collects the ids bound to WidgetProvider; if none are installed the array is empty and the
    // broadcast is still sent.
    val appWidgetIds = AppWidgetManager.getInstance(this)
        .getAppWidgetIds(ComponentName(this, WidgetProvider::class.java))
    // An explicit intent, so only WidgetProvider receives the update action along with those ids.
    val intent = Intent(this, WidgetProvider::class.java)
    intent.action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
    intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, appWidgetIds)
    sendBroadcast(intent)
}

// Requests consent when the network country is unknown or listed as a GDPR country; otherwise continues directly.
fun Activity.requestConsentIfRequired(function: () -> Unit) {
    val telephonyManager = getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
    // networkCountryIso can be empty, for example with no network registered; an empty code is
    // treated as needing consent.
    val userCountryCode = telephonyManager.networkCountryIso
    // Lowercased with Locale.ROOT so the result does not depend on the device locale ("DE" becomes
    // "de"). The codes in the resource array must be lowercase to match.
    val countryCode = userCountryCode.lowercase(Locale.ROOT)
    val gdprCountryCodes = resources.getStringArray(R.array.gdpr_country_codes)
    if (if (countryCode.isNotEmpty()) ArrayCopier.contains(gdprCountryCodes, countryCode) else true) {
        requestConsent(function)
    } else {
        function()
    }
}

/**
 * Matches on the runtime class's simple name, so any class with a listed simple name maps
 * regardless of package. Several classes share a label: "home" covers HomeActivity, AdActivity and
 * DateRangePickerDialogActivity, and "compose" covers ComposeActivity and
 * ScheduleDatePickerDialogActivity.
 */
fun Context.getScreenName(): String {
    return try {
        when (this.javaClass.simpleName) {
            HomeActivity::class.simpleName -> "home"
            AboutActivity::class.simpleName -> "about_us"
            OnBoardingActivity::class.simpleName -> "board"
            ComposeActivity::class.simpleName -> "compose"
            SetAsDefaultScreenActivity::class.simpleName -> "def_launch"
            SearchActivity::class.simpleName -> "search"
            AppLanguageActivity::class.simpleName -> "app_lang"
            MessagesReplyActivity::class.simpleName -> "quick_reply"
            SwipeSettingsActivity::class.simpleName -> "swipe"
            NotificationSettingsActivity::class.simpleName -> "gen_noti"
            ConversationInfoActivity::class.simpleName -> "conver_info"
            WidgetActivity::class.simpleName-> "widget"
            StarredActivity::class.simpleName-> "starred"
            ThemeModeActivity::class.simpleName-> "theme_mode"
            DefaultSimActivity::class.simpleName-> "set_def_sim"
            ScheduleActivity::class.simpleName-> "sched"
            FeedBackActivity::class.simpleName-> "hlp_fdbck"
            BlockingActivity::class.simpleName-> "block"
            BackupActivity::class.simpleName-> "bckup_rest"
            SettingsActivity::class.simpleName-> "sett"
            MessagesBubbleActivity::class.simpleName-> "msg_bubble"
            ContactActivity::class.simpleName-> "contacts"
            AdActivity::class.simpleName -> "home"
            MMSMediaActivity::class.simpleName -> "mmsmdaact"
            FirebaseNotificationActivity::class.simpleName -> "firebasenotiact"
            DeepLinkRedirectActivity::class.simpleName ->"dlinkredirectact"
            DateRangePickerDialogActivity::class.simpleName ->"home"
            ScheduleDatePickerDialogActivity::class.simpleName -> "compose"
            MessagesApplication::class.simpleName -> "main_app"
            AdModuleApplication::class.simpleName -> "ad_app"
            "SplashActivity" -> "splash"
            else -> this.javaClass.simpleName
        }
    } catch (_: Exception) {
        // Any exception while matching falls back to the class's simple name.
        this.javaClass.simpleName
    }
}
