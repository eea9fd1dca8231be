package sms.app.messages.app.message.box.message.me.dialog2

import androidx.recyclerview.widget.RecyclerView

/**
 * Fling listener of RateUsExitDialog's review list. It takes the place of the LinearSnapHelper's
 * own fling handling and consumes no fling, so the list flings freely and the snap helper settles
 * it on a review when the scroll stops.
 */
class FlingListener(private val dialog: RateUsExitDialog) : RecyclerView.OnFlingListener() {

    override fun onFling(velocityX: Int, velocityY: Int): Boolean = false
}
