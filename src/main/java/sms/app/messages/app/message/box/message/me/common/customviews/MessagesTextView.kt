package sms.app.messages.app.message.box.message.me.common.customviews

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

import sms.app.messages.app.message.box.message.me.font.FontRepository

/**
 * The app's text view. With collapseEnabled, a comma-separated list (the recipients of a
 * conversation title) that is cut off keeps its leading names and ends in the count of the
 * hidden ones, like "Ann, Bob, +3".
 */
open class MessagesTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {

    /** Set by ViewInjector. */
    lateinit var fontRepository: FontRepository

    var collapseEnabled = false

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        if (!collapseEnabled) return
        val layout = layout ?: return
        val lines = layout.lineCount
        if (lines <= 0) return
        val ellipsisCount = layout.getEllipsisCount(lines - 1)
        if (ellipsisCount <= 0) return
        val text = text
        // The last comma before the cut-off part ends the names that stay visible.
        val cut = text.dropLast(ellipsisCount).lastIndexOf(',')
        if (cut < 0) return
        val hidden = text.drop(cut).count { it == ',' }
        setText("${text.take(cut)}, +$hidden")
    }

    /** Links take the same colour as the rest of the text. */
    override fun setTextColor(color: Int) {
        super.setTextColor(color)
        setLinkTextColor(color)
    }
}
