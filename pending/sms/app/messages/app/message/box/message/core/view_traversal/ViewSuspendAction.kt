package sms.app.messages.app.message.box.message.core.view_traversal

import android.view.View
import android.view.ViewGroup
import sms.app.messages.app.message.box.message.me.sequences.UiCoroutineScope

// Visits the view itself first, then all of its descendants depth-first.
suspend fun UiCoroutineScope.ViewSuspendAction(root: View) {
    visit(root)
    // Only a ViewGroup has children. A plain View is visited once and the walk ends.
    if (root is ViewGroup) {
        ViewTreeWalkAction(root)
    }
}
