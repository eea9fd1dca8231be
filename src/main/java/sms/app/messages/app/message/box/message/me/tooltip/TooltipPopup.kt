/*
 * Shows a transparent, focusable tooltip popup above an image button in ComposeActivity. The
 * popup's layout is inflated and configured in init, setText fills its text view, and show places
 * it using the anchor's window position and a 10 dp gap.
 */
package sms.app.messages.app.message.box.message.me.tooltip

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.PopupWindow
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import sms.app.messages.app.message.box.message.me.R
import sms.app.messages.app.message.box.message.me.presenter.msgcompose.activity.ComposeActivity
import java.util.Locale
import kotlin.math.roundToInt

class TooltipPopup(
    private val context: ComposeActivity,
    private val anchorView: AppCompatImageView
) {
    private val popupWindow: PopupWindow = PopupWindow(context)
    private val spaceFromBottom = dpToPx(10)

    init {
        val inflater = LayoutInflater.from(context)
        val layout = inflater.inflate(R.layout.tooltip_layout, null)
        popupWindow.contentView = layout
        popupWindow.width = WindowManager.LayoutParams.WRAP_CONTENT
        popupWindow.height = WindowManager.LayoutParams.WRAP_CONTENT
        popupWindow.isFocusable = true
        popupWindow.isOutsideTouchable = true
        popupWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // The 13 dp end margin is applied in a post, so it runs after the inflated layout has been
        // attached and given layout params.
        val viewWidth = dpToPx(13)
        layout.post {
            val params = popupWindow.contentView.layoutParams as ViewGroup.MarginLayoutParams
            params.marginEnd = viewWidth
            popupWindow.contentView.layoutParams = params
        }
    }

    fun setText(text: String) {
        val textView = popupWindow.contentView.findViewById<TextView>(R.id.tvTooltipText)
        // Throws if tooltip_layout has no tvTooltipText.
        textView!!.text = text
    }

    /**
     * Rounds dp times density, e.g. 10 dp at density 2.75 gives 27.5, rounded to 28 px.
     */
    fun dpToPx(dp: Int): Int {
        val scale = context.resources.displayMetrics.density
        return dp.times(scale).roundToInt()
    }

    fun show() {
        if (!popupWindow.isShowing && !context.isFinishing) {
            try {
                // Calls the hidden setTouchModal(false) by reflection; any failure is printed and
                // the popup is still shown.
                val method =
                    popupWindow.javaClass.getDeclaredMethod("setTouchModal", Boolean::class.java)
                method?.isAccessible = true
                method?.invoke(popupWindow, false)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            val location = IntArray(2)
            anchorView.getLocationInWindow(location)
            val tooltipViewWidth = popupWindow.contentView.width
            val x = anchorView.left - tooltipViewWidth
            // The popup's top sits one anchor height above the anchor's window top, less
            // spaceFromBottom, e.g. 800 - 96 - 28 = 676. In right-to-left locales x is fixed at 10
            // px instead.
            val y = location[1] - anchorView.height

            if (TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_LTR) {
                anchorView.post {
                    popupWindow.showAtLocation(anchorView, Gravity.NO_GRAVITY, x, y - spaceFromBottom)
                }
            } else {
                anchorView.post {
                    popupWindow.showAtLocation(anchorView, Gravity.NO_GRAVITY, 10, y - spaceFromBottom)
                }
            }
        }
    }
}
