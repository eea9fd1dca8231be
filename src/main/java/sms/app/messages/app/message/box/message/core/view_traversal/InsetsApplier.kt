/*
 * Sets a view's window-insets listener through ViewCompat; a null listener removes it.
 */
package sms.app.messages.app.message.box.message.core.view_traversal

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat

/** Hands a window-insets listener to ViewCompat.setOnApplyWindowInsetsListener. */
object InsetsApplier {

    /**
     * Lets Java call InsetsApplier.applyInsets directly, without going through INSTANCE.
     */
    @JvmStatic
    fun applyInsets(view: View, listener: OnApplyWindowInsetsListener?) =
        ViewCompat.setOnApplyWindowInsetsListener(view, listener)
}
