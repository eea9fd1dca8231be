/*
 * Shows a title-less guide dialog pinned to the bottom of the screen over a transparent
 * background. Its content is an inflated layout holding an animation and a hint text. onCreate
 * checks that both views exist, binds the layout and puts a touch listener on the whole root. If
 * either view is absent, it throws with the resource name of the first ID not found.
 */
package sms.app.messages.app.message.box.message.me.dialogs

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.Window
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatTextView
import com.airbnb.lottie.LottieAnimationView
import sms.app.messages.app.message.box.message.me.R
import sms.app.messages.app.message.box.message.me.binding.RelativeRootBinding
import sms.app.messages.app.message.box.message.me.runnables.ClickListener
import sms.app.messages.app.message.box.message.me.views.ViewFinder

class OverlayGuideDialog(context: Context) : Dialog(context, R.style.GuideDialog) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Window features must be requested before any content is set, and setContentView only
        // runs at the end of onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE)

        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        window!!.setGravity(Gravity.BOTTOM)

        val dialogParams = window!!.attributes
        window!!.attributes = dialogParams

        val root = layoutInflater.inflate(R.layout.dialog_overlay_guide_anime, null, false)
        // The layout must contain both views before it can be bound
        var missingId = R.id.anim
        // missingId always holds the ID being checked, so the error names the animation view if it
        // is absent, and otherwise the hint text.
        if (ViewFinder.findChildViewById<LottieAnimationView>(root, R.id.anim) != null) {
            missingId = R.id.text_hint_content
            if (ViewFinder.findChildViewById<AppCompatTextView>(root, R.id.text_hint_content) != null) {
                val binding = RelativeRootBinding(root as RelativeLayout)
                setContentView(binding.root)
                binding.root.setOnTouchListener(ClickListener(this, 2))
                return
            }
        }
        val resourceName = root.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)

    }

}
