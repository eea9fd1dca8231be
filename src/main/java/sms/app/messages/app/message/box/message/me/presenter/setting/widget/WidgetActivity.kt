/*
 * Shows the widget settings screen with a titled toolbar whose navigation icon closes the activity
 * through the back callback. For users without the ads-free state, it also preloads an
 * interstitial ad. That load runs only when the active network has validated internet access and
 * the "open_from_reward_ad" preference flag is false. AdsInitializer.prepare is called before each
 * load.
 */
package sms.app.messages.app.message.box.message.me.presenter.setting.widget

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle

import sms.app.messages.app.message.box.message.base_module.activity.MessageBaseActivity
import sms.app.messages.app.message.box.message.me.R
import sms.app.messages.app.message.box.message.me.ads3.loadInterstitialAd
import sms.app.messages.app.message.box.message.me.ads.AdsInitializer
import sms.app.messages.app.message.box.message.me.appsupport.UiPreferences
import androidx.activity.OnBackPressedCallback
import sms.app.messages.app.message.box.message.me.binding.ActivityBinding
import androidx.core.content.ContextCompat
import sms.app.messages.app.message.box.message.me.analytics.FirebaseManager
import sms.app.messages.app.message.box.message.adlist.callback.AppHelpers

class WidgetActivity : MessageBaseActivity() {
    /**
     * Inflated lazily on first access, which is the setContentView call after super.onCreate, so
     * the created activity's layout inflater is used.
     */
    private val binding: ActivityBinding by lazy { ActivityBinding.inflate(layoutInflater) }
    /**
     * Enabled from construction; handling it only finishes the activity. handleBackPress invokes
     * it directly, so the toolbar's navigation icon ends the screen the same way.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) { override fun handleOnBackPressed() { finish() } }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        val toolbarBinding = binding.widgetToolbar
        setSupportActionBar(toolbarBinding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        val title = toolbarBinding.toolbarTitle
        title.text = getString(R.string.settings_widget_title)
        title.setTextColor(ContextCompat.getColor(this, R.color.black_color))
        val toolbar = toolbarBinding.toolbar
        toolbar.setNavigationIcon(UiPreferences.getBackIconResId())
        toolbar.setNavigationOnClickListener {handleBackPress()  }
        val preference = UiPreferences(this)
        if (!preference.isAdsFree()) {
            val connectivityManager = getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
            val network = connectivityManager.activeNetwork
            val capabilities = connectivityManager.getNetworkCapabilities(network)
            // capabilities is null when there is no active network, so an offline device counts as
            // not connected. NET_CAPABILITY_VALIDATED also requires the system to have confirmed
            // internet reachability, so a bare link without it gets no ad request.
            val isConnected = capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)

            if (isConnected && !appPrefs.getBoolean("open_from_reward_ad")) {
                val screenName = AppHelpers.getScreenName(this)
                AdsInitializer.prepare()
                // The screen name comes from AppHelpers for this activity, and isCounted comes
                // from the remote boolean "enable_widget_backpress_interstitial".
                loadInterstitialAd(this, screenName,
                    isCounted = FirebaseManager.getBoolean("enable_widget_backpress_interstitial"))
            }
        }

    }
    private fun handleBackPress() {
        onBackPressedCallback.handleOnBackPressed()

    }
}
