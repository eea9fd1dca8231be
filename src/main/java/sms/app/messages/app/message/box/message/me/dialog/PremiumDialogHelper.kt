/*
 * Gates a pro feature behind a premium dialog driven by the remote JSON config under
 * "premium_dialog". showPremiumDialog reads that config and may preload a full-screen ad. It then
 * does one of three things: it calls back with true for ads-free users, builds and shows the
 * two-button dialog, or skips the dialog and goes straight to an ad or the paywall. Button taps
 * reach showRewardOrInterstitialAd through PremiumDialogClickListener, which shows a reward or
 * interstitial ad under a placement name from toPlacementName, or the paywall when the ad type is
 * empty or the network isn't validated. The file-level appPreference is set by showPremiumDialog
 * and read by showRewardOrInterstitialAd, so showPremiumDialog must run first.
 */
package sms.app.messages.app.message.box.message.me.dialog

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.LayoutInflater
import android.view.Window
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView

import com.selrabex.common.utilities.ads.AdModuleController

import org.json.JSONObject

import sms.app.messages.app.message.box.message.me.R
import sms.app.messages.app.message.box.message.me.common.customviews.MessagesTextView
import sms.app.messages.app.message.box.message.me.launcher.CoroutineLauncher
import androidx.core.content.ContextCompat
import sms.app.messages.app.message.box.message.me.binding.TextCardBinding
import sms.app.messages.app.message.box.message.me.holder.AdHolder
import sms.app.messages.app.message.box.message.me.ads3.TripleCallbackAdListener
import sms.app.messages.app.message.box.message.me.ads3.showInterstitial
import sms.app.messages.app.message.box.message.me.firebase.FirebaseBootstrap
import sms.app.messages.app.message.box.message.me.prefs.AppPreference
import sms.app.messages.app.message.box.message.me.appsupport.UiPreferences
import sms.app.messages.app.message.box.message.me.appsupport.logEvent
import sms.app.messages.app.message.box.message.me.coroutine.ExitAppAction
import sms.app.messages.app.message.box.message.me.text.TextFormatter
import sms.app.messages.app.message.box.message.me.text.StringUtils
import sms.app.messages.app.message.box.message.me.views.ViewFinder
import sms.app.messages.app.message.box.message.adlist.callback.AppHelpers
import sms.app.messages.app.message.box.message.adlist.callback.showPaywall

/**
 * Shared between the two top-level functions; reading it before showPremiumDialog has assigned it
 * throws UninitializedPropertyAccessException.
 */
private lateinit var appPreference: AppPreference
/**
 * Wraps callbackUnit in ExitAppAction objects and hands them to the ad library as its callbacks,
 * so here callbackUnit is reached only through those ad callbacks; the paywall paths don't call
 * it.
 */
fun showRewardOrInterstitialAd(
    adType: String,
    activity: Activity,
    activityName: String,
    callbackUnit: BooleanResultAction
) {
    // Written on every call, before the type or network is checked, so it is set even when the
    // paywall opens instead of an ad.
    appPreference.putBoolean("open_from_reward_ad", true)
    // An empty type goes to the paywall; a non-empty type other than "reward" or "interstitial"
    // matches no branch and shows nothing.
    if (adType.isNotEmpty()) {
        when (adType) {
            "reward" -> {
                val manager = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val networkCapabilities = manager.getNetworkCapabilities(manager.activeNetwork)

                // Checked here even though the click listener checks first, because
                // showPremiumDialog also calls this function directly when the dialog is disabled;
                // offline falls back to the paywall.
                if (networkCapabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) == true) {
                    val placementName = toPlacementName(activityName)
                    // Reward Ad Listener
                    val rewardReceivedUnit = ExitAppAction(callbackUnit, 7)
                    val closeCallbackUnit = ExitAppAction(callbackUnit, 8)

                    // Constructor order is the close callback first, then the reward callback.
                    val multiCallbackListener = TripleCallbackAdListener(
                        closeCallbackUnit,
                        rewardReceivedUnit
                    )

                    // adType is forwarded as it is, so on this path it is always "reward".
                    AdModuleController.with().showFullScreenAd(
                        activity,
                        placementName,
                        activity.getString(R.string.ADLIB_CONST_APP),
                        adType,
                        true,
                        false,
                        false,
                        multiCallbackListener
                    )
                } else {
                    showPaywall(activity, activityName, false)
                }
            }
            "interstitial" -> {
                val manager = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val networkCapabilities = manager.getNetworkCapabilities(manager.activeNetwork)

                if (networkCapabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) == true) {
                    val placementName = toPlacementName(activityName)
                    // Interstitial Ad Listener
                    val dismissUnit = ExitAppAction(callbackUnit, 9)
                    // The onAdClicked slot gets the wrapped callback and failedCallback gets
                    // DialogActions.NoOpAction0, so on this path only onAdClicked reaches
                    // callbackUnit.
                    val impressionOccurredUnit = DialogActions.NoOpAction0
                    showInterstitial(activity, placementName,
                        activity.getString(R.string.ADLIB_CONST_APP),
                        isForceReload = false,
                        forShowOnLoad = false,
                        isResume = false,
                        isPriority = true,
                        onAdClicked = dismissUnit, failedCallback = impressionOccurredUnit
                    )
                } else {
                    showPaywall(activity, activityName, false)
                }
            }
        }
    } else {
        showPaywall(activity, activityName, false)
    }
}

/**
 * Maps a caller's placement string to the ad placement name by exact match. For example,
 * "settings_signature" becomes "settings_sign", and any string not listed becomes "home".
 */
fun toPlacementName(value: String): String {
    return when (value) {
        "home_top_menu_bcrst" -> "home_top_bcrst"
        "home_top_menu_sched" -> "home_top_sched"
        "settings_sc_widget" -> "settings_widget"
        "settings_signature" -> "settings_sign"
        "settings_del_old_msg" -> "settings_delomsg"
        "settings_del_conf" -> "sett_del_conf"
        "settings_del_send" -> "sett_dely_send"
        "home_drawer_bcrst" -> "home_drwr_bcrst"
        "home_drawer_sched" -> "home_drwr_sched"
        "settings_swipe_action" -> "settings_swipe"
        else -> "home"
    }
}

/**
 * activityName is used raw for ads and the paywall here, while the click listener adds a "d_"
 * prefix for its paywall call. callbackUnit gets true straight away only for ads-free users;
 * otherwise it goes to the ad wrappers.
 */
fun showPremiumDialog(activity: Activity, activityName: String, featureName: String, callbackUnit: (Boolean) -> Unit) {
    // Replaced on every call with a preference object for this activity, ready for
    // showRewardOrInterstitialAd.
    appPreference = AppPreference(activity)

    // org.json throws JSONException if the string isn't a JSON object or if any key read below is
    // missing or of the wrong type, so the config must carry all of them.
    val premiumDialogConfig = JSONObject(FirebaseBootstrap.getConfigString("premium_dialog"))

    val enableDialog: Boolean = premiumDialogConfig.getBoolean("enable_dialog")
    // This flag is read only when enable_dialog is false: true sends the user straight to the ad,
    // false to the paywall.
    val showPaywallOnComplete: Boolean = premiumDialogConfig.getBoolean("pro_feature_with_ads")
    val accessAdType: String = premiumDialogConfig.getString("access_ad_type")
    val unlockButtonText: String = premiumDialogConfig.getString("unlock_button_text")
    val watchVideoButtonText: String = premiumDialogConfig.getString("watchad_button_text")
    val buttonPositionChange: Boolean = premiumDialogConfig.getBoolean("button_position_change")
    val dialogTitle: String = premiumDialogConfig.getString("dialog_title")
    val dialogDescription: String = premiumDialogConfig.getString("dialog_description")

    // Parsed again from the same key; this copy supplies the ad type and the preload flag.
    val premiumDialogPreloadConfig = JSONObject(FirebaseBootstrap.getConfigString("premium_dialog"))
    val accessAdPreloadType = premiumDialogPreloadConfig.getString("access_ad_type")
    val preloadAdEnabled: Boolean = premiumDialogPreloadConfig.getBoolean("preload_ad")
    // Runs before the ads-free check, so with preload_ad true the full-screen ad is preloaded for
    // every caller, named after the current screen.
    if (preloadAdEnabled) {
        val adName = AppHelpers.getScreenName(activity)
        AdModuleController.with().setPreloadFullScreenAdName(accessAdPreloadType)
        AdModuleController.with().preLoadFullScreenAd(activity, adName)
    }

    if (!UiPreferences(activity).isAdsFree) {
        if (enableDialog) {
            logEvent(StringUtils.buildName("s_", featureName, "_pro"), "show", "pro_dlg", false)
            // An empty holder shared by both click listeners; its dialog is set only after they
            // are attached, and they read it at tap time.
            val premiumDialog = AdHolder()
            val builder = AlertDialog.Builder(activity)
            val dialogPremium = LayoutInflater.from(activity).inflate(R.layout.dialog_access_pro_feature_ads, null, false)
            // Bind the dialog views by hand; a missing view throws with its resource name
            var i = R.id.btn_unlock_all
            val btnUnlockAll = ViewFinder.findView(dialogPremium, R.id.btn_unlock_all) as LinearLayout?

            if (btnUnlockAll != null) {
                i = R.id.btn_watch_ad
                val btnWatchAd = ViewFinder.findView(dialogPremium, R.id.btn_watch_ad) as LinearLayout?

                if (btnWatchAd != null) {
                    i = R.id.iv_dialog_pro
                    val ivProDialog = ViewFinder.findView(dialogPremium, R.id.iv_dialog_pro) as AppCompatImageView?

                    if (ivProDialog != null) {
                        i = R.id.ll_btn_style_one
                        val mainBtnLayout = ViewFinder.findView(dialogPremium, R.id.ll_btn_style_one) as LinearLayout?

                        if (mainBtnLayout != null) {
                            i = R.id.tv_pro_dialog_desc
                            val descText = ViewFinder.findView(dialogPremium, R.id.tv_pro_dialog_desc) as MessagesTextView?

                            if (descText != null) {
                                i = R.id.tv_pro_dialog_title
                                val titleText = ViewFinder.findView(dialogPremium, R.id.tv_pro_dialog_title) as MessagesTextView?

                                if (titleText != null) {
                                    // These last two lookups don't set i beforehand; their else
                                    // branches below assign it instead.
                                    val amountText = ViewFinder.findView(dialogPremium, R.id.tv_unlock_all) as MessagesTextView?

                                    if (amountText != null) {
                                        val typeText = ViewFinder.findView(dialogPremium, R.id.tv_watch_ad) as MessagesTextView?

                                        if (typeText != null) {
                                            // The layout root must be a CardView, or this cast
                                            // throws ClassCastException.
                                            val textCardBinding = TextCardBinding(dialogPremium as CardView,
                                                btnUnlockAll,
                                                btnWatchAd,
                                                descText,
                                                titleText,
                                                amountText,
                                                typeText
                                            )
                                            builder.setView(textCardBinding.rootView)

                                            titleText.text = dialogTitle.toString()
                                            descText.text = dialogDescription.toString()

                                            val typeface = UiPreferences(activity).typeface
                                            amountText.setTypeface(typeface, 0)
                                            typeText.setTypeface(typeface, 0)

                                            // The unlock-coloured tint follows the unlock label.
                                            // When swapped, btnUnlockAll gets color_app_theme and
                                            // btnWatchAd gets btn_dialog_unlock_all; otherwise it
                                            // is the reverse.
                                            var buttonColor = R.color.color_app_theme
                                            // Swapping changes only labels and colours; each
                                            // listener still reads its own button's text, so a tap
                                            // on btnUnlockAll showing the watch-video text starts
                                            // the ad.
                                            if (buttonPositionChange) {
                                                amountText.text = TextFormatter.formatText(watchVideoButtonText).toString()
                                                btnUnlockAll.setBackgroundResource(R.drawable.round_button)
                                                CoroutineLauncher.setBackgroundTint(btnUnlockAll, ContextCompat.getColor(activity, R.color.color_app_theme))

                                                typeText.text = TextFormatter.formatText(unlockButtonText).toString()
                                                btnWatchAd.setBackgroundResource(R.drawable.round_button)
                                                buttonColor = R.color.btn_dialog_unlock_all
                                            } else {
                                                amountText.text = TextFormatter.formatText(unlockButtonText).toString()
                                                btnUnlockAll.setBackgroundResource(R.drawable.round_button)
                                                CoroutineLauncher.setBackgroundTint(btnUnlockAll, ContextCompat.getColor(activity, R.color.btn_dialog_unlock_all))

                                                typeText.text = TextFormatter.formatText(watchVideoButtonText).toString()
                                                btnWatchAd.setBackgroundResource(R.drawable.round_button)
                                            }
                                            CoroutineLauncher.setBackgroundTint(btnWatchAd, ContextCompat.getColor(activity, buttonColor))
                                            // Both listeners share textCardBinding, premiumDialog
                                            // and callbackUnit and differ only in the final index,
                                            // 0 here and 1 below.
                                            btnUnlockAll.setOnClickListener(
                                                PremiumDialogClickListener(
                                                    textCardBinding,
                                                    unlockButtonText,
                                                    featureName,
                                                    activity,
                                                    activityName,
                                                    premiumDialog,
                                                    watchVideoButtonText,
                                                    accessAdType,
                                                    callbackUnit,
                                                    0
                                                )
                                            )

                                            btnWatchAd.setOnClickListener(
                                                PremiumDialogClickListener(
                                                    textCardBinding,
                                                    unlockButtonText,
                                                    featureName,
                                                    activity,
                                                    activityName,
                                                    premiumDialog,
                                                    watchVideoButtonText,
                                                    accessAdType,
                                                    callbackUnit,
                                                    1
                                                )
                                            )

                                            premiumDialog.dialog = builder.create()
                                            // Shown only if the activity isn't finishing;
                                            // setCanceledOnTouchOutside is applied after show().
                                            if (!activity.isFinishing && !(premiumDialog.dialog as AlertDialog).isShowing) {
                                                (premiumDialog.dialog as AlertDialog).show()
                                                (premiumDialog.dialog as AlertDialog).setCanceledOnTouchOutside(true)
                                                val window: Window? = (premiumDialog.dialog as AlertDialog).window
                                                // Replaces the dialog window's default background
                                                // with a transparent ColorDrawable.
                                                window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                                            }
                                            // This return is the only way out of the success path;
                                            // any failed lookup falls through to the throw below.
                                            return
                                        }
                                        else {
                                            i = R.id.tv_watch_ad
                                        }
                                    }
                                    else {
                                        i = R.id.tv_unlock_all
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // getResourceName turns the recorded ID into its full resource name for the message.
            val resourceName = dialogPremium.resources.getResourceName(i)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        } else {
            // With the dialog disabled, the ad starts directly with index 2 to
            // BooleanResultAction, without the click listener's network pre-check or toast.
            val reward = BooleanResultAction(2, callbackUnit)
            if (showPaywallOnComplete) {
                showRewardOrInterstitialAd(accessAdType, activity, activityName, reward)
            } else {
                showPaywall(activity, activityName, false)
            }
        }
    } else {
        // Ads-free users skip the dialog, the event log and the ad display, and are granted the
        // feature at once.
        callbackUnit(true)
    }
}

/** The premium dialog as the screens call it, by object name (Java: PremiumDialogHelper.showPremiumDialog). */
object PremiumDialogHelper {
    /**
     * Gates a pro feature: [placement] names the screen and place, [feature] the pro feature;
     * [listener] gets true once the user may use it (at once for ads-free users).
     */
    @JvmStatic
    fun showPremiumDialog(context: Context, placement: String, feature: String, listener: (Boolean) -> Unit) =
        sms.app.messages.app.message.box.message.me.dialog.showPremiumDialog(context as Activity, placement, feature, listener)

    /** The same gate for the scheduled-message feature. */
    @JvmStatic
    fun showSchedDialog(context: Context, placement: String, feature: String, listener: (Boolean) -> Unit) =
        showPremiumDialog(context, placement, feature, listener)
}
