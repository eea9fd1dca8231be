package sms.app.messages.app.message.box.message.me.picker

import android.view.View
import sms.app.messages.app.message.box.message.me.snap.BaseViewHolder

/** A row of the year list (item_year): its itemView is the year's TextView. */
class YearViewHolder(itemView: View) : BaseViewHolder(itemView) {
    companion object {
        /** The year list has this one row type. */
        const val VIEW_TYPE = 0
    }
}
