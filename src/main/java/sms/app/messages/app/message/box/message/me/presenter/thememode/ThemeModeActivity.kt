/*
 * Lets the user pick a follow-system, light or dark theme, stored as 0, 1 or 2 under "themeMode"
 * in appPrefs. onCreate inflates the binding and sets up the toolbar. It then loads ads when the
 * user is not ads-free and the network is validated, and registers the back callback. Finally it
 * wires the three rows to setThemeMode and calls updateThemeSelection. setThemeMode saves the
 * choice, posts a ThemeModeChangedEvent on the default EventBus, and redraws the row highlights.
 * It then applies the mode through the companion's updateNightMode, which maps the stored int onto
 * AppCompat's process-wide default night mode.
 */
package sms.app.messages.app.message.box.message.me.presenter.thememode

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatDelegate
import sms.app.messages.app.message.box.message.base_module.activity.MessageBaseActivity
import sms.app.messages.app.message.box.message.me.R
import sms.app.messages.app.message.box.message.me.ads3.buildNativeAdTemplate
import sms.app.messages.app.message.box.message.me.ads3.loadBanner
import sms.app.messages.app.message.box.message.me.ads3.loadInterstitialAd
import sms.app.messages.app.message.box.message.me.ads3.showNativeAdDefault
import sms.app.messages.app.message.box.message.me.appsupport.UiPreferences
import sms.app.messages.app.message.box.message.me.binding.ThemeModeBinding
import org.greenrobot.eventbus.EventBus
import sms.app.messages.app.message.box.message.me.events.ThemeModeChangedEvent
import sms.app.messages.app.message.box.message.me.analytics.FirebaseManager
import sms.app.messages.app.message.box.message.me.firebase.FirebaseBootstrap
import sms.app.messages.app.message.box.message.adlist.callback.AppHelpers

class ThemeModeActivity : MessageBaseActivity() {

    /**
     * Inflated on first access, which is setContentView in onCreate; every view lookup in this
     * class goes through this one instance, so it must not be touched before onCreate.
     */
    val binding by lazy { ThemeModeBinding.inflate(layoutInflater) }

    companion object {
        /**
         * Fallback read by updateThemeSelection when appPrefs has no "themeMode" entry; 0 maps to
         * follow-system in updateNightMode.
         */
        const val DEFAULT_THEME_MODE = 0

        /**
         * Maps a stored mode onto AppCompatDelegate's default night mode: 0 follows the system, 1
         * forces light and 2 forces dark. A value of -1 returns without changing anything. The
         * setting applies to every AppCompat activity in the process, which may be recreated to
         * pick it up.
         */
        fun updateNightMode(themeMode: Int) {
            if (themeMode == -1) return
            when (themeMode) {
                0 -> {
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
                }

                1 -> {
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
                }

                2 -> {
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
                }

                else -> {
                    AppCompatDelegate.setDefaultNightMode(Log.e("TAG", "updateNightMode: $themeMode"))
                }
            }
        }

        /** Runs the back callback, for the toolbar click handler outside the class. */
        @JvmStatic
        fun handleBackPressed(activity: ThemeModeActivity) = activity.onBackPressedCallback.handleOnBackPressed()
    }

    /**
     * Enabled from creation, so it takes every back press; it only finishes the activity, and the
     * toolbar navigation click calls the same method so both exits behave alike.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            finish()
        }
    }

    /**
     * The content view must be set before setupToolbar and loadBannerInterstitial, because both
     * reach into views of the binding.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setupToolbar()
        loadBannerInterstitial()
        // Registered with this activity as lifecycle owner, so the dispatcher drops the callback
        // when the activity is destroyed.
        onBackPressedDispatcher.addCallback(this@ThemeModeActivity, onBackPressedCallback)

        binding.lnDefault.setOnClickListener {
            setThemeMode(0)
        }

        binding.lnLight.setOnClickListener {
            setThemeMode(1)
        }

        binding.lnDark.setOnClickListener {
            setThemeMode(2)
        }

        updateThemeSelection() // Cập nhật trạng thái ban đầu khi Activity được tạo
    }

    /**
     * Installs the binding's toolbar as the action bar and sets the title text. It also sets the
     * back icon chosen by UiPreferences and routes its click to the back callback.
     */
    private fun setupToolbar() {

            binding.tbTheme.let { toolbar ->
                setSupportActionBar(toolbar)
                binding.txtThemeTitle.text = resources.getString(R.string.title_theme)
                supportActionBar?.setDisplayHomeAsUpEnabled(true)
                toolbar.setNavigationIcon(UiPreferences.getBackIconResId())
                toolbar.setNavigationOnClickListener {
                   onBackPressedCallback.handleOnBackPressed()
                }
            }
        }


    /**
     * Shows ads only for users who are not ads-free and have a validated active network; otherwise
     * adsLay is hidden. When ads apply, an interstitial is always requested first. After that,
     * tall screens get a native ad or a square banner depending on a remote config string, and
     * other screens get a banner that hides adsLay if it fails.
     */
    private fun loadBannerInterstitial() {

        // With no active network, getNetworkCapabilities yields null, the safe call gives null,
        // and null == true is false, so the else branch hides the ad area.
        if (!UiPreferences(this).isAdsFree() &&
            (getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager).let { connectivityManager ->
                connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
            }?.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) == true
        ) {
            val interId = AppHelpers.getScreenName(this)
            val remoteConfig = FirebaseManager.getInstance()
            // The interstitial id is the screen name from AppHelpers, and isCounted comes from a
            // remote config boolean.
            loadInterstitialAd(
                this@ThemeModeActivity, interId,
                isCounted = FirebaseManager.getBoolean("enable_app_theme_backpress_interstitial")
            )

            // Example: a screen height of 1920 takes the native or square-banner path, while
            // exactly 1280 falls to the plain banner branch.
            if (AppHelpers.getScreenHeight(this) > 1280) {
                // phones with high resolution
                when (FirebaseBootstrap.getConfigString("big_native_ad_type")) {
                    "big_native" -> {
                        val remoteConfig = FirebaseManager.getInstance()
                        val enableNativeAd =
                            FirebaseManager.getBoolean("enable_native_ad") // Enable ad

                        showNativeAdDefault(
                            this@ThemeModeActivity,
                            "theme_mode",
                            enableNativeAd,
                            layoutName = buildNativeAdTemplate(),
                            frameLayout = binding.adsLay
                        )
                    }

                    "square_banner" -> {
                        val bannerInlineAdId =
                            resources.getString(R.string.ADLIB_CONST_SQUARE_BANNER)

                        loadBanner(
                            this@ThemeModeActivity,
                            "theme_mode",
                            bannerInlineAdId,
                            bannerAdFrameLayout = binding.adsLay,
                            isAddHorizontally = true
                        )
                    }
                }
            } else {
                // phones with normal resolution
                val bannerPlacement = AppHelpers.getScreenName(this@ThemeModeActivity)
                val remoteConfig = FirebaseManager.getInstance()
                val enableBannerAd =
                    FirebaseManager.getBoolean("enable_banner_ad") // Enable Banner ad

                // isAdaptive follows the remote config flag; a failed load hides adsLay so no
                // empty space is left, and a finished load needs no extra work.
                loadBanner(
                    this@ThemeModeActivity,
                    bannerPlacement,
                    isAdaptive = enableBannerAd,
                    bannerAdFrameLayout = binding.adsLay,
                    adFinishListener = {},
                    adFailedListener = {
                        binding.adsLay.visibility = View.GONE
                    })
            }
        } else {
            // Sets GONE only when the view is not already gone, avoiding a redundant visibility
            // change.
            binding.adsLay.let {
                if (it.visibility != View.GONE) {
                    it.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Exposes the base activity's appPrefs to callers outside the class.
     */
    fun getPrefs() = appPrefs

    /**
     * Order matters here: the value is saved before updateThemeSelection runs, because that method
     * reads it back from appPrefs to choose the highlighted row. Listeners of
     * ThemeModeChangedEvent can also read the new value.
     */
    fun setThemeMode(themeMode: Int) {
        appPrefs.putInt(themeMode, "themeMode")
        EventBus.getDefault().post(ThemeModeChangedEvent())
        updateThemeSelection()

        // updateThemeSelection has already applied this mode synchronously; the same mode is
        // applied again 150 ms later on the main thread.
        Handler(Looper.getMainLooper()).postDelayed({
             updateNightMode(themeMode)
        }, 150)

    }

    // Cập nhật trạng thái của các layout và CheckedTextView
    fun updateThemeSelection() {
        // Reads the saved mode, falling back to DEFAULT_THEME_MODE (0) when nothing has been
        // stored yet.
        val savedThemeMode = appPrefs.getInt(
            DEFAULT_THEME_MODE,
            "themeMode"
        )

        // Each branch marks exactly one row as selected and activates its check view, then applies
        // the matching night mode. Calling this from onCreate therefore also reapplies the stored
        // theme each time the screen opens.
        when (savedThemeMode) {
            0 -> {
                binding.lnDefault.setBackgroundResource(R.drawable.round_select_theme_rect)
                binding.lnLight.setBackgroundResource(R.drawable.round_un_select_theme_rect)
                binding.lnDark.setBackgroundResource(R.drawable.round_un_select_theme_rect)
                binding.checkboxDefault.isActivated = true
                binding.checkedTextViewLight.isActivated = false
                binding.checkedTextViewDark.isActivated = false
                updateNightMode(0)
            }

            1 -> {
                binding.lnDefault.setBackgroundResource(R.drawable.round_un_select_theme_rect)
                binding.lnLight.setBackgroundResource(R.drawable.round_select_theme_rect)
                binding.lnDark.setBackgroundResource(R.drawable.round_un_select_theme_rect)
                binding.checkboxDefault.isActivated = false
                binding.checkedTextViewLight.isActivated = true
                binding.checkedTextViewDark.isActivated = false
                updateNightMode(1)
            }

            2 -> {
                binding.lnDefault.setBackgroundResource(R.drawable.round_un_select_theme_rect)
                binding.lnLight.setBackgroundResource(R.drawable.round_un_select_theme_rect)
                binding.lnDark.setBackgroundResource(R.drawable.round_select_theme_rect)
                binding.checkboxDefault.isActivated = false
                binding.checkedTextViewLight.isActivated = false
                binding.checkedTextViewDark.isActivated = true
                updateNightMode(2)
            }
            else -> {
                // Any unexpected stored value, for example 5, is displayed and applied as
                // follow-system; the stored value itself is not rewritten.
                binding.lnDefault.setBackgroundResource(R.drawable.round_select_theme_rect)
                binding.lnLight.setBackgroundResource(R.drawable.round_un_select_theme_rect)
                binding.lnDark.setBackgroundResource(R.drawable.round_un_select_theme_rect)
                binding.checkboxDefault.isActivated = true
                binding.checkedTextViewLight.isActivated = false
                binding.checkedTextViewDark.isActivated = false
                updateNightMode(0)
            }
        }
    }
}
