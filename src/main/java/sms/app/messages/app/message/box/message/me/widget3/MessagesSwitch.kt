/*
 * Switch whose thumb and track colours follow its checked state. The tints are applied each time
 * it is attached to a window. In the layout editor they are skipped, so previews keep the default
 * tints.
 */
package sms.app.messages.app.message.box.message.me.widget3

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import sms.app.messages.app.message.box.message.me.R

class MessagesSwitch(context: Context, attrs: AttributeSet?) : SwitchCompat(context, attrs) {

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (!isInEditMode) {
            // ColorStateList picks the first state set that matches. The negative attribute means
            // "not checked", so unchecked uses index 0 of each colour array and checked uses index
            // 1.
            val states = arrayOf(
                intArrayOf(-android.R.attr.state_checked),
                intArrayOf(android.R.attr.state_checked)
            )
            val thumbColors = intArrayOf(
                ContextCompat.getColor(context, R.color.switchThumbDisabledLight),
                ContextCompat.getColor(context, R.color.tools_theme)
            )
            val trackColors = intArrayOf(
                ContextCompat.getColor(context, R.color.switchTrackDisabledLight),
                ContextCompat.getColor(context, R.color.tools_theme_trans)
            )
            thumbTintList = ColorStateList(states, thumbColors)
            trackTintList = ColorStateList(states, trackColors)
        }
    }
}
