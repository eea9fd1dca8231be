/*
 * A linear layout manager built horizontal and without a context that answers both scroll checks
 * with true only when the superclass allows scrolling and the private isScrollable flag is set.
 */
package sms.app.messages.app.message.box.message.me.common.customviews

import androidx.recyclerview.widget.LinearLayoutManager

class NoScrollLinearLayoutManager : LinearLayoutManager(null, 0, false) {

    // Scrolling is only allowed while this flag is set
    private var isScrollable = false

    override fun canScrollHorizontally(): Boolean {
        return super.canScrollVertically() && this.isScrollable
    }

    override fun canScrollVertically(): Boolean {
        return super.canScrollVertically() && this.isScrollable
    }
}
