package sms.app.messages.app.message.box.message.me.conversationinfo.actions

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Span sizes of the conversation details grid (three columns): recipient and settings rows take
 * the whole row, media thumbnails one column each (view type 2 in ConversationInfoAdapter).
 */
class GridSpanLookup(private val recyclerView: RecyclerView) : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int =
        if (recyclerView.adapter?.getItemViewType(position) == MEDIA_VIEW_TYPE) 1 else 3

    private companion object {
        const val MEDIA_VIEW_TYPE = 2
    }
}
