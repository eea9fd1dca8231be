/*
 * Shows a list of blocked conversations mixed with ad rows and lets the user select conversations
 * for bulk actions. Each entry's isAd field picks the row type, and onCreateViewHolder and
 * onBindViewHolder then fill either a conversation row or an ad row. Conversation rows read the
 * shared selectedConversationList, which toggleSelection changes, to choose their highlight. Taps
 * and long presses change that list and then report the selection mode and count to the hosting
 * BlockingActivity. Ad rows load either an inline banner or a native ad, depending on the ad type
 * that AppHelpers reports.
 */
package sms.app.messages.app.message.box.message.me.listeners

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import sms.app.messages.app.message.box.message.base_module.model.Conversation
import sms.app.messages.app.message.box.message.me.R
import sms.app.messages.app.message.box.message.me.callback.AdItemCallback
import sms.app.messages.app.message.box.message.me.ads3.buildCompactNativeAdTemplate
import sms.app.messages.app.message.box.message.me.ads3.showInlineBannerInList
import sms.app.messages.app.message.box.message.me.ads3.showNativeInList
import sms.app.messages.app.message.box.message.me.appsupport.SimCardHelper
import sms.app.messages.app.message.box.message.me.binding.AdRowBinding
import sms.app.messages.app.message.box.message.me.binding.ConversationHolder
import sms.app.messages.app.message.box.message.me.common.customviews.MessagesTextView
import androidx.core.content.ContextCompat
import sms.app.messages.app.message.box.message.me.focus.ViewInflater
import sms.app.messages.app.message.box.message.adlist.callback.AppHelpers
import sms.app.messages.app.message.box.message.adlist.callback.DateFormatter
import sms.app.messages.app.message.box.message.me.presenter.block.activity.BlockingActivity
import sms.app.messages.app.message.box.message.me.selection.SelectionChangeNotifier
import sms.app.messages.app.message.box.message.me.selection.SelectionListener
import sms.app.messages.app.message.box.message.me.snap.BaseAdapter
import sms.app.messages.app.message.box.message.me.snap.BaseViewHolder
import sms.app.messages.app.message.box.message.me.views.ViewFinder

class BlockedConversationAdapter(
    activity: Activity,
    blockConversationList: java.util.ArrayList<Conversation>,
    subscriptionManager: SimCardHelper,
    dateFormatter: DateFormatter,
    onConvClick: (Conversation, Int) -> Unit,
) : BaseAdapter() {

    /**
     * Every click, long press and clearSelection casts this to BlockingActivity, so the adapter
     * must be created with that activity or those actions throw ClassCastException.
     */
    private val activity: Activity = activity
    /**
     * Read by position in getItemCount, getItemViewType and binding. updateData replaces it with a
     * new list.
     */
    private var blockConversationList: java.util.ArrayList<Conversation> = blockConversationList
    private val subscriptionManager: SimCardHelper = subscriptionManager
    private val dateFormatter: DateFormatter = dateFormatter
    private val onConvClick: (Conversation, Int) -> Unit = onConvClick

    /**
     * Conversations picked by the user, checked with contains, so matching follows Conversation
     * equality. The list is kept across updateData and is replaced only by clearSelection.
     */
    private var selectedConversationList = ArrayList<Conversation>()

    /**
     * Receives the ids of the selected conversations after every toggle and on clear.
     */
    private val selectionChanges: SelectionListener = SelectionChangeNotifier()

    override fun getItemCount(): Int {
        return blockConversationList.size
    }

    // Ad rows use view type 1, conversations view type 0
    override fun getItemViewType(position: Int): Int {
        return if (blockConversationList[position].isAd == "AD") 1 else 0
    }

    /**
     * Parameter i is the adapter position. The tap handler captures it and passes it to
     * onConvClick, so it stays the position from the last bind.
     */
    override fun onBindViewHolder(o: BaseViewHolder, i: Int) {

        val conversation = blockConversationList[i]

        // Any exception thrown while binding is printed and swallowed, which can leave the row
        // only partly filled.
        try {
            if (o is AdViewHolder) {
                o.bindAd(blockConversationList[i])
            } else if (o is ConversationViewHolder) {
                val holder = o.holder

                // An empty title falls back to the last message's address, and that can be null
                // when there is no last message.
                val name = if (conversation.title.isNotEmpty())
                    conversation.title
                else
                    conversation.lastMessage?.address

                holder.title.text = name
                // A date of zero or less gives null text, so the date view is blank instead of
                // showing the formatted epoch.
                holder.date.text = conversation.date.takeIf { it > 0L }?.let {
                    dateFormatter.format(
                        it
                    )
                }

                // A non-empty draft takes priority over the snippet and is shown through the
                // main_draft format string.
                val snippet = if (conversation.draft.isNotEmpty())
                    activity.getString(R.string.main_draft, conversation.draft)
                else
                    (conversation.snippet)
                holder.reason.text = snippet

                // The SIM badge is shown only with two or more active subscriptions, because with
                // one SIM the index would tell the user nothing.
                val availableSims =
                    subscriptionManager.getActiveSubscriptionsCompat()
                if (availableSims.size > 1) {

                    val sims = if (availableSims.size > 1) availableSims else null
                    var simIndex = -1

                    if (sims != null) {
                        for ((index, card) in sims.withIndex()) {
                            // Matches the SIM by comparing its subscriptionId with the last
                            // message's subId. With no last message the comparison is with null,
                            // so it never matches.
                            if (card.subscriptionId == conversation.lastMessage?.subId) {
                                simIndex = index
                                break
                            }
                        }
                    }

                    // Shows the 1-based SIM position, with "?" when nothing matched. For example,
                    // a match at index 1 of two SIMs shows "2", and no match leaves -1 and shows
                    // "?".
                    holder.simIndex.text = (simIndex + 1).takeIf { simIndex != -1 }?.toString() ?: "?"

                    // Visibility is written only when it differs from the current value. The same
                    // pattern is used throughout the adapter.
                    if (holder.flSim.visibility != View.VISIBLE)
                        holder.flSim.visibility = View.VISIBLE
                } else {
                    if (holder.flSim.visibility != View.GONE)
                        holder.flSim.visibility = View.GONE
                }

                // A selected row swaps its avatar for the check icon and gets the selection
                // background. INVISIBLE keeps the avatar's space, so the layout does not shift.
                if (selectedConversationList.contains(conversation)) {
                    if (holder.icSelected.visibility != View.VISIBLE)
                        holder.icSelected.visibility = View.VISIBLE
                    if (holder.avatars.visibility != View.INVISIBLE)
                        holder.avatars.visibility = View.INVISIBLE
                    holder.itemView.setBackgroundColor(
                        ContextCompat.getColor(
                            activity,
                            R.color.subs_plan_select_bg
                        )
                    )

                } else {
                    holder.itemView.setBackgroundColor(
                        ContextCompat.getColor(
                            activity,
                            android.R.color.transparent
                        )
                    )
                    if (holder.icSelected.visibility != View.GONE)
                        holder.icSelected.visibility = View.GONE
                    if (holder.avatars.visibility != View.VISIBLE)
                        holder.avatars.visibility = View.VISIBLE
                }

                // A tap selects only when a selection is already active. Otherwise toggleSelection
                // returns false and the tap opens the conversation through onConvClick.
                holder.itemView.setOnClickListener {
                    val selected = toggleSelection(conversation, false)
                    if (selected) {
                        holder.itemView.isActivated = selectedConversationList.contains(conversation)
                    } else {
                        if (!selected)
                            onConvClick(conversation, i)
                    }

                    // Repaints only this row to match its new membership, so the other rows are
                    // not rebound.
                    if (selectedConversationList.contains(conversation)) {
                        if (holder.icSelected.visibility != View.VISIBLE)
                            holder.icSelected.visibility = View.VISIBLE
                        if (holder.avatars.visibility != View.INVISIBLE)
                            holder.avatars.visibility = View.INVISIBLE
                        holder.itemView.setBackgroundColor(
                            ContextCompat.getColor(
                                activity,
                                R.color.subs_plan_select_bg
                            )
                        )
                    } else {
                        if (holder.icSelected.visibility != View.GONE)
                            holder.icSelected.visibility = View.GONE
                        if (holder.avatars.visibility != View.VISIBLE)
                            holder.avatars.visibility = View.VISIBLE
                        holder.itemView.setBackgroundColor(
                            ContextCompat.getColor(
                                activity,
                                android.R.color.transparent
                            )
                        )
                    }

                    // Removing the last selected row by tap leaves selection mode. For example,
                    // with one row selected, tapping it empties the list, the mode turns off and
                    // the subtitle count becomes 0.
                    if (selectedConversationList.size == 0) {
                        (activity as BlockingActivity).setSelectionMode(false)
                    }

                    (activity as BlockingActivity).setSubtitleCount(selectedConversationList.size)
                }

                // A long press always toggles, even with an empty selection, so it is the way to
                // start selecting.
                holder.itemView.setOnLongClickListener {
                    toggleSelection(conversation, true)

                    if (selectedConversationList.contains(conversation)) {
                        if (holder.icSelected.visibility != View.VISIBLE)
                            holder.icSelected.visibility = View.VISIBLE
                        if (holder.avatars.visibility != View.INVISIBLE)
                            holder.avatars.visibility = View.INVISIBLE
                        holder.itemView.setBackgroundColor(
                            ContextCompat.getColor(
                                activity,
                                R.color.subs_plan_select_bg
                            )
                        )
                    } else {
                        if (holder.icSelected.visibility != View.GONE)
                            holder.icSelected.visibility = View.GONE
                        if (holder.avatars.visibility != View.VISIBLE)
                            holder.avatars.visibility = View.VISIBLE
                        holder.itemView.setBackgroundColor(
                            ContextCompat.getColor(
                                activity,
                                android.R.color.transparent
                            )
                        )
                    }

                    (activity as BlockingActivity).setSelectionMode(true)

                    // Selection mode is turned on and then off again when the long press removed
                    // the only selected row, so the final mode follows the list size.
                    if (selectedConversationList.size == 0) {
                        (activity as BlockingActivity).setSelectionMode(false)
                    }
                    (activity as BlockingActivity).setSubtitleCount(selectedConversationList.size)

                    // Returning true consumes the long press, so the tap listener does not also
                    // fire.
                    true
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onBindViewHolderWithPayloads(
        o: BaseViewHolder,
        i: Int,
        payloads: MutableList<Any>,
    ) {
        if (payloads.isEmpty()) {
            onBindViewHolder(o, i)
        } else {
            payloads.forEach {
                if (it == "ad_payload" && o is AdViewHolder) {
                    o.bindAd(blockConversationList[i])
                }
            }
        }

        onBindViewHolder(o, i)
    }

    /**
     * viewType 1 comes from getItemViewType for ad rows. Any other value builds a conversation
     * row.
     */
    override fun onCreateViewHolder(parent: RecyclerView, viewType: Int): BaseViewHolder {
        if (viewType == 1) {
            val binding =
                AdRowBinding.inflate(LayoutInflater.from(parent.context), parent)
            return AdViewHolder(binding)
        }

        val view =
            ViewInflater.inflate(parent, R.layout.blocked_list_item, parent, false)

        // Every child view is required; the first one missing is reported by its resource name
        var missingId = R.id.avatars
        val avatars = ViewFinder.findChildViewById(view, R.id.avatars) as AppCompatImageView?
        if (avatars != null) {
            missingId = R.id.date
            val date = ViewFinder.findChildViewById(view, R.id.date) as MessagesTextView?
            if (date != null) {
                missingId = R.id.flSim
                val flSim = ViewFinder.findChildViewById(view, R.id.flSim) as FrameLayout?
                if (flSim != null) {
                    missingId = R.id.ic_selected
                    val icSelected = ViewFinder.findChildViewById(view, R.id.ic_selected) as AppCompatImageView?
                    if (icSelected != null) {
                        missingId = R.id.reason
                        val reason = ViewFinder.findChildViewById(view, R.id.reason) as MessagesTextView?
                        if (reason != null) {
                            missingId = R.id.sim
                            // The sim icon must exist in the layout, even though the holder does
                            // not keep a reference to it.
                            if ((ViewFinder.findChildViewById(view, R.id.sim) as AppCompatImageView?) != null) {
                                missingId = R.id.simIndex
                                val simIndex = ViewFinder.findChildViewById(view, R.id.simIndex) as MessagesTextView?
                                if (simIndex != null) {
                                    missingId = R.id.title
                                    val title = ViewFinder.findChildViewById(view, R.id.title) as MessagesTextView?
                                    if (title != null) {
                                        val holder = ConversationHolder(
                                            view as LinearLayout,
                                            avatars,
                                            date,
                                            flSim,
                                            icSelected,
                                            reason,
                                            simIndex,
                                            title
                                        )

                                        return ConversationViewHolder(holder)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    companion object {
        /** Runs the row's tap handling, which onBindViewHolder set on holder.itemView. */
        @JvmStatic
        fun onItemClick(adapter: BlockedConversationAdapter, conversation: Conversation, holder: ConversationHolder, position: Int) {
            holder.itemView.performClick()
        }

        /** Runs the row's long-press handling, which onBindViewHolder set on holder.itemView. */
        @JvmStatic
        fun onItemLongClick(adapter: BlockedConversationAdapter, conversation: Conversation, holder: ConversationHolder): Boolean =
            holder.itemView.performLongClick()
    }

    /** Shows the given list from now on, replacing the one the adapter was built with. */
    fun updateData(conversations: List<Conversation>) {
        // Copies the input, so later changes to the caller's list do not reach the adapter. The
        // whole list is then rebound.
        blockConversationList = ArrayList(conversations)
        notifyDataSetChanged()
    }

    /**
     * Empties the selection, reports an empty id list, leaves selection mode with a count of 0 and
     * rebinds every row to remove the highlights.
     */
    fun clearSelection() {
        selectedConversationList = ArrayList()
        selectionChanges.onSelectionChanged(selectedConversationList.map { it.id })
        selectedConversationList.clear()
        (activity as BlockingActivity).setSelectionMode(false)
        (activity as BlockingActivity).setSubtitleCount(selectedConversationList.size)
        notifyDataSetChanged()
    }

    /**
     * Returns false and changes nothing for a plain tap with no active selection. Otherwise it
     * adds or removes the conversation, reports the new ids and returns true.
     */
    fun toggleSelection(conversation: Conversation, longPress: Boolean): Boolean {

        if (!longPress && selectedConversationList.isEmpty()) {
            return false
        }

        if (selectedConversationList.contains(conversation)) {
            selectedConversationList.remove(conversation)
        } else {
            selectedConversationList.add(conversation)
        }

        selectionChanges.onSelectionChanged(selectedConversationList.map { it.id })

        return true
    }

    /**
     * Returns the live list, not a copy, so changes the caller makes alter the adapter's
     * selection.
     */
    fun getSelectedConversationList(): ArrayList<Conversation> {
        return selectedConversationList
    }

    /**
     * Makes the ad container and divider visible first, because a recycled holder may have hidden
     * them after a failed ad.
     */
    private fun bindNativeAd(holder: AdViewHolder, conversation: Conversation) {
        if (holder.binding.flListAds.visibility != View.VISIBLE)
            holder.binding.flListAds.visibility = View.VISIBLE

        if (holder.binding.viewDivider.visibility != View.VISIBLE)
            holder.binding.viewDivider.visibility = View.VISIBLE

        // A conversation whose native ad already failed gets no new request, and its row collapses
        // to nothing.
        if (!conversation.isNativeAdGotFailed) {
            showNativeInList(
                activity = activity,
                categoryId = AppHelpers.getScreenName(activity),
                adDataModel = conversation.adListItem,
                nativeAdType = activity.buildCompactNativeAdTemplate(isTransparent = false),
                frameLayout = holder.binding.flListAds,
            )
        } else {
            if (holder.binding.flListAds.visibility != View.GONE)
                holder.binding.flListAds.visibility = View.GONE
            if (holder.binding.viewDivider.visibility != View.GONE)
                holder.binding.viewDivider.visibility = View.GONE
        }
    }

    /**
     * Wraps the conversation row views looked up in onCreateViewHolder.
     */
    inner class ConversationViewHolder(val holder: ConversationHolder) : BaseViewHolder(holder.root)

    inner class AdViewHolder(val binding: AdRowBinding) : BaseViewHolder(binding.root) {

        fun bindAd(listItem: Conversation) {
            // The "list_banner" ad type loads an inline banner; any other type binds a native ad
            // template.
            if (AppHelpers.getListNativeAdControl().getAdType() == "list_banner") {
                loadNativeAd(this, listItem)
            } else {
                bindNativeAd(this, listItem)
            }
        }
    }

    private fun loadNativeAd(holder: AdViewHolder, conversation: Conversation) {
        if (!conversation.isNativeAdGotFailed) {
            // Clears views left in the container by an earlier bind of this recycled holder before
            // the banner is added.
            holder.binding.flListAds.removeAllViews()
            showInlineBannerInList(
                activity = activity,
                adDataModel = conversation.adListItem?.adDataModel,
                onViewChanged = true,
                frameLayout = holder.binding.flListAds,
                adItemCallback = AdItemCallback(holder, 1)
            )
        } else {
            // Like bindNativeAd, a failed ad hides both the container and the divider so the row
            // takes no space.
            if (holder.binding.flListAds.visibility != View.GONE)
                holder.binding.flListAds.visibility = View.GONE
            if (holder.binding.viewDivider.visibility != View.GONE)
                holder.binding.viewDivider.visibility = View.GONE
        }
    }

}
