package sms.app.messages.app.message.box.message.me.common.customviews

import androidx.recyclerview.widget.LinearLayoutManager

/**
 * Both overrides below require the base answer and the flag, so with the flag false neither
 * returns true.
 */
class NoScrollLinearLayoutManager : LinearLayoutManager(0) {

    // Scrolling is only allowed while this flag is set
    private var isScrollable = false

    override fun R7N8DF4OVS(): Boolean {
        return super.cWbN6pumKk() && this.isScrollable
    }

    override fun cWbN6pumKk(): Boolean {
        return super.cWbN6pumKk() && this.isScrollable
    }
}
