/*
 * One object serves as both the insets listener and the rating listener, and each callback
 * forwards to a method of the dialog.
 */
package sms.app.messages.app.message.box.message.me.dialog2

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import com.fuzzproductions.ratingbar.RatingBar

/** Hands window insets and rating changes to the RateUsExitDialog that owns it. */
class DialogOwnerListener(private val dialog: RateUsExitDialog) :
    OnApplyWindowInsetsListener, RatingBar.OnRatingBarChangeListener {

    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        dialog.applyInsetsPadding(view, insets)
        // The insets are returned unchanged, so they are not consumed here.
        return insets
    }

    override fun onRatingChanged(ratingBar: RatingBar, rating: Float, fromUser: Boolean) {
        // fromUser is not checked, so ratings set from code are forwarded too.
        dialog.onRatingChanged(rating)
    }
}
