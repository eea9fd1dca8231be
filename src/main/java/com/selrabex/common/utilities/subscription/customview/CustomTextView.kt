/*
 * A text view that applies an app-wide font choice when it is created. During layout it can
 * shorten an ellipsized comma-separated list to its visible items plus a "+N" count. The font
 * depends on a boolean read through TypefacePreference under PreferenceKeys.getKey(). True selects
 * Typeface.DEFAULT; otherwise the bundled regular font is loaded through FontLoader.
 */
package com.selrabex.common.utilities.subscription.customview

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import sms.app.messages.app.message.box.message.me.R
import sms.app.messages.app.message.box.message.me.fonts.FontLoader
import sms.app.messages.app.message.box.message.me.feedback.PreferenceKeys
import sms.app.messages.app.message.box.message.me.preferences.TypefacePreference
import sms.app.messages.app.message.box.message.me.text.CharSequenceUtils
import sms.app.messages.app.message.box.message.me.text.StringHelper

open class CustomTextView(
    context: Context,
    attrs: AttributeSet?,
) : AppCompatTextView(context, attrs) {

    private val preference = TypefacePreference(context)
    /**
     * Gates the "+N" rewrite in onLayout; while it is false, layout only calls super.
     */
    private var collapseEnabled = false

    init {
        // Runs before getPreferredTypeface reads TypefacePreference.getPrefs().
        preference.init()
        try {
            // Skipped in the layout editor preview. Any exception here, including one from loading
            // the font, is swallowed and the current typeface stays.
            if (!isInEditMode) {
                val face = getPreferredTypeface()
                // Passing the current style keeps a bold or italic style set from XML through the
                // font change.
                setTypeface(face, typeface?.style ?: Typeface.NORMAL)
            }
        } catch (e: Exception) {
            e.message
        }
    }

    fun getPreferredTypeface(): Typeface {
        val key = PreferenceKeys.getKey()
        var useSystemFont = false
        try {
            // A missing or unreadable preference counts as false, which means the bundled font.
            useSystemFont = TypefacePreference.getPrefs().getBoolean(key, false)
        } catch (e: Exception) {
            // Keep the bundled font when the preference can't be read
        }
        // FontLoader's result is asserted non-null, so only the system-font branch reaches the
        // DEFAULT fallback below.
        var font: Typeface? = if (useSystemFont) null else
            FontLoader.getFont(R.font.roboto_regular, context)!!
        if (font == null) {
            font = Typeface.DEFAULT
        }
        return font
    }

    /**
     * Declared final, so subclasses cannot replace this rewrite.
     */
    final override fun onLayout(
        changed: Boolean,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
    ) {
        super.onLayout(changed, left, top, right, bottom)
        // Replaces the ellipsized tail with a "+N" count of the hidden comma-separated items
        if (collapseEnabled) {
            val layout = layout
            if (layout != null && layout.lineCount > 0) {
                // Only the last line's ellipsis count is checked; zero means the text fits and is
                // left as is.
                val lastLineEllipsisCount = layout.getEllipsisCount(layout.lineCount - 1)
                if (lastLineEllipsisCount > 0) {
                    val invisibleCharactersLength = lastLineEllipsisCount
                    val index = StringHelper.lastIndexOf(
                        CharSequenceUtils.dropLastChars(invisibleCharactersLength, text.toString()), ',', 0, 6
                    )
                    if (index >= 0) {
                        val hiddenText = CharSequenceUtils.dropFirstChars(index, text.toString())
                        var count = 0
                        // Counts every comma in the tail. For example, a hidden tail holding two
                        // commas gives count 2 and the text "<visible>, +2".
                        for (i in hiddenText.indices) {
                            if (hiddenText[i] == ',') {
                                count++
                            }
                        }
                        val visibleText = CharSequenceUtils.takeFirstChars(index, text.toString())
                        val updatedText = "$visibleText, +$count"
                        text = updatedText
                    }
                }
            }
        }
    }
}
