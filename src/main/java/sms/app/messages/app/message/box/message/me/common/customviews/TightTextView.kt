/*
 * A text view that, after normal measuring, narrows its width so that wrapped text fits its widest
 * line instead of filling the full space it was offered.
 */
package sms.app.messages.app.message.box.message.me.common.customviews

import android.content.Context
import android.util.AttributeSet

class TightTextView(context: Context, attrs: AttributeSet?) : MessagesTextView(context, attrs) {
    // Narrows multi-line text to the width of its widest line
    override fun onMeasure(i: Int, i2: Int) {
        super.onMeasure(i, i2)
        // With no layout yet, the first measurement stands.
        val layout = getLayout() ?: return
        val max = layout.getLineCount()
        if (max <= 1) {
            return
        }
        var maxOf: Float = (0 until max).maxOfOrNull { layout.getLineWidth(it) } ?: 0f
        // Width is the widest line rounded up plus the compound paddings: for example, a 101.3 px
        // line with 16 px on each side gives 102 + 32 = 134.
        val paddingRight =
            Math.ceil(maxOf.toDouble()).toInt() + this.getCompoundPaddingLeft() + this.getCompoundPaddingRight()
        // The view is measured again only when this width is narrower, and the original spec mode
        // is kept.
        if (paddingRight < this.measuredWidth) {
            super.onMeasure(MeasureSpec.makeMeasureSpec(paddingRight, MeasureSpec.getMode(i)), i2)
        }
    }
}
