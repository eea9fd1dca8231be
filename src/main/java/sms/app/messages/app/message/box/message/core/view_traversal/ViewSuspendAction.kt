package sms.app.messages.app.message.box.message.core.view_traversal

import android.view.View
import android.view.ViewGroup

// Visits the view itself first, then all of its descendants depth-first.
suspend fun SequenceScope<View>.ViewSuspendAction(root: View) {
    yield(root)
    // Only a ViewGroup has children. A plain View is visited once and the walk ends.
    if (root is ViewGroup) {
        ViewTreeWalkAction(root)
    }
}
