/*
 * Holds the calls the search screen makes. Each of the three methods hands straight on to
 * SearchFilter, so trimming, caching and paging follow that class.
 */
package sms.app.messages.app.message.box.message.me.search;

import java.util.ArrayList;
import java.util.List;

import sms.app.messages.app.message.box.message.base_module.model.Conversation;
import sms.app.messages.app.message.box.message.base_module.model.Message;

/** What the search screen asks for: conversations, matching messages, pages of conversations. */
public final class SearchRepository {
    private final SearchFilter filter;

    /**
     * The filter carries the cache, so every call here sees the same conversation list.
     */
    public SearchRepository(SearchFilter filter) {
        this.filter = filter;
    }

    public final List<Conversation> getConversations() {
        return filter.getConversations();
    }

    public final List<Message> searchMessages(String query) {
        return filter.searchMessages(query);
    }

    /**
     * pageIndex starts at 0. An index past the end yields an empty list, not an error.
     */
    public final ArrayList<Conversation> loadPage(int pageIndex) {
        return filter.loadPage(pageIndex);
    }
}
