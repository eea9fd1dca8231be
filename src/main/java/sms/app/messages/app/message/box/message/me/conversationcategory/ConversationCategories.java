package sms.app.messages.app.message.box.message.me.conversationcategory;

import java.util.Locale;

import sms.app.messages.app.message.box.message.base_module.model.Conversation;
import sms.app.messages.app.message.box.message.base_module.model.Recipient;

/**
 * The search screen's conversation filter (SwitchingProvider case 7, handed to SearchViewModel):
 * a conversation matches when its title or one of its recipients' addresses contains the query,
 * ignoring case.
 */
public final class ConversationCategories {

    public ConversationCategories() {
    }

    public boolean matches(Conversation conversation, String query) {
        String needle = query.toLowerCase(Locale.ROOT);
        if (conversation.getTitle().toLowerCase(Locale.ROOT).contains(needle)) {
            return true;
        }
        for (Recipient recipient : conversation.getRecipients()) {
            if (recipient.getAddress().toLowerCase(Locale.ROOT).contains(needle)) {
                return true;
            }
        }
        return false;
    }
}
