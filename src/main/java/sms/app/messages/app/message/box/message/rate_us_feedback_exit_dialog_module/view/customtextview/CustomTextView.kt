package sms.app.messages.app.message.box.message.rate_us_feedback_exit_dialog_module.view.customtextview

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

import sms.app.messages.app.message.box.message.me.text.StringHelper
import sms.app.messages.app.message.box.message.me.text.StringUtils
import sms.app.messages.app.message.box.message.me.R
import sms.app.messages.app.message.box.message.me.textstyle.TextStyleApplier

/**
 * Two-argument constructor, the one used when inflated from XML.
 */
class CustomTextView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {

    private var customTextviewStyler: TextStyleApplier = TextStyleApplier()
    var collapseEnabled = false

    init {

        try {
            // At runtime the styler reads the attributes; the layout preview only gets a text size
            // from them.
            if (!isInEditMode) {
                TextStyleApplier.applyTextStyle(this, attrs)
            } else {
                var typedArray =
                    getContext().obtainStyledAttributes(attrs, R.styleable.CustomTextView)
                var customFont: Int? = null

                // Index 0 of the customTextView attribute set; -1 when unset, which falls to the
                // else branch.
                customFont = typedArray!!.getInt(0, -1)
                // Recycled right after the single read; the array is not touched again.
                typedArray.recycle()

                // Sizes are in sp, as setTextSize(float) expects
                when (customFont) {
                    0 -> {
                        this.textSize = 16F
                    }
                    1 -> {
                        this.textSize = 14F
                    }
                    2 -> {
                        this.textSize = 12F
                    }
                    3 -> {
                        this.textSize = 20F
                    }
                    4 -> {
                        this.textSize = 18F
                    }
                    5 -> {
                        this.textSize = 32F
                    }
                    else -> {
                        this.textSize = textSize / paint.density
                    }
                }

            }

        } catch (e: Exception) {
            e.message
        }


    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        // Off by default, so text is left as set unless a caller enables collapsing.
        if (collapseEnabled) {
            // Get the layout object of the TextView
            val layout = layout

            // Check if the layout is not null
            if (layout != null) {
                // Get the number of lines in the layout
                val lines = layout.lineCount

                // Check if the number of lines is greater than 0
                if (lines > 0) {
                    // Get the ellipsis count of the last line
                    val ellipsisCount = layout.getEllipsisCount(lines - 1)

                    // Check if the ellipsis count is greater than 0
                    if (ellipsisCount > 0) {
                        // Find the comma at which the text is cut off
                        val firstEllipsisIndex = StringUtils.findCharIndex(
                            StringHelper.dropLastChars(ellipsisCount, text.toString()), ',', 0, 6
                        )

                        // A negative index means no comma was found, and the ellipsized text is
                        // left as is.
                        if (firstEllipsisIndex >= 0) {


                            // Count the commas in the part that is cut off
                            val lineNumber =
                                StringHelper.dropChars(firstEllipsisIndex, text.toString())
                            // Each comma in the dropped part marks one more entry; three commas
                            // give ", +3".
                            var firstEllipsisLine = 0
                            for (c in lineNumber) {
                                if (c == ',') {
                                    firstEllipsisLine++
                                }
                            }

                            // Keep the text up to that comma and append the count of hidden entries, like +3
                            text =
                                "${StringHelper.takeChars(firstEllipsisIndex, text.toString())}, +$firstEllipsisLine"

                        }
                    }
                }
            }
        }
    }



    /**
     * Links use the same color as the rest of the text.
     */
    override fun setTextColor(color: Int) {

        super.setTextColor(color)
        super.setLinkTextColor(color)
    }
}
