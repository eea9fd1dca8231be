package sms.app.messages.app.message.box.message.me.dialog2

import android.os.Handler
import android.os.Looper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import java.util.TimerTask

/**
 * Timer task of RateUsExitDialog: each run scrolls the review list on to the next review, back to
 * the first after the last. The task cancels itself once the dialog, after being shown, is gone.
 */
class ReviewRotateTask(
    private val layoutManager: LinearLayoutManager,
    private val adapter: RecyclerView.Adapter<*>,
    private val dialog: RateUsExitDialog
) : TimerTask() {

    private val mainHandler = Handler(Looper.getMainLooper())
    private var shown = false

    override fun run() {
        mainHandler.post {
            if (dialog.isShowing) shown = true else if (shown) { cancel(); return@post }
            val count = adapter.itemCount
            if (count == 0) return@post
            val scroller = LinearSmoothScroller(dialog.context)
            scroller.targetPosition = (layoutManager.findFirstVisibleItemPosition() + 1) % count
            layoutManager.startSmoothScroll(scroller)
        }
    }
}
