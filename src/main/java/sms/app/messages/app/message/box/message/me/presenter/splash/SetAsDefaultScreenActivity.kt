/*
 * Runs the launch step that asks the user to make the app the default SMS handler, then moves on
 * to the home screen. On Android 13 and later, the notification permission is settled first:
 * either it is already granted, or a request is made and its callback continues the flow. Older
 * versions go straight to the default-SMS request. Every result of the single registered launcher
 * ends in goToHome. Unless the user is ad-free, the screen also shows a banner when online,
 * preloads an interstitial and runs the consent check.
 */
package sms.app.messages.app.message.box.message.me.presenter.splash

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.google.firebase.messaging.FirebaseMessaging
import com.selrabex.common.utilities.ads.AdModuleController
import sms.app.messages.app.message.box.message.base_module.activity.MessageBaseActivity
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import sms.app.messages.app.message.box.message.me.ads3.loadBanner
import sms.app.messages.app.message.box.message.me.ads3.loadInterstitialAd
import sms.app.messages.app.message.box.message.me.ads.AdsInitializer
import androidx.core.content.ContextCompat
import sms.app.messages.app.message.box.message.me.databinding.ActivitySetAsDefaultScreenBinding
import sms.app.messages.app.message.box.message.me.permission.AndroidPermissionChecker
import sms.app.messages.app.message.box.message.me.appsupport.UiPreferences
import sms.app.messages.app.message.box.message.me.appsupport.logEventDefaults
import sms.app.messages.app.message.box.message.me.helper.logPermissionEvent
import androidx.core.app.ActivityCompat
import sms.app.messages.app.message.box.message.me.presenter.home.activity.HomeActivity
import sms.app.messages.app.message.box.message.me.analytics.FirebaseManager
import sms.app.messages.app.message.box.message.me.utils.checkGdprAndRequestConsent
import sms.app.messages.app.message.box.message.me.utils.getScreenName
import sms.app.messages.app.message.box.message.me.helper.requestDefaultSmsApp

/**
 * A splash-style launch screen for the default SMS app flow.
 *
 * This activity shows banner content unless the user is ad-free, loads an interstitial,
 * and prompts the system default-SMS-app flow when appropriate.
 */
class SetAsDefaultScreenActivity : MessageBaseActivity() {

    val binding by lazy {
        ActivitySetAsDefaultScreenBinding.inflate(layoutInflater)
    }


    /**
     * Registered as a property initializer so it exists before the activity reaches STARTED, as
     * the Activity Result API requires. The result code and data are ignored, so accepting or
     * declining the role both go home.
     */
    private val defaultAppLauncher = registerForActivityResult(StartActivityForResult()) {
        goToHome()
    }

    /**
     * Sets for_first_time to true, starts HomeActivity, then finishes so that back from home does
     * not return here.
     */
    fun goToHome() {
        val appPref = appPrefs
        appPref.putBoolean("for_first_time", true)

        startActivity(Intent(this, HomeActivity::class.java), null)
        finish()
    }

    // A cancelled default-SMS request also leads home, as every result of the request does.
    fun onDefaultCancelled() = goToHome()

    // The screen after this one is home (reached here when the paywall is not shown).
    fun openNextScreen() = goToHome()

    /**
     * Applies screen-specific bootstrap work:
     * - show the default SMS-app prompt,
     * - conditionally layout banner ads,
     * - load an interstitial,
     * - and run the consent check after bootstrap.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // On short screens the logo is shrunk in place before the first layout pass. A display
        // 1184 pixels high is under 1280 and gets a 250-pixel logo, while a 1920-pixel display
        // keeps the layout value.
        val displayMetrics = resources.displayMetrics
        val heightPixels = displayMetrics.heightPixels
            if (heightPixels < 1280) {
                val layoutParams: ViewGroup.LayoutParams = binding.logo.layoutParams
                layoutParams.height = 250
            }



        // On API 33 and later, if notifications are already granted, the default-SMS request
        // starts now. Otherwise request code 101 is sent, and onRequestPermissionsResult starts
        // the request once the user answers.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.POST_NOTIFICATIONS
                ) == PackageManager.PERMISSION_GRANTED
            ) {

                showSetAsDefaultDialog()
            }
            if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.POST_NOTIFICATIONS
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                ActivityCompat.requestPermissions(
                    this,
                    arrayOf(Manifest.permission.POST_NOTIFICATIONS),
                    101
                )
                // The ad module's setPreventOpenAdForSystemDialogAndShare is called only for
                // non-ad-free users with an internet-capable active network, right after the
                // permission request is issued.
                if (!UiPreferences(this).isAdsFree()) {

                    val manager = this.getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
                    val network: NetworkCapabilities? = manager.getNetworkCapabilities(manager.getActiveNetwork())
                    if (network?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true) {
                        AdModuleController.with().setPreventOpenAdForSystemDialogAndShare()
                    }
                }
            }

        } else {
            showSetAsDefaultDialog()
        }

        // The banner container is shown first and hidden again only when offline. With no active
        // network the capabilities are null, so the test yields null rather than true.
        if (!UiPreferences(this).isAdsFree()) {
            if (binding.adsLay.visibility != View.VISIBLE) {
                binding.adsLay.visibility = View.VISIBLE
            }
            val conManager = this.getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
            val network: NetworkCapabilities? =
                conManager.getNetworkCapabilities(conManager.getActiveNetwork())
            if (network?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
                && !UiPreferences(this).isAdsFree()
            ) {
                AdsInitializer.initialize()
                if (FirebaseManager
                        .isEnableAd("enable_banner_ad")) loadBanner(
                    this@SetAsDefaultScreenActivity,
                    getScreenName(this),
                    bannerAdFrameLayout = binding.adsLay,
                    bannerAdFrom = "spl",
                    adFinishListener = {

                    },
                    adFailedListener = {

                    })
            } else {
                if (binding.adsLay.visibility != View.GONE) {
                    binding.adsLay.visibility = View.GONE
                }
            }
            // The interstitial preload and the consent check run for every non-ad-free user,
            // online or not. The consent callback is empty.
            loadInterstitialAd(
                this@SetAsDefaultScreenActivity,
                getScreenName(this),
                adFrom = "spl"
            )
            checkGdprAndRequestConsent(this) {

            }
        }


        // Lets the user start the default-SMS request again by hand. Its result also goes through
        // defaultAppLauncher, and so to home.
        binding.actionButton.setOnClickListener {
            requestDefaultSmsApp(this, defaultAppLauncher)
        }

    }

    /**
     * Handles runtime permission callback entry points.
     *
     * When the notification permission request returns, this screen logs the outcome and then re-enters the default-SMS
     * prompt flow.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only code 101, the notification request from onCreate, is handled. The permission state
        // is read again instead of using grantResults, and either answer continues to the
        // default-SMS flow.
        if (requestCode == 101) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS)
                == PackageManager.PERMISSION_GRANTED
            ) {
                logPermissionEvent(
                    "allow_perm_notification",
                    "allow",
                    "def_launch",
                    false
                )
            } else {
                logPermissionEvent(
                    "dont_allow_perm_notification ",
                    "deny",
                    "def_launch",
                    false
                )
            }
            showSetAsDefaultDialog()
        }
    }

    /**
     * Logs whether Remote Config was loaded and, when the app is not yet the default SMS app,
     * may request that role and registers the `set_as_default_cancel` topic.
     */
    fun showSetAsDefaultDialog() {

            // Logged on every call, even when the app already holds the role. A loaded Remote
            // Config gives show_dlaunch_set_as_default_dialog_rc_t; an unloaded one gives the
            // _rc_f form.
            AdsInitializer.initialize()

            logEventDefaults(
                "show_dlaunch_set_as_default_dialog_rc_" + (if (FirebaseManager.isRemoteConfigLoaded()) "t" else "f"),
                "rc_load",
                "msgapp"
            )

        // When the app is not the default SMS handler, the system request launches only if the
        // show_dlaunch_set_as_default_dialog flag is on. The topic subscription below runs
        // regardless of that flag.
        if (!AndroidPermissionChecker(this).isDefaultSmsApp()) {
            AdsInitializer.initialize()
            if (FirebaseManager.isEnableAd("show_dlaunch_set_as_default_dialog")) {
                requestDefaultSmsApp(
                    activity = this@SetAsDefaultScreenActivity,
                    defaultAppLauncher = defaultAppLauncher
                )
            }

            // Both completion and failure go to onTopicResult, an empty lambda, so the
            // subscription outcome has no effect on this screen.
            val topic = "set_as_default_cancel"
            val onTopicResult: (Any) -> Unit = {}
            AdsInitializer.initialize()
            FirebaseMessaging.getInstance().subscribeToTopic(topic)
                .addOnCompleteListener { task ->
                    onTopicResult(task)
                }.addOnFailureListener {
                    onTopicResult(it)
                }
        }
    }
}
