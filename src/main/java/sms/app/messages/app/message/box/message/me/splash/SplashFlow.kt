/*
 * Runs the splash screen as a no-argument callable, with the job picked by an integer mode fixed
 * at construction. Mode 0 inflates the splash layout and wraps it in a Preloader. Mode 1 chooses
 * between a paywall-plus-interstitial path, GDPR consent, the language screen and direct
 * navigation. Mode 2 shows the splash interstitial or app-open ad, and any other mode moves on to
 * the next screen. The modes chain by building new SplashFlow instances: mode 1 hands off to mode
 * 2 after consent, and mode 2 gives a mode 3 instance to SwitchAdListener so that it runs when the
 * ad flow ends.
 */
package sms.app.messages.app.message.box.message.me.splash

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.selrabex.common.utilities.ads.AdModuleController
import java.util.Locale
import org.json.JSONArray
import org.json.JSONObject
import sms.app.messages.app.message.box.message.me.R
import sms.app.messages.app.message.box.message.me.appsupport.loadPaywallPlans
import sms.app.messages.app.message.box.message.me.appsupport.UiPreferences
import sms.app.messages.app.message.box.message.me.binding.Preloader
import sms.app.messages.app.message.box.message.me.compose.IntentConfigurer
import sms.app.messages.app.message.box.message.me.ads3.loadInterstitialAd
import sms.app.messages.app.message.box.message.me.ads3.SwitchAdListener
import sms.app.messages.app.message.box.message.me.firebase.FirebaseBootstrap
import sms.app.messages.app.message.box.message.me.analytics.FirebaseManager
import sms.app.messages.app.message.box.message.me.ads.AdsInitializer
import sms.app.messages.app.message.box.message.me.permission.AndroidPermissionChecker
import sms.app.messages.app.message.box.message.adlist.callback.AppHelpers
import sms.app.messages.app.message.box.message.me.utils.checkGdprAndRequestConsent
import sms.app.messages.app.message.box.message.me.presenter.locale.activity.AppLanguageActivity
import sms.app.messages.app.message.box.message.me.presenter.splash.SplashActivity
import sms.app.messages.app.message.box.message.me.views.ViewFinder

/**
 * Mode 0 returns a Preloader and every other mode returns Unit, so a caller must know which mode
 * it built before it uses the result.
 */
class SplashFlow(
    private val activity: SplashActivity,
    private val mode: Int,
) : () -> Any? {

    override fun invoke(): Any? {
        return when (mode) {
            0 -> {
                // The layout is inflated without a parent, so the returned view is the layout's
                // own root, which is cast to ConstraintLayout further down.
                val inflated = activity.layoutInflater.inflate(
                    R.layout.activity_splash,
                    null, false,
                )
                // The image view is looked up only so a layout without it fails at once; the found
                // view is not kept.
                ViewFinder.findChildViewById<AppCompatImageView>(inflated, R.id.img1)
                    ?: throw NullPointerException(
                        "Missing required view with ID: ".plus(inflated.resources.getResourceName(R.id.img1)),
                    )
                val frameLayout = ViewFinder.findChildViewById<FrameLayout>(inflated, R.id.splashBanner)
                    ?: throw NullPointerException(
                        "Missing required view with ID: ".plus(inflated.resources.getResourceName(R.id.splashBanner)),
                    )
                Preloader(inflated as ConstraintLayout, frameLayout)
            }

            // Shows the paywall interstitial when the app counter matches, otherwise routes to
            // language selection, consent or the next screen
            1 -> {
                if (!UiPreferences(activity).isAdsFree()) {
                    val connectivityManager =
                        activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                    // The paywall path needs all three conditions: an active network with internet
                    // capability, the for_first_time flag set, and the app being the default SMS
                    // app. If any one fails, control falls through to the routing below.
                    if (connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
                            ?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true &&
                        activity.preferences.getBoolean("for_first_time", false) &&
                        (activity.permissionManager as AndroidPermissionChecker).isDefaultSmsApp()
                    ) {
                        // The remote value is read as a JSON array of objects, each with a value
                        // field; an empty string skips the paywall path.
                        val shouldShowAds = FirebaseBootstrap.getConfigString("paywall_visibility_counter")
                        Log.e(
                            "MessageAppLog",
                            "checkAdsAndSubscription: ".plus(shouldShowAds.isEmpty()),
                        )
                        if (shouldShowAds.isNotEmpty()) {
                            val jsonArray = JSONArray(shouldShowAds)
                            val parsedList = ArrayList<String>()
                            val length = jsonArray.length()
                            for (index in 0 until length) {
                                val value = jsonArray.get(index)
                                // Each value becomes a string so it can be compared with the
                                // string form of the stored counter; an element that is not an
                                // object throws ClassCastException.
                                parsedList.add((value as JSONObject).get("value").toString())
                            }

                            // Example: a config of [{"value":1},{"value":5}] gives ["1","5"], so
                            // the paywall path runs only when APP_COUNTER is 1 or 5.
                            if (parsedList.contains(activity.preferences.getInt("APP_COUNTER").toString())) {
                                val onClosePaywall = JSONObject(
                                    FirebaseBootstrap.getConfigString("ads_on_close_paywall"),
                                ).getBoolean("paywall_cl_int")
                                // With the close-paywall interstitial enabled, SplashRunnable mode
                                // 1 is posted after 2000 ms; otherwise it is posted after 1000 ms.
                                val delay = if (onClosePaywall) 2000L else 1000L
                                loadInterstitialAd(
                                    activity,
                                    AppHelpers.getScreenName(activity),
                                    "spl",
                                    onClosePaywall,
                                )
                                loadPaywallPlans(activity)
                                Handler(Looper.getMainLooper()).postDelayed(
                                    SplashRunnable(activity, 1), delay,
                                )
                                // Returning here keeps the paywall path from also triggering
                                // consent or navigation below.
                                return Unit
                            }
                        }
                    }
                }

                // Only the language part of the default locale is taken, for example "en" from
                // en_US, and it is stored before any branch.
                val localeCountryCode = Locale.getDefault().language
                activity.preferences.putString("localeCountryCode", localeCountryCode)
                // If the app is the default SMS app, consent is checked and then mode 2 shows the
                // splash ad; if only for_first_time is set, navigation happens at once with no ad.
                // The language screen is reached only by non-English users who are neither of
                // these and have not set splash_lang_checked.
                if (activity.preferences.getBoolean("for_first_time", false) ||
                    (activity.permissionManager as AndroidPermissionChecker).isDefaultSmsApp()
                ) {
                    if ((activity.permissionManager as AndroidPermissionChecker).isDefaultSmsApp()) {
                        checkGdprAndRequestConsent(activity) { SplashFlow(activity, 2)() }
                    } else {
                        activity.navigateToNextScreen(true)
                    }
                } else if (localeCountryCode != "en" &&
                    !activity.preferences.getBoolean("splash_lang_checked", false)
                ) {
                    AdsInitializer.initialize()
                    FirebaseManager.mixpanelTrack("msg_start_time")
                    activity.startActivity(
                        Intent(activity, AppLanguageActivity::class.java).also {
                            IntentConfigurer.INSTANCE.invoke(it)
                        },
                        null,
                    )
                    // The activity's own follow-up step runs 500 ms after the language activity is
                    // started.
                    Handler(Looper.getMainLooper()).postDelayed(
                        SplashRunnable(activity, 2), 500L,
                    )
                } else {
                    activity.navigateToNextScreen(true)
                }
                Unit
            }

            // Shows the splash interstitial or app-open ad
            2 -> {
                // The timeout comes from remote config as a string, so a non-numeric value makes
                // toLong throw NumberFormatException.
                val timeoutMillis = FirebaseBootstrap.getConfigString("splash_timeout_ad_regular_time").toLong()
                AdsInitializer.initialize()
                // The interstitial constant is chosen when the remote flag is on, and the none
                // constant otherwise; it is passed to the ad module as the strategy.
                val adStrategy = if (FirebaseManager.getRemoteBoolean("enable_splash_interstitial")) {
                    activity.resources.getString(R.string.ADLIB_CONST_INTERSTITIAL)
                } else {
                    activity.resources.getString(R.string.ADLIB_CONST_NONE)
                }
                AdsInitializer.initialize()
                FirebaseManager.mixpanelTrack("msg_start_time")
                AdsInitializer.initialize()
                val enableSplashBanner = FirebaseManager.getRemoteBoolean("enable_splash_banner")
                // The ad module receives the config timeout, the splash banner container and a
                // 1500 ms value. When the module signals the end of the ad flow, SwitchAdListener
                // runs a mode 3 SplashFlow, which navigates on.
                AdModuleController.with().showInterstitialOrOpenAtSplash(
                    activity,
                    "splash",
                    timeoutMillis,
                    adStrategy,
                    enableSplashBanner,
                    "spl",
                    activity.binding.splashBanner,
                    1500L,
                    SwitchAdListener(
                        SplashFlow(activity, 3),
                        1,
                    ),
                )
                Unit
            }

            // Continues to the next screen once the splash ad is done
            else -> {
                // False is passed here, while the direct navigation paths in mode 1 pass true.
                activity.navigateToNextScreen(false)
                Unit
            }
        }
    }
}
