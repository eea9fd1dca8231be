package sms.app.messages.app.message.box.message.core.view_traversal

import android.view.ViewGroup
import sms.app.messages.app.message.box.message.me.sequences.UiCoroutineScope

/**
 * Children are visited in index order, each before its own subtree. Recursion depth equals the
 * tree depth.
 */
suspend fun UiCoroutineScope.ViewTreeWalkAction(parent: ViewGroup) {
    for (i in 0 until parent.childCount) {
        val child = parent.getChildAt(i)
        visit(child)
        if (child is ViewGroup) {
            ViewTreeWalkAction(child)
        }
    }
}
