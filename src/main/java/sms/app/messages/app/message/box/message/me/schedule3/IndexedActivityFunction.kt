package sms.app.messages.app.message.box.message.me.schedule3

import android.view.View
import sms.app.messages.app.message.box.message.me.presenter.schedule.activity.ScheduleActivity

/**
 * The scheduled-messages screen's ad callbacks, chosen by kind. 1: the banner failed, so its
 * container is hidden. 2: the banner is in, so the container is shown. 3: the back-press
 * interstitial is done with, so the screen closes.
 */
class IndexedActivityFunction(private val activity: ScheduleActivity, private val kind: Int) : () -> Unit {

    override fun invoke() {
        when (kind) {
            1 -> activity.binding.flBottomAds.visibility = View.GONE
            2 -> activity.binding.flBottomAds.visibility = View.VISIBLE
            else -> activity.finish()
        }
    }
}
