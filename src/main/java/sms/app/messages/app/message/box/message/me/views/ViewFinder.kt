package sms.app.messages.app.message.box.message.me.views

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBindings

/** Child view lookups of the hand-written bindings: each searches the root's children, not the root. */
object ViewFinder {

    @JvmStatic
    fun findChildViewById(rootView: View, id: Int): View? = ViewBindings.findChildViewById(rootView, id)

    /** The same lookup for Kotlin callers that name the view type: findChildViewById<ImageView>(root, id). */
    @JvmStatic
    @JvmName("findTypedChildViewById")
    fun <T : View> findChildViewById(rootView: View, id: Int): T? = ViewBindings.findChildViewById(rootView, id)

    @JvmStatic
    fun findView(rootView: View, id: Int): View? = ViewBindings.findChildViewById(rootView, id)

    @JvmStatic
    fun findChildView(rootView: View, id: Int): View? = ViewBindings.findChildViewById(rootView, id)

    @JvmStatic
    fun findChild(rootView: View, id: Int): View? = ViewBindings.findChildViewById(rootView, id)

    @JvmStatic
    fun findRequiredView(rootView: View, id: Int): View? = ViewBindings.findChildViewById(rootView, id)

    /** The lookup of the bindings' bind(View): a missing view fails with its resource name. */
    @JvmStatic
    fun requireChildViewById(rootView: View, id: Int): View = ViewBindings.findChildViewById(rootView, id)
        ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))

    /** A design size [value] on a [designTotal]-wide axis, scaled to an axis [actualTotal] pixels long. */
    @JvmStatic
    fun scaleSize(designTotal: Int, actualTotal: Int, value: Int): Int =
        if (designTotal == 0) value else (value.toFloat() * actualTotal / designTotal).toInt()

    /** Gives the view a size and margins (in pixels) through margin layout params. */
    @JvmStatic
    fun View.setBounds(width: Int, height: Int, marginLeft: Int, marginTop: Int, marginRight: Int, marginBottom: Int) {
        layoutParams = ViewGroup.MarginLayoutParams(width, height).apply {
            setMargins(marginLeft, marginTop, marginRight, marginBottom)
        }
    }

    /**
     * setBounds with the margins left at 0; [defaultMask] bit 0 (width) and bit 1 (height) leave
     * that side WRAP_CONTENT instead (63: both; 60: the given width and height).
     */
    @JvmStatic
    fun View.setLayoutSize(width: Int, height: Int, defaultMask: Int) {
        setBounds(
            if (defaultMask and 1 != 0) ViewGroup.LayoutParams.WRAP_CONTENT else width,
            if (defaultMask and 2 != 0) ViewGroup.LayoutParams.WRAP_CONTENT else height,
            0, 0, 0, 0
        )
    }

    /** Sets a background color string (Color.parseColor form); an empty string keeps the background. */
    @JvmStatic
    fun View.applyBgColor(color: String) {
        if (color.isNotEmpty()) setBackgroundColor(Color.parseColor(color))
    }
}
