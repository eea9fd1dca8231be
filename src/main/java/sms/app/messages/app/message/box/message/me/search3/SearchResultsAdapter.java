/*
 * Lists search results in a RecyclerView. A result with a message count of zero is a match on the
 * conversation title, and any other result is a match on that conversation's messages.
 * onBindViewHolder highlights the query in title matches and shows their date and snippet, or
 * shows a message count for message matches. It also reveals a section header at the first message
 * match that follows a title match. A tap goes through a ClickHandler that holds this adapter and
 * the result, and onResultClicked passes the whole result to the callback given at construction.
 */
package sms.app.messages.app.message.box.message.me.search3;

import android.content.Context;
import android.text.SpannableString;
import android.text.style.BackgroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import sms.app.messages.app.message.box.message.base_module.model.Recipient;
import sms.app.messages.app.message.box.message.me.R;
import sms.app.messages.app.message.box.message.me.binding.SearchItemBinding;
import sms.app.messages.app.message.box.message.me.click.ClickHandler;
import sms.app.messages.app.message.box.message.me.collections.CollectionUtils;
import sms.app.messages.app.message.box.message.me.common.customviews.GroupAvatarView;
import sms.app.messages.app.message.box.message.me.common.customviews.MessagesTextView;
import androidx.core.content.ContextCompat;
import sms.app.messages.app.message.box.message.me.launcher.CoroutineLauncher;
import sms.app.messages.app.message.box.message.adlist.callback.DateFormatter;
import sms.app.messages.app.message.box.message.me.search.SearchClickHandler;
import sms.app.messages.app.message.box.message.me.searchresult.SearchResult;
import sms.app.messages.app.message.box.message.me.snap.BaseAdapter;
import sms.app.messages.app.message.box.message.me.snap.BaseViewHolder;
import sms.app.messages.app.message.box.message.me.text.StringUtils;
import sms.app.messages.app.message.box.message.me.views.ViewFinder;

public final class SearchResultsAdapter extends BaseAdapter {
    private final Context context;
    private final DateFormatter dateFormatter;
    private final Function1<SearchResult, Unit> onConvClick;
    private ArrayList<SearchResult> searchResultList;

    public SearchResultsAdapter(Context context, DateFormatter dateFormatter, SearchClickHandler onConvClick) {
        super();
        this.context = context;
        this.dateFormatter = dateFormatter;
        this.onConvClick = onConvClick;
        this.searchResultList = new ArrayList<>();
    }

    // Invoked by the item click handler
    public static void onResultClicked(SearchResultsAdapter adapter, SearchResult result) {
        adapter.onConvClick.invoke(result);
    }

    @Override
    public int getItemCount() {
        return this.searchResultList.size();
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        SearchViewHolder viewHolder = (SearchViewHolder) holder;
        // previous is null at position 0, which keeps the header hidden on the first row.
        SearchResult previous = (SearchResult) CollectionUtils.getOrNull(position - 1, this.searchResultList);
        SearchResult result = this.searchResultList.get(position);
        SearchItemBinding binding = viewHolder.getBinding();
        Group resultsHeader = binding.resultsHeader;
        // The header shows only where the list switches from title matches to message matches. For
        // example, with message counts 0, 0, 3, 1 it is visible at position 2 alone: positions 0
        // and 1 have no messages, and position 3 follows a message match.
        CoroutineLauncher.setVisible(resultsHeader, result.getMessages() > 0 && previous != null && previous.getMessages() == 0, 8);
        String query = result.getQuery();
        SpannableString spannable = new SpannableString(result.getConversation().getTitle());
        // The first match is found before the check below so the loop starts there; a negative
        // index means the query does not occur in the title.
        int startIndex = StringUtils.indexOf(spannable, query, 0, true, 2);
        // Highlights every occurrence of the query in the title
        if (result.getMessages() == 0 && query.length() > 1) {
            // Message matches and single-character queries are left without highlighting.
            while (startIndex >= 0) {
                if (startIndex < spannable.length()) {
                    BackgroundColorSpan highlight = new BackgroundColorSpan(ContextCompat.getColor(this.context, R.color.trackColorOn));
                    // Each span covers exactly the matched text; 33 is
                    // Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge is not
                    // highlighted.
                    spannable.setSpan(highlight, startIndex, startIndex + query.length(), 33);
                    // The search resumes from startIndex plus the query length, the end of the
                    // current match, so successive highlights do not overlap.
                    startIndex = StringUtils.indexOfFrom(startIndex + query.length(), spannable, query, true);
                }
            }
        }

        TextView title = binding.title;
        title.setText(spannable);
        ArrayList<Recipient> recipients = result.getConversation().getRecipients();
        binding.avatars.setRecipients(recipients);

        // Both branches set the date's visibility and the snippet text, so a recycled holder keeps
        // nothing from its previous result.
        boolean titleMatch = result.getMessages() == 0;
        TextView date = binding.date;
        if (titleMatch) {
            CoroutineLauncher.setVisible(date, true, 8);
            date.setText(this.dateFormatter.format(result.getConversation().getDate()));
            binding.snippet.setText(result.getConversation().getSnippet());
        } else {
            CoroutineLauncher.setVisible(date, false, 8);
            // For a message match the date is hidden, and the main_message_results string is
            // formatted with the message count as its argument.
            String messageCount = this.context.getString(R.string.main_message_results, result.getMessages());
            binding.snippet.setText(messageCount);
        }

        ClickHandler clickHandler = new ClickHandler(11, this, result);
        ConstraintLayout container = binding.container;
        container.setOnClickListener(clickHandler);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(RecyclerView parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_list_item, parent, false);
        // id follows each lookup, so the exception below names the first view that came back null.
        int id = R.id.avatars;
        GroupAvatarView avatars = (GroupAvatarView) ViewFinder.findRequiredView(view, id);
        if (avatars != null) {
            id = R.id.date;
            MessagesTextView date = (MessagesTextView) ViewFinder.findRequiredView(view, id);
            if (date != null) {
                ConstraintLayout container = (ConstraintLayout) view;
                id = R.id.resultsHeader;
                Group resultsHeader = (Group) ViewFinder.findRequiredView(view, id);
                if (resultsHeader != null) {
                    id = R.id.resultsSeparator;
                    View resultsSeparator = ViewFinder.findRequiredView(view, id);
                    if (resultsSeparator != null) {
                        id = R.id.resultsTitle;
                        MessagesTextView resultsTitle = (MessagesTextView) ViewFinder.findRequiredView(view, id);
                        if (resultsTitle != null) {
                            id = R.id.snippet;
                            MessagesTextView snippet = (MessagesTextView) ViewFinder.findRequiredView(view, id);
                            if (snippet != null) {
                                id = R.id.title;
                                MessagesTextView title = (MessagesTextView) ViewFinder.findRequiredView(view, id);
                                if (title != null) {
                                    // The root ConstraintLayout is passed twice, as the binding
                                    // root and as the container that receives taps.
                                    SearchItemBinding binding = new SearchItemBinding(container, avatars, date, container, resultsHeader, resultsSeparator, snippet, title);
                                    return new SearchViewHolder(binding);
                                }
                            }
                        }
                    }
                }
            }
        }

        String name = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    public final void setResults(ArrayList results) {
        // The old list is emptied, then the given list becomes the backing list without being
        // copied, and the base adapter is asked to refresh.
        this.searchResultList.clear();
        this.searchResultList = results;
        this.notifyDataChanged();
    }
}
