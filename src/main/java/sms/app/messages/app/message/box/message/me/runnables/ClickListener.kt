package sms.app.messages.app.message.box.message.me.runnables

import android.annotation.SuppressLint
import android.app.Dialog
import android.view.MotionEvent
import android.view.View
import sms.app.messages.app.message.box.message.me.dialog2.RateUsExitDialog

/**
 * Touch listener of the guide dialogs (kinds 2 and 3: any touch closes the dialog) and of the
 * rate-us dialog's feedback field (kind 4).
 */
class ClickListener(private val target: Any, private val kind: Int) : View.OnTouchListener {

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if (kind == 4) {
            (target as RateUsExitDialog).onFeedbackTouch(v, event)
            return false
        }
        (target as Dialog).dismiss()
        return true
    }
}
