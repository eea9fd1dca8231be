package sms.app.messages.app.message.box.message.me.search;

import java.util.ArrayList;
import java.util.List;

import sms.app.messages.app.message.box.message.base_module.model.Conversation;

/** The conversations of one search screen, read once from the data source and kept. */
public final class SearchCache {
    private final SearchDataSource dataSource;
    private List<Conversation> conversations;

    public SearchCache(SearchDataSource dataSource) {
        this.dataSource = dataSource;
    }

    public final synchronized List<Conversation> getConversations() {
        if (conversations == null) {
            conversations = new ArrayList<>(dataSource.getConversations());
        }
        return conversations;
    }
}
