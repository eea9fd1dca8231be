/*
 * Reacts to taps on the two buttons of the premium-feature dialog built in PremiumDialogHelper.kt,
 * one listener instance per button. Each tap picks its action from the text the tapped button
 * shows now, not from which button it is, so the optional swap of button labels keeps working. The
 * unlock label logs an event, opens the paywall and closes the dialog. The watch-video label logs
 * an event, starts an ad through showRewardOrInterstitialAd when the network is validated or shows
 * a no-internet toast otherwise, and then closes the dialog. The dialog is reached through the
 * shared AdHolder, which is filled only after both listeners are attached.
 */
package sms.app.messages.app.message.box.message.me.dialog

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View

import sms.app.messages.app.message.box.message.me.text.StringUtils
import sms.app.messages.app.message.box.message.me.R
import sms.app.messages.app.message.box.message.me.binding.TextCardBinding
import sms.app.messages.app.message.box.message.me.holder.AdHolder
import sms.app.messages.app.message.box.message.me.appsupport.logEvent
import sms.app.messages.app.message.box.message.adlist.callback.AppHelpers
import sms.app.messages.app.message.box.message.adlist.callback.showPaywall

/**
 * buttonIndex picks which label to read: 0 reads binding.amountText (on btnUnlockAll) and any
 * other value reads binding.typeText (on btnWatchAd). It is then forwarded as 0 or 1 to
 * BooleanResultAction.
 */
class PremiumDialogClickListener(
    private val binding: TextCardBinding,
    private val unlockButtonText: String,
    private val featureName: String,
    private val activity: Activity,
    private val activityName: String,
    private val premiumDialog: AdHolder,
    private val watchVideoButtonText: String,
    private val accessAdType: String,
    private val dialogAdFinishedCallback: (Boolean) -> Unit,
    private val buttonIndex: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (buttonIndex) {
            0 -> {
                // Example: with button_position_change on, btnUnlockAll shows the watch-video
                // text, so this test fails and the tap goes to the ad branch below.
                if (binding.amountText.text == unlockButtonText) {
                    logEvent(StringUtils.buildName("c_", featureName, "_pro"), "click", "pro_dlg", false)
                    showPaywall(activity, "d_$activityName", false)
                    // Dismisses only when the holder has a dialog, the activity isn't finishing
                    // and the dialog is showing; otherwise it returns early.
                    if (premiumDialog.dialog == null || activity.isFinishing || !(premiumDialog.dialog as AlertDialog).isShowing) {
                        return
                    } else {
                        (premiumDialog.dialog as AlertDialog).dismiss()
                    }
                } else if (binding.amountText.text == watchVideoButtonText) {
                    logEvent(StringUtils.buildName("c_", featureName, "_watch_video"), "click", "pro_dlg", false)
                    val manager = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                    val networkCapabilities = manager.getNetworkCapabilities(manager.activeNetwork)
                    // A null result, as when no network is active, fails the == true test and
                    // counts as offline.
                    if (networkCapabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) == true) {
                        showRewardOrInterstitialAd(accessAdType, activity, activityName, BooleanResultAction(0, dialogAdFinishedCallback))
                    } else {
                        val string = activity.resources.getString(R.string.no_internet)
                        AppHelpers.showToast(activity, string)
                    }

                    // The dialog closes whether the ad started or the toast was shown.
                    if (premiumDialog.dialog == null || activity.isFinishing) {
                        return
                    } else {
                        (premiumDialog.dialog as AlertDialog).dismiss()
                    }
                }
            }

            else -> {
                if (binding.typeText.text == unlockButtonText) {
                    logEvent(StringUtils.buildName("c_", featureName, "_pro"), "click", "pro_dlg", false)
                    showPaywall(activity, "d_$activityName", false)
                    if (premiumDialog.dialog == null || activity.isFinishing) {
                        return
                    } else {
                        (premiumDialog.dialog as AlertDialog).dismiss()
                    }
                } else if (binding.typeText.text == watchVideoButtonText) {
                    logEvent(StringUtils.buildName("c_", featureName, "_watch_video"), "click", "pro_dlg", false)
                    val manager = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                    val networkCapabilities = manager.getNetworkCapabilities(manager.activeNetwork)
                    if (networkCapabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) == true) {
                        showRewardOrInterstitialAd(accessAdType, activity, activityName, BooleanResultAction(1, dialogAdFinishedCallback))
                    } else {
                        val string = activity.resources.getString(R.string.no_internet)
                        AppHelpers.showToast(activity, string)
                    }

                    if (premiumDialog.dialog == null || activity.isFinishing) {
                        return
                    } else {
                        (premiumDialog.dialog as AlertDialog).dismiss()
                    }
                }
            }
        }
    }
}
