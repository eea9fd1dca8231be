package sms.app.messages.app.message.box.message.me.common.customviews

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatEditText

import sms.app.messages.app.message.box.message.me.font.FontRepository

/** The app's edit text, the input counterpart of MessagesTextView. */
open class MessagesEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatEditText(context, attrs) {
    /** Set by ViewInjector. */
    lateinit var fontRepository: FontRepository
}
