package sms.app.messages.app.message.box.message.me.helpers

import android.graphics.Rect
import android.view.View

/** The SIM's display name as the SIM picker's content description shows it. */
fun formatSimName(displayName: String): String = displayName.trim()

/** The view's bounds on screen, e.g. to anchor a popup at its left edge. */
fun unitViewRect(view: View): Rect {
    val location = IntArray(2)
    view.getLocationOnScreen(location)
    return Rect(location[0], location[1], location[0] + view.width, location[1] + view.height)
}
