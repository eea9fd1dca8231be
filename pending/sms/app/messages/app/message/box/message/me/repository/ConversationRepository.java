package sms.app.messages.app.message.box.message.me.repository;

import sms.app.messages.app.message.box.message.base_module.model.Conversation;
import androidx.lifecycle.LiveData;
import sms.app.messages.app.message.box.message.me.dao.MessageDaoImpl;
import sms.app.messages.app.message.box.message.me.dao.MigrationMarker;

public final class ConversationRepository {
    private final MigrationMarker smsDao;

    public ConversationRepository(MigrationMarker migrationMarker) {
        this.smsDao = migrationMarker;
    }

    public final LiveData getConversations() {
        // The cast requires the DAO to be a MessageDaoImpl; any other MigrationMarker throws
        // ClassCastException. The returned data holds blocked conversations only.
        return ((MessageDaoImpl) smsDao).getBlockedConversations();
    }

    /**
     * An unknown id yields false rather than throwing.
     */
    public final boolean isConversationBlocked(long j) {
        Conversation conversationById = ((MessageDaoImpl) smsDao).getConversationById(j);
        return conversationById != null ? conversationById.getBlocked() : false;
    }
}
