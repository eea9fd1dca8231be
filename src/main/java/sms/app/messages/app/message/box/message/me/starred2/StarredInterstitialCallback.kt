package sms.app.messages.app.message.box.message.me.starred2

import sms.app.messages.app.message.box.message.me.presenter.starred.activity.StarredActivity

/** Runs after the starred screen's back-press interstitial (kind 3): closes the screen. */
class StarredInterstitialCallback(private val activity: StarredActivity, private val kind: Int) : () -> Unit {
    override fun invoke() {
        activity.finish()
    }
}
