/*
 * Runs the numbered actions of the set-as-default screen as one zero-argument function object.
 * invoke() builds the view binding itself for action 0 and hands every other action to
 * runAction(). Action 1 can send the screen straight home or first show a paywall with an
 * interstitial ad. That paywall path needs three things: the user is not ad-free, the active
 * network is validated, and the stored APP_COUNTER appears in a remote config list. Actions 2, 3
 * and the rest only change ad state or the ads layout's visibility, reading the activity's
 * binding, which must already exist.
 */
package sms.app.messages.app.message.box.message.me.splash

import android.net.ConnectivityManager
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout

import com.selrabex.common.utilities.ads.AdModuleController

import org.json.JSONArray
import org.json.JSONObject

import sms.app.messages.app.message.box.message.me.R
import sms.app.messages.app.message.box.message.me.ads3.loadInterstitialAd
import sms.app.messages.app.message.box.message.me.appsupport.UiPreferences
import sms.app.messages.app.message.box.message.me.appsupport.loadPaywallPlans
import sms.app.messages.app.message.box.message.me.databinding.ActivitySetAsDefaultScreenBinding
import sms.app.messages.app.message.box.message.me.common.customviews.MessagesTextView
import sms.app.messages.app.message.box.message.adlist.callback.AppHelpers
import kotlin.jvm.internal.Lambda
import sms.app.messages.app.message.box.message.me.logging.Logger2
import sms.app.messages.app.message.box.message.me.presenter.splash.SetAsDefaultScreenActivity
import sms.app.messages.app.message.box.message.me.firebase.FirebaseBootstrap
import sms.app.messages.app.message.box.message.me.runnables.ActionRunnable
import sms.app.messages.app.message.box.message.me.views.ViewFinder

/**
 * Actions of [SetAsDefaultScreenActivity]: 0 inflates the binding, 1 checks ads and paywall before
 * going home, 2 enables the open ad, 3 hides and any other value shows the ads layout.
 */
class SetAsDefaultScreenAction(
    setAsDefaultScreenActivity: SetAsDefaultScreenActivity,
    i: Int
) : Lambda<Any?>(0), Function0<Any?> {

    /**
     * Selects the branch taken by invoke() and runAction(); it is fixed when the object is built.
     */
    @JvmField
    val action: Int = i

    /**
     * Screen whose preferences, binding and navigation every action works on.
     */
    @JvmField
    val activity: SetAsDefaultScreenActivity = setAsDefaultScreenActivity

    /**
     * invoke() routes every non-zero action here. A value of 0 passed directly would fall into the
     * else branch and show the ads layout.
     */
    fun runAction() {
        when (action) {
            1 -> {
                val setAsDefaultScreenActivity = activity
                // Ad-free users skip both ad blocks and go directly to goToHome().
                if (!UiPreferences(setAsDefaultScreenActivity).isAdsFree()) {
                    val connectivityManager =
                        setAsDefaultScreenActivity.getSystemService("connectivity") as ConnectivityManager
                    val networkCapabilities =
                        connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
                    // Capability 16 is NetworkCapabilities.NET_CAPABILITY_VALIDATED. The check
                    // fails if there is no active network or that network is not validated.
                    if (networkCapabilities != null && networkCapabilities.hasCapability(16)) {
                        AdModuleController.with().setCanShowOpenAd(true)
                    }
                }
                // The paywall decision repeats the same ad-free and validated-network test, so an
                // offline or ad-free user ends at goToHome().
                if (!UiPreferences(setAsDefaultScreenActivity).isAdsFree()) {
                    val connectivityManager2 =
                        setAsDefaultScreenActivity.getSystemService("connectivity") as ConnectivityManager
                    val networkCapabilities2 =
                        connectivityManager2.getNetworkCapabilities(connectivityManager2.activeNetwork)
                    if (networkCapabilities2 != null && networkCapabilities2.hasCapability(16)) {
                        // The config is expected to be a JSON array of objects, each with a
                        // "value" field. An empty string skips the paywall and goes home.
                        val visibilityCounter = FirebaseBootstrap.getConfigString("paywall_visibility_counter")
                        Log.e("MessageAppLog", "checkAdsAndSubscription: " + (visibilityCounter.length == 0))
                        if (visibilityCounter.length > 0) {
                            val jSONArray = JSONArray(visibilityCounter)
                            val arrayList = ArrayList<String>()
                            val length = jSONArray.length()
                            for (index in 0 until length) {
                                // Values are gathered as strings. For
                                // [{"value":"3"},{"value":"5"}] the list is ["3","5"].
                                arrayList.add((jSONArray.get(index) as JSONObject).get("value").toString())
                            }
                            val appCounter = setAsDefaultScreenActivity.appPrefs.getInt("APP_COUNTER")
                            Logger2.log("checkAdsAndSubscription: mRemoteList " + arrayList + " --------- " + appCounter)
                            // The counter is compared as its decimal string. APP_COUNTER 3 matches
                            // "3" in the example above, but 4 matches nothing and falls through to
                            // goToHome().
                            if (arrayList.contains(setAsDefaultScreenActivity.appPrefs.getInt("APP_COUNTER").toString())) {
                                // getBoolean throws if the config is not a JSON object or lacks
                                // f_paywall_cl_int. The flag both tells loadInterstitialAd what to
                                // do and sets the delay.
                                val showOnClose = JSONObject(FirebaseBootstrap.getConfigString("ads_on_close_paywall"))
                                    .getBoolean("f_paywall_cl_int")
                                // The delay is 2000 ms when the flag is true and 1000 ms
                                // otherwise.
                                val delay = if (showOnClose) 2000L else 1000L
                                loadInterstitialAd(
                                    setAsDefaultScreenActivity,
                                    AppHelpers.getScreenName(setAsDefaultScreenActivity),
                                    "spl",
                                    showOnClose
                                )
                                // Plans are requested before the delayed runnable fires, giving
                                // them the delay to load.
                                loadPaywallPlans(setAsDefaultScreenActivity)
                                // Posts ActionRunnable with code 19 on the main looper after the
                                // chosen delay.
                                Handler(Looper.getMainLooper()).postDelayed(
                                    ActionRunnable(setAsDefaultScreenActivity, 19),
                                    delay
                                )
                                // Returning here skips the goToHome() call below on the paywall
                                // path.
                                return
                            }
                        }
                    }
                }
                // Reached when the user is ad-free, offline, has an empty config, or has a counter
                // that is not listed.
                setAsDefaultScreenActivity.goToHome()
                return
            }
            // Only enables the open ad, under the same ad-free and network checks as action 1. It
            // never navigates.
            2 -> {
                val setAsDefaultScreenActivity2 = activity
                if (!UiPreferences(setAsDefaultScreenActivity2).isAdsFree()) {
                    val connectivityManager3 =
                        setAsDefaultScreenActivity2.getSystemService("connectivity") as ConnectivityManager
                    val networkCapabilities3 =
                        connectivityManager3.getNetworkCapabilities(connectivityManager3.activeNetwork)
                    if (networkCapabilities3 != null && networkCapabilities3.hasCapability(16)) {
                        AdModuleController.with().setCanShowOpenAd(true)
                        return
                    }
                    return
                }
                return
            }
            3 -> {
                val setAsDefaultScreenActivity3 = activity
                val adsLay2 = setAsDefaultScreenActivity3.binding.adsLay
                // Visibility 8 is View.GONE. The value is written only when it actually changes.
                if (adsLay2.visibility != 8) {
                    adsLay2.visibility = 8
                    return
                }
                return
            }
            else -> {
                val setAsDefaultScreenActivity4 = activity
                val adsLay3 = setAsDefaultScreenActivity4.binding.adsLay
                // Visibility 0 is View.VISIBLE. This branch catches every action other than 1, 2
                // and 3.
                if (adsLay3.visibility != 0) {
                    adsLay3.visibility = 0
                    return
                }
                return
            }
        }
    }

    /**
     * Action 0 returns a new ActivitySetAsDefaultScreenBinding. Every other action returns Unit
     * after its side effects.
     */
    override fun invoke(): Any? {
        when (action) {
            0 -> {
                val setAsDefaultScreenActivity = activity
                // Inflates with no parent, so the root has no layout params from a container.
                // Attaching it is left to the caller.
                val root = setAsDefaultScreenActivity.layoutInflater
                    .inflate(R.layout.activity_set_as_default_screen, null, false)
                // missingId always holds the ID currently being looked up. The exception therefore
                // names the first view that is absent.
                var missingId = R.id.ads_lay
                val frameLayout = ViewFinder.findChildViewById(root, R.id.ads_lay) as FrameLayout?
                if (frameLayout != null) {
                    missingId = R.id.btn_default
                    val appCompatButton = ViewFinder.findChildViewById(root, R.id.btn_default) as AppCompatButton?
                    if (appCompatButton != null) {
                        missingId = R.id.cl_main
                        // This view and the text views are only checked for presence. The binding
                        // receives just the root, button, ads frame and home image.
                        if ((ViewFinder.findChildViewById(root, R.id.cl_main) as ConstraintLayout?) != null) {
                            missingId = R.id.ivAppIcon
                            if ((ViewFinder.findChildViewById(root, R.id.ivAppIcon) as AppCompatImageView?) != null) {
                                missingId = R.id.iv_home_img
                                val appCompatImageView =
                                    ViewFinder.findChildViewById(root, R.id.iv_home_img) as AppCompatImageView?
                                if (appCompatImageView != null) {
                                    missingId = R.id.tvAppTitle
                                    if ((ViewFinder.findChildViewById(root, R.id.tvAppTitle) as MessagesTextView?) != null) {
                                        missingId = R.id.tvDefaultDesc
                                        if ((ViewFinder.findChildViewById(root, R.id.tvDefaultDesc) as MessagesTextView?) != null) {
                                            missingId = R.id.tvDefaultTitle
                                            if ((ViewFinder.findChildViewById(root, R.id.tvDefaultTitle) as MessagesTextView?) != null) {
                                                missingId = R.id.tvWlcmTitle
                                                if ((ViewFinder.findChildViewById(root, R.id.tvWlcmTitle) as MessagesTextView?) != null) {
                                                    // Casting root to ConstraintLayout throws
                                                    // ClassCastException if the layout's top view is
                                                    // another type.
                                                    return ActivitySetAsDefaultScreenBinding(
                                                        root as ConstraintLayout,
                                                        appCompatButton,
                                                        frameLayout,
                                                        appCompatImageView
                                                    )
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Converts the ID into its full resource name so the failure message is readable.
                val resourceName = root.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
            else -> {
                runAction()
                return Unit
            }
        }
    }
}
