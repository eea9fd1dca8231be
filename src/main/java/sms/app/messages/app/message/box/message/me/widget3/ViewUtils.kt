package sms.app.messages.app.message.box.message.me.widget3

import android.view.View
import sms.app.messages.app.message.box.message.me.ui.AppBarController

/** Touch helpers of the bubble screen's buttons. */
object ViewUtils {

    /** Runs the action on a click; taps within a second of the last one are ignored. */
    fun setupTouch(view: View, action: () -> Unit) =
        AppBarController.setSafeOnClickListener(view) { action() }
}
