/*
 * Shows the about screen: it sets up the toolbar with a title, a back icon and a navigation
 * listener, wires the privacy-policy and terms buttons, shows a version label and applies the
 * preferred typeface to both buttons. `openPrivacyPolicy` picks a remote-config URL, or a string
 * resource when that is empty, checks for a validated network, then opens the link or shows a
 * toast. The binding is created lazily on first access, so `setContentView` in `onCreate` is where
 * the view tree is built. `handleBackPress` forwards to one callback object held for the
 * activity's lifetime.
 */
package sms.app.messages.app.message.box.message.me.presenter.about

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.graphics.Typeface
import android.os.Bundle
import sms.app.messages.app.message.box.message.base_module.activity.MessageBaseActivity
import sms.app.messages.app.message.box.message.me.R
import sms.app.messages.app.message.box.message.me.appsupport.UiPreferences
import sms.app.messages.app.message.box.message.me.backpress.BackPressCallback
import sms.app.messages.app.message.box.message.me.binding.AboutBinding
import sms.app.messages.app.message.box.message.me.common.customviews.MessagesTextView
import androidx.core.content.ContextCompat
import sms.app.messages.app.message.box.message.me.firebase.FirebaseBootstrap
import sms.app.messages.app.message.box.message.adlist.callback.AppHelpers
import sms.app.messages.app.message.box.message.adlist.callback.openUrl
import sms.app.messages.app.message.box.message.me.lambdas.MultiLambda
import sms.app.messages.app.message.box.message.me.listeners.ToolbarClickListener

class AboutActivity : MessageBaseActivity() {

    val binding: AboutBinding by lazy(MultiLambda(this, 22) as () -> AboutBinding)


    private val onBackPressedCallback = BackPressCallback(this, 1)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding's root must be the content view before the toolbar inside it is made the
        // action bar on the next line.
        setContentView(binding.root)
        setSupportActionBar(binding.toolbarContainer.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Set the toolbar title and its color
        val titleView: MessagesTextView = binding.toolbarContainer.toolbarTitle
        titleView.text = getString(R.string.about_title)
        titleView.setTextColor(ContextCompat.getColor(this, R.color.black_color))
        // Apply toolbar back icon
        val uiPrefs = UiPreferences(this)
        // The back icon comes from a static call on UiPreferences, not from the instance created
        // just above.
        val header = UiPreferences.getBackIconResId()
        binding.toolbarContainer.toolbar.setNavigationIcon(header)
        binding.toolbarContainer.toolbar.setNavigationOnClickListener(ToolbarClickListener(this,0))
        binding.btnPrivacyPolicy.setOnClickListener(ToolbarClickListener(this,1))
        binding.btnTermsAndCondition.setOnClickListener(ToolbarClickListener(this,2))

        // The version shown is the fixed string "2.1.3" put into the format resource, not a value
        // read from the installed package.
        binding.tvVersion.text = resources?.getString(R.string.about_us_current_version, "2.1.3")
        val typeface = UiPreferences(this).typeface
        // Apply font to Text views
        binding.btnPrivacyPolicy.setTypeface(typeface, binding.btnPrivacyPolicy.typeface?.style ?: Typeface.NORMAL)
        binding.btnTermsAndCondition.setTypeface(typeface, binding.btnTermsAndCondition.typeface?.style ?: Typeface.NORMAL)
    }

    fun openPrivacyPolicy() {
        val remoteUrl =
            FirebaseBootstrap.getConfigString("privacy_policy_tc_url")

        // An empty remote value picks the bundled resource, so a remote value of "" still opens
        // the URL in `R.string.privacy_policy_url`.
        val url = if (remoteUrl.isNotEmpty()) remoteUrl else resources?.getString(R.string.privacy_policy_url).toString()

        val connectivityManager =
            getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        // With no active network the capabilities are null, and the `== true` comparison turns
        // that into false rather than throwing; a network must also be validated, not merely
        // connected.
        val hasInternet = connectivityManager.getNetworkCapabilities(
            connectivityManager.activeNetwork
        )?.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) == true

        if (hasInternet) {
            // Any exception from `openUrl`, such as having no app to handle the link, becomes a
            // toast instead of a crash.
            try {
                openUrl(url)
            } catch (e: Exception) {
                AppHelpers.showToast(this@AboutActivity, "Browser not found!")
            }
        } else {
            AppHelpers.showToast(this@AboutActivity, getString(R.string.no_internet))
        }

    }

    // Delegates to the back-press callback
    fun handleBackPress() {
        onBackPressedCallback.handleOnBackPressed()
    }
}
