/*
 * Shows the screen where the user picks which action a right swipe and a left swipe trigger, then
 * fills or hides an ad slot under it. onCreate reads the stored codes under "swipeRight" and
 * "swipeLeft" and shows a label and icon for each side. getActionLabel and getActionIconRes turn
 * those codes into strings and drawables. The two change rows get SwipeSettingsClickListener
 * instances. showChangeActionDialog opens an ActionDialog with the current code preselected, and
 * its ActionDialogListener is told which pref key it serves. The binding is built lazily, so the
 * first use of binding, in onCreate, inflates the layout.
 */
package sms.app.messages.app.message.box.message.me.presenter.setting.swipe

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import sms.app.messages.app.message.box.message.me.R
import sms.app.messages.app.message.box.message.me.backpress.BackPressCallback
import sms.app.messages.app.message.box.message.me.clicks.ActionDialog
import sms.app.messages.app.message.box.message.me.clicks.MenuAdapter
import sms.app.messages.app.message.box.message.me.ads3.buildNativeAdTemplate
import sms.app.messages.app.message.box.message.me.ads3.loadBanner
import sms.app.messages.app.message.box.message.me.ads3.loadInterstitialAd
import sms.app.messages.app.message.box.message.me.ads3.showNativeAdDefault
import sms.app.messages.app.message.box.message.me.ads.AdsInitializer
import androidx.core.content.ContextCompat
import sms.app.messages.app.message.box.message.me.binding.SwipeSettingsBinding
import sms.app.messages.app.message.box.message.me.binding.ToolbarBinding
import sms.app.messages.app.message.box.message.me.analytics.FirebaseManager
import sms.app.messages.app.message.box.message.adlist.callback.AppHelpers
import sms.app.messages.app.message.box.message.me.appsupport.UiPreferences
import sms.app.messages.app.message.box.message.me.firebase.FirebaseBootstrap
import sms.app.messages.app.message.box.message.me.swipeaction.ActionDialogListener
import sms.app.messages.app.message.box.message.me.swipe.InjectableSwipeActivity
import sms.app.messages.app.message.box.message.me.swipe.SnackbarHelper
import sms.app.messages.app.message.box.message.me.swipe.SwipeLayoutRunnable
import sms.app.messages.app.message.box.message.me.swipe.SwipeSettingsClickListener
import sms.app.messages.app.message.box.message.me.swipe.SwipeSettingsViewBinder

class SwipeSettingsActivity : InjectableSwipeActivity() {

    private lateinit var swipeActionDialog: ActionDialog
    lateinit var swipePresenter: SnackbarHelper
    /**
     * These codes start at 1 and are replaced in onCreate by the stored values, with 1 passed to
     * getInt as the fallback.
     */
    private var rightAction: Int = 1
    private var leftAction: Int = 1

    /**
     * Kept private and reached from outside only through the companion's handleBackPress.
     */
    private val onBackPressedCallback: BackPressCallback = BackPressCallback(this, 15)

    public override fun onCreate(savedInstanceState: Bundle?) {
        super<InjectableSwipeActivity>.onCreate(savedInstanceState)
        // Reading binding here runs the lazy initializer, SwipeSettingsViewBinder(this, 0), which
        // builds the view tree used by every later binding access.
        setContentView(binding.root)

        setSupportActionBar(binding.swipeToolbar.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        val toolbarBinding: ToolbarBinding = binding.swipeToolbar
        toolbarBinding.toolbarTitle.setText(resources.getString(R.string.settings_swipe_actions))
        toolbarBinding.toolbarTitle.setTextColor(ContextCompat.getColor(this, R.color.black_color))
        UiPreferences(this)
        val toolbar: Toolbar = toolbarBinding.toolbar
        toolbar.setNavigationIcon(UiPreferences.getBackIconResId())
        toolbar.setNavigationOnClickListener(SwipeSettingsClickListener(this, 2))

        binding.rightChange.setOnClickListener(SwipeSettingsClickListener(this, 0))
        binding.leftChange.setOnClickListener(SwipeSettingsClickListener(this, 1))

        // getInt takes the default first, so an unset key reads as action 1.
        rightAction = appPrefs.getInt(1, "swipeRight")
        leftAction = appPrefs.getInt(1, "swipeLeft")
        binding.rightLabel.setText(getActionLabel(rightAction))
        binding.leftLabel.setText(getActionLabel(leftAction))
        // Each side's icon is set to GONE (8) when its code maps to resource 0, which is code 0 or
        // any unknown code, and VISIBLE (0) otherwise. For example, code 2 shows ic_swipe_delete.
        mapOf<ImageView, Int>(Pair(binding.rightIcon, rightAction), Pair(binding.leftIcon, leftAction)).forEach { (v, action) ->
            val resId: Int = getActionIconRes(action)
            v.setVisibility(if (resId != 0) 0 else 8)
            v.setImageResource(resId)
        }
        // Ads are shown only when not ad-free and the active network is validated
        if ((!UiPreferences(this).isAdsFree()) && run {
            val manager: ConnectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val capabilities: NetworkCapabilities? = manager.getNetworkCapabilities(manager.getActiveNetwork())
            capabilities?.hasCapability(16) ?: false
        }) {
            // The interstitial is skipped when the "open_from_reward_ad" flag is set, but the
            // banner or native logic below still runs.
            if (!appPrefs.getBoolean("open_from_reward_ad")) {
                val screenName: String = AppHelpers.getScreenName(this)
                AdsInitializer.ensureInitialized()
                loadInterstitialAd(this, screenName, isCounted = FirebaseManager.getBoolean("enable_swipe_backpress_interstitial"))
            }
            // Screens taller than 1280 px use remote config "big_native_ad_type": "big_native"
            // loads a native ad, "square_banner" loads a square banner, and any other value loads
            // nothing. Every branch returns, so the hiding code at the end of onCreate is never
            // reached from here.
            if (AppHelpers.getScreenHeight(this) > 1280) {
                val str = FirebaseBootstrap.getConfigString("big_native_ad_type")
                if (str == "big_native") {
                    AdsInitializer.ensureInitialized()
                    showNativeAdDefault(this, "swipe", FirebaseManager.getBoolean("enable_native_ad"), false, buildNativeAdTemplate(), frameLayout = binding.adsLay)
                    return
                } else if (str != "square_banner") {
                    return
                } else {
                    loadBanner(this, "swipe", resources.getString(R.string.ADLIB_CONST_SQUARE_BANNER), false, binding.adsLay, true)
                    return
                }
            } else {
                // Shorter screens get a standard banner. If it fails, SwipeSettingsViewBinder mode
                // 1 runs, and when it finishes, mode 2 runs.
                val screenName: String = AppHelpers.getScreenName(this)
                AdsInitializer.ensureInitialized()
                loadBanner(this, screenName, isAdaptive = FirebaseManager.getBoolean("enable_banner_ad"), bannerAdFrameLayout = binding.adsLay, isAddHorizontally = false, isParallel = false,
                    adFailedListener = { SwipeSettingsViewBinder(this, 1).invoke() }, adFinishListener = { SwipeSettingsViewBinder(this, 2).invoke() })
                return
            }
        }
        // Reached only when the user is ad-free or the network check fails, so the empty ad
        // container takes no space.
        val adsLay: View = binding.adsLay
        if (adsLay.visibility != View.GONE) {
            adsLay.visibility = View.GONE
        }
    }
    val binding: SwipeSettingsBinding by lazy(SwipeSettingsViewBinder(this, 0) as () -> SwipeSettingsBinding)

    public fun showChangeActionDialog(viewId: Int) {
        // Any view id other than rightChange is treated as the left side.
        val booleanValue: Boolean = viewId == R.id.rightChange
        val key: String = if (booleanValue) {
            "swipeRight"
        } else {
            "swipeLeft"
        }
        // The stored code is passed to show below so the dialog opens with the current action
        // selected.
        val intPref: Int = appPrefs.getInt(key)
        val stringArray: Array<String> = resources.getStringArray(R.array.settings_swipe_actions)
        // apply fills the adapter from the same string array the labels use, before show is
        // called.
        swipeActionDialog = ActionDialog(
            this,
            MenuAdapter(this),
            appPrefs,
            ActionDialogListener(
                this, key, booleanValue, stringArray
            )
        ).apply { adapter.loadMenuItems(R.array.settings_swipe_actions, -1) }
        swipeActionDialog.show(this, resources.getString(R.string.change_action), intPref, false)
        // Both swipe rows get a SwipeLayoutRunnable posted 100 ms after the dialog is shown, with
        // mode 0 for right and 1 for left.
        binding.right.postDelayed(SwipeLayoutRunnable(this, 0), 100L)
        binding.left.postDelayed(SwipeLayoutRunnable(this, 1), 100L)
    }

    /**
     * Codes 0 to 5 pick the array entry with the same index, and any other code falls back to
     * index 1. For example, 4 returns stringArray[4] and 9 returns stringArray[1]. The array needs
     * at least six entries or codes 2 to 5 throw ArrayIndexOutOfBoundsException.
     */
    public fun getActionLabel(action: Int): String {
        val stringArray: Array<String> = resources.getStringArray(R.array.settings_swipe_actions)
        if (action != 0) {
            return if (action != 1) {
                if (action != 2) {
                    if (action != 3) {
                        if (action != 4) {
                            if (action != 5) {
                                stringArray.get(1)
                            } else {
                                stringArray.get(5)
                            }
                        } else {
                            stringArray.get(4)
                        }
                    } else {
                        stringArray.get(3)
                    }
                } else {
                    stringArray.get(2)
                }
            } else {
                stringArray.get(1)
            }
        }
        return stringArray.get(0)
    }

    companion object {
        const val DEFAULT_ACTION: Int = 0

        @JvmStatic public fun handleBackPress(swipeSettingsActivity: SwipeSettingsActivity) {
            swipeSettingsActivity.onBackPressedCallback.handleOnBackPressed()
        }

        /**
         * Returns 0 for code 0 and for any code outside 1 to 5, and onCreate treats 0 as "hide the
         * icon".
         */
        public fun getActionIconRes(action: Int): Int {
            if (action == 0) {
                return 0
            } else if (action == 1) {
                return R.drawable.ic_swipe_archived
            } else if (action == 2) {
                return R.drawable.ic_swipe_delete
            } else if (action == 3) {
                return R.drawable.ic_call_white_24dp
            } else if (action == 4) {
                return R.drawable.ic_check_white_24dp
            } else if (action != 5) {
                return 0
            } else {
                return R.drawable.ic_markunread_black_24dp
            }
        }
    }
}
