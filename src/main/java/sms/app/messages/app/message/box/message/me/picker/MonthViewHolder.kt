package sms.app.messages.app.message.box.message.me.picker

import android.view.View
import sms.app.messages.app.message.box.message.me.snap.BaseViewHolder

/** A row of the month list (item_year's TextView layout): its itemView is the month's TextView. */
class MonthViewHolder(itemView: View) : BaseViewHolder(itemView) {
    companion object {
        /** The month list has this one row type. */
        const val VIEW_TYPE = 0
    }
}
