package sms.app.messages.app.message.box.message.me.settings

import android.content.Intent

import sms.app.messages.app.message.box.message.me.adlist.NavigationHelper
import sms.app.messages.app.message.box.message.me.presenter.home.activity.HomeActivity
import sms.app.messages.app.message.box.message.me.presenter.setting.SettingsActivity

/**
 * Runs after the settings screen's back-press interstitial (kind 4): leaves the screen as an
 * ads-free back press does, back to the previous screen or, when there is none, to home.
 */
class SettingsInterstitialCallback(private val activity: SettingsActivity, private val kind: Int) : () -> Unit {
    override fun invoke() {
        if (NavigationHelper.hasPreviousScreen(activity)) {
            activity.finish()
        } else {
            activity.startActivity(Intent(activity, HomeActivity::class.java), null)
        }
    }
}
