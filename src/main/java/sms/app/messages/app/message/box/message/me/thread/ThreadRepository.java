/*
 * Answers block questions through the shared DAO, cast to MessageDaoImpl: a live list of blocked
 * conversations, and a by-id lookup of one conversation's blocked flag.
 */
package sms.app.messages.app.message.box.message.me.thread;

import sms.app.messages.app.message.box.message.base_module.model.Conversation;
import androidx.lifecycle.LiveData;
import sms.app.messages.app.message.box.message.me.dao.MessageDaoImpl;
import sms.app.messages.app.message.box.message.me.dao.MigrationMarker;

/**
 * The block repository (blockRepositoryProvider): blocked conversations and the blocked check.
 */
public final class ThreadRepository {
    private final MigrationMarker smsDao;

    /**
     * The DAO passed in must be a MessageDaoImpl, since both methods cast it.
     */
    public ThreadRepository(MigrationMarker migrationMarker) {
        this.smsDao = migrationMarker;
    }

    public final LiveData getConversations() {
        return ((MessageDaoImpl) smsDao).getBlockedConversations();
    }

    public final boolean isConversationBlocked(long j) {
        Conversation conversationById = ((MessageDaoImpl) smsDao).getConversationById(j);
        // An id with no stored conversation counts as not blocked.
        return conversationById != null ? conversationById.getBlocked() : false;
    }
}
