/*
 * Builds the chip's row in code: a name TextView that takes the spare width and a close-icon
 * ImageView at its natural size. Setting recipient updates the text, and clicking the icon calls
 * whichever listener was set last.
 */
package sms.app.messages.app.message.box.message.me.chip

import android.content.Context
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import sms.app.messages.app.message.box.message.base_module.model.Recipient
import sms.app.messages.app.message.box.message.me.R

/**
 * The floating chip the compose screen shows over a tapped recipient: its name or address and a
 * delete button that reports to the [OnDeleteListener].
 */
class RecipientChipView(context: Context) : LinearLayout(context) {

    interface OnDeleteListener {
        fun onDelete()
    }

    private val name = TextView(context)
    private val delete = ImageView(context)
    private var onDeleteListener: OnDeleteListener? = null

    var recipient: Recipient? = null
        set(value) {
            field = value
            // A null recipient, or one with no display name, clears the text.
            name.text = value?.displayName
        }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        delete.setImageResource(R.drawable.ic_close)
        // The listener is read on each click, so one set later still receives the event; with no
        // listener set, the click does nothing.
        delete.setOnClickListener { onDeleteListener?.onDelete() }
        addView(name, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(delete, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }

    fun setOnDeleteListener(listener: OnDeleteListener) {
        onDeleteListener = listener
    }
}
