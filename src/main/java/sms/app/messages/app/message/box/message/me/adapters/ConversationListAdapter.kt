/*
 * Feeds a RecyclerView with a mixed list of conversation rows and ad rows, all read from
 * filterConversationList, while conversationList keeps every conversation ever added regardless of
 * category. Entries whose isAd is "AD" get view type 1 and their adIndexId as stable id; all
 * others get view type 0 and their conversation id. Selection lives in selectedConversationList
 * and is matched by id, and companion accessors hand the private callbacks, formatter and
 * selection state to code outside the class. Ads are requested on the first refreshAdItems call;
 * later calls copy loaded entries from adItemList over placeholder rows at the same index.
 */
package sms.app.messages.app.message.box.message.me.adapters

import android.app.Activity
import android.view.View
import android.widget.Filter
import android.widget.Filterable
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import sms.app.messages.app.message.box.message.base_module.model.Conversation
import sms.app.messages.app.message.box.message.me.R
import sms.app.messages.app.message.box.message.me.activity.LambdaRouter
import sms.app.messages.app.message.box.message.me.ads3.buildCompactNativeAdTemplate
import sms.app.messages.app.message.box.message.me.ads3.showInlineBannerInList
import sms.app.messages.app.message.box.message.me.ads3.showNativeInList
import sms.app.messages.app.message.box.message.me.binding.AdLayoutBinding
import sms.app.messages.app.message.box.message.me.binding.ConversationItemBinding
import sms.app.messages.app.message.box.message.me.callback.AdItemCallback
import sms.app.messages.app.message.box.message.me.common.customviews.GroupAvatarView
import sms.app.messages.app.message.box.message.me.common.customviews.MessagesTextView
import sms.app.messages.app.message.box.message.filter.MultiModeFilter
import sms.app.messages.app.message.box.message.me.focus.ViewInflater
import sms.app.messages.app.message.box.message.adlist.callback.AppHelpers
import sms.app.messages.app.message.box.message.adlist.callback.DateFormatter
import sms.app.messages.app.message.box.message.me.lists.ListAds
import sms.app.messages.app.message.box.message.me.presenter.home.activity.HomeActivity
import sms.app.messages.app.message.box.message.me.snap.BaseAdapter
import sms.app.messages.app.message.box.message.me.snap.BaseViewHolder
import sms.app.messages.app.message.box.message.me.views.ViewFinder

/**
 * Positions, ids and view types all come from filterConversationList, so that list and the notify
 * calls made on it must stay in step.
 */
class ConversationListAdapter(
    @JvmField val activity: Activity, private var conversationList: ArrayList<Conversation>, private val dateFormatter: DateFormatter,
    private val otpClick: (Conversation) -> Unit,
    private val onConvClick: (Conversation, position: Int) -> Unit,
    private val onConvLongClick: () -> Unit
) : BaseAdapter(), Filterable {

    /**
     * Becomes true once refreshAdItems has issued its single ad request; after that, calls only
     * swap loaded ads into rows.
     */
    private var isFirstTimeCall = false
    /**
     * The displayed list; every adapter position is an index into it.
     */
    var filterConversationList: ArrayList<Conversation> = ArrayList()
    /**
     * Membership is compared by id, not by object identity, so a different Conversation object
     * with the same id counts as selected.
     */
    private val selectedConversationList: ArrayList<Conversation> = ArrayList()
    /**
     * Only stored and read through the accessors; the adapter's own code never checks it.
     */
    private var convClickEnable: Boolean = true

    // Set by the home screen once the first sync of the provider's conversations has finished.
    var syncCompleted: Boolean = false

    /**
     * Keyed by list position: refreshAdItems looks up adItemList[index] for each row, so a key
     * only takes effect while it matches that row's current index.
     */
    val adItemList: MutableMap<Int, Conversation> = mutableMapOf()
    /**
     * Only exposed through getAdIdsList; nothing in this class adds to it.
     */
    private val adIdsList: ArrayList<Long> = ArrayList()

    init {
        // Stable ids require getItemId to return unique values, so an ad row's adIndexId must not
        // equal any conversation's id.
        setHasStableIds(true)
    }


    override fun getItemId(position: Int): Long {
        val conversation = filterConversationList[position]
        return if (conversation.isAd == "AD") {
            conversation.adIndexId
        } else {
            conversation.id
        }
    }

    // View type 1 is an ad row, 0 a conversation row.
    override fun getItemViewType(position: Int): Int {
        val conversation = filterConversationList[position]
        return if (conversation.isAd == "AD") {
            1
        } else {
            0
        }
    }

    override fun getItemCount(): Int {
        return filterConversationList.size
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        // Ad holders get only the entry, while conversation holders also get the position.
        if (holder is AdViewHolder) {
            val conversation = filterConversationList[position]
            holder.bind(conversation)
        } else if (holder is ConversationViewHolder) {
            val conversation = filterConversationList[position]
            holder.bind(position, conversation)
        }
    }

    /**
     * An empty payload list does a full bind. Otherwise only an "ad_payload" on an ad holder
     * rebinds, and any other payload or holder type leaves the row untouched.
     */
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int, payloads: List<Any>) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            for (payload in payloads) {
                if (payload == "ad_payload" && holder is AdViewHolder) {
                    val conversation = filterConversationList[position]
                    holder.bind(conversation)
                }
            }
        }
    }

    /**
     * viewType 1 builds an ad row; any other value, including unknown ones, builds a conversation
     * row.
     */
    override fun onCreateViewHolder(parent: RecyclerView, viewType: Int): BaseViewHolder {
        return when (viewType) {
            1 -> {
                val view = ViewInflater.inflate(parent, R.layout.layout_home_native_ads, parent, false)
                val flListAds: FrameLayout = view.requireChildView(R.id.fl_list_ads)
                // The root of each item layout is cast to ConstraintLayout; a different root type
                // would throw ClassCastException here.
                val binding = AdLayoutBinding(view as ConstraintLayout, flListAds)
                AdViewHolder(this, binding)
            }

            else -> {
                val view = ViewInflater.inflate(parent, R.layout.conversation_list_item, parent, false)
                val avatars: GroupAvatarView = view.requireChildView(R.id.avatars)
                // These two lookups keep no reference; they only make creation fail early if the
                // views are absent from the layout.
                view.requireChildView<ConstraintLayout>(R.id.cl_conv_list)
                view.requireChildView<ConstraintLayout>(R.id.cl_unread)
                val root = view as ConstraintLayout
                val date: MessagesTextView = view.requireChildView(R.id.date)
                val flSim: FrameLayout = view.requireChildView(R.id.flSim)
                val icSelected: AppCompatImageView = view.requireChildView(R.id.ic_selected)
                val ivUnread: AppCompatImageView = view.requireChildView(R.id.iv_unread)
                val pinned: AppCompatImageView = view.requireChildView(R.id.pinned)
                val sim: AppCompatImageView = view.requireChildView(R.id.sim)
                val simIndex: MessagesTextView = view.requireChildView(R.id.simIndex)
                val snippet: MessagesTextView = view.requireChildView(R.id.snippet)
                val title: MessagesTextView = view.requireChildView(R.id.title)
                val tvOtp: MessagesTextView = view.requireChildView(R.id.tvOTP)
                val tvUnread: AppCompatTextView = view.requireChildView(R.id.tv_unread)
                val viewDivider: View = view.requireChildView(R.id.view_divider)
                val binding: ConversationItemBinding = ConversationItemBinding(
                    root, avatars, date, flSim, icSelected, ivUnread, pinned, sim, simIndex,
                    snippet, title, tvOtp, tvUnread, viewDivider
                )
                ConversationViewHolder(this, binding)
            }
        }
    }

    // Looks up a required child of an inflated item layout, failing like generated view bindings do.
    @Suppress("UNCHECKED_CAST")
    private fun <T : View> View.requireChildView(id: Int): T {
        // When the id is not found, the exception message carries the resource name from
        // getResourceName.
        return ViewFinder.findChildViewById(this, id) as T?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
    }

    override fun getFilter(): Filter {
        // Each call builds a fresh filter with mode 1 bound to this adapter.
        return MultiModeFilter(1, this)
    }

    // Category 1 keeps conversations with a named contact, 2..4 keep one message category each, any other category keeps all.
    fun addConversation(category: Int, conversation: Conversation) {
        // conversationList always grows, even when the category check below keeps the conversation
        // out of the visible list.
        conversationList.add(conversation)
        if (category == 1) {
            // A recipient with a null contact, null name or empty name counts as length 0, so a
            // conversation only shows here if at least one recipient has a non-empty name.
            if (conversation.recipients.any { (it.contact?.name?.length ?: 0) > 0 }) {
                filterConversationList.add(conversation)
                notifyItemInserted(filterConversationList.indexOf(conversation))
            }
            return
        }
        // Worked mapping: addConversation(3, c) shows c only when c.messageCatType is 2; with
        // messageCatType 1 it is stored in conversationList but not displayed.
        if (category == 4) {
            if (conversation.messageCatType == 3) {

                filterConversationList.add(conversation)
                notifyItemInserted(filterConversationList.indexOf(conversation))
            }
            return
        }
        if (category == 3) {
            if (conversation.messageCatType == 2) {

                filterConversationList.add(conversation)
                notifyItemInserted(filterConversationList.indexOf(conversation))
            }
            return
        }
        if (category == 2) {
            if (conversation.messageCatType == 1) {

                filterConversationList.add(conversation)
                notifyItemInserted(filterConversationList.indexOf(conversation))
            }
            return
        }
        // Category 0, 5 or any negative value falls through to here and always shows the
        // conversation.
        filterConversationList.add(conversation)
        notifyItemInserted(filterConversationList.indexOf(conversation))
    }

    /**
     * Returns the same object as the public activity field.
     */
    fun getActivity(): Activity = activity

    /**
     * No payload is passed, so the row goes through the full onBindViewHolder path.
     */
    fun updateItem(position: Int) {
        notifyItemChanged(position)
    }

    /**
     * Returns the list the adapter holds, not a copy, so callers' edits change the adapter's data
     * directly.
     */
    fun getConversationList(): ArrayList<Conversation> {
        return conversationList
    }

    fun isConvClickEnable(): Boolean {
        return convClickEnable
    }

    fun getSelectedConversationList(): ArrayList<Conversation> {
        return selectedConversationList
    }

    fun setConvClickEnable(convClickEnable: Boolean) {
        this.convClickEnable = convClickEnable
    }

    fun selectAllConversations() {
        // Clearing first means each toggle below adds, so every non-ad row ends up selected
        // exactly once; for example 5 rows with 2 ads give a count of 3.
        selectedConversationList.clear()
        for (conversation in filterConversationList) {
            if (conversation.isAd != "AD") {
                toggleConversationSelection(conversation)
            }
        }
        (activity as HomeActivity).updateConversationCount(selectedConversationList.size)
        // A full refresh is used so every visible row redraws its selection state.
        notifyDataSetChanged()
    }

    fun toggleConversationSelection(conversation: Conversation) {
        // Removal uses removeAll with the id test, so every entry sharing that id is dropped
        // together.
        val isAlreadySelected = selectedConversationList.any { it.id == conversation.id }
        if (isAlreadySelected) {
            selectedConversationList.removeAll { it.id == conversation.id }
        } else {
            selectedConversationList.add(conversation)
        }
    }

    companion object {
        /**
         * Makes the container visible, then fills it with a native ad built from the compact
         * template. If the ad already failed to load, the container is hidden instead.
         */
        @JvmStatic
        fun ConversationListAdapter.bindAdLayout(holder: AdViewHolder, conversation: Conversation) {
            holder.binding.withValue.let {
                if (it.visibility != View.VISIBLE) {
                    it.visibility = View.VISIBLE
                }
            }
            if (!conversation.isNativeAdGotFailed) {
                showNativeInList(
                    activity, AppHelpers.getScreenName(activity), conversation.adListItem, activity.buildCompactNativeAdTemplate(true),
                    holder.binding.withValue
                )
            } else {
                if (holder.binding.withValue.visibility != View.GONE) {
                    holder.binding.withValue.visibility = View.GONE
                }
            }
        }


        /**
         * Clears the container before requesting an inline banner, so a recycled holder does not
         * keep views from an earlier bind; the callback gets the holder and 2.
         */
        @JvmStatic
        fun ConversationListAdapter.bindNativeAd(holder: AdViewHolder, conversation: Conversation) {
            if (!conversation.isNativeAdGotFailed) {
                holder.binding.withValue.removeAllViews()
                showInlineBannerInList(
                    activity, conversation.adListItem?.adDataModel, false, frameLayout = holder.binding.withValue,
                    adItemCallback = AdItemCallback(holder, 2)
                )
            } else {
                if (holder.binding.withValue.visibility != View.GONE) {
                    holder.binding.withValue.visibility = View.GONE
                }
            }

        }

        @JvmStatic
        fun isConversationSelected(adapter: ConversationListAdapter, conversation: Conversation): Boolean {
            // Uses the same id match as toggleConversationSelection.
            return adapter.selectedConversationList.isNotEmpty() && adapter.selectedConversationList.any { it.id == conversation.id }
        }

        @JvmStatic
        fun getOnConvClick(adapter: ConversationListAdapter): (Conversation, position: Int) -> Unit {
            return adapter.onConvClick
        }

        @JvmStatic
        fun getOnConvLongClick(adapter: ConversationListAdapter): () -> Unit {
            return adapter.onConvLongClick
        }

        @JvmStatic
        fun getOtpClick(adapter: ConversationListAdapter): (Conversation) -> Unit {
            return adapter.otpClick
        }

        @JvmStatic
        fun getDateFormatter(adapter: ConversationListAdapter): DateFormatter {
            return adapter.dateFormatter
        }

        @JvmStatic
        fun getAdIdsList(adapter: ConversationListAdapter): ArrayList<Long> {
            return adapter.adIdsList
        }

        // First call requests the ads; later calls swap loaded ads into their placeholder rows.
        @JvmStatic
        fun ConversationListAdapter.refreshAdItems() {
            // First call: sets the flag and asks ListAds to load ads for "home", passing the live
            // filtered list and adItemList.
            if (!isFirstTimeCall) {
                isFirstTimeCall = true
                ListAds.loadAds(activity, "home",
                    filterConversationList,
                    adItemList, LambdaRouter(this, 10))
            } else {
                // Worked case: if row 4 is an "AD" row and adItemList[4] has isAdLoaded true, row
                // 4 is replaced by that entry. Ordinary conversation rows are never replaced, and
                // no notify call happens here, so the caller must refresh the views.
                filterConversationList.forEachIndexed { index, conversation ->
                    val model = adItemList[index]
                    if (conversation.isAd == "AD" && model?.isAdLoaded == true) {
                        filterConversationList[index] = model
                    }
                }
            }
        }
    }
}
