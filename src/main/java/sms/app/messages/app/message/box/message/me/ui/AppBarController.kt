package sms.app.messages.app.message.box.message.me.ui

import android.content.Context
import android.os.SystemClock
import android.util.TypedValue
import android.view.View
import androidx.core.content.ContextCompat

/**
 * View helpers shared by adapters, custom preference views and the widget: click listeners,
 * colours and the theme's item backgrounds.
 */
object AppBarController {

    /** Time of the last click let through by setSafeOnClickListener, shared by all views. */
    private var lastClickTime = 0L

    @JvmStatic
    fun setClickListener(view: View, listener: (View) -> Unit) {
        view.setOnClickListener { listener(it) }
    }

    /** Like setOnClickListener, but a click within a second of the last one is dropped. */
    @JvmStatic
    fun setSafeOnClickListener(view: View, listener: View.OnClickListener) {
        view.setOnClickListener {
            val now = SystemClock.elapsedRealtime()
            if (now - lastClickTime >= 1000) {
                lastClickTime = now
                listener.onClick(it)
            }
        }
    }

    @JvmStatic
    fun getColor(colorRes: Int, context: Context): Int = ContextCompat.getColor(context, colorRes)

    @JvmStatic
    fun colorFromResource(colorRes: Int, context: Context): Int = ContextCompat.getColor(context, colorRes)

    /** The theme's selectableItemBackground drawable, or 0 when the theme has none. */
    @JvmStatic
    fun selectableItemBackground(context: Context): Int = resolveResource(context, android.R.attr.selectableItemBackground)

    @JvmStatic
    fun getItemBackground(context: Context): Int = selectableItemBackground(context)

    /** The theme's textColorPrimary. */
    @JvmStatic
    fun getPrimaryTextColor(context: Context): Int {
        val typedValue = TypedValue()
        context.theme.resolveAttribute(android.R.attr.textColorPrimary, typedValue, true)
        return if (typedValue.resourceId != 0) ContextCompat.getColor(context, typedValue.resourceId) else typedValue.data
    }

    private fun resolveResource(context: Context, attr: Int): Int {
        val typedValue = TypedValue()
        return if (context.theme.resolveAttribute(attr, typedValue, true)) typedValue.resourceId else 0
    }
}
