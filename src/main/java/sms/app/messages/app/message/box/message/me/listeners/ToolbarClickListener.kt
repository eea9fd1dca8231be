package sms.app.messages.app.message.box.message.me.listeners

import android.view.View
import sms.app.messages.app.message.box.message.me.presenter.about.AboutActivity

/**
 * The clicks of the about screen: kind 0 is the toolbar's back arrow; kinds 1 (privacy policy) and
 * 2 (terms and conditions) both open the one policy page the screen has.
 */
class ToolbarClickListener(private val activity: AboutActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        if (kind == 0) {
            activity.handleBackPress()
        } else {
            activity.openPrivacyPolicy()
        }
    }
}
