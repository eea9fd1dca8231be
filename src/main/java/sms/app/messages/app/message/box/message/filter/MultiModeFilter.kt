/*
 * One android.widget.Filter serves three kinds of adapter, and filterType picks which. Type 0
 * re-runs a cursor adapter's query and swaps in the new cursor. Type 1 narrows a conversation list
 * by a category number passed as the constraint, sorts it and hands it to ListAds. Any other value
 * matches a language list against typed text. performFiltering runs on the Filter's worker thread
 * and returns FilterResults, and publishResults then hands those values to the same source adapter
 * on the UI thread, so both methods must cast source the same way for a given filterType.
 */
package sms.app.messages.app.message.box.message.filter

import android.database.Cursor
import android.view.View
import android.widget.Filter
import sms.app.messages.app.message.box.message.base_module.model.Conversation
import sms.app.messages.app.message.box.message.base_module.model.Language
import sms.app.messages.app.message.box.message.me.R
import sms.app.messages.app.message.box.message.me.adapters.ConversationListAdapter
import sms.app.messages.app.message.box.message.me.sorting.ConversationMapping
import androidx.cursoradapter.widget.CursorAdapter as ConversationCursorAdapter
import androidx.cursoradapter.widget.CursorAdapter as CursorAdapterBase
import androidx.cursoradapter.widget.CursorAdapter as CursorFilterHost
import sms.app.messages.app.message.box.message.me.language.adapter.LanguageAdapter
import sms.app.messages.app.message.box.message.me.lists.ListAds
import sms.app.messages.app.message.box.message.me.permission.AndroidPermissionChecker
import sms.app.messages.app.message.box.message.me.presenter.home.activity.HomeActivity
import sms.app.messages.app.message.box.message.me.text.StringUtils
import sms.app.messages.app.message.box.message.me.snap.BaseAdapter

/**
 * This is a "multi-mode" Filter class in which multiple adapters may create an instance of this
 * class
 */
class MultiModeFilter : Filter {

    /**
     * A constant value indicating the type of filter this object is
     * (0: cursor adapter, 1: conversation list, otherwise: language list)
     */
    @JvmField
    val filterType: Int

    /**
     * Held as Any and cast in each branch by filterType, so a filterType that does not match the
     * adapter's real type throws ClassCastException only once filtering runs.
     */
    @JvmField
    val source: Any

    /**
     * The caller picks filterType. It should be 1 for a ConversationListAdapter and neither 0 nor
     * 1 for a LanguageAdapter, since 0 casts source to a cursor adapter.
     */
    constructor(filterType: Int, source: BaseAdapter) : super() {
        this.filterType = filterType
        this.source = source
    }

    /**
     * filterType is fixed at 0, so a cursor adapter always takes the cursor branches.
     */
    constructor(source: ConversationCursorAdapter) : super() {
        this.filterType = 0
        this.source = source
    }

    /**
     * Type 0 delegates to the cursor adapter's convertToString with the result cast to Cursor.
     * Every other type uses Filter's default, which is the result's toString, or an empty string
     * for null.
     */
    override fun convertResultToString(resultValue: Any?): CharSequence? {
        var string: CharSequence?

        when (this.filterType) {
            0 -> {
                val asc = source as ConversationCursorAdapter

                return (asc as CursorFilterHost).convertToString(resultValue as Cursor?)
            }

            // case 1 uses the default implementation of convertResultToString below
            else -> string = super.convertResultToString(resultValue)
        }

        return string
    }

    override fun performFiltering(constraint: CharSequence?): FilterResults {
        var cursor: Cursor? = null
        var results: FilterResults? = null

        when (this.filterType) {
            0 -> {
                val asc = source as ConversationCursorAdapter

                // The adapter's query runs here, off the UI thread. A null cursor gives count 0
                // and null values, which publishResults ignores.
                cursor = (asc as CursorFilterHost).runQueryOnBackgroundThread(constraint)

                results = FilterResults()

                if (cursor != null) {
                    results.count = cursor.count
                } else {
                    results.count = 0
                    cursor = null
                }

                // The cursor itself is the result value, and publishResults passes it to
                // changeCursor.
                results.values = cursor
            }

            1 -> {

                // We perform filtering operation
                val adapter: ConversationListAdapter = this.source as ConversationListAdapter
                val list: ArrayList<Conversation> = ArrayList()

                // When HomeActivity.archiveUpdate is 1, the category rules are skipped and every
                // conversation is kept, whatever the constraint says.
                if (HomeActivity.archiveUpdate == 1) {
                    list.addAll(adapter.getConversationList())
                } else {
                    // The constraint must be an integer string. A null constraint becomes "null",
                    // and toInt then throws NumberFormatException. For example, "3" keeps
                    // conversations whose messageCatType is 2, while "0" or "9" fall to the else
                    // branch and keep everything.
                    when (constraint.toString().toInt()) {
                        1 -> {  // Personal Category
                            // A conversation counts as Personal if at least one recipient has a
                            // non-empty contact name.
                            list.addAll(ArrayList(adapter.getConversationList().filter { conversation ->
                                conversation.recipients.any { recipient ->
                                    !recipient.contact?.name.isNullOrEmpty()
                                }
                            }))
                        }
                        2 -> {  // Transaction Category
                            list.addAll(ArrayList(adapter.getConversationList().filter { conversation -> conversation.messageCatType == 1 }))
                        }
                        3 -> {  // OTP Category
                            list.addAll(ArrayList(adapter.getConversationList().filter { conversation -> conversation.messageCatType == 2 }))
                        }
                        4 -> {  // Offer Category
                            // Offer needs messageCatType 3 and no named recipient. An offer-type
                            // conversation with a saved contact therefore appears under Personal
                            // instead.
                            list.addAll(ArrayList(adapter.getConversationList().filter { conversation ->
                                conversation.messageCatType == 3 && conversation.recipients.none { recipient ->
                                    !recipient.contact?.name.isNullOrEmpty()
                                }
                            }))
                        }
                        else -> {   // Inbox Category
                            list.addAll(adapter.getConversationList())
                        }
                    }
                }

                // Three stable sorts run in turn. The last comparator sets the primary order, and
                // the earlier ones only break its ties. The size guards skip lists with nothing to
                // reorder.
                if (list.size > 1) list.sortWith(
                    ConversationMapping(22)
                )
                if (list.size > 1) list.sortWith(
                    ConversationMapping(23)
                )
                if (list.size > 1) list.sortWith(
                    ConversationMapping(24)
                )

                // The sorted list goes to ListAds.updateList together with the adapter's activity,
                // ad id list and ad item list before it is returned. Any change made there is what
                // publishResults receives.
                ListAds.updateList(
                    (adapter as ConversationListAdapter).activity,
                    list,
                    ConversationListAdapter.getAdIdsList(adapter),
                    adapter.adItemList
                )


                // count keeps its default of 0 here, unlike branch 0. publishResults reads only
                // values.
                results = FilterResults()
                results.values = list
            }

            else -> {
                // We perform filtering operation
                val adapter = this.source as LanguageAdapter
                // b is passed as the third argument of every StringUtils.contains call below.
                val b = true

                // The text is trimmed first, so a blank query counts as empty and returns the
                // whole list. A null constraint arrives as the text "null".
                val lang = StringUtils.trim(constraint.toString()).toString()
                val filtered: ArrayList<Language>

                if (lang.isEmpty()) {
                    filtered = LanguageAdapter.getLangFilterList(adapter) as ArrayList<Language>
                } else {
                    val list = LanguageAdapter.getLangFilterList(adapter) as ArrayList<Language>

                    val newVals: ArrayList<Language> = ArrayList()
                    val forwardList: MutableList<Language> = ArrayList()
                    for (myLang: Language in list) {
                        val countryName: String? = myLang.countryName
                        val countryTitle: String? = myLang.countryTitle
                        // Only entries with viewType 1 can match, so entries of any other view
                        // type are dropped whenever a query is present. An entry matches if either
                        // countryName or countryTitle contains the query, and null fields are
                        // skipped.
                        if (myLang.viewType == 1
                            && ((countryName != null && StringUtils.contains(
                                countryName,
                                lang,
                                b
                            )) || (countryTitle != null && StringUtils.contains(
                                countryTitle,
                                lang,
                                b
                            )))
                        ) {
                            forwardList.add(myLang)
                        }
                    }
                    // The matches are copied into newVals in their original order.
                    for (myLang in forwardList) {
                        newVals.add(myLang)
                    }
                    filtered = newVals
                }
                val filterResults = FilterResults()
                // The result is either the full or the matched list. The adapter receives it in
                // publishResults.
                filterResults.values = filtered
                results = filterResults
            }
        }

        return results
    }

    override fun publishResults(constraint: CharSequence?, results: FilterResults) {
        var cursor: Cursor? = null
        var asc: ConversationCursorAdapter
        var ca: CursorAdapterBase

        when (this.filterType) {
            0 -> {
                asc = source as ConversationCursorAdapter

                ca = asc as CursorAdapterBase
                cursor = ca.cursor

                // The swap happens only for a non-null cursor that is a different instance.
                // changeCursor closes the previous cursor, so passing the current one back would
                // close the cursor being shown. A null result keeps the old cursor.
                if (results.values != null && results.values !== cursor) {
                    asc = source as ConversationCursorAdapter
                    (asc as CursorFilterHost).changeCursor(results.values as Cursor?)
                }
            }

            1 -> {

                // If values is missing or not an ArrayList, an empty list is used, which leads
                // into the empty-state path below.
                val newList = results.values as? ArrayList<Conversation> ?: ArrayList()

                val adapter: ConversationListAdapter = this.source as ConversationListAdapter
                // filterConversationList is refilled in place rather than replaced, so anything
                // holding that list sees the new contents.
                adapter.filterConversationList.clear()
                adapter.filterConversationList.addAll(newList)

                // An empty result has two cases. Either the category is empty while HomeActivity
                // still holds conversations, or there are no conversations at all.
                if (adapter.filterConversationList.isEmpty()) {
                    if ((adapter.activity as HomeActivity).conversationList.isNotEmpty()) {

                        (adapter.activity).binding.main.tvSelectedCategory.text =
                            when {
                                (adapter.activity).isArchiveMenu -> (adapter.activity).resources.getString(R.string.archived_empty_text)
                                else -> {
                                    // The same integer constraint as in performFiltering picks the
                                    // message; for example, "4" shows offer_empty_text. The
                                    // archive menu takes precedence over the category.
                                    when (constraint.toString().toInt()) {
                                        1 -> (adapter.activity).resources.getString(R.string.personal_empty_text)
                                        2 -> (adapter.activity).resources.getString(R.string.transaction_empty_text)
                                        3 -> (adapter.activity).resources.getString(R.string.inbox_empty_otp)
                                        4 -> (adapter.activity).resources.getString(R.string.offer_empty_text)
                                        else -> (adapter.activity).resources.getString(R.string.inbox_empty_text)
                                    }
                                }
                            }

                        // Each view's visibility is written only when it differs from the target,
                        // and the same pattern repeats below.
                        if ((adapter.activity).binding.main.tvSelectedCategory.visibility != View.VISIBLE) (adapter.activity).binding.main.tvSelectedCategory.visibility =
                            View.VISIBLE
                        if ((adapter.activity).binding.main.llEmpty.visibility != View.GONE) (adapter.activity).binding.main.llEmpty.visibility =
                            View.GONE
                        // The category strip is hidden in the archive menu and shown otherwise.
                        // rvMessages is hidden because there is nothing to list.
                        if ((adapter.activity as HomeActivity).isArchiveMenu) {
                            if ((adapter.activity).binding.main.rvMessagesCategory.visibility != View.GONE) (adapter.activity).binding.main.rvMessagesCategory.visibility =
                                View.GONE
                        } else {
                            if ((adapter.activity).binding.main.rvMessagesCategory.visibility != View.VISIBLE) (adapter.activity).binding.main.rvMessagesCategory.visibility =
                                View.VISIBLE
                        }
                        if ((adapter.activity).binding.main.rvMessages.visibility != View.GONE) (adapter.activity).binding.main.rvMessages.visibility =
                            View.GONE
                    } else {
                        if ((adapter.activity).binding.main.tvSelectedCategory.visibility != View.GONE) (adapter.activity).binding.main.tvSelectedCategory.visibility =
                            View.GONE
                        if ((adapter.activity).binding.main.rvMessagesCategory.visibility != View.GONE) (adapter.activity).binding.main.rvMessagesCategory.visibility =
                            View.GONE
                        if ((adapter.activity).binding.main.rvMessages.visibility != View.GONE) (adapter.activity).binding.main.rvMessages.visibility =
                            View.GONE


                        // With no conversations at all, llEmpty is shown only when the app is the
                        // default SMS app and the shimmer is not visible. That path notifies the
                        // adapter and returns early. Otherwise llEmpty is hidden and control falls
                        // through to the final notify.
                        if (AndroidPermissionChecker(adapter.activity).isDefaultSmsApp()
                            && (adapter.activity).binding.main.shimmerLayout.visibility != View.VISIBLE
                        ) {
                            if ((adapter.activity).binding.main.llEmpty.visibility != View.VISIBLE) (adapter.activity).binding.main.llEmpty.visibility =
                                View.VISIBLE
                            adapter.notifyDataSetChanged()
                            return
                        }
                        if ((adapter.activity).binding.main.llEmpty.visibility != View.GONE) (adapter.activity).binding.main.llEmpty.visibility =
                            View.GONE
                    }
                } else {

                    // Ad items are refreshed before the lists are made visible and before the
                    // final notifyDataSetChanged.
                    with(ConversationListAdapter) { adapter.refreshAdItems() }

                    if ((adapter.activity as HomeActivity).binding.main.tvSelectedCategory.visibility != View.GONE) (adapter.activity).binding.main.tvSelectedCategory.visibility =
                        View.GONE
                    if ((adapter.activity).binding.main.llEmpty.visibility != View.GONE) (adapter.activity).binding.main.llEmpty.visibility =
                        View.GONE
                    if ((adapter.activity as HomeActivity).isArchiveMenu) {
                        if ((adapter.activity).binding.main.rvMessagesCategory.visibility != View.GONE) (adapter.activity).binding.main.rvMessagesCategory.visibility =
                            View.GONE
                    } else {
                        if ((adapter.activity).binding.main.rvMessagesCategory.visibility != View.VISIBLE) (adapter.activity).binding.main.rvMessagesCategory.visibility =
                            View.VISIBLE
                    }
                    if ((adapter.activity).binding.main.rvMessages.visibility != View.VISIBLE) (adapter.activity).binding.main.rvMessages.visibility =
                        View.VISIBLE
                }
                // Every conversation path except the early return above ends here.
                adapter.notifyDataSetChanged()
            }

            else -> {
                // Filtering is complete, so we bind the results to our adapter.
                val langAdapter: LanguageAdapter = this.source as LanguageAdapter
                // Null values become an empty list, so the adapter never receives null.
                langAdapter.setLangList(results.values as ArrayList<Language>? ?: ArrayList())

                // The empty state is computed from the list just set, before the adapter is
                // notified.
                LanguageAdapter.getActivity(langAdapter).updateEmptyState(langAdapter.getLangList() as ArrayList<Language>)

                langAdapter.notifyDataSetChanged()
            }
        }
    }
}
