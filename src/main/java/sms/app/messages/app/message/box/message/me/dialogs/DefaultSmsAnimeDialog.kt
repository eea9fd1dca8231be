package sms.app.messages.app.message.box.message.me.dialogs

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.Window

import sms.app.messages.app.message.box.message.me.R

/**
 * The guide shown over the system's "default SMS app" prompt: a hint at the bottom of the screen.
 * A touch anywhere on it closes it and runs [onAction].
 */
class DefaultSmsAnimeDialog(context: Context, private val onAction: () -> Unit) :
    Dialog(context, R.style.GuideDialog) {

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window!!.setGravity(Gravity.BOTTOM)
        val root = layoutInflater.inflate(R.layout.dialog_default_sms_anime, null, false)
        setContentView(root)
        root.setOnTouchListener { _, _ ->
            dismiss()
            onAction()
            true
        }
    }
}
