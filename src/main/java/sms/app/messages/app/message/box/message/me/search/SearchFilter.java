/*
 * Sits between the repository and the data source. The conversation list comes from SearchCache,
 * so it is read once, and both message search and paging work on that cached list.
 */
package sms.app.messages.app.message.box.message.me.search;

import java.util.ArrayList;
import java.util.List;

import sms.app.messages.app.message.box.message.base_module.model.Conversation;
import sms.app.messages.app.message.box.message.base_module.model.Message;

/** Matches a query against the cached conversations' messages; pages the conversation list. */
public final class SearchFilter {
    private static final int PAGE_SIZE = 30;

    private final SearchCache cache;
    private final SearchDataSource dataSource;

    public SearchFilter(SearchCache cache, SearchDataSource dataSource) {
        this.cache = cache;
        this.dataSource = dataSource;
    }

    public final List<Conversation> getConversations() {
        return cache.getConversations();
    }

    public final List<Message> searchMessages(String query) {
        // A null, empty or blank query gives an empty list without touching the cache. Any other
        // query is passed on trimmed, so "  hi " searches for "hi".
        if (query == null || query.trim().isEmpty()) {
            return new ArrayList<>();
        }
        return dataSource.searchMessages(cache.getConversations(), query.trim());
    }

    /** Conversations of page pageIndex (0 first), PAGE_SIZE each; empty past the end. */
    public final ArrayList<Conversation> loadPage(int pageIndex) {
        List<Conversation> all = cache.getConversations();
        // A negative page counts as page 0. Example: with 65 conversations, page 2 gives from 60
        // to min(65, 90) = 65, so five items; page 3 gives from 90 >= 65, so an empty list.
        int from = Math.max(0, pageIndex) * PAGE_SIZE;
        if (from >= all.size()) {
            return new ArrayList<>();
        }
        // The page is copied out of the subList view, so it is detached from the cached list.
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + PAGE_SIZE)));
    }
}
