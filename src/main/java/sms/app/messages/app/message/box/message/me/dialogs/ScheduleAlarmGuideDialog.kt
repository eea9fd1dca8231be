/*
 * Shows a bottom-anchored guide dialog with no title and a transparent window background, built
 * from an animation-and-hint layout inflated without a parent. Both required views are looked up
 * before binding. On success the bound root becomes the content and gets a touch listener, and
 * onCreate returns early. On failure it throws with the missing view's resource name.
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
import sms.app.messages.app.message.box.message.me.binding.OverlayBinding
import sms.app.messages.app.message.box.message.me.runnables.ClickListener
import sms.app.messages.app.message.box.message.me.views.ViewFinder

class ScheduleAlarmGuideDialog(context: Context) : Dialog(context, R.style.GuideDialog) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This stays ahead of setContentView, because a window feature requested after content is
        // set is rejected.
        requestWindowFeature(Window.FEATURE_NO_TITLE)

        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        window!!.setGravity(Gravity.BOTTOM)


        val dialogParams = window!!.attributes
        window!!.attributes = dialogParams

        val root = layoutInflater.inflate(R.layout.dialog_schedule_alarm_per_guide_anime, null, false)
        // The layout must contain both views before it can be bound
        var missingId = R.id.anim
        // The lookups run in order: the animation first, then the hint text. missingId is moved
        // forward only after a check passes, so the exception reports the first view that is not
        // there.
        if (ViewFinder.findChildViewById<LottieAnimationView>(root, R.id.anim) != null) {
            missingId = R.id.text_hint_content
            if (ViewFinder.findChildViewById<AppCompatTextView>(root, R.id.text_hint_content) != null) {
                val binding = OverlayBinding(root as RelativeLayout)
                setContentView(binding.root)
                binding.root.setOnTouchListener(ClickListener(this, 3))
                return
            }
        }
        val resourceName = root.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)

    }

}
