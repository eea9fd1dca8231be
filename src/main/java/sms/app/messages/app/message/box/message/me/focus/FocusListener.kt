package sms.app.messages.app.message.box.message.me.focus

import android.view.View
import sms.app.messages.app.message.box.message.me.dialog2.RateUsExitDialog

/** Focus listener chosen by index; 3 is the feedback field of RateUsExitDialog. */
class FocusListener(private val dialog: RateUsExitDialog, private val index: Int) : View.OnFocusChangeListener {

    override fun onFocusChange(v: View, hasFocus: Boolean) {
        when (index) {
            3 -> dialog.onFeedbackFocusChanged(hasFocus)
        }
    }
}
