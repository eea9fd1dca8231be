/*
 * An immutable value that pairs a search query with a conversation and a count of matching
 * messages; SearchResultsAdapter treats a count of zero as a title match. equals, hashCode and
 * toString all derive from the same three fields, so results built from equal parts compare equal
 * and hash alike.
 */
package sms.app.messages.app.message.box.message.me.searchresult;

import sms.app.messages.app.message.box.message.base_module.model.Conversation;
import sms.app.messages.app.message.box.message.me.checks.RuntimeChecks;

public final class SearchResult {
    private final String query;
    private final Conversation conversation;
    private final int messages;

    public SearchResult(String query, Conversation conversation, int messages) {
        this.query = query;
        this.conversation = conversation;
        this.messages = messages;
    }

    public final Conversation getConversation() {
        return this.conversation;
    }

    public final int getMessages() {
        return this.messages;
    }

    @Override
    public boolean equals(Object other) {
        // The same instance is equal at once; otherwise the query, conversation and count must all
        // match.
        if (this != other) {
            if (!(other instanceof SearchResult)) {
                return false;
            }

            SearchResult result = (SearchResult) other;
            if (!RuntimeChecks.areEqual(this.query, result.query)) {
                return false;
            }

            if (!RuntimeChecks.areEqual(this.conversation, result.conversation)) {
                return false;
            }

            if (this.messages != result.messages) {
                return false;
            }
        }

        return true;
    }

    public final String getQuery() {
        return this.query;
    }

    @Override
    public int hashCode() {
        // Combines the fields as (query hash × 31 + conversation hash) × 31 + messages. For
        // example, hashes 2 and 5 with 3 messages give (62 + 5) × 31 + 3 = 2080.
        return (this.query.hashCode() * 31 + this.conversation.hashCode()) * 31 + this.messages;
    }

    @Override
    public String toString() {
        String query = this.query;
        Conversation conversation = this.conversation;
        int messages = this.messages;
        return "SearchResult(query=" + query + ", conversation=" + conversation + ", messages=" + messages + ")";
    }
}
