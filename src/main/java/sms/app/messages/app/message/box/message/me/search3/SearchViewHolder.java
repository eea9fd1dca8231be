/*
 * Holds a search row's view binding and passes its root to the base holder, so
 * SearchResultsAdapter can reach the row's title, snippet, date, avatars and results header when
 * binding.
 */
package sms.app.messages.app.message.box.message.me.search3;

import sms.app.messages.app.message.box.message.me.binding.SearchItemBinding;
import sms.app.messages.app.message.box.message.me.snap.BaseViewHolder;

public final class SearchViewHolder extends BaseViewHolder {
    private final SearchItemBinding binding;

    public SearchViewHolder(SearchItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public final SearchItemBinding getBinding() {
        return this.binding;
    }
}
