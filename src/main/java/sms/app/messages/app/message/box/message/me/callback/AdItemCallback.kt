package sms.app.messages.app.message.box.message.me.callback

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.selrabex.common.utilities.ads.all_ads.interstitial.AdFinishListener
import sms.app.messages.app.message.box.message.me.R

/**
 * Listens to the inline ad of one list row. kind names the list: 1 blocked conversations, 2 home
 * conversations, 3 scheduled messages, 4 starred messages. When no ad can be shown there, the
 * row's ad frame is hidden (and, in the lists that draw one, the divider under it), so the row
 * takes no visible space.
 */
class AdItemCallback(private val holder: RecyclerView.ViewHolder, private val kind: Int) : AdFinishListener() {

    override fun adFailed() = hideAdRow()

    override fun adException() = hideAdRow()

    override fun adFreeOrDisabled() = hideAdRow()

    private fun hideAdRow() {
        holder.itemView.findViewById<View>(R.id.fl_list_ads)?.hideIfShown()
        // The home list's ad row has no divider.
        if (kind != 2) holder.itemView.findViewById<View>(R.id.view_divider)?.hideIfShown()
    }

    private fun View.hideIfShown() {
        if (visibility != View.GONE) visibility = View.GONE
    }
}
