/*
 * Yields each child of a view group in index order, and fully descends into any nested group
 * before moving to its next sibling.
 */
package sms.app.messages.app.message.box.message.core.view_traversal

import android.view.ViewGroup
import android.view.View

suspend fun SequenceScope<View>.ViewTreeWalkAction(parent: ViewGroup) {
    for (i in 0 until parent.childCount) {
        val child = parent.getChildAt(i)
        yield(child)
        if (child is ViewGroup) {
            ViewTreeWalkAction(child)
        }
    }
}
